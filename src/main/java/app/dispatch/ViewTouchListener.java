/*
 * Routes touch events, with the stored Q3 owner, to one of four Q3 methods: index 0 to a, 1 to c,
 * 2 to b, and any other value to d.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Q3;

public final class ViewTouchListener implements View.OnTouchListener {
    // selects the call made in onTouch()
    public final int caseIndex;
    public final Q3 owner;

    public ViewTouchListener(Q3 owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The chosen method's return value is the listener's answer; true tells the View the touch
        // was consumed.
        switch (this.caseIndex) {
            case 0: {
                return Q3.a(this.owner, view, event);
            }
            case 1: {
                return Q3.c(this.owner, view, event);
            }
            case 2: {
                return Q3.b(this.owner, view, event);
            }
            default: {
                return Q3.d(this.owner, view, event);
            }
        }
    }
}
