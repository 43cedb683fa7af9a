/*
 * Resolves a MainActivityViewModel through Koin when invoked. It asks the owner producer for a
 * ViewModelStoreOwner and takes that owner's store. It then picks creation extras and resolves the
 * view model from the fragment's Koin scope with the given qualifier and parameters.
 */
package free.translate.all.language.translator.view.Fragments

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import free.translate.all.language.translator.viewModels.MainActivityViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal class MainActivityViewModelProducer(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras>?, private val parameters: Function0<ParametersHolder>?) : Function0<MainActivityViewModel> {
    override fun invoke(): MainActivityViewModel {
        // Calling ownerProducer inside invoke defers finding the owner until this producer
        // actually runs.
        val owner: ViewModelStoreOwner = ownerProducer()
        val store: ViewModelStore = owner.viewModelStore
        // Explicit extras win; otherwise an activity owner supplies its own defaults, and any
        // other owner falls back to the fragment's.
        val defaultExtras: CreationExtras = extrasProducer?.invoke()
            ?: if (owner is ComponentActivity) owner.defaultViewModelCreationExtras else fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(MainActivityViewModel::class, store, null, defaultExtras, qualifier, scope, parameters)
    }
}
