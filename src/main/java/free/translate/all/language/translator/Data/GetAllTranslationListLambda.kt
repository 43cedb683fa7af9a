/*
 * Reads repository.allTranslationList at the moment the body runs and passes it to callBack, then
 * completes with Unit without suspending. Only the repository reference is captured, so the list
 * delivered is whatever the repository holds at run time. invoke creates a copy with the same
 * callBack and repository and starts it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import free.translate.all.language.translator.Data.room.TranslationTable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class GetAllTranslationListLambda(
    private val callBack: (ArrayList<TranslationTable>) -> Unit,
    private val repository: DataRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // The value is cast to ArrayList because callBack requires one; a different List
                // implementation makes the cast throw ClassCastException.
                callBack.invoke(repository.allTranslationList as ArrayList<TranslationTable>)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return GetAllTranslationListLambda(callBack, repository, cont)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as GetAllTranslationListLambda).invokeSuspend(Result.success(Unit))
    }
}
