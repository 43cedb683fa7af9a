/*
 * Supplies the concrete database: its helper setup carries SQL that creates TranslationTable and
 * ChatMessage and records an identity string in room_master_table, a body that drops both tables,
 * and a check that rebuilds each table's expected column layout and throws IllegalStateException
 * when the layout read from the database differs. The two DAO getters each create their
 * implementation once, under double-checked locking on this instance, and return that same object
 * afterwards.
 */
package free.translate.all.language.translator.room;

import android.arch.b.a.b_2;
import android.arch.b.a.c_2;
import android.arch.b.b.b.a_2;
import android.arch.b.b.d_2;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

public class TranslationDb_Impl extends TranslationDb {
  /**
   * Null until first requested, then reused; volatile so a thread on the unlocked fast path sees a
   * fully built object.
   */
  private volatile TranslationDao _translationDao;

  /**
   * Follows the same lazy, volatile pattern as the translation DAO field.
   */
  private volatile ChatMessageDao _chatMessageDao;

  @Override
  protected c_2 b(android.arch.b.b.a_2 configuration) {
    // Groups the lifecycle bodies below; the identity string written into room_master_table is
    // passed again as this constructor's last argument.
    final h _openCallback = new h(configuration, new h.a_2(3) {
      @Override
      public void a(b_2 _db) {
        // IF EXISTS keeps the drops from failing when either table is already absent.
        _db.c("DROP TABLE IF EXISTS `TranslationTable`");
        _db.c("DROP TABLE IF EXISTS `ChatMessage`");
      }

      @Override
      public void b(b_2 _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `TranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        // pmKey is the autoincrement primary key here, while id is only an INTEGER NOT NULL with
        // no unique constraint, so several rows may share one id.
        _db.c("CREATE TABLE IF NOT EXISTS `ChatMessage` (`id` INTEGER NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `isfav` INTEGER NOT NULL, `isChek` INTEGER NOT NULL, `conversation` TEXT, `total` INTEGER NOT NULL, `conversationName` TEXT, `isChecked` INTEGER NOT NULL, `lanToSpeak` TEXT, `pmKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chatId` TEXT, `isMe` INTEGER NOT NULL, `message` TEXT, `userId` INTEGER NOT NULL, `dateTime` TEXT, `flagId` INTEGER NOT NULL, `flagIdFrom` INTEGER NOT NULL, `savedID` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites row 42 on every run, so the table keeps a single identity
        // row.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bc429e78a534b01fd2192c8ba9639163\")");
      }

      @Override
      public void c(b_2 _db) {
        // Order matters: the handle is stored in the inherited field a before a(_db) runs, then
        // each entry of b gets b(_db) in list order; a null b is skipped.
        TranslationDb_Impl.this.a = _db;
        TranslationDb_Impl.this.a(_db);
        if (TranslationDb_Impl.this.b != null) {
          for (int _i = 0, _size = TranslationDb_Impl.this.b.size(); _i < _size; _i++) {
            TranslationDb_Impl.this.b.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void d(b_2 _db) {
        // Unlike the open body, each entry of b gets a(_db) here, and nothing is stored.
        if (TranslationDb_Impl.this.b != null) {
          for (int _i = 0, _size = TranslationDb_Impl.this.b.size(); _i < _size; _i++) {
            TranslationDb_Impl.this.b.get(_i).a(_db);
          }
        }
      }

      @Override
      protected void e(b_2 _db) {
        // Each entry gives name, type, a flag that is true exactly for the NOT NULL columns, and 1
        // for the primary key column, 0 otherwise; the capacity 9 matches the nine columns of the
        // CREATE statement.
        final HashMap<String, a_2.a_3> _columnsTranslationTable = new HashMap<String, a_2.a_3>(9);
        _columnsTranslationTable.put("id", new a_2.a_3("id", "INTEGER", true, 1));
        _columnsTranslationTable.put("inputLanguage", new a_2.a_3("inputLanguage", "TEXT", false, 0));
        _columnsTranslationTable.put("outputLanguage", new a_2.a_3("outputLanguage", "TEXT", false, 0));
        _columnsTranslationTable.put("inputStr", new a_2.a_3("inputStr", "TEXT", false, 0));
        _columnsTranslationTable.put("outputStr", new a_2.a_3("outputStr", "TEXT", false, 0));
        _columnsTranslationTable.put("isfav", new a_2.a_3("isfav", "INTEGER", true, 0));
        _columnsTranslationTable.put("sourceLanCode", new a_2.a_3("sourceLanCode", "TEXT", false, 0));
        _columnsTranslationTable.put("destLanCode", new a_2.a_3("destLanCode", "TEXT", false, 0));
        _columnsTranslationTable.put("isChek", new a_2.a_3("isChek", "INTEGER", true, 0));
        // No foreign keys or indices are expected, matching the CREATE statement, which declares
        // none.
        final HashSet<a_2.b_2> _foreignKeysTranslationTable = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesTranslationTable = new HashSet<a_2.d_2>(0);
        final a_2 _infoTranslationTable = new a_2("TranslationTable", _columnsTranslationTable, _foreignKeysTranslationTable, _indicesTranslationTable);
        final a_2 _existingTranslationTable = a_2.a(_db, "TranslationTable");
        // Any mismatch with the layout read from the database throws, and the message prints both
        // expected and found layouts.
        if (! _infoTranslationTable.equals(_existingTranslationTable)) {
          throw new IllegalStateException("Migration didn't properly handle TranslationTable(free.translate.all.language.translator.room.TranslationTable).\n"
                  + " Expected:\n" + _infoTranslationTable + "\n"
                  + " Found:\n" + _existingTranslationTable);
        }
        // Capacity 23 matches the 23 columns of the ChatMessage CREATE statement.
        final HashMap<String, a_2.a_3> _columnsChatMessage = new HashMap<String, a_2.a_3>(23);
        // Here id is NOT NULL but not the key, giving (true, 0), while pmKey further down gets
        // (true, 1).
        _columnsChatMessage.put("id", new a_2.a_3("id", "INTEGER", true, 0));
        _columnsChatMessage.put("inputLanguage", new a_2.a_3("inputLanguage", "TEXT", false, 0));
        _columnsChatMessage.put("outputLanguage", new a_2.a_3("outputLanguage", "TEXT", false, 0));
        _columnsChatMessage.put("inputStr", new a_2.a_3("inputStr", "TEXT", false, 0));
        _columnsChatMessage.put("outputStr", new a_2.a_3("outputStr", "TEXT", false, 0));
        _columnsChatMessage.put("isfav", new a_2.a_3("isfav", "INTEGER", true, 0));
        _columnsChatMessage.put("isChek", new a_2.a_3("isChek", "INTEGER", true, 0));
        _columnsChatMessage.put("conversation", new a_2.a_3("conversation", "TEXT", false, 0));
        _columnsChatMessage.put("total", new a_2.a_3("total", "INTEGER", true, 0));
        _columnsChatMessage.put("conversationName", new a_2.a_3("conversationName", "TEXT", false, 0));
        _columnsChatMessage.put("isChecked", new a_2.a_3("isChecked", "INTEGER", true, 0));
        _columnsChatMessage.put("lanToSpeak", new a_2.a_3("lanToSpeak", "TEXT", false, 0));
        _columnsChatMessage.put("pmKey", new a_2.a_3("pmKey", "INTEGER", true, 1));
        _columnsChatMessage.put("chatId", new a_2.a_3("chatId", "TEXT", false, 0));
        _columnsChatMessage.put("isMe", new a_2.a_3("isMe", "INTEGER", true, 0));
        _columnsChatMessage.put("message", new a_2.a_3("message", "TEXT", false, 0));
        _columnsChatMessage.put("userId", new a_2.a_3("userId", "INTEGER", true, 0));
        _columnsChatMessage.put("dateTime", new a_2.a_3("dateTime", "TEXT", false, 0));
        _columnsChatMessage.put("flagId", new a_2.a_3("flagId", "INTEGER", true, 0));
        _columnsChatMessage.put("flagIdFrom", new a_2.a_3("flagIdFrom", "INTEGER", true, 0));
        _columnsChatMessage.put("savedID", new a_2.a_3("savedID", "TEXT", false, 0));
        _columnsChatMessage.put("sourceLanCode", new a_2.a_3("sourceLanCode", "TEXT", false, 0));
        _columnsChatMessage.put("destLanCode", new a_2.a_3("destLanCode", "TEXT", false, 0));
        final HashSet<a_2.b_2> _foreignKeysChatMessage = new HashSet<a_2.b_2>(0);
        final HashSet<a_2.d_2> _indicesChatMessage = new HashSet<a_2.d_2>(0);
        final a_2 _infoChatMessage = new a_2("ChatMessage", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
        final a_2 _existingChatMessage = a_2.a(_db, "ChatMessage");
        // Same check as for TranslationTable, so a mismatch in either table fails the same way.
        if (! _infoChatMessage.equals(_existingChatMessage)) {
          throw new IllegalStateException("Migration didn't properly handle ChatMessage(free.translate.all.language.translator.model.ChatMessage).\n"
                  + " Expected:\n" + _infoChatMessage + "\n"
                  + " Found:\n" + _existingChatMessage);
        }
      }
    }, "bc429e78a534b01fd2192c8ba9639163");
    // The open callback is attached to a configuration built from fields b and c, and the result
    // of passing it to configuration.a.a is returned as the helper.
    final c_2.b_2 _sqliteConfig = c_2.b_2.a(configuration.b).a(configuration.c)
            .a(_openCallback)
            .a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected d_2 c() {
    // Names the same two tables the open callback creates.
    return new d_2(this, "TranslationTable","ChatMessage");
  }

  @Override
  public TranslationDao getTranslationDao() {
    // The unlocked check lets calls after the first skip the lock; the check inside the lock stops
    // two racing threads from each creating a DAO.
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        if(_translationDao == null) {
          _translationDao = new TranslationDaoImpl(this);
        }
        return _translationDao;
      }
    }
  }

  @Override
  public ChatMessageDao getChatMessageDao() {
    // Both getters lock on this, so their creation steps never run at the same time.
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDaoImpl(this);
        }
        return _chatMessageDao;
      }
    }
  }
}
