/*
 * Checks the video tab of MainActivity. Its first load and a pull refresh each hit the banner and
 * sticker endpoints once. Each tool view opens the media picker with its own request code, and a
 * picked result is routed on. The extract entry asks for a login first. Request counts are read
 * before each action, so earlier traffic does not matter.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvovan.waterTreasure.mvp.ui.activity.MainActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.VideoSpeedChangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

/** The video tab: banner and stickers from the backend, refresh, and each tool's picker and route. */
public class VideoTabTest extends AppTest {

    @Test
    public void bannerAndStickersLoadAndRefreshReloadsBoth() {
        int banners = backend.count("/WonderFulPrint/getBanner");
        int stickers = backend.count("/DynamicStickers/GetRecommendSticker");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // A filled grid shows the first load has come back, which both endpoints are part of.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        assertEquals(banners + 1, backend.count("/WonderFulPrint/getBanner"));

        ((TwinklingRefreshLayout) main.findViewById(R.id.refreshLayout)).startRefresh();
        // startRefresh must fetch both again, so each count ends two above its value before the
        // tab was built.
        waitFor(() -> backend.count("/WonderFulPrint/getBanner") == banners + 2 && backend.count("/DynamicStickers/GetRecommendSticker") == stickers + 2);
    }

    @Test
    public void eachToolAsksForAVideoAndThePickGoesToItsRoute() {
        // Media read permissions are granted up front, so each click opens the picker instead of a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each pair is a view to click and the request code the picker must be started with, 211
        // to 218 in order.
        int[][] tools = {{0x7f090255, 211}, {0x7f090252, 212}, {0x7f090254, 213}, {0x7f090253, 214},
                {0x7f090500, 215}, {0x7f090503, 216}, {0x7f090501, 217}, {0x7f09046b, 218}};
        for (int[] tool : tools) {
            // PictureSelector ignores a second open within 600 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            main.findViewById(tool[0]).performClick();
            assertEquals(tool[1], shadowOf(main).getNextStartedActivityForResult().requestCode);
        }

        // A picked path under code 211 must start VideoSpeedChangeActivity with that path as
        // videoPath.
        main.onActivityResult(211, Activity.RESULT_OK, picked("/sdcard/a.mp4"));
        Intent route = started();
        assertEquals(VideoSpeedChangeActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("/sdcard/a.mp4", route.getStringExtra("videoPath"));

        // A cancelled pick goes nowhere.
        main.onActivityResult(212, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void extractChecksTheLoginFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(0x7f090360).performClick();
        assertTrue(started().getComponent().getClassName().endsWith("OtherLoginActivity"));

        // Once logged in, the same click goes to the route the probe now stands for.
        logIn("13800000002");
        probe("/video/videoExtract");
        idle();
        main.findViewById(0x7f090360).performClick();
        assertEquals(Probe.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Builds a picker result holding one LocalMedia in an ArrayList under extra_result_media,
     * which the tab reads the path from.
     */
    static Intent picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return new Intent().putParcelableArrayListExtra("extra_result_media", list);
    }
}
