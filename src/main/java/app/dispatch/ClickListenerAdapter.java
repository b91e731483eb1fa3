/*
 * Turns a click into a static call on E8 or x2 that receives the stored target and the clicked
 * view; the selector set at construction decides which type target must be.
 */
package app.dispatch;

import android.view.View;

import com.inmobi.media.E8;
import com.inmobi.media.x2;

// Forwards a click to an E8 or x2 handler, chosen by selector.
public final class ClickListenerAdapter implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public ClickListenerAdapter(final Object pTarget, final int pSlot) {
        selector = pSlot;
        target = pTarget;
    }

    @Override
    public final void onClick(final View pView) {
        switch (selector) {
            case 0: {
                // If a selector-0 adapter was built around anything but an E8, this cast throws
                // ClassCastException at click time.
                E8 source = (E8) target;
                E8.a(source, pView);
                break;
            }
            // Every nonzero selector treats target as an x2.
            default: {
                x2 source = (x2) target;
                x2.a(source, pView);
                break;
            }
        }
    }
}
