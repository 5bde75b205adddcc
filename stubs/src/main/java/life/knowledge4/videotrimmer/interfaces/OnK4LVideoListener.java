// Stand-in for K4LVideoTrimmer (life.knowledge4.videotrimmer): told when the video is set.
package life.knowledge4.videotrimmer.interfaces;

public interface OnK4LVideoListener {
    void onVideoPrepared();
}
