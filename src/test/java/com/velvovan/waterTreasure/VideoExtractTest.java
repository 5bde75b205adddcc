/*
 * Drives the video-extract screen under Robolectric against a local backend. Each test types a
 * share text, taps extract, and then checks four things: the backend's per-path request counts,
 * the latest toast, the clipboard and which activity was started. Counts are always read before an
 * action and compared after it, so traffic from earlier steps does not matter. One test puts its
 * own HTTP server between the app and the backend by pointing the backend.url property at it,
 * which lets it drop, empty or hold the extraction reply. The presenter is read by reflection so
 * each test can wait for the forever-VIP state to load before extracting.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.sun.net.httpserver.HttpServer;
import com.velvovan.waterTreasure.mvp.presenter.VideoExtractPresenter;
import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoExtractActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoExtractExplainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Extracting a video from a share link: signed key, extraction, copy and save, the daily rules, and the how-to screen. */
public class VideoExtractTest extends AppTest {
    /**
     * Two links the backend knows. The copy checks in the first test show that LINK1 leads to
     * sample.mp4 and LINK2 to sample2.mp4.
     */
    private static final String LINK1 = "https://v.example.com/s/abc123";
    private static final String LINK2 = "https://v.example.com/s/def456";

    @Test
    public void eachKnownLinkIsExtractedShownCopiedAndSaved() {
        logIn("13800000071");
        backend.setVip("13800000071", "forever");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registered before the click, so the intent the click starts names VideoExtractActivity
        // and open can build that screen.
        route("/video/videoExtract", VideoExtractActivity.class);
        idle();
        main.findViewById(0x7f090360).performClick();
        VideoExtractActivity screen = (VideoExtractActivity) open(started());
        RecyclerView platforms = screen.findViewById(R.id.recyclerView);
        // Three platform items in the list show that the screen's first load has come back.
        waitFor(() -> platforms.getAdapter() != null && platforms.getAdapter().getItemCount() == 3);
        // Until the VIP state arrives, an extraction would be judged as one by a user without VIP,
        // with the one-a-day limit of the third test.
        waitFor(() -> presenter(screen).isForeverVip());

        // three ad-free extractions a day, then each goes through the insert ad (which the stand-in never fills)
        String tip = screen.getString(R.string.no_ad_count_tips), done = screen.getString(R.string.extra_video_success);
        // Each row holds a link, the path the copied link must end with, and the toast expected
        // after that extraction. The free count falls 2, 1, 0, and from the fourth extraction on
        // only the success text shows. LINK1 comes back, so a link already extracted still counts
        // against the day.
        String[][] links = {{LINK1, "/files/sample.mp4", String.format(tip, "2")}, {LINK2, "/files/sample2.mp4", String.format(tip, "1")},
                {LINK1, "/files/sample.mp4", String.format(tip, "0")}, {LINK1, "/files/sample.mp4", done}, {LINK2, "/files/sample2.mp4", done}};
        for (String[] link : links) {
            // The count is read first because the wait below needs it to rise by exactly one,
            // which marks this extraction as recorded.
            int adds = backend.count("/extract/add");
            extract(screen, "看看这个视频 " + link[0] + " 复制此链接");
            waitFor(() -> backend.count("/extract/add") == adds + 1);
            // Runs the main-thread work the reply posted, so the views and the toast are checked
            // in their final state.
            idle();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_save).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.jc_video).getVisibility());
            assertEquals(link[2], ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.btn_copyLink).performClick();
            idle();
            // The copied text is the first item of the primary clip. It points at the local
            // backend, whose port changes, so only the prefix and the file path are fixed.
            String copied = ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
            assertTrue(copied, copied.startsWith("http://127.0.0.1:") && copied.endsWith(link[1]));
        }

        // Save is tested once, after the last row (LINK2), so it must fetch sample2.mp4 from the
        // backend exactly once more.
        int files = backend.count("/files/sample2.mp4");
        screen.findViewById(R.id.btn_saveToLocal).performClick();
        waitFor(() -> screen.getString(R.string.save_video).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(files + 1, backend.count("/files/sample2.mp4"));
    }

    @Test
    public void emptyFieldNoLinkAndUnknownLinkExtractNothing() {
        logIn("13800000072");
        backend.setVip("13800000072", "forever");
        VideoExtractActivity screen = Robolectric.buildActivity(VideoExtractActivity.class).setup().get();
        waitFor(() -> presenter(screen).isForeverVip());
        // Counting key fetches shows that an empty field, or a text without a link, is turned away
        // before any signed request.
        int keys = backend.count("/encryption/getKeys");
        for (String text : new String[]{"", "没有链接的分享文字"}) {
            extract(screen, text);
            assertEquals(screen.getString(R.string.please_enter_video_link), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(keys, backend.count("/encryption/getKeys"));

        int tries = backend.count("/openapi/extract");
        int adds = backend.count("/extract/add");
        // An unknown link still fetches a key and reaches the extraction service; only the answer
        // fails.
        extract(screen, "https://v.example.com/s/unknown");
        waitFor(() -> backend.count("/openapi/extract") == tries + 1);
        // the failed answer frees the screen for the next link, which goes through
        extract(screen, LINK1);
        waitFor(() -> backend.count("/extract/add") == adds + 1);
        // Two key fetches and two extraction calls in all, one each for the unknown link and for
        // LINK1, so every attempt fetches its own key.
        assertEquals(keys + 2, backend.count("/encryption/getKeys"));
        assertEquals(tries + 2, backend.count("/openapi/extract"));
    }

    @Test
    public void loginDailyCountAndTheVipOffer() {
        // No login yet, so the first tap must lead to the login screen and make no request, as the
        // key count at the end of the test shows.
        VideoExtractActivity screen = Robolectric.buildActivity(VideoExtractActivity.class).setup().get();
        int keys = backend.count("/encryption/getKeys");
        extract(screen, LINK1);
        assertTrue(started().getComponent().getClassName().endsWith("OtherLoginActivity"));

        // a user without VIP: one extraction a day, after the insert ad (which the ad stand-in never fills)
        logIn("13800000073");
        int adds = backend.count("/extract/add");
        extract(screen, LINK1);
        waitFor(() -> backend.count("/extract/add") == adds + 1);
        idle();
        // With no VIP, the one daily extraction leaves 0 times.
        assertEquals(screen.getString(R.string.extraction_times, "0"), ShadowToast.getTextOfLatestToast());
        // A second link the same day gets the VIP prompt before any key is fetched, so only one
        // key fetch is added overall.
        extract(screen, LINK2);
        assertEquals(screen.getString(R.string.hurry_up_vip), ShadowToast.getTextOfLatestToast());
        assertEquals(keys + 1, backend.count("/encryption/getKeys"));

        // Points the pay path at Probe so the intent the offer starts can be checked.
        probe("/mine/pay");
        idle();
        // showDialog shows the VIP offer as a popup window. Its open button must start the pay
        // route with isSave set to true.
        presenter(screen).showDialog();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open).performClick();
        Intent pay = started();
        assertEquals(Probe.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isSave", false));
    }

    @Test
    public void aLostOrEmptyAnswerSaysTheExtractionFailedAndALeftScreenCrashesNothing() throws Exception {
        logIn("13800000074");
        backend.setVip("13800000074", "forever");
        // The extraction service answers nothing (the connection drops), no medias, or, once let go, a video;
        // the rest comes from the backend.
        String[] answer = {null};
        // held opens once the video request has reached the server, letGo lets the server answer
        // it, and answered opens after that answer is written. Together they let the test destroy
        // the screen while the request is still open.
        CountDownLatch held = new CountDownLatch(1), letGo = new CountDownLatch(1), answered = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        service.createContext("/", ex -> {
            boolean extract = ex.getRequestURI().getPath().equals("/openapi/extract");
            byte[] out;
            // A null answer closes the exchange without a response, so the app sees the connection
            // drop.
            if (extract && answer[0] == null) {
                ex.close();
                return;
            } else if (extract) {
                // Only the answer with medias is held; the answer without medias goes straight
                // back.
                if (answer[0].contains("medias")) {
                    held.countDown();
                    try {
                        letGo.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Wrapped because the handler may only throw IOException.
                        throw new IOException(e);
                    }
                }
                out = answer[0].getBytes(StandardCharsets.UTF_8);
            } else {
                // Every path except extraction is passed on to the real backend with the same
                // path, query and body, so login, keys and VIP state work as before. setDoOutput
                // makes HttpURLConnection send a POST.
                HttpURLConnection to = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + ex.getRequestURI()).openConnection();
                to.setDoOutput(true);
                to.getOutputStream().write(ex.getRequestBody().readAllBytes());
                out = to.getInputStream().readAllBytes();
            }
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
            // Counted down only after the extraction reply has been fully written and closed.
            if (extract) answered.countDown();
        });
        service.start();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions on any thread are collected instead of ending the run. A crash after
        // the screen is gone then fails the last assert, and the earlier handler is put back in
        // finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        // Set before the activity is built, so the app's requests go to this server.
        System.setProperty("backend.url", "http://127.0.0.1:" + service.getAddress().getPort());
        try {
            ActivityController<VideoExtractActivity> controller = Robolectric.buildActivity(VideoExtractActivity.class).setup();
            VideoExtractActivity screen = controller.get();
            waitFor(() -> presenter(screen).isForeverVip());
            for (String body : new String[]{null, "{\"text\":\"没有视频\"}"}) {
                answer[0] = body;
                // Cleared each round, so the previous round's failure toast cannot end this
                // round's wait.
                ShadowToast.reset();
                extract(screen, LINK1);
                waitFor(() -> screen.getString(R.string.video_extraction_failed).equals(ShadowToast.getTextOfLatestToast()));
            }
            answer[0] = "{\"text\":\"示例视频\",\"medias\":[{\"previewUrl\":\"/files/sample_cover.png\",\"resourceUrl\":\"/files/sample.mp4\"}]}";
            extract(screen, LINK1);
            // Waits until the server is holding the video reply, then tears the screen down while
            // the request is still open.
            waitFor(() -> held.getCount() == 0);
            controller.pause().stop().destroy();
            letGo.countDown();
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            // The sleep and idle give the reply handling, on worker and main threads, time to run
            // against the destroyed screen before crashes are checked.
            Thread.sleep(500);
            idle();
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
            service.stop(0);
        }
    }

    @Test
    public void howToShowsTheCourseVideoOrAnError() {
        VideoExtractActivity screen = Robolectric.buildActivity(VideoExtractActivity.class).setup().get();
        route("/videoExtract/explain", VideoExtractExplainActivity.class);
        idle();
        screen.findViewById(R.id.tv_right).performClick();
        // Read after the click but before open builds the how-to screen, so the added course
        // request must come from that screen's creation.
        int courses = backend.count("/WaterMark/getCourse");
        Activity explain = open(started());
        waitFor(() -> explain.findViewById(R.id.jc_video).getVisibility() == View.VISIBLE);
        assertEquals(courses + 1, backend.count("/WaterMark/getCourse"));

        // Nothing listens on this port, so the course request fails. The multi-state view must
        // then show its failure text while the video stays hidden.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        Activity failed = Robolectric.buildActivity(VideoExtractExplainActivity.class).setup().get();
        waitFor(() -> texts(failed.findViewById(R.id.multiStateView)).contains("加载失败"));
        assertEquals(View.GONE, failed.findViewById(R.id.jc_video).getVisibility());
    }

    /** Types a share text and taps extract. */
    private static void extract(VideoExtractActivity screen, String text) {
        // Idles first so that earlier posted work, such as a previous reply or toast, is done
        // before the text changes.
        idle();
        ((EditText) screen.findViewById(R.id.et_videoPath)).setText(text);
        screen.findViewById(R.id.btn_extract).performClick();
        // Runs the work the click posted, so toasts and started intents can be checked right after
        // the call.
        idle();
    }

    /**
     * Reads mPresenter, declared on BaseActivity, by reflection. A failed lookup becomes an
     * AssertionError, so the test fails without having to declare a checked exception.
     */
    private static VideoExtractPresenter presenter(VideoExtractActivity screen) {
        try {
            Field f = BaseActivity.class.getDeclaredField("mPresenter");
            f.setAccessible(true);
            return (VideoExtractPresenter) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Points an ARouter path at the app's screen, as its route table does. */
    private static void route(String path, Class<?> screen) {
        // The group is the first path segment. For /video/videoExtract, split gives "", "video"
        // and "videoExtract", so the group is video.
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, group, null, -1, Integer.MIN_VALUE)));
    }
}
