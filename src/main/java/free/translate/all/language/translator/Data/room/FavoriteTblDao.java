/*
 * Room data access for FavoriteTable. Inserts replace a row on a key conflict, reads filter by the
 * isFav flag or by exact text, and updates set isFav for one id.
 */
package free.translate.all.language.translator.Data.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteTblDao {


    /*
     * SETTERS
     * */
    //for inserting a favorite record
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteTable favFileDatabase);


    /*
     * GETTERS
     * */
    //for getting all records with the given favorite flag
    @Query("select * from FavoriteTable where isFav = :isFav")
    List<FavoriteTable> getAllFavItems(boolean isFav);


    /*
     *
     * delete
     *
     * */
    @Query("delete from FavoriteTable")
    void deleteAllHistory();

    /**
     * Matches the row by primary key; if no such row exists, nothing is deleted.
     */
    @Delete
    void delete(FavoriteTable favFileDatabase);

    /**
     * Each listed entity is matched by primary key in one call.
     */
    @Delete
    void delete(List<FavoriteTable> favFileDatabaseList);


    /*
     * Update
     * */
    @Query("update FavoriteTable set isFav = :isFav where id = :id")
    void updateFAv(boolean isFav, int id);



    /**
     * Reads every TranslationTable row, so this DAO spans two tables.
     */
    @Query("Select * from TranslationTable")
    List<TranslationTable> getAllTranslations();



    /**
     * Returns the row whose id is written in text (the rows' click listeners pass id.toString()),
     * or null when none has it.
     */
    @Query("Select * from FavoriteTable where id = :text")
    FavoriteTable getFavoriteRecord(String text);
}
