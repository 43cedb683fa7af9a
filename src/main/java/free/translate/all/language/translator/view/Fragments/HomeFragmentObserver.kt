/*
 * Wraps a Kotlin function as a lifecycle Observer that hands every onChanged value straight to
 * that function.
 */
package free.translate.all.language.translator.view.Fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeFragmentObserver (private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hashing both follow the wrapped function, so two wrappers around one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other !is Observer<*> || other !is FunctionAdapter) false
        else functionDelegate == other.functionDelegate
    override fun getFunctionDelegate(): Function<*>
        = function
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(p0: Any?) {
        function(p0)
    }
}
