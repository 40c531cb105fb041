/*
 * Walks from the home screen's favourites button to the favourites list, into a post and back
 * again. The favourites are saved as 1 and 3, and the list is expected to show the posts whose ids
 * are one higher, 2 and 4.
 */
package com.syvolia.negahdarimavad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {

    @Test
    public void favouritesListOpensTheTappedPostAndReloadsWithoutOneUnfavourited() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FavoritesManager favorites = new FavoritesManager(main);
        favorites.addFavorite(1);
        favorites.addFavorite(3);
        main.findViewById(R.id.fav_btn).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        FavActivity activity = Robolectric.buildActivity(FavActivity.class, open).setup().get();

        ListView list = activity.findViewById(R.id.fav_listview);
        assertEquals(2, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.lbl_title);
        // getItem(3) is the post with id 4, the second favourite.
        assertEquals(new ItemProvider().getItem(3).getTitle(), title.getText().toString());

        list.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult post = shadowOf(activity).getNextStartedActivityForResult();
        // The post is opened for a result, so receiveResult below can make the list reload.
        assertEquals(1, post.requestCode);
        assertEquals(2, post.intent.getIntExtra("shomare", -1));

        Tozihat tozihat = Robolectric.buildActivity(Tozihat.class, post.intent).setup().get();
        tozihat.findViewById(R.id.fav_icon).performClick();
        tozihat.finish();
        // Unstarring post 2 removed favourite 1, so after the reload only id 4 is left.
        shadowOf(activity).receiveResult(post.intent, Activity.RESULT_OK, null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(4, ((PostItem) list.getAdapter().getItem(0)).getId());
    }
}
