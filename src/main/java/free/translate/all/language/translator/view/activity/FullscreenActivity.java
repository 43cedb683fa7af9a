/*
 * Displays the string from the launching intent's "translatedTxt" extra in a full-screen text
 * view, and lets a copy icon put that text on the clipboard with a snackbar reporting the result.
 * onCreate must look up both views before it sets the text and the click listener. Every back
 * action goes through onBackPressed.
 */
package free.translate.all.language.translator.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import free.translate.all.language.translator.R;

import free.translate.all.language.translator.broadcastReceivers.MyClipboardManager;
import free.translate.all.language.translator.util.SnackbarUtils;

public class FullscreenActivity extends AppCompatActivity {

    public TextView fullscreenContent;
    public String translatedText;
    public ImageView copyButton;

    public FullscreenActivity() {
        new Handler();
        // Starts empty so the field is non-null until onCreate replaces it with the extra, which
        // may itself be null.
        this.translatedText = "";
    }

    private void copyText(View view) {
        // Checks the displayed text, not the field, so a missing or empty extra reports "No text
        // copied".
        if (!TextUtils.isEmpty(fullscreenContent.getText())) {
            MyClipboardManager.INSTANCE.setClipboard(getApplicationContext(), fullscreenContent.getText().toString());
            SnackbarUtils.showSnackbar(this.fullscreenContent, "Text copied");
            return;
        }
        SnackbarUtils.showSnackbar(this.fullscreenContent, "No text copied");
    }

    public void back(View view) {
        // Routes a view click through the same close path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Lets any shared-element return transition finish the activity before the default back
        // handling runs.
        supportFinishAfterTransition();
        super.onBackPressed();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullscreen);
        this.translatedText = getIntent().getStringExtra("translatedTxt");
        this.copyButton = (ImageView) findViewById(R.id.copy);
        this.fullscreenContent = (TextView) findViewById(R.id.fullscreen_content);
        initViews();
        this.fullscreenContent.setText(this.translatedText);
        this.copyButton.setOnClickListener(this::copyText);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
    }

    public void initViews() {
    }
}
