/*
 * Delivers the outcome of a translation request: the translated list, an unsuccessful-response
 * message, or a failure message.
 */
package free.translate.all.language.translator.callbacks

import free.translate.all.language.translator.model.apiModels.Translation

interface TranslationCallBack{
    fun onResponse(translationList:List<Translation>)
    fun onNotSuccessful(msg:String)
    fun onFailure(msg:String)

}
