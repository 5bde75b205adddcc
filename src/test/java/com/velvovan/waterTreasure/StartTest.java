/*
 * Checks SplashActivity's launch paths. On a first open a notice dialog decides whether
 * MainActivity starts or the splash just closes. On later opens, marked by the isFalseOpen
 * preference set to false, the splash waits before starting MainActivity, also when the isAdv
 * preference is on. Preferences are written before the activity is built so that setup sees them.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** SplashActivity: the first-open notice, the 1.5 s wait, and the splash ad that never fills. */
public class StartTest extends AppTest {

    @Test
    public void firstOpenAgreeingToTheNoticeOpensMain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Agreeing starts MainActivity and finishes the splash.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstOpenDisagreeingClosesTheSplashOnly() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Disagreeing finishes the splash without starting anything.
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterOpenWaitsThenOpensMain() {
        // commit writes synchronously, so the value is in place before the activity is built.
        app().getSharedPreferences("isFalseOpen", 0).edit().putBoolean("isFalseOpen", false).commit();
        assertMainAfterWait(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void splashAdThatDoesNotFillLeadsOnToMain() {
        app().getSharedPreferences("isFalseOpen", 0).edit().putBoolean("isFalseOpen", false).commit();
        app().getSharedPreferences("isAdv", 0).edit().putBoolean("isAdv", true).commit();
        assertMainAfterWait(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static void assertMainAfterWait(Activity splash) {
        // After 1400 ms nothing has started; 100 ms more reaches 1500 ms, when MainActivity
        // starts. This brackets the wait to between 1.4 and 1.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
