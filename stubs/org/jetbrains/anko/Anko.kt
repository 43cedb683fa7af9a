// Stand-in for the Anko commons library (not served): the intent helpers and the background task
// helpers that the app's screens call, over the platform's Intent and a plain thread.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.browse(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

fun Context.share(text: String) = startActivity(
    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
)

inline fun <reified T : Any> Context.intentFor() = Intent(this, T::class.java)

/** What a doAsync task runs in; uiThread hands its block to the task's activity. */
class AnkoAsyncContext<T>(val receiver: T)

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit) = Thread { AnkoAsyncContext(this).task() }.start()

fun <T : Activity> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit) = receiver.runOnUiThread { f(receiver) }
