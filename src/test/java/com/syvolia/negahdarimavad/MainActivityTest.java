/*
 * Tests the home screen: its buttons, the screens and intents they start, the share dialog, the
 * store link and the rate prompt shown on back. Each test builds a fresh MainActivity. The rate
 * tests seed the "ratenum" preferences file before start and read it afterwards, and Robolectric
 * resets preferences between tests.
 */
package com.syvolia.negahdarimavad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling first runs anything the click posted to the main thread, so a start made from a
        // posted action is caught.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsFiveLabelledButtonsInTheFontAndSchedulesTheBanner() {
        MainActivity activity = start();
        int[] ids = {R.id.fehrest_btn, R.id.fav_btn, R.id.about_btn, R.id.share_btn, R.id.bazaar_btn};
        for (int id : ids) {
            Button button = activity.findViewById(id);
            assertTrue(button.isShown());
            assertTrue(button.getText().length() > 0);
            assertNotEquals(Typeface.DEFAULT, button.getTypeface());
        }
        assertEquals(activity.getString(R.string.fehrest),
                ((Button) activity.findViewById(R.id.fehrest_btn)).getText().toString());
        // Expects the banner refresh to be queued on the activity's handler right after setup.
        assertTrue(activity.handler.hasCallbacks(activity.refreshRunnable));
    }

    @Test
    public void aboutOpensAboutUsWithItsTextAndUpCloses() {
        Intent intent = click(start(), R.id.about_btn);
        assertEquals(AboutUs.class.getName(), intent.getComponent().getClassName());
        AboutUs about = Robolectric.buildActivity(AboutUs.class, intent).setup().get();
        TextView text = about.findViewById(R.id.about_txt);
        assertTrue(text.getText().toString().contains("contact@mail.example"));
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void shareDialogSendsTheStoreLinkOrTheApk() {
        MainActivity activity = start();
        click(activity, R.id.share_btn);
        // The share button shows MyDialog as a fragment tagged "mydialog".
        MyDialog dialog = (MyDialog) activity.getFragmentManager().findFragmentByTag("mydialog");
        assertTrue(dialog.getDialog().isShowing());

        dialog.shareAppLayout.performClick();
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, text.getAction());
        Intent send = text.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing as text wraps the send intent, whose text holds the store link, in a chooser.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://cafebazaar.ir/app/?id=com.example.negahdarimavad"));

        dialog.shareApkLayout.performClick();
        Intent apk = shadowOf(activity).getNextStartedActivity();
        Uri stream = ((Intent) apk.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The APK is sent as a file: Uri inside the chooser's wrapped intent.
        assertEquals("file", stream.getScheme());
    }

    /** Installs another app's activity that answers the given filter. */
    private static void install(ComponentName activity, IntentFilter filter) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Adding the activity and then its filter makes the package resolvable by intents that
        // match the filter.
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void bazaarOpensTheStoreAppWhenInstalledElseItsWebPage() {
        Intent web = click(start(), R.id.bazaar_btn);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // With no store app installed, the button falls back to the developer page on the web.
        assertEquals("https://cafebazaar.ir/developer/devstudio/?l=fa", web.getDataString());

        String store = "com.farsitel.bazaar.developers.devstudio";
        ComponentName main = new ComponentName(store, store + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        install(main, filter);
        Intent app = click(start(), R.id.bazaar_btn);
        // Once an activity in the store package answers MAIN with LAUNCHER, the button targets
        // that component instead.
        assertEquals(main, app.getComponent());
    }

    private static SharedPreferences ratePrefs() {
        // Mode 0 is MODE_PRIVATE. "ratenum" names both the file and the counter key, and the
        // choice is kept under "ratemode".
        return RuntimeEnvironment.getApplication().getSharedPreferences("ratenum", 0);
    }

    private static AlertDialog promptAfterBack(MainActivity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The isShowing check matters because getLatestDialog can return an earlier dialog that
        // was already dismissed, as in the last test. Such a dialog then counts as no prompt.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    @Test
    public void rateOpensTheStoreWebPageWhenNoAppTakesTheMarketLink() {
        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // as it does on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        // Only an http browser is installed, so the market link fails and the app is expected to
        // start an http link instead.
        install(browser, filter);
        // A count of 6 makes this back press show the prompt.
        ratePrefs().edit().putInt("ratenum", 6).commit();
        MainActivity rate = start();
        promptAfterBack(rate).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http", shadowOf(rate).getNextStartedActivity().getData().getScheme());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void backCountsExitsAndAtSixShowsThePromptInstead() {
        ratePrefs().edit().putInt("ratenum", 5).commit();
        MainActivity fifth = start();
        assertNull(promptAfterBack(fifth));
        assertTrue(fifth.isFinishing());
        // A plain back adds one to the counter, taking it from 5 to 6, so the next start prompts.
        assertEquals(6, ratePrefs().getInt("ratenum", 0));

        MainActivity sixth = start();
        assertTrue(promptAfterBack(sixth).isShowing());
        // While the prompt is up, the activity stays open until a button is chosen.
        assertFalse(sixth.isFinishing());
    }

    @Test
    public void ratePromptButtonsSaveTheChoiceAndOnceRatedBackJustCloses() {
        ratePrefs().edit().putInt("ratenum", 6).commit();
        MainActivity rate = start();
        promptAfterBack(rate).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ratePrefs().getInt("ratemode", 0));
        assertEquals(Uri.parse("market://details?id=com.devstudio.negahdarimavad"),
                shadowOf(rate).getNextStartedActivity().getData());
        assertTrue(rate.isFinishing());

        // clear() drops the ratemode 1 that was just saved, which would otherwise stop the prompt
        // from showing.
        ratePrefs().edit().clear().putInt("ratenum", 6).commit();
        MainActivity later = start();
        promptAfterBack(later).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button resets the counter to 0 and saves no choice, so counting starts over.
        assertEquals(0, ratePrefs().getInt("ratenum", -1));
        assertEquals(0, ratePrefs().getInt("ratemode", 0));
        assertTrue(later.isFinishing());

        ratePrefs().edit().clear().putInt("ratenum", 6).commit();
        MainActivity never = start();
        promptAfterBack(never).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ratePrefs().getInt("ratemode", 0));
        // The negative button saves the same ratemode 1 as rating but opens nothing.
        assertNull(shadowOf(never).getNextStartedActivity());

        MainActivity rated = start();
        // With ratemode 1, back closes at once with no prompt, and the counter is expected to read
        // 0.
        assertNull(promptAfterBack(rated));
        assertTrue(rated.isFinishing());
        assertEquals(0, ratePrefs().getInt("ratenum", -1));
    }
}
