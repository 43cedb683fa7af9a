/*
 * Lists only the translations marked as favourite, reusing the history layout and adapter.
 * onCreate starts a load through the view model and passes this activity as the callback. When the
 * load completes, loadFavourites filters the repository's translations by the favourite flag,
 * switches the empty view on or off and binds the list; the progress bar is then hidden. Tapping a
 * row returns the chosen translation and its position to the caller as the result and closes the
 * screen.
 */
package free.translate.all.language.translator;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import free.translate.all.language.translator.adapter.HistoryAdapter;
import free.translate.all.language.translator.model.History;
import free.translate.all.language.translator.room.OnTranslationsLoadedListener;
import free.translate.all.language.translator.room.TranslationTable;
import free.translate.all.language.translator.room.TranslationViewModel;
import free.translate.all.language.translator.util.AdManager;

import java.util.ArrayList;
import java.util.List;

public class FavouriteActivity extends AppCompatActivity implements HistoryAdapter.OnHistoryItemClickListener, OnTranslationsLoadedListener {
    @Override
    public void onTranslationsLoaded(ArrayList<TranslationTable> items) {
        loadFavourites();
        hideProgressBar();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent=new Intent();
        // The position indexes translations, which holds the favourites in the same order as the
        // adapter's list, so row n maps to the nth favourite.
        TranslationTable tv=translations.get(position);
        intent.putExtra("itemPos",position);
        intent.putExtra("translationObj",tv);
        // The caller gets the translation through the itemPos and translationObj extras, with
        // result code 0.
        setResult( 0, intent);
        finish();
    }

    Toolbar toolbar;
    TranslationRepository repository;
    TranslationViewModel viewModel;
    ProgressBar progressBar;
    AdManager adManager;

    public void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

    public void loadFavourites() {
        recyclerView = (RecyclerView) findViewById(R.id.rc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        List<TranslationTable> all=repository.getTranslations();
        translations=new ArrayList<>();
        ArrayList<History> t3=new ArrayList<>();
        // Each favourite goes into both lists: t3 feeds the adapter and translations serves click
        // lookups. Adding tt to t3 compiles only because TranslationTable is a History.
        for(TranslationTable tt:all){
            if(tt.isfav){
                t3.add(tt);
                translations.add(tt);
            }
        }
        // With no favourites the empty view is shown, and the empty adapter is still attached.
        if(t3.size()==0){
            showEmptyView();
        }
        else{
            hideEmptyView();
        }
        adapter = new HistoryAdapter(t3,viewModel);
        adapter.setListener(this);


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }


    public void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Favourite");
        toolbar.setTitle("Favourite");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }
    RecyclerView recyclerView;
    HistoryAdapter adapter;
    List<TranslationTable> translations;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // The repository is assigned before the load starts because the load callback's
        // loadFavourites reads from it.
        repository=TranslationRepository.getInstance(getApplicationContext());
        viewModel=new TranslationViewModel((Application)getApplicationContext());
        viewModel.loadTranslations(getApplicationContext(),this);
        progressBar=findViewById(R.id.progressBar3);
        setupToolbar();
        noRecordContainer=findViewById(R.id.noRecordContainer);
        setupAds();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

        }

        return super.onOptionsItemSelected(item);
    }
    RelativeLayout noRecordContainer;
    public void hideEmptyView(){
        noRecordContainer.setVisibility(View.GONE);
    }
    public void showEmptyView(){
        noRecordContainer.setVisibility(View.VISIBLE);
    }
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
}
