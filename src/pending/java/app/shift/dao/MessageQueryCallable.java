/*
 * Runs one prepared message query on the DAO's database and turns the resulting cursor into the
 * value its caller expects: a list of MessengerMessageEntity rows, a single entity or null, or an
 * Integer read from the first column. MessengerMessageDaoImpl builds the statement, wraps it here
 * with a query kind, and hands the callable to Z6.l_2.p0 together with a CancellationSignal. Each
 * call opens its own cursor through Z7.a_2.N and maps it inside a try block. In finally it closes
 * the cursor and then calls release on the statement, so both steps happen even when mapping
 * throws.
 */
package app.shift.dao;

import com.talvitor.work.data.local.database.entities.MessengerMessageEntity;

import java.util.concurrent.Callable;

/**
 * Implements the raw Callable type, so call returns Object and a caller must cast by kind: an
 * ArrayList of entities for 0 and 2, an entity or null for 1, and an Integer for any other value.
 */
public final class MessageQueryCallable implements Callable {
    /**
     * Passed in already built by the DAO; every branch of call calls release on it in its finally
     * block, after the cursor is closed.
     */
    public final r2.w_2 statement;
    /**
     * Only the DAO's database field is read, and it is read inside call rather than captured at
     * construction.
     */
    public final MessengerMessageDaoImpl dao;
    public final int queryKind; // 0 and 2: message lists, 1: single message, other: row count

    /**
     * Only stores the three values; no query runs until call.
     */
    public MessageQueryCallable(MessengerMessageDaoImpl dao, r2.w_2 statement, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final java.lang.Object call() {
        // Kinds 0 and 2 share an identical list mapping, so the two list kinds differ only in
        // which statement the caller passed.
        switch (queryKind) {
            case 0: {
                // The database is taken from the DAO each time call runs.
                r2.r database = dao.database;
                r2.w_2 statementRef0 = statement;
                android.database.Cursor cursor0 = Z7.a_2.N(database, statementRef0, false);
                // Everything from the column lookup to building the list sits in try, so a failure
                // partway through still reaches the cleanup in finally.
                try {
                    // Column positions are looked up from the column names once, before the row
                    // loop, and are then reused for every row.
                    int pkIndex = Z6.o_2.u(cursor0, "id");
                    int threadIdIndex = Z6.o_2.u(cursor0, "threadId");
                    int senderIdIndex = Z6.o_2.u(cursor0, "senderId");
                    int senderNameIndex = Z6.o_2.u(cursor0, "senderName");
                    int senderRoleIndex = Z6.o_2.u(cursor0, "senderRole");
                    int messageTypeIndex = Z6.o_2.u(cursor0, "messageType");
                    int textIndex = Z6.o_2.u(cursor0, "text");
                    int photoUrlIndex = Z6.o_2.u(cursor0, "photoUrl");
                    int voiceUrlIndex = Z6.o_2.u(cursor0, "voiceUrl");
                    int voiceDurationIndex = Z6.o_2.u(cursor0, "voiceDurationSeconds");
                    int fileUrlIndex = Z6.o_2.u(cursor0, "fileUrl");
                    int fileNameIndex = Z6.o_2.u(cursor0, "fileName");
                    int fileSizeIndex = Z6.o_2.u(cursor0, "fileSize");
                    int replyToIdIndex = Z6.o_2.u(cursor0, "replyToId");
                    int replyToSenderNameIndex = Z6.o_2.u(cursor0, "replyToSenderName");
                    int replyToTextIndex = Z6.o_2.u(cursor0, "replyToText");
                    int replyToMessageTypeIndex = Z6.o_2.u(cursor0, "replyToMessageType");
                    int isReadIndex = Z6.o_2.u(cursor0, "isRead");
                    int forwardedFromIndex = Z6.o_2.u(cursor0, "forwardedFrom");
                    int createdAtIndex = Z6.o_2.u(cursor0, "createdAt");
                    int reactionsJsonIndex = Z6.o_2.u(cursor0, "reactionsJson");
                    int voiceWaveformJsonIndex = Z6.o_2.u(cursor0, "voiceWaveformJson");
                    int transcriptIndex = Z6.o_2.u(cursor0, "transcript");
                    int editedAtIndex = Z6.o_2.u(cursor0, "editedAt");
                    int topicIdIndex = Z6.o_2.u(cursor0, "topicId");
                    int mediaGroupIdIndex = Z6.o_2.u(cursor0, "mediaGroupId");
                    int syncStatusIndex = Z6.o_2.u(cursor0, "syncStatus");
                    int localIdIndex = Z6.o_2.u(cursor0, "localId");
                    int cachedAtIndex = Z6.o_2.u(cursor0, "cachedAt");
                    // The list is sized to the cursor's row count up front; an empty cursor yields
                    // an empty list, never null.
                    java.util.ArrayList<MessengerMessageEntity> rows = new java.util.ArrayList<>(cursor0.getCount());
                    while (cursor0.moveToNext()) {
                        // id, threadId, senderId, senderName, senderRole, messageType, createdAt
                        // and syncStatus are read with no isNull check, while every other text
                        // column turns a NULL into null explicitly.
                        String id = cursor0.getString(pkIndex);
                        String threadId = cursor0.getString(threadIdIndex);
                        String senderId = cursor0.getString(senderIdIndex);
                        String senderName = cursor0.getString(senderNameIndex);
                        String senderRole = cursor0.getString(senderRoleIndex);
                        String messageType = cursor0.getString(messageTypeIndex);
                        // The optional columns all use the same guard: isNull is checked first, so
                        // a NULL is handed on as null.
                        String text = cursor0.isNull(textIndex) ? null : cursor0.getString(textIndex);
                        String photoUrl = cursor0.isNull(photoUrlIndex) ? null : cursor0.getString(photoUrlIndex);
                        String voiceUrl = cursor0.isNull(voiceUrlIndex) ? null : cursor0.getString(voiceUrlIndex);
                        // Numbers are boxed so that a NULL duration stays null instead of whatever
                        // getFloat returns for a NULL value.
                        Float voiceDurationSeconds = cursor0.isNull(voiceDurationIndex) ? null : Float.valueOf(cursor0.getFloat(voiceDurationIndex));
                        String fileUrl = cursor0.isNull(fileUrlIndex) ? null : cursor0.getString(fileUrlIndex);
                        String fileName = cursor0.isNull(fileNameIndex) ? null : cursor0.getString(fileNameIndex);
                        // The same isNull guard keeps a missing file size as null rather than a
                        // number.
                        Long fileSize = cursor0.isNull(fileSizeIndex) ? null : Long.valueOf(cursor0.getLong(fileSizeIndex));
                        String replyToId = cursor0.isNull(replyToIdIndex) ? null : cursor0.getString(replyToIdIndex);
                        String replyToSenderName = cursor0.isNull(replyToSenderNameIndex) ? null : cursor0.getString(replyToSenderNameIndex);
                        String replyToText = cursor0.isNull(replyToTextIndex) ? null : cursor0.getString(replyToTextIndex);
                        String replyToMessageType = cursor0.isNull(replyToMessageTypeIndex) ? null : cursor0.getString(replyToMessageTypeIndex);
                        int isReadInt = cursor0.getInt(isReadIndex);
                        // isRead is stored as an integer and any nonzero value counts as true: 1
                        // gives true and 0 gives false.
                        boolean isRead = isReadInt != 0;
                        String forwardedFrom = cursor0.isNull(forwardedFromIndex) ? null : cursor0.getString(forwardedFromIndex);
                        // createdAt is kept as the stored text, with no parsing into a date type.
                        String createdAt = cursor0.getString(createdAtIndex);
                        String reactionsJson = cursor0.isNull(reactionsJsonIndex) ? null : cursor0.getString(reactionsJsonIndex);
                        String voiceWaveformJson = cursor0.isNull(voiceWaveformJsonIndex) ? null : cursor0.getString(voiceWaveformJsonIndex);
                        String transcript = cursor0.isNull(transcriptIndex) ? null : cursor0.getString(transcriptIndex);
                        String editedAt = cursor0.isNull(editedAtIndex) ? null : cursor0.getString(editedAtIndex);
                        String topicId = cursor0.isNull(topicIdIndex) ? null : cursor0.getString(topicIdIndex);
                        String mediaGroupId = cursor0.isNull(mediaGroupIdIndex) ? null : cursor0.getString(mediaGroupIdIndex);
                        // syncStatus is copied as text; the list holds whatever states the passed
                        // statement selected.
                        String syncStatus = cursor0.getString(syncStatusIndex);
                        String localId = cursor0.isNull(localIdIndex) ? null : cursor0.getString(localIdIndex);
                        // cachedAt is a primitive long with no isNull guard, so the entity always
                        // gets a number for it.
                        long cachedAt = cursor0.getLong(cachedAtIndex);
                        // The 29 values go to the constructor by position, matching the 29 column
                        // lookups above; swapping two String arguments would still compile but
                        // would store, for example, senderName in senderId.
                        MessengerMessageEntity element = new MessengerMessageEntity(id, threadId, senderId, senderName, senderRole, messageType, text, photoUrl, voiceUrl, voiceDurationSeconds, fileUrl, fileName, fileSize, replyToId, replyToSenderName, replyToText, replyToMessageType, isRead, forwardedFrom, createdAt, reactionsJson, voiceWaveformJson, transcript, editedAt, topicId, mediaGroupId, syncStatus, localId, cachedAt);
                        // Rows are added in cursor order, so any ORDER BY in the caller's SQL is
                        // kept in the list.
                        rows.add(element);
                    }
                    // The return happens inside try, so finally still closes the cursor before the
                    // list reaches the caller.
                    return rows;
                } finally {
                    cursor0.close();
                    statementRef0.release();
                }
            }
            // Single-row kind, used by findMessage, whose query already sorts synced rows first
            // and limits the result to one row.
            case 1: {
                r2.r database = dao.database;
                r2.w_2 statementRef1 = statement;
                android.database.Cursor cursor1 = Z7.a_2.N(database, statementRef1, false);
                try {
                    // These are the same lookups as in the list branches; a column added to the
                    // entity has to be added in all three mapping branches.
                    int pkIndex = Z6.o_2.u(cursor1, "id");
                    int threadIdIndex = Z6.o_2.u(cursor1, "threadId");
                    int senderIdIndex = Z6.o_2.u(cursor1, "senderId");
                    int senderNameIndex = Z6.o_2.u(cursor1, "senderName");
                    int senderRoleIndex = Z6.o_2.u(cursor1, "senderRole");
                    int messageTypeIndex = Z6.o_2.u(cursor1, "messageType");
                    int textIndex = Z6.o_2.u(cursor1, "text");
                    int photoUrlIndex = Z6.o_2.u(cursor1, "photoUrl");
                    int voiceUrlIndex = Z6.o_2.u(cursor1, "voiceUrl");
                    int voiceDurationIndex = Z6.o_2.u(cursor1, "voiceDurationSeconds");
                    int fileUrlIndex = Z6.o_2.u(cursor1, "fileUrl");
                    int fileNameIndex = Z6.o_2.u(cursor1, "fileName");
                    int fileSizeIndex = Z6.o_2.u(cursor1, "fileSize");
                    int replyToIdIndex = Z6.o_2.u(cursor1, "replyToId");
                    int replyToSenderNameIndex = Z6.o_2.u(cursor1, "replyToSenderName");
                    int replyToTextIndex = Z6.o_2.u(cursor1, "replyToText");
                    int replyToMessageTypeIndex = Z6.o_2.u(cursor1, "replyToMessageType");
                    int isReadIndex = Z6.o_2.u(cursor1, "isRead");
                    int forwardedFromIndex = Z6.o_2.u(cursor1, "forwardedFrom");
                    int createdAtIndex = Z6.o_2.u(cursor1, "createdAt");
                    int reactionsJsonIndex = Z6.o_2.u(cursor1, "reactionsJson");
                    int voiceWaveformJsonIndex = Z6.o_2.u(cursor1, "voiceWaveformJson");
                    int transcriptIndex = Z6.o_2.u(cursor1, "transcript");
                    int editedAtIndex = Z6.o_2.u(cursor1, "editedAt");
                    int topicIdIndex = Z6.o_2.u(cursor1, "topicId");
                    int mediaGroupIdIndex = Z6.o_2.u(cursor1, "mediaGroupId");
                    int syncStatusIndex = Z6.o_2.u(cursor1, "syncStatus");
                    int localIdIndex = Z6.o_2.u(cursor1, "localId");
                    int cachedAtIndex = Z6.o_2.u(cursor1, "cachedAt");
                    // Stays null when the query matched nothing.
                    MessengerMessageEntity result = null;
                    // Only the first row is mapped; any further rows are ignored.
                    if (cursor1.moveToFirst()) {
                        String id = cursor1.getString(pkIndex);
                        String threadId = cursor1.getString(threadIdIndex);
                        String senderId = cursor1.getString(senderIdIndex);
                        String senderName = cursor1.getString(senderNameIndex);
                        String senderRole = cursor1.getString(senderRoleIndex);
                        String messageType = cursor1.getString(messageTypeIndex);
                        String text = cursor1.isNull(textIndex) ? null : cursor1.getString(textIndex);
                        String photoUrl = cursor1.isNull(photoUrlIndex) ? null : cursor1.getString(photoUrlIndex);
                        String voiceUrl = cursor1.isNull(voiceUrlIndex) ? null : cursor1.getString(voiceUrlIndex);
                        Float voiceDurationSeconds = cursor1.isNull(voiceDurationIndex) ? null : Float.valueOf(cursor1.getFloat(voiceDurationIndex));
                        String fileUrl = cursor1.isNull(fileUrlIndex) ? null : cursor1.getString(fileUrlIndex);
                        String fileName = cursor1.isNull(fileNameIndex) ? null : cursor1.getString(fileNameIndex);
                        Long fileSize = cursor1.isNull(fileSizeIndex) ? null : Long.valueOf(cursor1.getLong(fileSizeIndex));
                        String replyToId = cursor1.isNull(replyToIdIndex) ? null : cursor1.getString(replyToIdIndex);
                        String replyToSenderName = cursor1.isNull(replyToSenderNameIndex) ? null : cursor1.getString(replyToSenderNameIndex);
                        String replyToText = cursor1.isNull(replyToTextIndex) ? null : cursor1.getString(replyToTextIndex);
                        String replyToMessageType = cursor1.isNull(replyToMessageTypeIndex) ? null : cursor1.getString(replyToMessageTypeIndex);
                        // isRead follows the same nonzero rule as in the list branches.
                        int isReadInt = cursor1.getInt(isReadIndex);
                        boolean isRead = isReadInt != 0;
                        String forwardedFrom = cursor1.isNull(forwardedFromIndex) ? null : cursor1.getString(forwardedFromIndex);
                        String createdAt = cursor1.getString(createdAtIndex);
                        String reactionsJson = cursor1.isNull(reactionsJsonIndex) ? null : cursor1.getString(reactionsJsonIndex);
                        String voiceWaveformJson = cursor1.isNull(voiceWaveformJsonIndex) ? null : cursor1.getString(voiceWaveformJsonIndex);
                        String transcript = cursor1.isNull(transcriptIndex) ? null : cursor1.getString(transcriptIndex);
                        String editedAt = cursor1.isNull(editedAtIndex) ? null : cursor1.getString(editedAtIndex);
                        String topicId = cursor1.isNull(topicIdIndex) ? null : cursor1.getString(topicIdIndex);
                        String mediaGroupId = cursor1.isNull(mediaGroupIdIndex) ? null : cursor1.getString(mediaGroupIdIndex);
                        String syncStatus = cursor1.getString(syncStatusIndex);
                        String localId = cursor1.isNull(localIdIndex) ? null : cursor1.getString(localIdIndex);
                        long cachedAt = cursor1.getLong(cachedAtIndex);
                        // Built with the same 29 positional arguments as in the list branches.
                        result = new MessengerMessageEntity(id, threadId, senderId, senderName, senderRole, messageType, text, photoUrl, voiceUrl, voiceDurationSeconds, fileUrl, fileName, fileSize, replyToId, replyToSenderName, replyToText, replyToMessageType, isRead, forwardedFrom, createdAt, reactionsJson, voiceWaveformJson, transcript, editedAt, topicId, mediaGroupId, syncStatus, localId, cachedAt);
                    }
                    // Returns either the mapped entity or null; an empty cursor is not treated as
                    // an error here.
                    return result;
                } finally {
                    cursor1.close();
                    statementRef1.release();
                }
            }
            // List kind used by getUnsentMessages; its mapping is the same as kind 0.
            case 2: {
                r2.r database = dao.database;
                r2.w_2 statementRef2 = statement;
                android.database.Cursor cursor2 = Z7.a_2.N(database, statementRef2, false);
                try {
                    int pkIndex = Z6.o_2.u(cursor2, "id");
                    int threadIdIndex = Z6.o_2.u(cursor2, "threadId");
                    int senderIdIndex = Z6.o_2.u(cursor2, "senderId");
                    int senderNameIndex = Z6.o_2.u(cursor2, "senderName");
                    int senderRoleIndex = Z6.o_2.u(cursor2, "senderRole");
                    int messageTypeIndex = Z6.o_2.u(cursor2, "messageType");
                    int textIndex = Z6.o_2.u(cursor2, "text");
                    int photoUrlIndex = Z6.o_2.u(cursor2, "photoUrl");
                    int voiceUrlIndex = Z6.o_2.u(cursor2, "voiceUrl");
                    int voiceDurationIndex = Z6.o_2.u(cursor2, "voiceDurationSeconds");
                    int fileUrlIndex = Z6.o_2.u(cursor2, "fileUrl");
                    int fileNameIndex = Z6.o_2.u(cursor2, "fileName");
                    int fileSizeIndex = Z6.o_2.u(cursor2, "fileSize");
                    int replyToIdIndex = Z6.o_2.u(cursor2, "replyToId");
                    int replyToSenderNameIndex = Z6.o_2.u(cursor2, "replyToSenderName");
                    int replyToTextIndex = Z6.o_2.u(cursor2, "replyToText");
                    int replyToMessageTypeIndex = Z6.o_2.u(cursor2, "replyToMessageType");
                    int isReadIndex = Z6.o_2.u(cursor2, "isRead");
                    int forwardedFromIndex = Z6.o_2.u(cursor2, "forwardedFrom");
                    int createdAtIndex = Z6.o_2.u(cursor2, "createdAt");
                    int reactionsJsonIndex = Z6.o_2.u(cursor2, "reactionsJson");
                    int voiceWaveformJsonIndex = Z6.o_2.u(cursor2, "voiceWaveformJson");
                    int transcriptIndex = Z6.o_2.u(cursor2, "transcript");
                    int editedAtIndex = Z6.o_2.u(cursor2, "editedAt");
                    int topicIdIndex = Z6.o_2.u(cursor2, "topicId");
                    int mediaGroupIdIndex = Z6.o_2.u(cursor2, "mediaGroupId");
                    int syncStatusIndex = Z6.o_2.u(cursor2, "syncStatus");
                    int localIdIndex = Z6.o_2.u(cursor2, "localId");
                    int cachedAtIndex = Z6.o_2.u(cursor2, "cachedAt");
                    // For getUnsentMessages, an empty list here means no message is in the
                    // 'sending' or 'failed' state.
                    java.util.ArrayList<MessengerMessageEntity> rows = new java.util.ArrayList<>(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String id = cursor2.getString(pkIndex);
                        String threadId = cursor2.getString(threadIdIndex);
                        String senderId = cursor2.getString(senderIdIndex);
                        String senderName = cursor2.getString(senderNameIndex);
                        String senderRole = cursor2.getString(senderRoleIndex);
                        String messageType = cursor2.getString(messageTypeIndex);
                        String text = cursor2.isNull(textIndex) ? null : cursor2.getString(textIndex);
                        String photoUrl = cursor2.isNull(photoUrlIndex) ? null : cursor2.getString(photoUrlIndex);
                        String voiceUrl = cursor2.isNull(voiceUrlIndex) ? null : cursor2.getString(voiceUrlIndex);
                        Float voiceDurationSeconds = cursor2.isNull(voiceDurationIndex) ? null : Float.valueOf(cursor2.getFloat(voiceDurationIndex));
                        String fileUrl = cursor2.isNull(fileUrlIndex) ? null : cursor2.getString(fileUrlIndex);
                        String fileName = cursor2.isNull(fileNameIndex) ? null : cursor2.getString(fileNameIndex);
                        Long fileSize = cursor2.isNull(fileSizeIndex) ? null : Long.valueOf(cursor2.getLong(fileSizeIndex));
                        String replyToId = cursor2.isNull(replyToIdIndex) ? null : cursor2.getString(replyToIdIndex);
                        String replyToSenderName = cursor2.isNull(replyToSenderNameIndex) ? null : cursor2.getString(replyToSenderNameIndex);
                        String replyToText = cursor2.isNull(replyToTextIndex) ? null : cursor2.getString(replyToTextIndex);
                        String replyToMessageType = cursor2.isNull(replyToMessageTypeIndex) ? null : cursor2.getString(replyToMessageTypeIndex);
                        int isReadInt = cursor2.getInt(isReadIndex);
                        boolean isRead = isReadInt != 0;
                        String forwardedFrom = cursor2.isNull(forwardedFromIndex) ? null : cursor2.getString(forwardedFromIndex);
                        String createdAt = cursor2.getString(createdAtIndex);
                        String reactionsJson = cursor2.isNull(reactionsJsonIndex) ? null : cursor2.getString(reactionsJsonIndex);
                        String voiceWaveformJson = cursor2.isNull(voiceWaveformJsonIndex) ? null : cursor2.getString(voiceWaveformJsonIndex);
                        String transcript = cursor2.isNull(transcriptIndex) ? null : cursor2.getString(transcriptIndex);
                        String editedAt = cursor2.isNull(editedAtIndex) ? null : cursor2.getString(editedAtIndex);
                        String topicId = cursor2.isNull(topicIdIndex) ? null : cursor2.getString(topicIdIndex);
                        String mediaGroupId = cursor2.isNull(mediaGroupIdIndex) ? null : cursor2.getString(mediaGroupIdIndex);
                        String syncStatus = cursor2.getString(syncStatusIndex);
                        String localId = cursor2.isNull(localIdIndex) ? null : cursor2.getString(localIdIndex);
                        long cachedAt = cursor2.getLong(cachedAtIndex);
                        // This is the same positional constructor call as in kind 0, so a change
                        // to the entity's parameters must be copied here as well.
                        MessengerMessageEntity element = new MessengerMessageEntity(id, threadId, senderId, senderName, senderRole, messageType, text, photoUrl, voiceUrl, voiceDurationSeconds, fileUrl, fileName, fileSize, replyToId, replyToSenderName, replyToText, replyToMessageType, isRead, forwardedFrom, createdAt, reactionsJson, voiceWaveformJson, transcript, editedAt, topicId, mediaGroupId, syncStatus, localId, cachedAt);
                        rows.add(element);
                    }
                    return rows;
                } finally {
                    cursor2.close();
                    // The cleanup order matches the other branches: the cursor first, then the
                    // statement.
                    statementRef2.release();
                }
            }
            // Scalar kind: reads a single integer, such as the result of a COUNT query, from the
            // first column of the first row.
            default: {
                r2.r database = dao.database;
                r2.w_2 statementRef = statement;
                android.database.Cursor cursor = Z7.a_2.N(database, statementRef, false);
                try {
                    Integer result = null;
                    // An empty cursor yields 0 rather than null, so this branch returns an Integer
                    // in both outcomes: a COUNT over no matching rows returns one row holding 0,
                    // and a query returning no row at all also gives 0.
                    if (cursor.moveToFirst()) {
                        // Only column 0 is read; any other columns or rows are ignored.
                        result = Integer.valueOf(cursor.getInt(0));
                    } else {
                        result = Integer.valueOf(0);
                    }
                    return result;
                } finally {
                    // As in every branch, the cursor is closed and release is called on the
                    // statement even if getInt throws.
                    cursor.close();
                    statementRef.release();
                }
            }
        }
    }
}
