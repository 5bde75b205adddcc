// Stand-in for JCVideoPlayer (fm.jiecao:jiecaovideoplayer): a player view over Android's VideoView.
// The served 5.5.4 casts the screen to the support library's AppCompatActivity (on completion, full
// screen, touch), which AndroidX screens are not, so it cannot run beside AndroidX.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class JCVideoPlayer extends FrameLayout {
    private static final List<WeakReference<JCVideoPlayer>> sPlayers = new ArrayList<>();
    protected final VideoView mVideoView;
    protected String mUrl;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        sPlayers.add(new WeakReference<>(this));
    }

    /** Sets the video to play; screen and the title objects are taken as given. */
    public boolean setUp(String url, int screen, Object... objects) {
        // This stub ignores screen and objects; in the library screen picks the normal or
        // full-screen layout, and the standard player shows objects[0] as its title.
        release();
        mUrl = url;
        return true;
    }

    /** Plays the video set up, from its start. */
    protected void startVideo() {
        if (mUrl == null) return;
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    protected void release() {
        mVideoView.stopPlayback();
    }

    /** Stops every player. */
    public static void releaseAllVideos() {
        for (WeakReference<JCVideoPlayer> p : new ArrayList<>(sPlayers)) {
            if (p.get() == null) sPlayers.remove(p);
            else p.get().release();
        }
    }
}
