// Stand-in for K4LVideoTrimmer (life.knowledge4.videotrimmer): a time line with two bars, the start
// and the end of a range of the video; each change reports the range in milliseconds.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends LinearLayout {
    private final SeekBar mStart, mEnd;
    private final TextView mInfo;
    private OnTrimVideoListener mListener;
    private OnK4LVideoListener mVideoListener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInfo = new TextView(context);
        mStart = new SeekBar(context);
        mEnd = new SeekBar(context);
        addView(mInfo);
        addView(mStart);
        addView(mEnd);
        SeekBar.OnSeekBarChangeListener change = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start never passes the end.
                if (seekBar == mStart && progress > mEnd.getProgress()) {
                    mEnd.setProgress(progress);
                } else if (seekBar == mEnd && progress < mStart.getProgress()) {
                    mStart.setProgress(progress);
                }
                report();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mStart.setOnSeekBarChangeListener(change);
        mEnd.setOnSeekBarChangeListener(change);
    }

    public void setMaxDuration(int maxDuration) {
        mStart.setMax(maxDuration);
        mEnd.setMax(maxDuration);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        mListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        mVideoListener = listener;
    }

    public void setVideoURI(Uri uri) {
        mStart.setProgress(0);
        mEnd.setProgress(0);
        // This stub never loads the video, so onVideoPrepared runs at once, inside this call; the
        // library calls it later, once its VideoView has prepared the video.
        if (mVideoListener != null) {
            mVideoListener.onVideoPrepared();
        }
    }

    public void setVideoInformationVisibility(boolean visible) {
        mInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void report() {
        int max = Math.max(1, mEnd.getMax());
        mInfo.setText(mStart.getProgress() / 1000f + "s - " + mEnd.getProgress() / 1000f + "s");
        if (mListener != null) {
            mListener.getDuration(mStart.getProgress(), mEnd.getProgress(), mStart.getProgress() / (float) max, mEnd.getProgress() / (float) max);
        }
    }
}
