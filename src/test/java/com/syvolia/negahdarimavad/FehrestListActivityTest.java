/*
 * Opens the post list the way a user does, through the home screen's button, then checks its rows,
 * taps and search. tap and search drive the activity's own listView and searchField fields. Each
 * tap is read back as the shomare extra of the post screen it starts.
 */
package com.syvolia.negahdarimavad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FehrestListActivityTest {
    /**
     * A fresh ItemProvider yields the same posts and ids that the activity shows.
     */
    private final List<PostItem> posts = new ItemProvider().getItems();

    private static FehrestListActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fehrest_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FehrestListActivity.class, intent).setup().get();
    }

    /** Taps the row at position and returns the "shomare" the opened post screen gets. */
    private static int tap(FehrestListActivity activity, int position) {
        ListView list = activity.listView;
        // The adapter builds the row's view, so the click looks like a real tap at that position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Tozihat.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("shomare", -1);
    }

    private static void search(FehrestListActivity activity, String text) {
        activity.searchField.setText(text);
        activity.findViewById(R.id.fehrest_searchbutton).performClick();
    }

    @Test
    public void listShowsEveryPostWithItsTitleInTheFontAndOpensTheTappedOne() {
        FehrestListActivity activity = open();
        ListView list = activity.listView;
        assertEquals(posts.size(), list.getAdapter().getCount());
        for (int i = 0; i < posts.size(); i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.lbl_title);
            assertEquals(posts.get(i).getTitle(), title.getText().toString());
            // A typeface other than DEFAULT means the rows apply their own font.
            assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        }
        // Row 2 holds the third post, whose id is 2 + 1 = 3.
        assertEquals(3, tap(activity, 2));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchKeepsMatchingTitlesAndAnEmptySearchRestoresTheFullList() {
        FehrestListActivity activity = open();
        View field = activity.findViewById(R.id.fehrest_searchfield);
        View button = activity.findViewById(R.id.fehrest_searchbutton);
        shadowOf(activity).clickMenuItem(R.id.search);
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());

        PostItem third = posts.get(2);
        // The last four characters of the third title are expected to match that title alone. That
        // leaves one row, whose id is the third post's.
        search(activity, third.getTitle().substring(third.getTitle().length() - 4));
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals(third.getId(), tap(activity, 0));

        search(activity, "");
        assertEquals(posts.size(), activity.listView.getAdapter().getCount());
        // After the empty search, row 0 is again the first post, id 1.
        assertEquals(1, tap(activity, 0));

        // The same menu item hides the field and the button again.
        shadowOf(activity).clickMenuItem(R.id.search);
        assertEquals(View.GONE, field.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
    }
}
