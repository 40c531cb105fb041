/*
 * Opens the post screen for a given shomare and checks its content, the text size menu, the
 * favourite star and the share button. Text sizes are read back in sp and kept in the "textsize"
 * preferences. The title's size is under textsize1 and the body's under textsize2, so one screen's
 * change reaches the next screen opened.
 */
package com.syvolia.negahdarimavad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TozihatTest {

    private static Tozihat open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tozihat.class).putExtra("shomare", id);
        return Robolectric.buildActivity(Tozihat.class, intent).setup().get();
    }

    private static float sp(Tozihat activity, int viewId) {
        TextView view = activity.findViewById(viewId);
        // getTextSize is in pixels, so dividing by scaledDensity gives back the sp value the
        // screen set.
        return view.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
    }

    private static int shownImage(ImageView view) {
        // Robolectric records which drawable resource a drawable came from, so images are compared
        // by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void postShowsItsTitleBodyAndImageAtTheSavedSizesAndUpCloses() {
        RuntimeEnvironment.getApplication().getSharedPreferences("textsize", 0).edit()
                .putInt("textsize1", 31).putInt("textsize2", 26).commit();
        // Position 1 is the post with id 2, and the screen is opened with that id.
        PostItem post = new ItemProvider().getItem(1);
        Tozihat activity = open(post.getId());
        assertEquals(post.getTitle(), ((TextView) activity.findViewById(R.id.tozih_title)).getText().toString());
        assertEquals(post.getText(), ((TextView) activity.findViewById(R.id.tozih_body)).getText().toString());
        assertEquals(post.getImageResId(), shownImage(activity.findViewById(R.id.image)));
        assertEquals(31f, sp(activity, R.id.tozih_title), 0.01f);
        assertEquals(26f, sp(activity, R.id.tozih_body), 0.01f);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textSizeGrowsAndShrinksByTwoStopsAtTenAndIsUsedNextTime() {
        Tozihat activity = open(1);
        shadowOf(activity).clickMenuItem(R.id.action_increase);
        // A step of two up from the starting sizes gives 27 and 22.
        assertEquals(27f, sp(activity, R.id.tozih_title), 0.01f);
        assertEquals(22f, sp(activity, R.id.tozih_body), 0.01f);
        for (int i = 0; i < 10; i++) {
            shadowOf(activity).clickMenuItem(R.id.action_cancel);
        }
        // The body reaches 10 after six steps (22 − 12), and the title stops with it at 27 − 12 =
        // 15. The other four presses change nothing.
        assertEquals(15f, sp(activity, R.id.tozih_title), 0.01f);
        assertEquals(10f, sp(activity, R.id.tozih_body), 0.01f);
        SharedPreferences prefs = activity.getSharedPreferences("textsize", 0);
        // The clamped sizes are saved, not only shown.
        assertEquals(15, prefs.getInt("textsize1", 0));
        assertEquals(10, prefs.getInt("textsize2", 0));

        Tozihat next = open(2);
        assertEquals(15f, sp(next, R.id.tozih_title), 0.01f);
        assertEquals(10f, sp(next, R.id.tozih_body), 0.01f);
    }

    @Test
    public void starAddsAndRemovesTheFavouriteAndReopeningShowsTheStoredState() {
        Tozihat activity = open(3);
        ImageView star = activity.findViewById(R.id.fav_icon);
        assertEquals(R.drawable.favorites_buton, shownImage(star));
        star.performClick();
        assertEquals(R.drawable.favorites_icon, shownImage(star));
        assertEquals("پست با موفقیت به علاقه مندی ها اضافه شد", ShadowToast.getTextOfLatestToast());
        // Post 3 is expected to appear in FavoritesManager as 2, its position.
        assertTrue(new FavoritesManager(activity).isFavorite(2));

        // A new screen reads the stored favourite and carries no state over from the first screen.
        ImageView reopened = open(3).findViewById(R.id.fav_icon);
        assertEquals(R.drawable.favorites_icon, shownImage(reopened));
        reopened.performClick();
        assertEquals(R.drawable.favorites_buton, shownImage(reopened));
        assertFalse(new FavoritesManager(activity).isFavorite(2));
        // A third screen confirms that the removal was stored too.
        assertEquals(R.drawable.favorites_buton, shownImage(open(3).findViewById(R.id.fav_icon)));
    }

    @Test
    public void shareSendsTitleAndBodyThroughAChooser() {
        Tozihat activity = open(4);
        activity.findViewById(R.id.share_icon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.post.getTitle()));
        // getItem(3) holds the body of the post with id 4, the one opened here.
        assertTrue(text.contains(new ItemProvider().getItem(3).getText()));
    }
}
