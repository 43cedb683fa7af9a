/*
 * Builds and shows alert dialogs for an activity in two forms. One is a plain message dialog with
 * a single dismiss button. The other is a confirm dialog that cannot be cancelled, whose two
 * buttons report back through ButtonListener with the caller's request code. A showing flag is set
 * when a confirm dialog is shown and cleared by either button handler, so a second confirm dialog
 * does not appear while one is up. Both forms apply the same window animation style.
 */
package free.translate.all.language.translator.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import free.translate.all.language.translator.R;

public class DialogHelper {
    Activity activity;
    Dialog dialog;
    ButtonListener listener;
    /**
     * True from the moment a confirm dialog is shown until one of its buttons is pressed; since
     * that dialog cannot be cancelled, its buttons are the only way the flag is cleared.
     */
    boolean showing = false;

    public interface ButtonListener {

        void onPositive(int requestCode);
        void onNegative(int requestCode);
    }

    public DialogHelper(Activity activity, ButtonListener listener) {
        this.activity = activity;
        this.listener = listener;
    }


    /**
     * Uses the activity passed in here rather than the stored field, and keeps the dialog in a
     * local variable, so it never touches the showing flag.
     */
    public void showMessage(String message, String title, Activity activity){
        if (activity==null || activity.isFinishing())
            return;
        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);

// Setup the message
        builder2.setMessage(message);


// Handle the positive response
        builder2.setPositiveButton(
                "ok", null);


// Create the dialog
        Dialog dialog = builder2.create();
        dialog.setTitle(title);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogueStyle;
        dialog.show();
    }

    public void showConfirmDialog(String title, String message, String positiveText, String negativeText, ButtonListener listener2, int requestCode){
        if (activity==null || activity.isFinishing())
            return;
        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);

// Setup the message
        builder2.setMessage(message);
        // Back press and outside taps cannot close it, so showing is only reset through a button
        // click.
        builder2.setCancelable(false);
        builder2.setPositiveButton(
                positiveText, (dialog2, which) -> {
                    onPositiveClicked(listener2, requestCode, dialog2, which);

                });
        builder2.setNegativeButton(
                negativeText, (dialog1, which) -> {
                    onNegativeClicked(listener2, requestCode, dialog1, which);

                });


// Create the dialog
        dialog = builder2.create();
        dialog.setTitle(title);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogueStyle;
        // When a confirm dialog is already up, the new one is still built and stored in the dialog
        // field but is not shown.
        if (!showing) {
            showing = true;
            dialog.show();
        }
    }

    /**
     * Clears showing before notifying, so a listener may open another confirm dialog from inside
     * this callback.
     */
    private void onNegativeClicked(ButtonListener listener2, int requestCode, DialogInterface dialog, int which) {
        showing = false;
        if (listener2 != null) {
            listener2.onNegative(requestCode);
        }

    }


    private void onPositiveClicked(ButtonListener listener2, int requestCode, DialogInterface dialog, int which) {
        showing = false;
        if (listener2 != null) {

            listener2.onPositive(requestCode);

        }

    }
}
