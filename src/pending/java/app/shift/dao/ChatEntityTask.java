/*
 * Runs one of eight DAO operations chosen by variant, each on the database of the owner object and
 * with threadId as its one argument. Variant 0 and the default branch bind a String into a
 * prepared statement and run it in a transaction. Variants 1, 2, 3, 5 and 6 pass an entity or a
 * list to an insert adapter inside a transaction. Variant 4 reads MessengerThreadEntity rows from
 * a RoomSQLiteQuery. The types of owner and threadId must match the variant, or the casts in call
 * throw ClassCastException.
 */
package app.shift.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvitor.work.data.local.database.entities.ChatMessageEntity;
import com.talvitor.work.data.local.database.entities.MessengerMessageEntity;
import com.talvitor.work.data.local.database.entities.MessengerThreadEntity;
import com.talvitor.work.data.local.database.entities.PhotoEntity;
import com.talvitor.work.data.local.database.entities.ShiftIdMappingEntity;

import app.compose.util.ComposeUtils;
import app.db.adapters.EntityInserter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChatEntityTask implements Callable<Object> {
  // Selects which DAO operation the task runs
  public final int variant;

  /**
   * A ChatDao for variants 0 and 1, a MessengerMessageDaoImpl for 2 and 3, a RoleSwitcherState for
   * 4, a PhotoDao for 5, and a ShiftDao2 for 6 and the default branch.
   */
  public final Object owner;

  /**
   * Despite its name, holds the operation's argument: a String for 0 and the default branch, a
   * ChatMessageEntity for 1, a MessengerMessageEntity for 2, a List of them for 3, a
   * RoomSQLiteQuery for 4, a PhotoEntity for 5 and a ShiftIdMappingEntity for 6.
   */
  public final Object threadId;

  // Clean up method for resource management
  @Override
  public void finalize() throws Throwable {
    // Only variant 4 does extra work here: the RoomSQLiteQuery in threadId is released because
    // call's case 4 closes the cursor but not the statement. That release waits until the task is
    // garbage collected.
    switch (variant) {
      case 0:
        super.finalize();
        break;
      case 1:
        super.finalize();
        break;
      case 2:
        super.finalize();
        break;
      case 3:
        super.finalize();
        break;
      case 4:
        ((RoomSQLiteQuery)this.threadId).release();
        break;
      case 5:
        super.finalize();
        break;
      case 6:
        super.finalize();
        break;
      default:
        super.finalize();
        break;
    }
  }

  /**
   * Takes variant first, unlike MappingUpsertTask, whose variant comes third; owner and threadId
   * must suit the branch that call will take.
   */
  public ChatEntityTask(int variant, Object owner, Object threadId) {
    super();
    this.variant = variant;
    this.owner = owner;
    this.threadId = threadId;
  }

  @Override
  public final Object call() {
    switch (variant) {
      case 0: {
        // Variant 0 binds the string at index 1 of the ChatDao clearAdapter statement and runs it
        // in a transaction.
        ChatDao owner = (ChatDao) ((ChatEntityTask)this).owner;
        com.google.crypto.tink.internal.i clearAdapter = owner.clearAdapter;
        RoomDatabase database = owner.database;
        SupportSQLiteStatement _stmt = clearAdapter.a();
        String threadId = (String) ((ChatEntityTask)this).threadId;
        _stmt.bindString((1), threadId);
        // The outer finally passes the statement to clearAdapter.i after the transaction has
        // ended, whether or not it committed.
        try {
          database.beginTransaction();
          try {
            _stmt.n();
            // Marks the transaction for commit; if _stmt.n throws, this line is skipped and
            // endTransaction rolls the work back.
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          clearAdapter.i(_stmt);
        }
        return Unit.INSTANCE;
      }
      case 1: {
        ChatDao owner = (ChatDao) ((ChatEntityTask)this).owner;
        RoomDatabase database = owner.database;
        // The adapter call sits between beginTransaction and endTransaction, so its work is
        // committed only when m returns normally.
        database.beginTransaction();
        try {
          EntityInserter insertAdapter = owner.insertAdapter;
          ChatMessageEntity threadId = (ChatMessageEntity) ((ChatEntityTask)this).threadId;
          insertAdapter.m(threadId);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        // Variants 2 and 3 use the MessengerMessageDaoImpl insert adapter, m with one entity and n
        // with a List, each in its own transaction.
        MessengerMessageDaoImpl owner = (MessengerMessageDaoImpl) ((ChatEntityTask)this).owner;
        RoomDatabase database = owner.database;
        database.beginTransaction();
        try {
          owner.insertAdapter.m((MessengerMessageEntity) ((ChatEntityTask)this).threadId);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
      case 3: {
        MessengerMessageDaoImpl owner = (MessengerMessageDaoImpl) ((ChatEntityTask)this).owner;
        RoomDatabase database = owner.database;
        database.beginTransaction();
        try {
          // The list is passed on unchanged; generic element types are not checked at runtime, so
          // this cast accepts any List.
          owner.insertAdapter.n((List) ((List<MessengerMessageEntity>)((ChatEntityTask)this).threadId));
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
      case 4: {
        // Variant 4 returns a List of MessengerThreadEntity rather than Unit, which is why call is
        // declared to return Object.
        RoleSwitcherState owner = (RoleSwitcherState) ((ChatEntityTask)this).owner;
        RoomDatabase database = owner.database;
        RoomSQLiteQuery _statement = (RoomSQLiteQuery) ((ChatEntityTask)this).threadId;
        // The caller must have bound the query already; this branch only runs it and maps the
        // rows.
        Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // All twenty-four column indexes are looked up by name before the loop, and rows are
          // then read by index.
          int _cursorIndexOfId = ComposeUtils.getColumnIndexOrFail(_cursor, "id");
          int _cursorIndexOfType = ComposeUtils.getColumnIndexOrFail(_cursor, "type");
          int _cursorIndexOfName = ComposeUtils.getColumnIndexOrFail(_cursor, "name");
          int _cursorIndexOfAvatarUrl = ComposeUtils.getColumnIndexOrFail(_cursor, "avatarUrl");
          int _cursorIndexOfCreatedAt = ComposeUtils.getColumnIndexOrFail(_cursor, "createdAt");
          int _cursorIndexOfUpdatedAt = ComposeUtils.getColumnIndexOrFail(_cursor, "updatedAt");
          int _cursorIndexOfUnreadCount = ComposeUtils.getColumnIndexOrFail(_cursor, "unreadCount");
          int _cursorIndexOfLastMessageId = ComposeUtils.getColumnIndexOrFail(_cursor, "lastMessageId");
          int _cursorIndexOfLastMessageText = ComposeUtils.getColumnIndexOrFail(_cursor, "lastMessageText");
          int _cursorIndexOfLastMessageType = ComposeUtils.getColumnIndexOrFail(_cursor, "lastMessageType");
          int _cursorIndexOfLastMessageSenderName = ComposeUtils.getColumnIndexOrFail(_cursor, "lastMessageSenderName");
          int _cursorIndexOfLastMessageCreatedAt = ComposeUtils.getColumnIndexOrFail(_cursor, "lastMessageCreatedAt");
          int _cursorIndexOfParticipantsJson = ComposeUtils.getColumnIndexOrFail(_cursor, "participantsJson");
          int _cursorIndexOfCachedAt = ComposeUtils.getColumnIndexOrFail(_cursor, "cachedAt");
          int _cursorIndexOfIsForum = ComposeUtils.getColumnIndexOrFail(_cursor, "isForum");
          int _cursorIndexOfSiteObjectId = ComposeUtils.getColumnIndexOrFail(_cursor, "siteObjectId");
          int _cursorIndexOfCreatedBy = ComposeUtils.getColumnIndexOrFail(_cursor, "createdBy");
          int _cursorIndexOfIsMine = ComposeUtils.getColumnIndexOrFail(_cursor, "isMine");
          int _cursorIndexOfIsPinned = ComposeUtils.getColumnIndexOrFail(_cursor, "isPinned");
          int _cursorIndexOfIsArchived = ComposeUtils.getColumnIndexOrFail(_cursor, "isArchived");
          int _cursorIndexOfUnreadMentions = ComposeUtils.getColumnIndexOrFail(_cursor, "unreadMentions");
          int _cursorIndexOfPinnedMessageId = ComposeUtils.getColumnIndexOrFail(_cursor, "pinnedMessageId");
          int _cursorIndexOfPinnedMessageText = ComposeUtils.getColumnIndexOrFail(_cursor, "pinnedMessageText");
          int _cursorIndexOfPinnedMessageSender = ComposeUtils.getColumnIndexOrFail(_cursor, "pinnedMessageSender");
          // Pre-sized to the row count; when there are no rows the result is an empty list.
          List<MessengerThreadEntity> _result = new ArrayList<MessengerThreadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            // Every String column except id, type, createdAt and updatedAt is null-checked, so an
            // SQL NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final int _tmpUnreadCount;
            // unreadCount and unreadMentions are plain ints and are read without a null check.
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            final String _tmpLastMessageId;
            if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
              _tmpLastMessageId = null;
            } else {
              _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
            }
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final String _tmpLastMessageType;
            if (_cursor.isNull(_cursorIndexOfLastMessageType)) {
              _tmpLastMessageType = null;
            } else {
              _tmpLastMessageType = _cursor.getString(_cursorIndexOfLastMessageType);
            }
            final String _tmpLastMessageSenderName;
            if (_cursor.isNull(_cursorIndexOfLastMessageSenderName)) {
              _tmpLastMessageSenderName = null;
            } else {
              _tmpLastMessageSenderName = _cursor.getString(_cursorIndexOfLastMessageSenderName);
            }
            final String _tmpLastMessageCreatedAt;
            if (_cursor.isNull(_cursorIndexOfLastMessageCreatedAt)) {
              _tmpLastMessageCreatedAt = null;
            } else {
              _tmpLastMessageCreatedAt = _cursor.getString(_cursorIndexOfLastMessageCreatedAt);
            }
            final String _tmpParticipantsJson;
            if (_cursor.isNull(_cursorIndexOfParticipantsJson)) {
              _tmpParticipantsJson = null;
            } else {
              _tmpParticipantsJson = _cursor.getString(_cursorIndexOfParticipantsJson);
            }
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            final boolean _tmpIsForum;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsForum);
            // isForum, isMine, isPinned and isArchived are stored as integers and become true for
            // any non-zero value; 1 gives true and 0 gives false.
            _tmpIsForum = _tmp != 0;
            final String _tmpSiteObjectId;
            if (_cursor.isNull(_cursorIndexOfSiteObjectId)) {
              _tmpSiteObjectId = null;
            } else {
              _tmpSiteObjectId = _cursor.getString(_cursorIndexOfSiteObjectId);
            }
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final boolean _tmpIsMine;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMine);
            _tmpIsMine = _tmp_1 != 0;
            final boolean _tmpIsPinned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp_2 != 0;
            final boolean _tmpIsArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_3 != 0;
            final int _tmpUnreadMentions;
            _tmpUnreadMentions = _cursor.getInt(_cursorIndexOfUnreadMentions);
            final String _tmpPinnedMessageId;
            if (_cursor.isNull(_cursorIndexOfPinnedMessageId)) {
              _tmpPinnedMessageId = null;
            } else {
              _tmpPinnedMessageId = _cursor.getString(_cursorIndexOfPinnedMessageId);
            }
            final String _tmpPinnedMessageText;
            if (_cursor.isNull(_cursorIndexOfPinnedMessageText)) {
              _tmpPinnedMessageText = null;
            } else {
              _tmpPinnedMessageText = _cursor.getString(_cursorIndexOfPinnedMessageText);
            }
            final String _tmpPinnedMessageSender;
            if (_cursor.isNull(_cursorIndexOfPinnedMessageSender)) {
              _tmpPinnedMessageSender = null;
            } else {
              _tmpPinnedMessageSender = _cursor.getString(_cursorIndexOfPinnedMessageSender);
            }
            // Twenty-four arguments in the MessengerThreadEntity constructor's order; reordering
            // two of the same type would compile but would mix columns.
            _result.add(new MessengerThreadEntity(_tmpId,_tmpType,_tmpName,_tmpAvatarUrl,_tmpCreatedAt,_tmpUpdatedAt,_tmpUnreadCount,_tmpLastMessageId,_tmpLastMessageText,_tmpLastMessageType,_tmpLastMessageSenderName,_tmpLastMessageCreatedAt,_tmpParticipantsJson,_tmpCachedAt,_tmpIsForum,_tmpSiteObjectId,_tmpCreatedBy,_tmpIsMine,_tmpIsPinned,_tmpIsArchived,_tmpUnreadMentions,_tmpPinnedMessageId,_tmpPinnedMessageText,_tmpPinnedMessageSender));
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is left for finalize to release.
          _cursor.close();
        }
      }
      case 5: {
        // Variant 5 passes a PhotoEntity to PhotoDao's insert adapter inside a transaction.
        PhotoDao owner = (PhotoDao) ((ChatEntityTask)this).owner;
        RoomDatabase database = owner.database;
        database.beginTransaction();
        try {
          owner.insertAdapter.m((PhotoEntity) ((ChatEntityTask)this).threadId);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
      case 6: {
        // Variant 6 does the same with a ShiftIdMappingEntity through ShiftDao2's insert adapter.
        ShiftDao2 owner = (ShiftDao2) ((ChatEntityTask)this).owner;
        RoomDatabase database = owner.database;
        database.beginTransaction();
        try {
          owner.insertAdapter.m((ShiftIdMappingEntity) ((ChatEntityTask)this).threadId);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
      default: {
        // Any other variant binds the string at index 1 of ShiftDao2's findActiveQuery object and
        // runs that statement in a transaction, with the same commit and cleanup order as variant
        // 0.
        ShiftDao2 owner = (ShiftDao2) ((ChatEntityTask)this).owner;
        com.google.crypto.tink.internal.i updateAdapter = owner.findActiveQuery;
        RoomDatabase database = owner.database;
        SupportSQLiteStatement _stmt = updateAdapter.a();
        String threadId = (String) ((ChatEntityTask)this).threadId;
        _stmt.bindString((1), threadId);
        try {
          database.beginTransaction();
          try {
            _stmt.n();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          updateAdapter.i(_stmt);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
