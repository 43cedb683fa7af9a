/*
 * Hands the list held in chatMessages to callBack and completes with Unit without suspending. The
 * list arrives through a Ref.ObjectRef, so the block reads whatever element the ref holds when it
 * runs, not when it was built. invoke copies both fields into a new instance through create and
 * starts invokeSuspend right away with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import free.translate.all.language.translator.model.ChatMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class GetAllChatLambda(
    private val callBack: (ArrayList<ChatMessage>) -> Unit,
    private val chatMessages: Ref.ObjectRef<ArrayList<ChatMessage>>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // The same list object is passed on; nothing here copies it.
                callBack.invoke(chatMessages.element)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return GetAllChatLambda(callBack, chatMessages, cont)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as GetAllChatLambda).invokeSuspend(Result.success(Unit))
    }
}
