/*
 * Holds a DataRepository reference and adds no state or behaviour of its own.
 */
package free.translate.all.language.translator.viewModels

import androidx.lifecycle.ViewModel

import free.translate.all.language.translator.Data.DataRepository

class TakeInputViewModel(
    var dataRepositry: DataRepository
) : ViewModel() {
}
