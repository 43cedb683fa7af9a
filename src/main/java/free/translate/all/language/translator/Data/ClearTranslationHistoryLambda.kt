/*
 * Calls onDelete once as the whole body of a two-argument suspend function taking a
 * CoroutineScope, then completes with Unit and never suspends. invoke makes a fresh copy through
 * create, which ignores the scope value and keeps only onDelete plus the completion, then runs
 * invokeSuspend immediately.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ClearTranslationHistoryLambda(
    private val onDelete: () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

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
        return ClearTranslationHistoryLambda(onDelete, cont)
    }

    /**
     * Returns whatever invokeSuspend returns, which here is always Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ClearTranslationHistoryLambda).invokeSuspend(Result.success(Unit))
    }
}
