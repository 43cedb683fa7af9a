/*
 * Reads, writes and clears the system clipboard's primary clip as plain text. Each of the three
 * methods caches the clipboard service from the application context on first use.
 */
package free.translate.all.language.translator.broadcastReceivers

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object MyClipboardManager {
    var clipboardManager: ClipboardManager? = null

    @SuppressLint("ServiceCast")
    fun getClipboardText(context: Context): String? {
        if (clipboardManager == null) {
            clipboardManager =
                context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        // Only the first item of the primary clip is read, and a missing clip or item gives null
        // here.
        var data = clipboardManager?.primaryClip?.getItemAt(
            0
        )?.coerceToText(context)
        if (data == null) data = ""
        // Both null and the literal text "null" are treated as empty, so the caller receives null
        // rather than an empty string.
        if (data == "null") data = ""
        return if (data.isEmpty()) null else data.toString()
    }


    @SuppressLint("ServiceCast")
    fun setClipboard(context: Context, text: String?) {
        if (clipboardManager == null) {
            clipboardManager =
                context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboardManager?.setPrimaryClip(clip)
    }


    @SuppressLint("ServiceCast")
    fun clearTextFromClipboard(context: Context) {
        if (clipboardManager == null) {
            clipboardManager =
                context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        // Clearing writes an empty plain-text clip instead of removing the clip.
        val clip = ClipData.newPlainText("Copied Text", "")
        clipboardManager?.setPrimaryClip(clip)
    }
}
