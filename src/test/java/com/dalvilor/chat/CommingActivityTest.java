/*
 * Checks that the placeholder screen, once fully set up on Robolectric, shows one text view
 * reading "Coming soon" as the first child of the window's content frame.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;
import com.dalvilor.chat.main.Activity.CommingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommingActivityTest {

    @Test
    public void showsComingSoon() {
        CommingActivity activity = Robolectric.buildActivity(CommingActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("Coming soon", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
