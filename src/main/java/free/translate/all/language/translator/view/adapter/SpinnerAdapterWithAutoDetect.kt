/*
 * Feeds a language Spinner from langs with two displays: the closed view shows only the language
 * name, and each dropdown row adds organicName in parentheses when it is not empty. Both views
 * inflate spinner_item anew each time, clear the text's background and use dark gray text. getItem
 * returns null and ids are all 0, so the selected Country has to be looked up by position in
 * langs.
 */
package free.translate.all.language.translator.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import free.translate.all.language.translator.R
import free.translate.all.language.translator.model.Country

class SpinnerAdapterWithAutoDetect(private val langs: ArrayList<Country>) : BaseAdapter() {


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
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.spinner_item, parent, false)
        val textLangTitle = mView.findViewById<TextView>(R.id.textLangTitle)
        try {
            textLangTitle.text = langs[position].name
            // A resource id of 0 removes any background that the layout gives the text view.
            textLangTitle.setBackgroundResource(0)
            textLangTitle.setTextColor(Color.DKGRAY)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return mView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val mView = LayoutInflater.from(parent?.context).inflate(R.layout.spinner_item, parent, false)
        val textLangTitle = mView.findViewById<TextView>(R.id.textLangTitle)
        try {
            // Checking the length avoids a label such as "Spanish ()". For example, name Spanish
            // and organicName Español gives "Spanish (Español)".
            if (langs[position].organicName.length > 0) {
                textLangTitle.text = langs[position].name + " (" + langs[position].organicName + ")"

            } else {
                textLangTitle.text = langs[position].name
            }
            textLangTitle.setBackgroundResource(0)
            textLangTitle.setTextColor(Color.DKGRAY)
        } catch (e: Exception) {
            // Failures, such as a position outside langs, are only logged, so the row still
            // appears with whatever text was set before the error.
            e.printStackTrace()
        }

        return mView
    }
}
