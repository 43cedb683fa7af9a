/*
 * Declares the operations on ChatMessage rows: read all or by a conversation string, insert, bulk
 * update, and delete by conversation or entirely.
 */
package free.translate.all.language.translator.room;

import free.translate.all.language.translator.model.ChatMessage;

import java.util.List;

public interface ChatMessageDao {

    List<ChatMessage> getAll();

    List<ChatMessage> getByConversation(String conversationId);

    void insert(ChatMessage chatMessage);

    int updateAll(List<ChatMessage> chatMessages);

    int deleteByConversation(String conversationId);

    void deleteAll();
}
