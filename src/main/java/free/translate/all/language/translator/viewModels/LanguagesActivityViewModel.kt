/*
 * Gives the language, history, chat, ad and text-to-speech screens one object to work through,
 * holding only the current conversation itself and passing every other call to DataRepository. The
 * conversation lives in chatMessagesList. addMessageInConversation grows it one message at a time,
 * and getAllChatById replaces it wholesale with a stored conversation. saveMessages then writes
 * whatever list is current at that moment. The remaining methods forward their arguments and
 * callbacks to the repository unchanged, so results come back in whatever order and on whatever
 * thread the repository chooses.
 */
package free.translate.all.language.translator.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import free.translate.all.language.translator.Data.DataRepository
import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.Country
import free.translate.all.language.translator.model.RemoteAdDetails

class LanguagesActivityViewModel (private val dataRepositry: DataRepository) : ViewModel() {
    /**
     * Returns the repository's value directly as a nullable object, whereas the other ad getters
     * further down hand back MutableLiveData for observing.
     */
    fun Language_List_Native():RemoteAdDetails? = dataRepositry.Language_List_Native

    var exitNativeAd: Any? = null

    /**
     * Its value stays null until the first message is added or a conversation is loaded. After
     * that the same ArrayList is mutated in place, so observers receive the same list object again
     * and again rather than fresh copies.
     */
    var chatMessagesList : MutableLiveData<ArrayList<ChatMessage>> = MutableLiveData()


    /**
     * On the first message a new list is created and assigned, which notifies observers. Later
     * messages are appended to the existing list, and because a change to its contents alone
     * notifies no one, the same reference is assigned again. For example, null plus message a
     * gives [a], and [a] plus message b gives the same list, now [a, b], re-sent. LiveData's value
     * setter must run on the main thread.
     */
    fun addMessageInConversation(chatMessage: ChatMessage) {
        if (chatMessagesList.value == null){
            val list : ArrayList<ChatMessage> = ArrayList()
            list.add(chatMessage)
            chatMessagesList.value = list
        }
        else{
            val chatList = chatMessagesList.value
            chatList!!.add(chatMessage)
            notifyObserver(chatMessagesList)
        }
    }

    /**
     * Returns the live list, not a copy, so a caller who edits it changes the conversation without
     * notifying observers until notifyListObserver is called. Returns null before any message
     * exists.
     */
    fun getChatMessagesList_2() : ArrayList<ChatMessage>?{
        return chatMessagesList.value
    }

    /** Notifies all observers of chatMessagesList. */
    fun notifyListObserver(){
        notifyObserver(chatMessagesList)
    }
    /**
     * Assigning a LiveData its own current value still counts as a new version, so every active
     * observer is called again even though nothing was replaced.
     */
    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        liveData.value = liveData.value
    }

    /**
     * The repository's result reaches the caller's callback unchanged. The same pattern is
     * followed by the favourite, by-id, clear, chat and delete methods below.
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
        dataRepositry.getTranslationById(id){
            callBack(it)
        }
    }
    fun getFavoriteTranslationById(id: String, callBack: (FavoriteTable?) -> Unit) {
        dataRepositry.getFavoriteTranslationById(id){
            callBack(it)
        }
    }
    /**
     * The list may be null and is passed through as it is. onDelete runs only when the repository
     * invokes its own completion callback.
     */
    fun clearTranslationHistory(list: List<TranslationTable>?, onDelete:()->Unit) {
        dataRepositry.clearTranslationHistory(list){
            onDelete()
        }
    }

    fun clearFavTranslationHistory(list: List<FavoriteTable>?, onDelete:()->Unit) {
        dataRepositry.clearFavTranslationHistory(list){
            onDelete()
        }
    }


    fun getAllChat(callBack: (ArrayList<ChatMessage>?) -> Unit){
        dataRepositry.getAllChat {
            callBack(it)
        }
    }
    /**
     * Only starts the repository call. This method returns nothing and takes no callback, so no
     * result is passed back through it.
     */
    fun getAllTranslationsList() {
        dataRepositry.getTranslationHistoryFromRoom()
    }
    fun clearAllHistory(callBack: (Boolean) -> Unit) {
        dataRepositry.clearAllHistory{
            callBack(it)
        }
    }


    fun deleteSelectedItemHistory(list: ArrayList<ChatMessage>?, callBack: (Boolean)->Unit) {
        dataRepositry.deleteSelectedItemHistory(list){
            callBack(it)
        }
    }
    /**
     * Replaces the whole conversation, so messages added before the load are dropped. Because the
     * value is set directly, the repository must invoke this callback on the main thread.
     */
    fun getAllChatById(id: String) {
        dataRepositry.getAllChatById(id){
            chatMessagesList.value = it
        }
    }
    /**
     * Sends the list as it stands when the call is made, which is null if no message was added or
     * loaded.
     */
    fun saveMessages(convName: String, callBack: (Boolean) -> Unit){
        dataRepositry.insertChatMessagesAsyn(convName, getChatMessagesList_2()) {
            callBack(it)
        }
    }

    fun getLanguagePicture(position: Int) = dataRepositry.getLanguagePicture(position)

    fun getCountriesList()  = dataRepositry.getCountriesList()

    fun getLanguageListForAPI() = dataRepositry.getLanguageListForAPI()

    fun getLanguageListForOCR() = dataRepositry.getLanguageListForOCR()

    fun getLanguagePositionByCodeFromAPICountryList(code : String) =
        dataRepositry.getLanguagePositionByCodeFromAPICountryList(code)

    fun getLanguageName(position : Int) = dataRepositry.getLanguageName(position)

    fun getLanguageCodeFromApiList(position: Int) = dataRepositry.getLanguageCodeFromApiList(position)

    fun getLanguageCode(position: Int) = dataRepositry.getLanguageCode(position)

    fun getLanguagePositionBySpeechCode(speechCode : String) = dataRepositry.getLanguagePositionBySpeechCode(speechCode)

    fun getLanguageCodeForSpeech(position: Int) = dataRepositry.getLanguageCodeForSpeech(position)

    /**
     * Hands out the repository's MutableLiveData itself, so observers and writers share one object
     * with every other holder of it.
     */
    fun isAutoAdsRemoved(): MutableLiveData<Boolean> = dataRepositry.isAutoAdsRemoved

    /**
     * Reads the current value once instead of observing it. It falls back to false while the
     * LiveData has no value yet.
     */
    fun isAdsRemoved(): Boolean = dataRepositry.isAutoAdsRemoved.value ?: false

    fun setAutoAdsRemoved(isRemoved: Boolean){
        dataRepositry.setAutoAdsRemoved(isRemoved)
    }
    fun setUserSubmitRating()  = dataRepositry.setUserSubmitRating()

    fun isUserSubmitRating() = dataRepositry.isUserSubmitRating()

    fun setPurchaseCharacter() {
        dataRepositry.setPurchaseCharacter()
    }

    fun isAutoDetectionSelected() =  dataRepositry.isAutoDetectionSelected()

    fun setAutoDetectionSelected()  = dataRepositry.setAutoDetectionSelected()

    fun setAutoDetectionPurchased()  {
        dataRepositry.setAutoDetectionPurchased()
    }
    fun setAutoDetectionNotSelected() = dataRepositry.setAutoDetectionNotSelected()


    fun isAutoDetectionPurchased()  = dataRepositry.isAutoDetectionPurchased()

    fun setLasSelectedConvSourceLanguagePos(value: Int) = dataRepositry.setLasSelectedConvSourceLanguagePos(value)

    fun setLasSelectedConvDestLanguagePos(value: Int) = dataRepositry.setLasSelectedConvDestLanguagePos(value)

    fun getLasSelectedConvSourceLanguagePos() = dataRepositry.getLasSelectedConvSourceLanguagePos()

    fun getLasSelectedConvDestLanguagePos() = dataRepositry.getLasSelectedConvDestLanguagePos()

    fun Show_Notification():MutableLiveData<Boolean> = dataRepositry.Show_Notification

    fun Use_Free_API():MutableLiveData<Boolean> = dataRepositry.Use_Free_API

    fun Translate_Button():MutableLiveData<RemoteAdDetails> = dataRepositry.Translate_Button

    fun Home_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.Home_Native

    fun Home_Native_Inside_Translation():MutableLiveData<RemoteAdDetails> = dataRepositry.Home_Native_Inside_Translation

    fun Conv_Empty_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.Conv_Empty_Native
    fun Conv_List_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.Conv_List_Native
    fun Conv_Save():MutableLiveData<RemoteAdDetails> = dataRepositry.Conv_Save
    fun Saved_Conv_Empty_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.Saved_Conv_Empty_Native
    fun Saved_Conv_List_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.Saved_Conv_List_Native
    fun Saved_Conv_Click():MutableLiveData<RemoteAdDetails> = dataRepositry.Saved_Conv_Click

    fun History_Empty_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.History_Empty_Native
    fun History_List_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.History_List_Native
    fun History_Click():MutableLiveData<RemoteAdDetails> = dataRepositry.History_Click

    fun Favorite_Empty_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.Favorite_Empty_Native
    fun Favorite_List_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.Favorite_List_Native
    fun Favorite_Click():MutableLiveData<RemoteAdDetails> = dataRepositry.Favorite_Click

    fun Exit_Native():MutableLiveData<RemoteAdDetails> = dataRepositry.Exit_Native

    /**
     * stopTTS is called first so the repository is told to halt any current speech before the new
     * text and language are handed over.
     */
    fun setLangAndSpeakOut(lang: String, text: String) {
        dataRepositry.stopTTS()
        dataRepositry.setLangAndSpeakOut(lang, text)
    }

    /**
     * Separate from stopTTS. Once the screen is done with speech, this passes the shutdown request
     * to the repository.
     */
    fun shutDownTTS(){
        dataRepositry.shutDownTTS()
    }

    fun stopTTS(){
        dataRepositry.stopTTS()
    }

    fun isLanguageSupported(lang: String) = dataRepositry.isLanguageSupported(lang)

    /**
     * The whole TranslationTable row is passed to the repository, which decides what to update.
     */
    fun updateFavTranslation(translationTable: TranslationTable) {
        dataRepositry.updateFavTranslation(translationTable)
    }

    fun getLanguagePos(detectLanguageCode: String) = dataRepositry.getLanguagePos(detectLanguageCode)

    fun getPopularLanguageList() = dataRepositry.getPopularLanguageList()

    fun getRecentLanguageList() = dataRepositry.getRecentLanguageList()

    /**
     * Passes the chosen Country to the repository. How the recent list orders or limits its
     * entries is decided there.
     */
    fun putLanguageInRecentList(coutry: Country) {
        dataRepositry.putLanguageInRecentList(coutry)
    }

    /**
     * The search text may be null, for example while a search field is empty, and it reaches the
     * repository unchanged. getOCRFilteredList does the same for the OCR language list.
     */
    fun getFilteredList(newText: String?) = dataRepositry.getFilteredList(newText)

    fun getOCRFilteredList(newText: String?) = dataRepositry.getOCRFilteredList(newText)

    /**
     * Takes no argument, so which entry counts as last selected is decided inside the repository.
     */
    fun deleteLastSelectedLanguageFromRecentList() {
        dataRepositry.deleteLastSelectedLanguageFromRecentList()
    }



}
