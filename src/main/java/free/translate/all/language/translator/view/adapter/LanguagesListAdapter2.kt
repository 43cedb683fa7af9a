/*
 * Turns recent, popular and full language lists into one flat list of headers, language rows and
 * ad rows for a RecyclerView, and tells a sticky-header decoration which rows are headers. addList
 * or addFilteredList clears `list`, refills it and calls notifyDataSetChanged. Each row's itemType
 * picks its view holder in onCreateViewHolder, and the row binds itself in onBindViewHolder. The
 * native ad holder's callback stores the loaded ad in adsMap, and every BannerItem reads it from
 * there when bound.
 */
package free.translate.all.language.translator.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ItemLanguage2Binding
import free.translate.all.language.translator.databinding.ItemLanguagesHeader2Binding
import free.translate.all.language.translator.databinding.ItemLanguagesNativeAdBinding
import free.translate.all.language.translator.model.BaseItem
import free.translate.all.language.translator.model.Country
import free.translate.all.language.translator.util.StickHeaderItemDecoration
import free.translate.all.language.translator.view.ViewHolders.LanguagesListViewHolder2
import free.translate.all.language.translator.view.ViewHolders.LanguagesNativeAdHolder
import free.translate.all.language.translator.view.ViewHolders.ListHeaderViewHolder

class LanguagesListAdapter2(
    var isShowFlag: Boolean,
    var clickListener: (Country, Int) -> Unit,
    var nativeAdId: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {


    var selCount = 0
    /**
     * Flat backing list whose indexes are the adapter positions. It is cleared and rebuilt as a
     * whole, never patched, so notifyDataSetChanged is the only change signal.
     */
    var list = ArrayList<BaseItem>()
    /**
     * The ad object is always stored under key 0, so every banner row shows the same ad.
     */
    private val adsMap: HashMap<Int, Any> = HashMap()
    /**
     * The viewType values match BaseItem.itemType(): 1 is a header, 3 is an ad, and anything else
     * (a CountryItem's 2) is a language row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ListHeaderViewHolder(
                    ItemLanguagesHeader2Binding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_languages_header2, parent, false)
                    )
                )
            }

            3 -> {
                // The callback puts the loaded ad into adsMap[0], so banner rows bound after the
                // ad arrives pick it up.
                LanguagesNativeAdHolder(
                    ItemLanguagesNativeAdBinding
                        .bind(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_languages_native_ad, parent, false)
                        ), nativeAdId,""
                ) { i, obj ->
                    adsMap[0] = obj
                }
            }

            else -> {

                LanguagesListViewHolder2(
                    ItemLanguage2Binding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_language2, parent, false)
                    ),
                    clickListener,
                    false
                )
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The ad is copied into the item at every bind, so a BannerItem created before the ad
        // loaded still gets it later.
        if (item is BannerItem) {
            item.banner = adsMap[0]
        }
        // Each item casts the holder to its own type, so a mismatch between itemType and the
        // created holder throws ClassCastException.
        item.bind(holder, position)
    }


    override fun getItemViewType(position: Int): Int {
        return list[position].itemType()
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Builds the sections in this order: Recent (selected language first), Popular, then every
     * language grouped under its first letter. A null or empty list adds no section and no header.
     */
    fun addList(
        autoAdsRemoved: Boolean,
        selectedLanguageCode: String,
        recentLangList: ArrayList<Country>?,
        popularLangList: ArrayList<Country>?,
        countryList: ArrayList<Country>?
    ) {
        list.clear()
        // This has to run before the loop below so that the selected language comes out as the
        // first Recent row.
        moveSelectedItemToTop(selectedLanguageCode, recentLangList)
        recentLangList?.forEachIndexed { i, country ->
            try {
                if (i == 0)
                    list.add(HeaderItem("Recent Languages"))
                list.add(CountryItem(country))
            } catch (e: Exception) {
            }
        }
        popularLangList?.forEachIndexed { i, country ->
            try {
                if (i == 0)
                    list.add(HeaderItem("Popular"))
                addBannerInList(autoAdsRemoved, list.size - 1)
                list.add(CountryItem(country))
            } catch (e: Exception) {
            }
        }

        // A letter header is added whenever the first character differs from the previous
        // country's. For example, Arabic, Armenian, Bengali gives "A", Arabic, Armenian, "B",
        // Bengali. Letters appear once only if countryList is sorted, and the comparison is
        // case-sensitive.
        var prevCountry: Country? = null
        countryList?.forEach { country ->
            try {
                // For the first country prevCountry is null, so a header is always added. An empty
                // name makes name[0] throw, and that country is skipped without updating
                // prevCountry.
                if (prevCountry?.name?.get(0) != country.name[0])
                    list.add(HeaderItem(country.name[0].toString()))
            } catch (e: Exception) {
                return@forEach
            }

            try {
                list.add(CountryItem(country))
                addBannerInList(autoAdsRemoved, list.size - 1)
            } catch (e: Exception) {
            }
            prevCountry = country
        }
        notifyDataSetChanged()
    }

    /**
     * Marks every recent language whose code matches as checked and moves the last match to index
     * 0. This changes the caller's list in place. With no match the list is left unchanged.
     */
    private fun moveSelectedItemToTop(
        selectedLanguageCode: String,
        recentLangList: ArrayList<Country>?
    ) {
        var selectedCountry: Country? = null
        recentLangList?.forEach {
            if (it.code == selectedLanguageCode) {
                it.ischecked = true
                selectedCountry = it
            }
        }
        if (selectedCountry != null) {
            // indexOf uses equals, so the first element equal to the match is the one removed
            // before it is reinserted at 0.
            recentLangList?.removeAt(recentLangList.indexOf(selectedCountry))
            recentLangList?.add(0, selectedCountry!!)
        }
    }

    /**
     * Uses the same letter grouping as addList, but without the Recent and Popular sections, so a
     * filtered result shows only alphabetical groups.
     */
    fun addFilteredList(countryList: ArrayList<Country>?) {
        list.clear()
        var prevCountry: Country? = null
        countryList?.forEach { country ->
            try {
                if (prevCountry?.name?.get(0) != country.name[0])
                    list.add(HeaderItem(country.name[0].toString()))
            } catch (e: Exception) {
                return@forEach
            }

            try {
                list.add(CountryItem(country))
            } catch (e: Exception) {
            }
            prevCountry = country
        }
        notifyDataSetChanged()
    }

    /**
     * The ad row, type 3. The banner is left null here and filled from adsMap at bind time.
     */
    class BannerItem(var banner: Any?) : BaseItem() {

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as LanguagesNativeAdHolder).setData(banner, 0, position)
        }

        override fun itemType(): Int {
            return 3
        }

    }

    /**
     * The header row, type 1. isHeader and bindHeaderData depend on this value and class.
     */
    private class HeaderItem(
        var title: String
    ) : BaseItem() {

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ListHeaderViewHolder).bindData(title, position)
        }

        override fun itemType(): Int {
            return 1
        }
    }

    /**
     * A single language row, type 2, bound through LanguagesListViewHolder2.
     */
    private class CountryItem(
        var country: Country
    ) : BaseItem() {

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as LanguagesListViewHolder2).bindData(country, position)
        }

        override fun itemType(): Int {
            return 2
        }
    }

    private fun addBannerInList(
        autoAdsRemoved: Boolean,
        itemType: Int
    ) {
    }

    /**
     * The sticky-header decoration calls this to tell header rows from the others.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return list[itemPosition].itemType() == 1

    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.item_languages_header2
    }

    /**
     * Walks backward from itemPosition to the nearest header at or before it, and returns 0 if
     * there is none. For example, in [Recent, row, row, Popular, row], position 4 gives 3.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var position = itemPosition
        do {
            if (this.isHeader(position)) {
                headerPosition = position
                break
            }
            position -= 1
        } while (position >= 0)
        return headerPosition
    }

    /**
     * Fills the floating header's tvName with the matching HeaderItem title. A position that is
     * not a header, or a null view, leaves the header as it is.
     */
    override fun bindHeaderData(header: View?, headerPosition: Int) {
        if (list[headerPosition] is HeaderItem && header != null) {
            header.findViewById<TextView>(R.id.tvName)?.apply {
                this.text = (list[headerPosition] as HeaderItem).title
            }
        }
    }

}
