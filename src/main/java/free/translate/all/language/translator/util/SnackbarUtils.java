package free.translate.all.language.translator.util;

import com.google.android.material.snackbar.Snackbar;
import android.view.View;

/**
 * Utility class for handling Snackbar creation and management.
 * This class provides a simple way to show Snackbars with an 'OK' action,
 * either without a click listener or with one that does nothing.
 *
 * <p>Usage: Use {@link #showSnackbar(View, String)} or {@link #showSnackbarWithOk(View, String)}
 * to display Snackbars. Both use the duration {@link Snackbar#LENGTH_LONG}.
 *
 */
public class SnackbarUtils {

    /**
     * Shows a basic Snackbar with a message and an 'OK' action.
     * The message is displayed for a long duration.
     *
     * @param view    The root view from which the Snackbar should be anchored.
     * @param message The message to be displayed in the Snackbar.
     */
    public static void showSnackbar(View view, String message) {
        // Snackbar hides the action button when the listener is null, so in practice this shows
        // the message with no "ok" button.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction("ok", null)
                .show();
    }

    /**
     * Displays a Snackbar with a message and an 'OK' action that does nothing when clicked.
     * The message is displayed for a long duration.
     *
     * @param view    The root view from which the Snackbar should be anchored.
     * @param message The message to be displayed in the Snackbar.
     */
    public static void showSnackbarWithOk(View view, String message) {
        // The empty listener is what makes the "ok" button appear. Tapping it only dismisses the
        // Snackbar.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction("ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }
}
