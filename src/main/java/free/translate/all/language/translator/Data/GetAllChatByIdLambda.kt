/*
 * Passes the chat list stored in the chatMessages ref to callBack as the single step of a suspend
 * block taking a CoroutineScope, finishing with Unit without suspending. Because the ref is
 * shared, a list assigned to it before the block runs is the one delivered. create builds a fresh
 * instance with the same callBack and ref.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import free.translate.all.language.translator.model.ChatMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class GetAllChatByIdLambda(
    private val callBack: (ArrayList<ChatMessage>) -> Unit,
    private val chatMessages: Ref.ObjectRef<ArrayList<ChatMessage>>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                callBack.invoke(chatMessages.element)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return GetAllChatByIdLambda(callBack, chatMessages, cont)
    }

    /**
     * create discards the scope argument, so the block does not depend on which scope launches it.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as GetAllChatByIdLambda).invokeSuspend(Result.success(Unit))
    }
}
