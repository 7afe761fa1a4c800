/*
 * Supplies the SQL text for a Room SharedSQLiteStatement, picked by the integer id given at
 * construction, for statements over messenger messages and threads, pending actions, photos and
 * shifts. Room calls createQuery to get the text it compiles, and because the id is final each
 * instance always yields the same statement. Any id outside 0 to 28 falls through to the
 * shift-finish update. MessengerMessageDaoImpl builds ids 0 and 1 for its two message deletes.
 */
package app.shift.dao;

// SQL statement texts, chosen by statement id
public final class MessageSqlStatement extends androidx.room.SharedSQLiteStatement {
    /**
     * Selects the text that createQuery() returns. Ids 0 to 28 each have their own statement, and any other
     * id gets the shift-finish update.
     */
    public final int statementId;

    /**
     * The id is not range-checked here: a value such as 29 or -1 is accepted and yields the
     * default statement.
     */
    public MessageSqlStatement(androidx.room.RoomDatabase database, int statementId) {
        super(database);
        this.statementId = statementId;
    }

    @Override
    public final String createQuery() {
        switch (statementId) {
            case 0: return "DELETE FROM messenger_messages";
            // NOT IN is not true when compared with NULL, so rows whose syncStatus is NULL also
            // survive this delete, along with the 'sending' and 'failed' ones.
            case 1: return "DELETE FROM messenger_messages WHERE syncStatus NOT IN ('sending', 'failed')";
            case 2: return "UPDATE messenger_threads SET unreadCount = 0 WHERE id = ?";
            case 3: return "UPDATE messenger_threads SET lastMessageText = ?, lastMessageType = ?, lastMessageSenderName = ?, lastMessageCreatedAt = ?, updatedAt = ? WHERE id = ?";
            case 4: return "DELETE FROM messenger_threads WHERE id = ?";
            case 5: return "DELETE FROM messenger_threads";
            // Placeholders in order are the text to find, its replacement, the owner, and the text
            // that instr must find; replace rewrites every occurrence in the payload, and only the
            // listed break, pause and idle action types are touched.
            case 6: return "\n        UPDATE pending_actions SET payloadJson = replace(payloadJson, ?, ?)\n        WHERE ownerUserId = ?\n          AND actionType IN ('StartBreak','EndBreak','StartPause','EndPause','StartIdle','EndIdle')\n          AND instr(payloadJson, ?) > 0\n    ";
            case 7: return "DELETE FROM pending_actions WHERE id = ?";
            case 8: return "UPDATE pending_actions SET status = 'pending', retries = 0, lastError = NULL WHERE id = ?";
            case 9: return "UPDATE pending_actions SET status = 'pending' WHERE status = 'sending'";
            // Failed rows older than the given cutoff are removed, but shift start and finish rows
            // and break, pause and idle actions are kept whatever their age.
            case 10: return "DELETE FROM pending_actions WHERE status = 'failed' AND lastAttemptAt < ? AND actionType NOT IN ('StartShift','FinishShift','StartBreak','EndBreak','StartPause','EndPause','StartIdle','EndIdle')";
            // Photos SQL
            case 11: return "UPDATE photos SET retryCount = retryCount + 1, lastRetryAt = ?, status = 'LOCAL' WHERE id = ?";
            case 12: return "UPDATE photos SET shiftId = ? WHERE shiftId = ?";
            case 13: return "UPDATE photos SET retryCount = 0, status = 'LOCAL' WHERE retryCount >= 5 AND status = 'LOCAL'";
            case 14: return "UPDATE photos SET status = 'FAILED', lastRetryAt = ? WHERE id = ?";
            // localPath IS ? also matches a NULL path when NULL is bound, which = would not.
            case 15: return "\n        UPDATE photos SET status = 'FILE_MISSING', lastRetryAt = ?\n        WHERE id = ? AND ownerUserId = ? AND localPath IS ?\n          AND status IN ('LOCAL', 'UPLOADING')\n    ";
            case 16: return "\n        UPDATE photos SET status = 'LOCAL', retryCount = 0\n        WHERE id = ? AND ownerUserId = ? AND localPath IS ?\n          AND status = 'FILE_MISSING'\n    ";
            case 17: return "UPDATE photos SET status = 'LOCAL' WHERE status = 'UPLOADING'";
            // COALESCE keeps the stored remoteUrl when the bound URL is NULL.
            case 18: return "UPDATE photos SET status = 'UPLOADED', uploadProgress = 100, remoteUrl = COALESCE(?, remoteUrl) WHERE id = ? AND ownerUserId = ?";
            case 19: return "UPDATE photos SET status = 'LOCAL', retryCount = 0 WHERE status = 'FAILED' AND (ownerUserId = ? OR ownerUserId = '')";
            case 20: return "UPDATE photos SET status = 'LOCAL', retryCount = 0 WHERE ownerUserId = ? AND status = 'FAILED'";
            case 21: return "UPDATE photos SET status = ? WHERE id = ?";
            case 22: return "UPDATE photos SET status = ?, remoteUrl = ?, uploadProgress = 100 WHERE id = ?";
            case 23: return "DELETE FROM photos WHERE id = ?";
            case 24: return "DELETE FROM photos WHERE status = 'UPLOADED' AND createdAt < ?";
            case 25: return "UPDATE photos SET ownerUserId = ? WHERE ownerUserId = ''";
            // The shiftId moves only for a LOCAL or UPLOADING photo whose current shiftId starts
            // with 'local-', and only while no shifts row has the id given in the fifth
            // placeholder.
            case 26: return "\n        UPDATE photos SET shiftId = ?\n        WHERE id = ? AND shiftId = ?\n          AND shiftId LIKE 'local-%' AND ownerUserId = ?\n          AND status IN ('LOCAL', 'UPLOADING')\n          AND NOT EXISTS (SELECT 1 FROM shifts WHERE id = ?)\n    ";
            // Shifts SQL
            case 27: return "DELETE FROM shifts WHERE status != 'active' AND status != 'paused' AND syncStatus != 'pending'";
            // Nine placeholders: the eight progress values in the listed order, then the shift id
            // last.
            case 28: return "\n        UPDATE shifts SET\n            elapsedSeconds = ?,\n            pauseSeconds = ?,\n            idleSeconds = ?,\n            totalPauseSeconds = ?,\n            totalIdleSeconds = ?,\n            isPaused = ?,\n            isIdle = ?,\n            lastSyncAt = ?\n        WHERE id = ?\n    ";
            // Finishes only a synced shift of the given user that has no finishAt yet, and clears
            // its pause and idle state in the same update.
            default: return "UPDATE shifts SET status = 'finished', finishAt = ?, isPaused = 0, isIdle = 0, pauseStartTime = NULL, idleStartTime = NULL WHERE id = ? AND userId = ? AND syncStatus = 'synced' AND finishAt IS NULL";
        }
    }
}
