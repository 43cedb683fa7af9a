/*
 * Holds the in-memory chat conversation and hands nearly every other request straight to one
 * DataRepository. Chat messages live in a LiveData list that is mutated in place and then re-set,
 * so observers see each change. History, favourite and chat storage calls pass caller callbacks
 * through unchanged. Ad settings come back as the repository's own LiveData objects, and language
 * choices and dialog flags are properties that read and write the repository on every access, with
 * no copy kept here.
 */
package free.translate.all.language.translator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.Country
import free.translate.all.language.translator.model.RemoteAdDetails
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi

import unnamed.SingleLiveEvent

/**
 * Every member except the chat list and the two flags forwards to dataRepositry. Because it is a
 * var, assigning a new repository sends all later calls, including the preference-backed
 * properties, to the new one.
 */
class MainActivityViewModel(var dataRepositry: DataRepository) : ViewModel() {

    fun canRequestAds(): Boolean {
        return dataRepositry.canRequestAds()
    }

    /**
     * Plain in-memory flag. It is not saved through the repository, so each new ViewModel instance
     * starts with false.
     */
    var isComingFromMain = false

    /**
     * The ArrayList inside is changed in place by addMessageInConversation. Adding to it alone
     * does not notify observers, which is why the code re-sets the value after each change.
     */
    var chatMessagesList: MutableLiveData<ArrayList<ChatMessage>> =
        MutableLiveData<ArrayList<ChatMessage>>()

    /**
     * Starts as false. Like chatMessagesList, it lives only as long as this ViewModel.
     */
    var isHomeScreenResumed = MutableLiveData(false)

    /**
     * The first message creates a one-element list and sets it, which notifies observers. Later
     * messages are appended to the existing list and then re-set. Both paths use setValue, so this
     * must run on the main thread. Example: with no value, adding message A gives [A]; then adding
     * B gives [A, B] and one more notification.
     */
    fun addMessageInConversation(chatMessage: ChatMessage) {
        if (chatMessagesList.getValue() == null) {
            val list = ArrayList<ChatMessage>()
            list.add(chatMessage)
            chatMessagesList.setValue(list)
        } else {
            chatMessagesList.getValue()!!.add(chatMessage)
            notifyObserver(chatMessagesList)
        }
    }

    /**
     * Returns the live list itself, not a copy, or null if nothing was added or loaded. A caller
     * that edits it must call notifyListObserver afterwards, or observers will not see the change.
     */
    fun getChatMessagesList_2(): ArrayList<ChatMessage>? {
        return chatMessagesList.getValue()
    }

    /**
     * For callers that changed the list returned by getChatMessagesList_2 directly.
     */
    fun notifyListObserver() {
        notifyObserver(chatMessagesList)
    }

    // Re-sets the current value so observers are notified of in-place changes
    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        // Setting the same reference still notifies active observers, because LiveData dispatches
        // on every setValue without comparing values.
        liveData.setValue(liveData.getValue())
    }

    /**
     * The repository's list reaches the caller unchanged. The same pass-through pattern is used by
     * the lookup and delete methods below.
     */
    fun getAllTranslationList(callBack: (ArrayList<TranslationTable>?) -> Unit) {
        dataRepositry.getAllTranslationList {
            callBack.invoke(it)
        }
    }

    fun getAllFavTranslationList(callBack: (ArrayList<FavoriteTable>?) -> Unit) {
        dataRepositry.getAllFavTranslationList {
            callBack.invoke(it)
        }
    }

    fun getTranslationById(id: String, callBack: (TranslationTable?) -> Unit) {
        dataRepositry.getTranslationById(id) {
            callBack.invoke(it)
        }
    }

    fun getFavoriteTranslationById(id: String, callBack: (FavoriteTable?) -> Unit) {
        dataRepositry.getFavoriteTranslationById(id) {
            callBack.invoke(it)
        }
    }

    /**
     * A null list is passed on as is. onDelete fires only when the repository calls back.
     */
    fun clearTranslationHistory(list: List<TranslationTable>?, onDelete: () -> Unit) {
        dataRepositry.clearTranslationHistory(list) {
            onDelete.invoke()
        }
    }

    fun clearFavTranslationHistory(list: List<FavoriteTable>?, onDelete: () -> Unit) {
        dataRepositry.clearFavTranslationHistory(list) {
            onDelete.invoke()
        }
    }

    fun getAllChat(callBack: (ArrayList<ChatMessage>?) -> Unit) {
        dataRepositry.getAllChat {
            callBack.invoke(it)
        }
    }

    /**
     * Has no return value and no callback. The repository's load result is not delivered through
     * this method.
     */
    fun getAllTranslationsList() {
        dataRepositry.getTranslationHistoryFromRoom()
    }

    fun clearAllHistory(callBack: (Boolean) -> Unit) {
        dataRepositry.clearAllHistory {
            callBack.invoke(it)
        }
    }

    fun deleteSelectedItemHistory(list: ArrayList<ChatMessage>?, callBack: (Boolean) -> Unit) {
        dataRepositry.deleteSelectedItemHistory(list) {
            callBack.invoke(it)
        }
    }

    /**
     * Replaces the whole conversation with the loaded list. Any messages added earlier with
     * addMessageInConversation are no longer held here after this assignment.
     */
    fun getAllChatById(id: String) {
        dataRepositry.getAllChatById(id) {
            chatMessagesList.value = it
        }
    }

    /**
     * Saves whatever getChatMessagesList_2 holds at call time, which is null if no message was
     * ever added or loaded.
     */
    fun saveMessages(convName: String, callBack: (Boolean) -> Unit) {
        dataRepositry.insertChatMessagesAsyn(
            convName, getChatMessagesList_2(),

            ) {
            callBack.invoke(it)
        }
    }


    /**
     * The fourth argument to the repository is always true from this entry point. The caller
     * controls only the API choice and whether the data is conversation data.
     */
    fun translateData(
        postObj: ReqParamsForApi,
        isUseFreeApi: Boolean,
        isConversationData: Boolean,
        callBack: TranslationCallBack
    ) {
        dataRepositry.getTranslationData(
            postObj,
            isUseFreeApi,
            isConversationData,
            true, callBack
        )
    }

    /**
     * May return null, so callers must handle a missing picture for a position.
     */
    fun getLanguagePicture(position: Int): Int? {
        return dataRepositry.getLanguagePicture(position)
    }

    fun getCountriesList(): ArrayList<Country> {
        return dataRepositry.getCountriesList()
    }

    fun getLanguageListForAPI(): ArrayList<Country> {
        return dataRepositry.getLanguageListForAPI()
    }

    /**
     * Maps a code back to a position. getLanguageCodeFromApiList does the reverse, from a position
     * to a code.
     */
    fun getLanguagePositionByCodeFromAPICountryList(code: String): Int {
        return dataRepositry.getLanguagePositionByCodeFromAPICountryList(code)
    }

    fun getLanguageName(position: Int): String {
        return dataRepositry.getLanguageName(position)
    }

    fun getLanguageNameByCode(code: String): String {
        return dataRepositry.getLanguageNameByCode(code)
    }

    fun getLanguageCodeFromApiList(position: Int): String {
        return dataRepositry.getLanguageCodeFromApiList(position)
    }

    fun getLanguageCode(position: Int): String {
        return dataRepositry.getLanguageCode(position)
    }

    /**
     * Takes a language code and returns the speech code. getLanguageCodeForSpeech does the same
     * starting from a position.
     */
    fun getLanguageCodeFromApiListForSpeech(code: String): String {
        return dataRepositry.getLanguageCodeFromApiListForSpeech(code)
    }

    fun getLanguagePositionBySpeechCode(speechCode: String): Int {
        return dataRepositry.getLanguagePositionBySpeechCode(speechCode)
    }

    fun getLanguageCodeForSpeech(position: Int): String {
        return dataRepositry.getLanguageCodeForSpeech(position)
    }


    /**
     * Returns the repository's LiveData itself. Observers and writers across screens therefore
     * share one instance.
     */
    fun isAutoAdsRemoved(): MutableLiveData<Boolean> {
        return dataRepositry.isAutoAdsRemoved
    }

    /**
     * A SingleLiveEvent, unlike the MutableLiveData above. The Home variant below is obtained
     * separately from the repository.
     */
    fun isAutoAdsRemovedSingle(): SingleLiveEvent<Boolean> {
        return dataRepositry.isAutoAdsRemovedSingle
    }

    fun isAutoAdsRemovedSingleHome(): SingleLiveEvent<Boolean> {
        return dataRepositry.isAutoAdsRemovedSingleHome
    }

    fun Translate_Button_Interval(): MutableLiveData<Int> {
        return dataRepositry.Translate_Button_Interval
    }

    fun Exit_Interstitial(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Exit_Interstitial_ID


    }

    /**
     * Reads the current value without observing it. A null value, for example before anything was
     * set, gives false. A set value of true gives true.
     */
    fun isAdsRemoved(): Boolean {
        return (isAutoAdsRemoved().value ?: return false)

    }

    /**
     * Writes through the repository, so isAdsRemoved reflects the change only once the repository
     * updates the LiveData returned by isAutoAdsRemoved.
     */
    fun setAutoAdsRemoved(isRemoved: Boolean) {
        dataRepositry.setAutoAdsRemoved(isRemoved)
    }

    fun setUserSubmitRating() {
        dataRepositry.setUserSubmitRating()
    }

    fun isUserSubmitRating(): Boolean {
        return dataRepositry.isUserSubmitRating()
    }

    fun setPurchaseCharacter() {
        dataRepositry.setPurchaseCharacter()
    }

    /**
     * Auto detection enable disable
     */
    fun isAutoDetectionSelected(): Boolean {
        return dataRepositry.isAutoDetectionSelected()
    }

    /**
     * Selection and purchase are kept as separate states. This call only changes the selection,
     * and setAutoDetectionNotSelected reverses it.
     */
    fun setAutoDetectionSelected() {
        dataRepositry.setAutoDetectionSelected()
    }

    fun setAutoDetectionPurchased() {
        dataRepositry.setAutoDetectionPurchased()
    }

    fun setAutoDetectionNotSelected() {
        dataRepositry.setAutoDetectionNotSelected()
    }

    fun isAutoDetectionPurchased(): Boolean {
        return dataRepositry.isAutoDetectionPurchased()
    }

    /**
     * No backing field. Every read calls the repository getter, and every assignment is written
     * through at once.
     */
    var lasSelectedSourceLanguageCode: String
        get() = dataRepositry.getLasSelectedSourceLanguageCode()
        set(value) {
            dataRepositry.setLasSelectedSourceLanguageCode(value)
        }

    var lasSelectedDestLanguageCode: String
        get() = dataRepositry.getLasSelectedDestLanguageCode()
        set(value) {
            dataRepositry.setLasSelectedDestLanguageCode(value)
        }

    /**
     * Conversation screens store positions, while the two properties above store codes. A
     * maintainer converting between them must use the position/code lookups.
     */
    var lasSelectedConvSourceLanguagePos: Int
        get() = dataRepositry.getLasSelectedConvSourceLanguagePos()
        set(value) {
            dataRepositry.setLasSelectedConvSourceLanguagePos(value)
        }

    var lasSelectedConvDestLanguagePos: Int
        get() = dataRepositry.getLasSelectedConvDestLanguagePos()
        set(value) {
            dataRepositry.setLasSelectedConvDestLanguagePos(value)
        }

    /**
     * Like the ad methods below, this returns the repository's shared LiveData rather than a
     * snapshot value.
     */
    fun Show_Notification(): MutableLiveData<Boolean> {
        return dataRepositry.Show_Notification

    }

    fun Use_Free_API(): MutableLiveData<Boolean> {
        return dataRepositry.Use_Free_API

    }

    fun Translate_Button(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Translate_Button

    }

    fun Home_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Home_Native

    }
    fun Translate_Rewarded(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Translate_Rewarded

    }

    fun Home_Native_Inside_Translation(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Home_Native_Inside_Translation

    }

    fun Conv_Empty_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Conv_Empty_Native

    }

    fun Conv_List_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Conv_List_Native

    }

    fun Conv_Save(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Conv_Save

    }

    fun Saved_Conv_Empty_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Saved_Conv_Empty_Native

    }

    fun Saved_Conv_List_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Saved_Conv_List_Native

    }

    fun Saved_Conv_Click(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Saved_Conv_Click

    }

    fun History_Empty_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.History_Empty_Native

    }

    fun History_List_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.History_List_Native

    }

    fun History_Click(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.History_Click

    }

    fun Favorite_Empty_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Favorite_Empty_Native

    }

    fun Favorite_List_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Favorite_List_Native

    }

    fun Favorite_Click(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Favorite_Click

    }
    fun Exit_Native(): MutableLiveData<RemoteAdDetails> {
        return dataRepositry.Exit_Native

    }

    /**
     * TTS data
     */


    fun setLangAndSpeakOut(lang: String, text: String) {
        dataRepositry.stopTTS()
        dataRepositry.setLangAndSpeakOut(lang, text)
    }

    /**
     * Distinct from stopTTS. This ViewModel never calls shutDownTTS on its own, so the caller
     * decides when TTS is torn down.
     */
    fun shutDownTTS() {
        dataRepositry.shutDownTTS()
    }

    fun stopTTS() {
        dataRepositry.stopTTS()
    }

    fun isLanguageSupported(lang: String): Boolean {
        return dataRepositry.isLanguageSupported(lang)
    }

    fun updateFavTranslation(translationTable: TranslationTable) {
        dataRepositry.updateFavTranslation(translationTable)
    }

    /**
     * Takes a detected language code and returns the repository's position for it.
     */
    fun getLanguagePos(detectLanguageCode: String): Int {
        return dataRepositry.getLanguagePos(detectLanguageCode)
    }

    /**
     * Read and written through the repository on each access, so the value survives this
     * ViewModel.
     */
    var autoClipboardTranslation: Boolean
        get() = dataRepositry.getAutoClipboardTranslation()
        set(checked) {
            dataRepositry.setAutoClipboardTranslation(checked)
        }

    /**
     * The setter stores the given millisecond value unchanged. Any interval check against the
     * current time is done by the caller.
     */
    var lastRatingDialogShownTimeOnTranslate: Long
        get() = dataRepositry.getLastRatingDialogShownTimeOnTranslate()
        set(currentTimeInMillis) {
            dataRepositry.setLastRatingDialogShownTimeOnTranslate(currentTimeInMillis)
        }

    fun IsTranslatePremShow(): Boolean {
        return dataRepositry.Is_Translate_Prem_Show
    }

    fun setIsSecondSession(value: Boolean) {
        dataRepositry.setIsSecondSession(value)
    }

    fun getIsSecondSession(): Boolean {
        return dataRepositry.getIsSecondSession()
    }

    /**
     * Backed by the repository on every access, like the properties above.
     */
    var iAPDialogShow: Boolean
        get() = dataRepositry.getIAPDialogShow()
        set(value) {
            dataRepositry.setIAPDialogShow(value)
        }

    /**
     * Stored as a String exactly as given. This ViewModel does not parse or validate it.
     */
    var iAPDate: String
        get() = dataRepositry.getIAPDate()
        set(value) {
            dataRepositry.setIAPDate(value)
        }
}
