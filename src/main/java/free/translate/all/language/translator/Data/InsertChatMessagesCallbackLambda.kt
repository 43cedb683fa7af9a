/*
 * Delivers the insert outcome held in a shared BooleanRef to a non-null callback.
 */
package free.translate.all.language.translator.Data

import kotlin.jvm.internal.Ref

internal class InsertChatMessagesCallbackLambda(
    private val callBack: Function1<Boolean, Unit>?,
    private val success: Ref.BooleanRef
) {
    fun invoke() {
        callBack!!.invoke(success.element)
    }
}
