package free.translate.all.language.translator.Data.room

import androidx.room.RoomDatabase
import free.translate.all.language.translator.database.dao.ChatDao
import free.translate.all.language.translator.database.dao.FavoriteDao
import free.translate.all.language.translator.database.dao.TranslationDao

/**
 * Room supplies the concrete database that implements these DAO accessors.
 */
abstract class TranslationDb : RoomDatabase() {
    abstract val translationDao: TranslationDao
    abstract val chatDao: ChatDao
    abstract val favoriteDao: FavoriteDao


}
