/*
 * Lets the user edit text to translate or pick an entry from saved translation history, and hands
 * the choice back to the calling activity through a result Intent. onCreate fills the input from
 * the launching extras, wires the clear button and schedules a delayed focus-and-keyboard step.
 * setupRecyclerView then loads the history from the view model's repository, toggles the
 * empty-state container and binds the adapter. Both exits finish with RESULT_CANCELED and carry
 * data as extras: onItemClick sends the tapped history entry and its position, and returnData
 * sends the typed text. translationTables is shared state that onItemClick indexes by the reported
 * position, so it must be loaded before any tap.
 */
package free.translate.all.language.translator.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import free.translate.all.language.translator.viewModels.TakeInputViewModel

import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.R
import free.translate.all.language.translator.model.RemoteAdDetails

import free.translate.all.language.translator.util.AppUtils
import free.translate.all.language.translator.view.adapter.TranslationHistoryAdapter

import free.translate.all.language.translator.callbacks.ItemClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.ArrayList

/**
 * Implements ItemClickListener and passes itself as the first argument to
 * TranslationHistoryAdapter.
 */
class TakeInputActivity: AppCompatActivity(), ItemClickListener {

    private var inputText: String? = null
    private var clearButton: Button? = null
    private var  adapter: TranslationHistoryAdapter? = null

    private val takeInputViewModel by viewModel<TakeInputViewModel>()
    /**
     * The same list handed to the adapter; stays null when the repository returns null.
     */
    private var translationTables: ArrayList<TranslationTable>? = null

    /**
     * If the list is null or the position is out of range, the exception is caught before any
     * setResult call, and finish still runs, so the caller receives no extras.
     */
    override fun onItemClick(position: Int, recordId: String) {
        try {
            val intent = Intent()
            intent.putExtra("itemPos", position)
            intent.putExtra("translationObj", translationTables!![position])
            setResult(Activity.RESULT_CANCELED, intent)

            // The keyboard is hidden before finishing so it does not stay open over the calling
            // screen.
            AppUtils.hideKeyboard(this)
            setResult(Activity.RESULT_CANCELED, intent)

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_input)
        // The language name is required; a missing value fails here
        val inputLangName = this.intent?.extras?.getString("inputLanName", "en")!!

        inputText = this.intent?.extras?.getString("inputStr", "")
        val etLanguage = findViewById<EditText>(R.id.etLanguage2)
        etLanguage?.setText("" + inputText)

        this.clearButton = findViewById(R.id.buttonClear)
        this.clearButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<EditText>(R.id.etLanguage2)?.setText("")
            }
        })
        // Once the layout has settled, focus the input and trigger the container's click
        Handler().postDelayed({
            // Skipped when the activity is already finishing, for example when the user picked a
            // history item within the first second.
            if(isFinishing) return@postDelayed;
            findViewById<EditText>(R.id.etLanguage2)?.requestFocus()
            // Clicking the container runs the show-keyboard listener. That listener is registered later
            // in onCreate, but still well before this 1000 ms callback fires.
            findViewById<RelativeLayout>(R.id.noRecordContainer)?.performClick()
        }, 1000)


        val container = findViewById<RelativeLayout>(R.id.noRecordContainer)
        container?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AppUtils.showKeyboard(this@TakeInputActivity)
            }
        })
        setupRecyclerView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id: Int? = item.itemId
        // Only the item with this fixed id triggers onBackPressed; every item still falls through
        // to the superclass handler.
        if (id == 16908332) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun returnData(view: View) {
        val intent = Intent()
        // textToTranslate is added only for non-empty input, so the caller can treat its absence
        // as "nothing typed".
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.etLanguage2).text)) {
            intent.putExtra("textToTranslate", findViewById<EditText>(R.id.etLanguage2).text.toString())
        }
        setResult(RESULT_CANCELED, intent)
        this.finish()
    }

    fun hideNoRecordContainer() {
        findViewById<RelativeLayout>(R.id.noRecordContainer)?.visibility = View.GONE
    }

    fun setupRecyclerView() {
        val recLayoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL,
                false)

        // The history is read synchronously from the repository. A null or empty list shows the
        // no-record container; any other list hides it.
        translationTables = takeInputViewModel.dataRepositry.allTranslationList as ArrayList<TranslationTable>?
        if(translationTables != null) {
            if(translationTables!!.size != 0)
                hideNoRecordContainer()
            else
                showNoRecordContainer()
        } else {
            showNoRecordContainer()
        }

        adapter = TranslationHistoryAdapter(this@TakeInputActivity, getString(R.string.home_screen_bottom_native), "")
        // When the ad-removal flag or the native ad details have null values, false and a default
        // RemoteAdDetails are used instead.
        adapter?.addList(translationTables, takeInputViewModel.dataRepositry.isAutoAdsRemoved.value ?: false, takeInputViewModel.dataRepositry.Home_Native.value ?: RemoteAdDetails())

        // Each call looks the RecyclerView up again. If the id is missing, all four setup steps
        // are skipped through the safe calls.
        findViewById<RecyclerView>(R.id.rc)?.setItemAnimator(DefaultItemAnimator())
        findViewById<RecyclerView>(R.id.rc)?.setLayoutManager(recLayoutManager)
        findViewById<RecyclerView>(R.id.rc)?.setAdapter(adapter)
        findViewById<RecyclerView>(R.id.rc)?.addItemDecoration(DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL))
    }

    fun showNoRecordContainer() {
        findViewById<RelativeLayout>(R.id.noRecordContainer)?.visibility = View.VISIBLE
    }

    /**
     * Long clicks from the adapter are ignored.
     */
    override fun onLongClick(view: View?, position: Int) {
    }
}
