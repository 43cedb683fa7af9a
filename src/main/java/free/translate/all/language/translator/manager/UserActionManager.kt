package free.translate.all.language.translator.manager

import android.content.Context

// Counts the user's actions on the recognised text (copy, share, translate).
class UserActionManager private constructor() {
    var actionCount = 0

    fun onUserAction() {
        actionCount++
    }

    companion object {
        private var instance: UserActionManager? = null

        fun getInstance(context: Context): UserActionManager? {
            if (instance == null) instance = UserActionManager()
            return instance
        }
    }
}
