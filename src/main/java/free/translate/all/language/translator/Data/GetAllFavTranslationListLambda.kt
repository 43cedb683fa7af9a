/*
 * Delivers favTranslationList to callBack from inside a two-argument suspend block, completing
 * with Unit on the first step. The list is fixed at construction, and create reuses it together
 * with callBack when invoke builds the instance that actually runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package free.translate.all.language.translator.Data

import free.translate.all.language.translator.Data.room.FavoriteTable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class GetAllFavTranslationListLambda(
    private val callBack: (ArrayList<FavoriteTable>) -> Unit,
    private val favTranslationList: List<FavoriteTable>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // callBack takes an ArrayList, so the list passed in must already be an ArrayList
                // instance; any other List implementation makes this cast throw
                // ClassCastException.
                callBack.invoke(favTranslationList as ArrayList<FavoriteTable>)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return GetAllFavTranslationListLambda(callBack, favTranslationList, cont)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as GetAllFavTranslationListLambda).invokeSuspend(Result.success(Unit))
    }
}
