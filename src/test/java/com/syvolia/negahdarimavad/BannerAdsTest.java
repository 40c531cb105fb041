/*
 * Checks the ad banners of the home, list and post screens against a local AdServer that the app
 * reaches through the JVM proxy settings. The requests and image downloads finish on other
 * threads. Each test therefore opens all three screens and runs the main looper alongside real
 * time until the banners load or enough answers arrive. stopServer undoes serve after every test.
 */
package com.syvolia.negahdarimavad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import adserver.AdServer;

import com.android.volley.NetworkDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    private AdServer server;
    private MainActivity main;
    private FehrestListActivity list;
    private Tozihat post;

    /** Starts the ad server stand-in and points the JVM's HTTP proxy setting at it. */
    private void serve(int state) throws Exception {
        // Port 0 lets the system pick a free port, which port() reads back for the proxy setting.
        server = new AdServer(state, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        // Cleared so that later tests in the same JVM do not route HTTP traffic to a stopped
        // server; server stays null in a test that never calls serve.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) server.stop();
    }

    private ActivityController<?>[] openScreens() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<FehrestListActivity> fehrest = Robolectric.buildActivity(FehrestListActivity.class).setup();
        ActivityController<Tozihat> tozihat =
                Robolectric.buildActivity(Tozihat.class, new Intent().putExtra("shomare", 1)).setup();
        main = home.get();
        list = fehrest.get();
        post = tozihat.get();
        return new ActivityController<?>[] {home, fehrest, tozihat};
    }

    private ImageView[] banners() {
        // Same order as the owners array in the first test, where the post screen owns the last
        // two banners.
        return new ImageView[] {main.banner, list.bannerView, post.topBanner, post.bottomBanner};
    }

    /** Runs the main looper in 10 ms steps until done holds, for at most the given steps. */
    private static void await(int steps, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            // Idling runs the queued main-thread callbacks, and the real sleep gives the network
            // threads time; 1000 steps allow about ten seconds of each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void stateOneShowsEveryScreensBannerWithItsImageAndATapOpensTheAd() throws Exception {
        serve(1);
        openScreens();
        await(1000, () -> {
            for (ImageView banner : banners()) if (banner.getDrawable() == null) return false;
            return true;
        });
        Activity[] owners = {main, list, post, post};
        for (int i = 0; i < owners.length; i++) {
            ImageView banner = banners()[i];
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertNotNull(banner.getDrawable());
            banner.performClick();
            Intent ad = shadowOf(owners[i]).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, ad.getAction());
            assertEquals("http://ads.example/", ad.getDataString());
        }
    }

    @Test
    public void anotherStateLeavesTheBannersHidden() throws Exception {
        serve(0);
        openScreens();
        // Three answers mean one per screen. The 50 further steps give any late banner update
        // about half a second to appear before GONE is checked.
        await(1000, () -> server.answered() >= 3);
        await(50, () -> false);
        for (ImageView banner : banners()) assertEquals(View.GONE, banner.getVisibility());
    }

    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    @Test
    public void refreshesReuseEachScreensRequestQueue() throws Exception {
        serve(0);
        openScreens();
        await(1000, () -> server.answered() >= 3);
        // Counted after the first answers, when every screen's queue already exists.
        long threads = volleyThreads();
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        // Twelve is the first three answers plus one per screen for each of the three 50-second
        // idles.
        await(1000, () -> server.answered() >= 12);
        // A new RequestQueue per refresh would start more NetworkDispatcher threads and raise the
        // count.
        assertTrue(volleyThreads() <= threads);
    }

    @Test
    public void badJsonIsOnlyLoggedAndAnAnswerAfterTheScreenIsDestroyedIsDropped() {
        String ad = "{\"ads_state\":1,\"image_url\":\"http://ads.example/banner.png\",\"ads_url\":\"http://ads.example/\"}";
        ActivityController<?>[] screens = openScreens();
        // onResponse is called directly with a non-JSON body, and no server runs in this test.
        new MainAdListener(main).onResponse("<html>");
        new FehrestAdListener(list).onResponse("<html>");
        new AdsResponseListener(post).onResponse("<html>");
        for (ImageView banner : banners()) assertEquals(View.GONE, banner.getVisibility());
        for (ActivityController<?> screen : screens) screen.destroy();
        // A valid state-1 answer that arrives after destroy must still leave every banner GONE.
        new MainAdListener(main).onResponse(ad);
        new FehrestAdListener(list).onResponse(ad);
        new AdsResponseListener(post).onResponse(ad);
        for (ImageView banner : banners()) assertEquals(View.GONE, banner.getVisibility());
    }
}
