/*
 * Records the voice while the video plays, then mixes the recording into the video. startRecord
 * gets the microphone permission and calls record. record starts playback and a worker thread that
 * writes audio until stopRecord clears isRecording or the byte limit is reached. The result
 * returns to the main thread through mHandler and sets recordPath. mixRecord needs that path, so
 * it works only after a recording of at least one byte has finished.
 */
package com.velvovan.waterTreasure.mvp.presenter;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.waterTreasure.R;
import com.velvovan.waterTreasure.app.utils.GeneralUtils;
import com.velvovan.waterTreasure.app.utils.ToastUtils;
import com.velvovan.waterTreasure.mvp.contract.AddRecordContract;

import java.io.IOException;
import java.io.RandomAccessFile;

import javax.inject.Inject;

/**
 * Records the voice (16-bit mono PCM into a WAV file) while the video plays, at most as long as
 * the video, then mixes it into the video; the result goes back as result 12.
 */
@ActivityScope
public class AddRecordPresenter extends BasePresenter<AddRecordContract.Model, AddRecordContract.View> {
    /**
     * Sample rate in Hz; with 16-bit mono audio, one second is RATE * 2 = 32000 bytes, which is
     * what the byte and millisecond maths below relies on.
     */
    private static final int RATE = 16000;
    /**
     * Bound to the main looper, so work posted from the worker thread or the editor callbacks runs
     * on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because the main thread writes it in stopRecord while the worker thread reads it in
     * its loop.
     */
    private volatile boolean isRecording;
    /**
     * Stays null until a recording finishes with data, and mixRecord refuses to run while it is
     * null.
     */
    private String recordPath;

    @Inject
    public AddRecordPresenter(AddRecordContract.Model model, AddRecordContract.View rootView) {
        super(model, rootView);
    }

    public boolean isRecording() {
        return isRecording;
    }

    /** Asks for the microphone, then records for at most maxMillis. */
    public void startRecord(int maxMillis) {
        // A denied permission only shows a toast; record, and with it playback, never starts.
        mRootView.getRxPermissions().request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) {
                record(maxMillis);
            } else {
                ToastUtils.show(R.string.no_get_permission);
            }
        });
    }

    public void stopRecord() {
        isRecording = false;
    }

    @SuppressLint("MissingPermission")
    private void record(int maxMillis) {
        // Each recording gets a new timestamped file in the disk cache, and older recordings are
        // not deleted here.
        String path = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".wav";
        // getMinBufferSize reports errors as negative values, and the max with 2048 makes the
        // buffer at least 2048 bytes in every case.
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        // Converts the time limit into a byte limit; for example 15000 ms gives 15000 * 16000 * 2
        // / 1000 = 480000 bytes. The long cast keeps the product from overflowing int.
        long maxBytes = (long) maxMillis * RATE * 2 / 1000;
        // Set before the thread starts, so isRecording() already reports true when startPlay runs.
        isRecording = true;
        mRootView.startPlay();
        new Thread(() -> {
            long total = 0;
            try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
                // Truncates the file in case the same path was used before.
                out.setLength(0);
                // Reserves 44 zero bytes for the WAV header, which can be written only once the
                // data length is known.
                out.write(new byte[44]);
                byte[] buffer = new byte[size];
                audioRecord.startRecording();
                while (isRecording && total < maxBytes) {
                    // Reads at most the remaining byte budget, so the file never grows past
                    // maxBytes even when the last chunk is short.
                    int n = audioRecord.read(buffer, 0, (int) Math.min(size, maxBytes - total));
                    // A zero or negative read (an AudioRecord error code) ends the loop but keeps
                    // what was already written.
                    if (n <= 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    total += n;
                }
                audioRecord.stop();
                // Goes back to the start and replaces the placeholder with the real header for
                // total data bytes.
                out.seek(0);
                out.write(wavHeader(total));
            } catch (IOException | RuntimeException e) {
                // Any failure counts as no recording, so the main-thread step below leaves
                // recordPath unchanged.
                total = 0;
            }
            // Runs after the try block on success and on failure, so the recorder is always freed.
            audioRecord.release();
            isRecording = false;
            // Copied into a final local because the posted lambda cannot capture total, which is
            // reassigned.
            long recorded = total;
            mHandler.post(() -> {
                // Skips the view update when nothing was recorded, or when mRootView is null by
                // the time this runs.
                if (recorded > 0 && mRootView != null) {
                    recordPath = path;
                    // Turns bytes back into milliseconds; 480000 bytes gives 480000 * 1000 / 32000
                    // = 15000 ms.
                    mRootView.setSoundWave((int) (recorded * 1000 / (RATE * 2)), path);
                }
            });
        }, "AddRecord").start();
    }

    /**
     * Builds the standard 44-byte PCM WAV header, little-endian: the RIFF size is data length plus
     * 36, and the fmt chunk is 16 bytes long.
     */
    private static byte[] wavHeader(long dataLength) {
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        putInt(h, 4, (int) (dataLength + 36));
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        putInt(h, 16, 16);
        // Audio format 1 (PCM) at offset 20 and channel count 1 at offset 22; the high bytes stay
        // zero from array creation.
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, RATE);
        // Byte rate is RATE * 2 = 32000, since each mono sample takes 2 bytes; offset 32 holds the
        // block align of 2 and offset 34 the 16 bits per sample.
        putInt(h, 28, RATE * 2);
        h[32] = 2;
        h[34] = 16;
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        // The int cast limits the data size field to 32 bits.
        putInt(h, 40, (int) dataLength);
        return h;
    }

    /**
     * Writes v as four little-endian bytes starting at index at, lowest byte first; for example
     * 16000 is stored as 0x80, 0x3E, 0, 0.
     */
    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    /** Mixes the recording into the video, the video's own sound at videoVolume. */
    public void mixRecord(String videoPath, float videoVolume) {
        // Without a finished recording there is nothing to mix, so only a hint toast is shown.
        if (recordPath == null) {
            ToastUtils.show(R.string.please_record_first);
            return;
        }
        String outPath = GeneralUtils.getDiskCachePath(mRootView.getActivity()) + GeneralUtils.getTimeStamp() + ".mp4";
        // The recording is mixed at full volume (1.0f) and the video's own sound at videoVolume.
        // The output is a new timestamped mp4 in the disk cache.
        EpEditor.music(videoPath, recordPath, outPath, videoVolume, 1.0f, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Posted to the main looper so the activity result and finish happen on the UI
                // thread, and only while mRootView is not null.
                mHandler.post(() -> {
                    if (mRootView != null) {
                        // Hands the mixed file back to the calling screen as result code 12 with
                        // the path in the videoPath extra, then closes this screen.
                        mRootView.getActivity().setResult(12, new Intent().putExtra("videoPath", outPath));
                        mRootView.killMyself();
                    }
                });
            }

            @Override
            public void onFailure() {
                // A failed mix only shows a toast; the screen stays open and recordPath is kept,
                // so mixing can be tried again.
                mHandler.post(() -> ToastUtils.show(R.string.video_decoding_failed));
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }
}
