/*
 * Drives the video and audio save screens under Robolectric and counts what each save writes into
 * the media store. catchSaves must run after the activity is built and before the first click. It
 * registers in-memory output streams for the first five insert ids under the album URI, and each
 * stream adds itself to saved when the app closes it, so saved.size() counts finished saves.
 * needsLoginThenVip takes a screen past its free saves using logIn, backend and waitFor, which are
 * inherited from AppTest.
 */
package com.velvovan.waterTreasure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvovan.waterTreasure.mvp.ui.activity.video.SaveAudioActivity;
import com.velvovan.waterTreasure.mvp.ui.activity.video.SaveVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Saving a made video or audio file: three free saves, then a login and VIP time; sharing after a save. */
public class SaveMediaTest extends AppTest {
    /**
     * Streams in the order the app closed them, one per completed save. JUnit builds a fresh
     * instance for each test, so this list starts empty every time.
     */
    private final List<ByteArrayOutputStream> saved = new ArrayList<>();

    @Test
    public void videoSavesThreeTimesFreeThenNeedsALoginAndVip() throws Exception {
        // A one-second 160x120 clip with sound.
        String video = VideoToolsTest.video("save", 1, "160x120", true);
        Activity screen = Robolectric.buildActivity(SaveVideoActivity.class, VideoToolsTest.withVideo(video)).setup().get();
        // Registered after setup, so this test's inserts take ids starting at 1.
        catchSaves(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // The toast counts down the free saves left: 2 after the first save, 1 after the second, 0
        // after the third.
        for (int left = 2; left >= 0; left--) {
            click(screen, R.id.tv_saveToLocal);
            assertTrue(ShadowToast.showedToast(app().getString(R.string.free_count, "" + left)));
        }
        assertEquals(3, saved.size());
        // The first saved copy is byte for byte the source file.
        assertArrayEquals(Files.readAllBytes(new File(video).toPath()), saved.get(0).toByteArray());
        // The first media store insert carries the MIME type and the Movies relative path.
        ContentValues values = shadowOf(app().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("video/mp4", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Movies", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));

        // The fourth save needs the login and then VIP, and it ends with one more closed stream.
        needsLoginThenVip(screen, R.id.tv_saveToLocal, "/main/videoSave", "13800000051", R.string.buy_vip_hint);
        assertEquals(4, saved.size());
    }

    @Test
    public void videoSaveAndShareSharesTheSavedCopyAgain() throws Exception {
        String video = VideoToolsTest.video("share", 1, "160x120", true);
        Activity screen = Robolectric.buildActivity(SaveVideoActivity.class, VideoToolsTest.withVideo(video)).setup().get();
        catchSaves(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Two taps on save-and-share: only the first writes a copy, so saved stays at 1, and both
        // shares point at the copy with insert id 1.
        for (int i = 0; i < 2; i++) {
            click(screen, R.id.tv_saveAndShare);
            // The started activity wraps the share intent in EXTRA_INTENT.
            Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("video/*", share.getType());
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        }
        assertEquals(1, saved.size());
    }

    @Test
    public void audioSavesAndSharesThenNeedsALoginAndVip() throws Exception {
        String video = VideoToolsTest.video("sound", 1, "160x120", true);
        File audio = new File(app().getCacheDir(), "sound.mp3");
        // -vn drops the picture, so the mp3 holds only the sound track.
        VideoToolsTest.ffmpeg("-i", video, "-vn", audio.getPath());
        Activity screen = Robolectric.buildActivity(SaveAudioActivity.class, new Intent().putExtra("audioPath", audio.getPath())).setup().get();
        catchSaves(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        // Save-and-share counts as the first save; two plain saves then reach three, the same free
        // limit as for video.
        click(screen, R.id.tv_saveAndShare);
        assertArrayEquals(Files.readAllBytes(audio.toPath()), saved.get(0).toByteArray());
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        // Audio is inserted under the Music relative path.
        assertEquals("Music", shadowOf(app().getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        click(screen, R.id.tv_saveToLocal);
        click(screen, R.id.tv_saveToLocal);
        assertEquals(3, saved.size());

        needsLoginThenVip(screen, R.id.tv_saveToLocal, "/main/audioSave", "13800000052", R.string.buy_vip_hint5);
        assertEquals(4, saved.size());
    }

    /** Past the free saves: the login screen first, then the VIP offer, and a save once the account has VIP time. */
    private void needsLoginThenVip(Activity screen, int button, String pagePath, String phone, int hint) {
        // Baseline to show that the login and the VIP offer save nothing.
        int saves = saved.size();
        click(screen, button);
        Intent login = started();
        // Signed out, the click opens the login screen and passes this screen's page path.
        assertTrue(login.getComponent().getClassName().endsWith("OtherLoginActivity"));
        assertEquals(pagePath, login.getStringExtra("pagePath"));

        logIn(phone);
        // VIP-info requests so far, so the assertion below sees exactly one new request from this
        // click.
        int asked = backend.count("/User/GetVIPInfo");
        click(screen, button);
        // The offer popup is told apart by its btn_open view, because earlier popups may still be
        // the latest.
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open) != null);
        PopupWindow offer = shadowOf(app()).getLatestPopupWindow();
        assertEquals(app().getString(hint), ((TextView) offer.getContentView().findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(asked + 1, backend.count("/User/GetVIPInfo"));
        assertEquals(saves, saved.size());

        // Once the backend gives this phone VIP time, the next click saves again.
        backend.setVip(phone, "forever");
        click(screen, button);
        waitFor(() -> saved.size() == saves + 1);
    }

    /** Keeps what each save writes into the album (Robolectric has no media store). */
    private void catchSaves(Uri album) {
        ShadowContentResolver resolver = shadowOf(app().getContentResolver());
        // Inserts then get ids 1, 2, …, so each save's content URI is album/id and matches a
        // registered stream.
        resolver.setNextDatabaseIdForInserts(1);
        // Five streams cover the at most four saves one test makes.
        for (int id = 1; id <= 5; id++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream() {
                @Override
                public void close() {
                    saved.add(this);
                }
            };
            resolver.registerOutputStream(Uri.parse(album + "/" + id), out);
        }
    }

    private static void click(Activity screen, int id) {
        // Idling before and after runs pending main-looper work, so the view is ready and the
        // click's posted work completes.
        idle();
        screen.findViewById(id).performClick();
        idle();
    }
}
