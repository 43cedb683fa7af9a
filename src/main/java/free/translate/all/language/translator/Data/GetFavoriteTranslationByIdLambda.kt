/*
 * Passes a single FavoriteTable record to callBack within a suspend block taking a CoroutineScope,
 * finishing with Unit and never suspending. The record is captured at construction as nullable,
 * and invoke runs a copy made by create that carries the same record and callBack.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import free.translate.all.language.translator.Data.room.FavoriteTable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class GetFavoriteTranslationByIdLambda(
    private val callBack: (FavoriteTable) -> Unit,
    private val record: FavoriteTable?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // record must be non-null by the time this runs; a null record throws
                // NullPointerException before callBack is reached.
                callBack.invoke(record!!)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return GetFavoriteTranslationByIdLambda(callBack, record, cont)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as GetFavoriteTranslationByIdLambda).invokeSuspend(Result.success(Unit))
    }
}
