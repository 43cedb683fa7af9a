/*
 * Defines string keys that can be used only inside this file, for settings such as the rating
 * prompt, agreement to terms, auto-detection, purchases and the last languages chosen on each
 * screen.
 */
@file:JvmName("DataRepositoryKt")

package free.translate.all.language.translator.Data

import free.translate.all.language.translator.Data.room.FavoriteTable
import free.translate.all.language.translator.Data.room.TranslationTable
import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.model.ChatMessage
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

private const val USER_SUBMIT_RATING = "user_submit_rating"
private const val AGREED_WITH_TERMS_KEY = "agreed_with_terms"
private const val AUTO_DETECTION_PURCHASED = "spKeyHsPurchasedAutoDetect"
private const val AUTO_DETECTION_SELECTED = "spKeyHsAutoDetectSel"
private const val LAST_SELECTED_SOURCE_LANG_CODE = "lastSelectedSourceLanCode"
private const val SHOW_SUBSCRIPTION_ONE_TIME = "show_sub_one_time"
private const val LAST_SELECTED_DEST_LANG_CODE = "lastSelectedDestLanCode"
private const val LAST_SELECTED_CAM_SOURCE_LANG_CODE = "lastSelectedCameraSourceLanCode"
private const val LAST_SELECTED_CAM_DEST_LANG_CODE = "lastSelectedCameraDestinationLanCode"
/**
 * These two conversation keys hold list positions rather than language codes, unlike the keys
 * above them.
 */
private const val LAST_SELECTED_CONV_SOURCE_LANG_POS = "lastSelectedConverSourceLanPos_new"
private const val LAST_SELECTED_CONV_DEST_LANG_POS = "lastSelectedConverDestLanPos_new"
private const val PURCHASE_CHARACTER = "spKeyHsPurchasedCharacters"

/*
 * The steps DataRepository hands its results to, each run by its class in this package.
 */
internal suspend fun translationDataFromFreeApi(
    callBack: TranslationCallBack, isCameraData: Boolean, isConversationData: Boolean,
    repository: DataRepository, postReqObj: ReqParamsForApi
) = TranslationDataLambda(callBack, isCameraData, isConversationData, repository, postReqObj).invoke()

internal fun translationResponseCallback(isConversationData: Boolean, repository: DataRepository, callBack: TranslationCallBack) =
    TranslationDataCallback(isConversationData, repository, callBack)

internal suspend fun insertChatMessagesAsynBody(
    chatMessages: List<ChatMessage>?, convName: String, repository: DataRepository, callBack: (Boolean) -> Unit
) = InsertChatMessagesLambda(chatMessages as MutableList<ChatMessage>?, convName, repository, callBack).invoke()

internal fun translationByIdResult(callBack: (TranslationTable?) -> Unit, record: TranslationTable?) =
    TranslationByIdLambda(callBack, record).invoke()

/** Runs one of the suspend-lambda classes of this package in the caller's coroutine. */
private suspend fun CoroutineScope.runBody(body: Any) = (body as suspend CoroutineScope.() -> Unit).invoke(this)

internal suspend fun CoroutineScope.allTranslationListResult(callBack: (ArrayList<TranslationTable>?) -> Unit, repository: DataRepository) =
    runBody(GetAllTranslationListLambda(callBack, repository, null))

internal suspend fun CoroutineScope.favTranslationListResult(callBack: (ArrayList<FavoriteTable>?) -> Unit, list: ArrayList<FavoriteTable>) =
    runBody(GetAllFavTranslationListLambda(callBack, list, null))

internal suspend fun CoroutineScope.favoriteTranslationByIdResult(callBack: (FavoriteTable?) -> Unit, record: FavoriteTable?) =
    runBody(GetFavoriteTranslationByIdLambda(callBack, record, null))

internal suspend fun CoroutineScope.clearTranslationHistoryResult(onDelete: () -> Unit) =
    runBody(ClearTranslationHistoryLambda(onDelete, null))

internal suspend fun CoroutineScope.clearFavTranslationHistoryResult(onDelete: () -> Unit) =
    runBody(ClearFavTranslationHistoryLambda(onDelete, null))

internal suspend fun CoroutineScope.clearAllHistoryResult(callBack: (Boolean) -> Unit) =
    runBody(ClearAllHistoryLambda(callBack, null))

internal suspend fun CoroutineScope.allChatResult(callBack: (ArrayList<ChatMessage>?) -> Unit, list: ArrayList<ChatMessage>?) =
    runBody(GetAllChatLambda(callBack, Ref.ObjectRef<ArrayList<ChatMessage>>().apply { element = list }, null))

internal suspend fun CoroutineScope.allChatByIdResult(callBack: (ArrayList<ChatMessage>) -> Unit, list: ArrayList<ChatMessage>?) =
    runBody(GetAllChatByIdLambda(callBack, Ref.ObjectRef<ArrayList<ChatMessage>>().apply { element = list }, null))

internal suspend fun CoroutineScope.deleteSelectedItemHistoryBody(
    messages: ArrayList<ChatMessage>?, repository: DataRepository, callBack: (Boolean) -> Unit
) = runBody(DeleteSelectedItemHistoryLambda(messages, repository, callBack, null))
