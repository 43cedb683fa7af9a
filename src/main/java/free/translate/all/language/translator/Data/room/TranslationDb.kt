/*
 * Room database at schema version 2 over translation, chat-message and favorite tables, handing
 * out one DAO per table through abstract accessors.
 */
package free.translate.all.language.translator.Data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import free.translate.all.language.translator.model.ChatMessage

@Database(entities = [TranslationTable::class, ChatMessage::class, FavoriteTable::class], version = 2, exportSchema = false)
abstract class TranslationDb : RoomDatabase() {
    abstract fun translationTblDao(): TranslationTblDao
    abstract fun chatDoa(): ChatDao
    abstract fun favoriteTblDao(): FavoriteTblDao


}
