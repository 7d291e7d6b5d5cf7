/*
 * Checks which screen BannerActivity hands over to on a first launch and on a later one, and that
 * the first launch leaves banali set to 1 in the fileAnun preferences. The helper runs one launch
 * from start to finish. The test calls it twice in the same application, so the second launch sees
 * whatever the first one stored.
 */
package com.fentatra.boyorgirl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fentatra.boyorgirl.HelpSettings.HelpSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: the launcher opens BannerActivity, which after 500 ms opens the help slides on the
 * first launch and MainActivity afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

    /**
     * Starts BannerActivity from the package's launcher intent and advances the main looper's
     * clock by 500 ms so the delayed hand-over runs. It then builds and sets up the activity that
     * was started, so that activity's own start-up code runs too, and returns the intent that
     * named it.
     */
    private Intent startAndWait() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity banner = Robolectric.buildActivity(BannerActivity.class, launcher).setup().get();
        // Robolectric's paused looper runs posted work only when told to, so without this idle
        // nothing would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(banner).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println(banner.getLocalClassName() + " opened " + opened.getLocalClassName());
        return next;
    }

    @Test
    public void firstLaunchOpensHelpThenMain() throws ClassNotFoundException {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("fileAnun", Context.MODE_PRIVATE);

        // Both calls share one application and one preferences file, which is why the second
        // launch's answer can differ from the first.
        assertEquals(HelpSettingsActivity.class.getName(), startAndWait().getComponent().getClassName());
        assertEquals(1, preferences.getInt("banali", 0));

        assertEquals(MainActivity.class.getName(), startAndWait().getComponent().getClassName());
    }
}
