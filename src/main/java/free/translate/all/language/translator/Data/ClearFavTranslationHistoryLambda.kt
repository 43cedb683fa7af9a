/*
 * Wraps onDelete in a suspending block that calls it once and completes with Unit, never
 * suspending. A caller that launches it goes through invoke, which uses create to build a new
 * instance holding the same onDelete and starts invokeSuspend with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ClearFavTranslationHistoryLambda(
    private val onDelete: () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Stays 0 for the whole run; any other value means a resume without a prior invoke, and the
     * else branch rejects it.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                onDelete.invoke()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return ClearFavTranslationHistoryLambda(onDelete, cont)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ClearFavTranslationHistoryLambda).invokeSuspend(Result.success(Unit))
    }
}
