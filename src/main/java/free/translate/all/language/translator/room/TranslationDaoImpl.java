/*
 * Moves TranslationTable objects to and from the TranslationTable SQLite table through Room's
 * statement, cursor and transaction helpers. The constructor builds the reusable statement objects
 * once, and the methods then only bind values and run them. Each read binds its arguments, runs a
 * select, copies every cursor row into a new TranslationTable, and closes the cursor and releases
 * the query in a finally block. Each write runs inside beginTransaction, setTransactionSuccessful
 * and endTransaction, so an exception rolls the change back. Booleans are stored as 1 or 0 and
 * read back as true for any non-zero value.
 */
package free.translate.all.language.translator.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TranslationDaoImpl implements TranslationDao {
    /**
     * Every method runs its queries and transactions through this database, and each statement
     * below is created against it.
     */
    private final RoomDatabase database;

    /**
     * Writes all nine columns of an entity; only insert uses it.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Binds nothing but the entity's id, so the other fields of the objects passed to insertAll do
     * not affect which rows are removed.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Compiled once and then shared; updateFavorite must pair each acquire with a release so that
     * later calls can reuse it.
     */
    private final SharedSQLiteStatement updateFavStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteFavStatement;

    public TranslationDaoImpl(RoomDatabase _database) {
        this.database = _database;
        this.insertAdapter =
                new EntityInsertionAdapter<TranslationTable>(_database) {
                    @Override
                    public String createQuery() {
                        // nullif(?, 0) sends NULL when the bound id is 0, so a new object with id
                        // 0 lets SQLite choose the key. A non-zero id such as 7 that already
                        // exists replaces row 7 because of OR REPLACE.
                        return "INSERT OR REPLACE INTO `TranslationTable`(`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`isfav`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt,
                                     TranslationTable value) {
                        // Parameter positions 1 to 9 follow the column list in createQuery, so
                        // reordering one means reordering the other.
                        stmt.bindLong(1, value.id);
                        // Each nullable string goes through bindNull, so a null field is stored as
                        // SQL NULL rather than passed to bindString.
                        if (value.inputLanguage == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.inputLanguage);
                        }
                        if (value.outputLanguage == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.outputLanguage);
                        }
                        if (value.inputStr == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.inputStr);
                        }
                        if (value.outputStr == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.outputStr);
                        }
                        final int _tmp;
                        // SQLite has no boolean type, so true is stored as 1 and false as 0.
                        // getAll and getFavorites reverse this.
                        _tmp = value.isfav ? 1 : 0;
                        stmt.bindLong(6, _tmp);
                        // The two language codes are read through getters, while the other fields
                        // are read directly.
                        if (value.getSourceLanCode() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindString(7, value.getSourceLanCode());
                        }
                        if (value.getDestLanCode() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, value.getDestLanCode());
                        }
                        final int _tmp_1;
                        _tmp_1 = value.isChek ? 1 : 0;
                        stmt.bindLong(9, _tmp_1);
                    }
                };
        this.deleteAdapter =
                new EntityDeletionOrUpdateAdapter<TranslationTable>(_database) {
                    @Override
                    public String createQuery() {
                        return "DELETE FROM `TranslationTable` WHERE `id` = ?";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt,
                                     TranslationTable value) {
                        stmt.bindLong(1, value.id);
                    }
                };
        this.updateFavStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query;
                // The first placeholder takes fav as 1 or 0 and the second takes the row id, in
                // the order updateFavorite binds them.
                _query = "update TranslationTable set isfav=? where id=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query;
                _query = "delete  from TranslationTable";
                return _query;
            }
        };
        this.deleteFavStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                final String _query;
                _query = "delete  from TranslationTable where isfav like?";
                return _query;
            }
        };
    }

    @Override
    public List<TranslationTable> getAll() {
        final String _sql = "select * from TranslationTable";
        // The 0 is the number of bind arguments, because this select has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if any of the nine columns is missing, so a schema mismatch fails before any
            // row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfInputLanguage = _cursor.getColumnIndexOrThrow("inputLanguage");
            final int _cursorIndexOfOutputLanguage = _cursor.getColumnIndexOrThrow("outputLanguage");
            final int _cursorIndexOfInputStr = _cursor.getColumnIndexOrThrow("inputStr");
            final int _cursorIndexOfOutputStr = _cursor.getColumnIndexOrThrow("outputStr");
            final int _cursorIndexOfIsfav = _cursor.getColumnIndexOrThrow("isfav");
            final int _cursorIndexOfSourceLanCode = _cursor.getColumnIndexOrThrow("sourceLanCode");
            final int _cursorIndexOfDestLanCode = _cursor.getColumnIndexOrThrow("destLanCode");
            final int _cursorIndexOfIsChek = _cursor.getColumnIndexOrThrow("isChek");
            // The list is sized to the row count, so an empty table yields an empty list and never
            // null.
            final List<TranslationTable> _result = new ArrayList<TranslationTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TranslationTable _item;
                _item = new TranslationTable();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpInputLanguage;
                _tmpInputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
                _item.inputLanguage = _tmpInputLanguage;
                final String _tmpOutputLanguage;
                _tmpOutputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
                _item.outputLanguage = _tmpOutputLanguage;
                final String _tmpInputStr;
                _tmpInputStr = _cursor.getString(_cursorIndexOfInputStr);
                _item.inputStr = _tmpInputStr;
                final String _tmpOutputStr;
                _tmpOutputStr = _cursor.getString(_cursorIndexOfOutputStr);
                _item.outputStr = _tmpOutputStr;
                final boolean _tmpIsfav;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsfav);
                // Any non-zero stored value reads as true. A stored 2 therefore comes back as
                // true, and an insert writes it back as 1.
                _tmpIsfav = _tmp != 0;
                _item.isfav = _tmpIsfav;
                final String _tmpSourceLanCode;
                _tmpSourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
                _item.setSourceLanCode(_tmpSourceLanCode);
                final String _tmpDestLanCode;
                _tmpDestLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
                _item.setDestLanCode(_tmpDestLanCode);
                final boolean _tmpIsChek;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsChek);
                _tmpIsChek = _tmp_1 != 0;
                _item.isChek = _tmpIsChek;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TranslationTable> getFavorites(boolean fav) {
        // LIKE compares the bound integer as text. With fav true the value 1 is bound and rows
        // whose isfav is 1 match; with false, rows holding 0 match.
        final String _sql = "select * from TranslationTable where isfav like?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp;
        _tmp = fav ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfInputLanguage = _cursor.getColumnIndexOrThrow("inputLanguage");
            final int _cursorIndexOfOutputLanguage = _cursor.getColumnIndexOrThrow("outputLanguage");
            final int _cursorIndexOfInputStr = _cursor.getColumnIndexOrThrow("inputStr");
            final int _cursorIndexOfOutputStr = _cursor.getColumnIndexOrThrow("outputStr");
            final int _cursorIndexOfIsfav = _cursor.getColumnIndexOrThrow("isfav");
            final int _cursorIndexOfSourceLanCode = _cursor.getColumnIndexOrThrow("sourceLanCode");
            final int _cursorIndexOfDestLanCode = _cursor.getColumnIndexOrThrow("destLanCode");
            final int _cursorIndexOfIsChek = _cursor.getColumnIndexOrThrow("isChek");
            // Row mapping from here to the finally block is identical to getAll. A change to the
            // columns must be made in both places.
            final List<TranslationTable> _result = new ArrayList<TranslationTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TranslationTable _item;
                _item = new TranslationTable();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpInputLanguage;
                _tmpInputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
                _item.inputLanguage = _tmpInputLanguage;
                final String _tmpOutputLanguage;
                _tmpOutputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
                _item.outputLanguage = _tmpOutputLanguage;
                final String _tmpInputStr;
                _tmpInputStr = _cursor.getString(_cursorIndexOfInputStr);
                _item.inputStr = _tmpInputStr;
                final String _tmpOutputStr;
                _tmpOutputStr = _cursor.getString(_cursorIndexOfOutputStr);
                _item.outputStr = _tmpOutputStr;
                final boolean _tmpIsfav;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsfav);
                _tmpIsfav = _tmp_1 != 0;
                _item.isfav = _tmpIsfav;
                final String _tmpSourceLanCode;
                _tmpSourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
                _item.setSourceLanCode(_tmpSourceLanCode);
                final String _tmpDestLanCode;
                _tmpDestLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
                _item.setDestLanCode(_tmpDestLanCode);
                final boolean _tmpIsChek;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsChek);
                _tmpIsChek = _tmp_2 != 0;
                _item.isChek = _tmpIsChek;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(TranslationTable model) {
        // The row is committed only if setTransactionSuccessful is reached. If
        // insertAdapter.insert throws, endTransaction rolls the insert back.
        database.beginTransaction();
        try {

            insertAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Deletes the given rows by id in one transaction.
    @Override
    public void insertAll(List<TranslationTable> list) {
        this.database.beginTransaction();
        try {
            // handleMultiple binds each element's id and runs the DELETE once per element. Because
            // this runs inside one transaction, either all the listed rows go or none do. An empty
            // list commits with no change.
            deleteAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateFavorite(boolean fav, int id) {
        // The statement is acquired before the transaction opens and released only after it ends,
        // so it goes back for reuse even when binding or execution throws.
        final SupportSQLiteStatement _stmt = updateFavStatement.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = fav ? 1 : 0;
            // The boolean is converted to 1 or 0 here, matching how the insert stores isfav.
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            // If no row has the given id, zero rows are updated and no error is raised. For
            // example, updateFavorite(true, 5) binds 1 and 5 and marks row 5 only.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction, so the shared statement is not handed back while
            // the transaction is still open.
            updateFavStatement.release(_stmt);
        }
    }

}
