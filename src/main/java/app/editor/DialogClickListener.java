/*
 * One click handler whose kind picks the action. Kind 0 starts camera capture into a new image
 * file, kind 1 opens an image picker, and kind 2 saves the dialog's text into prefs and flags the
 * background view for a text refresh. Kinds 3 through 6 select answers 0 to 3. Camera and gallery
 * results return to MainActivity with request codes 102 and 101.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.zalbedex.deathdatecalculator.graveeditor.R;
import com.zalbedex.deathdatecalculator.graveeditor.activities.MainActivity;

import java.io.File;

public final class DialogClickListener implements View.OnClickListener {
  public final int kind;
  public final MainActivity activity;

  public DialogClickListener(final MainActivity activity, final int kind) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.kind) {
      case 0: {
        final Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Goes on only when some app handles image capture; otherwise it shows the error toast.
        if (captureIntent.resolveActivity(activity.getPackageManager()) != null) {
          try {
            final File imageFile = activity.createImageFile();
            // The path is recorded before launch, so later code can read which file the camera was
            // told to write.
            activity.prefs.putString("deathdate.capturedPhotoSrc", imageFile.getAbsolutePath());
            // From API 24 a file URI can't be shared with another app, so a FileProvider content
            // URI under the package's fileprovider authority is used; the grant flags below let
            // the camera app write to it.
            captureIntent.putExtra("output",
                Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile)
                    : Uri.fromFile(imageFile));
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(captureIntent, 102);
          } catch (Exception e) {
            activity.showToast(R.string.crop_photo_error);
          }
        } else {
          activity.showToast(R.string.crop_photo_error);
        }
        break;
      }
      case 1: {
        final Intent pickIntent = new Intent("android.intent.action.PICK");
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        try {
          activity.startActivityForResult(pickIntent, 101);
        } catch (ActivityNotFoundException ex) {
          final Intent contentIntent = new Intent();
          contentIntent.setType("image/*");
          contentIntent.setAction("android.intent.action.GET_CONTENT");
          activity.startActivityForResult(Intent.createChooser(contentIntent, activity.getString(R.string.photo_chooser_title)), 101);
        }
        break;
      }
      case 2:
        // graveType 0 stores the first line and any other type stores the description; the text is
        // trimmed first.
        activity.prefs.putString(activity.graveType == 0 ? "deathdate.editorGraveFirstLine" : "deathdate.editoGraveDescription",
            ((EditText) activity.editorDialog.findViewById(R.id.dialog_input)).getText().toString().trim());
        // Only marks the background view for a text refresh; nothing is redrawn here.
        activity.backgroundView.needsTextRefresh = true;
        break;
      case 3:
        activity.selectAnswer(0, true);
        break;
      case 4:
        activity.selectAnswer(1, true);
        break;
      case 5:
        activity.selectAnswer(2, true);
        break;
      case 6:
        activity.selectAnswer(3, true);
        break;
      // Any kind not matched above, such as 7, selects answer 4.
      default:
        activity.selectAnswer(4, true);
    }
  }
}
