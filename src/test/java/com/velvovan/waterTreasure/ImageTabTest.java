/*
 * Covers the image tab of MainActivity. imageTab() builds the activity and clicks the image radio
 * button. Each test then points backend.url at the shared backend, at a dead port, or at a local
 * HttpServer that returns an empty list, and waits for the matching state of the multi-state view.
 * The last test checks that each tool first asks for a login and, once logged in with media
 * permissions granted, starts the picker with its own request code.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The image tab: watermark pages by type, its loading states, and each tool's login check and picker. */
public class ImageTabTest extends AppTest {

    static MainActivity imageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle after the click runs the work it queued before the caller inspects the tab.
        main.findViewById(R.id.rb_image).performClick();
        idle();
        return main;
    }

    @Test
    public void watermarksAreGroupedByTypeIntoPages() {
        MainActivity main = imageTab();
        ViewPager pages = main.findViewById(R.id.viewPager);
        // The adapter appears once the list has loaded off the main thread, so the test waits on
        // it rather than on a fixed delay.
        waitFor(() -> pages.getAdapter() != null);
        // Three pages mean the backend's watermarks fall into three types. The titles of the first
        // and third tabs come from those types.
        assertEquals(3, pages.getAdapter().getCount());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("二维码", tabs.getTabAt(0).getText());
        assertEquals("时间", tabs.getTabAt(2).getText());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndAgainLoadRetries() {
        // Port 1 on loopback normally refuses connections, so the load fails quickly and the error
        // view appears.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        MainActivity main = imageTab();
        waitFor(() -> main.findViewById(R.id.again_load).isShown());
        // Restored before the retry so the second request reaches the working backend.
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
        main.findViewById(R.id.again_load).performClick();
        ViewPager pages = main.findViewById(R.id.viewPager);
        waitFor(() -> pages.getAdapter() != null && pages.isShown());
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        // Port 0 lets the system choose a free port. The handler answers every path with an empty
        // waterList.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"waterList\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            System.setProperty("backend.url", "http://127.0.0.1:" + empty.getAddress().getPort());
            MainActivity main = imageTab();
            waitFor(() -> texts(main.findViewById(R.id.multiStateView)).contains("暂无数据"));
            // The pager must be hidden, not merely empty, while the empty state is shown.
            assertTrue(!main.findViewById(R.id.viewPager).isShown());
        } finally {
            // Stopped in finally so a failed wait does not leave the port bound. backend.url is
            // set again by the next test's startBackend.
            empty.stop(0);
        }
    }

    @Test
    public void eachToolChecksTheLoginThenOpensThePicker() {
        MainActivity main = imageTab();
        main.findViewById(R.id.tv_imgOutWater).performClick();
        // Without a login, the first tool click must show a toast and start OtherLoginActivity
        // instead of the picker.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(started().getComponent().getClassName().endsWith("OtherLoginActivity"));

        logIn("13800000003");
        // Both media permissions are granted so each tool can start the picker directly.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        int[][] tools = {{R.id.tv_imgOutWater, 201}, {R.id.tv_imgAddWater, 202}, {R.id.tv_imgBeautify, 203},
                {R.id.ll_card, 204}, {R.id.ll_puzzle, 205}};
        for (int[] tool : tools) {
            // Moving the clock one second before each click keeps every open past the picker's 600
            // ms guard, which would otherwise swallow the next click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            main.findViewById(tool[0]).performClick();
            // Each tool has its own request code, from 201 to 205. ImageToolsTest.pick feeds these
            // same codes back to MainActivity.
            assertEquals(tool[1], shadowOf(main).getNextStartedActivityForResult().requestCode);
        }
    }
}
