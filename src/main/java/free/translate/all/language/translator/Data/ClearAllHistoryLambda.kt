/*
 * Runs a coroutine body that reports success by calling callBack with true and then returns Unit
 * without ever suspending. invoke copies the captured callback into a fresh instance through
 * create, then drives invokeSuspend once with a successful Unit result, so each launch gets its
 * own label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ClearAllHistoryLambda(
    private val callBack: (Boolean) -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    /**
     * A failed incoming result is rethrown before the callback runs, so callBack fires only on a
     * clean start.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                callBack.invoke(true)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return ClearAllHistoryLambda(callBack, cont)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ClearAllHistoryLambda).invokeSuspend(Result.success(Unit))
    }
}
