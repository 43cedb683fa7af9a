/*
 * A titled message box with a positive and an optional negative button, reporting the choice to
 * its listener with the dialog type it was shown with.
 */
package free.translate.all.language.translator.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

class DialogueUtil(private val activity: Activity?, private val listener: DialogueListner?) {

    /** Callers implement the callbacks they care about; the others do nothing. */
    interface DialogueListner {
        fun onDialogueOk(reqCode: Int) {}
        fun onDialogueCancel(reqCode: Int) {}
        fun onDialogueNothing() {}
        fun onPositiveButtonClick(dialogType: Int) {}
        fun onNegativeButtonClick(dialogType: Int) {}
        fun onPositiveClick() {}
        fun onNegativeClick() {}
    }

    fun showDialogue(
        title: String, message: String, positive: String, negative: String,
        dialogueListner: DialogueListner?, dialogType: Int
    ) {
        val context = activity ?: return
        val target = dialogueListner ?: listener
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positive) { _, _ ->
                target?.onDialogueOk(dialogType); target?.onPositiveButtonClick(dialogType); target?.onPositiveClick()
            }
            .setOnCancelListener { target?.onDialogueNothing() }
        if (negative.isNotEmpty()) builder.setNegativeButton(negative) { _, _ ->
            target?.onDialogueCancel(dialogType); target?.onNegativeButtonClick(dialogType); target?.onNegativeClick()
        }
        builder.show()
    }
}
