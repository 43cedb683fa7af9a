/*
 * Room data access for chat_message_tbl rows mapped to ChatMessage. Inserts replace a row on a key
 * conflict. Reads return every row or one savedId's rows. Deletes act on the whole table, on one
 * savedId, or on given entities.
 */
package free.translate.all.language.translator.Data.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import free.translate.all.language.translator.model.ChatMessage;

import java.util.List;

@Dao
public interface ChatDao {


    /*
    * Setters
    */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatMessage chatMessage);


    /*
    * Getters
    * */
    @Query("select * from chat_message_tbl")
    List<ChatMessage> getAllChat();

    /**
     * Returns an empty list, not null, when no row has this savedId.
     */
    @Query("select * from chat_message_tbl where savedId = :savedId")
    List<ChatMessage> getAllChatOnSavedId(String savedId);


    /*
    *
    * delete
    *
    * */
    @Query("delete from chat_message_tbl")
    void delete();


    /*
    * Delete Selected items
    * @savedId = id for the conversation
    * */
    @Query("delete from chat_message_tbl where savedId = :savedId")
    int deleteSelectedItems(String savedId);

    /**
     * Deletes rows whose primary keys match the given entities and returns how many were removed;
     * entities with no matching row are skipped.
     */
    @Delete
    int delete(List<ChatMessage> deleteFilesVOList);
}
