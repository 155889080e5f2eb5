package com.galveto.numbershuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void assertTinted(MainActivity activity, int color) {
        assertEquals(color, ((TextView) activity.findViewById(R.id.logo)).getCurrentTextColor());
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        // All four menu icons take the logo's colour through an SRC_IN filter.
        for (int id : new int[]{R.id.button_color, R.id.button_help, R.id.button_leaderboard, R.id.button_remove_ad}) {
            assertEquals(filter, ((ImageView) activity.findViewById(id)).getColorFilter());
        }
    }

    @Test
    public void menuStartsInThePrimaryColour() {
        MainActivity activity = start();
        assertTinted(activity, activity.getColor(R.color.colorPrimary));
    }

    @Test
    public void levelButtonsStartTheGameWithTheirSizeAndDropQuickRepeats() {
        MainActivity activity = start();
        int[][] buttons = {{R.id.button_easy, 3}, {R.id.button_medium, 4}, {R.id.button_hard, 5}};
        for (int[] button : buttons) {
            // A second passes before each first click, so the previous button's repeat window has
            // closed; the immediate second click must start nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.findViewById(button[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[1], intent.getIntExtra("size", 0));
            activity.findViewById(button[0]).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void colourButtonCyclesStoresAndAppliesTheColours() {
        MainActivity activity = start();
        String[] colors = activity.getResources().getStringArray(R.array.colors);
        // The loop runs one step past the list, so the last click checks the wrap back to the
        // first colour.
        for (int index = 0; index <= colors.length; index++) {
            activity.findViewById(R.id.button_color).performClick();
            String expected = colors[index % colors.length];
            assertEquals(expected, activity.getSharedPreferences("color", Context.MODE_PRIVATE).getString("color", ""));
            assertTinted(activity, Color.parseColor(expected));
        }
        // A new menu starts in the stored colour, which after the wrap is the first one.
        assertTinted(start(), Color.parseColor(colors[0]));
    }

    @Test
    public void helpOpensTheGuideWhichCloses() {
        MainActivity activity = start();
        activity.findViewById(R.id.button_help).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        guide.findViewById(R.id.guide_close).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void adsShowUntilRemoved() {
        MainActivity activity = start();
        LinearLayout banner = activity.findViewById(R.id.linearLayoutAd);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_remove_ad).getVisibility());

        RuntimeEnvironment.getApplication().getSharedPreferences("pref_remove_ads", Context.MODE_PRIVATE)
                .edit().putBoolean("ads_removed", true).commit();
        // A fresh menu picks up the stored flag and hides both the banner and the remove-ads
        // button.
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutAd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_remove_ad).getVisibility());
    }
}
