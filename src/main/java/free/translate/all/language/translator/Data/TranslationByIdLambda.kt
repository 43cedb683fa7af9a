/*
 * Passes a stored TranslationTable record to its callback, and invoke throws if the record is
 * null.
 */
package free.translate.all.language.translator.Data

import free.translate.all.language.translator.Data.room.TranslationTable

internal class TranslationByIdLambda(
    private val callBack: Function1<TranslationTable, Unit>,
    private val record: TranslationTable?
) {
    fun invoke() {
        this.callBack.invoke(record!!)
    }
}
