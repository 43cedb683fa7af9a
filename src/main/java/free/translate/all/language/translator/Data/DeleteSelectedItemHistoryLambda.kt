/*
 * Deletes each message in messages through repository.chatDAO, then switches to the main
 * dispatcher so DeleteSelectedItemHistoryInnerLambda can report the outcome to callBack. It is a
 * two-state machine: label 0 runs the loop and starts withContext, and label 1 handles the resume
 * after that call suspends. The deletion result reaches the inner block through the shared
 * Ref.IntRef i.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import free.translate.all.language.translator.model.ChatMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class DeleteSelectedItemHistoryLambda(
    private val messages: ArrayList<ChatMessage>?,
    private val repository: DataRepository,
    private val callBack: (Boolean) -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val i = Ref.IntRef()
                // Starting at -1 means an empty list leaves i non-positive, so callBack receives
                // false.
                i.element = -1
                for (message in messages!!) {
                    // Each call overwrites i.element, so after the loop it holds the value
                    // returned for the last message alone.
                    i.element = repository.chatDAO.deleteSelectedItems(message.savedID)
                }

                // Report the result on the main thread; this lambda resumes with label 1 afterwards
                val mainLambda = DeleteSelectedItemHistoryInnerLambda(i, callBack, null)
                // Set before starting the child rather than after, because a suspended withContext
                // re-enters invokeSuspend on resume, and a stale label 0 would rerun the
                // deletions.
                label = 1
                val switchToMain: suspend () -> Unit = {
                    withContext(Dispatchers.Main, mainLambda as suspend CoroutineScope.() -> Unit)
                }
                // A result other than COROUTINE_SUSPENDED means the main-thread block already
                // finished, so control falls through to return Unit.
                if (switchToMain.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return DeleteSelectedItemHistoryLambda(messages, repository, callBack, cont)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as DeleteSelectedItemHistoryLambda).invokeSuspend(Result.success(Unit))
    }
}
