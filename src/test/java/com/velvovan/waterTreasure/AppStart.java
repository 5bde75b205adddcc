/*
 * Drives a cold start from end to end. It builds SplashActivity through setup and accepts the
 * first-open AlertDialog with its positive button. It then opens whatever screen Splash started
 * next, and waits for that screen's two backend requests and its drawn text before printing. Each
 * print names the screen class and lists its visible texts, so the output traces the path a user
 * sees.
 */
package com.velvovan.waterTreasure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.velvovan.waterTreasure.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): launches SplashActivity as the launcher would, agrees to the first-open
 * notice, and prints each screen it reaches with the texts it shows.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + shadowOf(notice).getTitle() + " / " + notice.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The click only queues work. idle() runs the main looper so that the next start has been
        // recorded before the shadow is asked for it.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        screen = open(next);
        Activity main = screen;
        // Both requests must have reached the backend and the tab text must be drawn. Checking
        // only the request counts could print before the responses are bound to views.
        waitFor(() -> backend.count("/WonderFulPrint/getBanner") > 0 && backend.count("/DynamicStickers/GetRecommendSticker") > 0);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("动态"));
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("  " + texts(screen.getWindow().getDecorView()));
    }
}
