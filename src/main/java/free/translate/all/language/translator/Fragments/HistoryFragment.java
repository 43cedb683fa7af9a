/*
 * Shows the saved translation history, minus favourites, in a RecyclerView. From there the user
 * can open an entry, multi-select entries in a contextual action mode, or clear all
 * non-favourites. List data reaches the screen two ways: the TranslationRepository built in e()
 * calls back onTranslationsLoaded, and an EventBus Sentinel event triggers setupRecyclerView.
 * Opening an entry first offers an interstitial ad; when one is shown, onAdClosed opens the entry
 * later using the stored position field. After changes, reloadTranslations uses a fresh repository
 * callback to refilter the list and swap the adapter contents.
 */
package free.translate.all.language.translator.Fragments;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.b_2;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.v;
import android.support.v7.widget.w;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.j;
import com.google.android.gms.ads.f_2;

import free.translate.all.language.translator.MainActivity;
import free.translate.all.language.translator.R;
import free.translate.all.language.translator.TranslationLoader;
import free.translate.all.language.translator.adapter.FavouriteAdapter;
import free.translate.all.language.translator.event.EventBus;
import free.translate.all.language.translator.event.Sentinel;
import free.translate.all.language.translator.room.OnTranslationsLoadedListener;
import free.translate.all.language.translator.room.TranslationRepository;
import free.translate.all.language.translator.room.TranslationTable;
import free.translate.all.language.translator.util.AdCloseCallback;
import free.translate.all.language.translator.util.AdHelper;
import free.translate.all.language.translator.util.AdManager;
import free.translate.all.language.translator.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements FavouriteAdapter.OnFavouriteItemClickListener, AdCloseCallback, OnTranslationsLoadedListener {

    View rootView;
    RecyclerView recyclerView;
    List<TranslationTable> translations;

    a.a.b.a_2 subscription;

    TranslationRepository translationDao;
    TranslationLoader repository;
    FavouriteAdapter adapter;

    /**
     * True from action-mode creation until the mode is destroyed or deleteSelected runs; while
     * true, taps toggle checks instead of opening entries.
     */
    boolean selectionMode;
    b_2 actionMode;
    List<String> selectedItems;

    AdManager adInitializer;

    RelativeLayout noRecordContainer;
    ProgressBar progressBar;

    /**
     * Index of the last tapped row; onAdClosed reads it because the tap that showed the ad returns
     * before opening anything.
     */
    int position = 0;

    /**
     * Both ads are handed to showAdIfAvailable; the one matching the closed kind is rebuilt in
     * onAdClosed.
     */
    private f_2 interstitialAd = null;
    private j facebookAd = null;

    // Builds the list once the data-ready event arrives, then stops listening.
    private void handleEvent(Object event) {
        try {
            if (event instanceof Sentinel) {
                hideProgress();
                setupRecyclerView();
                subscription.a();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No view is built while n() is null or finishing.
        if (n() == null || n().isFinishing()) return null;

        rootView = inflater.inflate(R.layout.frg_history, null);
        progressBar = rootView.findViewById(R.id.progressBar3);
        noRecordContainer = rootView.findViewById(R.id.noRecordContainer);

        // Subscribing after rootView is inflated matters, since handleEvent calls
        // setupRecyclerView, which looks up the list inside rootView.
        subscribeToEvents();

        return rootView;
    }

    /**
     * Always returns a new ArrayList, empty for null input, so callers may cast the result to
     * ArrayList. Example: five rows with two favourites give three rows, in their original order.
     */
    public List<TranslationTable> excludeFavorites(List<TranslationTable> translationTables) {
        List<TranslationTable> nonFavList = new ArrayList<>();
        try {
            if (translationTables != null) {
                for (TranslationTable translation : translationTables) {
                    if (!translation.isfav) {
                        nonFavList.add(translation);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return nonFavList;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The count restarts at zero before the long-pressed row is toggled, so the title reflects
        // only this new selection.
        adapter.checkedCount = 0;
        ((AppCompatActivity)l()).b(new b_2.a_2() {
            @Override
            public boolean a(b_2 mode, Menu menu) {
                hideMainToolbar();

                actionMode = mode;
                n().getMenuInflater().inflate(R.menu.contextual_menu, menu);
                selectionMode = true;
                selectedItems = new ArrayList<>();
                // The long-pressed row becomes the first checked item.
                adapter.toggleChecked(position);
                updateSelectionTitle();

                return true;
            }

            @Override
            public boolean b(b_2 mode, Menu menu) {
                return false;
            }

            @Override
            public boolean a(b_2 mode, MenuItem item) {
                // Any contextual menu item leads to deleteSelected, whichever one was tapped.
                deleteSelected();
                return false;
            }

            @Override
            public void a(b_2 mode) {
                // Runs when the mode ends; it restores the toolbar and clears every check so
                // normal taps open entries again.
                showMainToolbar();
                selectionMode = false;
                adapter.uncheckAll();
                adapter.checkedCount = 0;
            }
        });

    }

    @Override
    public void onAdClosed(boolean isInterstitial) {

        if (n() == null || n().isFinishing()) return;

        try {
            // Rebuilds only the kind of ad that just closed, so the next tap has an ad to offer.
            if (isInterstitial) {
                interstitialAd = AdHelper.instance.createInterstitialAd(l(), this);
            } else {
                facebookAd = AdHelper.instance.createFacebookInterstitial(l(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Intent intent = new Intent();
            // Uses the position saved by onItemClick; an out-of-range index is caught and only
            // printed.
            TranslationTable translation = translations.get(position);
            intent.putExtra("itemPos", position);
            intent.putExtra("translationObj", translation);

            openTranslation(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void subscribeToEvents() {
        // Events are observed on the scheduler from a.a.a.b.a_2.a(), and each one goes to
        // handleEvent.
        subscription = EventBus.getInstance().getSubject().a(a.a.a.b.a_2.a())
                .a(event -> handleEvent(event));
    }

    public void setupRecyclerView() {

        try {

            recyclerView = rootView.findViewById(R.id.rc);

            LinearLayoutManager layoutManager = new LinearLayoutManager(n(),
                    LinearLayoutManager.VERTICAL, false);

            repository.getTranslations();
            // Filters whatever the translations field already holds; the return value of
            // getTranslations is not used here. The field is normally set by onTranslationsLoaded
            // just before this call.
            translations = excludeFavorites(translations);

            // Because excludeFavorites never returns null, only the size check can show the empty
            // view here.
            if (translations == null || translations.size() == 0) {
                showEmptyView();
            } else {
                hideEmptyView();
            }

            // The adapter shares this list object, so indexes from adapter clicks line up with
            // translations.get(position).
            adapter = new FavouriteAdapter((ArrayList<TranslationTable>) translations, translationDao, n());
            adapter.setListener(this);

            v itemAnimator = new v();
            recyclerView.setItemAnimator(itemAnimator);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.a(new w(n(), 1));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideEmptyView() {
        noRecordContainer.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        noRecordContainer.setVisibility(View.VISIBLE);
    }

    public void updateSelectionTitle() {
        // Shows, for example, "2 selected" after two rows are checked.
        if (actionMode != null)
            actionMode.b(adapter.checkedCount + " selected");
    }

    public void deleteSelected() {
        adapter.checkedCount = 0;
        selectionMode = false;
        adapter.getCheckedItems();
        // Passes the checked rows to translationDao.insertAll and reloads the list only after its
        // completion callback fires.
        translationDao.insertAll(adapter.getCheckedItems(),  new TranslationRepository.OnCompleteListener() {
            @Override
            public void onComplete() {
                reloadTranslations();
            }
        });

        // Ending the action mode also runs its destroy callback, which clears the adapter's
        // checks.
        if (actionMode != null)
            actionMode.c();

        SnackbarUtils.showSnackbar(recyclerView, "Items Deleted");
    }

    public void initAds() {
        adInitializer = new AdManager(n());

        if (n() != null) {
            interstitialAd = AdHelper.instance.createInterstitialAd(l(), this);
        }
    }

    public void clearHistory() {
        // Sends every non-favourite row to insertAll, then reloads once it completes.
        translationDao.insertAll(adapter.getNonFavourites(),  new TranslationRepository.OnCompleteListener() {
            @Override
            public void onComplete() {
                reloadTranslations();
            }
        });
        // The empty view appears at once; reloadTranslations re-evaluates it when the callback
        // arrives.
        showEmptyView();
        SnackbarUtils.showSnackbar(rootView, "Clearing History");
    }

    public void reloadTranslations() {
        // Each reload builds a new repository whose callback refilters the rows; adapter must
        // already exist from setupRecyclerView.
        new TranslationRepository((Application) l().getApplicationContext(), new OnTranslationsLoadedListener() {
            @Override
            public void onTranslationsLoaded(ArrayList<TranslationTable> translations) {
                ArrayList<TranslationTable> favouritedTranslations = (ArrayList<TranslationTable>) excludeFavorites(translations);
                adapter.replaceTranslations(favouritedTranslations);
                // The field is updated too, so later clicks index the same list the adapter shows.
                HistoryFragment.this.translations = favouritedTranslations;
                if (favouritedTranslations.size() > 0) {
                    hideEmptyView();
                } else {
                    showEmptyView();
                }

                hideProgress();
            }
        });
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showMainToolbar() {
        if (n() != null)
        ((MainActivity) n()).showToolbar();
    }

    public void hideMainToolbar() {
        if (n() != null)
        ((MainActivity) n()).hideToolbar();
    }

    public void openTranslation(Intent intent) {

        if (n() != null)
        ((MainActivity)n()).openTranslation(intent);

    }

    @Override
    public void onItemClick(int position) {

        this.position = position;
        // In selection mode a tap only toggles that row's check and refreshes the title.
        if (selectionMode) {
            adapter.toggleChecked(position);
            updateSelectionTitle();
        } else {
            // When showAdIfAvailable returns true, opening is deferred to onAdClosed, which reuses
            // this.position.
            if (!AdHelper.instance.showAdIfAvailable(interstitialAd, facebookAd, false, l())) {

                if (n() == null || n().isFinishing()) return;

                try {

                    Intent intent = new Intent();
                    TranslationTable translation = translations.get(position);
                    intent.putExtra("itemPos", position);
                    intent.putExtra("translationObj", translation);

                    openTranslation(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        // translationDao is given this fragment as its listener, so its loads arrive in
        // onTranslationsLoaded.
        repository = new TranslationLoader(n().getApplication());
        translationDao = new TranslationRepository(n().getApplication(), this);
        initAds();
    }

    @Override
    public void onTranslationsLoaded(ArrayList<TranslationTable> translations) {

        if (n() == null || n().isFinishing()) return;

        try {
            // The raw list is stored first; setupRecyclerView then filters out favourites before
            // binding it.
            this.translations = translations;
            setupRecyclerView();
            hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
