/*
 * Covers the VIP pay screen and the my-works screens, with native graphics so that bitmaps are
 * really encoded and decoded and their pixels can be compared. Saved images go through DownUtils
 * into Media, a content provider registered under the MediaStore authority. Media keeps display
 * names by id and contents in cache files, so listing, deleting and saving to the album can be
 * checked through its names map. Watermarks are files written by BitmapUtils.saveBitmap. Stickers
 * come from the dynamicSticker preference matched against the backend. The pay screen's order
 * requests are counted with backend.count.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseFragment;
import com.velvovan.waterTreasure.app.shoot.PhotoWaterActivity;
import com.velvovan.waterTreasure.app.shoot.ShootActivity;
import com.velvovan.waterTreasure.app.utils.BaseSharedPreference;
import com.velvovan.waterTreasure.app.utils.BitmapUtils;
import com.velvovan.waterTreasure.app.utils.DownUtils;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.mvp.model.entity.DynamicStickerResp;
import com.velvovan.waterTreasure.mvp.presenter.ImagePresenter;
import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.ImageDetailActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.MyDynamicStickerActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.MyImageActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.MyWaterActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.PayActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.mine.WaterDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/** VIP and my works: the pay screen, my images, my watermarks, my stickers and the camera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineWorksTest extends AppTest {
    /**
     * These are the order-creation endpoints for the two payment methods. Their counts show which
     * one each pay click reached.
     */
    private static final String ALI = "/QuickWatermarkAliPay/VipCreateOrder";
    private static final String WX = "/QuickWatermarkWechatPayNew/VipPayCreateOrder";

    @Test
    public void ordersAreSentUnpaidAndOnlyTheBackendsVipCounts() {
        logIn("13800000091");
        // Both builds pass isSave as true, and the second one's finish with RESULT_OK is checked
        // under that extra.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("isSave", true)).setup().get();
        RecyclerView prices = pay.findViewById(R.id.recyclerView);
        // The price list comes from a backend response, so the adapter may still be null when
        // setup returns. The state text is awaited together with it.
        waitFor(() -> prices.getAdapter() != null && "您还不是VIP".equals(text(pay, R.id.tv_payState)));
        idle();
        // Three packages are expected, and texts() must contain the first package's name and price
        // in that bracketed form.
        assertEquals(3, prices.getAdapter().getItemCount());
        assertTrue(texts(prices).contains("[月度VIP] [12.00]"));
        int ali = backend.count(ALI), wx = backend.count(WX);

        // Paying before a package is chosen is refused with an immediate toast. Because the final
        // counts rise by exactly one each, this click sent no order.
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("请先选择套餐", ShadowToast.getTextOfLatestToast());

        // Row 0 with the default method goes to ALI. Row 2 with rb_wxPay goes to WX. Each click is
        // followed by awaiting the unpaid state text, because the order call returns
        // asynchronously.
        prices.getChildAt(0).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "月度VIP 未支付".equals(text(pay, R.id.tv_payState)));
        prices.getChildAt(2).performClick();
        ((RadioButton) pay.findViewById(R.id.rb_wxPay)).setChecked(true);
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "终身VIP 未支付".equals(text(pay, R.id.tv_payState)));
        assertEquals(ali + 1, backend.count(ALI));
        assertEquals(wx + 1, backend.count(WX));
        // Creating orders alone never makes the user VIP, so the screen stays open.
        assertFalse(pay.isFinishing());

        // Only once the backend reports VIP does a fresh PayActivity finish by itself with
        // RESULT_OK. Setting null at the end clears that state from the backend.
        backend.setVip("13800000091", "forever");
        PayActivity again = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("isSave", true)).setup().get();
        waitFor(again::isFinishing);
        assertEquals("VIP剩余36500天", text(again, R.id.tv_payState));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        backend.setVip("13800000091", null);
    }

    @Test
    public void myImagesListTheAppsSavedImagesAndOneIsSharedAndDeleted() throws Exception {
        // Registering Media under MediaStore.AUTHORITY routes the app's media inserts, queries and
        // file opens to this instance. It starts empty, so the first list shows tv_empty.
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        MyImageActivity empty = Robolectric.buildActivity(MyImageActivity.class).setup().get();
        assertTrue(empty.findViewById(R.id.tv_empty).isShown());

        // Two names start with the app name and one does not. The list shows 2 because Media.query
        // keeps only names starting with the LIKE argument.
        save(image(Color.RED), GeneralUtils.getAppName() + "1.png");
        save(image(Color.BLUE), GeneralUtils.getAppName() + "2.png");
        save(image(Color.GREEN), "camera.png");
        MyImageActivity list = Robolectric.buildActivity(MyImageActivity.class).setup().get();
        RecyclerView images = list.findViewById(R.id.recyclerView);
        idle();
        assertEquals(2, images.getAdapter().getItemCount());

        probe("/mine/myImageDetail");
        idle();
        images.getChildAt(0).performClick();
        // The click only starts Probe, so the imagePath it carried is used to open
        // ImageDetailActivity directly.
        String path = started().getStringExtra("imagePath");
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, new Intent().putExtra("imagePath", path)).setup().get();
        detail.findViewById(R.id.btn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        idle();
        // Deleting removes one of the three Media names, leaving 2, and finishes the detail
        // screen. A fresh list then has 1 item, and reopening the same path toasts and finishes.
        detail.findViewById(R.id.btn_delete).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(2, media.names.size());

        assertEquals(1, ((RecyclerView) Robolectric.buildActivity(MyImageActivity.class).setup().get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ImageDetailActivity gone = Robolectric.buildActivity(ImageDetailActivity.class, new Intent().putExtra("imagePath", path)).setup().get();
        assertEquals("图片已不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(gone.isFinishing());
    }

    @Test
    public void myWatermarksSkipBrokenFilesAndOneIsDeleted() throws Exception {
        assertTrue(Robolectric.buildActivity(MyWaterActivity.class).setup().get().findViewById(R.id.tv_empty).isShown());
        // Two real watermark files are saved, and an empty broken.png is put in the directory the
        // list reads. The list must still show exactly 2 items.
        BitmapUtils.saveBitmap(app(), image(Color.RED));
        Thread.sleep(5);
        BitmapUtils.saveBitmap(app(), image(Color.BLUE));
        new File(GeneralUtils.getCacheFilePath(app(), 106), "broken.png").createNewFile();
        MyWaterActivity list = Robolectric.buildActivity(MyWaterActivity.class).setup().get();
        RecyclerView waters = list.findViewById(R.id.recyclerView);
        idle();
        assertEquals(2, waters.getAdapter().getItemCount());

        probe("/mine/myWaterDetail");
        idle();
        // Row 1 is opened, and its waterPath names the file that the delete must remove.
        waters.getChildAt(1).performClick();
        String path = started().getStringExtra("waterPath");
        WaterDetailActivity detail = Robolectric.buildActivity(WaterDetailActivity.class, new Intent().putExtra("waterPath", path)).setup().get();
        detail.findViewById(R.id.btn_delete).performClick();
        // Delete removes the file from disk. The next list therefore has 1 item, and reopening
        // that path toasts and finishes.
        assertFalse(new File(path).exists());
        assertEquals(1, ((RecyclerView) Robolectric.buildActivity(MyWaterActivity.class).setup().get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        WaterDetailActivity gone = Robolectric.buildActivity(WaterDetailActivity.class, new Intent().putExtra("waterPath", path)).setup().get();
        assertEquals("水印已不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(gone.isFinishing());
    }

    @Test
    public void myStickersAreTheAddedClassesTheBackendStillHas() {
        MyDynamicStickerActivity none = Robolectric.buildActivity(MyDynamicStickerActivity.class).setup().get();
        // With no dynamicSticker preference stored, the multi-state view shows its empty-state
        // text.
        waitFor(() -> texts(none.findViewById(R.id.multiStateView)).contains("暂无数据"));

        // The preference is a comma-separated list of class names. Only names the backend still
        // returns are listed: this list yields 1 item, and the one below yields 2.
        new BaseSharedPreference(app(), "dynamicSticker").saveString("dynamicSticker", "可爱,旧贴纸");
        MyDynamicStickerActivity one = Robolectric.buildActivity(MyDynamicStickerActivity.class).setup().get();
        RecyclerView stickers = one.findViewById(R.id.recyclerView);
        waitFor(() -> stickers.getAdapter() != null);
        assertEquals(1, stickers.getAdapter().getItemCount());

        new BaseSharedPreference(app(), "dynamicSticker").saveString("dynamicSticker", "可爱,节日");
        MyDynamicStickerActivity two = Robolectric.buildActivity(MyDynamicStickerActivity.class).setup().get();
        RecyclerView both = two.findViewById(R.id.recyclerView);
        waitFor(() -> both.getAdapter() != null);
        idle();
        assertEquals(2, both.getAdapter().getItemCount());
        probe("/video/stickerDetail");
        idle();
        // Row 1 holds the second stored name, so the parcelable's className2 must equal it.
        // isMySticker marks the detail as opened from this list.
        both.getChildAt(1).performClick();
        Intent detail = started();
        assertTrue(detail.getBooleanExtra("isMySticker", false));
        assertEquals("节日", detail.<DynamicStickerResp.ListBean>getParcelableExtra("stickerBean").getClassName2());
    }

    @Test
    public void theCameraShootsAndAPhotoWatermarkIsDrawnAndSaved() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Both permissions are granted up front, so the permission step ends in opening the camera
        // route.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_image).performClick();
        idle();
        probe("/camera/shoot");
        idle();
        // mPresenter is read by reflection from BaseFragment. Every fragment whose presenter is an
        // ImagePresenter has its permission-then-camera step run directly, and that step must
        // start the probed shoot route.
        Field presenter = BaseFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && presenter.get(f) instanceof ImagePresenter) {
                ((ImagePresenter) presenter.get(f)).openTakePhotoPermissions2();
            }
        }
        assertEquals(Probe.class.getName(), started().getComponent().getClassName());

        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class).setup().get();
        probe("/camera/photoWater");
        idle();
        // Clicking the camera view takes the picture. Its path is read from the photoWater intent
        // and decoded to check the width of 640 pixels.
        shoot.findViewById(R.id.jCameraView).performClick();
        String photo = started().getStringExtra("imagePath");
        assertEquals(640, BitmapFactory.decodeFile(photo).getWidth());

        PhotoWaterActivity water = Robolectric.buildActivity(PhotoWaterActivity.class, new Intent().putExtra("imagePath", photo)).setup().get();
        LinearLayout waters = water.findViewById(R.id.ll_waters);
        // The two watermark options load asynchronously into ll_waters. Saving before one is
        // chosen is refused with a toast.
        waitFor(() -> waters.getChildCount() == 2);
        water.findViewById(R.id.btn_save).performClick();
        assertEquals("请先选择水印", ShadowToast.getTextOfLatestToast());

        ImageView view = water.findViewById(R.id.iv_photo);
        int[] marks = new int[2];
        // Each option is applied in turn, and the pixel at (40, 440) is sampled once the shown
        // drawable has been replaced. The two samples must differ from each other and from the
        // same pixel of the plain photo, so each watermark really drew over that spot.
        for (int i = 0; i < 2; i++) {
            Object before = view.getDrawable();
            waters.getChildAt(i).performClick();
            waitFor(() -> view.getDrawable() != before);
            marks[i] = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(40, 440);
        }
        int plain = BitmapFactory.decodeFile(photo).getPixel(40, 440);
        assertNotEquals(marks[0], marks[1]);
        assertTrue(marks[0] != plain && marks[1] != plain);
        water.findViewById(R.id.btn_save).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // This provider instance was created for this test, so its first stored name comes from
        // this save and must start with the app name.
        assertTrue(media.names.values().iterator().next().startsWith(GeneralUtils.getAppName()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bitmap image(int color) {
        // A one-color 32 by 32 bitmap, so images saved with different colors differ in content.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Saves as a save screen does: into the album, under the name given. */
    private static void save(Bitmap bitmap, String name) throws IOException {
        // The bitmap is first written as a PNG into the cache directory, because DownUtils.save is
        // given a file path to copy from.
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new DownUtils(name, new DownUtils.ReturnDownListen() {
            @Override
            public void successful(String path) {
            }

            @Override
            public void fail(String error) {
                // A failed save throws, so the calling test fails instead of later counting fewer
                // images.
                throw new AssertionError(error);
            }
        }).save(app(), file.getPath(), DownUtils.DataType.TYPE_IMAGE, "image/png");
    }

    /** The phone's media store, which the host lacks: names by id, contents in files. */
    public static class Media extends ContentProvider {
        /**
         * Insertion order is kept, so query returns ids in save order and a test can read the
         * first saved name.
         */
        final Map<Long, String> names = new LinkedHashMap<>();
        /**
         * insert pre-increments next, so ids start at 1.
         */
        private long next;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The first insert gets id 1 and returns the given uri with 1 appended. The second
            // gets id 2.
            long id = ++next;
            names.put(id, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            return ContentUris.withAppendedId(uri, id);
        }

        /** Only the name filter "display name LIKE prefix%". */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
            names.forEach((id, name) -> {
                // Only args[0] is read, with every % removed, so a prefix argument matches names
                // starting with that prefix. The selection and projection are ignored, and callers
                // must pass at least one argument.
                if (name.startsWith(args[0].replace("%", ""))) {
                    cursor.addRow(new Object[]{id});
                }
            });
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Contents live in the cache file media followed by the id, for example media3 for id
            // 3. Ids missing from names, including deleted ones, are refused. That refusal is how
            // a deleted image becomes unreadable. MODE_CREATE lets the first write open a file
            // that does not exist yet.
            File file = new File(getContext().getCacheDir(), "media" + ContentUris.parseId(uri));
            if (!names.containsKey(ContentUris.parseId(uri))) {
                throw new java.io.FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Returns 1 when the id was present and 0 otherwise. Only the name entry is removed.
            return names.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
