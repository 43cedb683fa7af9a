/*
 * Exposes only the ads-removed LiveData and the purchase-related setters of DataRepository, with
 * every method forwarding directly to the repository and holding no state of its own.
 */
package free.translate.all.language.translator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import free.translate.all.language.translator.Data.DataRepository

class FreeTrialViewModel(private var dataRepositry: DataRepository) : ViewModel() {

    fun setAutoAdsRemoved(isRemoved: Boolean) {
        dataRepositry.setAutoAdsRemoved(isRemoved)
    }

    fun isAutoAdsRemoved(): MutableLiveData<Boolean> {
        return dataRepositry.isAutoAdsRemoved
    }

    fun setAutoDetectionPurchased() {
        dataRepositry.setAutoDetectionPurchased()
    }
}
