/*
 * Translates one request on the IO dispatcher, then reports to the callback either a failure
 * message or a one-item Translation list. The result comes back through a Ref shared with
 * TranslationDataAsyncLambda, and it is read only after await returns, so it is always complete. A
 * camera result that is not conversation data and is not empty is also saved to history before the
 * callback fires.
 */
package free.translate.all.language.translator.Data

import free.translate.all.language.translator.callbacks.TranslationCallBack
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi
import free.translate.all.language.translator.model.apiModels.Translation

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class TranslationDataLambda(
    private val callBack: TranslationCallBack?,
    private val isCameraData: Boolean,
    private val isConversationData: Boolean,
    private val repository: DataRepository?,
    private val postReqObj: ReqParamsForApi?
) {
    suspend fun invoke() {
        val translatedString = Ref.ObjectRef<String>()
        // Translate on the IO dispatcher and wait for the result
        GlobalScope.async(Dispatchers.IO) {
            TranslationDataAsyncLambda(
                translatedString, postReqObj
            ).invoke()
        }.await()
        // A null element means the request returned no string, so no list is built and the
        // callback gets only the failure text.
        if (translatedString.element == null) {
            callBack!!.onNotSuccessful("failed to translate")
        } else {
            val trans = Translation()
            trans.translatedText = translatedString.element
            val list = listOf(trans)
            if (isCameraData && !isConversationData) {
                if (!java.lang.String.valueOf(translatedString.element).isEmpty()
                ) {
                    repository!!.saveLanguageTRanslationHistory(list)
                }
            }
            callBack!!.onResponse(list)
        }
    }
}
