/*
 * Robolectric tests for adding watermarks to a picture. Each opens ImageAddWaterActivity as
 * MainActivity does after a pick, then adds card text, shooting templates with place and time,
 * marks from the watermark list, and uploaded images. The tests check how many views
 * PhotoEditorView holds, the text drawn on it, and the screens started with their request codes.
 * The helpers write JPEG files to the cache dir, build picker results, route paths to real screens
 * and tap list rows after forcing a layout. Order matters inside a test: a route must be added and
 * idle() run before the click that follows it, and a layout must happen before texts are read.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.work_wm.WatermarkEditActivity;
import com.velvovan.waterTreasure.mvp.model.entity.WaterResp;
import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.image.ImageAddWaterActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.WaterEditActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.WaterListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/** Adding a watermark to a picture: card and text watermarks, shooting templates with place and time, the list and the editor. */
public class AddWaterTest extends AppTest {

    /** Points a path at the real screen, as the route table will. */
    static void route(String path, Class<?> screen) {
        // The group name is the first path segment: "/water/waterAdd" splits into "", "water" and
        // "waterAdd", so index 1 gives "water".
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], null, -1, Integer.MIN_VALUE)));
    }

    static String image(String name, int w, int h) throws Exception {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A solid fill keeps the file a valid image; the width and height are what the upload test
        // compares after shrinking.
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    static Intent picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The picker result: a list of one LocalMedia with only its path set under this key.
        return new Intent().putParcelableArrayListExtra("extra_result_media", list);
    }

    /** The add-watermark screen that a pick on the image tab opens (202, or 204 for a card). */
    static ImageAddWaterActivity addScreen(int request, String imagePath) {
        // Routed and idled before MainActivity is built, so its navigation finds the real screen.
        route("/water/waterAdd", ImageAddWaterActivity.class);
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Calls onActivityResult directly, as if the picker had returned; the request code picks
        // the entry (202 picture, 204 card, and 219 shooting in a later test).
        main.onActivityResult(request, Activity.RESULT_OK, picked(imagePath));
        ImageAddWaterActivity add = (ImageAddWaterActivity) open(started());
        idle();
        return add;
    }

    static int added(Activity screen) {
        // Tests compare this with a count taken earlier rather than with a fixed number.
        return ((PhotoEditorView) screen.findViewById(R.id.photoEditorView)).getChildCount();
    }

    static void tap(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is measured and laid out, and without this
        // step findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void cardWatermarkWithTextUndoRedoAndSaveOpensTheSaveScreen() throws Exception {
        ImageAddWaterActivity add = addScreen(204, image("card.jpg", 400, 300));
        assertEquals("卡片加水印", add.getTitle().toString());
        // The card entry shows its example area and hides the work templates.
        assertTrue(add.findViewById(R.id.rl_example).isShown());
        assertFalse(add.findViewById(R.id.work_waters).isShown());
        add.findViewById(R.id.rl_cardExample1).performClick();
        idle();
        // Tapping an example shows a popup.
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());

        add.findViewById(R.id.rb_text).performClick();
        idle();
        RecyclerView styles = add.findViewById(R.id.rv_subtitle);
        assertEquals(6, styles.getAdapter().getItemCount());
        // The first tap chooses a style, a second one opens the input.
        tap(styles, 2);
        assertFalse(add.findViewById(R.id.rl_inputText).isShown());
        tap(styles, 2);
        assertTrue(add.findViewById(R.id.rl_inputText).isShown());

        int before = added(add);
        // Confirming with no text shows a toast and adds no view.
        add.findViewById(R.id.iv_compTextInput).performClick();
        idle();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, added(add));

        ((EditText) add.findViewById(R.id.et_content)).setText("Hello 水印");
        add.findViewById(R.id.iv_compTextInput).performClick();
        idle();
        assertEquals(before + 1, added(add));
        // Undo takes the text view off the picture, and redo puts it back; both are checked by the
        // child count.
        add.findViewById(R.id.iv_undo).performClick();
        idle();
        assertEquals(before, added(add));
        add.findViewById(R.id.iv_redo).performClick();
        idle();
        assertEquals(before + 1, added(add));

        probe("/main/imageSave");
        idle();
        add.findViewById(R.id.tv_right).performClick();
        // The save screen is not started within the click, so the test polls; the path it carries
        // already holds a non-empty image.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent save = started();
        assertEquals(Probe.class.getName(), save.getComponent().getClassName());
        assertTrue(new File(save.getStringExtra("imagePath")).length() > 0);
        assertTrue(add.isFinishing());
    }

    @Test
    public void shootingWatermarkAsksForTheLocationAndFillsPlaceAndTime() throws Exception {
        String shot = image("shot.jpg", 300, 400);
        // MapUtil keeps its client (and the Application it was made with) across tests.
        java.lang.reflect.Field client = com.velvovan.waterTreasure.app.map.MapUtil.class.getDeclaredField("sClient");
        client.setAccessible(true);
        client.set(null, null);
        route("/water/waterAdd", ImageAddWaterActivity.class);
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Declining the location prompt opens nothing.
        main.onActivityResult(219, Activity.RESULT_OK, picked(shot));
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The device knows where it is.
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        here.setTime(System.currentTimeMillis());
        // Both the wall-clock and elapsed-realtime stamps are set to now.
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        // The place shown on the templates comes from this extra, as the assertions below show.
        extras.putString("address", "湖北省武汉市洪山区珞喻路1号");
        here.setExtras(extras);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        main.onActivityResult(219, Activity.RESULT_OK, picked(shot));
        Intent screen = started();
        // With the location known, the shooting entry opens the add screen with entryType 2,
        // showing the work templates instead of the image row.
        assertEquals(2, screen.getIntExtra("entryType", 0));
        ImageAddWaterActivity add = (ImageAddWaterActivity) open(screen);
        idle();
        assertTrue(add.findViewById(R.id.work_waters).isShown());
        assertFalse(add.findViewById(R.id.rv_water).isShown());
        RecyclerView templates = add.findViewById(R.id.work_water);
        assertEquals(17, templates.getAdapter().getItemCount());

        // examine: place and coordinates as lines; icon_mb_02: its own fields; timetype1: the clock.
        tap(templates, 0);
        assertEquals("已添加工作水印，可双指缩放调整", ShadowToast.getTextOfLatestToast());
        View photo = add.findViewById(R.id.photoEditorView);
        photo.measure(0, 0);
        // The editor view is laid out so that its texts can be read.
        photo.layout(0, 0, 1000, 1500);
        String shown = texts(photo);
        assertTrue(shown, shown.contains("[地点：湖北省武汉市洪山区珞喻路1号]"));
        // Coordinates are written with a hemisphere letter: latitude 30.5 becomes 30.5°N and
        // longitude 114.3 becomes 114.3°E.
        assertTrue(shown, shown.contains("[经纬度：30.5°N,114.3°E]"));
        tap(templates, 11);
        shown = texts(photo);
        // This template puts place and coordinates on one line with no labels.
        assertTrue(shown, shown.contains("[湖北省武汉市洪山区珞喻路1号] [30.5°N,114.3°E]"));
        assertFalse(shown, shown.contains("经纬度"));
        tap(templates, 1);
        // This template shows the time as hh:mm:ss in brackets.
        assertTrue(texts(photo).matches(".*\\[\\d\\d:\\d\\d:\\d\\d\\].*"));

        // A tap on a watermark (logged in) opens its editor; the edit comes back onto the picture.
        tap(templates, 11);
        logIn("13800000042");
        // The last child is the most recently added watermark.
        View mark = ((PhotoEditorView) photo).getChildAt(((PhotoEditorView) photo).getChildCount() - 1);
        long down = SystemClock.uptimeMillis();
        // A down and an up at (5,5), 100 ms apart, make a tap on that watermark.
        mark.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        mark.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult toEditor = shadowOf(add).getNextStartedActivityForResult();
        // The editor opens for a result with request code 200.
        assertEquals(200, toEditor.requestCode);
        WatermarkEditActivity editor = Robolectric.buildActivity(WatermarkEditActivity.class, toEditor.intent).setup().get();
        android.widget.LinearLayout fields = editor.findViewById(R.id.ll_fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            EditText field = (EditText) fields.getChildAt(i);
            // Only the field holding the address is changed.
            if (field.getText().toString().equals("湖北省武汉市洪山区珞喻路1号")) {
                field.setText("公司大门");
            }
        }
        ((android.widget.SeekBar) editor.findViewById(R.id.sb_transparency)).setProgress(80);
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(add).receiveResult(toEditor.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        idle();
        photo.layout(0, 0, 1000, 1500);
        assertTrue(texts(photo), texts(photo).contains("[公司大门] [30.5°N,114.3°E]"));
        mark = ((PhotoEditorView) photo).getChildAt(((PhotoEditorView) photo).getChildCount() - 1);
        // A transparency of 80 gives an alpha of 204, since 80% of 255 is 204.
        assertEquals(204, mark.getBackground().getAlpha());
    }

    @Test
    public void theWatermarkListReturnsTheEditedWatermarkToTheAddScreen() throws Exception {
        ImageAddWaterActivity add = addScreen(202, image("photo.jpg", 320, 240));
        assertEquals("图片加水印", add.getTitle().toString());
        // The plain picture entry hides the card examples.
        assertFalse(add.findViewById(R.id.rl_example).isShown());
        route("/mine/waterList", WaterListActivity.class);
        route("/water/edit", WaterEditActivity.class);
        idle();
        add.findViewById(R.id.rb_waterLib).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toList = shadowOf(add).getNextStartedActivityForResult();
        // The watermark list opens for a result with request code 100.
        assertEquals(100, toList.requestCode);
        WaterListActivity list = Robolectric.buildActivity(WaterListActivity.class, toList.intent).setup().get();
        ViewPager pages = list.findViewById(R.id.viewPager);
        // The pages arrive from the backend, so the test waits until all three are present.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        idle();
        assertEquals("二维码", pages.getAdapter().getPageTitle(0));
        RecyclerView grid = list.findViewById(R.id.recyclerView);

        // Without a login a template only leads to the login screen.
        tap(grid, 0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The started screen is the other-login screen.
        assertTrue(started().getComponent().getClassName().endsWith("OtherLoginActivity"));

        logIn("13800000041");
        tap(grid, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult toEdit = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, toEdit.requestCode);
        WaterEditActivity edit = Robolectric.buildActivity(WaterEditActivity.class, toEdit.intent).setup().get();
        assertTrue(edit.findViewById(R.id.ll_image).isShown());
        assertTrue(edit.findViewById(R.id.btn_use).isShown());
        // Counted first, so the check after the use click proves exactly one download of the QR
        // image.
        int downloads = backend.count("/files/water_qr.png");
        edit.findViewById(R.id.btn_use).performClick();
        waitFor(edit::isFinishing);
        assertEquals(downloads + 1, backend.count("/files/water_qr.png"));
        // The edit screen returns code 100 with waterPath, a file that holds the downloaded image.
        assertEquals(100, shadowOf(edit).getResultCode());
        String waterPath = shadowOf(edit).getResultIntent().getStringExtra("waterPath");
        assertTrue(new File(waterPath).length() > 0);

        // Handed the edit result, the list closes with 101 and passes the data on, and the add
        // screen gains one view for it.
        list.onActivityResult(100, 100, shadowOf(edit).getResultIntent());
        assertTrue(list.isFinishing());
        assertEquals(101, shadowOf(list).getResultCode());
        int before = added(add);
        shadowOf(add).receiveResult(toList.intent, 101, shadowOf(list).getResultIntent());
        idle();
        assertEquals(before + 1, added(add));

        // A work template picked in the list comes back as data and is drawn from its layout.
        ArrayList<String> lines = new ArrayList<>();
        lines.add("地点：东湖");
        java.util.HashMap<String, String> fields = new java.util.HashMap<>();
        Intent work = new Intent().putExtra("isWorkWatermark", true).putExtra("mipmapResId", R.mipmap.icon_mb_03)
                .putExtra("watermarkData", new com.velvovan.waterTreasure.app.work_wm.WatermarkData(lines, fields));
        // Result code 300 carries a work template as its layout id plus WatermarkData, and each
        // line is drawn in brackets.
        shadowOf(add).receiveResult(toList.intent, 300, work);
        idle();
        View photo = add.findViewById(R.id.photoEditorView);
        photo.measure(0, 0);
        photo.layout(0, 0, 1000, 1500);
        assertTrue(texts(photo), texts(photo).contains("[地点：东湖]"));
    }

    @Test
    public void uploadedImagesAreShrunkKeptAndAddedFromTheRow() throws Exception {
        // The media permissions are granted so that the upload picker opens.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ImageAddWaterActivity add = addScreen(202, image("base.jpg", 320, 240));
        // Each row lists name, width and height, then the kept width and height: 1200x800 is kept
        // as 300x200, and 200x100 stays as it is.
        String[][] uploads = {{"wide.jpg", "1200", "800", "300", "200"}, {"small.jpg", "200", "100", "200", "100"}};
        for (String[] upload : uploads) {
            String path = image(upload[0], Integer.parseInt(upload[1]), Integer.parseInt(upload[2]));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            add.findViewById(R.id.rb_uploadImg).performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
            // The upload picker opens with request code 18.
            assertEquals(18, picker.requestCode);
            int before = added(add);
            Intent result = picked(path);
            ((LocalMedia) result.getParcelableArrayListExtra("extra_result_media").get(0)).setCompressPath(path);
            shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, result);
            // The image is added asynchronously, so the test waits for the new child.
            waitFor(() -> added(add) == before + 1);
            // The kept copy is stored under its own name in cache dir 105.
            Bitmap kept = android.graphics.BitmapFactory.decodeFile(GeneralUtils.getCacheFilePath(app(), 105) + File.separator + upload[0]);
            assertEquals(upload[3] + "x" + upload[4], kept.getWidth() + "x" + kept.getHeight());
        }
        // A new screen lists the kept images; a tap adds one.
        ImageAddWaterActivity again = addScreen(202, image("base2.jpg", 320, 240));
        RecyclerView row = again.findViewById(R.id.rv_water);
        // A new add screen lists both kept images in its row, and tapping one adds it to the
        // picture.
        assertEquals(2, row.getAdapter().getItemCount());
        int before = added(again);
        tap(row, 0);
        assertEquals(before + 1, added(again));
    }

    @Test
    public void editingAWatermarkRedrawsItAndUsesItOnAPicture() throws Exception {
        // Template image URLs point at files on the test backend.
        String base = "http://127.0.0.1:" + backend.port() + "/files/";
        // Gson reads these single-quoted keys because fromJson parses leniently.
        WaterResp.ListBean time = new Gson().fromJson("{id:1,waterMarkTypeName:'时间',title:'打卡',titleSpecifications:'20,18',titleSize:28,"
                + "titleColor:'#ffffff',titleFont:'AlibabaPuHuiTIR.otf',textName:'地点',textSpecifications:'20,60',textSize:20,textColor:'#ffffff',"
                + "textFont:'AlibabaPuHuiTIR.otf',textLenght:12,waterMarkUrl:'" + base + "water_time.png',waterMarkBgUrl:'" + base + "water_time_bg.png'}", WaterResp.ListBean.class);
        WaterResp.ListBean mood = new Gson().fromJson("{id:2,waterMarkTypeName:'心情',title:'今天',titleSpecifications:'16,16',titleSize:24,"
                + "titleColor:'#333333',titleFont:'zcoolwenyiti.ttf',textName:'',textLenght:10,waterMarkUrl:'" + base + "water_mood.png',"
                + "waterMarkBgUrl:'" + base + "water_mood_bg.png'}", WaterResp.ListBean.class);
        WaterEditActivity moodEdit = Robolectric.buildActivity(WaterEditActivity.class,
                new Intent().putExtra("waterBean", mood).putExtra("isWaterLib", true)).setup().get();
        // The mood template, which has an empty textName, hides the second text row and the image
        // area.
        assertFalse(moodEdit.findViewById(R.id.ll_title2).isShown());
        assertFalse(moodEdit.findViewById(R.id.ll_image).isShown());

        WaterEditActivity edit = Robolectric.buildActivity(WaterEditActivity.class,
                new Intent().putExtra("waterBean", time).putExtra("isWaterLib", true)).setup().get();
        // Opened from the library, the screen shows the use area but not the single use button.
        assertTrue(edit.findViewById(R.id.ll_use).isShown());
        assertFalse(edit.findViewById(R.id.btn_use).isShown());
        // Waits until the background image is in cache dir 104, then pauses and idles before
        // editing the title.
        waitFor(() -> new File(GeneralUtils.getCacheFilePath(app(), 104) + "water_time_bg.png").exists());
        Thread.sleep(200);
        idle();

        edit.findViewById(R.id.tv_title1).performClick();
        idle();
        EditText input = edit.findViewById(R.id.et_text);
        assertEquals("打卡", input.getText().toString());
        input.setText("");
        edit.findViewById(R.id.tv_ok).performClick();
        idle();
        // An empty title is refused with a toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        input.setText("上班");
        edit.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("上班", ((android.widget.TextView) edit.findViewById(R.id.tv_title1)).getText().toString());
        // The new title is drawn onto the preview image.
        assertTrue(((android.widget.ImageView) edit.findViewById(R.id.imageView)).getDrawable() != null);

        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        edit.findViewById(R.id.tv_useImg).performClick();
        idle();
        // Choosing a picture opens the picker with request code 501.
        assertEquals(501, shadowOf(edit).getNextStartedActivityForResult().requestCode);
        route("/water/waterAdd", ImageAddWaterActivity.class);
        idle();
        // The picked picture opens the add screen with imagePath and waterPath; the watermark file
        // is already written.
        edit.onActivityResult(501, Activity.RESULT_OK, picked(image("use.jpg", 200, 200)));
        Intent screen = started();
        assertTrue(new File(screen.getStringExtra("waterPath")).length() > 0);
        ImageAddWaterActivity plain = (ImageAddWaterActivity) open(new Intent(app(), ImageAddWaterActivity.class).putExtra("imagePath", screen.getStringExtra("imagePath")));
        ImageAddWaterActivity add = (ImageAddWaterActivity) open(screen);
        // Built from the same picture without a watermark, the plain screen shows the baseline,
        // and the watermarked screen has exactly one more view.
        assertEquals(added(plain) + 1, added(add));
    }
}
