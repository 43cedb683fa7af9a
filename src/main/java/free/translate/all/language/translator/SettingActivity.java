/*
 * Shows the settings screen, picking its layout from a stored ads-removed flag and the Android
 * version. Each row's tap is routed to an action: finish, open FreeTrailActivity, send a feedback
 * email through EmailHelper, share the store link, or open a web page. adsRemoved is read once in
 * onCreate and reused by onResume to hide the top block.
 */
package free.translate.all.language.translator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import free.translate.all.language.translator.util.EmailHelper;
import free.translate.all.language.translator.util.TranslatorState;
import free.translate.all.language.translator.view.activity.FreeTrailActivity;

public class SettingActivity extends AppCompatActivity {

    /**
     * This is a cached copy of the preference, so a change made while the screen is open is seen
     * only when onCreate runs again.
     */
    boolean adsRemoved = false;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adsRemoved = AppPreferences.getInstance(this)
                .getBoolean("spKeyHsAdsRemoved");

        // API 21 and up chooses between two layouts. Below 21 a single layout is used, and the top
        // block is hidden instead when ads are removed. For example, on SDK 19 with ads removed,
        // setting_b21 loads and topLayout goes INVISIBLE, which keeps its space.
        if((Build.VERSION.SDK_INT >= 21))
        {
            if(adsRemoved) {
                setContentView(R.layout.setting_with_out_subscription);
            }else {
                setContentView(R.layout.setting);
            }
            }
        else {
            setContentView(R.layout.setting_b21);
            if(adsRemoved) {
                findViewById(R.id.topLayout).setVisibility(View.INVISIBLE);
            }
        }
        // Every one of these ids must exist in each of the three layouts, or findViewById returns
        // null and setOnClickListener throws.
        findViewById(R.id.back).setOnClickListener((View v) ->{ onBackClicked(v);});
        findViewById(R.id.textView20).setOnClickListener((View v) ->{ onUpgradeClicked(v);});
        findViewById(R.id.textView27).setOnClickListener((View v) ->{ onFeedbackClicked(v);});
        findViewById(R.id.textView24).setOnClickListener((View v) ->{ onInviteClicked(v);});
        findViewById(R.id.textView25).setOnClickListener((View v) ->{ onWebsiteClicked(v);});
        findViewById(R.id.textView26).setOnClickListener((View v) ->{ onTrialClicked(v);});
        findViewById(R.id.textView23).setOnClickListener((View v) ->{ onShareClicked(v);});

    }
    private void onShareClicked(View view){

        shareApp();
    }

    private void onTrialClicked(View view) {
        openFreeTrial();
    }

    private void onWebsiteClicked(View view){
        // If no app can handle the VIEW intent, startActivity throws ActivityNotFoundException;
        // the toast and stack trace are shown instead of a crash.
        try{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/2019/04/blog-post.html" )));}
        catch (ActivityNotFoundException e){
            Toast.makeText(this,"No application can handle this request. Please install a webbrowser",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private void onInviteClicked(View view) {
        shareApp();
    }

    private void onFeedbackClicked(View view) {
        EmailHelper.Companion.getInstance().sendEmail(this, "support@developer.example", "Feedback", "");
    }

    private  void onUpgradeClicked(View view){
        // Clears the shared first-launch flag, then opens the same screen the trial row opens.
        TranslatorState.isFirstLaunch = false;
        openFreeTrial();
    }

    private void onBackClicked(View view){
        finish();
    }

    public void openFreeTrial() {
        startActivity(new Intent(getApplicationContext(), FreeTrailActivity.class));}

    public void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares the store listing for this app's own package name as plain text.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the hide each time the screen resumes. The catch logs any exception, such as a
        // null lookup when the loaded layout has no topLayout view.
        try {
            if (adsRemoved) {
                findViewById(R.id.topLayout).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
