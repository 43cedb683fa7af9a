/*
 * Supplies language names from langs to a Spinner, inflating a new item_language_spinner view for
 * both the closed view and the dropdown rows, and ignoring convertView. getItem returns null and
 * every id is 0, so callers must read the selection by position from langs. langs can be replaced,
 * and getCount always reads the current list.
 */
package free.translate.all.language.translator.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import free.translate.all.language.translator.R
import free.translate.all.language.translator.databinding.ItemLanguageSpinnerBinding
import free.translate.all.language.translator.model.Country

class SpinnerAdapter(internal var langs: ArrayList<Country>) : BaseAdapter() {


    override fun getCount(): Int {
        return langs.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val mView: View
        val mHolder: ItemLanguageSpinnerBinding
        if (position == 0) {
            mView = LayoutInflater.from(parent.context).inflate(R.layout.item_language_spinner, parent, false)
        } else
            mView = LayoutInflater.from(parent.context).inflate(R.layout.item_language_spinner, parent, false)
        mHolder = ItemLanguageSpinnerBinding.bind(mView)
        try {
            // A position outside langs is caught and logged, and the inflated view is returned
            // with no text.
            mHolder.tvName.text = langs[position].name

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val mHolder: ItemLanguageSpinnerBinding
        val mView = LayoutInflater.from(parent?.context).inflate(R.layout.item_language_spinner, parent, false)
        mHolder = ItemLanguageSpinnerBinding.bind(mView)
        try {
            // Uses the same lookup as getView, so dropdown rows show exactly the same name as the
            // closed spinner.
            mHolder.tvName.text = langs[position].name

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mView
    }
}
