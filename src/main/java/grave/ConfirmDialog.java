/*
 * Callers set the public fields, then call show(). show() copies them into the views of
 * R.layout.confirm_dialog. The button handlers installed in the constructor read the listener
 * fields only when a button is clicked, so listeners assigned after construction still apply.
 */
package grave;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbedex.deathdatecalculator.graveeditor.R;

/**
 * The app's dialog: an optional title, message and body text, an optional input field and a
 * negative and a positive button. The fields are read on every show(), so one instance can be
 * reused with new texts. A button runs its listener, if any, then closes the dialog.
 */
public final class ConfirmDialog extends Dialog {
    public String title;
    public String message;
    public String body;
    public String hint;
    public String inputText;
    /**
     * When false, the input field is hidden and hint and inputText are not applied.
     */
    public boolean inputEnabled;
    /**
     * The negative button also shows whenever negativeText is set, even with this false.
     */
    public boolean negativeEnabled;
    public boolean cancelable;
    public boolean cancelOnTouchOutside;
    public String negativeText;
    public String positiveText;
    public View.OnClickListener negativeListener;
    public View.OnClickListener positiveListener;

    public ConfirmDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog);
        findViewById(R.id.dialog_negative).setOnClickListener(v -> onButton(v, negativeListener));
        findViewById(R.id.dialog_positive).setOnClickListener(v -> onButton(v, positiveListener));
    }

    private void onButton(View button, View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(button);
        }
        dismiss();
    }

    private void setText(int id, String text) {
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        // A null text hides its view, so an unset title, message or body takes no space.
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        setText(R.id.dialog_title, title);
        setText(R.id.dialog_message, message);
        setText(R.id.dialog_body, body);
        EditText input = (EditText) findViewById(R.id.dialog_input);
        input.setVisibility(inputEnabled ? View.VISIBLE : View.GONE);
        if (inputEnabled) {
            input.setHint(hint);
            input.setText(inputText);
            // Puts the cursor after the prefilled text. With inputText null, the length is 0.
            input.setSelection(input.getText().length());
        }
        Button negative = (Button) findViewById(R.id.dialog_negative);
        negative.setVisibility(negativeEnabled || negativeText != null ? View.VISIBLE : View.GONE);
        // The label falls back to the platform's Cancel string, so negativeEnabled alone gives a
        // Cancel button.
        negative.setText(negativeText != null ? negativeText : getContext().getString(android.R.string.cancel));
        Button positive = (Button) findViewById(R.id.dialog_positive);
        positive.setText(positiveText != null ? positiveText : getContext().getString(android.R.string.ok));
        // Applied on each show, so these flags take effect only when set before show().
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        super.show();
    }
}
