/*
 * Exercises MainActivity: switching its bottom tabs, the two-step Back exit, and the statistics
 * requests it sends when it opens. shown() idles and then reads whatever fragment sits in
 * frame_layout, so each check reflects the click before it. The exit test turns System.exit into
 * an exception through a temporary SecurityManager and restores the previous one in finally. The
 * statistics test compares backend request counts taken before each open, because those counts
 * keep growing across opens in the same test.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;
import com.velvovan.waterTreasure.mvp.ui.fragment.HMineFragment;
import com.velvovan.waterTreasure.mvp.ui.fragment.ImageFragment;
import com.velvovan.waterTreasure.mvp.ui.fragment.VideoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** MainActivity: its three tabs, the two-step exit and the statistics it sends. */
public class MainScreenTest extends AppTest {

    /**
     * Idles before the lookup, so the lookup sees the fragment change queued by the preceding
     * click rather than the previous tab.
     */
    static Fragment shown(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void tabsSwitchAndTheVideoTabOpensTheImageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof VideoFragment);
        main.findViewById(R.id.rb_image).performClick();
        assertTrue(shown(main) instanceof ImageFragment);
        main.findViewById(R.id.rb_mine).performClick();
        assertTrue(shown(main) instanceof HMineFragment);
        main.findViewById(R.id.rb_video).performClick();
        assertTrue(shown(main) instanceof VideoFragment);

        // The image-edit button on the video tab must both show ImageFragment and check rb_image,
        // which keeps the radio group in step with the fragment.
        main.findViewById(R.id.iv_imgEdit).performClick();
        assertTrue(shown(main) instanceof ImageFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_image)).isChecked());
    }

    @Test
    public void backShowsTheToastThenExitsWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        // The current manager is kept so that finally can put it back even when an assertion
        // fails.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Turns the exit into a SecurityException that carries the status. The test then
            // survives the exit and can assert that the status was 0.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other check is allowed; otherwise installing this manager would block
            // unrelated calls made by the test and the framework.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onBackPressed();
            // Reached only if the second Back returned without exiting.
            fail("a second Back within 2 s exits");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void firstOpenSendsStatisticsAndLaterOpensStoreTheAdSwitch() {
        int activations = backend.count("/API/Insert_Activation.aspx");
        int firstOpens = backend.count("/API/DownLoad_Open.aspx");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first open must send exactly one activation and one first-open request, and then
        // store isFalseOpen as false (it is read with true as the default).
        waitFor(() -> backend.count("/API/Insert_Activation.aspx") == activations + 1 && backend.count("/API/DownLoad_Open.aspx") == firstOpens + 1);
        assertFalse(app().getSharedPreferences("isFalseOpen", 0).getBoolean("isFalseOpen", true));

        // A later open asks for the ad switch; the stand-in answers "0", which replaces the stored true.
        app().getSharedPreferences("isAdv", 0).edit().putBoolean("isAdv", true).commit();
        // A logged-in user makes the next open also send the daily lasttime request. DownLoad_Open
        // stays at its first-open count.
        logIn("13800000001");
        int daily = backend.count("/UserLogin/lasttime.aspx");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !app().getSharedPreferences("isAdv", 0).getBoolean("isAdv", true));
        waitFor(() -> backend.count("/UserLogin/lasttime.aspx") == daily + 1);
        assertEquals(firstOpens + 1, backend.count("/API/DownLoad_Open.aspx"));

        // The daily count goes once a day.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Activation goes out on every open, so three opens give activations + 3. lasttime stays
        // at daily + 1.
        waitFor(() -> backend.count("/API/Insert_Activation.aspx") == activations + 3);
        assertEquals(daily + 1, backend.count("/UserLogin/lasttime.aspx"));
    }
}
