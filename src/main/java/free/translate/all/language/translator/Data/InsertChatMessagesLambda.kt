/*
 * Saves a list of chat messages under one conversation name and then reports success or failure to
 * the callback on the main dispatcher. Before its DAO insert, each message is stamped with the
 * name and with a saved ID shared by the whole batch.
 */
package free.translate.all.language.translator.Data

import free.translate.all.language.translator.model.ChatMessage

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InsertChatMessagesLambda(
    private val chatMessages: MutableList<ChatMessage>?,
    private val convName: String?,
    private val repository: DataRepository?,
    private val callBack: Function1<Boolean, Unit>?
) {
    suspend fun invoke() {
        val success = Ref.BooleanRef()
        try {
            // All messages of one save share the same saved ID
            val ID = UUID.randomUUID()
            for (i in chatMessages!!.indices) {
                val msg: ChatMessage = chatMessages[i]!!
                msg.conversationName = convName
                msg.setSavedID(ID.toString())
                repository!!.chatDAO.insert(msg)
            }
            // This line runs only when every insert succeeded. Any exception, including one from a
            // null list or a null repository, leaves the flag false.
            success.element = true
        } catch (e: Exception) {
            success.element = false
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) { InsertChatMessagesCallbackLambda(callBack, success).invoke() }
    }
}
