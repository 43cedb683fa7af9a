/*
 * An Html.TagHandler that renders li tags as bulleted lines. An opening li starts a new line with
 * a bullet, and a closing li ends that line. Other tags are left unhandled.
 */
package com.fast.billingclientkoin.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class TagHandlers : Html.TagHandler {
    var parent: String? = null
    var index = 1
    var first = true
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag == "li") {
            if (opening) {
                output?.append("\n")
                output?.append("\u2022 ")
            } else {
                output?.append("\n")
            }
        }
    }
}
