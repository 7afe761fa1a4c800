/*
 * Runs a prepared Room query against the ChatDao's database and turns each result row into a
 * ChatMessageEntity, returning them in cursor order as a List. The caller builds and binds the
 * RoomSQLiteQuery and wraps it in this Callable with a variant. From then on call owns the
 * statement and releases it when done. Both switch branches map the same thirteen columns the same
 * way.
 */
package app.shift.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.talvitor.work.data.local.database.entities.ChatMessageEntity;

import app.compose.util.ComposeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatMessageQueryTask implements Callable<List<ChatMessageEntity>> {
  // Selects which query variant the task runs
  public final int variant;

  /**
   * Supplies only the database; the query itself comes from statement.
   */
  public final ChatDao owner;

  /**
   * Must have every argument bound before call runs. It is released in call's finally block, so
   * calling the same task a second time would reuse a released statement.
   */
  public final RoomSQLiteQuery statement;

  public ChatMessageQueryTask(ChatDao owner, RoomSQLiteQuery statement, int variant) {
    super();
    this.variant = variant;
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public final List<ChatMessageEntity> call() {
    // Variant 0 and every other value reach identical mapping code, so the variant has no effect
    // on the returned rows.
    switch (variant) {
      case 0: {
        RoomDatabase database = owner.database;
        RoomSQLiteQuery statement = this.statement;
        Cursor _cursor = DBUtil.query(database, statement, false);
        try {
          // Each column index is resolved by name once, before the row loop, so rows are read by
          // position and the column order in the SELECT does not matter.
          int _cursorIndexOfId = ComposeUtils.getColumnIndexOrFail(_cursor, "id");
          int _cursorIndexOfTicketId = ComposeUtils.getColumnIndexOrFail(_cursor, "ticketId");
          int _cursorIndexOfSenderRole = ComposeUtils.getColumnIndexOrFail(_cursor, "senderRole");
          int _cursorIndexOfSenderUserId = ComposeUtils.getColumnIndexOrFail(_cursor, "senderUserId");
          int _cursorIndexOfText = ComposeUtils.getColumnIndexOrFail(_cursor, "text");
          int _cursorIndexOfVoiceUrl = ComposeUtils.getColumnIndexOrFail(_cursor, "voiceUrl");
          int _cursorIndexOfVoiceDuration = ComposeUtils.getColumnIndexOrFail(_cursor, "voiceDuration");
          int _cursorIndexOfMessageType = ComposeUtils.getColumnIndexOrFail(_cursor, "messageType");
          int _cursorIndexOfIsInternal = ComposeUtils.getColumnIndexOrFail(_cursor, "isInternal");
          int _cursorIndexOfCreatedAt = ComposeUtils.getColumnIndexOrFail(_cursor, "createdAt");
          int _cursorIndexOfSyncStatus = ComposeUtils.getColumnIndexOrFail(_cursor, "syncStatus");
          int _cursorIndexOfCachedAt = ComposeUtils.getColumnIndexOrFail(_cursor, "cachedAt");
          int _cursorIndexOfOwnerUserId = ComposeUtils.getColumnIndexOrFail(_cursor, "ownerUserId");
          // Sized to the row count up front; an empty result skips the loop and returns an empty
          // list.
          List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so each row
          // is visited exactly once.
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTicketId;
            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
            final String _tmpSenderRole;
            _tmpSenderRole = _cursor.getString(_cursorIndexOfSenderRole);
            final String _tmpSenderUserId;
            // senderUserId, voiceUrl, voiceDuration and ownerUserId are the nullable columns: an
            // SQL NULL is turned into a Java null instead of being read through a getter.
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpSenderUserId = null;
            } else {
              _tmpSenderUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpVoiceUrl;
            if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
              _tmpVoiceUrl = null;
            } else {
              _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
            }
            final Float _tmpVoiceDuration;
            if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
              _tmpVoiceDuration = null;
            } else {
              // getFloat gives a primitive that is boxed into Float, so a stored 12.5 becomes
              // Float 12.5 while NULL stays null.
              _tmpVoiceDuration = _cursor.getFloat(_cursorIndexOfVoiceDuration);
            }
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            final boolean _tmpIsInternal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsInternal);
            // isInternal is stored as an integer and any non-zero value counts as true, so 0 gives
            // false and both 1 and 2 give true.
            _tmpIsInternal = _tmp != 0;
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            final long _tmpCachedAt;
            // cachedAt is read as a long to match the entity's long parameter.
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            // Arguments follow the entity constructor's parameter order; swapping two String
            // values here would still compile but would silently mix columns.
            _result.add(new ChatMessageEntity(_tmpId,_tmpTicketId,_tmpSenderRole,_tmpSenderUserId,_tmpText,_tmpVoiceUrl,_tmpVoiceDuration,_tmpMessageType,_tmpIsInternal,_tmpCreatedAt,_tmpSyncStatus,_tmpCachedAt,_tmpOwnerUserId));
          }
          return _result;
        } finally {
          // Runs on success and on any exception from mapping: the cursor is closed first, then
          // the statement is released, and neither may be used afterwards.
          _cursor.close();
          statement.release();
        }
      }
      // Reached for every variant other than 0. It repeats the mapping above column for column, so
      // a schema change must be made in both branches.
      default: {
        RoomDatabase database = owner.database;
        RoomSQLiteQuery statement = this.statement;
        Cursor _cursor = DBUtil.query(database, statement, false);
        try {
          int _cursorIndexOfId = ComposeUtils.getColumnIndexOrFail(_cursor, "id");
          int _cursorIndexOfTicketId = ComposeUtils.getColumnIndexOrFail(_cursor, "ticketId");
          int _cursorIndexOfSenderRole = ComposeUtils.getColumnIndexOrFail(_cursor, "senderRole");
          int _cursorIndexOfSenderUserId = ComposeUtils.getColumnIndexOrFail(_cursor, "senderUserId");
          int _cursorIndexOfText = ComposeUtils.getColumnIndexOrFail(_cursor, "text");
          int _cursorIndexOfVoiceUrl = ComposeUtils.getColumnIndexOrFail(_cursor, "voiceUrl");
          int _cursorIndexOfVoiceDuration = ComposeUtils.getColumnIndexOrFail(_cursor, "voiceDuration");
          int _cursorIndexOfMessageType = ComposeUtils.getColumnIndexOrFail(_cursor, "messageType");
          int _cursorIndexOfIsInternal = ComposeUtils.getColumnIndexOrFail(_cursor, "isInternal");
          int _cursorIndexOfCreatedAt = ComposeUtils.getColumnIndexOrFail(_cursor, "createdAt");
          int _cursorIndexOfSyncStatus = ComposeUtils.getColumnIndexOrFail(_cursor, "syncStatus");
          int _cursorIndexOfCachedAt = ComposeUtils.getColumnIndexOrFail(_cursor, "cachedAt");
          int _cursorIndexOfOwnerUserId = ComposeUtils.getColumnIndexOrFail(_cursor, "ownerUserId");
          List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTicketId;
            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
            final String _tmpSenderRole;
            _tmpSenderRole = _cursor.getString(_cursorIndexOfSenderRole);
            final String _tmpSenderUserId;
            if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
              _tmpSenderUserId = null;
            } else {
              _tmpSenderUserId = _cursor.getString(_cursorIndexOfSenderUserId);
            }
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpVoiceUrl;
            if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
              _tmpVoiceUrl = null;
            } else {
              _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
            }
            final Float _tmpVoiceDuration;
            if (_cursor.isNull(_cursorIndexOfVoiceDuration)) {
              _tmpVoiceDuration = null;
            } else {
              _tmpVoiceDuration = _cursor.getFloat(_cursorIndexOfVoiceDuration);
            }
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            final boolean _tmpIsInternal;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsInternal);
            _tmpIsInternal = _tmp != 0;
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            final long _tmpCachedAt;
            _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
            final String _tmpOwnerUserId;
            if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
              _tmpOwnerUserId = null;
            } else {
              _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _result.add(new ChatMessageEntity(_tmpId,_tmpTicketId,_tmpSenderRole,_tmpSenderUserId,_tmpText,_tmpVoiceUrl,_tmpVoiceDuration,_tmpMessageType,_tmpIsInternal,_tmpCreatedAt,_tmpSyncStatus,_tmpCachedAt,_tmpOwnerUserId));
          }
          return _result;
        } finally {
          _cursor.close();
          statement.release();
        }
      }
    }
  }
}
