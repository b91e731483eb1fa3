/*
 * Answers a dialog button press by passing the stored JsResult, the dialog and the pressed button
 * to one of three Ua methods, picked by the index.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Ua;

public final class DialogResultListener implements DialogInterface.OnClickListener {
    // selects the call made in onClick()
    public final int caseIndex;
    public final JsResult result;

    public DialogResultListener(JsResult result, int caseIndex) {
        this.caseIndex = caseIndex;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0: {
                Ua.b(this.result, dialog, which);
                return;
            }
            case 1: {
                Ua.c(this.result, dialog, which);
                return;
            }
            default: {
                Ua.a(this.result, dialog, which);
                return;
            }
        }
    }
}
