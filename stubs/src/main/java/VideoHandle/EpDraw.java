// Stand-in for EpMedia (VideoHandle): an image or gif laid over a video at a place and size.
package VideoHandle;

public class EpDraw {
    final String path;
    final int x, y, width, height;
    final boolean isAnimation;
    final int start, end;

    public EpDraw(String path, int x, int y, int width, int height, boolean isAnimation) {
        this(path, x, y, width, height, isAnimation, -1, -1);
    }

    /** Shown only from second start to second end. */
    public EpDraw(String path, int x, int y, int width, int height, boolean isAnimation, int start, int end) {
        this.path = path;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
        this.start = start;
        this.end = end;
    }
}
