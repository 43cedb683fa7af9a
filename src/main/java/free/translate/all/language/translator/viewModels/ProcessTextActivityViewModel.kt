/*
 * Keeps the current conversation as a list inside LiveData and forwards every other call to the
 * DataRepository. The forwarded calls cover history and favourite queries and deletes, language
 * lookups, stored flags, speech output and translation requests. The message list is the only
 * state this class changes. getAllChatById replaces it with a loaded chat,
 * addMessageInConversation appends to it and re-emits it, and saveMessages stores whatever it
 * holds at that moment. Query results reach the caller only through the callbacks it passes,
 * because the view model caches none of them. Anything that calls setValue here must run on the
 * main thread, since LiveData requires that.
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
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi

class ProcessTextActivityViewModel(
    private val dataRepositry: DataRepository
) : ViewModel() {

    /**
     * Has no value (null) until the first message is added or getAllChatById delivers a list.
     * Messages are then appended to that same ArrayList, so observers receive the same instance
     * again rather than a copy.
     */
    var chatMessagesList = MutableLiveData<java.util.ArrayList<ChatMessage?>?>()

    /**
     * Stored without a type for the view layer, and no code in this class reads or writes it.
     */
    var exitNativeAd: Any? = null

    /**
     * The first message creates a new list and setValue notifies observers. Later messages are
     * added in place, and the list is then set again, because adding to it alone would not reach
     * observers.
     */
    fun addMessageInConversation(chatMessage: ChatMessage) {
        if (chatMessagesList.getValue() == null) {
            val messageslist = java.util.ArrayList<ChatMessage?>()
            messageslist.add(chatMessage)
            chatMessagesList.setValue(messageslist)
        } else {
            chatMessagesList.getValue()!!.add(chatMessage)
            notifyObserver<ArrayList<ChatMessage?>?>(chatMessagesList)
        }
    }
    /**
     * Returns the list object held by the LiveData, not a copy. Changing it through this property
     * alters the conversation without notifying anyone, so callers follow such changes with
     * notifyListObserver.
     */
    val chatMessagesList_2: java.util.ArrayList<ChatMessage?>?
        get() = chatMessagesList.getValue()

    /**
     * Re-emits the list after outside code changed it in place, for example by removing items from
     * the chatMessagesList_2 result.
     */
    fun notifyListObserver() {
        notifyObserver<ArrayList<ChatMessage?>?>(chatMessagesList)
    }

    // Re-assigns the current value so observers are triggered after an in-place change
    private fun <T> notifyObserver(observableList: MutableLiveData<T?>) {
        observableList.setValue(observableList.getValue())
    }

    /**
     * These query and delete wrappers pass the repository's result straight to the caller's
     * callback and keep nothing in the view model.
     */
    fun getAllTranslationList(callback: (ArrayList<TranslationTable>?) -> Unit) {
        dataRepositry.getAllTranslationList {
            callback(it)
        }
    }

    fun getAllFavTranslationList(callback: (ArrayList<FavoriteTable>?) -> Unit) {
        dataRepositry.getAllFavTranslationList {
            callback(it)
        }
    }

    fun getTranslationById(id: String, callback: (TranslationTable?) -> Unit) {
        dataRepositry.getTranslationById(id) {
            callback(it)
        }
    }

    fun getFavoriteTranslationById(id: String, callback: (FavoriteTable?) -> Unit) {
        dataRepositry.getFavoriteTranslationById(id) {
            callback(it)
        }
    }

    /**
     * The list, null included, is handed to the repository unchanged. onDelete fires only when the
     * repository's completion lambda runs.
     */
    fun clearTranslationHistory(translationTableArrayList: List<TranslationTable>?, onDelete: () -> Unit) {
        dataRepositry.clearTranslationHistory(translationTableArrayList) {
            onDelete()
        }
    }

    fun clearFavTranslationHistory(
        translationTableArrayList: List<FavoriteTable>?,
        onDelete: () -> Unit
    ) {
        dataRepositry.clearFavTranslationHistory(translationTableArrayList) {
            onDelete()
        }
    }

    fun getAllChat(callback: (java.util.ArrayList<ChatMessage>?)->Unit) {
        dataRepositry.getAllChat { callback(it) }
    }

    /**
     * Nothing is returned or stored here; the call only asks the repository to load translation
     * history from Room.
     */
    fun getAllTranslationsList() {
        dataRepositry.getTranslationHistoryFromRoom()
    }

    fun clearAllHistory(callback: (isSuccess: Boolean)->Unit) {
        dataRepositry.clearAllHistory {
            callback(it)
        }
    }

    fun deleteSelectedItemHistory(
        selectedIndexList: java.util.ArrayList<ChatMessage>?,
        callback: (isSuccess: Boolean)->Unit
    ) {
        dataRepositry.deleteSelectedItemHistory(selectedIndexList) {
            callback(it)
        }
    }

    /**
     * Replaces the whole conversation with the loaded list through the value setter. Observers
     * then see that chat, and later calls to addMessageInConversation append to it.
     */
    fun getAllChatById(chatMessageId: String) {
        dataRepositry.getAllChatById(chatMessageId) { chatMessagesList.value = java.util.ArrayList<ChatMessage?>(it) }
    }

    /**
     * Saves the list currently held, which is null if nothing was added or loaded, under chatName.
     * The callback receives the repository's success flag.
     */
    fun saveMessages(chatName: String, callback: (isSuccess: Boolean)->Unit) {
        dataRepositry.insertChatMessagesAsyn(chatName, chatMessagesList_2?.filterNotNull()) {
            callback(it)
        }
    }

    /**
     * Asks the repository again on every access; the list is never cached.
     */
    val countriesList: java.util.ArrayList<Country>? get() = dataRepositry.getCountriesList()

    fun getLanguagePicture(value: Int): Int? { return dataRepositry.getLanguagePicture(value) }

    fun getLanguageListForAPI() = dataRepositry.getLanguageListForAPI()
    fun getLanguageListForOCR() = dataRepositry.getLanguageListForOCR()

    fun getLanguagePositionByCodeFromAPICountryList(langCode: String): Int {
        return dataRepositry.getLanguagePositionByCodeFromAPICountryList(langCode)
    }
    fun getLanguageName(value: Int) = dataRepositry.getLanguageName(value)

    fun getLanguageCodeFromApiList(value: Int): String? {
        return dataRepositry.getLanguageCodeFromApiList(value)
    }

    fun getLanguageCode(spinnerPosition: Int): String? {
        return dataRepositry.getLanguageCode(spinnerPosition)
    }


    fun getLanguagePositionBySpeechCode(langCode: String): Int {
        return dataRepositry.getLanguagePositionBySpeechCode(langCode)
    }

    fun getLanguageCodeForSpeech(spinnerPosition: Int): String? {
        return dataRepositry.getLanguageCodeForSpeech(spinnerPosition)
    }

    fun isAutoAdsRemoved() = dataRepositry.isAutoAdsRemoved

    /**
     * Reads the current value of the LiveData from isAutoAdsRemoved synchronously. A value that is
     * not set yet counts as false.
     */
    val isAdsRemoved: Boolean get() = dataRepositry.isAutoAdsRemoved.value ?: false

    fun setAutoAdsRemoved(isRemoved: Boolean) { dataRepositry.setAutoAdsRemoved(isRemoved) }

    fun setUserSubmitRating() {
        dataRepositry.setUserSubmitRating()
    }

    fun isUserSubmitRating() = dataRepositry.isUserSubmitRating()

    fun setPurchaseCharacter() {dataRepositry.setPurchaseCharacter()}

    fun isAutoDetectionSelected() = dataRepositry.isAutoDetectionSelected()

    fun setAutoDetectionSelected() { dataRepositry.setAutoDetectionSelected() }

    fun setAutoDetectionPurchased() { dataRepositry.setAutoDetectionPurchased() }

    fun setAutoDetectionNotSelected() { dataRepositry.setAutoDetectionNotSelected() }

    val isAutoDetectionPurchased: Boolean get() = dataRepositry.isAutoDetectionPurchased()

    /**
     * Positions for the two conversation language pickers; the setters and getters below just hand
     * them to the repository and read them back.
     */
    fun setLasSelectedConvSourceLanguagePos(value: Int) {
        dataRepositry.setLasSelectedConvSourceLanguagePos(value)
    }

    fun setLasSelectedConvDestLanguagePos(value: Int) {
        dataRepositry.setLasSelectedConvDestLanguagePos(value)
    }

    fun getLasSelectedConvSourceLanguagePos(): Int {
        return dataRepositry.getLasSelectedConvSourceLanguagePos()
    }

    fun getLasSelectedConvDestLanguagePos(): Int {
        return dataRepositry.getLasSelectedConvDestLanguagePos()
    }
    /**
     * Each of these getters returns the repository's value for the matching flag, unchanged.
     */
    fun Show_Notification() = dataRepositry.Show_Notification

    fun Use_Free_API() = dataRepositry.Use_Free_API

    fun Translate_Button() = dataRepositry.Translate_Button

    fun Home_Native() = dataRepositry.Home_Native

    fun Home_Native_Inside_Translation() = dataRepositry.Home_Native_Inside_Translation

    fun Conv_Empty_Native() = dataRepositry.Conv_Empty_Native

    fun Conv_List_Native() = dataRepositry.Conv_List_Native

    fun Conv_Save() = dataRepositry.Conv_Save

    fun Saved_Conv_Empty_Native() = dataRepositry.Saved_Conv_Empty_Native

    fun Saved_Conv_List_Native() = dataRepositry.Saved_Conv_List_Native

    fun Saved_Conv_Click() = dataRepositry.Saved_Conv_Click

    fun History_Empty_Native() = dataRepositry.History_Empty_Native

    fun History_List_Native() = dataRepositry.History_List_Native

    fun History_Click() = dataRepositry.History_Click

    fun Favorite_Empty_Native() = dataRepositry.Favorite_Empty_Native

    fun Favorite_List_Native() = dataRepositry.Favorite_List_Native

    fun Favorite_Click() = dataRepositry.Favorite_Click

    fun Exit_Native() = dataRepositry.Exit_Native

    /**
     * Stops any speech in progress before the new text is spoken, so the old text does not keep
     * playing.
     */
    fun setLangAndSpeakOut(lang: String, text: String) {
        dataRepositry.stopTTS()
        dataRepositry.setLangAndSpeakOut(lang, text)
    }

    fun shutDownTTS() {
        dataRepositry.shutDownTTS()
    }
    fun stopTTS() {
        dataRepositry.stopTTS()
    }

    fun isLanguageSupported(langCode: String): Boolean {
        return dataRepositry.isLanguageSupported(langCode)
    }

    fun updateFavTranslation(nativeTranslationRoom: TranslationTable) {
        dataRepositry.updateFavTranslation(nativeTranslationRoom)
    }

    fun getLanguagePos(detectLanguageCode: String): Int {
        return dataRepositry.getLanguagePos(detectLanguageCode)
    }

    fun getPopularLanguageList(): ArrayList<Country>? {
        return dataRepositry.getPopularLanguageList()
    }
    fun getRecentLanguageList(): ArrayList<Country>? {
        return dataRepositry.getRecentLanguageList()
    }

    fun putLanguageInRecentList(coutry: Country) {
        dataRepositry.putLanguageInRecentList(coutry)
    }

    /**
     * Both filters accept a null query and always return a non-null list.
     */
    fun getOCRFilteredList(newText: String?): java.util.ArrayList<Country> = dataRepositry.getOCRFilteredList(newText)

    fun getFilteredList(newText: String?): java.util.ArrayList<Country> = dataRepositry.getFilteredList(newText)

    fun deleteLastSelectedLanguageFromRecentList() {
        dataRepositry.deleteLastSelectedLanguageFromRecentList()
    }


    /**
     * The fourth argument is always true from this view model. The two caller flags pass through
     * unchanged, and the result arrives only through callback.
     */
    fun translateData(postObj: ReqParamsForApi, isUseFreeApi: Boolean, isConversationData: Boolean,
                      callback: TranslationCallBack) {
        dataRepositry.getTranslationData(postObj, isUseFreeApi, isConversationData,
            true, callback)
    }

    fun getLasSelectedSourceLanguageCode(): String {
        return dataRepositry.getLasSelectedSourceLanguageCode()
    }

    fun getLasSelectedDestLanguageCode(): String {
        return dataRepositry.getLasSelectedDestLanguageCode()
    }

    fun getLanguageNameByCode(code: String): String? {
        return dataRepositry.getLanguageNameByCode(code)
    }
}
