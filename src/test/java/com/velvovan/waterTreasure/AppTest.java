/*
 * Base for every Robolectric test here. Before each test it makes sure one shared BackendServer is
 * running on a free port and writes its address into the backend.url system property. After each
 * test it drains the main looper and resets static library state, so one test does not leak into
 * the next. The helpers open screens from intents, take started intents off the application's
 * queue, fake a login through SharedPreferences, pump the looper until asynchronous work lands,
 * and flatten a view tree into its texts for assertions.
 */
package com.velvovan.waterTreasure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * Runs the app in Robolectric against the backend stand-in, which one setting (backend.url) points
 * every request at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server serves every test in the JVM run. The first test creates it lazily and
     * it is never stopped here.
     */
    protected static BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // Written before every test, because some tests point backend.url at a dead port and
        // restore it only if they get that far.
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
    }

    /** ButterKnife lets the next click through only once the main looper has run. */
    @After
    public void runPendingTasks() throws Exception {
        idle();
        // ARouter keeps this test's Application in static state: destroy it (debug mode only) so that
        // the next test's start inits it anew, out of debug mode again.
        ARouter.openDebug();
        // destroy() runs only in debug mode, which is why openDebug() comes right before it.
        ARouter.getInstance().destroy();
        // Puts the static flag back to false, so the next test does not start with debug mode left
        // on.
        reset("com.alibaba.android.arouter.launcher._ARouter", "debuggable", false);
        // PictureSelector ignores an open within 600 ms of the last one, by a clock that starts anew each test.
        reset("com.luck.picture.lib.utils.DoubleUtils", "lastClickTime", 0L);
    }

    /**
     * Writes a private static field through reflection; the null target works only because the
     * field is static. A renamed class or field throws, so the test fails loudly.
     */
    private static void reset(String type, String field, Object value) throws Exception {
        Field f = Class.forName(type).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Opens the screen an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) {
        try {
            // Needs an explicit intent: an intent without a component makes getComponent() return
            // null here. ClassNotFoundException is turned into an AssertionError so callers need
            // not declare it.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Points an ARouter path at Probe, so a test sees that a navigation happened and what it carried. */
    protected static void probe(String path) {
        // For "/mine/pay", split gives "", "mine" and "pay", so index 1 is the group. A path such
        // as "mine", with no slash, has no index 1 and throws.
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Probe.class, path, group, null, -1, Integer.MIN_VALUE)));
    }

    /**
     * An empty activity: a route aimed at it records the navigation intent without running any
     * real screen.
     */
    public static class Probe extends Activity {
    }

    /** The screen the app started last, from anywhere; the ones before it are dropped. */
    protected static Intent started() {
        // Read from the application's shadow, so it sees starts made from any activity. It throws
        // instead of returning null so callers can chain getComponent().
        Intent last = shadowOf(app()).getNextStartedActivity();
        if (last == null) {
            throw new AssertionError("no screen was started");
        }
        // After clearing, the next call sees only starts made after this point.
        shadowOf(app()).clearNextStartedActivities();
        return last;
    }

    /** Stores an account as a login does. */
    protected static void logIn(String phone) {
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the app sees the login on its
        // very next check.
        app().getSharedPreferences("isLogin", 0).edit().putBoolean("isLogin", true).commit();
        app().getSharedPreferences("username", 0).edit().putString("username", phone).commit();
    }

    protected static void idle() {
        // Runs every task already queued on the main looper and returns; it does not wait for
        // background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: requests answer on RxJava's io threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // A hard limit of 15 seconds. Each round idles the looper so that callbacks posted from io
        // threads run, then sleeps 20 ms to give those threads time.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a screen shows, in layout order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE contributes nothing, and neither do its children, so the
        // result follows what is actually shown. For example, a layout holding the labels "a" and
        // "b" gives "[a] [b] ".
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // TextViews with empty text are skipped. Buttons and EditTexts are TextViews, so their
        // texts are included too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
