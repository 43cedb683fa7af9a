/*
 * Wraps the User Messaging Platform consent flow in a lazily created singleton. gatherConsent
 * first requests a consent info update, then loads and shows the consent form only if needed, and
 * finally reports to the listener by checking whether ads may be requested. An optional test
 * device hash, set before gathering, switches the request to debug settings that simulate the EEA.
 */
package com.hm.admanagerx

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class AdsConsentManagerX private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    private var testDeviceHashId: String? = null

    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)

        fun consentGatheringFailed(error: FormError?)
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * True when the platform reports that a privacy options entry point must be offered.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    fun setTestDeviceHashId(id: String): AdsConsentManagerX {
        testDeviceHashId = id
        return this
    }

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // Default parameters are replaced only when a test device hash has been set.
        var params = ConsentRequestParameters.Builder().build()
        testDeviceHashId?.let {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)

                .addTestDeviceHashedId(it).build()

            params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()


        }
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                    if (consentInformation.canRequestAds()) {
                        // Completion depends on canRequestAds, not on the form error, so a
                        // non-null error may still reach consentGatheringComplete.
                        onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)
                    } else {
                        onConsentGatheringCompleteListener.consentGatheringFailed(loadAndShowError)
                    }
                }
            },
            { requestConsentError -> onConsentGatheringCompleteListener.consentGatheringFailed(requestConsentError) }
        )
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        @Volatile
        private var instance: AdsConsentManagerX? = null

        fun getInstance(context: Context): AdsConsentManagerX {
            // Double-checked locking: the Volatile read avoids locking once the instance exists,
            // and later calls ignore their context and return the first instance.
            return instance ?: synchronized(this) {
                instance ?: AdsConsentManagerX(context).also { instance = it }
            }
        }
    }
}
