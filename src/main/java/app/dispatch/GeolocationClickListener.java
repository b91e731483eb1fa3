/*
 * Answers a dialog button press for a location prompt. It passes the stored permission callback,
 * the origin, the dialog and the button to Ua.a for index 0, or to Ua.b otherwise.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Ua;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    // selects the call made in onClick()
    public final int caseIndex;
    public final GeolocationPermissions.Callback callback;
    /**
     * Forwarded with callback on every click, so both must be set for the origin the dialog was
     * built for.
     */
    public final String origin;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String origin,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0: {
                Ua.a(this.callback, this.origin, dialog, which);
                return;
            }
            default: {
                Ua.b(this.callback, this.origin, dialog, which);
                return;
            }
        }
    }
}
