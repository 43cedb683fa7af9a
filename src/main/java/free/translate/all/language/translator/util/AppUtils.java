/*
 * Static helpers that read the platform build level, report whether the connectivity service has
 * an active network, and hide or show the soft keyboard for an activity. The methods are
 * independent of one another. The keyboard helpers get the input method service from the activity
 * and work with the window token of the view that currently has focus.
 */
package free.translate.all.language.translator.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtils {

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    // THIS METHOD CHECK FOR NETWORK AVAILABILITY
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever any active network is reported, without calling isConnected on it.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // ACCORDING TO THIS NETWORK EXIST RETURN TRUE ELSE FALSE
        return activeNetworkInfo != null;
    }


    public static void hideKeyboard(Activity activity) {

        // A null or finishing activity makes this a no-op, whereas hideKeyboardSafely calls into
        // the activity without these checks.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }
    public static void showKeyboard(Activity activity){
        if (activity.isFinishing()){return;}
        InputMethodManager imm = (InputMethodManager)  activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText()){
            // toggleSoftInput flips the keyboard's current state rather than forcing it open, and
            // runs only while the input method reports it is accepting text.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideKeyboardSafely(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        View tmpView = activity.getCurrentFocus();
        if (null == tmpView) {
            // A View created here is not attached to any window, so its getWindowToken returns
            // null.
            tmpView = new View(activity);
        }
        imm.hideSoftInputFromWindow(tmpView.getWindowToken(), 0);
    }

}
