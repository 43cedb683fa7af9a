/*
 * Shows the translations marked as favourite in a list and opens a tapped one in the host. The
 * override e(Bundle) builds a TranslationRepository and a TranslationStore, then asks the store to
 * load translations with this fragment as listener. onTranslationsLoaded hides progress and calls
 * setupRecycler, which reads all translations from repository, keeps those with isfav and builds
 * the FavouriteAdapter. loadFavourites repeats the filter through a new TranslationStore and swaps
 * the adapter's data. Tap positions index into the favourites field, which holds the filtered
 * list.
 */
package free.translate.all.language.translator.Fragments;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import free.translate.all.language.translator.MainActivity;
import free.translate.all.language.translator.R;
import free.translate.all.language.translator.TranslationRepository;
import free.translate.all.language.translator.adapter.FavouriteAdapter;
import free.translate.all.language.translator.room.OnTranslationsLoadedListener;
import free.translate.all.language.translator.room.TranslationStore;
import free.translate.all.language.translator.room.TranslationTable;
import free.translate.all.language.translator.util.AdManager;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment implements FavouriteAdapter.OnFavouriteItemClickListener, OnTranslationsLoadedListener {
    RecyclerView recyclerView;
    View rootView;
    /**
     * Holds only favourite rows after setupRecycler or loadFavourites, in adapter order, so
     * onItemClick positions line up.
     */
    List<TranslationTable> favourites;
    AdManager prefs;
    ProgressBar progressBar;
    RelativeLayout emptyContainer;
    TranslationStore translationRepo;
    TranslationRepository repository;
    FavouriteAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the frg_history layout, so it needs the same rc, progressBar3 and
        // noRecordContainer ids as the history screen.
        rootView = inflater.inflate(R.layout.frg_history, null);
        Runtime.getRuntime().freeMemory();
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar3);
        emptyContainer = (RelativeLayout) rootView.findViewById(R.id.noRecordContainer);
        try {
            initPrefs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onTranslationsLoaded(ArrayList<TranslationTable> list) {
        try {
            hideProgress();
            setupRecycler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters on isfav: with five stored translations of which two are favourites, the adapter
     * gets those two and the empty view hides. With none, the empty view shows.
     */
    public void setupRecycler() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rc);
        Context context = n();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        favourites = repository.getTranslations();
        ArrayList<TranslationTable> tables = new ArrayList<>();
        for (TranslationTable table: favourites) {
            if (table.isfav) {
                tables.add(table);
            }
        }
        if (tables.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        // Replaced with the filtered list so favourites.get(position) in onItemClick matches the
        // adapter row.
        favourites = tables;
        adapter = new FavouriteAdapter(tables, translationRepo, n());
        adapter.setListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new DividerItemDecoration(n(), DividerItemDecoration.VERTICAL));
    }

    public void initPrefs() {
        prefs = new AdManager(n());
    }

    public void hideEmptyView() {
        emptyContainer.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        emptyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the adapter from setupRecycler, since the result goes to replaceTranslations; a
     * missing adapter throws inside the try and the exception is only printed.
     */
    public void loadFavourites() {
        new TranslationStore((Application)l().getApplicationContext(), new OnTranslationsLoadedListener() {
            @Override
            public void onTranslationsLoaded(ArrayList<TranslationTable> translations) {
                try {
                    // Stops when n() is null, leaving the views and adapter untouched.
                    if (n() == null) {
                        return;
                    }
                    ArrayList<TranslationTable> faves = new ArrayList<>();
                    for (TranslationTable table: translations) {
                        if (table.isfav) {
                            faves.add(table);
                        }
                    }
                    // This check runs after the loop, so an empty translations list shows
                    // the empty view.
                    if (faves.size()>0) {
                        hideEmptyView();
                    } else {
                        showEmptyView();
                    }
                    favourites = faves;
                    adapter.replaceTranslations(faves);
                    hideProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void openTranslation(Intent intent) {
        if (n() != null){
            MainActivity mainActivity = (MainActivity)n();
            mainActivity.showTabZeroWithIntent(intent);
        }
    }
    @Override
    public void onItemClick(int position) {
        try {
            Intent intent = new Intent();
            TranslationTable transObj = favourites.get(position);
            intent.putExtra("itemPos", position);
            intent.putExtra("translationObj", transObj);
            openTranslation(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        Application application = n().getApplication();
        repository = new TranslationRepository(application);
        application = n().getApplication();
        translationRepo = new TranslationStore(application);
        // Passes this fragment as the listener so the store's load reaches onTranslationsLoaded,
        // where the list is built.
        translationRepo.loadTranslations(n().getApplicationContext(), this);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
