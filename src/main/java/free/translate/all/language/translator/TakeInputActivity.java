/*
 * Lets the user type or edit text to translate, or pick an earlier translation, and returns the
 * choice to the caller as extras on a result intent. onCreate prefills the field from the
 * launching intent, then posts two delayed tasks: a banner at 400 ms, and at 1000 ms a
 * TranslationRepository that has this activity as its loaded-listener. onTranslationsLoaded builds
 * the list from HistoryRepository. Every result this screen sets uses RESULT_CANCELED, so the
 * caller has to tell outcomes apart by their extras.
 */
package free.translate.all.language.translator;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import free.translate.all.language.translator.Fragments.MainHomeFrag0;
import free.translate.all.language.translator.adapter.FavouriteAdapter;
import free.translate.all.language.translator.adapter.HistoryAdapter;
import free.translate.all.language.translator.room.OnTranslationsLoadedListener;
import free.translate.all.language.translator.room.TranslationRepository;
import free.translate.all.language.translator.room.TranslationTable;
import free.translate.all.language.translator.util.AdHelper;
import free.translate.all.language.translator.util.AppUtils;

import java.util.ArrayList;

public class TakeInputActivity extends AppCompatActivity implements HistoryAdapter.OnHistoryItemClickListener , OnTranslationsLoadedListener {

    RecyclerView recyclerView;
    FavouriteAdapter adapter;
    /**
     * Filled by loadHistory. The positions given to both click listeners index into this list, so
     * it must stay in step with the adapter's rows.
     */
    ArrayList<TranslationTable> translations;
    EditText inputField;
    RelativeLayout emptyView;
    String inputText;
    Button clearButton;

    /**
     * This repository supplies the rows shown. database is only handed to the adapter, and it
     * stays null until the 1000 ms task runs.
     */
    HistoryRepository repository;
    TranslationRepository database;
    /**
     * Packs the position and its TranslationTable into a result intent. The field's performClick
     * fires first, and the result is set and the activity closed only when the 100 ms delay ends.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("itemPos", position);
        intent.putExtra("translationObj", translations.get(position));
        inputField.performClick();
        final Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_CANCELED,intent);
               closeActivity();
            }
        },100);

    }

    /**
     * Default source language. readIntentLanguage overwrites it, with null if the launching intent
     * has no inputLanName extra.
     */
    String inputLanguage = "en";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_input);
        repository  = new HistoryRepository(getApplicationContext());
        readIntentLanguage();
        // Raised here and lowered only in onBackPressed; the other exits through closeActivity
        // leave it true.
        MainHomeFrag0.licenseCheckEnabled = true;
        recyclerView = (RecyclerView)findViewById(R.id.rc);
        emptyView = (RelativeLayout) findViewById(R.id.noRecordContainer);
        inputField =(EditText)findViewById(R.id.etLanguage2);
        clearButton = (Button)findViewById(R.id.buttonClear);
        clearButton .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputField.setText("");
            }
        });
        // If the inputStr extra is missing, the field gets null, which a TextView shows as empty.
        if(getIntent() != null){
            inputText = getIntent().getStringExtra("inputStr");
            inputField.setText(inputText);
        }
       // Both delayed tasks check isFinishing, so they neither touch views nor load ads after the
       // screen has begun to close.
       final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()){
                    return;
                }
                // This activity is passed to the repository as its OnTranslationsLoadedListener,
                // and onTranslationsLoaded leads to loadHistory.
                database = new TranslationRepository( (Application) getApplicationContext(), TakeInputActivity.this);
                inputField.requestFocus();
                // Clicking the empty view runs its listener, which shows the keyboard. That
                // listener is set further down in onCreate, so it is in place by the time this
                // task runs 1000 ms later.
                emptyView.performClick();
            }
        },1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()){
                    return;
                }
             loadBanner();
            }
        },400);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showKeyboard(TakeInputActivity.this);
            }
        });
    }
    public void loadBanner(){
        AdHelper.instance.showBannerAd((RelativeLayout) findViewById(R.id.rl_banner_container), com.google.android.gms.ads.d_2.g);
    }

    public void readIntentLanguage(){
        if(getIntent() == null){
            return;
        }
        inputLanguage =getIntent().getStringExtra("inputLanName");
    }

    public void closeActivity(){
        finish();
    }
    public void hideEmptyView()
    {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard for the window that the given view belongs to.
     */
    public void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void onBackPressed() {
        MainHomeFrag0.licenseCheckEnabled = false;
        closeActivity();
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same back path, then still falls through to the
        // superclass.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    public void showEmptyView(){
        emptyView.setVisibility(View.VISIBLE);
    }


    /**
     * Reads every saved row from HistoryRepository and toggles the empty view: null or zero rows
     * show it, and any other count hides it.
     */
    public void loadHistory(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The cast expects getAll to return an ArrayList; any other List type throws
        // ClassCastException.
        translations =  (ArrayList<TranslationTable>) repository.getAll();
        if(translations == null || translations.size() == 0){
            showEmptyView();
        }else{
            hideEmptyView();
        }
        adapter = new FavouriteAdapter(translations, database, this);
        adapter.setListener(new FavouriteAdapter.OnFavouriteItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any exception while building the result is logged, and the activity still
                // closes, keeping whatever result was set before the failure.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("itemPos", position);
                    intent.putExtra("translationObj", translations.get(position));
                    setResult(RESULT_CANCELED, intent);
                    AppUtils.hideKeyboard(TakeInputActivity.this);
                    setResult(RESULT_CANCELED, intent);
                }catch (Exception e){ e.printStackTrace(); }
                closeActivity();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new DividerItemDecoration(this, 1));
    }

    @Override
    public void onTranslationsLoaded(ArrayList<TranslationTable> translations) {
          loadHistory();
    }

    public void returnData(View view) {
        // Only non-empty text is sent, under textToTranslate. An empty field returns an intent
        // with no extras; typing hi returns textToTranslate set to hi.
        Intent intent = new Intent();
        if(!TextUtils.isEmpty(inputField.getText())){
            intent.putExtra("textToTranslate", inputField.getText().toString());
        }
        setResult(RESULT_CANCELED,intent);
        closeActivity();
    }
}
