/*
 * Passes the date chosen in a DatePickerDialog straight to MainActivity.setBirthDate; the month
 * keeps DatePicker's zero-based numbering, so March arrives as 2.
 */
package app.editor;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final MainActivity activity;

  public DateSetListener(final MainActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
    this.activity.setBirthDate(year, month, day);
  }
}
