// Stand-in for JCVideoPlayer's standard player (fm.jiecao:jiecaovideoplayer): a cover image over the
// video; a tap on the cover starts the video.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView.setOnClickListener(v -> {
            thumbImageView.setVisibility(GONE);
            startVideo();
        });
    }

    @Override
    protected void release() {
        super.release();
        thumbImageView.setVisibility(VISIBLE);
    }
}
