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
import free.translate.all.language.translator.decoration.LanguagesItemDecoration
import free.translate.all.language.translator.model.Country
import free.translate.all.language.translator.view.adapter.LanguagesAdapter
import free.translate.all.language.translator.viewmodel.LanguagesViewModel

import kotlinx.android.synthetic.main.activity_languages.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Returns the chosen language in the result intent under "language_code", or "auto" when
 * auto-detect is picked.
 */
class LanguagesActivity : AppCompatActivity() {
    var adapter: LanguagesAdapter? = null
    lateinit var selectedLanguageCode: String
    private var isSourceLanguageIntent = false
    var isOcrLanguageIntent = false
    var autoDetectSelected = false
    val viewModel : LanguagesViewModel by viewModel()
    private var adId: String = ""
    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_languages)
        // adId stays empty when ads are disabled, and the adapter receives the empty value.
        if (viewModel.getAdConfig().show){
            adId=viewModel.getAdConfig().adId
        }
        // Keeps autoDetectSelected current, because every list rebuild below reads it.
        viewModel.getAutoDetectState().f(this) { onAutoDetectChanged(it) }
        toolbar.title = "Language"
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Missing extras default to "en" and false.
        selectedLanguageCode = intent?.getStringExtra("selected_language_code") ?: "en"
        isSourceLanguageIntent = intent?.getBooleanExtra("is_source_language_intent", false) ?: false
        isOcrLanguageIntent = intent?.getBooleanExtra("is_ocr_language_intent", false) ?: false

        // The auto-detect row is offered only when picking a source language. Its icon shows
        // whether it is already chosen.
        if (isSourceLanguageIntent) {
            clAutoDetect.visibility = View.VISIBLE

            if (viewModel.isAutoDetectSelected()) {
                ivSelection.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tick_primary_color_19dp))
            } else {
                ivSelection.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_auto_detect))
            }
        } else {
            clAutoDetect.visibility = View.GONE
        }

        clAutoDetect.setOnClickListener(::onAutoDetectClicked)

        rvLanguages.layoutManager = LinearLayoutManager(this)
        // The result reuses the incoming intent, so the caller's extras come back alongside
        // language_code.
        adapter = LanguagesAdapter(false, { country: Country, _: Int ->
            viewModel.selectLanguage(country)
            intent.putExtra("language_code", country.code)
            setResult(Activity.RESULT_OK, intent)
            finish()
        },adId)
        rvLanguages.adapter = adapter
        rvLanguages.h(LanguagesItemDecoration(adapter!!))

        // OCR mode lists only OCR languages, with no recent or frequent sections.
        if (isOcrLanguageIntent) {
            adapter?.setLanguages(autoDetectSelected, selectedLanguageCode, null, null, viewModel.getOcrLanguages())
        } else {
            adapter?.setLanguages(autoDetectSelected, selectedLanguageCode, viewModel.getRecentLanguages(), viewModel.getFrequentLanguages(), viewModel.getLanguages())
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
                // A null query is ignored. An empty query restores the full sectioned list, and
                // any other text shows flat search results.
                text?.let {

                    if (isOcrLanguageIntent) {
                        if (it.isEmpty()) {
                            adapter?.setLanguages(autoDetectSelected,
                                selectedLanguageCode,null,null,viewModel.getOcrLanguages())

                        } else {
                            adapter?.setSearchResults(viewModel.searchOcrLanguages(it))

                        }
                    } else {
                        if (it.isEmpty()) {
                            adapter?.setLanguages(autoDetectSelected, selectedLanguageCode, viewModel.getRecentLanguages(), viewModel.getFrequentLanguages(), viewModel.getLanguages())

                        } else {
                            adapter?.setSearchResults(viewModel.searchLanguages(it))

                        }
                    }
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Filtering already happened as the text changed, so submit only hides the
                // keyboard.
                searchView.clearFocus()
                return false
            }
        })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item, so no menu selection reaches further handlers.
        return true
    }

    private fun onAutoDetectChanged(autoDetect: Boolean) {
        autoDetectSelected = autoDetect
    }

    /**
     * Enables and persists auto-detect before returning, so the choice survives the activity
     * finishing.
     */
    private fun onAutoDetectClicked(view: View) {
        viewModel.enableAutoDetect()
        viewModel.saveAutoDetect()
        intent.putExtra("language_code", "auto")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
