/*
 * Room data access for TranslationTable. Inserts replace a row on a key conflict, reads filter by
 * isFav, by exact text or return all rows, and updates set isFav for one id.
 */
package free.translate.all.language.translator.Data.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TranslationTblDao {


    /*
     * SETTERS
     * */
    //for inserting a translation record
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TranslationTable favFileDatabase);


    /*
     * GETTERS
     * */
    //for getting all records with the given favorite flag
    @Query("select * from TranslationTable where isFav = :isFav")
    List<TranslationTable> getAllFavItems(boolean isFav);


    /*
     *
     * delete
     *
     * */
    @Query("delete from TranslationTable")
    void deleteAllHistory();

    /**
     * Removes the rows whose primary keys match the listed entities.
     */
    @Delete
    void delete(List<TranslationTable> favFileDatabaseList);


    /*
     * Update
     * */
    @Query("update TranslationTable set isFav = :isFav where id = :id")
    void updateFAv(boolean isFav, int id);

    /**
     * Returns every row whatever its isFav value; the result is empty, never null, on an empty
     * table.
     */
    @Query("Select * from TranslationTable")
    List<TranslationTable> getAllTranslations();



    /**
     * Returns the row whose id is written in text (the rows' click listeners pass id.toString()),
     * or null when none has it.
     */
    @Query("Select * from TranslationTable where id = :text")
    TranslationTable getTranslationRecord(String text);
}
