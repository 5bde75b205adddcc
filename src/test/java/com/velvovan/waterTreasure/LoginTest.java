/*
 * Drives OtherLoginActivity through registration and login against the backend that AppTest
 * provides, then checks the toasts, the shared preferences a login writes and the intents it
 * starts. Every step goes through submit, which fills both fields and clicks one button. The first
 * test has to run register, wrong-password login and correct login in that order. The failed login
 * needs the account to exist. The final assertions need the flag to still be unset from the
 * refusal.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.velvovan.waterTreasure.mvp.ui.activity.mine.FastLoginActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.LoginActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.OtherLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** OtherLoginActivity: register, then log in against the backend and open the page that asked; a wrong password and empty fields are refused. */
public class LoginTest extends AppTest {

    /**
     * Sets both text fields before the click, so the click handler reads exactly these values.
     * button is a view id such as btn_login or btn_register.
     */
    static void submit(OtherLoginActivity login, String phone, String password, int button) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(button).performClick();
    }

    @Test
    public void aRegisteredAccountLogsInAndIsStoredAndThePageThatAskedOpens() {
        // The pay route is probed before the activity is built. When the last login opens the page
        // named by pagePath, the started intent is then Probe, as asserted near the end.
        probe("/mine/pay");
        idle();
        OtherLoginActivity login = Robolectric.buildActivity(OtherLoginActivity.class,
                new Intent(app(), OtherLoginActivity.class).putExtra("pagePath", "/mine/pay")).setup().get();
        // the one-key login, and from it the password login, are handed the page on
        login.findViewById(R.id.tv_oneKeyLogin).performClick();
        // started() is read right after each click, so it returns the intent that click produced.
        Intent fast = started();
        assertEquals(FastLoginActivity.class.getName(), fast.getComponent().getClassName());
        assertEquals("/mine/pay", fast.getStringExtra("pagePath"));
        open(fast).findViewById(R.id.tv_codeLogin).performClick();
        Intent password = started();
        assertEquals(LoginActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("/mine/pay", password.getStringExtra("pagePath"));

        // Registering first makes the phone known to the backend for both logins below.
        submit(login, "13900000001", "secret1", R.id.btn_register);
        waitFor(() -> login.getString(R.string.register_success).equals(ShadowToast.getTextOfLatestToast()));

        submit(login, "13900000001", "wrong", R.id.btn_login);
        waitFor(() -> login.getString(R.string.user_name_or_pwd_fail).equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must leave isLogin unset, read here with false as the default.
        assertFalse(app().getSharedPreferences("isLogin", 0).getBoolean("isLogin", false));

        submit(login, "13900000001", "secret1", R.id.btn_login);
        // A successful login finishes the screen, and only after that are the started page and the
        // stored preferences checked.
        waitFor(login::isFinishing);
        assertEquals(Probe.class.getName(), started().getComponent().getClassName());
        assertTrue(app().getSharedPreferences("isLogin", 0).getBoolean("isLogin", false));
        assertEquals("13900000001", app().getSharedPreferences("username", 0).getString("username", null));
    }

    @Test
    public void emptyFieldsAndATakenPhoneAreRefused() {
        OtherLoginActivity login = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        // The Login.aspx count is taken before the empty submit, so an equal count afterwards
        // proves no request went out. The toast is checked without waitFor because the refusal
        // happens before any backend call.
        int logins = backend.count("/UserLogin/Login.aspx");
        submit(login, "", "secret", R.id.btn_login);
        assertEquals(login.getString(R.string.login_input_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(logins, backend.count("/UserLogin/Login.aspx"));

        submit(login, "13900000002", "a", R.id.btn_register);
        waitFor(() -> login.getString(R.string.register_success).equals(ShadowToast.getTextOfLatestToast()));
        // Registering the same phone a second time, even with another password, must be refused.
        submit(login, "13900000002", "b", R.id.btn_register);
        waitFor(() -> login.getString(R.string.register_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
