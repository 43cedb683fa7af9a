package free.translate.all.language.translator

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.fast.billingclientkoin.billing.domain.BillingRepository
import com.fast.billingclientkoin.di.getBillingModule
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import free.translate.all.language.translator.di.AppModule
import free.translate.all.language.translator.util.TimberDebugTree
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class ApplicationClass : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin starts first so anything resolving from appModule later finds it; startKoin may run
        // only once per process.
        val koin = startKoin {
            androidContext(this@ApplicationClass)
            modules(listOf(AppModule.getMainModule(this@ApplicationClass), getBillingModule()))
        }.koin
        // Billing connects once at start, so the premium flag is stored before onboarding or Home reads it.
        koin.get<BillingRepository>().startConnection()
        Timber.plant(TimberDebugTree())
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Ads setup runs last; its status arrives through the callback, not on return.
        MobileAds.initialize(this) { onAdsInitialized(it) }
    }


    companion object {
        // Nothing to do once the ads SDK reports its initialization status
        fun onAdsInitialized(it: InitializationStatus) {
        }
    }
}
