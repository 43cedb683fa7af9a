/*
 * Shows a translated text, passed in the launching intent, in a full-screen view with a copy
 * button. The copy button puts the text on the clipboard and reports the result in a snackbar.
 * onCreate reads the text, binds the views, attaches ads, and then sets the content and the copy
 * listener.
 */
package free.translate.all.language.translator;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.translate.all.language.translator.helper.ClipboardUtil;
import free.translate.all.language.translator.util.AdManager;
import free.translate.all.language.translator.util.SnackbarUtils;

public class FullscreenActivity extends AppCompatActivity {
    private final Handler handler = new Handler();

    private View progressView;
    private boolean controlsVisible;
    private TextView contentView;

    private final Runnable hideActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.b();
            }
            progressView.setVisibility(View.VISIBLE);
        }
    };

    String translatedText = "";
    ImageView copyButton;

    private void onCopyClick(View view) {
        // Copying reads what the view currently shows rather than translatedText; an empty view
        // gives only the 'No text copied' snackbar.
        if (!TextUtils.isEmpty(contentView.getText())) {
            ClipboardUtil.copyToClipboard(getApplicationContext(), contentView.getText().toString());
            SnackbarUtils.showSnackbar(contentView,"Text copied");
        } else {
            SnackbarUtils.showSnackbar(contentView,"No text copied");
        }
    }

    /**
     * Its View parameter matches the signature Android needs for an onClick handler declared in
     * XML; it only triggers the back behaviour.
     */
    public void back(View view) {
        onBackPressed();
    }

    AdManager adManager;

    /**
     * Attaches a banner and preloads an interstitial; both interstitial callbacks are empty, so
     * nothing here shows the interstitial.
     */
    public void setupAds() {
        adManager = new AdManager(this);
        View adContainer = findViewById(R.id.ad_view);
        adManager.attachBanner(adContainer);
        adManager.loadInterstitial(new AdManager.AdCallback() {
            @Override
            public void onInterstitialReady() {

            }

            @Override
            public void onInterstitialClosed() {

            }
        });

    }

    @Override
    public void onBackPressed() {
        a_();
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);

        // This is null when the intent has no such extra, and setText then shows an empty view.
        translatedText = getIntent().getStringExtra("translatedTxt");
        copyButton = findViewById(R.id.copy);

        controlsVisible = true;
        contentView = (TextView) findViewById(R.id.fullscreen_content);
        setupAds();
        contentView.setText(translatedText);

        copyButton.setOnClickListener((View v) -> {
            onCopyClick(v);

        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


}
