/*
 * Stores and reads ChatMessage rows in a Room database. The constructor compiles each SQL
 * statement once against the given database: an insert-or-replace adapter, a delete-by-pmKey
 * adapter, and shared delete statements for all rows or for rows whose savedID matches a pattern.
 * Every write method opens a transaction, runs one of these, marks it successful and ends it in a
 * finally, so an exception rolls the write back. Both read methods map each cursor row to a fresh
 * ChatMessage field by field in the same way and differ only in their WHERE clause.
 */
package free.translate.all.language.translator.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import free.translate.all.language.translator.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageDaoImpl implements ChatMessageDao {
  /**
   * Every adapter and shared statement below is built against this instance, and all transactions
   * and queries in the class go through it.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole ChatMessage as one row; bind positions 1 to 23 must stay in the same order as
   * the column list in its query.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Removes one row per entity by exact pmKey equality; updateAll runs it.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Compiled once and reused through acquire and release; it takes no arguments and deletes every
   * row.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByPmKeyStatement;

  /**
   * Takes one argument, matched with LIKE against savedID; deleteByConversation binds it.
   */
  private final SharedSQLiteStatement deleteBySavedIdStatement;

  public ChatMessageDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ChatMessage>(database) {
      @Override
      public String createQuery() {
        // nullif turns a bound pmKey of 0 into NULL, so a message whose key is still 0 is written
        // with a NULL key rather than the literal 0; OR REPLACE makes a row that breaks a
        // uniqueness rule replace the existing one instead of failing.
        return "INSERT OR REPLACE INTO `ChatMessage`(`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`isfav`,`isChek`,`conversation`,`total`,`conversationName`,`isChecked`,`lanToSpeak`,`pmKey`,`chatId`,`isMe`,`message`,`userId`,`dateTime`,`flagId`,`flagIdFrom`,`savedID`,`sourceLanCode`,`destLanCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
        // Each nullable string column gets bindNull when its field is null, because bindString
        // does not accept null; primitive fields are bound directly.
        statement.bindLong(1, entity.id);
        if (entity.inputLanguage == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.inputLanguage);
        }
        if (entity.outputLanguage == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.outputLanguage);
        }
        if (entity.inputStr == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.inputStr);
        }
        if (entity.outputStr == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.outputStr);
        }
        // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true.
        final int _tmp;
        _tmp = entity.isfav ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isChek ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.conversation == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.conversation);
        }
        statement.bindLong(9, entity.total);
        if (entity.conversationName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.conversationName);
        }
        final int _tmp_2;
        _tmp_2 = entity.isChecked ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        if (entity.lanToSpeak == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.lanToSpeak);
        }
        // Position 13 feeds the nullif in the query, so a pmKey of 0 never reaches the table as 0.
        statement.bindLong(13, entity.getPmKey());
        if (entity.getChatId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getChatId());
        }
        final int _tmp_3;
        _tmp_3 = entity.isMe() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        if (entity.getMessage() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMessage());
        }
        // userId is bound and read back as a long, while id, total, flagId and flagIdFrom are
        // bound as longs but read back as ints.
        statement.bindLong(17, entity.getUserId());
        if (entity.getDateTime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getDateTime());
        }
        statement.bindLong(19, entity.flagId);
        statement.bindLong(20, entity.flagIdFrom);
        if (entity.savedID == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.savedID);
        }
        if (entity.getSourceLanCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSourceLanCode());
        }
        if (entity.getDestLanCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDestLanCode());
        }
      }
    };
    // Its bind fills the single placeholder with the entity's pmKey, so no other field of the
    // passed message affects which row is deleted.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatMessage>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatMessage` WHERE `pmKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessage entity) {
        statement.bindLong(1, entity.getPmKey());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete  from ChatMessage";
        return _query;
      }
    };
    this.deleteByPmKeyStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete  from ChatMessage where pmKey like ?";
        return _query;
      }
    };
    this.deleteBySavedIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChatMessage where savedID like ?";
        return _query;
      }
    };
  }

  @Override
  public int updateAll(List<ChatMessage> message) {
    int _total = 0;
    this.database.beginTransaction();
    try {
      // handleMultiple runs the delete once per list element and sums the affected-row counts, so
      // an empty list gives 0.
      _total +=deletionAdapter.handleMultiple(message);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return _total;
  }

  @Override
  public List<ChatMessage> getAll() {
    final String _sql = "select * from ChatMessage";
    // The query has zero bind arguments; the query object comes from a pool and must be released
    // after use, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInputLanguage = _cursor.getColumnIndexOrThrow("inputLanguage");
      final int _cursorIndexOfOutputLanguage = _cursor.getColumnIndexOrThrow("outputLanguage");
      final int _cursorIndexOfInputStr = _cursor.getColumnIndexOrThrow("inputStr");
      final int _cursorIndexOfOutputStr = _cursor.getColumnIndexOrThrow("outputStr");
      final int _cursorIndexOfIsfav = _cursor.getColumnIndexOrThrow("isfav");
      final int _cursorIndexOfIsChek = _cursor.getColumnIndexOrThrow("isChek");
      final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfConversationName = _cursor.getColumnIndexOrThrow("conversationName");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfLanToSpeak = _cursor.getColumnIndexOrThrow("lanToSpeak");
      final int _cursorIndexOfPmKey = _cursor.getColumnIndexOrThrow("pmKey");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("isMe");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfFlagId = _cursor.getColumnIndexOrThrow("flagId");
      final int _cursorIndexOfFlagIdFrom = _cursor.getColumnIndexOrThrow("flagIdFrom");
      final int _cursorIndexOfSavedID = _cursor.getColumnIndexOrThrow("savedID");
      final int _cursorIndexOfSourceLanCode = _cursor.getColumnIndexOrThrow("sourceLanCode");
      final int _cursorIndexOfDestLanCode = _cursor.getColumnIndexOrThrow("destLanCode");
      // Sized from the row count so the list need not grow while it fills.
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        // Fields are filled with the inverse conversions of the insert's binds: strings as read,
        // numbers through getInt or getLong, and booleans from stored integers.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
        _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
        _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
        _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
        // Any nonzero stored value reads as true, so 1 and 2 both become true and only 0 gives
        // false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsfav);
        _item.isfav = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChek);
        _item.isChek = _tmp_1 != 0;
        _item.conversation = _cursor.getString(_cursorIndexOfConversation);
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.conversationName = _cursor.getString(_cursorIndexOfConversationName);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.isChecked = _tmp_2 != 0;
        _item.lanToSpeak = _cursor.getString(_cursorIndexOfLanToSpeak);
        _item.setPmKey(_cursor.getInt(_cursorIndexOfPmKey));
        _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
        final boolean _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe) != 0;
        _item.setMe(_tmpIsMe);
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _item.flagId = _cursor.getInt(_cursorIndexOfFlagId);
        _item.flagIdFrom = _cursor.getInt(_cursorIndexOfFlagIdFrom);
        _item.savedID = _cursor.getString(_cursorIndexOfSavedID);
        _item.setSourceLanCode(_cursor.getString(_cursorIndexOfSourceLanCode));
        _item.setDestLanCode(_cursor.getString(_cursorIndexOfDestLanCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception: the cursor is closed and the pooled query returned,
      // so neither may be used after the method exits.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> getByConversation(String conversationId) {
    final String _sql = "select * from ChatMessage where savedID like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument binds NULL, and savedID LIKE NULL is never true, so the result is an empty
    // list.
    if (conversationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfInputLanguage = _cursor.getColumnIndexOrThrow("inputLanguage");
      final int _cursorIndexOfOutputLanguage = _cursor.getColumnIndexOrThrow("outputLanguage");
      final int _cursorIndexOfInputStr = _cursor.getColumnIndexOrThrow("inputStr");
      final int _cursorIndexOfOutputStr = _cursor.getColumnIndexOrThrow("outputStr");
      final int _cursorIndexOfIsfav = _cursor.getColumnIndexOrThrow("isfav");
      final int _cursorIndexOfIsChek = _cursor.getColumnIndexOrThrow("isChek");
      final int _cursorIndexOfConversation = _cursor.getColumnIndexOrThrow("conversation");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfConversationName = _cursor.getColumnIndexOrThrow("conversationName");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfLanToSpeak = _cursor.getColumnIndexOrThrow("lanToSpeak");
      final int _cursorIndexOfPmKey = _cursor.getColumnIndexOrThrow("pmKey");
      final int _cursorIndexOfChatId = _cursor.getColumnIndexOrThrow("chatId");
      final int _cursorIndexOfIsMe = _cursor.getColumnIndexOrThrow("isMe");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfFlagId = _cursor.getColumnIndexOrThrow("flagId");
      final int _cursorIndexOfFlagIdFrom = _cursor.getColumnIndexOrThrow("flagIdFrom");
      final int _cursorIndexOfSavedID = _cursor.getColumnIndexOrThrow("savedID");
      final int _cursorIndexOfSourceLanCode = _cursor.getColumnIndexOrThrow("sourceLanCode");
      final int _cursorIndexOfDestLanCode = _cursor.getColumnIndexOrThrow("destLanCode");
      final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        _item = new ChatMessage();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
        _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
        _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
        _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsfav);
        _item.isfav = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChek);
        _item.isChek = _tmp_1 != 0;
        _item.conversation = _cursor.getString(_cursorIndexOfConversation);
        _item.total = _cursor.getInt(_cursorIndexOfTotal);
        _item.conversationName = _cursor.getString(_cursorIndexOfConversationName);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChecked);
        _item.isChecked = _tmp_2 != 0;
        _item.lanToSpeak = _cursor.getString(_cursorIndexOfLanToSpeak);
        _item.setPmKey(_cursor.getInt(_cursorIndexOfPmKey));
        _item.setChatId(_cursor.getString(_cursorIndexOfChatId));
        final boolean _tmpIsMe;
        _tmpIsMe = _cursor.getInt(_cursorIndexOfIsMe) != 0;
        _item.setMe(_tmpIsMe);
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
        _item.flagId = _cursor.getInt(_cursorIndexOfFlagId);
        _item.flagIdFrom = _cursor.getInt(_cursorIndexOfFlagIdFrom);
        _item.savedID = _cursor.getString(_cursorIndexOfSavedID);
        _item.setSourceLanCode(_cursor.getString(_cursorIndexOfSourceLanCode));
        _item.setDestLanCode(_cursor.getString(_cursorIndexOfDestLanCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(ChatMessage message) {
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(message);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int deleteByConversation(String conversationId) {
    // acquire hands back the shared compiled statement; it is released in the finally after the
    // transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = deleteBySavedIdStatement.acquire();
    this.database.beginTransaction();
    try {
      int _argIndex = 1;
      if (conversationId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, conversationId);
      }
      // The argument must be bound before this call; the returned deleted-row count is what the
      // method gives back.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      deleteBySavedIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
