/*
 * Forwards each animation frame to a Z0_2 method, along with the stored I7 owner and view. Index 0
 * selects a, and any other index selects b.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.I7;
import com.inmobi.media.Z0_2;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    // selects the call made in onAnimationUpdate()
    public final int caseIndex;
    public final I7 owner;
    public final View view;

    public AnimatorUpdateHandler(I7 owner, View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.view = view;
    }

    /**
     * ValueAnimator invokes this on every frame, so the forwarded call runs once per frame with
     * the live animator.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.caseIndex) {
            case 0: {
                Z0_2.a(this.owner, this.view, animator);
                return;
            }
            default: {
                Z0_2.b(this.owner, this.view, animator);
                return;
            }
        }
    }
}
