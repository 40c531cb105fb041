package com.syvolia.negahdarimavad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFiveLabelledButtonsInTheFontAndSchedulesTheBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.fehrest_btn, R.id.fav_btn, R.id.about_btn, R.id.share_btn, R.id.bazaar_btn};
        for (int id : ids) {
            Button button = activity.findViewById(id);
            assertTrue(button.isShown());
            assertTrue(button.getText().length() > 0);
            assertNotEquals(Typeface.DEFAULT, button.getTypeface());
        }
        assertEquals(activity.getString(R.string.fehrest),
                ((Button) activity.findViewById(R.id.fehrest_btn)).getText().toString());
        assertTrue(activity.handler.hasCallbacks(activity.refreshRunnable));
    }
}
