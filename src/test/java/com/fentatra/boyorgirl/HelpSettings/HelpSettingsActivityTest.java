/*
 * Exercises the help slide screen under Robolectric. Paging moves a coloured position dot, the
 * skip button hands over to MainActivity, and an xlarge screen configuration picks the matching
 * slide image.
 */
package com.fentatra.boyorgirl.HelpSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentatra.boyorgirl.MainActivity;
import com.fentatra.boyorgirl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelpSettingsActivityTest {

    @Test
    public void pagingMovesTheDotAndSkipOpensMain() {
        HelpSettingsActivity activity = Robolectric.buildActivity(HelpSettingsActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.slideViewPager);
        LinearLayout dots = activity.findViewById(R.id.klorKetLinearLayout);

        // The dots are checked right after the page change with no looper idle, so the recolouring
        // must happen while setCurrentItem runs.
        pager.setCurrentItem(1);

        // The selected page's dot uses colorRed and the others use colorRed3, so after moving to
        // page 1 only the middle of the three dots is red.
        int red = activity.getResources().getColor(R.color.colorRed);
        int pale = activity.getResources().getColor(R.color.colorRed3);
        assertEquals(3, dots.getChildCount());
        assertEquals(pale, ((TextView) dots.getChildAt(0)).getCurrentTextColor());
        assertEquals(red, ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        assertEquals(pale, ((TextView) dots.getChildAt(2)).getCurrentTextColor());

        // Skip is expected both to start MainActivity and to finish the slides activity, which
        // isFinishing confirms.
        activity.findViewById(R.id.btnSkip).performClick();

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void slidesMatchTheScreenSize() {
        HelpSettingsActivity activity = Robolectric.buildActivity(HelpSettingsActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.imageView);

        // getCreatedFromResId tells which drawable resource the ImageView's picture was loaded
        // from.
        assertEquals(R.drawable.help_settings_xlarge, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
