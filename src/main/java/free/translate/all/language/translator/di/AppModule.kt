/*
 * Builds the Koin dependency graph: Firebase services, the Room database and its DAOs, remote
 * config, key-value storage, text-to-speech and a repository are registered as singletons, while
 * each view model is a factory. Koin builds each singleton lazily on first lookup and then reuses
 * it. The repository pulls its dependencies from this graph by type, so each type it asks for must
 * be resolvable when it is first requested.
 */
package free.translate.all.language.translator.di

import android.content.Context
import androidx.room.Room
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import free.translate.all.language.translator.ApplicationClass
import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.Data.TinyDB
import free.translate.all.language.translator.Data.room.ChatDao
import free.translate.all.language.translator.Data.room.FavoriteTblDao
import free.translate.all.language.translator.Data.room.TranslationDb
import free.translate.all.language.translator.Data.room.TranslationTblDao
import free.translate.all.language.translator.helper.PremiumHelper
import free.translate.all.language.translator.model.Countrylist
import free.translate.all.language.translator.util.RemoteConfigUtil
import free.translate.all.language.translator.util.TextToSpeachHelper
import free.translate.all.language.translator.viewModels.CameraTranslationViewModel
import free.translate.all.language.translator.viewModels.FreeTrialViewModel
import free.translate.all.language.translator.viewModels.LanguagesActivityViewModel
import free.translate.all.language.translator.viewModels.MainActivityViewModel
import free.translate.all.language.translator.viewModels.ProcessTextActivityViewModel
import free.translate.all.language.translator.viewModels.SplashViewModel
import free.translate.all.language.translator.viewModels.TakeInputViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object AppModule {

    fun getMainModule(applicationClass: ApplicationClass) = module {

          // Resolving Context needs androidContext to have been supplied when Koin was started.
          single { FirebaseAnalytics.getInstance(get<Context>()) }

          single { FirebaseCrashlytics.getInstance()}

          single {
                   Room.databaseBuilder(
                      androidContext(),
                      TranslationDb::class.java,
                      "myTranslationTable"
                  ).fallbackToDestructiveMigration()
                .build()
              }

        // Every DAO comes from the one shared database singleton.
        single<ChatDao> { get<TranslationDb>().chatDoa() }

        single<TranslationTblDao> { get<TranslationDb>().translationTblDao() }

        single<FavoriteTblDao> { get<TranslationDb>().favoriteTblDao() }

        single<FirebaseRemoteConfig> { RemoteConfigUtil.initializeConfigs() }

        single { TinyDB.getInstance(androidContext()) }

        single { Countrylist() }

        single {TextToSpeachHelper(get<Context>())}

        single { PremiumHelper(androidContext()) }

        // Each get() is matched by type to the constructor parameter in its position.
        single { DataRepository(applicationClass,get(),get(),get(),get(),get(),get(),get()) }

        // A factory builds a new view model on every injection instead of reusing one.
        factory { SplashViewModel(get()) }

        factory { MainActivityViewModel(get()) }

        factory { FreeTrialViewModel(get()) }

        factory { TakeInputViewModel(get()) }

        factory { LanguagesActivityViewModel(get()) }

        factory { CameraTranslationViewModel(get()) }

        factory { ProcessTextActivityViewModel(get()) }

    }

}
