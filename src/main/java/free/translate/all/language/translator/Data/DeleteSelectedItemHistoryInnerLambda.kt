/*
 * Delivers a boolean outcome to callBack from the shared counter i, which
 * DeleteSelectedItemHistoryLambda fills before handing this block to withContext on the main
 * dispatcher. The block reads i.element once, calls callBack and finishes with Unit without
 * suspending. create copies i and callBack, so the instance built with a null completion can serve
 * as a template.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class DeleteSelectedItemHistoryInnerLambda(
    private val i: Ref.IntRef,
    private val callBack: (Boolean) -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Only a positive value counts as success: with i.element at 0, or still at its
                // starting -1, callBack gets false.
                if (i.element > 0) {
                    callBack.invoke(true)
                } else {
                    callBack.invoke(false)
                }
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return DeleteSelectedItemHistoryInnerLambda(i, callBack, cont)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as DeleteSelectedItemHistoryInnerLambda).invokeSuspend(Result.success(Unit))
    }
}
