/*
 * Robolectric tests that use the account screens as a user would: typing into fields and clicking,
 * then checking the latest toast, the isLogin and username preferences, the screens started and
 * how many requests reached the test backend. The before and after hooks run RxJava io work on the
 * calling thread and then undo that, so a request has finished by the time a click returns. The
 * static helpers type, click, register and login are the shared steps. register waits for its
 * outcome, but login leaves the waiting to the caller.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvovan.waterTreasure.mvp.ui.activity.FeedbackActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.AboutActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.FastLoginActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.ForgetPsdActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.LoginActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.OtherLoginActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.PolicyActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.QuestionActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The account screens against the backend: quick login, login, register, password reset, about, feedback, policy, questions. */
public class AccountTest extends AppTest {

    /** Requests run when made, so a code sent has arrived before the next click. */
    @Before
    public void requestsInline() {
        // Trampoline runs each task on the calling thread when it is scheduled. Without this,
        // backend counts and lastCode could be read before the request had been made.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // reset clears every RxJava hook, not only the io one set above.
        RxJavaPlugins.reset();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Every click is followed by idle(), so the callers do not call it after click.
        idle();
    }

    static String toast() {
        // Only the newest toast is read, so each check must come after the action that shows it
        // and before another toast replaces it.
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void register(String phone, String password) {
        OtherLoginActivity other = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        // The account is created from the other-login screen through its register button.
        LoginTest.submit(other, phone, password, R.id.btn_register);
        // Returns only once the register-success toast is the latest, so a caller can log in with
        // the account right after.
        waitFor(() -> other.getString(R.string.register_success).equals(toast()));
    }

    static LoginActivity login(String phone, String password) {
        // Does not wait for the reply; each caller waits for the toast or the finish it expects.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psd, password);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void quickLoginRegistersThisPhoneWithASentCode() {
        // no number readable: refused
        FastLoginActivity refused = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        // With no permission and no line number, quick login is refused with a toast at once.
        click(refused, R.id.tv_login);
        assertEquals("请通过短信验证码登录", toast());

        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        // The line number carries a country prefix, and the screen shows it without the prefix, as
        // the next assertion checks.
        shadowOf(app().getSystemService(TelephonyManager.class)).setLine1Number("+8613700000001");
        // Counted first, so the check below proves that exactly one code request was made.
        int codes = backend.count("/user/sendmsg");
        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        assertEquals("13700000001", text(fast, R.id.tv_phone));
        // Login stays disabled until the agreement box is ticked.
        assertFalse(fast.findViewById(R.id.tv_login).isEnabled());
        ((CheckBox) fast.findViewById(R.id.checkBox)).setChecked(true);
        assertTrue(fast.findViewById(R.id.tv_login).isEnabled());
        click(fast, R.id.tv_login);
        waitFor(fast::isFinishing);
        assertEquals(codes + 1, backend.count("/user/sendmsg"));
        assertTrue(app().getSharedPreferences("isLogin", 0).getBoolean("isLogin", false));
        assertEquals("13700000001", app().getSharedPreferences("username", 0).getString("username", null));

        // the number has an account now: a second quick login sends to password login
        FastLoginActivity again = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        click(again, R.id.tv_login);
        // A number that already has an account is refused by the backend, and the screen stays
        // open.
        waitFor(() -> again.getString(R.string.fast_login_fail).equals(toast()));
        assertFalse(again.isFinishing());

        // Once these paths are probed, the screens they lead to start as Probe, which the
        // code-login check at the end looks at.
        probe("/mine/policy");
        probe("/mine/login");
        idle();
        click(again, R.id.tv_userPolicy);
        // Both agreement links open the same screen, told apart by isUserPolicy. Each default is
        // the opposite of the expected value, so a missing extra fails the check.
        assertTrue(started().getBooleanExtra("isUserPolicy", false));
        click(again, R.id.tv_privacyProtocol);
        assertFalse(started().getBooleanExtra("isUserPolicy", true));
        click(again, R.id.tv_codeLogin);
        assertEquals(Probe.class.getName(), started().getComponent().getClassName());
        // Switching to code login closes the quick-login screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginStoresTheAccountAndClosesTheLoginScreens() {
        register("13700000002", "secret2");
        // Opened before the login, so the test can show that a successful login also closes this
        // screen.
        OtherLoginActivity other = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        int logins = backend.count("/UserLogin/Login.aspx");

        LoginActivity empty = login("13700000002", "");
        assertEquals(empty.getString(R.string.login_input_empty), toast());
        // An empty password is turned away before any request: the Login.aspx count does not
        // change.
        assertEquals(logins, backend.count("/UserLogin/Login.aspx"));

        LoginActivity wrong = login("13700000002", "secret3");
        waitFor(() -> wrong.getString(R.string.user_name_or_pwd_fail).equals(toast()));
        assertFalse(wrong.isFinishing());
        // A wrong password keeps the screen open and leaves the user logged out.
        assertFalse(app().getSharedPreferences("isLogin", 0).getBoolean("isLogin", false));

        probe("/mine/feedback");
        idle();
        // With pagePath set, a successful login goes on to that path (feedback, probed above) as
        // well as closing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app(), LoginActivity.class).putExtra("pagePath", "/mine/feedback")).setup().get();
        type(login, R.id.et_phone, "13700000002");
        type(login, R.id.et_psd, "secret2");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        // Success closes both login screens, not just the one used.
        assertTrue(other.isFinishing());
        assertEquals(login.getString(R.string.login_success), toast());
        assertEquals(Probe.class.getName(), started().getComponent().getClassName());
        assertTrue(app().getSharedPreferences("isLogin", 0).getBoolean("isLogin", false));
        assertEquals("13700000002", app().getSharedPreferences("username", 0).getString("username", null));
    }

    @Test
    public void registerChecksTheSentCodeThenTheAccountLogsIn() {
        click(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_register);
        // The register screen is reached through the login screen's link and built from the intent
        // that was started.
        RegisterActivity reg = (RegisterActivity) open(started());
        type(reg, R.id.et_phone, "1370000");
        click(reg, R.id.tv_getCode);
        // A seven-digit number is refused as a phone before any code is asked for.
        assertEquals(reg.getString(R.string.phone_input_error), toast());

        type(reg, R.id.et_phone, "13700000003");
        click(reg, R.id.tv_getCode);
        // The code the backend sent for this phone.
        String code = backend.lastCode();
        // The get-code button is disabled right after a send.
        assertFalse(reg.findViewById(R.id.tv_getCode).isEnabled());
        type(reg, R.id.et_code, "x" + code);
        type(reg, R.id.et_psd, "secret3");
        click(reg, R.id.tv_register);
        // A wrong code is reported before the password is checked; then the short password is
        // refused even with the right code.
        assertEquals(reg.getString(R.string.please_input_code), toast());
        type(reg, R.id.et_code, code);
        type(reg, R.id.et_psd, "123");
        click(reg, R.id.tv_register);
        assertEquals(reg.getString(R.string.please_enter_password_more_than), toast());
        type(reg, R.id.et_psd, "secret3");
        click(reg, R.id.tv_register);
        waitFor(reg::isFinishing);
        assertEquals(reg.getString(R.string.register_success), toast());

        LoginActivity login = login("13700000003", "secret3");
        waitFor(login::isFinishing);
        assertEquals("13700000003", app().getSharedPreferences("username", 0).getString("username", null));
    }

    @Test
    public void passwordResetReplacesTheOldPassword() {
        register("13700000004", "oldpass4");
        probe("/mine/findPsd");
        idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forgetPsd);
        // The forgot-password intent was started for a result; it is kept so the result can be
        // delivered to this login screen later.
        Intent forIt = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(Probe.class.getName(), forIt.getComponent().getClassName());
        ForgetPsdActivity reset = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();

        // a phone with no account
        type(reset, R.id.et_tel, "13700000099");
        // A number with no account still gets a code, but finishing is refused by the backend.
        click(reset, R.id.tv_getCode);
        type(reset, R.id.et_code, backend.lastCode());
        type(reset, R.id.et_psd, "newpass4");
        click(reset, R.id.tv_comp);
        waitFor(() -> reset.getString(R.string.phone_number_not_registered).equals(toast()));

        type(reset, R.id.et_tel, "13700000004");
        // With the phone changed, the typed code is not accepted; the prompt appears at once,
        // without the backend.
        click(reset, R.id.tv_comp);
        assertEquals(reset.getString(R.string.please_input_code), toast());
        click(reset, R.id.tv_getCode);
        // the server takes only the newest code sent to the phone, here one asked for on another screen
        String replaced = backend.lastCode();
        RegisterActivity other = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(other, R.id.et_phone, "13700000004");
        click(other, R.id.tv_getCode);
        type(reset, R.id.et_code, replaced);
        type(reset, R.id.et_psd, "newpass4");
        click(reset, R.id.tv_comp);
        // The older code is refused and the screen stays open, so a fresh code is fetched next.
        waitFor(() -> reset.getString(R.string.edit_pwd_fail_try_again).equals(toast()));
        click(reset, R.id.tv_getCode);
        type(reset, R.id.et_code, backend.lastCode());
        type(reset, R.id.et_psd, "new");
        click(reset, R.id.tv_comp);
        // A password that is too short is refused without a request.
        assertEquals(reset.getString(R.string.please_enter_password_more_than), toast());
        type(reset, R.id.et_psd, "newpass4");
        click(reset, R.id.tv_comp);
        waitFor(reset::isFinishing);
        Intent result = shadowOf(reset).getResultIntent();
        // The result carries the phone number, and the new password as well, as the login field
        // shows after delivery.
        assertEquals("13700000004", result.getStringExtra("username"));

        // the login screen takes the phone and new password back
        shadowOf(login).receiveResult(forIt, Activity.RESULT_CANCELED, result);
        assertEquals("newpass4", text(login, R.id.et_psd));
        // The old password no longer works on the backend.
        LoginActivity old = login("13700000004", "oldpass4");
        waitFor(() -> old.getString(R.string.user_name_or_pwd_fail).equals(toast()));
        // The first login screen, now holding the new password, logs in.
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void aboutShowsTheNewestVersionAndCancelsTheAccount() {
        AboutActivity out = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Logged out, the account row shows none, and cancelling the account only asks the user to
        // log in.
        assertEquals(out.getString(R.string.none), text(out, R.id.tv_account));
        click(out, R.id.ll_cancelAnAccount);
        assertEquals(out.getString(R.string.login_hint2), toast());
        // With the backend at 1.1.0, the check reports the app as up to date and disables the
        // update row.
        waitFor(() -> out.getString(R.string.updated_version).equals(text(out, R.id.tv_update)));
        assertFalse(out.findViewById(R.id.tv_update).isEnabled());

        // The backend reports a newer version; the finally block restores 1.1.0 even if the check
        // fails, so later checks still see it.
        backend.setVersion("1.2.0");
        try {
            AboutActivity newer = Robolectric.buildActivity(AboutActivity.class).setup().get();
            waitFor(() -> "发现新版本 v1.2.0".equals(text(newer, R.id.tv_update)));
            assertTrue(newer.findViewById(R.id.tv_update).isEnabled());
        } finally {
            backend.setVersion("1.1.0");
        }

        register("13700000005", "secret5");
        logIn("13700000005");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Logged in, the screen shows the app name with the version and the account number.
        assertTrue(text(about, R.id.tv_appName).endsWith(" v1.1.0"));
        assertEquals("13700000005", text(about, R.id.tv_account));
        probe("/mine/policy");
        probe("/mine/feedback");
        idle();
        click(about, R.id.ll_userProtocol);
        assertTrue(started().getBooleanExtra("isUserPolicy", false));
        click(about, R.id.ll_privacyProtocol);
        assertFalse(started().getBooleanExtra("isUserPolicy", true));
        click(about, R.id.ll_feedback);
        assertEquals(Probe.class.getName(), started().getComponent().getClassName());

        click(about, R.id.ll_cancelAnAccount);
        // Cancelling asks in an AlertDialog, and its positive button confirms.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> about.getString(R.string.cancel_account_success).equals(toast()));
        // After the backend confirms, the user is logged out, the row shows none, and the removed
        // account can no longer log in.
        assertFalse(app().getSharedPreferences("isLogin", 0).getBoolean("isLogin", false));
        assertEquals(about.getString(R.string.none), text(about, R.id.tv_account));
        LoginActivity gone = login("13700000005", "secret5");
        waitFor(() -> gone.getString(R.string.user_name_or_pwd_fail).equals(toast()));
    }

    @Test
    public void feedbackIsSentOnlyWithAText() {
        logIn("13700000006");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int sent = backend.count("/Feedback.aspx");
        // An empty submit is refused locally: no request reaches Feedback.aspx.
        click(feedback, R.id.tv_submit);
        assertEquals(feedback.getString(R.string.please_input_content), toast());
        assertEquals(sent, backend.count("/Feedback.aspx"));

        type(feedback, R.id.editText, "水印去不干净");
        // The counter shows the characters typed out of 200; this six-character text gives 6/200.
        assertEquals("6/200", text(feedback, R.id.tv_numHint));
        click(feedback, R.id.tv_submit);
        waitFor(() -> feedback.getString(R.string.feedback_success).equals(toast()));
        // Exactly one request reaches the backend for the one submit.
        assertEquals(sent + 1, backend.count("/Feedback.aspx"));
    }

    @Test
    public void policyAndQuestionsComeFromTheBackend() {
        PolicyActivity user = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(app(), PolicyActivity.class).putExtra("isUserPolicy", true)).setup().get();
        // Each policy text comes from the backend and is checked by its opening words.
        waitFor(() -> text(user, R.id.tv_content).startsWith("欢迎使用水印宝"));
        assertEquals(user.getString(R.string.user_policy), user.getTitle().toString());
        PolicyActivity privacy = Robolectric.buildActivity(PolicyActivity.class,
                new Intent(app(), PolicyActivity.class).putExtra("isUserPolicy", false)).setup().get();
        waitFor(() -> text(privacy, R.id.tv_content).startsWith("水印宝只保存"));

        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView list = questions.findViewById(R.id.rv_question);
        waitFor(() -> list.getAdapter() != null);
        // The backend serves two questions, and the list shows them.
        assertEquals(2, list.getAdapter().getItemCount());
        idle();
        assertTrue(texts(list), texts(list).contains("如何去除视频水印？"));

        // no backend: the error state
        System.setProperty("backend.url", "http://127.0.0.1:1");
        QuestionActivity offline = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        waitFor(() -> offline.getString(R.string.check_net).equals(text(offline, R.id.tv_state)));
    }
}
