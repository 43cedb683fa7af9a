/*
 * Shows a searchable list of languages and hands the chosen code back to the calling screen as the
 * "language_code" extra with RESULT_OK. Intent extras pick the mode: the source-language mode
 * shows an auto-detect row that returns "auto", and the OCR mode lists only OCR languages, with no
 * recent or popular groups. As the search query changes, the options menu switches the adapter
 * between the full grouped list and a filtered one. Picking a language also adds it to the view
 * model's recent list before the activity finishes.
 */
package free.translate.all.language.translator.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager

import free.translate.all.language.translator.R
import free.translate.all.language.translator.util.StickHeaderItemDecoration
import free.translate.all.language.translator.model.Country
import free.translate.all.language.translator.view.adapter.LanguagesListAdapter2
import free.translate.all.language.translator.viewModels.LanguagesActivityViewModel

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguagesActivity : AppCompatActivity() {
    var adapter: LanguagesListAdapter2? = null
    lateinit var selectedLanguageCode: String
    private var isSourceLanguageIntent = false
    var isOcrLanguageIntent = false
    var autoDetectSelected = false
    val viewModel : LanguagesActivityViewModel by viewModel()
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val clAutoDetect by lazy { findViewById<ConstraintLayout>(R.id.clAutoDetect) }
    private val ivSelection by lazy { findViewById<ImageView>(R.id.ivSelection) }
    private val rvLanguages by lazy { findViewById<RecyclerView>(R.id.rvLanguages) }
    /**
     * Stays empty unless the view model's native-ad config has show set to true, and it is passed
     * to the adapter as it is.
     */
    private var adId: String = ""
    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_languages)
        if (viewModel.Language_List_Native()?.show == true){
            adId=viewModel.Language_List_Native()!!.adId
        }
        // Only copies the stored auto-detect state into autoDetectSelected, which must happen
        // before the list is built because addList reads it.
        onAutoDetectChanged(viewModel.isAutoDetectionSelected())
        toolbar.title = "Language"
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Missing extras fall back to "en" and to false for both mode flags, so a plain launch
        // gives the ordinary target-language list.
        selectedLanguageCode = intent?.getStringExtra("selected_language_code") ?: "en"
        isSourceLanguageIntent = intent?.getBooleanExtra("is_source_language_intent", false) ?: false
        isOcrLanguageIntent = intent?.getBooleanExtra("is_ocr_language_intent", false) ?: false

        if (isSourceLanguageIntent) {
            clAutoDetect.visibility = View.VISIBLE

            // The tick marks auto-detect as the current choice; otherwise the row shows the plain
            // auto-detect icon.
            if (viewModel.isAutoDetectionSelected()) {
                ivSelection.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tick_primary_color_19dp))
            } else {
                ivSelection.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_auto_detect))
            }
        } else {
            clAutoDetect.visibility = View.GONE
        }

        clAutoDetect.setOnClickListener(::onAutoDetectClicked)

        rvLanguages.layoutManager = LinearLayoutManager(this)
        // The result reuses the launching intent, so it carries the extras it arrived with as
        // well. Launched with selected_language_code "fr", picking a language returns "fr" under
        // that key plus the picked code under language_code.
        adapter = LanguagesListAdapter2(false, { country: Country, _: Int ->
            viewModel.putLanguageInRecentList(country)
            intent.putExtra("language_code", country.code)
            setResult(Activity.RESULT_OK, intent)
            finish()
        },adId)
        rvLanguages.adapter = adapter
        // The decoration takes the adapter, so it can only be added after the adapter above has
        // been created.
        rvLanguages.addItemDecoration(StickHeaderItemDecoration(adapter!!))

        if (isOcrLanguageIntent) {
            // In OCR mode, null is passed for the recent and popular lists.
            adapter?.addList(autoDetectSelected, selectedLanguageCode, null, null, viewModel.getLanguageListForOCR())
        } else {
            adapter?.addList(autoDetectSelected, selectedLanguageCode, viewModel.getRecentLanguageList(), viewModel.getPopularLanguageList(), viewModel.getLanguageListForAPI())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.language_list_menu, menu)
        val menuItem = menu.findItem(R.id.app_bar_search)

        val searchView = MenuItemCompat.getActionView(menuItem) as SearchView
        val searchText = searchView.findViewById<EditText>(R.id.search_src_text)
        searchText.apply {
            setTextColor(ContextCompat.getColor(this@LanguagesActivity, R.color.white))
            setHintTextColor(ContextCompat.getColor(this@LanguagesActivity, R.color.grey_300))
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(text: String?): Boolean {
                // An empty query rebuilds the same list as onCreate for the current mode, and any
                // other text shows only the view model's matches. A null query changes nothing.
                text?.let {

                    if (isOcrLanguageIntent) {
                        if (it.isEmpty()) {
                            adapter?.addList(autoDetectSelected,
                                selectedLanguageCode,null,null,viewModel.getLanguageListForOCR())

                        } else {
                            adapter?.addFilteredList(viewModel.getOCRFilteredList(it))

                        }
                    } else {
                        if (it.isEmpty()) {
                            adapter?.addList(autoDetectSelected, selectedLanguageCode, viewModel.getRecentLanguageList(), viewModel.getPopularLanguageList(), viewModel.getLanguageListForAPI())

                        } else {
                            adapter?.addFilteredList(viewModel.getFilteredList(it))

                        }
                    }
                }
                // Returning false lets the SearchView carry on with its default handling.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Filtering already happens on each text change, so submitting only takes the
                // focus away from the search field.
                searchView.clearFocus()
                return false
            }
        })

        return true
    }

    /**
     * Returns true for every item, and only the home button acts, by going back without setting a
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    private fun onAutoDetectChanged(autoDetect: Boolean) {
        autoDetectSelected = autoDetect
    }

    /**
     * Saves auto-detect in the view model as well as returning "auto", so it is still selected the
     * next time this screen opens.
     */
    private fun onAutoDetectClicked(view: View) {
        onAutoDetectChanged(true)
        viewModel.setAutoDetectionSelected()
        intent.putExtra("language_code", "auto")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
