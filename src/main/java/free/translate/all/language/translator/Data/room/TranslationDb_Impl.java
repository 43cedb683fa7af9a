/*
 * Supplies the database's three DAOs and the callback that builds and checks its schema. Each DAO
 * getter creates its implementation on the first call, under a lock on this object, and returns
 * that same instance afterwards. f(config) builds a u0 around an anonymous callback. That callback
 * creates or drops the TranslationTable, ChatMessage and FavoriteTable tables, passes db to each
 * entry of the inherited list f, and compares the expected columns of each table with those found.
 * The remaining overrides give the table names, an empty list and set, and the converter lists
 * each DAO implementation returns.
 */
package free.translate.all.language.translator.Data.room;

import d.a0.c0;
import d.a0.k0;
import d.a0.s0;
import d.a0.u0;
import d.c0.a.g_2;
import d.c0.a.h_2;
import free.translate.all.language.translator.database.dao.ChatMessageDao;
import free.translate.all.language.translator.database.dao.ChatMessageDao_Impl;
import free.translate.all.language.translator.database.dao.FavoriteDao;
import free.translate.all.language.translator.database.dao.FavoriteDao_Impl;
import free.translate.all.language.translator.database.dao.TranslationDao;
import free.translate.all.language.translator.database.dao.TranslationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TranslationDb_Impl extends TranslationDb {

    /**
     * Each field starts null and is assigned once by its getter. Volatile makes that write visible
     * to threads that read the field on the fast path without taking the lock.
     */
    public volatile TranslationDao translationDao;
    public volatile ChatMessageDao chatMessageDao;
    public volatile FavoriteDao favoriteDao;

    /**
     * The first check returns the cached DAO without locking. When it sees null, the method locks
     * this object and checks again, so two threads that race on first use still create only one
     * TranslationDao_Impl and both receive it.
     */
    @Override
    public TranslationDao getTranslationDao() {
        if (translationDao != null) {
            return translationDao;
        } else {
            synchronized (this) {
                if (translationDao == null) {
                    translationDao = new TranslationDao_Impl(this);
                }
                return translationDao;
            }
        }
    }

    /**
     * Uses the same two-check pattern. All three getters lock the same object, so creating one DAO
     * waits for any other DAO creation already in progress.
     */
    @Override
    public ChatMessageDao getChatDao() {
        if (chatMessageDao != null) {
            return chatMessageDao;
        } else {
            synchronized (this) {
                if (chatMessageDao == null) {
                    chatMessageDao = new ChatMessageDao_Impl(this);
                }
                return chatMessageDao;
            }
        }
    }

    /**
     * Also uses the two-check pattern, and the implementation is built with this database object
     * as its only argument.
     */
    @Override
    public FavoriteDao getFavoriteDao() {
        if (favoriteDao != null) {
            return favoriteDao;
        } else {
            synchronized (this) {
                if (favoriteDao == null) {
                    favoriteDao = new FavoriteDao_Impl(this);
                }
                return favoriteDao;
            }
        }
    }

    /**
     * Passes this object, two maps and three table names to k0. The names are the same strings
     * used in the CREATE TABLE statements in f.
     */
    @Override
    public k0 e() {
        // Nothing is put into either map before it is handed over, so both arrive empty.
        HashMap<String,String> shadowTablesMap=new HashMap<>(0);
        HashMap<String, Set<String>> viewTables=new HashMap<>(0);
        return new k0(this,shadowTablesMap,viewTables,"TranslationTable","ChatMessage","FavoriteTable");
    }

    /**
     * Only assembles objects: no SQL runs here. Statements run later, when the callback methods
     * below are invoked with a db.
     */
    @Override
    public h_2 f(c0 config) {
        u0 openHelper=new u0(config,new u0.a(2) {
            @Override
            public void a(g_2 db) {
                // IF NOT EXISTS leaves an existing table and its rows untouched. Boolean fields
                // become INTEGER NOT NULL, and String fields become nullable TEXT.
                db.C("CREATE TABLE IF NOT EXISTS `TranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
                // ChatMessage has thirteen columns of its own plus the nine translation columns of
                // TranslationTable. Its id is again the AUTOINCREMENT primary key, although it is
                // declared after dateTime.
                db.C("CREATE TABLE IF NOT EXISTS `ChatMessage` (`conversation` TEXT, `total` INTEGER NOT NULL, `conversationName` TEXT, `isChecked` INTEGER NOT NULL, `lanToSpeak` TEXT, `flagId` INTEGER NOT NULL, `flagIdFrom` INTEGER NOT NULL, `savedID` TEXT, `chatId` TEXT, `isMe` INTEGER NOT NULL, `message` TEXT, `userId` INTEGER NOT NULL, `dateTime` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
                // Has the same column list, types and constraints as TranslationTable; only the
                // table name differs.
                db.C("CREATE TABLE IF NOT EXISTS `FavoriteTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
                // room_master_table keeps one row per id, so INSERT OR REPLACE overwrites that row
                // on every run instead of adding a second one. The inserted text is the same
                // literal passed as the first string after the callback.
                db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9084dbcd56a85ba7ad465df60ced596')");
            }

            // Drops the three entity tables but not room_master_table, then calls b(db) on each
            // entry of f. IF EXISTS lets the drop succeed even when a table is absent.
            @Override
            public void b(g_2 db) {
                db.C("DROP TABLE IF EXISTS `TranslationTable`");
                db.C("DROP TABLE IF EXISTS `ChatMessage`");
                db.C("DROP TABLE IF EXISTS `FavoriteTable`");
                // When f is null, only the drops happen. Its size is read once, before the loop
                // starts.
                if (TranslationDb_Impl.this.f != null) {
                    int size=TranslationDb_Impl.this.f.size();
                    for (int i=0;i<size;i++){
                        ((s0.b)TranslationDb_Impl.this.f.get(i)).b(db);
                    }
                }
            }

            // Runs no SQL of its own. It only hands db to a(db) on each entry of f, skipping the
            // loop when f is null.
            @Override
            public void c(g_2 db) {
                if (TranslationDb_Impl.this.f != null) {
                    int size=TranslationDb_Impl.this.f.size();
                    for (int i=0;i<size;i++){
                        ((s0.b)TranslationDb_Impl.this.f.get(i)).a(db);
                    }
                }
            }

            // a_4 is assigned before r(db) and before the loop, so both run after a_4 already
            // holds this db.
            @Override
            public void d(g_2 db) {
                TranslationDb_Impl.this.a_4=db;
                TranslationDb_Impl.this.r(db);
                if(TranslationDb_Impl.this.f != null){
                    int size=TranslationDb_Impl.this.f.size();
                    for (int i=0;i<size;i++){
                        ((s0.b)TranslationDb_Impl.this.f.get(i)).c(db);
                    }
                }
            }

            @Override
            public void e(g_2 db) {

            }

            @Override
            public void f(g_2 db) {
                d.a0.b1.c_2.a(db);
            }

            // Checks the tables in the order TranslationTable, ChatMessage, FavoriteTable. For
            // each one it builds the expected description and compares it with what d.a0.b1.g_2.a
            // returns for db and that table name. At the first inequality it returns false with a
            // message holding both descriptions, labelled Expected and Found.
            @Override
            public u0.b g(g_2 db) {
                // The capacity of 9 equals the number of columns put into the map below.
                HashMap<String,d.a0.b1.g_2.a> _columnsTranslationTable=new HashMap<>(9);
                // The arguments are the column name and declared type, then true exactly where
                // CREATE TABLE says NOT NULL, then 1 only for the primary key id and 0 elsewhere,
                // then null and 1. For example, isfav is INTEGER NOT NULL and not a key, so it
                // becomes ("isfav","INTEGER",true,0,null,1).
                _columnsTranslationTable.put("id",new d.a0.b1.g_2.a("id","INTEGER",true,1,null,1));
                _columnsTranslationTable.put("inputLanguage",new d.a0.b1.g_2.a("inputLanguage","TEXT",false,0,null,1));
                _columnsTranslationTable.put("outputLanguage",new d.a0.b1.g_2.a("outputLanguage","TEXT",false,0,null,1));
                _columnsTranslationTable.put("inputStr",new d.a0.b1.g_2.a("inputStr","TEXT",false,0,null,1));
                _columnsTranslationTable.put("outputStr",new d.a0.b1.g_2.a("outputStr","TEXT",false,0,null,1));
                _columnsTranslationTable.put("isfav",new d.a0.b1.g_2.a("isfav","INTEGER",true,0,null,1));
                _columnsTranslationTable.put("sourceLanCode",new d.a0.b1.g_2.a("sourceLanCode","TEXT",false,0,null,1));
                _columnsTranslationTable.put("destLanCode",new d.a0.b1.g_2.a("destLanCode","TEXT",false,0,null,1));
                _columnsTranslationTable.put("isChek",new d.a0.b1.g_2.a("isChek","INTEGER",true,0,null,1));
                // No foreign keys or indices are declared for this table, so both sets stay empty.
                HashSet<d.a0.b1.g_2.b> _foreignKeysTranslationTable=new HashSet<>(0);
                HashSet<d.a0.b1.g_2.d_2>_indicesTranslationTable=new HashSet<>(0);
                d.a0.b1.g_2 _infoTranslationTable=new d.a0.b1.g_2("TranslationTable",_columnsTranslationTable, _foreignKeysTranslationTable,_indicesTranslationTable);
                d.a0.b1.g_2 _existingTranslationTable=d.a0.b1.g_2.a(db,"TranslationTable");
                // Returning here ends the check, so a mismatch in ChatMessage or FavoriteTable is
                // not reported in the same result.
                if(!_infoTranslationTable.equals(_existingTranslationTable)){
                    return new u0.b(false,"TranslationTable(free.translate.all.language.translator.Data.room.TranslationTable).\n"+" Expected:\n"+_infoTranslationTable+"\n Found:\n"+_existingTranslationTable);
                }

                // The 22 entries are the 13 chat columns followed by the 9 shared translation
                // columns, in the same order as the CREATE TABLE statement.
                HashMap<String, d.a0.b1.g_2.a> _columnsChatMessage=new HashMap<>(22);
                _columnsChatMessage.put("conversation", new d.a0.b1.g_2.a("conversation", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("total", new d.a0.b1.g_2.a("total", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("conversationName", new d.a0.b1.g_2.a("conversationName", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("isChecked", new d.a0.b1.g_2.a("isChecked", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("lanToSpeak", new d.a0.b1.g_2.a("lanToSpeak", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("flagId", new d.a0.b1.g_2.a("flagId", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("flagIdFrom", new d.a0.b1.g_2.a("flagIdFrom", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("savedID", new d.a0.b1.g_2.a("savedID", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("chatId", new d.a0.b1.g_2.a("chatId", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("isMe", new d.a0.b1.g_2.a("isMe", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("message", new d.a0.b1.g_2.a("message", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("userId", new d.a0.b1.g_2.a("userId", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("dateTime", new d.a0.b1.g_2.a("dateTime", "TEXT", false, 0, null, 1));
                // id is the primary key of this table too, so it is the only column here with 1 as
                // its fourth argument.
                _columnsChatMessage.put("id", new d.a0.b1.g_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsChatMessage.put("inputLanguage", new d.a0.b1.g_2.a("inputLanguage", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("outputLanguage", new d.a0.b1.g_2.a("outputLanguage", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("inputStr", new d.a0.b1.g_2.a("inputStr", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("outputStr", new d.a0.b1.g_2.a("outputStr", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("isfav", new d.a0.b1.g_2.a("isfav", "INTEGER", true, 0, null, 1));
                _columnsChatMessage.put("sourceLanCode", new d.a0.b1.g_2.a("sourceLanCode", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("destLanCode", new d.a0.b1.g_2.a("destLanCode", "TEXT", false, 0, null, 1));
                _columnsChatMessage.put("isChek", new d.a0.b1.g_2.a("isChek", "INTEGER", true, 0, null, 1));
                final HashSet<d.a0.b1.g_2.b> _foreignKeysChatMessage = new HashSet<d.a0.b1.g_2.b>(0);
                final HashSet<d.a0.b1.g_2.d_2> _indicesChatMessage = new HashSet<d.a0.b1.g_2.d_2>(0);
                final d.a0.b1.g_2 _infoChatMessage = new d.a0.b1.g_2("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
                final d.a0.b1.g_2 _existingChatMessage = d.a0.b1.g_2.a(db, "ChatMessage");
                // This check runs only when TranslationTable already matched. Its message names
                // the ChatMessage class in the model package.
                if (!_infoChatMessage.equals(_existingChatMessage)) {
                    return new u0.b(false, "ChatMessage(free.translate.all.language.translator.model.ChatMessage).\n"
                            + " Expected:\n" + _infoChatMessage + "\n"
                            + " Found:\n" + _existingChatMessage);
                }
                // Expects the same nine columns and flags as the TranslationTable check. Only the
                // table name and the class named in the message differ.
                final HashMap<String, d.a0.b1.g_2.a> _columnsFavoriteTable = new HashMap<String, d.a0.b1.g_2.a>(9);
                _columnsFavoriteTable.put("id", new d.a0.b1.g_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsFavoriteTable.put("inputLanguage", new d.a0.b1.g_2.a("inputLanguage", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("outputLanguage", new d.a0.b1.g_2.a("outputLanguage", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("inputStr", new d.a0.b1.g_2.a("inputStr", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("outputStr", new d.a0.b1.g_2.a("outputStr", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("isfav", new d.a0.b1.g_2.a("isfav", "INTEGER", true, 0, null, 1));
                _columnsFavoriteTable.put("sourceLanCode", new d.a0.b1.g_2.a("sourceLanCode", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("destLanCode", new d.a0.b1.g_2.a("destLanCode", "TEXT", false, 0, null, 1));
                _columnsFavoriteTable.put("isChek", new d.a0.b1.g_2.a("isChek", "INTEGER", true, 0, null, 1));
                final HashSet<d.a0.b1.g_2.b> _foreignKeysFavoriteTable = new HashSet<d.a0.b1.g_2.b>(0);
                final HashSet<d.a0.b1.g_2.d_2> _indicesFavoriteTable = new HashSet<d.a0.b1.g_2.d_2>(0);
                final d.a0.b1.g_2 _infoFavoriteTable = new d.a0.b1.g_2("FavoriteTable", _columnsFavoriteTable, _foreignKeysFavoriteTable, _indicesFavoriteTable);
                final d.a0.b1.g_2 _existingFavoriteTable = d.a0.b1.g_2.a(db, "FavoriteTable");
                if (!_infoFavoriteTable.equals(_existingFavoriteTable)) {
                    return new u0.b(false, "FavoriteTable(free.translate.all.language.translator.Data.room.FavoriteTable).\n"
                            + " Expected:\n" + _infoFavoriteTable + "\n"
                            + " Found:\n" + _existingFavoriteTable);
                }
                // Reached only when all three comparisons were equal. The message is then null.
                return new u0.b(true, null);
            }
        },"e9084dbcd56a85ba7ad465df60ced596","9a2b865c456f4a7e6adad3067ab29f61");

        // Starts the builder from config.b, adds config.c and the open helper, and finishes with
        // a(). Whatever config.a.a returns for that result becomes the method's result.
        final h_2.b configuration = h_2.b.a(config.b)
                .c(config.c)
                .b(openHelper)
                .a();
        return config.a.a(configuration);

    }

    /**
     * The map argument is never read. Arrays.asList() with no arguments gives an empty fixed-size
     * list, so adding to it throws UnsupportedOperationException.
     */
    @Override
    public List<d.a0.a1.b> h(final Map<Class<? extends d.a0.a1.a>, d.a0.a1.a> autoMigrationSpecs) {
        return Arrays.asList();
    }

    /**
     * Returns a new, mutable and empty HashSet on every call.
     */
    @Override
    public Set<Class<? extends d.a0.a1.a>> l() {
        final HashSet<Class<? extends d.a0.a1.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends d.a0.a1.a>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Has three entries, one per DAO interface. Each maps to the list returned by the static
     * getRequiredConverters of the matching _Impl class.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> m() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
