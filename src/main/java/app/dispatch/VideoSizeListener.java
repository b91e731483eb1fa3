/*
 * Receives MediaPlayer video-size changes and forwards the player and the new width and height to
 * a static method on L8 or V6. The stored View is first cast to the type the selector names.
 */
package app.dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.L8;
import com.inmobi.media.V6;

// Forwards video size changes to an L8 or V6 view, chosen by selector.
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final View view;
    public final int selector;

    public VideoSizeListener(final View pView, final int pSlot) {
        selector = pSlot;
        view = pView;
    }

    @Override
    public final void onVideoSizeChanged(final MediaPlayer pPlayer, final int pWidth, final int pHeight) {
        switch (selector) {
            case 0:
                // Selector 0 requires the View to be an L8; otherwise this cast throws when a size
                // change is reported.
                final L8 playerView = (L8) view;
                L8.c(playerView, pPlayer, pWidth, pHeight);
                break;
            default:
                // Every nonzero selector expects a V6 here.
                final V6 mediaView = (V6) view;
                V6.a(mediaView, pPlayer, pWidth, pHeight);
        }
    }
}
