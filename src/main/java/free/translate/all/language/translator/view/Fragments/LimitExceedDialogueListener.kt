/*
 * Answers every dialogue callback (cancel, ok or neither) by doing nothing, whatever request code
 * arrives.
 */
package free.translate.all.language.translator.view.Fragments

import free.translate.all.language.translator.util.DialogueUtil

class LimitExceedDialogueListener : DialogueUtil.DialogueListner {
    override fun onDialogueCancel(reqCode: Int) {

    }

    override fun onDialogueNothing() {

    }

    override fun onDialogueOk(reqCode: Int) {

    }
}
