// Stand-in for K4LVideoTrimmer (life.knowledge4.videotrimmer): what the time line reports.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void onTrimStarted();

    void getResult(Uri uri);

    /** The chosen range in milliseconds, and as parts (0 to 1) of the whole video. */
    void getDuration(int startTime, int endTime, float startPosition, float endPosition);

    void cancelAction();

    void onError(String message);
}
