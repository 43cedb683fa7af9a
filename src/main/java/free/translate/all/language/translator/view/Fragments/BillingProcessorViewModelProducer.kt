/*
 * Resolves a BillingProcessorViewModel through Koin when invoked. The owner producer decides whose
 * ViewModelStore holds the instance, so an activity owner lets several fragments share one.
 * Resolution then uses the fragment's Koin scope, the optional qualifier and the optional
 * parameters.
 */
package free.translate.all.language.translator.view.Fragments

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.fast.billingclientkoin.billing.BillingProcessorViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class BillingProcessorViewModelProducer(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras>?, private val parameters: Function0<ParametersHolder>?) : Function0<BillingProcessorViewModel> {
    override fun invoke(): BillingProcessorViewModel {
        // The owner is fetched only when invoke runs, not when this producer is built.
        val owner: ViewModelStoreOwner = ownerProducer()
        val store: ViewModelStore = owner.viewModelStore
        // Extras from extrasProducer take priority; without them, a ComponentActivity owner
        // provides its defaults, else the fragment's defaults apply.
        val defaultExtras: CreationExtras = extrasProducer?.invoke()
            ?: if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(BillingProcessorViewModel::class, store, null, defaultExtras, qualifier, scope, parameters)
    }
}
