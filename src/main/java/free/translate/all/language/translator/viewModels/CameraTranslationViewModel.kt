/*
 * Holds the chat-style message list for camera translation and forwards almost every other request
 * to one DataRepository. The message list lives in chatMessagesList as a LiveData whose list is
 * changed in place, so after a direct change observers are re-notified by writing the same list
 * back. Storage calls for history, favorites and chats are asynchronous and hand the repository's
 * results to caller lambdas. Language lookups, settings flags, ad configuration and text-to-speech
 * are plain pass-throughs. LiveData writes here use setValue, so methods that touch
 * chatMessagesList must run on the main thread, including the repository callback in
 * getAllChatById.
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

/**
 * The repository is the only dependency and the only data source besides the message list; it is
 * supplied by whoever constructs this ViewModel.
 */
class CameraTranslationViewModel(private var dataRepositry: DataRepository) : ViewModel() {
    /**
     * Null until the first message is added or a saved chat is loaded; after that the same
     * ArrayList instance is kept and grown, except when getAllChatById replaces it.
     */
    var chatMessagesList = MutableLiveData<ArrayList<ChatMessage>>()

    fun canRequestAds(): Boolean {
        return dataRepositry.canRequestAds()
    }

    /**
     * There are two paths. With no list yet, a new one-element list is set, and that assignment
     * itself notifies observers. Otherwise the message is appended to the existing list, which
     * LiveData cannot detect, so notifyObserver sets it again. Example: the first call gives a
     * list of size 1; the second appends to that same list, making size 2, and fires observers
     * again.
     */
    fun addMessageInConversation(chatMessage: ChatMessage) {
        if(chatMessagesList.value == null){
            val mList = ArrayList<ChatMessage>()
            mList.add(chatMessage)
            chatMessagesList.value = mList
        } else {
        chatMessagesList.value!!.add(chatMessage)
        notifyObserver(chatMessagesList)
        }
    }

    // Separate JVM name so it does not clash with the property getter of chatMessagesList
    @JvmName("getChatMessagesListValue")
    fun getChatMessagesList(): ArrayList<ChatMessage>? {
        // Returns the very list held by the LiveData, or null; changing it alters the conversation
        // without notifying anyone until notifyListObserver is called.
        return chatMessagesList.value
    }

    /**
     * Call this after editing the list obtained from getChatMessagesList so that observers redraw.
     */
    fun notifyListObserver() {
        notifyObserver(chatMessagesList)
    }

    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        // Assigning the current value back makes MutableLiveData dispatch to its active observers
        // even though the object itself is unchanged.
        liveData.value = liveData.value
    }

    /**
     * This and the following callback wrappers pass the repository's result to the caller's lambda
     * unchanged; which thread the lambda runs on is decided by the repository.
     */
    fun getAllTranslationList(callBack: (ArrayList<TranslationTable>?) -> Unit) {
        dataRepositry.getAllTranslationList {
            callBack(it)
        }
    }

    fun getAllFavTranslationList(callBack: (ArrayList<FavoriteTable>?) -> Unit) {
        dataRepositry.getAllFavTranslationList {
            callBack(it)
        }
    }

    fun getTranslationById(id: String, callBack: (TranslationTable?) -> Unit) {
        dataRepositry.getTranslationById(id) {
            callBack(it)
        }
    }

    fun getFavoriteTranslationById(id: String, callBack: (FavoriteTable?) -> Unit) {
        dataRepositry.getFavoriteTranslationById(id) {
            callBack(it)
        }
    }

    fun clearTranslationHistory(list: List<TranslationTable>?,onDelete: () -> Unit) {
        dataRepositry.clearTranslationHistory(list) {
            onDelete()
        }
    }

    fun clearFavTranslationHistory(list: List<FavoriteTable>?, onDelete: () -> Unit) {
        dataRepositry.clearFavTranslationHistory(list) {
            onDelete()
        }
    }

    fun getAllChat(callBack: (ArrayList<ChatMessage>?) -> Unit) {
        dataRepositry.getAllChat() {
            callBack(it)
        }
    }

    /**
     * Only starts the repository's history load; nothing is returned or stored in this ViewModel.
     */
    fun getAllTranslationsList() {
        dataRepositry.getTranslationHistoryFromRoom()
    }

    fun clearAllHistory(callBack: (Boolean) -> Unit) {
        dataRepositry.clearAllHistory {
            callBack(it)
        }
    }

    /**
     * A null list is forwarded as is, and the Boolean given to callBack comes straight from the
     * repository.
     */
    fun deleteSelectedItemHistory(
        list: ArrayList<ChatMessage>?,
        callBack: (Boolean) -> Unit
    ) {
        dataRepositry.deleteSelectedItemHistory(list) {
            callBack(it)
        }
    }

    fun getAllChatById(id: String) {
        dataRepositry.getAllChatById(id) {
            // Replaces the whole list with the loaded one, so messages added earlier are dropped
            // from the LiveData; because setValue is used, the repository must call back on the
            // main thread.
            chatMessagesList.value = it
        }
    }

    fun saveMessages(convName: String, callBack: (Boolean) -> Unit) {
        // Saves whatever list is current, which is null when no message was added and no chat was
        // loaded.
        dataRepositry.insertChatMessagesAsyn(convName, getChatMessagesList()) {
            callBack(it)
        }
    }

    fun translateData(
        postObj: ReqParamsForApi, isUseFreeApi: Boolean,
        isConversationData: Boolean,
        callBack: TranslationCallBack
    ) {
        // The fourth repository argument is always false from this ViewModel; the other flags and
        // the callback are forwarded unchanged.
        dataRepositry.getTranslationData(postObj, isUseFreeApi, isConversationData, false, callBack)
    }

    fun getLanguagePicture(position: Int): Int? {
        return dataRepositry.getLanguagePicture(position)
    }

    fun getCountriesList(): ArrayList<Country> {
        return dataRepositry.getCountriesList()
    }

    fun getLanguageListForAPI(): ArrayList<Country> {
        return dataRepositry.getLanguageListForAPI()
    }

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
     * Returns the repository's LiveData itself so callers can observe changes; isAdsRemoved below
     * reads only its current value.
     */
    fun isAutoAdsRemoved(): MutableLiveData<Boolean> {
        return dataRepositry.isAutoAdsRemoved
    }
    fun isAdsRemoved(): Boolean {
        // A LiveData that has not been set yet yields null, which is treated as ads not removed.
        return dataRepositry.isAutoAdsRemoved.value ?: false
    }
    fun setAutoAdsRemoved(isRemoved: Boolean) {
        dataRepositry.setAutoAdsRemoved(isRemoved)
    }

    fun setUserSubmitRating() {
        dataRepositry.setUserSubmitRating()
    }

    fun isUserSubmitRating(): Boolean {
        return dataRepositry.isUserSubmitRating()
    }

    fun setPurchaseCharacter() =  dataRepositry.setPurchaseCharacter()
    fun isAutoDetectionSelected(): Boolean {
        return dataRepositry.isAutoDetectionSelected()}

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

    fun setLastSelectedCamSourceLanguageCode(value:String)
            = dataRepositry.setLastSelectedCamSourceLanguageCode(value)
    fun setLastSelectedCamDestLanguageCode(value:String)
            = dataRepositry.setLastSelectedCamDestLanguageCode(value)
    fun getLastSelectedCamSourceLanguageCode():String
            = dataRepositry.getLastSelectedCamSourceLanguageCode()
    fun getLastSelectedCamDestLanguageCode():String
            = dataRepositry.getLastSelectedCamDestLanguageCode()

    /**
     * These getters return the repository's LiveData objects directly rather than snapshots of
     * their values, so observers see every later update the repository makes.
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

    fun setLangAndSpeakOut(lang: String, text: String) {
        // stopTTS is called first on every request, so each call begins by halting whatever the
        // repository is currently speaking before passing on the new language and text.
        dataRepositry.stopTTS()
        dataRepositry.setLangAndSpeakOut(lang, text)
    }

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

    fun getLanguagePos(detectLanguageCode: String): Int {
        return dataRepositry.getLanguagePos(detectLanguageCode)
    }

    fun setAutoClipboardTranslation(checked: Boolean) {
        dataRepositry.setAutoClipboardTranslation(checked)
    }

    fun getAutoClipboardTranslation(): Boolean {
        return dataRepositry.getAutoClipboardTranslation()
    }
    fun getOCRLanguageStatus(sourceLanCode: String): String {
        return dataRepositry.getOCRLanguageStatus(sourceLanCode)
    }

    fun cameraTranslationInterstitial(): Boolean {
        return dataRepositry.Is_Camera_Translation_Prem_Show
    }
}
