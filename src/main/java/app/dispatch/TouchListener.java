/*
 * Routes touch events to Ua.a for index 0 or to f7.a otherwise, keeping no state besides the
 * index.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Ua;
import com.inmobi.media.f7;

public final class TouchListener implements View.OnTouchListener {
    // selects the call made in onTouch()
    public final int caseIndex;

    public TouchListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The returned boolean goes back to the View; true marks the event as consumed.
        switch (this.caseIndex) {
            case 0: {
                return Ua.a(view, event);
            }
            default: {
                return f7.a(view, event);
            }
        }
    }
}
