/*
 * The closed spinner and its drop-down rows are built by bind from one layout, and the two differ
 * only in the placeholder text. A row passed in as convertView is reused instead of inflated.
 * Position 0 is made unpickable through isEnabled together with areAllItemsEnabled.
 */
package grave;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbedex.deathdatecalculator.graveeditor.R;

import java.util.List;

/**
 * Spinner rows with an icon and a name. Position 0 holds the null item: closed, it shows the hint;
 * in the open list it shows the prompt and cannot be chosen. reversed lays the rows out right to
 * left.
 */
public final class SpinnerAdapter extends ArrayAdapter<SpinnerItem> {
    private final LayoutInflater inflater;
    private final String hint;
    private final String prompt;
    private final boolean reversed;

    public SpinnerAdapter(Context context, List<SpinnerItem> items, String hint, String prompt, boolean reversed) {
        super(context, R.layout.spinner_item, items);
        this.inflater = LayoutInflater.from(context);
        this.hint = hint;
        this.prompt = prompt;
        this.reversed = reversed;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, hint);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, prompt);
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each position.
        return false;
    }

    private View bind(int position, View convertView, ViewGroup parent, String placeholder) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.spinner_item, parent, false);
        // Set on every bind because a recycled row keeps the direction of its previous use.
        row.setLayoutDirection(reversed ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        SpinnerItem item = getItem(position);
        TextView text = (TextView) row.findViewById(R.id.spinner_item_text);
        ImageView icon = (ImageView) row.findViewById(R.id.spinner_item_icon);
        // Any item with a null name, not only position 0, is drawn as the placeholder: dimmed to
        // 60% opacity and without an icon.
        if (item == null || item.name == null) {
            text.setText(placeholder);
            text.setAlpha(0.6F);
            icon.setVisibility(View.GONE);
        } else {
            text.setText(item.name);
            // Alpha is reset because a recycled row may have been a dimmed placeholder.
            text.setAlpha(1.0F);
            // An iconId of 0 means no icon. The icon is hidden explicitly because a recycled row
            // may still show an old one.
            if (item.iconId != 0) {
                icon.setImageResource(item.iconId);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        return row;
    }
}
