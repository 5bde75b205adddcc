/*
 * Checks the mine tab of MainActivity in its logged-out and logged-in states. mineTab() builds a
 * fresh MainActivity, clicks rb_mine and idles. Each test therefore sees the tab drawn for the
 * login and VIP state it set up beforehand through logIn and backend.setVip. Routes and the login
 * redirect are verified through the intents that the clicks start.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The mine tab: logged-out and logged-in states, logout, and its entries' routes. */
public class MineTabTest extends AppTest {

    /**
     * Login and VIP state must be set before calling this, because the tab is drawn once here and
     * checked straight after.
     */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        return main;
    }

    @Test
    public void loggedOutShowsTheLoginEntry() {
        MainActivity main = mineTab();
        assertTrue(main.findViewById(R.id.tv_login).isShown());
        assertFalse(main.findViewById(R.id.tv_username).isShown());
        main.findViewById(R.id.tv_login).performClick();
        // With no user stored, tapping the login entry starts OtherLoginActivity.
        assertTrue(started().getComponent().getClassName().endsWith("OtherLoginActivity"));
        // the VIP entry asks for a login first, naming the pay screen to open after it
        idle();
        main.findViewById(R.id.btn_openVip).performClick();
        Intent login = started();
        assertTrue(login.getComponent().getClassName().endsWith("OtherLoginActivity"));
        assertEquals("/mine/pay", login.getStringExtra("pagePath"));
    }

    @Test
    public void loggedInShowsTheAccountAndLogoutClearsIt() {
        logIn("13800000004");
        // The VIP is set before mineTab so that the tab's lookup sees it. The button text changes
        // to renew2 only after that lookup, hence the waitFor below.
        backend.setVip("13800000004", "forever");
        MainActivity main = mineTab();
        assertEquals("13800000004", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        assertFalse(main.findViewById(R.id.tv_login).isShown());
        TextView openVip = main.findViewById(R.id.btn_openVip);
        waitFor(() -> main.getString(R.string.renew2).equals(openVip.getText().toString()));

        main.findViewById(R.id.tv_username).performClick();
        // Tapping the user name opens a PopupWindow, and the logout button lives in that window's
        // content view, not in the activity layout.
        PopupWindow dialog = shadowOf(app()).getLatestPopupWindow();
        dialog.getContentView().findViewById(R.id.btn_logOut).performClick();
        assertEquals(main.getString(R.string.mine_log_out), ShadowToast.getTextOfLatestToast());
        assertFalse(app().getSharedPreferences("isLogin", 0).getBoolean("isLogin", false));
        // After logout the same tab returns to the logged-out layout without being rebuilt. The
        // login entry is visible, the VIP button reads open_vip again, and the popup is dismissed.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(main.getString(R.string.open_vip), openVip.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void entriesGoToTheirRoutes() {
        MainActivity main = mineTab();
        // Each pair is a route and the id name of the row that should open it. Ids are resolved by
        // name through getIdentifier at run time.
        String[][] entries = {{"/mine/about", "rl_aboutUs"}, {"/main/question", "rl_question"}, {"/mine/myImage", "rl_myImg"},
                {"/mine/myWater", "rl_myWater"}, {"/mine/stickerLib", "rl_myStick"}};
        for (String[] entry : entries) {
            // The route is probed before each click, so the started intent resolves to Probe.
            probe(entry[0]);
            idle();
            main.findViewById(main.getResources().getIdentifier(entry[1], "id", main.getPackageName())).performClick();
            assertEquals(Probe.class.getName(), started().getComponent().getClassName());
        }
    }
}
