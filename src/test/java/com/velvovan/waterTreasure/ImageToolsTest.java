/*
 * Exercises each image tool screen with real pixel drawing under the NATIVE graphics mode. PNGs
 * generated in the cache folder are handed to MainActivity.onActivityResult as if the picker had
 * returned them, and route() points each ARouter path at its activity. The tests then draw, undo,
 * swap or add layers and click the right-hand action. Results are checked by decoding the file
 * passed to SaveImageActivity, or the file in the result intent, and sampling its pixels. probe()
 * catches navigations that leave a tool, and the last test walks through the free-save counter,
 * the login gate and the VIP check against the backend.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.image.ImageBeautifyActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.image.ImageMosaicActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.image.ImageOutActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.image.MakePuzzleActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.image.SaveImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import cn.hzw.doodle.DoodleView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** The image tools: remove a watermark, mosaic, beautify, puzzle, and saving or sharing the result. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToolsTest extends AppTest {

    /** Until the route tables are in the build, points a route at its screen as they would. */
    static void route(String path, Class<? extends Activity> screen) {
        // The group is the first path segment, taken the same way as in probe(). The idle
        // afterwards runs anything the registration queued.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], null, -1, Integer.MIN_VALUE)));
        idle();
    }

    /** A PNG in the cache folder: solid colour, or grey noise when color is 0. */
    static String image(String name, int w, int h, int color) throws Exception {
        int[] pixels = new int[w * h];
        // The fixed seed 7 makes the noise identical on every run, so the pixel spreads asserted
        // in the mosaic test stay stable.
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            int g = random.nextInt(256);
            // Any non-zero colour fills every pixel. Color 0 selects noise instead, so fully
            // transparent black cannot be requested. For example, Color.RED gives a solid red
            // image.
            pixels[i] = color != 0 ? color : Color.rgb(g, g, g);
        }
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so opaque pixels decode back exactly
            // as written.
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static Intent picked(String... paths) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            list.add(media);
        }
        // The list goes under extra_result_media. Each LocalMedia carries only its path.
        return new Intent().putParcelableArrayListExtra("extra_result_media", list);
    }

    /** The screen a picker result leads to, through MainActivity. */
    static Activity pick(int requestCode, String... paths) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls onActivityResult directly instead of going through the picker. The request code
        // decides which tool MainActivity starts: in these tests 201 leads to ImageOutActivity,
        // 203 to ImageBeautifyActivity and 205 to MakePuzzleActivity.
        main.onActivityResult(requestCode, Activity.RESULT_OK, picked(paths));
        // The intent is taken off the application queue and built into a real activity, so the
        // caller gets the tool screen itself.
        return open(started());
    }

    /** Waits for the save screen to be opened and returns the image it got. */
    static String savedImage() {
        // Saving may finish off the main thread, so this polls until a start is queued. peek
        // leaves that start in place for started() to take.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent save = started();
        assertEquals(SaveImageActivity.class.getName(), save.getComponent().getClassName());
        String path = save.getStringExtra("imagePath");
        // Fails if the save went to a different screen or the image file is empty.
        assertTrue(new File(path).length() > 0);
        return path;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends one pointer event at (x, y) in the view's own coordinates, with the down time
        // equal to the event time and meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void removeAWatermarkAddsPicturesUndoesAndSaves() throws Exception {
        // Routes for the tool, its mosaic and the save screen. The watermark list goes to Probe,
        // so only its intent is checked.
        route("/water/waterOut", ImageOutActivity.class);
        route("/img/mosaic", ImageMosaicActivity.class);
        route("/main/imageSave", SaveImageActivity.class);
        probe("/mine/waterList");
        idle();
        String photo = image("out.png", 120, 90, Color.RED);
        String sticker = image("logo.png", 30, 30, Color.BLUE);
        // 201 opens the watermark-removal tool. The photo is solid red so it can be told apart
        // from the green image that replaces it later.
        ImageOutActivity out = (ImageOutActivity) pick(201, photo);
        PhotoEditorView editor = out.findViewById(R.id.photoEditorView);
        // Baseline child count of the editor; each added picture or watermark adds one child.
        int views = editor.getChildCount();

        // Nothing to undo yet: the click changes nothing.
        out.findViewById(R.id.iv_undo).performClick();
        idle();
        assertEquals(views, editor.getChildCount());

        // A picture from the picker and a watermark from the list each go on top.
        out.onActivityResult(15, Activity.RESULT_OK, picked(sticker));
        out.onActivityResult(100, 101, new Intent().putExtra("waterPath", sticker));
        assertEquals(views + 2, editor.getChildCount());
        // Undo takes off the last layer and redo puts it back, seen as the child count moving by
        // one.
        out.findViewById(R.id.iv_undo).performClick();
        idle();
        assertEquals(views + 1, editor.getChildCount());
        out.findViewById(R.id.iv_redo).performClick();
        idle();
        assertEquals(views + 2, editor.getChildCount());

        // The watermark list and the mosaic open for a result with the image.
        out.findViewById(R.id.rb_water).performClick();
        idle();
        // Started for a result from the activity, so it is read from the activity's shadow and not
        // from the application queue.
        Intent list = shadowOf(out).getNextStartedActivityForResult().intent;
        assertEquals(Probe.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("isImgOutWater", false));
        out.findViewById(R.id.rb_fuzzy).performClick();
        idle();
        // The mosaic is given the current source path, which is still the red photo at this point.
        assertEquals(photo, shadowOf(out).getNextStartedActivityForResult().intent.getStringExtra("imagePath"));
        // The mosaic's result replaces the source image.
        out.onActivityResult(100, 102, new Intent().putExtra("imagePath", image("blurred.png", 60, 40, Color.GREEN)));

        // Drops the intents queued so far, so savedImage() sees only the save screen's start.
        shadowOf(app()).clearNextStartedActivities();
        out.findViewById(R.id.tv_right).performClick();
        Bitmap saved = BitmapFactory.decodeFile(savedImage());
        // Samples the left column: green and no red show that the save drew the replaced source,
        // not the first photo.
        assertTrue(shows(saved, Color.GREEN));
        assertFalse(shows(saved, Color.RED));
        // Saving also finishes the tool screen.
        assertTrue(out.isFinishing());
    }

    @Test
    public void mosaicPixelatesStrokesAtTheChosenBlockSize() throws Exception {
        // An image that does not decode shows no board.
        Intent bad = new Intent(app(), ImageMosaicActivity.class).putExtra("imagePath", "/nowhere.png");
        // "/nowhere.png" does not exist, so the image does not decode and no board is added to the
        // container.
        ImageMosaicActivity none = Robolectric.buildActivity(ImageMosaicActivity.class, bad).setup().get();
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.doodle_container)).getChildCount());

        // Grey noise makes pixelation measurable: the red values vary widely in the noise and vary
        // little inside a mosaic block, so their spread drops.
        String noise = image("noise.png", 200, 160, 0);
        Intent intent = new Intent(app(), ImageMosaicActivity.class).putExtra("imagePath", noise);
        ImageMosaicActivity mosaic = Robolectric.buildActivity(ImageMosaicActivity.class, intent).setup().get();
        idle();
        DoodleView board = (DoodleView) ((ViewGroup) mosaic.findViewById(R.id.doodle_container)).getChildAt(0);
        // fit turns a distance in image pixels into view pixels; left and top are where the
        // centred image starts inside the board.
        float fit = 1 / board.getUnitSize();
        float left = (board.getWidth() - 200 * fit) / 2, top = (board.getHeight() - 160 * fit) / 2;
        // 20-pixel blocks along y=80, then 5-pixel blocks along y=20
        int[][] strokes = {{R.id.rb_blockLarge, 80}, {R.id.rb_blockSmall, 20}};
        for (int[] stroke : strokes) {
            mosaic.findViewById(stroke[0]).performClick();
            // For the first stroke this is top + 80 * fit, which is image row 80 mapped into board
            // coordinates.
            float y = top + stroke[1] * fit;
            // Down, move and up along one row, from image x 5 to 195, draw a single stroke across
            // nearly the whole 200-pixel width.
            touch(board, MotionEvent.ACTION_DOWN, left + 5 * fit, y);
            touch(board, MotionEvent.ACTION_MOVE, left + 100 * fit, y);
            touch(board, MotionEvent.ACTION_UP, left + 195 * fit, y);
        }
        mosaic.findViewById(R.id.tv_right).performClick();
        // Saving runs asynchronously, and the activity finishes once its result is set.
        waitFor(mosaic::isFinishing);
        // Result code 102 is the one ImageOutActivity takes as a mosaic result in the first test.
        assertEquals(102, shadowOf(mosaic).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(mosaic).getResultIntent().getStringExtra("imagePath"));
        Bitmap original = BitmapFactory.decodeFile(noise);

        // The box x 62–77, y 73–78 lies under the large-block stroke: its red spread exceeds 100
        // in the noise and falls below 24 once pixelated.
        assertTrue(range(original, 62, 78, 73, 79) > 100);
        assertTrue(range(saved, 62, 78, 73, 79) < 24);
        // Near y=20, the small box x 61–63, y 16–18 is flat, yet the wider band x 60–79 still
        // varies by more than 30. So the blocks there are smaller than the large ones.
        assertTrue(range(saved, 61, 64, 16, 19) < 24);
        assertTrue(range(saved, 60, 80, 16, 19) > 30);
        // Away from the strokes the image stays as it was.
        for (int x = 20; x < 180; x += 7) {
            assertEquals(Color.red(original.getPixel(x, 140)), Color.red(saved.getPixel(x, 140)), 12);
        }
    }

    /** Whether the image's left column has the colour. */
    static boolean shows(Bitmap b, int color) {
        // Only column x=2 is scanned, top to bottom, for an exact ARGB match. An image narrower
        // than 3 pixels would make getPixel throw.
        for (int y = 0; y < b.getHeight(); y++) {
            if (b.getPixel(2, y) == color) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the spread of red values over the half-open box [x0, x1) × [y0, y1). An empty box
     * returns 0 − 255 = −255.
     */
    static int range(Bitmap b, int x0, int x1, int y0, int y1) {
        int min = 255, max = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                min = Math.min(min, Color.red(b.getPixel(x, y)));
                max = Math.max(max, Color.red(b.getPixel(x, y)));
            }
        }
        return max - min;
    }

    @Test
    public void beautifySwitchesToolsAddsTextAndStickersAndSaves() throws Exception {
        route("/image/beautify", ImageBeautifyActivity.class);
        route("/main/imageSave", SaveImageActivity.class);
        // 203 opens the beautify tool. The image is filled with yellow so the saved file can be
        // recognised.
        ImageBeautifyActivity beautify = (ImageBeautifyActivity) pick(203, image("beauty.png", 120, 90, Color.YELLOW));
        PhotoEditorView editor = beautify.findViewById(R.id.photoEditorView);
        RecyclerView filters = beautify.findViewById(R.id.rv_filter);
        RecyclerView stickers = beautify.findViewById(R.id.rv_sticker);
        // Filters are counted at once, while stickers are counted only after waiting, because
        // their list comes from the backend.
        assertEquals(9, filters.getAdapter().getItemCount());
        waitFor(() -> stickers.getAdapter() != null);
        assertEquals(3, stickers.getAdapter().getItemCount());

        // Each tool button swaps the visible panel: brush shows its panel and hides the filters,
        // and sticker hides the brush panel and shows the stickers.
        beautify.findViewById(R.id.rb_brush).performClick();
        idle();
        assertEquals(View.VISIBLE, beautify.findViewById(R.id.ll_brush).getVisibility());
        assertEquals(View.GONE, filters.getVisibility());
        beautify.findViewById(R.id.rb_stick).performClick();
        idle();
        assertEquals(View.GONE, beautify.findViewById(R.id.ll_brush).getVisibility());
        assertEquals(View.VISIBLE, stickers.getVisibility());

        // Two stickers come down from the backend and go on the picture.
        int views = editor.getChildCount();
        for (int i = 0; i < 2; i++) {
            stickers.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Copied into a local variable so the lambda can capture it. Each sticker arrives
            // asynchronously and adds one child.
            int expected = views + i + 1;
            waitFor(() -> editor.getChildCount() == expected);
        }
        // Blank text is refused; text is added.
        beautify.findViewById(R.id.rb_text).performClick();
        idle();
        // The text field is still empty, so OK only shows a toast and adds nothing.
        beautify.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        ((EditText) beautify.findViewById(R.id.et_text)).setText("水印宝");
        beautify.findViewById(R.id.tv_ok).performClick();
        idle();
        // Two stickers plus the text give views + 3.
        assertEquals(views + 3, editor.getChildCount());
        beautify.findViewById(R.id.iv_undo).performClick();
        idle();
        assertEquals(views + 2, editor.getChildCount());
        beautify.findViewById(R.id.iv_redo).performClick();
        idle();
        assertEquals(views + 3, editor.getChildCount());

        beautify.findViewById(R.id.tv_right).performClick();
        Bitmap saved = BitmapFactory.decodeFile(savedImage());
        // The left column is still yellow, so the save kept the base image under the layers.
        assertTrue(shows(saved, Color.YELLOW));
    }

    @Test
    public void beautifyFiltersAndColoursAreSingleChoice() throws Exception {
        Intent intent = new Intent(app(), ImageBeautifyActivity.class).putExtra("imagePath", image("b2.png", 80, 80, Color.CYAN))
                .putExtra("waterPath", image("w2.png", 20, 20, Color.BLACK));
        ImageBeautifyActivity beautify = Robolectric.buildActivity(ImageBeautifyActivity.class, intent).setup().get();
        idle();
        // the watermark it was opened with is on the picture
        PhotoEditorView editor = beautify.findViewById(R.id.photoEditorView);
        assertTrue(editor.getChildCount() > 3);
        for (int id : new int[]{R.id.rv_filter, R.id.rv_brushColor}) {
            // The colour list sits in the brush panel, so the brush tool is opened first to get
            // its items laid out.
            if (id == R.id.rv_brushColor) {
                beautify.findViewById(R.id.rb_brush).performClick();
                idle();
            }
            RecyclerView list = beautify.findViewById(id);
            // Item 0 starts selected; clicking item 2 must move the selection there and leave item
            // 0 unselected.
            assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            idle();
            assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
            assertTrue(list.findViewHolderForAdapterPosition(2).itemView.isSelected());
        }
    }

    @Test
    public void puzzleLaysOutSwapsAndSavesThePickedImages() throws Exception {
        route("/make/puzzle", MakePuzzleActivity.class);
        route("/main/imageSave", SaveImageActivity.class);
        String red = image("p1.png", 60, 60, Color.RED);
        String blue = image("p2.png", 60, 60, Color.BLUE);
        String green = image("p3.png", 60, 60, Color.GREEN);

        // Three images: the backend's one template for three.
        MakePuzzleActivity three = (MakePuzzleActivity) pick(205, red, blue, green);
        // tv_right shows once the templates have loaded, which marks the screen as ready.
        waitFor(() -> three.findViewById(R.id.tv_right).isShown());
        // The edit frame holds one child per picked image.
        assertEquals(3, ((ViewGroup) three.findViewById(R.id.rl_imgEdit)).getChildCount());
        assertEquals(1, ((RecyclerView) three.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        MakePuzzleActivity puzzle = (MakePuzzleActivity) pick(205, red, blue);
        RelativeLayout frame = puzzle.findViewById(R.id.rl_imgEdit);
        waitFor(() -> puzzle.findViewById(R.id.tv_right).isShown());
        RecyclerView templates = puzzle.findViewById(R.id.recyclerView);
        // Two images give two templates from the backend.
        assertEquals(2, templates.getAdapter().getItemCount());
        assertEquals(2, frame.getChildCount());
        // Poster and free puzzles add their decoration on top.
        puzzle.findViewById(R.id.rb_poster).performClick();
        idle();
        // Poster adds one decoration layer. Free also gives three children, not four, so switching
        // does not pile a second decoration on top.
        assertEquals(3, frame.getChildCount());
        puzzle.findViewById(R.id.rb_free).performClick();
        idle();
        assertEquals(3, frame.getChildCount());
        puzzle.findViewById(R.id.rb_template).performClick();
        idle();
        // The second template stacks the two images.
        templates.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // When the images are stacked, the first one spans the whole frame width.
        assertEquals(frame.getWidth(), frame.getChildAt(0).getWidth());

        // Dropping the top image on the bottom one swaps them.
        View top = frame.getChildAt(0);
        // Touch coordinates are relative to the dragged view. The up event lands 5 pixels below
        // the top of the second child, using its y in the frame.
        touch(top, MotionEvent.ACTION_DOWN, 5, 5);
        touch(top, MotionEvent.ACTION_UP, 5, frame.getChildAt(1).getY() + 5);
        idle();
        puzzle.findViewById(R.id.tv_right).performClick();
        Bitmap saved = BitmapFactory.decodeFile(savedImage());
        // The saved bitmap has the frame's width. The upper quarter must now be blue and the point
        // three-quarters down red, the reverse of the picked order.
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 4));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() * 3 / 4));
    }

    @Test
    public void aPuzzleLoadThatFailsShowsTheErrorAndRetries() throws Exception {
        route("/make/puzzle", MakePuzzleActivity.class);
        // Pointed at a dead port, so the template load fails and the action button stays hidden
        // until the retry.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        MakePuzzleActivity puzzle = (MakePuzzleActivity) pick(205, image("e1.png", 40, 40, Color.RED), image("e2.png", 40, 40, Color.BLUE));
        waitFor(() -> puzzle.findViewById(R.id.again_load).isShown());
        assertFalse(puzzle.findViewById(R.id.tv_right).isShown());
        // Restored before the retry, which must then lay out both images.
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.port());
        puzzle.findViewById(R.id.again_load).performClick();
        waitFor(() -> puzzle.findViewById(R.id.tv_right).isShown());
        assertEquals(2, ((ViewGroup) puzzle.findViewById(R.id.rl_imgEdit)).getChildCount());
    }

    @Test
    public void savingIsFreeThreeTimesThenNeedsALoginAndAVip() throws Exception {
        // The pay screen goes to Probe so the VIP flow can be checked through its intent.
        probe("/mine/pay");
        idle();
        Intent intent = new Intent(app(), SaveImageActivity.class).putExtra("imagePath", image("result.png", 40, 40, Color.MAGENTA));
        SaveImageActivity save = Robolectric.buildActivity(SaveImageActivity.class, intent).setup().get();
        // Save and share: the file goes to the share sheet; sharing again uses no free save.
        for (int i = 0; i < 2; i++) {
            save.findViewById(R.id.tv_saveAndShare).performClick();
            idle();
            Intent share = started();
            // The share sheet is a chooser wrapping an ACTION_SEND intent.
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The first share used one of three free saves. The two local saves count down what is
        // left: 1, then 0.
        for (int left = 1; left >= 0; left--) {
            // Reset so that showedToast only looks at the toasts from this click.
            ShadowToast.reset();
            save.findViewById(R.id.tv_saveToLocal).performClick();
            idle();
            assertTrue(ShadowToast.showedToast("剩余免费次数：" + left));
            assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        }

        // Past the free uses: first the login, then the VIP time decides.
        save.findViewById(R.id.tv_saveToLocal).performClick();
        idle();
        assertTrue(started().getComponent().getClassName().endsWith("OtherLoginActivity"));
        logIn("13800000031");
        // Counts the VIP queries so far; the next save must add exactly one.
        int asked = backend.count("/User/GetVIPInfo");
        save.findViewById(R.id.tv_saveToLocal).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open) != null);
        assertEquals(asked + 1, backend.count("/User/GetVIPInfo"));
        PopupWindow vip = shadowOf(app()).getLatestPopupWindow();
        // texts() flattens the popup to its two labels, in layout order.
        assertEquals("[开通会员，畅享全部功能] [开通会员] ", texts(vip.getContentView()));
        vip.getContentView().findViewById(R.id.btn_open).performClick();
        Intent pay = shadowOf(save).getNextStartedActivityForResult().intent;
        assertEquals(Probe.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isSave", false));
        // Opening the pay screen also dismisses the popup.
        assertFalse(vip.isShowing());

        // With VIP time the save goes through.
        backend.setVip("13800000031", "forever");
        ShadowToast.reset();
        // Runs whatever the pay flow left queued before the new click.
        idle();
        save.findViewById(R.id.tv_saveToLocal).performClick();
        waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(asked + 2, backend.count("/User/GetVIPInfo"));
    }
}
