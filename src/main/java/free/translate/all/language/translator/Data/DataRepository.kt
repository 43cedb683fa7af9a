/*
 * Acts as the data layer that screens call for translations, stored history, favorites, saved
 * conversations, language lookups, text-to-speech and persisted preferences. Construction starts
 * the remote config fetch, creates the web service and loads the translation history cache, so
 * later calls can rely on apiService and allTranslationList. Database work runs in fresh IO
 * coroutines, and results come back on the main thread through callbacks handed to the matching
 * result helpers. Remote config values reach observers through LiveData fields posted from the
 * fetch listener, while flags and last-chosen languages are read and written straight through
 * tinyDB.
 */
package free.translate.all.language.translator.Data

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import free.translate.all.language.translator.ApplicationClass
import free.translate.all.language.translator.Data.room.ChatDao
import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.Data.room.FavoriteTblDao
import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.Data.room.TranslationTblDao
import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.constants.Constants
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.Country
import free.translate.all.language.translator.model.Countrylist
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi
import free.translate.all.language.translator.model.apiModels.Translation
import free.translate.all.language.translator.network.RetrofitClient
import free.translate.all.language.translator.util.AppOpenManager
import free.translate.all.language.translator.util.RemoteAdValues
import free.translate.all.language.translator.util.TextToSpeachHelper
import free.translate.all.language.translator.util.setFirstLoad
import free.translate.all.language.translator.util.yendexAds.YandexAppOpenManager

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import unnamed.SingleLiveEvent

/**
 * Every collaborator is passed in through the constructor; chatDAO is internal rather than
 * private, so code elsewhere in the module can reach it through this repository.
 */
class DataRepository(
    private var myApplicationClass: ApplicationClass, private var firebaseRemoteConfig: FirebaseRemoteConfig,
    private var tinyDB: TinyDB,
    private var countrylist: Countrylist, private var ttsManager: TextToSpeachHelper
    , private var translationTableDAO: TranslationTblDao,internal var chatDAO: ChatDao, private var favoriteDao: FavoriteTblDao
) {

    /**
     * Filled once by getWebService during init and reused for every paid-API request afterwards.
     */
    var apiService: ApiServices? = null
    /**
     * Cached snapshot of the history table; only getAllTranslationList refreshes it, so inserts
     * made through insertTranslation do not show up here until that method runs again.
     */
    var allTranslationList: List<TranslationTable>? = null

    /**
     * Kotlin runs initializers in declaration order, so the LiveData fields declared below are
     * assigned after this block; getAllRemoteValues touches them only inside its success listener,
     * not during the call itself.
     */
    init {
        getAllRemoteValues()
        getWebService()
        setFirstLoad(false)
        // getAllTranslationList already stores the list in allTranslationList on the IO thread;
        // this callback writes the same field again once the result reaches the main thread.
        getAllTranslationList {
            allTranslationList = it
        }
    }

    /**
     * Each of these fields mirrors one entry of the remote ad configuration and is posted from
     * getAllRemoteValues; until the fetch succeeds, observers see no value.
     */
    val Exit_Interstitial_ID = MutableLiveData<RemoteAdDetails>()
    /**
     * Unlike its neighbours this is a plain field, so replacing it in getAllRemoteValues notifies
     * nobody; readers get the new value only on their next read.
     */
    var Language_List_Native = RemoteAdDetails()
    var Language_List_At_Start_Native = MutableLiveData<RemoteAdDetails>()
    val Translate_Button_Interval = MutableLiveData<Int>()
    val Show_Notification = MutableLiveData<Boolean>()
    val Use_Free_API = MutableLiveData<Boolean>()
    val Show_Subscription_At_Start = MutableLiveData<Boolean>()
    val Drawer_Native = MutableLiveData<RemoteAdDetails>()
    val Splash_Native = MutableLiveData<RemoteAdDetails>()
    val Splash_Interstitial = MutableLiveData<RemoteAdDetails>()
    val Home_Native = MutableLiveData<RemoteAdDetails>()
    val Translate_Rewarded = MutableLiveData<RemoteAdDetails>()
    val Home_Native_Inside_Translation = MutableLiveData<RemoteAdDetails>()
    val Translate_Button = MutableLiveData<RemoteAdDetails>()
    val Conv_Empty_Native = MutableLiveData<RemoteAdDetails>()
    val Conv_List_Native = MutableLiveData<RemoteAdDetails>()
    val Conv_Save = MutableLiveData<RemoteAdDetails>()
    val Saved_Conv_Empty_Native = MutableLiveData<RemoteAdDetails>()
    val Saved_Conv_List_Native = MutableLiveData<RemoteAdDetails>()
    val Saved_Conv_Click = MutableLiveData<RemoteAdDetails>()
    val History_Empty_Native = MutableLiveData<RemoteAdDetails>()
    val History_List_Native = MutableLiveData<RemoteAdDetails>()
    val History_Click = MutableLiveData<RemoteAdDetails>()
    val Favorite_Empty_Native = MutableLiveData<RemoteAdDetails>()
    val Favorite_List_Native = MutableLiveData<RemoteAdDetails>()
    val Favorite_Click = MutableLiveData<RemoteAdDetails>()
    val Exit_Native = MutableLiveData<RemoteAdDetails>()
    /**
     * Both flags default to true, are overwritten from remote config on a successful fetch, and go
     * back to true if reading them throws.
     */
    var Is_Translate_Prem_Show = true
    var Is_Camera_Translation_Prem_Show = true
    var exitNativeAd: Any? = null
    var nativeAdInsideTranslations: Any? = null
    var isExitAdRequested = false
    var interstitialAd: InterstitialAd? = null
    var postReqObj: ReqParamsForApi? = null
    val isAutoAdsRemovedSingle = SingleLiveEvent<Boolean>()
    val isAutoAdsRemovedSingleHome = SingleLiveEvent<Boolean>()
    val isAutoAdsRemoved = MutableLiveData<Boolean>()


    /**
     * Returns the cached list without touching the database, so it is null until the first load
     * finishes and may miss rows inserted since then.
     */
    fun getTranslationHistoryFromRoom(): List<TranslationTable>? {
        return allTranslationList
    }

    /**
     * Stores the request in postReqObj before sending it, because saveLanguageTRanslationHistory
     * later builds history rows from that stored request.
     */
    fun getTranslationData(
        postReqObj: ReqParamsForApi, isUseFreeApi: Boolean, isConversationData: Boolean,
        isCameraData: Boolean,
        callBack: TranslationCallBack
    ) {

        this.postReqObj = postReqObj

        // The free route runs translationDataFromFreeApi in a main-thread GlobalScope coroutine;
        // the other route enqueues the call from apiService with a response callback, and because
        // of the ?. chain a null apiService sends nothing and the callback is never invoked.
        if (isUseFreeApi) {
            GlobalScope.launch(Dispatchers.Main) {
                translationDataFromFreeApi(
                    callBack,
                    isCameraData,
                    isConversationData,
                    this@DataRepository,
                    postReqObj
                )
            }

        } else {

            (apiService?.getTranslationPojo(postReqObj.getURl()))?.enqueue(
                translationResponseCallback(

                    isConversationData, this, callBack
                )
            )
        }

    }

    /**
     * Creates the service only on the first call; later calls return the same instance.
     */
    private fun getWebService(): ApiServices? {
        if (apiService == null) {
            apiService = RetrofitClient.createService(ApiServices::class.java)
        }
        return apiService
    }


    /**
     * Each call launches an independent coroutine in a new scope, so two quick inserts are not
     * guaranteed to reach the database in call order.
     */
    fun insertTranslation(translationTable: TranslationTable) {

        CoroutineScope(IO).launch {
            translationTableDAO.insert(translationTable)
        }


    }

    /**
     * Queries favorites flagged true on IO, casts the result to ArrayList, then hands it to
     * favTranslationListResult on the main thread.
     */
    fun getAllFavTranslationList(callBack: (translationFavList: ArrayList<FavoriteTable>?) -> Unit) {
        CoroutineScope(IO).launch {
            var translationFavList = favoriteDao.getAllFavItems(true)

            withContext(Dispatchers.Main) {

                favTranslationListResult(callBack, translationFavList as ArrayList<FavoriteTable>)
            }
        }
    }


    /**
     * Refreshes the allTranslationList cache on IO, then lets allTranslationListResult deliver it
     * from this repository on the main thread.
     */
    fun getAllTranslationList(callBack: (translationList: ArrayList<TranslationTable>?) -> Unit) {
        CoroutineScope(IO).launch {
            allTranslationList = translationTableDAO.getAllTranslations()


            withContext(Dispatchers.Main) {
                allTranslationListResult(callBack, this@DataRepository)
            }

        }
    }


    /**
     * Needs a non-null translationTable; it updates the favorite flag in the history table and
     * mirrors the row into the favorites table.
     */
    fun updateFavTranslation(translationTable: TranslationTable?) {
        CoroutineScope(IO).launch {
            // This update and the insert or delete below run in separate coroutines, so neither is
            // ordered against the other.
            translationTableDAO.updateFAv(translationTable!!.isfav, translationTable.id)

        }


        // The favorite copy keeps the same id as the history row, which lets delete find the
        // matching favorite later.
        var fv_trans_item = FavoriteTable()

        if (translationTable != null) {
            fv_trans_item.id = translationTable.id
            fv_trans_item.inputLanguage = translationTable.inputLanguage
            fv_trans_item.outputLanguage = translationTable.outputLanguage
            fv_trans_item.inputStr = translationTable.inputStr
            fv_trans_item.outputStr = translationTable.outputStr
            fv_trans_item.isfav = translationTable.isfav
            fv_trans_item.sourceLanCode = translationTable.sourceLanCode
            fv_trans_item.destLanCode = translationTable.destLanCode
            fv_trans_item.isChek = translationTable.isChek
        }
        // Only an explicit true counts as favorite; false or a null isfav both take the delete
        // branch, for example un-starring a row with id 7 deletes favorite 7.
        if (translationTable!!.isfav == true) {
            CoroutineScope(IO).launch {

                favoriteDao.insert(fv_trans_item)

            }
        } else {
            CoroutineScope(IO).launch {

                favoriteDao.delete(fv_trans_item)

            }
        }


    }


    /**
     * Reads one history row by id on IO and passes whatever the DAO returns to
     * translationByIdResult on the main thread.
     */
    fun getTranslationById(translationId: String, callBack: (translation: TranslationTable?) -> Unit) {
        CoroutineScope(IO).launch {
            var translation = translationTableDAO.getTranslationRecord(translationId)

            withContext(Dispatchers.Main) {
                translationByIdResult(callBack, translation)
            }

        }
    }

    /**
     * Same flow as getTranslationById, but against the favorites table.
     */
    fun getFavoriteTranslationById(
        translationId: String,
        callBack: (translation: FavoriteTable?) -> Unit
    ) {
        CoroutineScope(IO).launch {
            var translation = favoriteDao.getFavoriteRecord(translationId)

            withContext(Dispatchers.Main) {
                favoriteTranslationByIdResult(callBack, translation)
            }

        }
    }


    /**
     * onDelete is invoked on the main thread only after the delete has finished, since both steps
     * share one coroutine.
     */
    fun clearTranslationHistory(translationTables: List<TranslationTable>?, onDelete: () -> Unit) {
        CoroutineScope(IO).launch {

            translationTableDAO.delete(translationTables)
            withContext(Dispatchers.Main) {
                clearTranslationHistoryResult(onDelete)
            }
        }
    }


    /**
     * Everything runs in one coroutine, so onDelete fires only after the favorites are deleted and
     * every history row has been written back.
     */
    fun clearFavTranslationHistory(favoriteTables: List<FavoriteTable>?, onDelete: () -> Unit) {
        CoroutineScope(IO).launch {

            favoriteDao.delete(favoriteTables)
            // removed favorites go back into the history as non-favorite entries
            favoriteTables?.forEach {
                if (it != null) {
                    var translationTables = TranslationTable()
                    translationTables.id = it.id
                    translationTables.inputLanguage = it.inputLanguage
                    translationTables.outputLanguage = it.outputLanguage
                    translationTables.inputStr = it.inputStr
                    translationTables.outputStr = it.outputStr
                    // isfav is forced to false so the re-inserted history row no longer shows as a
                    // favorite.
                    translationTables.isfav = false
                    translationTables.sourceLanCode = it.sourceLanCode
                    translationTables.destLanCode = it.destLanCode
                    translationTables.isChek = it.isChek
                    translationTableDAO.insert(translationTables)

                }


            }

            withContext(Dispatchers.Main) {
                clearFavTranslationHistoryResult(onDelete)
            }
        }
    }


    fun getAllChat(callBack: (chatMessageList: ArrayList<ChatMessage>?) -> Unit) {
        CoroutineScope(IO).launch {
            var chatMessageList: ArrayList<ChatMessage>? = null

            // A failing query or cast leaves the list null, and the null is still passed on so the
            // caller always gets an answer.
            try {
                chatMessageList = chatDAO.getAllChat() as ArrayList<ChatMessage>
            } catch (e: Exception) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {
                allChatResult(callBack, chatMessageList)
            }

        }
    }

    /**
     * Same pattern as getAllChat, limited to messages stored under the given id; on an exception
     * the value handed to allChatByIdResult stays null.
     */
    fun getAllChatById(id: String?, callBack: (chatMessagesForId: ArrayList<ChatMessage>) -> Unit) {
        CoroutineScope(IO).launch {
            var chatMessagesForId: ArrayList<ChatMessage>? = null

            try {
                chatMessagesForId =
                    chatDAO.getAllChatOnSavedId(id) as ArrayList<ChatMessage>
            } catch (e: Exception) {
                e.printStackTrace()
            }

            withContext(Dispatchers.Main) {

                allChatByIdResult(callBack, chatMessagesForId)
            }

        }
    }
    /**
     * The whole insert, including calling back, happens inside insertChatMessagesAsynBody on the
     * IO coroutine, which receives this repository to do its work.
     */
    fun insertChatMessagesAsyn(convName: String, chatMessages: List<ChatMessage>?, callBack: (done: Boolean) -> Unit) {

        CoroutineScope(IO).launch {

            insertChatMessagesAsynBody(chatMessages, convName, this@DataRepository, callBack)

        }
    }

    fun clearAllHistory(callBack: (conv_saved: Boolean) -> Unit) {

        CoroutineScope(IO).launch {

            // A failing delete is only printed; the callback still runs afterwards, so callers are
            // told it finished either way.
            try {
                chatDAO.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                clearAllHistoryResult(callBack)
            }
        }


    }

    /**
     * Like insertChatMessagesAsyn, this only moves the work onto an IO coroutine and leaves it to
     * deleteSelectedItemHistoryBody.
     */
    fun deleteSelectedItemHistory(s: ArrayList<ChatMessage>?, callBack: (done: Boolean) -> Unit) {
        CoroutineScope(IO).launch {
            deleteSelectedItemHistoryBody(s, this@DataRepository, callBack)
        }
    }

    /**
     * The TTS methods delegate straight to ttsManager and add no logic of their own.
     */
    fun setLangAndSpeakOut(lang: String, text: String) {
        ttsManager.setLangAndSpeakOut(lang, text)
    }

    fun shutDownTTS() {
        ttsManager.shutTTS();
    }

    fun stopTTS() {
        ttsManager.stopTTS()
    }

    fun isLanguageSupported(lang: String): Boolean {
        return ttsManager.isLanguageSupported(lang)
    }


    /**
     * Reads the persisted flag written by setShowSubscriptionAtOneTime.
     */
    fun isShowSubscriptionAtOneTime(): Boolean {
        return tinyDB.getBoolean("show_sub_one_time")

    }

    fun setShowSubscriptionAtOneTime(yes: Boolean) {
        tinyDB.putBoolean("show_sub_one_time", yes)

    }

    //////////////// LANGUAGE HELPERS START////////////////


    fun getLanguageNameByCode(languageCode: String): String {


        // Linear scan over the API language list; the first entry whose code matches wins, and an
        // unknown code yields "English".
        for (e in countrylist.countryListForAPI.indices)

            if (languageCode == countrylist.countryListForAPI[e].code)
                return countrylist.countryListForAPI[e].name
        return "English"

    }

    /**
     * Returns the index of the first matching code, or 0, the first entry, when nothing matches.
     */
    fun getLanguagePositionByCode(languageCode: String): Int {


        for (e in countrylist.countryListForAPI.indices)
            if (languageCode == countrylist.countryListForAPI[e].code)
                return e
        return 0

    }

    /**
     * Matches against the speech-recognizer code rather than the API code, and also falls back to
     * 0.
     */
    fun getLanguagePositionBySpeechCode(speechCode: String): Int {


        for (e in countrylist.countryListForAPI.indices)
            if (speechCode == countrylist.countryListForAPI[e].codeForSpeechRecognizer)
                return e
        return 0

    }

    /**
     * Looks in the OCR list, so the returned index is only valid for that list, not for
     * countryListForAPI.
     */
    fun getLanguagePositionByCodeFromOCRList(languageCode: String): Int {


        for (e in countrylist.OCRCountryList.indices)
            if (languageCode == countrylist.OCRCountryList[e].code)
                return e
        return 0

    }

    fun getLanguagePositionByCodeFromAPICountryList(languageCode: String): Int {


        for (e in countrylist.countryListForAPI.indices)
            if (languageCode == countrylist.countryListForAPI[e].code)
                return e
        return 0

    }

    /**
     * There is no break, so if several entries share a code the last one's speech code is
     * returned; no match returns an empty string.
     */
    fun getLanguageCodeFromApiListForSpeech(code: String): String {

        var codeForSpeech = ""

        for (e in countrylist.countryListForAPI)
            if (e.code == code)
                codeForSpeech = e.codeForSpeechRecognizer

        return codeForSpeech
    }

    /**
     * The position getters index the list directly, so a position outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getLanguageCodeFromApiList(position: Int): String {

        return countrylist.countryListForAPI[position].code

    }

    fun getLanguageName(position: Int): String {


        return countrylist.countryListForAPI[position].name

    }

    fun getLanguageNameFromOCRList(position: Int): String {


        return countrylist.OCRCountryList[position].name

    }

    fun getLanguageNameFromAPICountry(position: Int): String {


        return countrylist.countryListForAPI[position].name

    }

    fun getLanguagePicture(position: Int): Int? {


        return countrylist.countryListForAPI[position].arImage

    }


    fun getLanguageCodeForSpeech(position: Int): String {


        return countrylist.countryListForAPI[position].codeForSpeechRecognizer

    }

    fun getLanguageCode(position: Int): String {

        return countrylist.countryListForAPI[position].code

    }

    /**
     * Returns the shared list itself, not a copy, so changes made by a caller affect every later
     * lookup in this class.
     */
    fun getCountriesList(): ArrayList<Country> {
        var list: ArrayList<Country> = countrylist.countryListForAPI
        return list
    }



    fun getLanguageListForAPI(): ArrayList<Country> {
        var list: ArrayList<Country> = countrylist.countryListForAPI
        return list
    }

    fun getLanguageListForOCR(): ArrayList<Country> {
        var list: ArrayList<Country> = countrylist.OCRCountryList
        return list
    }


    /**
     * Unlike the other position lookups, a missing code falls back to index 1 here, not 0.
     */
    fun getLanguagePos(lanCode: String): Int {
        for (e in 0 until countrylist.countryListForAPI.size)
            if (lanCode == countrylist.countryListForAPI[e].code)
                return e
        return 1
    }

    /**
     * Same search as getLanguagePos through getLanguageListForAPI, which returns the same list,
     * and with the same fallback of 1.
     */
    fun getAPILanguagePos(lanCode: String): Int {
        for (e in 0 until getLanguageListForAPI().size)
            if (lanCode == getLanguageListForAPI()[e].code)
                return e
        return 1
    }


    fun getPopularLanguageList(): ArrayList<Country> {
        var popularlist: ArrayList<Country> = countrylist.popularLanguageList
        return popularlist
    }


    /**
     * Keeps a most-recent-first list deduplicated by speech code and saves it back to tinyDB on
     * every call.
     */
    fun putLanguageInRecentList(coutry: Country) {
        var recentList = getRecentLanguageList()
        if (recentList == null)
            recentList = ArrayList<Country>()

        // The passed object is changed in place, so the caller's Country loses its checked state
        // as well.
        coutry.ischecked = false

        // An existing entry with the same speech code is removed before the new one goes to the
        // front, so a language appears at most once.
        if (recentList.size != 0) {
            var atPos = -1
            for (e in recentList.indices) {
                if (recentList.get(e).codeForSpeechRecognizer.equals(coutry.codeForSpeechRecognizer)) {
                    atPos = e
                    break
                }
            }
            if (atPos != -1)
                recentList.removeAt(atPos)
            recentList.add(0, coutry)
            // Trims after inserting, so the list stays at four entries at most: [A,B,C,D] plus E
            // becomes [E,A,B,C,D], then D is dropped to give [E,A,B,C].
            if (recentList.size >= 5)
                recentList.removeAt(recentList.size - 1)
        } else {
            recentList.add(coutry)
        }
        tinyDB.putListObject("recently_used_languages", recentList)
    }

    fun deleteLastSelectedLanguageFromRecentList() {


        var recentList = getRecentLanguageList()


        if ((recentList?.size ?: 0) > 0 && recentList != null) {

            recentList.removeAt(0)
            tinyDB.putListObject("recently_used_languages", recentList)
        }
    }


    /**
     * Returns whatever tinyDB has stored under this key; no caching happens here, so each call
     * reads fresh data.
     */
    fun getRecentLanguageList(): ArrayList<Country>? {
        return tinyDB.getListObject<Country>("recently_used_languages", Country::class.java)
    }


    /**
     * Case-insensitive substring match on the name using Locale.ROOT, for example "ger" keeps
     * "German"; a null newText throws, and the result is a new list.
     */
    fun getFilteredList(newText: String?): ArrayList<Country> {
        var template = ArrayList<Country>()
        this.countrylist.countryListForAPI.forEach {
            if (it.name.lowercase(Locale.ROOT).contains(newText!!.lowercase(Locale.ROOT)))
                template.add(it)
        }
        return template
    }

    /**
     * Same matching as getFilteredList, but over the OCR language list.
     */
    fun getOCRFilteredList(newText: String?): ArrayList<Country> {
        var template = ArrayList<Country>()
        this.countrylist.OCRCountryList.forEach {
            if (it.name.lowercase(Locale.ROOT).contains(newText!!.lowercase(Locale.ROOT)))
                template.add(it)
        }
        return template
    }


    fun setAutoClipboardTranslation(checked: Boolean) {
        tinyDB.putBoolean("autoClipboardTranslation", checked)
    }

    fun getAutoClipboardTranslation(): Boolean {
        return tinyDB.getBoolean("autoClipboardTranslation")
    }


    /**
     * Returns the status of the first OCR entry with this code, or an empty string when the code
     * is absent.
     */
    fun getOCRLanguageStatus(sourceLanCode: String): String {
        var status = ""
        for (value in this.countrylist.OCRCountryList) {
            if (value.code == sourceLanCode) {
                status = value.languageStatus
                break
            }
        }
        return status
    }


    /**
     * Reads 0 when no time has been stored yet.
     */
    fun getLastRatingDialogShownTimeOnTranslate(): Long {
        return tinyDB.getLong("ratingDialogTimeOnTranslate", 0)
    }


    fun setLastRatingDialogShownTimeOnTranslate(time: Long) {
        tinyDB.putLong("ratingDialogTimeOnTranslate", time)
    }

    fun isLanguagesScreenShown(): Boolean {
        return tinyDB.getBoolean("languagesAtStart")
    }

    fun setLanguagesScreenShown(shown: Boolean) {
        tinyDB.putBoolean("languagesAtStart", shown)
    }

    fun isOnboardingScreenShown(): Boolean {
        return tinyDB.getBoolean("onboardingScreen")
    }

    fun setOnboardingScreenShown(shown: Boolean) {
        tinyDB.putBoolean("onboardingScreen", shown)
    }

    fun setIsSecondSession(value: Boolean) {
        tinyDB.putBoolean("IS_SECOND_SESSION", value)
    }

    /**
     * Defaults to false until setIsSecondSession stores a value.
     */
    fun getIsSecondSession(): Boolean {
        return tinyDB.getBoolean(
            "IS_SECOND_SESSION",
            false
        )
    }

    fun setIAPDialogShow(value: Boolean) {
        tinyDB.putBoolean("IAP_DIALOG_SHOW", value)
    }

    fun getIAPDialogShow(): Boolean {
        return tinyDB.getBoolean(
            "IAP_DIALOG_SHOW",
            false
        )
    }

    fun setIAPDate(value: String) {
        tinyDB.putString("IAP_DATE", value);
    }

    fun getIAPDate(): String {

        return tinyDB.getString("IAP_DATE");

    }


    /**
     * Fetches and activates remote config asynchronously; every update below happens in the
     * success listener, and on failure all fields keep their current values.
     */
    fun getAllRemoteValues(initAppOpen: Boolean = true) {


        firebaseRemoteConfig!!.fetchAndActivate()
            .addOnSuccessListener {
                Log.i("TAG", "getAllRemoteValues: ")
                try {
                    // Reading each flag is guarded so that any exception resets both to true
                    // rather than leaving one half-updated.
                    Is_Translate_Prem_Show =
                        firebaseRemoteConfig!!.getBoolean("Is_Translate_Prem_Show")

                    Is_Camera_Translation_Prem_Show =
                        firebaseRemoteConfig!!.getBoolean("Is_Camera_Translation_Prem_Show")

                } catch (e: Exception) {
                    Is_Translate_Prem_Show = true
                    Is_Camera_Translation_Prem_Show = true
                }

                val trans = firebaseRemoteConfig!!.getValue("trans_ads_06_09_2023")

                Timber.e("config data is ${trans.asString()}")
                val gson = Gson()
                // Gson turns the JSON string from this config entry into RemoteAdValues; when that
                // yields null, no ad field or app-open setting is touched, but the in-app update
                // value below is still stored.
                val remoteAdValues: RemoteAdValues? =
                    gson.fromJson(trans.asString(), RemoteAdValues::class.java)
                if (remoteAdValues != null) {


                    // postValue delivers asynchronously and can be called from any thread;
                    // observers receive each value on the main thread later.
                    Translate_Button_Interval.postValue(remoteAdValues.Translate_Button_Interval)
                    Exit_Interstitial_ID.postValue(remoteAdValues.Exit_Interstitial_ID)
                    Language_List_Native = remoteAdValues.Language_List_Native
                    Language_List_At_Start_Native.postValue(remoteAdValues.Language_List_At_Start_Native)
                    Exit_Native.postValue(remoteAdValues.Exit_Native)
                    Show_Notification.postValue(remoteAdValues.Show_Notification)
                    Use_Free_API.postValue(remoteAdValues.Use_Free_API)
                    Show_Subscription_At_Start.postValue(remoteAdValues.Show_Subscription_At_Start)
                    Drawer_Native.postValue(remoteAdValues.Drawer_Native)
                    Splash_Native.postValue(remoteAdValues.Splash_Native)
                    Splash_Interstitial.postValue(remoteAdValues.Splash_Interstitial)
                    Log.e("CHECKING_PRIORITY", "${remoteAdValues.Splash_Interstitial} ")
                    Translate_Rewarded.postValue(remoteAdValues.Translate_Rewarded)
                    Home_Native.postValue(remoteAdValues.Home_Native)
                    Home_Native_Inside_Translation.postValue(remoteAdValues.Home_Native_Inside_Translation)
                    Translate_Button.postValue(remoteAdValues.Translate_Button)
                    Conv_Empty_Native.postValue(remoteAdValues.Conv_Empty_Native)
                    Conv_List_Native.postValue(remoteAdValues.Conv_List_Native)
                    Conv_Save.postValue(remoteAdValues.Conv_Save)
                    Saved_Conv_Empty_Native.postValue(remoteAdValues.Saved_Conv_Empty_Native)
                    Saved_Conv_List_Native.postValue(remoteAdValues.Saved_Conv_List_Native)
                    Saved_Conv_Click.postValue(remoteAdValues.Saved_Conv_Click)
                    History_Empty_Native.postValue(remoteAdValues.History_Empty_Native)
                    History_List_Native.postValue(remoteAdValues.History_List_Native)
                    History_Click.postValue(remoteAdValues.History_Click)
                    Favorite_Empty_Native.postValue(remoteAdValues.Favorite_Empty_Native)
                    Favorite_List_Native.postValue(remoteAdValues.Favorite_List_Native)
                    Favorite_Click.postValue(remoteAdValues.Favorite_Click)

                    // An app-open manager is created only when the remote setting enables it.
                    if (remoteAdValues.App_Open_Ad_Setting.show) {
                        // priority 5 selects the Yandex app-open ad
                        if (remoteAdValues.App_Open_Ad_Setting.priority == 5) {
                            // The new manager is registered as an observer of the process
                            // lifecycle, and this happens on every successful fetch with this
                            // priority, whether or not initAppOpen is set.
                            YandexAppOpenManager(myApplicationClass)
                                .also {
                                    ProcessLifecycleOwner.get().lifecycle.addObserver(it)
                                }

                        } else {
                            // Other priorities create an AppOpenManager only when initAppOpen is
                            // true, so callers can refresh remote values without starting another
                            // one.
                            if (initAppOpen) {
                                AppOpenManager(
                                    myApplicationClass, remoteAdValues.App_Open_Ad_Setting
                                )
                            }
                        }
                    }
                }

                // The in-app update number is copied into tinyDB so other code can read it later
                // without waiting on remote config.
                val inappUpdateValue = firebaseRemoteConfig!!.getLong(
                    Constants.IN_APP_UPDATE_CONSTANT
                )

                Log.e("InappTest", "inAppUpdateValue: $inappUpdateValue")

                tinyDB.putLong(
                    Constants.IN_APP_UPDATE_CONSTANT,
                    inappUpdateValue
                )

            }
            .addOnFailureListener {}
    }


    /**
     * The same value goes to three separate observables so different screens can each react, and
     * it is persisted so isAdsRemoved reports it after a restart.
     */
    fun setAutoAdsRemoved(isRemoved: Boolean) {
        isAutoAdsRemoved.postValue(isRemoved)
        isAutoAdsRemovedSingle.postValue(isRemoved)
        isAutoAdsRemovedSingleHome.postValue(isRemoved)
        tinyDB.putBoolean("ads_removed", isRemoved)
    }


    fun isGDPRShown(): Boolean {
        return tinyDB.getBoolean("isGDPRShown")
    }

    fun setGDPRShown(yesOrNo: Boolean) {
        tinyDB.putBoolean("isGDPRShown", yesOrNo)
    }


    fun canRequestAds(): Boolean {
        return tinyDB.getBoolean("canRequestAds")
    }

    fun setCanRequestAds(yesOrNo: Boolean) {
        tinyDB.putBoolean("canRequestAds", yesOrNo)
    }


    /**
     * Defaults to true until setAppFirstTimeOpened stores false.
     */
    fun isAppFirstTimeOpen(): Boolean {
        return tinyDB.getBoolean("AppFirstTimeOpen", true)
    }

    fun setAppFirstTimeOpened() {
        tinyDB.putBoolean("AppFirstTimeOpen", false)
    }


    fun isAdsRemoved(): Boolean {
        return tinyDB.getBoolean("ads_removed")
    }

    fun setAgreedWithTerms() {
        tinyDB.putBoolean("agreed_with_terms", true)
    }


    fun isAgreedWithTerms(): Boolean {
        return tinyDB.getBoolean("agreed_with_terms")
    }

    fun setUserSubmitRating() {
        tinyDB.putBoolean("user_submit_rating", true)
    }

    fun isUserSubmitRating(): Boolean {
        return tinyDB.getBoolean("user_submit_rating")
    }

    fun setAutoDetectionPurchased() {
        tinyDB.putBoolean("spKeyHsPurchasedAutoDetect", true)
    }

    fun setAutoDetectionNotPurchased() {
        tinyDB.putBoolean("spKeyHsPurchasedAutoDetect", false)
    }

    fun isAutoDetectionPurchased(): Boolean {
        return tinyDB.getBoolean("spKeyHsPurchasedAutoDetect")
    }

    fun setAutoDetectionSelected() {
        tinyDB.putBoolean("spKeyHsAutoDetectSel", true)
    }

    fun setAutoDetectionNotSelected() {
        tinyDB.putBoolean("spKeyHsAutoDetectSel", false)
    }

    fun isAutoDetectionSelected(): Boolean {
        return tinyDB.getBoolean("spKeyHsAutoDetectSel")
    }


    fun setPurchaseCharacter() {
        tinyDB.putBoolean("spKeyHsPurchasedCharacters", true)
    }

    fun setNotPurchaseCharacter() {
        tinyDB.putBoolean("spKeyHsPurchasedCharacters", false)
    }

    fun isPurchaseCharacter(): Boolean {
        return tinyDB.getBoolean("spKeyHsPurchasedCharacters")
    }


    fun setLasSelectedSourceLanguageCode(value: String) {
        tinyDB.putString("lastSelectedSourceLanCode", value)
    }

    fun setLasSelectedDestLanguageCode(value: String) {
        tinyDB.putString("lastSelectedDestLanCode", value)
    }

    /**
     * Without a stored code the source language falls back to "en" and the destination to "es";
     * the camera getters below use the same defaults.
     */
    fun getLasSelectedSourceLanguageCode(): String {
        return tinyDB.getString(
            "lastSelectedSourceLanCode",
            "en"
        )
    }

    fun getLasSelectedDestLanguageCode(): String {
        return tinyDB.getString(
            "lastSelectedDestLanCode",
            "es"
        )
    }

    /**
     * Conversation languages are stored as list positions rather than codes, so they stay
     * meaningful only while the language list keeps its order.
     */
    fun setLasSelectedConvSourceLanguagePos(value: Int) {
        tinyDB.putInt("lastSelectedConverSourceLanPos_new", value)
    }

    fun setLasSelectedConvDestLanguagePos(value: Int) {
        tinyDB.putInt("lastSelectedConverDestLanPos_new", value)
    }


    fun getLasSelectedConvSourceLanguagePos(): Int {
        return tinyDB.getInt("lastSelectedConverSourceLanPos_new")
    }

    fun getLasSelectedConvDestLanguagePos(): Int {
        return tinyDB.getInt("lastSelectedConverDestLanPos_new")
    }


    fun setLastSelectedCamSourceLanguageCode(value: String) {
        tinyDB.putString("lastSelectedCameraSourceLanCode", value)
    }

    fun setLastSelectedCamDestLanguageCode(value: String) {
        tinyDB.putString(
            "lastSelectedCameraDestinationLanCode",
            value
        )
    }


    fun getLastSelectedCamSourceLanguageCode(): String {
        return tinyDB.getString(
            "lastSelectedCameraSourceLanCode",
            "en"
        )
    }

    fun getLastSelectedCamDestLanguageCode(): String {
        return tinyDB.getString(
            "lastSelectedCameraDestinationLanCode",
            "es"
        )
    }





    /**
     * Exposes the same helper the TTS wrappers use, for callers that need more than those wrappers
     * offer.
     */
    fun getTTSManager(): TextToSpeachHelper {
        return ttsManager
    }


    /**
     * Depends on postReqObj having been set by getTranslationData; if it is null, the first !!
     * throws.
     */
    fun saveLanguageTRanslationHistory(translationList: List<Translation>) {

        translationList.forEach {

            // The first value is the language the API detected when one came back, otherwise the
            // requested source code; the other fields come from the stored request and the
            // translated text, and each row is saved through insertTranslation in its own
            // coroutine.
            insertTranslation(
                TranslationTable(
                    (it.detectedSourceLanguage ?: this.postReqObj!!.sourceLanCode), this.postReqObj!!.destLanCode,
                    this.postReqObj!!.encodedTxt, it.translatedText,
                    this.postReqObj!!.sourceLanCode, this.postReqObj!!.destLanCode
                )
            )
        }
    }


}
