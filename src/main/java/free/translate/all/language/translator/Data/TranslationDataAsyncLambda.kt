/*
 * Runs one translation request for a non-null ReqParamsForApi and writes the result into a shared
 * Ref holder, which the caller reads once this work finishes.
 */
package free.translate.all.language.translator.Data

import free.translate.all.language.translator.model.FreeApiCall
import free.translate.all.language.translator.model.apiModels.PostReq.ReqParamsForApi

import kotlin.jvm.internal.Ref

internal class TranslationDataAsyncLambda(
    private val translatedString: Ref.ObjectRef<String>,
    private val postReqObj: ReqParamsForApi?
) {
    fun invoke() {
        translatedString.element =
            FreeApiCall.callUrlAndParseResult(postReqObj!!.encodedTxt, postReqObj.sourceLanCode, postReqObj.destLanCode)
    }
}
