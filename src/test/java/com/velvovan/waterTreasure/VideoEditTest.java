/*
 * Runs the video edit screens end to end under Robolectric with native graphics, on clips and
 * images the test generates. Each generated file is registered with ShadowMediaMetadataRetriever
 * so the screens see its length and size. An edit starts from tv_right, and its output path comes
 * from the next started activity or from the finished screen's result intent. Output is judged
 * with ffmpeg, which must be runnable on the host: rgb gives mean colours, changed and redder
 * compare frames, and maxVolume gives peak loudness. Checks compare regions or times against each
 * other with margins, never exact pixels.
 */
package com.velvovan.waterTreasure;

import static com.velvovan.waterTreasure.VideoToolsTest.awaitStarted;
import static com.velvovan.waterTreasure.VideoToolsTest.ffmpeg;
import static com.velvovan.waterTreasure.VideoToolsTest.probeText;
import static com.velvovan.waterTreasure.VideoToolsTest.run;
import static com.velvovan.waterTreasure.VideoToolsTest.withVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.FileUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.model.entity.VideoEditBean;
import com.velvovan.waterTreasure.mvp.presenter.VideoBeautifyPresenter;
import com.velvovan.waterTreasure.mvp.ui.activity.video.AddRecordActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.BgmActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.DynamicStickerDetailActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.DynamicStickerLibActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoAddWaterActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoBeautifyActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoOutWaterActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoSubtitleActivity;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterView;
import com.velvovan.waterTreasure.mvp.ui.widget.WaterViewLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Add or remove a watermark, stickers, music, recording and subtitles: each edit runs ffmpeg on a video the test made. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditTest extends AppTest {

    @Test
    public void addWaterBurnsTheImageWhereItIsPlaced() throws Exception {
        probe("/main/videoSave");
        // A two-second 320x240 clip with sound.
        String video = video("addWater", 2, 320, 240);
        String red = image("red.png", Color.RED);
        // Moved to the left or to the right of the preview: the red lands on that side of the video.
        for (float dx : new float[]{-100, 100}) {
            VideoAddWaterActivity screen = Robolectric.buildActivity(VideoAddWaterActivity.class, withVideo(video).putExtra("waterPath", red)).setup().get();
            // 100 ms of idle lets the layout place its water view before the test moves it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            WaterView water = ((WaterViewLayout) screen.findViewById(R.id.sticker_layout)).getWaterViewList().get(0);
            water.setTranslationX(dx);
            screen.findViewById(R.id.tv_right).performClick();
            String out = awaitStarted().getStringExtra("videoPath");
            // crop=iw/2:ih:0:0 is the left half of the frame and crop=iw/2:ih:iw/2:0 the right
            // half.
            int left = redder(video, out, "crop=iw/2:ih:0:0"), right = redder(video, out, "crop=iw/2:ih:iw/2:0");
            assertTrue(left + " " + right, dx < 0 ? left > right + 10 : right > left + 10);
            // Burning in the mark keeps the 2 s length, within 0.2 s.
            assertEquals(2.0, Double.parseDouble(probeText(out, "format=duration")), 0.2);
        }
        // A watermark from the list screen (result 101), or one saved before, replaces the placed one.
        probe("/mine/waterList");
        VideoAddWaterActivity screen = Robolectric.buildActivity(VideoAddWaterActivity.class, withVideo(video)).setup().get();
        WaterViewLayout layout = screen.findViewById(R.id.sticker_layout);
        screen.findViewById(R.id.rb_waterLib).performClick();
        // Result code 101 carries a watermark path that replaces the image of the first placed
        // view.
        shadowOf(screen).receiveResult(started(), 101, new Intent().putExtra("waterPath", red));
        assertEquals(red, layout.getWaterViewList().get(0).getImgPath());
        // A PNG copied into the cache path the app gives for 105 shows up in the new screen's
        // rv_water list.
        String saved = GeneralUtils.getCacheFilePath(app(), 105) + "saved.png";
        FileUtils.copyFile(image("blue.png", Color.BLUE), saved);
        screen = Robolectric.buildActivity(VideoAddWaterActivity.class, withVideo(video).putExtra("waterPath", red)).setup().get();
        RecyclerView savedList = screen.findViewById(R.id.rv_water);
        assertEquals(1, savedList.getAdapter().getItemCount());
        item(savedList, 0).performClick();
        WaterViewLayout layout2 = screen.findViewById(R.id.sticker_layout);
        // Tapping the listed item swaps out the red mark from the intent instead of adding a
        // second view.
        assertEquals(1, layout2.getWaterViewList().size());
        assertEquals(saved, layout2.getWaterViewList().get(0).getImgPath());
        // Nothing placed: the video goes on to the save screen as it is.
        VideoAddWaterActivity none = Robolectric.buildActivity(VideoAddWaterActivity.class, withVideo(video)).setup().get();
        none.findViewById(R.id.tv_right).performClick();
        // With nothing placed, the source path itself is passed on.
        assertEquals(video, started().getStringExtra("videoPath"));
    }

    @Test
    public void stickersFromTheBackendAndDynamicStickersForAPartOfTheVideo() throws Exception {
        probe("/main/videoSave");
        // The preference names one added class of dynamic stickers, which the type list shows as
        // its single entry.
        new BaseSharedPreference(app(), "dynamicSticker").saveString("dynamicSticker", "可爱");
        String video = video("sticker", 4, 320, 240);
        VideoAddWaterActivity screen = Robolectric.buildActivity(VideoAddWaterActivity.class, withVideo(video)).setup().get();
        screen.findViewById(R.id.rb_stick).performClick();
        RecyclerView stickers = screen.findViewById(R.id.rv_sticker);
        RecyclerView types = screen.findViewById(R.id.rv_stickerType);
        // The backend's static sticker list has three entries and the type list has one; waitFor
        // polls until both adapters are filled.
        waitFor(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 3
                && types.getAdapter() != null && types.getAdapter().getItemCount() == 1);
        idle();
        // A static sticker is downloaded and placed like a watermark.
        item(stickers, 0).performClick();
        WaterViewLayout layout = screen.findViewById(R.id.sticker_layout);
        waitFor(() -> layout.getWaterViewList().size() == 1);
        // A downloaded static sticker is stored under the cache path for 102.
        assertTrue(layout.getWaterViewList().get(0).getImgPath().startsWith(GeneralUtils.getCacheFilePath(app(), 102)));
        // The class the user added lists its dynamic stickers; the first or last 3 s show it.
        for (int show : new int[]{R.id.rb_start, R.id.rb_end}) {
            screen = Robolectric.buildActivity(VideoAddWaterActivity.class, withVideo(video)).setup().get();
            RecyclerView types2 = screen.findViewById(R.id.rv_stickerType), stickers2 = screen.findViewById(R.id.rv_sticker);
            waitFor(() -> types2.getAdapter() != null && types2.getAdapter().getItemCount() == 1 && stickers2.getAdapter() != null);
            screen.findViewById(R.id.rb_stick).performClick();
            idle();
            item(types2, 0).performClick();
            idle();
            // Tapping the class lists its two dynamic stickers.
            assertEquals(2, stickers2.getAdapter().getItemCount());
            // The first tap previews the sticker as a gif; a second tap on the same item opens the
            // edit panel, where the start or end window is chosen.
            item(stickers2, 0).performClick();
            View gif = screen.findViewById(R.id.iv_gif);
            waitFor(() -> gif.getVisibility() == View.VISIBLE);
            item(stickers2, 0).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_stickerEdit).getVisibility());
            screen.findViewById(show).performClick();
            // iv_stickerComp confirms the window before tv_right renders.
            screen.findViewById(R.id.iv_stickerComp).performClick();
            idle();
            screen.findViewById(R.id.tv_right).performClick();
            String out = awaitStarted().getStringExtra("videoPath");
            // On the 4 s clip the first 3 s cover 0.5 s but not 3.5 s, and the last 3 s cover 3.5
            // s but not 0.5 s. So the frame inside the window must differ from the source by more
            // than 20 beyond the other one.
            int early = changed(video, out, 0.5), late = changed(video, out, 3.5);
            assertTrue(early + " " + late, show == R.id.rb_start ? early > late + 20 : late > early + 20);
            assertEquals(4.0, Double.parseDouble(probeText(out, "format=duration")), 0.2);
        }
    }

    @Test
    public void outWaterFramesTheVideoOrBlursTheBoxedMark() throws Exception {
        probe("/main/videoSave");
        String video = video("outWater", 2, 320, 240);
        // A rectangle frame in the default white, or a circle frame in black.
        Object[][] cases = {{0, -1, 255}, {2, 1, 0}};
        for (Object[] c : cases) {
            VideoOutWaterActivity screen = Robolectric.buildActivity(VideoOutWaterActivity.class, withVideo(video)).setup().get();
            RecyclerView boxes = screen.findViewById(R.id.recyclerView);
            idle();
            boxes.findViewHolderForAdapterPosition((int) c[0]).itemView.performClick();
            View box = screen.findViewById(R.id.iv_box);
            waitFor(() -> box.getVisibility() == View.VISIBLE);
            // A second tap on the chosen box opens the colour picker.
            if ((int) c[1] >= 0) {
                boxes.findViewHolderForAdapterPosition((int) c[0]).itemView.performClick();
                assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_boxColor).getVisibility());
                RecyclerView colors = screen.findViewById(R.id.rv_boxColor);
                idle();
                colors.findViewHolderForAdapterPosition((int) c[1]).itemView.performClick();
                idle();
                screen.findViewById(R.id.iv_choice).performClick();
                // The box is redrawn in the new colour behind a loading popup.
                PopupWindow redraw = shadowOf(app()).getLatestPopupWindow();
                // The redraw is over once the loading popup hides.
                waitFor(() -> !redraw.isShowing());
            }
            screen.findViewById(R.id.tv_right).performClick();
            String out = awaitStarted().getStringExtra("videoPath");
            // The frame covers the top-left 8x8 pixels in its colour, each channel within 30.
            int[] corner = rgb(out, 0.5, "crop=8:8:0:0");
            for (int v : corner) {
                assertEquals(Arrays.toString(corner), (int) c[2], v, 30);
            }
            // The centre 40x40 stays as in the source within 8, so the frame covers only the
            // edges.
            assertEquals(0, changed(video, out, 0.5, "crop=40:40:140:100"), 8);
        }
        // The clear box over a red mark in the middle: ffmpeg's delogo fills it from the blue around it.
        File marked = new File(app().getCacheDir(), "marked.mp4");
        // A blue clip with a red 40x40 square filled at 140,100, which centres it on 160,120 in
        // the 320x240 frame.
        ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=320x240:d=2", "-f", "lavfi", "-i", "sine=duration=2", "-shortest",
                "-vf", "drawbox=x=140:y=100:w=40:h=40:color=red:t=fill", "-pix_fmt", "yuv420p", marked.getPath());
        register(marked.getPath(), 2, 320, 240);
        VideoOutWaterActivity screen = Robolectric.buildActivity(VideoOutWaterActivity.class, withVideo(marked.getPath())).setup().get();
        screen.findViewById(R.id.rb_boxClear).performClick();
        // rb_boxClear places a single clear box on view_outWater.
        assertEquals(1, ((WaterViewLayout) screen.findViewById(R.id.view_outWater)).getWaterViewList().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        screen.findViewById(R.id.tv_right).performClick();
        String out = awaitStarted().getStringExtra("videoPath");
        int[] before = rgb(marked.getPath(), 0.5, "crop=40:40:140:100"), after = rgb(out, 0.5, "crop=40:40:140:100");
        // Before, the square's red is above 200; after delogo, red is below 100 and blue above
        // 150.
        assertTrue(Arrays.toString(before) + " " + Arrays.toString(after), before[0] > 200 && after[0] < 100 && after[2] > 150);
        // Nothing chosen: the video goes on as it is.
        screen = Robolectric.buildActivity(VideoOutWaterActivity.class, withVideo(video)).setup().get();
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals(video, started().getStringExtra("videoPath"));
    }

    @Test
    public void outWaterTakesTheMarkFromWhereItIsShown() throws Exception {
        probe("/main/videoSave");
        // {width, height, clear box (else an image), x and y moved from the centre, a crop that shows red
        // only where the preview showed it}: right of a portrait video, low on a landscape one
        Object[][] cases = {{256, 320, false, 98, 0, "crop=4:4:226:157"}, {320, 240, false, 0, 89, "crop=4:4:158:208"},
                {256, 320, true, 99, 0, "crop=4:4:227:157"}, {320, 240, true, 0, 88, "crop=4:4:158:207"}};
        for (Object[] c : cases) {
            int w = (int) c[0], h = (int) c[1];
            boolean clear = (boolean) c[2];
            File base = new File(app().getCacheDir(), "place" + w + clear + ".mp4");
            // "crop=4:4:226:157" splits into crop=4, 4, 226 and 157, so indexes 2 and 3 give the x
            // and y where the red dot is drawn and where the crop later reads.
            String[] xy = ((String) c[5]).split(":");
            // Only the clear-box cases get a red dot in the source, for the box to remove; the
            // image cases start all blue.
            String mark = clear ? ",drawbox=x=" + xy[2] + ":y=" + xy[3] + ":w=4:h=4:color=red:t=fill" : "";
            // null passes frames through, so the filter chain stays valid when no drawbox is
            // appended.
            ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=" + w + "x" + h + ":d=1", "-f", "lavfi", "-i", "sine=duration=1", "-shortest",
                    "-vf", "null" + mark, "-pix_fmt", "yuv420p", base.getPath());
            register(base.getPath(), 1, w, h);
            // The image cases place a 10 px red image; the clear cases place the clear box, scaled
            // in x by 0.125 below.
            WaterView water = outWaterOn(base.getPath(), clear ? null : image("place.jpg", Color.RED, 10));
            water.setTranslationX((int) c[3]);
            water.setTranslationY((int) c[4]);
            water.setScaleX(clear ? 0.125f : 1f);
            water.getRootView().findViewById(R.id.tv_right).performClick();
            int[] at = rgb(awaitStarted().getStringExtra("videoPath"), 0.5, (String) c[5]);
            // A clear box must have removed the red (red below 100); a placed image must read red
            // above 200 and blue below 100 at the crop.
            assertTrue(Arrays.toString(c) + Arrays.toString(at), clear ? at[0] < 100 : at[0] > 200 && at[2] < 100);
        }
        // A turned mark is drawn turned: the corners of the box around it keep the video.
        File base = new File(app().getCacheDir(), "turned.mp4");
        ffmpeg("-f", "lavfi", "-i", "color=c=blue:s=320x240:d=1", "-f", "lavfi", "-i", "sine=duration=1", "-shortest", "-pix_fmt", "yuv420p", base.getPath());
        register(base.getPath(), 1, 320, 240);
        WaterView turned = outWaterOn(base.getPath(), image("turned.jpg", Color.RED, 60));
        // Rotated 45 degrees, the square leaves the crop at 119,80, near a corner of its bounding
        // box, blue, while the crop at 156,116, centred on 160,120, reads red.
        turned.setRotation(45);
        turned.getRootView().findViewById(R.id.tv_right).performClick();
        String out = awaitStarted().getStringExtra("videoPath");
        int[] corner = rgb(out, 0.5, "crop=8:8:119:80"), middle = rgb(out, 0.5, "crop=8:8:156:116");
        assertTrue(Arrays.toString(corner) + Arrays.toString(middle), corner[2] > 200 && middle[0] > 200);
    }

    /** The remove-watermark screen on a video, with a picked image or, without one, the clear box placed. */
    static WaterView outWaterOn(String video, String picked) {
        VideoOutWaterActivity screen = Robolectric.buildActivity(VideoOutWaterActivity.class, withVideo(video)).setup().get();
        // The clear box lives in view_outWater and a picked image in view_addImg, so the layout to
        // read from depends on the case.
        WaterViewLayout layout = screen.findViewById(picked == null ? R.id.view_outWater : R.id.view_addImg);
        if (picked == null) {
            screen.findViewById(R.id.rb_boxClear).performClick();
        } else {
            // Request code 16 hands the picked image over as an activity result; the image is
            // placed asynchronously, hence the waitFor.
            screen.onActivityResult(16, Activity.RESULT_OK, AddWaterTest.picked(picked));
            waitFor(() -> layout.getWaterViewList().size() == 1);
        }
        // 100 ms of idle lets the placed view lay out before the caller moves or turns it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return layout.getWaterViewList().get(0);
    }

    @Test
    public void beautifyKeepsAPickedImageAndClosesItsPopup() throws Exception {
        VideoBeautifyActivity screen = Robolectric.buildActivity(VideoBeautifyActivity.class, withVideo(video("picks", 1, 160, 120))).setup().get();
        File none = new File(app().getCacheDir(), "none.jpg");
        // Text bytes under a .jpg name, so decoding the image fails.
        Files.write(none.toPath(), "no image".getBytes());
        // an image, then a file that is none: the popup closes either way
        for (String picked : new String[]{image("kept.jpg", Color.GREEN), none.getPath()}) {
            // Request code 18 delivers the pick. A decodable image is copied into the cache path
            // for 105 under its own name, a file that is no image is not copied, and the loading
            // popup hides in both cases.
            screen.onActivityResult(18, Activity.RESULT_OK, AddWaterTest.picked(picked));
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            waitFor(() -> !popup.isShowing());
        }
        assertTrue(new File(GeneralUtils.getCacheFilePath(app(), 105) + "kept.jpg").exists());
        assertTrue(!new File(GeneralUtils.getCacheFilePath(app(), 105) + "none.jpg").exists());
    }

    @Test
    public void beautifyMixesTheChosenMusicAtItsVolume() throws Exception {
        probe("/main/videoSave");
        probe("/main/videoBgm");
        File source = new File(app().getCacheDir(), "beautify.mp4");
        // A 2 s test pattern whose own sound is a 1000 Hz tone, which the band-pass measurement
        // later isolates from the music.
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-f", "lavfi", "-i", "sine=frequency=1000:duration=2",
                "-shortest", "-pix_fmt", "yuv420p", source.getPath());
        register(source.getPath(), 2, 160, 120);
        // The music list: a type narrows it, a piece is downloaded and handed back.
        BgmActivity bgm = Robolectric.buildActivity(BgmActivity.class).setup().get();
        RecyclerView types = bgm.findViewById(R.id.rv_type), music = bgm.findViewById(R.id.recyclerView);
        // Two pieces of music and two types; choosing type 1 narrows the list to one piece.
        waitFor(() -> music.getAdapter() != null && music.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(2, types.getAdapter().getItemCount());
        item(types, 1).performClick();
        idle();
        assertEquals(1, music.getAdapter().getItemCount());
        item(music, 0).performClick();
        // Picking a piece downloads it, then finishes BgmActivity with result 10 and the piece's
        // name and path.
        waitFor(bgm::isFinishing);
        Intent chosen = shadowOf(bgm).getResultIntent();
        assertEquals(10, shadowOf(bgm).getResultCode());
        assertEquals("安静", chosen.getStringExtra("bgmName"));
        assertTrue(new File(chosen.getStringExtra("bgmPath")).length() > 0);
        // The shadow MediaPlayer needs media info for the path: 2000 ms long, prepared with no
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chosen.getStringExtra("bgmPath")), new ShadowMediaPlayer.MediaInfo(2000, 0));

        // the sliders {music, video}; the video's own sound is its 1000 Hz tone
        int[][] sliders = {{0, 100}, {100, 100}, {100, 50}, {100, 0}};
        double[] loudness = new double[4], tone = new double[4];
        for (int i = 0; i < 4; i++) {
            VideoBeautifyActivity screen = Robolectric.buildActivity(VideoBeautifyActivity.class, withVideo(source.getPath())).setup().get();
            screen.findViewById(R.id.ll_choiceMusic).performClick();
            shadowOf(screen).receiveResult(started(), 10, chosen);
            assertEquals("安静", ((TextView) screen.findViewById(R.id.tv_musicName)).getText().toString());
            ((SeekBar) screen.findViewById(R.id.sb_musicVolume)).setProgress(sliders[i][0]);
            ((SeekBar) screen.findViewById(R.id.sb_videoVolume)).setProgress(sliders[i][1]);
            idle();
            screen.findViewById(R.id.tv_right).performClick();
            String out = awaitStarted().getStringExtra("videoPath");
            // anull measures the whole mix, while a 20 Hz-wide band-pass at 1000 Hz measures only
            // the video's tone.
            loudness[i] = maxVolume(out, "anull");
            tone[i] = maxVolume(out, "bandpass=f=1000:w=20");
            assertEquals(2.0, Double.parseDouble(probeText(out, "format=duration")), 0.2);
        }
        // Music at 100 raises the peak by over 3 dB. Halving the video slider lowers the tone by
        // about 6 dB (20·log10 0.5 ≈ -6.02), within 1.5. A video slider of 0 drops the tone by
        // more than 20 dB.
        assertTrue(Arrays.toString(loudness), loudness[1] > loudness[0] + 3);
        assertEquals(Arrays.toString(tone), tone[1] - 6, tone[2], 1.5);
        assertTrue(Arrays.toString(tone), tone[3] < tone[1] - 20);
        // A second track releases the first one's player, and leaving the screen the second's.
        ActivityController<VideoBeautifyActivity> twice = Robolectric.buildActivity(VideoBeautifyActivity.class, withVideo(source.getPath())).setup();
        MediaPlayer[] players = new MediaPlayer[2];
        for (int i = 0; i < 2; i++) {
            idle();
            twice.get().findViewById(R.id.ll_choiceMusic).performClick();
            shadowOf(twice.get()).receiveResult(started(), 10, chosen);
            // Reflection reads the presenter's current player: mPresenter is declared on
            // BaseActivity and mMediaPlayer on VideoBeautifyPresenter.
            players[i] = (MediaPlayer) field(field(twice.get(), BaseActivity.class, "mPresenter"), VideoBeautifyPresenter.class, "mMediaPlayer");
        }
        // Choosing a second track has moved the first player to END; destroying the activity does
        // the same to the second.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).getState());
        twice.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[1]).getState());
        // Music ffmpeg cannot read: the mix fails, says so, and its thread ends.
        File noMusic = new File(app().getCacheDir(), "noMusic.mp3");
        // Text bytes that ffmpeg cannot decode as audio, with media info added so the player still
        // accepts the path.
        Files.write(noMusic.toPath(), "no sound".getBytes());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(noMusic.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        VideoBeautifyActivity failing = Robolectric.buildActivity(VideoBeautifyActivity.class, withVideo(source.getPath())).setup().get();
        failing.findViewById(R.id.ll_choiceMusic).performClick();
        shadowOf(failing).receiveResult(started(), 10, new Intent().putExtra("bgmPath", noMusic.getPath()).putExtra("bgmName", "无"));
        idle();
        failing.findViewById(R.id.tv_right).performClick();
        // The failed mix shows video_decoding_failed, and the test then waits for
        // VideoToolsTest.editorsDone before going on.
        waitFor(() -> app().getString(R.string.video_decoding_failed).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(VideoToolsTest::editorsDone);
        // "No music" keeps the video as it is.
        VideoBeautifyActivity screen = Robolectric.buildActivity(VideoBeautifyActivity.class, withVideo(source.getPath())).setup().get();
        screen.findViewById(R.id.ll_choiceMusic).performClick();
        Intent toBgm = started();
        // A real BgmActivity supplies the no-music result, which is passed back under the same
        // request intent.
        BgmActivity none = Robolectric.buildActivity(BgmActivity.class).setup().get();
        none.findViewById(R.id.tv_noMusic).performClick();
        shadowOf(screen).receiveResult(toBgm, 10, shadowOf(none).getResultIntent());
        assertEquals(app().getString(R.string.hint_no), ((TextView) screen.findViewById(R.id.tv_musicName)).getText().toString());
        idle();
        screen.findViewById(R.id.tv_right).performClick();
        // With no music the source path is passed on unchanged.
        assertEquals(source.getPath(), started().getStringExtra("videoPath"));
    }

    @Test
    public void recordingLastsAtMostTheVideoAndIsMixedIn() throws Exception {
        // Granting RECORD_AUDIO lets tv_record start recording.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // 1 s and 2 s clips show that the recording is cut to the video's length.
        for (int seconds : new int[]{1, 2}) {
            String video = video("record" + seconds, seconds, 160, 120);
            AddRecordActivity screen = Robolectric.buildActivity(AddRecordActivity.class, withVideo(video)).setup().get();
            // Nothing recorded yet: nothing to mix.
            screen.findViewById(R.id.tv_right).performClick();
            assertEquals(app().getString(R.string.please_record_first), ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.tv_record).performClick();
            TextView wave = screen.findViewById(R.id.tv_wave);
            waitFor(() -> wave.getText().length() > 0);
            // The shown length is the video's, "00:0" plus the seconds, which holds only for
            // single-digit lengths.
            assertEquals(app().getString(R.string.recorded_length, "00:0" + seconds), wave.getText().toString());
            screen.findViewById(R.id.tv_right).performClick();
            waitFor(screen::isFinishing);
            // Result code 12 returns the mixed file; its duration matches the video's within 0.2 s
            // and its audio is AAC.
            assertEquals(12, shadowOf(screen).getResultCode());
            String out = shadowOf(screen).getResultIntent().getStringExtra("videoPath");
            assertEquals(seconds, Double.parseDouble(probeText(out, "format=duration")), 0.2);
            assertEquals("aac", audioCodec(out));
        }
    }

    @Test
    public void subtitleIsBurntInForTheChosenRange() throws Exception {
        String video = video("subtitle", 2, 320, 240);
        // The beautify screen opens the subtitle screen with the chosen style (a second tap on it)
        // and the recording screen, and plays what they hand back (result 12).
        probe("/video/subtitle");
        probe("/main/record");
        VideoBeautifyActivity beautify = Robolectric.buildActivity(VideoBeautifyActivity.class, withVideo(video)).setup().get();
        beautify.findViewById(R.id.rb_subtitle).performClick();
        RecyclerView styles = beautify.findViewById(R.id.rv_subtitle);
        // The first tap selects style 2, and the second tap opens the subtitle screen with that
        // style's VideoEditBean and the current video path.
        item(styles, 2).performClick();
        item(styles, 2).performClick();
        Intent toSubtitle = started();
        VideoEditBean style = toSubtitle.getParcelableExtra("videoEditBean");
        assertEquals("#e4c729", style.getBgColorId());
        assertEquals(video, toSubtitle.getStringExtra("videoPath"));
        idle();
        beautify.findViewById(R.id.rb_record).performClick();
        Intent toRecord = started();
        assertEquals(video, toRecord.getStringExtra("videoPath"));
        // Registering 5000 ms for the recording's path lets tv_endTime read 00:05 once the result
        // replaces the video; the next subtitle open then passes the new path.
        ShadowMediaMetadataRetriever.addMetadata("/made/by/record.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        shadowOf(beautify).receiveResult(toRecord, 12, new Intent().putExtra("videoPath", "/made/by/record.mp4"));
        idle();
        assertEquals("00:05", ((TextView) beautify.findViewById(R.id.tv_endTime)).getText().toString());
        beautify.findViewById(R.id.rb_subtitle).performClick();
        item(styles, 2).performClick();
        assertEquals("/made/by/record.mp4", started().getStringExtra("videoPath"));
        // Each range is {start, end} in milliseconds as slider progress, covering the first or the
        // second second of the 2 s clip.
        int[][] ranges = {{0, 1000}, {1000, 2000}};
        for (int[] range : ranges) {
            VideoSubtitleActivity screen = Robolectric.buildActivity(VideoSubtitleActivity.class,
                    withVideo(video).putExtra("videoEditBean", style)).setup().get();
            // No range, then no text: each is asked for first.
            screen.findViewById(R.id.btn_compSubtitle).performClick();
            assertEquals(app().getString(R.string.select_subtitle_adding_time_period), ShadowToast.getTextOfLatestToast());
            ViewGroup timeLine = screen.findViewById(R.id.timeLine);
            ((SeekBar) timeLine.getChildAt(2)).setProgress(range[1]);
            ((SeekBar) timeLine.getChildAt(1)).setProgress(range[0]);
            idle();
            screen.findViewById(R.id.btn_compSubtitle).performClick();
            assertEquals(app().getString(R.string.please_enter_subtitles), ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(R.id.et_content)).setText("Hello 字幕");
            idle();
            screen.findViewById(R.id.btn_compSubtitle).performClick();
            waitFor(screen::isFinishing);
            assertEquals(12, shadowOf(screen).getResultCode());
            String out = shadowOf(screen).getResultIntent().getStringExtra("videoPath");
            // Only the bottom quarter of the frame is compared, at 0.5 s and 1.5 s; the time
            // inside the range must differ from the source by more than 10 beyond the other one.
            String bottom = "crop=iw:ih/4:0:ih*3/4";
            int early = changed(video, out, 0.5, bottom), late = changed(video, out, 1.5, bottom);
            assertTrue(early + " " + late, range[0] == 0 ? early > late + 10 : late > early + 10);
        }
    }

    @Test
    public void dynamicStickerClassIsAddedByAVipAndUsed() throws Exception {
        DynamicStickerLibActivity lib = Robolectric.buildActivity(DynamicStickerLibActivity.class).setup().get();
        RecyclerView classes = lib.findViewById(R.id.recyclerView);
        // Two classes are listed, the recommended one in row 0.
        waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        idle();
        // The recommended class comes first.
        assertEquals("[可爱] ", texts(item(classes, 0).findViewById(R.id.tv_stickerName)));
        probe("/video/stickerDetail");
        idle();
        item(classes, 1).performClick();
        Intent toDetail = started();
        // Only the extras are copied into a fresh intent, which also serves to build the detail
        // screen a second time below.
        Intent detailIntent = new Intent().putExtras(toDetail.getExtras());
        DynamicStickerDetailActivity detail = Robolectric.buildActivity(DynamicStickerDetailActivity.class, detailIntent).setup().get();
        assertEquals("节日", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Signed out: the login screen; no VIP: the VIP dialog; a VIP: the class is added.
        detail.findViewById(R.id.btn_save).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("OtherLoginActivity"));
        logIn("13800000061");
        idle();
        detail.findViewById(R.id.btn_save).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open) != null);
        // Without VIP the offer popup shows and no class has been stored.
        assertEquals("", GeneralUtils.getDynamicSticker(app()));
        backend.setVip("13800000061", "forever");
        idle();
        detail.findViewById(R.id.btn_save).performClick();
        waitFor(detail::isFinishing);
        // With VIP, saving finishes with 111, stores the class name and downloads its gif under
        // the cache path for 102.
        assertEquals(111, shadowOf(detail).getResultCode());
        assertEquals("节日", GeneralUtils.getDynamicSticker(app()));
        assertTrue(new File(GeneralUtils.getCacheFilePath(app(), 102) + "dyn_lantern.gif").exists());
        // Given 111, the library screen passes the same code on and closes.
        shadowOf(lib).receiveResult(toDetail, 111, null);
        assertTrue(lib.isFinishing());
        assertEquals(111, shadowOf(lib).getResultCode());
        // Added already: said so, and kept once.
        DynamicStickerDetailActivity again = Robolectric.buildActivity(DynamicStickerDetailActivity.class, detailIntent).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        waitFor(() -> list2.getAdapter() != null);
        // Saving a class already added shows sticker_already_added and leaves the stored class as
        // it was.
        again.findViewById(R.id.btn_save).performClick();
        waitFor(() -> app().getString(R.string.sticker_already_added).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("节日", GeneralUtils.getDynamicSticker(app()));
    }

    /** A test video with sound, its length and size registered for MediaMetadataRetriever. */
    static String video(String name, int seconds, int width, int height) throws Exception {
        // Builds the clip with VideoToolsTest.video and then registers its metadata, returning the
        // same path.
        return register(VideoToolsTest.video(name, seconds, width + "x" + height, true), seconds, width, height);
    }

    static String register(String path, int seconds, int width, int height) {
        // Without these entries the shadow retriever has no length or size for the path; durations
        // are in milliseconds, so 2 s is stored as "2000".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        return path;
    }

    static String image(String name, int color) throws Exception {
        return image(name, color, 60);
    }

    static String image(String name, int color, int size) throws Exception {
        // A solid square, 60 px unless a size is given, saved as a PNG under the cache directory;
        // a file of the same name is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** How much redder the output is than the source in a part of the frame at 0.5 s. */
    static int redder(String source, String out, String crop) throws Exception {
        int[] a = rgb(source, 0.5, crop), b = rgb(out, 0.5, crop);
        // Redness is red minus green minus blue. A blue source (0,0,255) scores -255 and an output
        // of (200,0,55) scores 145, so redder returns 400.
        return (b[0] - b[1] - b[2]) - (a[0] - a[1] - a[2]);
    }

    /** A list's item, once the list has laid out its latest data. */
    static View item(RecyclerView list, int position) {
        // 100 ms of idle lets the RecyclerView lay out; findViewHolderForAdapterPosition returns
        // null for an item that is not laid out, and this line would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How much the output differs from the source at second t, over the whole frame or a crop. */
    static int changed(String source, String out, double t) throws Exception {
        // null is ffmpeg's pass-through filter, so the whole frame is averaged.
        return changed(source, out, t, "null");
    }

    static int changed(String source, String out, double t, String crop) throws Exception {
        int[] a = rgb(source, t, crop), b = rgb(out, t, crop);
        // Sum of absolute differences of the mean channels, from 0 to 765.
        return Math.abs(a[0] - b[0]) + Math.abs(a[1] - b[1]) + Math.abs(a[2] - b[2]);
    }

    static String audioCodec(String path) throws Exception {
        // The codec of the first audio stream, printed as bare CSV without the section name and
        // trimmed of its newline.
        return new String(run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=codec_name", "-of", "csv=p=0", path)).trim();
    }

    /** The loudest sample of the sound through an audio filter, in dB. */
    static double maxVolume(String path, String filter) throws Exception {
        // volumedetect reports on stderr, merged here into stdout, and the null muxer discards the
        // decoded media. All output is read before waitFor so the pipe cannot fill and stall
        // ffmpeg.
        Process process = new ProcessBuilder("ffmpeg", "-i", path, "-af", filter + ",volumedetect", "-f", "null", "-").redirectErrorStream(true).start();
        String log = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        // Takes the first max_volume figure; for example "max_volume: -6.0 dB" yields -6.0, and a
        // missing line fails with the whole log.
        Matcher m = Pattern.compile("max_volume: (-?[0-9.]+) dB").matcher(log);
        assertTrue(log, m.find());
        return Double.parseDouble(m.group(1));
    }

    static Object field(Object owner, Class<?> type, String name) throws Exception {
        // The field is looked up on the class that declares it, because getDeclaredField does not
        // search superclasses.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The mean red, green and blue of the frame at second t, through a crop filter. */
    static int[] rgb(String path, double t, String crop) throws Exception {
        // -ss before -i seeks to second t; one frame passes through the crop and comes out as
        // packed 8-bit RGB on stdout.
        byte[] rgb = run("ffmpeg", "-v", "error", "-ss", String.valueOf(t), "-i", path, "-frames:v", "1", "-vf", crop, "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        long[] sum = new long[3];
        for (int i = 0; i < rgb.length; i++) {
            // & 0xff turns the signed byte into 0 to 255, and the index mod 3 picks the channel.
            sum[i % 3] += rgb[i] & 0xff;
        }
        // n is the pixel count, so an 8x8 crop gives 192 bytes and n = 64; Math.max keeps empty
        // output from dividing by zero, and such output reads as black.
        int n = Math.max(1, rgb.length / 3);
        return new int[]{(int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n)};
    }
}
