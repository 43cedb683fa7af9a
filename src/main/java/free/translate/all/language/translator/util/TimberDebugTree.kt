/*
 * Forwards every Timber log line, at any priority, to Util.sendFirebaseEvent with its tag and
 * message; the throwable is dropped.
 */
package free.translate.all.language.translator.util

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class TimberDebugTree : Timber.Tree(), KoinComponent {

    /**
     * Resolved from Koin on first log.
     */
    val firebaseAnalytics: FirebaseAnalytics by inject()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Util.sendFirebaseEvent(firebaseAnalytics,tag,message)

    }
}
