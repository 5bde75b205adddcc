/*
 * Runs each video editing screen on a real file made by the ffmpeg command line. The test taps the
 * screen's action, waits for the next screen to start, and measures the output with ffprobe or by
 * decoding a frame. Robolectric's MediaMetadataRetriever does not read these files, so each
 * video's duration, and for crop its size, is registered with ShadowMediaMetadataRetriever. Each
 * screen also gets a run with no video, which must toast video_none and start nothing. The edits
 * run off the main thread, so the test waits by polling for a started activity or for the EpEditor
 * threads to end.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import com.velvovan.waterTreasure.mvp.ui.activity.video.SaveVideoActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoAddWaterActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoAudioExtractActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoBeautifyActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoCupActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoCutSizeActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoSpeedChangeActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoUpendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Speed change, cut, reverse, crop and audio extract: each edit runs ffmpeg on a video the test made. */
public class VideoToolsTest extends AppTest {

    @Test
    public void speedChangeFollowsTheChosenSpeed() throws Exception {
        probe("/main/videoSave");
        float[][] cases = {{2, 4, 1}, {1, 0, 2}}; // seconds, speed position (2x, 0.5x), seconds out
        for (float[] c : cases) {
            String video = video("speed" + c[1], (int) c[0], "160x120", true);
            VideoSpeedChangeActivity screen = Robolectric.buildActivity(VideoSpeedChangeActivity.class, withVideo(video)).setup().get();
            RecyclerView speeds = screen.findViewById(R.id.recyclerView);
            idle();
            // Chooses the speed by clicking the holder at that adapter position; the idle before
            // it lets the list lay out its holders.
            speeds.findViewHolderForAdapterPosition((int) c[1]).itemView.performClick();
            idle();
            screen.findViewById(R.id.tv_right).performClick();
            Intent save = awaitStarted();
            // ffmpeg keeps the frame rate, so the last frames add up to 0.2 s.
            assertEquals(c[2], probe(save.getStringExtra("videoPath"), "format=duration"), 0.25);
            // The screen closes itself once it has handed the output on.
            assertTrue(screen.isFinishing());
        }
        // Built without an intent extra, so there is no videoPath to edit.
        VideoSpeedChangeActivity none = Robolectric.buildActivity(VideoSpeedChangeActivity.class).setup().get();
        none.findViewById(R.id.tv_right).performClick();
        assertEquals(app().getString(R.string.video_none), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void cutKeepsTheRangeThenSavesOrRemovesAWatermark() throws Exception {
        probe("/main/videoSave");
        // The watermark screen gets a probe of its own, to tell the two ways apart.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/video/outWater",
                RouteMeta.build(RouteType.ACTIVITY, OutWaterProbe.class, "/video/outWater", "video", null, -1, Integer.MIN_VALUE)));
        String video = video("cut", 4, "160x120", true);
        // 215: cut and save; 213: cut, then remove a watermark.
        Object[][] cases = {{true, 1000, 3000, 2.0}, {false, 500, 3600, 3.0}};
        // Each row holds isJustCup, the start and end bars in milliseconds, and the expected
        // seconds. 1000 to 3000 gives 2.0, and 500 to 3600 gives 3.1, which is within 0.15 of 3.0.
        for (Object[] c : cases) {
            VideoCupActivity screen = Robolectric.buildActivity(VideoCupActivity.class, withVideo(video).putExtra("isJustCup", (boolean) c[0])).setup().get();
            ((SeekBar) screen.findViewById(R.id.sb_start)).setProgress((int) c[1]);
            ((SeekBar) screen.findViewById(R.id.sb_end)).setProgress((int) c[2]);
            screen.findViewById(R.id.tv_right).performClick();
            Intent next = awaitStarted();
            // isJustCup picks the next route: true goes to the save route held by Probe, false to
            // /video/outWater.
            assertEquals(((boolean) c[0] ? Probe.class : OutWaterProbe.class).getName(), next.getComponent().getClassName());
            assertEquals((double) c[3], probe(next.getStringExtra("videoPath"), "format=duration"), 0.15);
        }
        // An empty range cuts nothing: the video goes on as it is.
        VideoCupActivity screen = Robolectric.buildActivity(VideoCupActivity.class, withVideo(video).putExtra("isJustCup", true)).setup().get();
        ((SeekBar) screen.findViewById(R.id.sb_start)).setProgress(2000);
        ((SeekBar) screen.findViewById(R.id.sb_end)).setProgress(2000);
        screen.findViewById(R.id.tv_right).performClick();
        // Equal start and end hand the original path on unchanged and start the next screen at
        // once, so started() can be read without waiting.
        assertEquals(video, started().getStringExtra("videoPath"));
        // The page left while its cut runs: the cut ends with nothing to close or open.
        ActivityController<VideoCupActivity> left = Robolectric.buildActivity(VideoCupActivity.class, withVideo(video).putExtra("isJustCup", true)).setup();
        ((SeekBar) left.get().findViewById(R.id.sb_start)).setProgress(1000);
        ((SeekBar) left.get().findViewById(R.id.sb_end)).setProgress(3000);
        left.get().findViewById(R.id.tv_right).performClick();
        // Destroyed right after the tap, while the cut still runs in the background.
        left.pause().stop().destroy();
        // Waits for the EpEditor thread to end instead of for a started screen, since none may
        // start.
        waitFor(VideoToolsTest::editorsDone);
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void playWithoutAKnownLengthKeepsTheBarAtTheStart() {
        // No video handed over, so no length to take a percentage of.
        for (Class<? extends Activity> type : Arrays.asList(VideoSpeedChangeActivity.class, VideoAudioExtractActivity.class,
                VideoAddWaterActivity.class, VideoBeautifyActivity.class, SaveVideoActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            screen.findViewById(R.id.iv_play).performClick();
            // Advances the main looper one second so any progress update that play posted has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(type.getName(), 0, ((SeekBar) screen.findViewById(R.id.seekBar)).getProgress());
        }
    }

    @Test
    public void reversePlaysTheVideoBackwards() throws Exception {
        probe("/main/videoSave");
        for (String colors : new String[]{"red,blue", "blue,red"}) {
            String[] c = colors.split(",");
            File out = new File(app().getCacheDir(), "upend-" + c[0] + ".mp4");
            // Makes a two-second video: one second of the first colour, then one of the second,
            // with a sine of the same length mapped as its audio.
            ffmpeg("-f", "lavfi", "-i", "color=c=" + c[0] + ":s=64x48:d=1", "-f", "lavfi", "-i", "color=c=" + c[1] + ":s=64x48:d=1",
                    "-f", "lavfi", "-i", "sine=duration=2", "-filter_complex", "[0][1]concat=n=2:v=1:a=0[v]", "-map", "[v]", "-map", "2:a",
                    "-pix_fmt", "yuv420p", out.getPath());
            VideoUpendActivity screen = Robolectric.buildActivity(VideoUpendActivity.class, withVideo(out.getPath())).setup().get();
            screen.findViewById(R.id.tv_right).performClick();
            String reversed = awaitStarted().getStringExtra("videoPath");
            int[] rgb = firstFrame(reversed);
            // The first frame now has the colour the video ended with.
            assertTrue(Arrays.toString(rgb), c[1].equals("blue") ? rgb[2] > 200 && rgb[0] < 50 : rgb[0] > 200 && rgb[2] < 50);
            assertEquals(2.0, probe(reversed, "format=duration"), 0.15);
        }
        VideoUpendActivity none = Robolectric.buildActivity(VideoUpendActivity.class).setup().get();
        none.findViewById(R.id.tv_right).performClick();
        assertEquals(app().getString(R.string.video_none), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropGivesTheChosenSize() throws Exception {
        probe("/main/videoSave");
        // Each row holds the source size, the ratio button and the expected width,height. 1:1 on
        // 160x120 keeps 120 by 120; 16:9 on 320x240 keeps the width and 320 * 9 / 16 = 180 rows;
        // free keeps the source size.
        Object[][] cases = {{"160x120", R.id.rb_1_1, "120,120"}, {"320x240", R.id.rb_16_9, "320,180"}, {"320x240", R.id.rb_free, "320,240"}};
        for (Object[] c : cases) {
            String video = video("crop" + c[2], 1, (String) c[0], false);
            String[] size = ((String) c[0]).split("x");
            // Registered so the screen can read the source width and height from
            // MediaMetadataRetriever.
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
            VideoCutSizeActivity screen = Robolectric.buildActivity(VideoCutSizeActivity.class, withVideo(video)).setup().get();
            screen.findViewById((int) c[1]).performClick();
            screen.findViewById(R.id.tv_right).performClick();
            String cropped = awaitStarted().getStringExtra("videoPath");
            assertEquals(c[2], probeText(cropped, "stream=width,height"));
        }
        VideoCutSizeActivity none = Robolectric.buildActivity(VideoCutSizeActivity.class).setup().get();
        none.findViewById(R.id.tv_right).performClick();
        assertEquals(app().getString(R.string.video_none), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void audioExtractMakesAnMp3OfTheSound() throws Exception {
        probe("/main/audioSave");
        for (int seconds : new int[]{1, 3}) {
            VideoAudioExtractActivity screen = Robolectric.buildActivity(VideoAudioExtractActivity.class, withVideo(video("audio" + seconds, seconds, "160x120", true))).setup().get();
            screen.findViewById(R.id.tv_extract).performClick();
            String audio = awaitStarted().getStringExtra("audioPath");
            assertTrue(audio.endsWith(".mp3"));
            assertEquals("mp3", probeText(audio, "stream=codec_name"));
            // The mp3 must keep the video's length, 1 or 3 seconds, within 0.15.
            assertEquals(seconds, probe(audio, "format=duration"), 0.15);
        }
        // A video without sound has nothing to extract.
        VideoAudioExtractActivity silent = Robolectric.buildActivity(VideoAudioExtractActivity.class, withVideo(video("silent", 1, "160x120", false))).setup().get();
        silent.findViewById(R.id.tv_extract).performClick();
        // Decoding fails, so the screen toasts and stays open, and nothing is started.
        waitFor(() -> app().getString(R.string.video_decoding_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(!silent.isFinishing());
    }

    /**
     * An empty activity that /video/outWater points at, so the class name in the started intent
     * shows which route was taken.
     */
    public static class OutWaterProbe extends Activity {
    }

    static Intent withVideo(String path) {
        return new Intent().putExtra("videoPath", path);
    }

    /** Whether every edit handed to ffmpeg has called back and ended. */
    static boolean editorsDone() {
        // Matches threads by the name EpEditor; while one is alive, an edit is still running or
        // calling back.
        return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "EpEditor".equals(t.getName()));
    }

    /** The next screen started, once the edit running in the background is done. */
    static Intent awaitStarted() {
        // peek leaves the intent in place, so started() can take it afterwards.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return started();
    }

    /** A test video made by ffmpeg, its length registered for MediaMetadataRetriever. */
    static String video(String name, int seconds, String size, boolean sound) throws Exception {
        File out = new File(app().getCacheDir(), name + ".mp4");
        // A testsrc pattern at 10 frames a second. With sound, a sine input is added and -shortest
        // ends the output with the shorter stream.
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=" + size + ":rate=10"));
        if (sound) {
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest"));
        }
        args.addAll(Arrays.asList("-pix_fmt", "yuv420p", out.getPath()));
        ffmpeg(args.toArray(new String[0]));
        // Registered in milliseconds, for example 3000 for 3 seconds, because the screens read the
        // length through the retriever and not from the file.
        ShadowMediaMetadataRetriever.addMetadata(out.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        return out.getPath();
    }

    static void ffmpeg(String... args) throws Exception {
        // -y overwrites a file of the same name from an earlier run, and -v error keeps the log to
        // errors. inheritIO shows them in the test output, and a non-zero exit fails the test.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        cmd.addAll(Arrays.asList(args));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    static double probe(String path, String entries) throws Exception {
        return Double.parseDouble(probeText(path, entries));
    }

    static String probeText(String path, String entries) throws Exception {
        // Stream entries select stream 0 only; format entries pass the select option an empty
        // value. csv=p=0 prints only the values, for example 320,180 for width,height.
        return new String(run("ffprobe", "-v", "error", "-select_streams", entries.startsWith("stream") ? "0" : "", "-show_entries", entries, "-of", "csv=p=0", path)).trim();
    }

    /** The mean red, green and blue of the first frame. */
    static int[] firstFrame(String path) throws Exception {
        // Decodes one frame as raw rgb24 on standard output: three bytes per pixel, in red, green,
        // blue order.
        byte[] rgb = run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        long[] sum = new long[3];
        for (int i = 0; i < rgb.length; i++) {
            // i % 3 picks the channel, and & 0xff reads each byte as 0 to 255 instead of a signed
            // value.
            sum[i % 3] += rgb[i] & 0xff;
        }
        // n is the pixel count; a 64x48 frame gives 3072.
        int n = rgb.length / 3;
        return new int[]{(int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n)};
    }

    static byte[] run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            // Output is read to the end before waitFor, so a large frame does not stall on a full
            // pipe. A non-zero exit fails the test.
            in.transferTo(out);
        }
        assertEquals(0, process.waitFor());
        return out.toByteArray();
    }
}
