/*
 * Implements DialogueUtil.DialogueListner with empty handlers, so the ok, cancel and no-choice
 * outcomes of the limit dialogue have no effect.
 */
package free.translate.all.language.translator.view.Fragments

import free.translate.all.language.translator.util.DialogueUtil

class ConversationFragLimitExceedDialogueListener : DialogueUtil.DialogueListner {
    override fun onDialogueOk(reqCode: Int) {

    }

    override fun onDialogueCancel(reqCode: Int) {

    }

    override fun onDialogueNothing() {

    }
}
