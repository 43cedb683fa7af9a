/*
 * A RecyclerView adapter that shows a flat list of BaseItem rows, which can be section headers,
 * countries or native ads. Each item reports its own view type and binds itself, so
 * onCreateViewHolder only maps the type number to a holder class. addList rebuilds the list as a
 * "Recently used" section followed by a "Languages" section, and addFilteredList replaces it with
 * country rows only. Both methods then redraw the whole list.
 */
package free.translate.all.language.translator.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.gms.ads.formats.UnifiedNativeAd
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ItemLanguageBinding
import free.translate.all.language.translator.databinding.ItemLanguagesHeaderBinding
import free.translate.all.language.translator.databinding.ItemNativeAdInListBinding
import free.translate.all.language.translator.model.BaseItem
import free.translate.all.language.translator.model.Country
import free.translate.all.language.translator.view.ViewHolders.LanguagesListViewHolder
import free.translate.all.language.translator.view.ViewHolders.ListHeaderViewHolder
import free.translate.all.language.translator.view.ViewHolders.NativeAdsHolder
import free.translate.all.language.translator.viewModels.MainActivityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguagesListAdapter(
    var isShowFlag: Boolean,
    var clickListener: (Country, Int) -> Unit,
    var nativeAdId: String,
) : RecyclerView.Adapter<ViewHolder>(), KoinComponent {
    var selCount = 0
    /**
     * Resolved through Koin on first access, because the delegate is lazy.
     */
    val mainActivityViewModel: MainActivityViewModel by inject()

    var list = arrayListOf<BaseItem>()
    /**
     * Filled by the NativeAdsHolder callback created in onCreateViewHolder, keyed by the position
     * that callback passes.
     */
    private val adsMap = hashMapOf<Int, Any>()

    // View types: 1 = header, 2 = language, anything else = native ad
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // NativeAdItem reports type 3, so it falls through to the else branch.
        when (viewType) {
            1 -> {
                return ListHeaderViewHolder(
                    ItemLanguagesHeaderBinding.bind(
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.item_languages_header, parent, false)))
            }
            2 -> {
                return LanguagesListViewHolder(
                    ItemLanguageBinding.bind(
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.item_language, parent, false)), clickListener,isShowFlag
                )
            }
            else ->
                return NativeAdsHolder(
                    ItemNativeAdInListBinding.bind(
                        LayoutInflater.from(
                            parent.context
                        )
                            .inflate(R.layout.item_native_ad_in_list, parent, false)),
                    nativeAdId, "", { position, adObject ->
                        adsMap[position] = adObject
                    })
        }
    }

    /**
     * The item casts the holder to its own holder class. This only works because getItemViewType
     * returned the same item's type, so the holder was created to match.
     */
    override fun onBindViewHolder(holder:ViewHolder, position: Int) {
        list[position].bind(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].itemType()

    }

    override fun getItemCount() = list.size

    fun addList(
        recentlyLangList: ArrayList<Country>?, countryList: ArrayList<Country>?,
        selectedPos: Int
    ) {

        // The list is cleared first so that repeated calls do not stack up duplicate sections.
        list.clear()


        // Each recent entry takes its image and id from the countryList entry with the same
        // codeForSpeechRecognizer. A header is added only before the first entry, so a null or
        // empty list adds no "Recently used" header. For example, 2 recent entries and 3 countries
        // give 7 rows: a header, 2 recent rows, a header and 3 country rows.
        recentlyLangList?.mapIndexed { index, country ->
            val countryData = getCountryDataByCode(
                country.codeForSpeechRecognizer,
                countryList
            )
            country.arImage = countryData.arImage ?: country.arImage
            country.id = countryData.id
            if (index == 0) {
                list.add(HeaderItem("Recently used"))
            }
            list.add(CountryItem(country))
        }
        countryList?.mapIndexed { index, country ->
            try {
                // selectedPos counts positions within countryList, not in the flat list, so
                // selectedPos 1 marks the second country. The flag is only ever set to true here.
                if (index == selectedPos) {
                    country.ischecked = true
                }
                if (index == 0) {
                    list.add(HeaderItem("Languages"))
                }
                list.add(CountryItem(country))
            } catch (_: Exception) {

            }


        }

        notifyDataSetChanged()
    }

    /**
     * Holds the id and image copied onto a recently used country.
     */
    data class CountryData(
        val id: Int,
        val arImage: Int?
    )

    /**
     * The first country whose code matches is used. If none matches, or the list is null, the
     * result is id 0 and a null image.
     */
    private fun getCountryDataByCode(code: String?, countriesList: List<Country>?): CountryData {
        val country =
            countriesList?.firstOrNull { it.codeForSpeechRecognizer == code }

        return CountryData(country?.id ?: 0, country?.arImage)
    }

    /**
     * No headers are added, so the filtered countries show as plain rows. A null list leaves the
     * adapter empty.
     */
    fun addFilteredList(translationList: ArrayList<Country>?) {
        list.clear()
        translationList?.map {
            try {
                list.add(CountryItem(it))
            } catch (_: Exception) {

            }

        }
        notifyDataSetChanged()
    }

    /**
     * A section title row that has view type 1.
     */
    private class HeaderItem(
        var title: String
    ) : BaseItem() {
        override fun bind(holder: ViewHolder, position: Int) {
            (holder as ListHeaderViewHolder).bindData(title, position)
        }

        override fun itemType(): Int = 1
    }

    /**
     * A row showing one Country, with view type 2.
     */
    private class CountryItem(
        var country: Country
    ) : BaseItem() {
        override fun bind(holder: ViewHolder, position: Int) {
            (holder as LanguagesListViewHolder).bindData(
                country,
                position
            )
        }

        override fun itemType(): Int = 2
    }

    /**
     * Has view type 3, which is built by the else branch of onCreateViewHolder.
     */
    private class NativeAdItem(var nativeAd: UnifiedNativeAd?) : BaseItem() {
        override fun bind(holder: ViewHolder, position: Int) {
            (holder as NativeAdsHolder).setData(nativeAd, 0, position)
        }

        override fun itemType(): Int = 3
    }
}
