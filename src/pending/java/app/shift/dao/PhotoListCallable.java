/*
 * Runs one read chosen by `kind` against the DAO's holder and turns the resulting cursor into a
 * Java value. Kinds 0 to 4, and any value outside 0 to 7, build a list of PhotoEntity objects, one
 * per row; kinds 5, 6 and 7 return the first column of the first row as an Integer, or 0 when
 * there is no row. Every branch closes its cursor in a finally block, so the cursor is closed
 * whether mapping finishes or throws. The statement is released in one of two places: in call()
 * for kinds 1 to 4, 7 and the default branch, and in finalize() for kinds 0, 5 and 6. The three
 * fields are final, set once by the constructor, and call() only reads them.
 */
package app.shift.dao;

import android.database.Cursor;

import com.talvitor.work.data.local.database.entities.PhotoEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() is typed as Object; a caller must cast the result to a
 * List for the entity kinds or to an Integer for kinds 5, 6 and 7.
 */
public final class PhotoListCallable implements Callable {
    // Selects which of the DAO's queries this callable runs.
    public final int kind;
    /**
     * Only its holder field is read, and every branch passes it as the first argument when opening
     * the cursor.
     */
    public final PhotoDao dao;
    /**
     * Handed to the cursor-opening call in every branch, and also the object whose release() is
     * called, either at the end of call() or in finalize(), depending on kind.
     */
    public final r2.w_2 statement;

    /**
     * The parameters come in the order dao, statement, kind, which differs from the field
     * declaration order; callers must pass kind last.
     */
    public PhotoListCallable(PhotoDao photoDao, r2.w_2 sqlQuery, int kind) {
        this.kind = kind;
        this.dao = photoDao;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Values 0 through 7 have their own branches; any other int, including negatives and
        // values above 7, reaches the default branch.
        switch (this.kind) {
            case 0: {
                // The cursor is obtained before the try, so the finally block only covers failures
                // that happen once a cursor exists.
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    // Each of these 21 calls receives one column name, and the int it returns is
                    // what the Cursor getters in the loop take as the column index; the names are
                    // resolved once per query, not once per row.
                    int idIndex = Z6.o_2.u(cursor, "id");
                    int shiftIdIndex = Z6.o_2.u(cursor, "shiftId");
                    int hourLabelIndex = Z6.o_2.u(cursor, "hourLabel");
                    int localPathIndex = Z6.o_2.u(cursor, "localPath");
                    int remoteUrlIndex = Z6.o_2.u(cursor, "remoteUrl");
                    int statusIndex = Z6.o_2.u(cursor, "status");
                    int createdAtIndex = Z6.o_2.u(cursor, "createdAt");
                    int slotIndexIndex = Z6.o_2.u(cursor, "slotIndex");
                    int latitudeIndex = Z6.o_2.u(cursor, "latitude");
                    int longitudeIndex = Z6.o_2.u(cursor, "longitude");
                    int commentIndex = Z6.o_2.u(cursor, "comment");
                    int rejectionReasonIndex = Z6.o_2.u(cursor, "rejectionReason");
                    int uploadProgressIndex = Z6.o_2.u(cursor, "uploadProgress");
                    int categoryIndex = Z6.o_2.u(cursor, "category");
                    int aiCommentIndex = Z6.o_2.u(cursor, "aiComment");
                    int retryCountIndex = Z6.o_2.u(cursor, "retryCount");
                    int lastRetryAtIndex = Z6.o_2.u(cursor, "lastRetryAt");
                    int windowIdIndex = Z6.o_2.u(cursor, "windowId");
                    int stageIndex = Z6.o_2.u(cursor, "stage");
                    int isFinalIndex = Z6.o_2.u(cursor, "isFinal");
                    int ownerUserIdIndex = Z6.o_2.u(cursor, "ownerUserId");
                    // Sized from getCount() so the list does not grow while rows are added; a
                    // query with no rows returns an empty list rather than null.
                    ArrayList photos = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext() both advances and
                    // ends the loop after the last row; no row is skipped.
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String shiftId = cursor.getString(shiftIdIndex);
                        String hourLabel = cursor.getString(hourLabelIndex);
                        // Columns that may hold SQL NULL are checked with isNull() first, so the
                        // entity gets a Java null instead of a value the getter would produce for
                        // a NULL cell.
                        String localPath = cursor.isNull(localPathIndex) ? null : cursor.getString(localPathIndex);
                        String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                        // status, like id, shiftId, hourLabel, category and ownerUserId, is read
                        // with no isNull() check, so the code treats these as columns that always
                        // hold a value.
                        String status = cursor.getString(statusIndex);
                        // Primitive fields such as createdAt, slotIndex, uploadProgress and
                        // retryCount are read straight into long or int with no null check, so the
                        // entity cannot represent a missing value for them.
                        long createdAt = cursor.getLong(createdAtIndex);
                        int slotIndex = cursor.getInt(slotIndexIndex);
                        // Boxed as Double so that a NULL coordinate stays distinguishable from a
                        // real 0.0: a NULL cell yields null, while a stored 0.0 yields Double 0.0.
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        String rejectionReason = cursor.isNull(rejectionReasonIndex) ? null : cursor.getString(rejectionReasonIndex);
                        int uploadProgress = cursor.getInt(uploadProgressIndex);
                        String category = cursor.getString(categoryIndex);
                        String aiComment = cursor.isNull(aiCommentIndex) ? null : cursor.getString(aiCommentIndex);
                        int retryCount = cursor.getInt(retryCountIndex);
                        // Boxed as Long for the same reason as the coordinates, so a row that was
                        // never retried can carry null instead of a zero timestamp.
                        Long lastRetryAt = cursor.isNull(lastRetryAtIndex) ? null : Long.valueOf(cursor.getLong(lastRetryAtIndex));
                        String windowId = cursor.isNull(windowIdIndex) ? null : cursor.getString(windowIdIndex);
                        String stage = cursor.isNull(stageIndex) ? null : cursor.getString(stageIndex);
                        // The flag is stored as an integer, and any nonzero value counts as true:
                        // 1 gives true, 0 gives false, and 2 also gives true.
                        boolean isFinal = cursor.getInt(isFinalIndex) != 0;
                        // The constructor is positional with 21 arguments, so their order must
                        // match PhotoEntity's parameter order exactly; ownerUserId is read inline
                        // as the last argument, also without a null check.
                        photos.add(new PhotoEntity(id, shiftId, hourLabel, localPath, remoteUrl, status, createdAt, slotIndex, latitude, longitude, comment, rejectionReason, uploadProgress, category, aiComment, retryCount, lastRetryAt, windowId, stage, isFinal, cursor.getString(ownerUserIdIndex)));
                    }
                    // The return value is computed before the finally block runs, so the cursor is
                    // closed after the list is fully built but before the caller receives it.
                    return photos;
                } finally {
                    // Kind 0 closes only the cursor; its statement stays unreleased so call() can
                    // run it again, and release is left to finalize().
                    cursor.close();
                }
            }
            // Kind 1 maps rows exactly as kind 0 does; the only difference is that its finally
            // block also releases the statement.
            case 1: {
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    int idIndex = Z6.o_2.u(cursor, "id");
                    int shiftIdIndex = Z6.o_2.u(cursor, "shiftId");
                    int hourLabelIndex = Z6.o_2.u(cursor, "hourLabel");
                    int localPathIndex = Z6.o_2.u(cursor, "localPath");
                    int remoteUrlIndex = Z6.o_2.u(cursor, "remoteUrl");
                    int statusIndex = Z6.o_2.u(cursor, "status");
                    int createdAtIndex = Z6.o_2.u(cursor, "createdAt");
                    int slotIndexIndex = Z6.o_2.u(cursor, "slotIndex");
                    int latitudeIndex = Z6.o_2.u(cursor, "latitude");
                    int longitudeIndex = Z6.o_2.u(cursor, "longitude");
                    int commentIndex = Z6.o_2.u(cursor, "comment");
                    int rejectionReasonIndex = Z6.o_2.u(cursor, "rejectionReason");
                    int uploadProgressIndex = Z6.o_2.u(cursor, "uploadProgress");
                    int categoryIndex = Z6.o_2.u(cursor, "category");
                    int aiCommentIndex = Z6.o_2.u(cursor, "aiComment");
                    int retryCountIndex = Z6.o_2.u(cursor, "retryCount");
                    int lastRetryAtIndex = Z6.o_2.u(cursor, "lastRetryAt");
                    int windowIdIndex = Z6.o_2.u(cursor, "windowId");
                    int stageIndex = Z6.o_2.u(cursor, "stage");
                    int isFinalIndex = Z6.o_2.u(cursor, "isFinal");
                    int ownerUserIdIndex = Z6.o_2.u(cursor, "ownerUserId");
                    // An empty result gives an empty list here too, and the statement is still
                    // released in the finally block below.
                    ArrayList photos = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String shiftId = cursor.getString(shiftIdIndex);
                        String hourLabel = cursor.getString(hourLabelIndex);
                        String localPath = cursor.isNull(localPathIndex) ? null : cursor.getString(localPathIndex);
                        String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                        String status = cursor.getString(statusIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        int slotIndex = cursor.getInt(slotIndexIndex);
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        String rejectionReason = cursor.isNull(rejectionReasonIndex) ? null : cursor.getString(rejectionReasonIndex);
                        int uploadProgress = cursor.getInt(uploadProgressIndex);
                        String category = cursor.getString(categoryIndex);
                        String aiComment = cursor.isNull(aiCommentIndex) ? null : cursor.getString(aiCommentIndex);
                        int retryCount = cursor.getInt(retryCountIndex);
                        Long lastRetryAt = cursor.isNull(lastRetryAtIndex) ? null : Long.valueOf(cursor.getLong(lastRetryAtIndex));
                        String windowId = cursor.isNull(windowIdIndex) ? null : cursor.getString(windowIdIndex);
                        String stage = cursor.isNull(stageIndex) ? null : cursor.getString(stageIndex);
                        boolean isFinal = cursor.getInt(isFinalIndex) != 0;
                        // Same positional 21-argument construction as kind 0; a new column must be
                        // added in every entity branch, each in the same position.
                        photos.add(new PhotoEntity(id, shiftId, hourLabel, localPath, remoteUrl, status, createdAt, slotIndex, latitude, longitude, comment, rejectionReason, uploadProgress, category, aiComment, retryCount, lastRetryAt, windowId, stage, isFinal, cursor.getString(ownerUserIdIndex)));
                    }
                    return photos;
                } finally {
                    cursor.close();
                    // The cursor is closed before the statement is released, and because this runs
                    // in finally, the release happens even if reading a row throws.
                    this.statement.release();
                }
            }
            // Kind 2's body matches kind 1 line for line, so any change to the entity columns or
            // the cleanup has to be repeated here.
            case 2: {
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    int idIndex = Z6.o_2.u(cursor, "id");
                    int shiftIdIndex = Z6.o_2.u(cursor, "shiftId");
                    int hourLabelIndex = Z6.o_2.u(cursor, "hourLabel");
                    int localPathIndex = Z6.o_2.u(cursor, "localPath");
                    int remoteUrlIndex = Z6.o_2.u(cursor, "remoteUrl");
                    int statusIndex = Z6.o_2.u(cursor, "status");
                    int createdAtIndex = Z6.o_2.u(cursor, "createdAt");
                    int slotIndexIndex = Z6.o_2.u(cursor, "slotIndex");
                    int latitudeIndex = Z6.o_2.u(cursor, "latitude");
                    int longitudeIndex = Z6.o_2.u(cursor, "longitude");
                    int commentIndex = Z6.o_2.u(cursor, "comment");
                    int rejectionReasonIndex = Z6.o_2.u(cursor, "rejectionReason");
                    int uploadProgressIndex = Z6.o_2.u(cursor, "uploadProgress");
                    int categoryIndex = Z6.o_2.u(cursor, "category");
                    int aiCommentIndex = Z6.o_2.u(cursor, "aiComment");
                    int retryCountIndex = Z6.o_2.u(cursor, "retryCount");
                    int lastRetryAtIndex = Z6.o_2.u(cursor, "lastRetryAt");
                    int windowIdIndex = Z6.o_2.u(cursor, "windowId");
                    int stageIndex = Z6.o_2.u(cursor, "stage");
                    int isFinalIndex = Z6.o_2.u(cursor, "isFinal");
                    int ownerUserIdIndex = Z6.o_2.u(cursor, "ownerUserId");
                    // Pre-sized from getCount() in the same way, and it yields an empty list when
                    // no rows match.
                    ArrayList photos = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String shiftId = cursor.getString(shiftIdIndex);
                        String hourLabel = cursor.getString(hourLabelIndex);
                        String localPath = cursor.isNull(localPathIndex) ? null : cursor.getString(localPathIndex);
                        String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                        String status = cursor.getString(statusIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        int slotIndex = cursor.getInt(slotIndexIndex);
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        String rejectionReason = cursor.isNull(rejectionReasonIndex) ? null : cursor.getString(rejectionReasonIndex);
                        int uploadProgress = cursor.getInt(uploadProgressIndex);
                        String category = cursor.getString(categoryIndex);
                        String aiComment = cursor.isNull(aiCommentIndex) ? null : cursor.getString(aiCommentIndex);
                        int retryCount = cursor.getInt(retryCountIndex);
                        Long lastRetryAt = cursor.isNull(lastRetryAtIndex) ? null : Long.valueOf(cursor.getLong(lastRetryAtIndex));
                        String windowId = cursor.isNull(windowIdIndex) ? null : cursor.getString(windowIdIndex);
                        String stage = cursor.isNull(stageIndex) ? null : cursor.getString(stageIndex);
                        boolean isFinal = cursor.getInt(isFinalIndex) != 0;
                        photos.add(new PhotoEntity(id, shiftId, hourLabel, localPath, remoteUrl, status, createdAt, slotIndex, latitude, longitude, comment, rejectionReason, uploadProgress, category, aiComment, retryCount, lastRetryAt, windowId, stage, isFinal, cursor.getString(ownerUserIdIndex)));
                    }
                    return photos;
                } finally {
                    cursor.close();
                    // After call() returns or throws for this kind, the statement has been
                    // released, which is why finalize() skips it.
                    this.statement.release();
                }
            }
            // Kind 3 repeats kind 1's mapping and its release-in-finally cleanup; it is kept in
            // step with the other entity branches.
            case 3: {
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    int idIndex = Z6.o_2.u(cursor, "id");
                    int shiftIdIndex = Z6.o_2.u(cursor, "shiftId");
                    int hourLabelIndex = Z6.o_2.u(cursor, "hourLabel");
                    int localPathIndex = Z6.o_2.u(cursor, "localPath");
                    int remoteUrlIndex = Z6.o_2.u(cursor, "remoteUrl");
                    int statusIndex = Z6.o_2.u(cursor, "status");
                    int createdAtIndex = Z6.o_2.u(cursor, "createdAt");
                    int slotIndexIndex = Z6.o_2.u(cursor, "slotIndex");
                    int latitudeIndex = Z6.o_2.u(cursor, "latitude");
                    int longitudeIndex = Z6.o_2.u(cursor, "longitude");
                    int commentIndex = Z6.o_2.u(cursor, "comment");
                    int rejectionReasonIndex = Z6.o_2.u(cursor, "rejectionReason");
                    int uploadProgressIndex = Z6.o_2.u(cursor, "uploadProgress");
                    int categoryIndex = Z6.o_2.u(cursor, "category");
                    int aiCommentIndex = Z6.o_2.u(cursor, "aiComment");
                    int retryCountIndex = Z6.o_2.u(cursor, "retryCount");
                    int lastRetryAtIndex = Z6.o_2.u(cursor, "lastRetryAt");
                    int windowIdIndex = Z6.o_2.u(cursor, "windowId");
                    int stageIndex = Z6.o_2.u(cursor, "stage");
                    int isFinalIndex = Z6.o_2.u(cursor, "isFinal");
                    int ownerUserIdIndex = Z6.o_2.u(cursor, "ownerUserId");
                    ArrayList photos = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String shiftId = cursor.getString(shiftIdIndex);
                        String hourLabel = cursor.getString(hourLabelIndex);
                        String localPath = cursor.isNull(localPathIndex) ? null : cursor.getString(localPathIndex);
                        String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                        String status = cursor.getString(statusIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        int slotIndex = cursor.getInt(slotIndexIndex);
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        String rejectionReason = cursor.isNull(rejectionReasonIndex) ? null : cursor.getString(rejectionReasonIndex);
                        int uploadProgress = cursor.getInt(uploadProgressIndex);
                        String category = cursor.getString(categoryIndex);
                        String aiComment = cursor.isNull(aiCommentIndex) ? null : cursor.getString(aiCommentIndex);
                        int retryCount = cursor.getInt(retryCountIndex);
                        Long lastRetryAt = cursor.isNull(lastRetryAtIndex) ? null : Long.valueOf(cursor.getLong(lastRetryAtIndex));
                        String windowId = cursor.isNull(windowIdIndex) ? null : cursor.getString(windowIdIndex);
                        String stage = cursor.isNull(stageIndex) ? null : cursor.getString(stageIndex);
                        boolean isFinal = cursor.getInt(isFinalIndex) != 0;
                        // Each loop pass adds exactly one entity, so the list size equals the
                        // number of rows the cursor held.
                        photos.add(new PhotoEntity(id, shiftId, hourLabel, localPath, remoteUrl, status, createdAt, slotIndex, latitude, longitude, comment, rejectionReason, uploadProgress, category, aiComment, retryCount, lastRetryAt, windowId, stage, isFinal, cursor.getString(ownerUserIdIndex)));
                    }
                    return photos;
                } finally {
                    cursor.close();
                    // Released right after the cursor is closed, just as for kinds 1 and 2.
                    this.statement.release();
                }
            }
            // Kind 4 is another copy of the same entity mapping with release in finally; edits to
            // the columns must reach it as well.
            case 4: {
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    int idIndex = Z6.o_2.u(cursor, "id");
                    int shiftIdIndex = Z6.o_2.u(cursor, "shiftId");
                    int hourLabelIndex = Z6.o_2.u(cursor, "hourLabel");
                    int localPathIndex = Z6.o_2.u(cursor, "localPath");
                    int remoteUrlIndex = Z6.o_2.u(cursor, "remoteUrl");
                    int statusIndex = Z6.o_2.u(cursor, "status");
                    int createdAtIndex = Z6.o_2.u(cursor, "createdAt");
                    int slotIndexIndex = Z6.o_2.u(cursor, "slotIndex");
                    int latitudeIndex = Z6.o_2.u(cursor, "latitude");
                    int longitudeIndex = Z6.o_2.u(cursor, "longitude");
                    int commentIndex = Z6.o_2.u(cursor, "comment");
                    int rejectionReasonIndex = Z6.o_2.u(cursor, "rejectionReason");
                    int uploadProgressIndex = Z6.o_2.u(cursor, "uploadProgress");
                    int categoryIndex = Z6.o_2.u(cursor, "category");
                    int aiCommentIndex = Z6.o_2.u(cursor, "aiComment");
                    int retryCountIndex = Z6.o_2.u(cursor, "retryCount");
                    int lastRetryAtIndex = Z6.o_2.u(cursor, "lastRetryAt");
                    int windowIdIndex = Z6.o_2.u(cursor, "windowId");
                    int stageIndex = Z6.o_2.u(cursor, "stage");
                    int isFinalIndex = Z6.o_2.u(cursor, "isFinal");
                    int ownerUserIdIndex = Z6.o_2.u(cursor, "ownerUserId");
                    ArrayList photos = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String shiftId = cursor.getString(shiftIdIndex);
                        String hourLabel = cursor.getString(hourLabelIndex);
                        String localPath = cursor.isNull(localPathIndex) ? null : cursor.getString(localPathIndex);
                        String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                        String status = cursor.getString(statusIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        int slotIndex = cursor.getInt(slotIndexIndex);
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        String rejectionReason = cursor.isNull(rejectionReasonIndex) ? null : cursor.getString(rejectionReasonIndex);
                        int uploadProgress = cursor.getInt(uploadProgressIndex);
                        String category = cursor.getString(categoryIndex);
                        String aiComment = cursor.isNull(aiCommentIndex) ? null : cursor.getString(aiCommentIndex);
                        int retryCount = cursor.getInt(retryCountIndex);
                        Long lastRetryAt = cursor.isNull(lastRetryAtIndex) ? null : Long.valueOf(cursor.getLong(lastRetryAtIndex));
                        String windowId = cursor.isNull(windowIdIndex) ? null : cursor.getString(windowIdIndex);
                        String stage = cursor.isNull(stageIndex) ? null : cursor.getString(stageIndex);
                        // Same rule as the other branches: only 0 reads as false.
                        boolean isFinal = cursor.getInt(isFinalIndex) != 0;
                        photos.add(new PhotoEntity(id, shiftId, hourLabel, localPath, remoteUrl, status, createdAt, slotIndex, latitude, longitude, comment, rejectionReason, uploadProgress, category, aiComment, retryCount, lastRetryAt, windowId, stage, isFinal, cursor.getString(ownerUserIdIndex)));
                    }
                    return photos;
                } finally {
                    cursor.close();
                    // For kind 4 the statement is released inside call(), so finalize() leaves it
                    // to the default path.
                    this.statement.release();
                }
            }
            // Kinds 5, 6 and 7 each read one scalar rather than building entities.
            case 5: {
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    // Only column 0 of the first row is read, and any further rows are ignored;
                    // for example, one row whose first column holds 7 returns Integer 7, and zero
                    // rows make moveToFirst() false and return 0.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    // Kind 5 closes only the cursor; the statement is released later in
                    // finalize(), so the same query can run again through another call().
                    cursor.close();
                }
            }
            case 6: {
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    // Same scalar rule as kind 5: the first column of the first row, or 0 when the
                    // result is empty.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    // Like kind 5, this branch leaves the statement unreleased; finalize()
                    // releases it for kind 6.
                    cursor.close();
                }
            }
            case 7: {
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    // Same scalar read as kinds 5 and 6.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    cursor.close();
                    // Unlike kinds 5 and 6, kind 7 releases its statement right after closing the
                    // cursor, so finalize() does nothing for it beyond the superclass call.
                    this.statement.release();
                }
            }
            // Reached by every kind not matched above; it maps rows to entities like kinds 1 to 4,
            // with the same release in finally.
            default: {
                Cursor cursor = Z7.a_2.N(this.dao.holder, this.statement, false);
                try {
                    int idIndex = Z6.o_2.u(cursor, "id");
                    int shiftIdIndex = Z6.o_2.u(cursor, "shiftId");
                    int hourLabelIndex = Z6.o_2.u(cursor, "hourLabel");
                    int localPathIndex = Z6.o_2.u(cursor, "localPath");
                    int remoteUrlIndex = Z6.o_2.u(cursor, "remoteUrl");
                    int statusIndex = Z6.o_2.u(cursor, "status");
                    int createdAtIndex = Z6.o_2.u(cursor, "createdAt");
                    int slotIndexIndex = Z6.o_2.u(cursor, "slotIndex");
                    int latitudeIndex = Z6.o_2.u(cursor, "latitude");
                    int longitudeIndex = Z6.o_2.u(cursor, "longitude");
                    int commentIndex = Z6.o_2.u(cursor, "comment");
                    int rejectionReasonIndex = Z6.o_2.u(cursor, "rejectionReason");
                    int uploadProgressIndex = Z6.o_2.u(cursor, "uploadProgress");
                    int categoryIndex = Z6.o_2.u(cursor, "category");
                    int aiCommentIndex = Z6.o_2.u(cursor, "aiComment");
                    int retryCountIndex = Z6.o_2.u(cursor, "retryCount");
                    int lastRetryAtIndex = Z6.o_2.u(cursor, "lastRetryAt");
                    int windowIdIndex = Z6.o_2.u(cursor, "windowId");
                    int stageIndex = Z6.o_2.u(cursor, "stage");
                    int isFinalIndex = Z6.o_2.u(cursor, "isFinal");
                    int ownerUserIdIndex = Z6.o_2.u(cursor, "ownerUserId");
                    // An empty result produces an empty list for the default branch too.
                    ArrayList photos = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String shiftId = cursor.getString(shiftIdIndex);
                        String hourLabel = cursor.getString(hourLabelIndex);
                        String localPath = cursor.isNull(localPathIndex) ? null : cursor.getString(localPathIndex);
                        String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                        String status = cursor.getString(statusIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        int slotIndex = cursor.getInt(slotIndexIndex);
                        Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                        Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                        String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                        String rejectionReason = cursor.isNull(rejectionReasonIndex) ? null : cursor.getString(rejectionReasonIndex);
                        int uploadProgress = cursor.getInt(uploadProgressIndex);
                        String category = cursor.getString(categoryIndex);
                        String aiComment = cursor.isNull(aiCommentIndex) ? null : cursor.getString(aiCommentIndex);
                        int retryCount = cursor.getInt(retryCountIndex);
                        Long lastRetryAt = cursor.isNull(lastRetryAtIndex) ? null : Long.valueOf(cursor.getLong(lastRetryAtIndex));
                        String windowId = cursor.isNull(windowIdIndex) ? null : cursor.getString(windowIdIndex);
                        String stage = cursor.isNull(stageIndex) ? null : cursor.getString(stageIndex);
                        boolean isFinal = cursor.getInt(isFinalIndex) != 0;
                        // The same 21-argument positional constructor as the other entity
                        // branches.
                        photos.add(new PhotoEntity(id, shiftId, hourLabel, localPath, remoteUrl, status, createdAt, slotIndex, latitude, longitude, comment, rejectionReason, uploadProgress, category, aiComment, retryCount, lastRetryAt, windowId, stage, isFinal, cursor.getString(ownerUserIdIndex)));
                    }
                    return photos;
                } finally {
                    cursor.close();
                    // Released here, so finalize() takes its default path for these kinds.
                    this.statement.release();
                }
            }
        }
    }

    // Queries that do not release their statement in call() release it here.
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Release for kinds 0, 5 and 6 happens only when the garbage collector finalizes this
        // object; until then call() can keep running the statement, and each run opens and closes
        // its own cursor.
        switch (this.kind) {
            case 0:
                // Kind 0 is the one entity branch whose call() leaves the statement unreleased.
                this.statement.release();
                return;
            case 5:
                // Kind 5's scalar query has its statement released here and not in call().
                this.statement.release();
                return;
            case 6:
                // Kind 6 is treated the same way as kind 5.
                this.statement.release();
                return;
            default:
                // Every other kind already released its statement in call(), so only the
                // superclass finalizer runs here.
                super.finalize();
                return;
        }
    }
}
