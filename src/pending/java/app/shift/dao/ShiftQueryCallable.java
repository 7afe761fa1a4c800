/*
 * Maps the rows of a database cursor into ShiftEntity objects, or into a single string, as a
 * Callable whose call() picks one of seven reading paths from the integer given at construction.
 * The constructor stores a DAO and a query object. Each call() passes the DAO's database field and
 * the query to a static helper to open a cursor, finds the positions of 22 named columns, and then
 * reads either the first row, one string, or every row. Every path closes its cursor in a finally
 * block. Kinds 1 and 3 leave the query's release() to finalize(), while all other kinds invoke
 * release() before call() returns, so calling those kinds a second time runs with a query whose
 * release() has already been invoked.
 */
package app.shift.dao;

import android.database.Cursor;

import com.talvitor.work.data.local.database.entities.ShiftEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of the shift queries of the DAO; queryKind selects which result is read from the cursor.
// Kinds 1 and 3 back observable queries, so their query is released in finalize() rather than after each call.
public final class ShiftQueryCallable implements Callable {
   /**
    * Selects the branch in both call() and finalize(). 0 yields a String or null, 1 through 5
    * yield one ShiftEntity or null, and any other value, negative ones included, yields a list.
    */
   public final int queryKind;
   /**
    * Only its database field is read, as the first argument each time a cursor is opened.
    */
   public final ShiftDao2_Impl dao;
   /**
    * Passed with the database to open every cursor. Its release() runs either at the end of call()
    * or, for kinds 1 and 3, in finalize().
    */
   public final r2.w_2 query;

   /**
    * Stores the three values unchanged with no checks. A null dao fails only when call() first
    * reads its database field, and a kind outside 0 to 5 silently selects the list path.
    */
   public ShiftQueryCallable(final ShiftDao2_Impl dao, final r2.w_2 query, final int queryKind) {
      this.queryKind = queryKind;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Backs kind 5 and gives the same single-row result as kinds 2 and 4. It returns null when the
    * cursor has no rows, otherwise a ShiftEntity built from the first row only, and any further
    * rows are ignored. close() on the cursor and release() on the query both run in finally, even
    * when a read throws.
    */
   private Object readFirstShift() {
      // The third argument is the constant false on every path in this class, so all seven paths
      // open their cursor the same way.
      Cursor cursor = Z7.a_2.N(this.dao.database, this.query, false);

      ShiftEntity shift;
      try {
         // All 22 positions are obtained from the cursor and a column name before any row is read,
         // and each is then used only as the index for the cursor getters below.
         int idCol = Z6.o_2.u(cursor, "id");
         int userIdCol = Z6.o_2.u(cursor, "userId");
         int startAtCol = Z6.o_2.u(cursor, "startAt");
         int finishAtCol = Z6.o_2.u(cursor, "finishAt");
         int pauseStartCol = Z6.o_2.u(cursor, "pauseStart");
         int statusCol = Z6.o_2.u(cursor, "status");
         int durationHoursCol = Z6.o_2.u(cursor, "durationHours");
         int siteObjectIdCol = Z6.o_2.u(cursor, "siteObjectId");
         int syncStatusCol = Z6.o_2.u(cursor, "syncStatus");
         int lastSyncAtCol = Z6.o_2.u(cursor, "lastSyncAt");
         int startTimeMillisCol = Z6.o_2.u(cursor, "startTimeMillis");
         int elapsedSecondsCol = Z6.o_2.u(cursor, "elapsedSeconds");
         int pauseSecondsCol = Z6.o_2.u(cursor, "pauseSeconds");
         int idleSecondsCol = Z6.o_2.u(cursor, "idleSeconds");
         int totalPauseSecondsCol = Z6.o_2.u(cursor, "totalPauseSeconds");
         int totalIdleSecondsCol = Z6.o_2.u(cursor, "totalIdleSeconds");
         int isPausedCol = Z6.o_2.u(cursor, "isPaused");
         int isIdleCol = Z6.o_2.u(cursor, "isIdle");
         int idleReasonCol = Z6.o_2.u(cursor, "idleReason");
         int pauseReasonCol = Z6.o_2.u(cursor, "pauseReason");
         int pauseStartTimeCol = Z6.o_2.u(cursor, "pauseStartTime");
         int idleStartTimeCol = Z6.o_2.u(cursor, "idleStartTime");
         // Stays null when moveToFirst() finds no row, which is how an empty result reaches the
         // caller.
         shift = null;
         // Only the first row is mapped; with a result of 4 rows, rows 2 to 4 are never visited.
         if (cursor.moveToFirst()) {
            String id = cursor.getString(idCol);
            String userId = cursor.getString(userIdCol);
            String startAt = cursor.getString(startAtCol);
            String finishAt;
            // Nullable columns are tested with isNull() first so that a SQL NULL becomes a Java
            // null instead of whatever a getter would return for it.
            if (cursor.isNull(finishAtCol)) {
               finishAt = null;
            } else {
               finishAt = cursor.getString(finishAtCol);
            }

            String pauseStart;
            if (cursor.isNull(pauseStartCol)) {
               pauseStart = null;
            } else {
               pauseStart = cursor.getString(pauseStartCol);
            }

            // status, id, userId, startAt and syncStatus are read without an isNull() check, so
            // the entity receives whatever getString() gives for them.
            String status = cursor.getString(statusCol);
            Double durationHours;
            if (cursor.isNull(durationHoursCol)) {
               durationHours = null;
            } else {
               // Kept as a boxed Double so that a missing duration stays distinct from a stored
               // 0.0.
               durationHours = cursor.getDouble(durationHoursCol);
            }

            String siteObjectId;
            if (cursor.isNull(siteObjectIdCol)) {
               siteObjectId = null;
            } else {
               siteObjectId = cursor.getString(siteObjectIdCol);
            }

            String syncStatus = cursor.getString(syncStatusCol);
            // The seven long counters and timestamps are read as primitives without an isNull()
            // check, so none of them can pass null into the entity.
            long lastSyncAt = cursor.getLong(lastSyncAtCol);
            long startTimeMillis = cursor.getLong(startTimeMillisCol);
            long elapsedSeconds = cursor.getLong(elapsedSecondsCol);
            long pauseSeconds = cursor.getLong(pauseSecondsCol);
            long idleSeconds = cursor.getLong(idleSecondsCol);
            long totalPauseSeconds = cursor.getLong(totalPauseSecondsCol);
            long totalIdleSeconds = cursor.getLong(totalIdleSecondsCol);
            // Booleans are stored as integers; 0 maps to false and any other value, such as 1 or
            // -1, maps to true.
            boolean isPaused = cursor.getInt(isPausedCol) != 0;
            boolean isIdle = cursor.getInt(isIdleCol) != 0;
            String idleReason;
            if (cursor.isNull(idleReasonCol)) {
               idleReason = null;
            } else {
               idleReason = cursor.getString(idleReasonCol);
            }

            String pauseReason;
            if (cursor.isNull(pauseReasonCol)) {
               pauseReason = null;
            } else {
               pauseReason = cursor.getString(pauseReasonCol);
            }

            Long pauseStartTime;
            if (cursor.isNull(pauseStartTimeCol)) {
               pauseStartTime = null;
            } else {
               // Boxed Long, so a missing pause start arrives as null rather than as 0.
               pauseStartTime = cursor.getLong(pauseStartTimeCol);
            }

            Long idleStartTime;
            if (cursor.isNull(idleStartTimeCol)) {
               idleStartTime = null;
            } else {
               idleStartTime = cursor.getLong(idleStartTimeCol);
            }

            // Argument order must match the 22 ShiftEntity constructor parameters exactly. Several
            // neighbours share a type, such as the run of longs from lastSyncAt to
            // totalIdleSeconds, so swapping two would still compile but would store values in the
            // wrong fields.
            shift = new ShiftEntity(id, userId, startAt, finishAt, pauseStart, status, durationHours, siteObjectId, syncStatus, lastSyncAt, startTimeMillis, elapsedSeconds, pauseSeconds, idleSeconds, totalPauseSeconds, totalIdleSeconds, isPaused, isIdle, idleReason, pauseReason, pauseStartTime, idleStartTime);
         }
      } finally {
         // Runs whether or not a read threw. Any exception from the reads still propagates to the
         // caller after both calls here.
         cursor.close();
         this.query.release();
      }

      // null here means the query returned no rows; it never means a read failed, since a failure
      // leaves by exception instead.
      return shift;
   }

   @Override
   public final Object call() {
      // Each case opens its own cursor and nothing is cached between calls, so every call() runs
      // the query again against the database.
      switch (this.queryKind) {
         // Reads one value from column 0 by position, not by name, so whichever column the query
         // selects first decides the returned string.
         case 0: {
            Cursor cursor = Z7.a_2.N(this.dao.database, this.query, false);

            try {
               // Example: with no rows moveToFirst() is false and null is returned; with a first
               // row whose column 0 is NULL, null is also returned, so the caller cannot tell
               // these two cases apart.
               return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
            } finally {
               cursor.close();
               this.query.release();
            }
         }
         // Maps the first row exactly as kinds 2, 4 and 5 do and differs only in its finally
         // block. Because the query is not released here, this kind can run call() again and again
         // on the same query object.
         case 1: {
            Cursor cursor = Z7.a_2.N(this.dao.database, this.query, false);

            ShiftEntity shift;
            try {
               // Same 22 name lookups as the other entity paths; adding a column to ShiftEntity
               // means adding a lookup and a read in all six copies.
               int idCol = Z6.o_2.u(cursor, "id");
               int userIdCol = Z6.o_2.u(cursor, "userId");
               int startAtCol = Z6.o_2.u(cursor, "startAt");
               int finishAtCol = Z6.o_2.u(cursor, "finishAt");
               int pauseStartCol = Z6.o_2.u(cursor, "pauseStart");
               int statusCol = Z6.o_2.u(cursor, "status");
               int durationHoursCol = Z6.o_2.u(cursor, "durationHours");
               int siteObjectIdCol = Z6.o_2.u(cursor, "siteObjectId");
               int syncStatusCol = Z6.o_2.u(cursor, "syncStatus");
               int lastSyncAtCol = Z6.o_2.u(cursor, "lastSyncAt");
               int startTimeMillisCol = Z6.o_2.u(cursor, "startTimeMillis");
               int elapsedSecondsCol = Z6.o_2.u(cursor, "elapsedSeconds");
               int pauseSecondsCol = Z6.o_2.u(cursor, "pauseSeconds");
               int idleSecondsCol = Z6.o_2.u(cursor, "idleSeconds");
               int totalPauseSecondsCol = Z6.o_2.u(cursor, "totalPauseSeconds");
               int totalIdleSecondsCol = Z6.o_2.u(cursor, "totalIdleSeconds");
               int isPausedCol = Z6.o_2.u(cursor, "isPaused");
               int isIdleCol = Z6.o_2.u(cursor, "isIdle");
               int idleReasonCol = Z6.o_2.u(cursor, "idleReason");
               int pauseReasonCol = Z6.o_2.u(cursor, "pauseReason");
               int pauseStartTimeCol = Z6.o_2.u(cursor, "pauseStartTime");
               int idleStartTimeCol = Z6.o_2.u(cursor, "idleStartTime");
               // Null is the result for an empty cursor on this kind as well.
               shift = null;
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idCol);
                  String userId = cursor.getString(userIdCol);
                  String startAt = cursor.getString(startAtCol);
                  String finishAt;
                  // finishAt is optional here just as in readFirstShift(), so a row without a
                  // finish keeps null in the entity.
                  if (cursor.isNull(finishAtCol)) {
                     finishAt = null;
                  } else {
                     finishAt = cursor.getString(finishAtCol);
                  }

                  String pauseStart;
                  if (cursor.isNull(pauseStartCol)) {
                     pauseStart = null;
                  } else {
                     pauseStart = cursor.getString(pauseStartCol);
                  }

                  String status = cursor.getString(statusCol);
                  Double durationHours;
                  if (cursor.isNull(durationHoursCol)) {
                     durationHours = null;
                  } else {
                     durationHours = cursor.getDouble(durationHoursCol);
                  }

                  String siteObjectId;
                  if (cursor.isNull(siteObjectIdCol)) {
                     siteObjectId = null;
                  } else {
                     siteObjectId = cursor.getString(siteObjectIdCol);
                  }

                  String syncStatus = cursor.getString(syncStatusCol);
                  long lastSyncAt = cursor.getLong(lastSyncAtCol);
                  long startTimeMillis = cursor.getLong(startTimeMillisCol);
                  long elapsedSeconds = cursor.getLong(elapsedSecondsCol);
                  long pauseSeconds = cursor.getLong(pauseSecondsCol);
                  long idleSeconds = cursor.getLong(idleSecondsCol);
                  long totalPauseSeconds = cursor.getLong(totalPauseSecondsCol);
                  long totalIdleSeconds = cursor.getLong(totalIdleSecondsCol);
                  // A stored value of 2 would still become true, because the test is only against
                  // 0.
                  boolean isPaused = cursor.getInt(isPausedCol) != 0;
                  boolean isIdle = cursor.getInt(isIdleCol) != 0;
                  String idleReason;
                  if (cursor.isNull(idleReasonCol)) {
                     idleReason = null;
                  } else {
                     idleReason = cursor.getString(idleReasonCol);
                  }

                  String pauseReason;
                  if (cursor.isNull(pauseReasonCol)) {
                     pauseReason = null;
                  } else {
                     pauseReason = cursor.getString(pauseReasonCol);
                  }

                  Long pauseStartTime;
                  if (cursor.isNull(pauseStartTimeCol)) {
                     pauseStartTime = null;
                  } else {
                     pauseStartTime = cursor.getLong(pauseStartTimeCol);
                  }

                  Long idleStartTime;
                  if (cursor.isNull(idleStartTimeCol)) {
                     idleStartTime = null;
                  } else {
                     idleStartTime = cursor.getLong(idleStartTimeCol);
                  }

                  // Built only for the first row; later rows are left unread.
                  shift = new ShiftEntity(id, userId, startAt, finishAt, pauseStart, status, durationHours, siteObjectId, syncStatus, lastSyncAt, startTimeMillis, elapsedSeconds, pauseSeconds, idleSeconds, totalPauseSeconds, totalIdleSeconds, isPaused, isIdle, idleReason, pauseReason, pauseStartTime, idleStartTime);
               }
            } finally {
               // Only the cursor is closed; the query stays unreleased after this call returns, so
               // it can be reused by a later call() on the same instance.
               cursor.close();
            }

            // For this kind, null means the query matched nothing at the time of the call.
            return shift;
         }
         // Same mapping as readFirstShift(); the query's release() runs in finally after this
         // single run.
         case 2: {
            Cursor cursor = Z7.a_2.N(this.dao.database, this.query, false);

            ShiftEntity shift;
            try {
               int idCol = Z6.o_2.u(cursor, "id");
               int userIdCol = Z6.o_2.u(cursor, "userId");
               int startAtCol = Z6.o_2.u(cursor, "startAt");
               int finishAtCol = Z6.o_2.u(cursor, "finishAt");
               int pauseStartCol = Z6.o_2.u(cursor, "pauseStart");
               int statusCol = Z6.o_2.u(cursor, "status");
               int durationHoursCol = Z6.o_2.u(cursor, "durationHours");
               int siteObjectIdCol = Z6.o_2.u(cursor, "siteObjectId");
               int syncStatusCol = Z6.o_2.u(cursor, "syncStatus");
               int lastSyncAtCol = Z6.o_2.u(cursor, "lastSyncAt");
               int startTimeMillisCol = Z6.o_2.u(cursor, "startTimeMillis");
               int elapsedSecondsCol = Z6.o_2.u(cursor, "elapsedSeconds");
               int pauseSecondsCol = Z6.o_2.u(cursor, "pauseSeconds");
               int idleSecondsCol = Z6.o_2.u(cursor, "idleSeconds");
               int totalPauseSecondsCol = Z6.o_2.u(cursor, "totalPauseSeconds");
               int totalIdleSecondsCol = Z6.o_2.u(cursor, "totalIdleSeconds");
               int isPausedCol = Z6.o_2.u(cursor, "isPaused");
               int isIdleCol = Z6.o_2.u(cursor, "isIdle");
               int idleReasonCol = Z6.o_2.u(cursor, "idleReason");
               int pauseReasonCol = Z6.o_2.u(cursor, "pauseReason");
               int pauseStartTimeCol = Z6.o_2.u(cursor, "pauseStartTime");
               int idleStartTimeCol = Z6.o_2.u(cursor, "idleStartTime");
               // Reset to null before any row check so the return below has a value on the no-row
               // path.
               shift = null;
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idCol);
                  String userId = cursor.getString(userIdCol);
                  String startAt = cursor.getString(startAtCol);
                  String finishAt;
                  if (cursor.isNull(finishAtCol)) {
                     finishAt = null;
                  } else {
                     finishAt = cursor.getString(finishAtCol);
                  }

                  String pauseStart;
                  if (cursor.isNull(pauseStartCol)) {
                     pauseStart = null;
                  } else {
                     pauseStart = cursor.getString(pauseStartCol);
                  }

                  String status = cursor.getString(statusCol);
                  Double durationHours;
                  if (cursor.isNull(durationHoursCol)) {
                     durationHours = null;
                  } else {
                     durationHours = cursor.getDouble(durationHoursCol);
                  }

                  String siteObjectId;
                  if (cursor.isNull(siteObjectIdCol)) {
                     siteObjectId = null;
                  } else {
                     siteObjectId = cursor.getString(siteObjectIdCol);
                  }

                  String syncStatus = cursor.getString(syncStatusCol);
                  long lastSyncAt = cursor.getLong(lastSyncAtCol);
                  long startTimeMillis = cursor.getLong(startTimeMillisCol);
                  long elapsedSeconds = cursor.getLong(elapsedSecondsCol);
                  long pauseSeconds = cursor.getLong(pauseSecondsCol);
                  long idleSeconds = cursor.getLong(idleSecondsCol);
                  long totalPauseSeconds = cursor.getLong(totalPauseSecondsCol);
                  long totalIdleSeconds = cursor.getLong(totalIdleSecondsCol);
                  boolean isPaused = cursor.getInt(isPausedCol) != 0;
                  boolean isIdle = cursor.getInt(isIdleCol) != 0;
                  String idleReason;
                  if (cursor.isNull(idleReasonCol)) {
                     idleReason = null;
                  } else {
                     idleReason = cursor.getString(idleReasonCol);
                  }

                  String pauseReason;
                  if (cursor.isNull(pauseReasonCol)) {
                     pauseReason = null;
                  } else {
                     pauseReason = cursor.getString(pauseReasonCol);
                  }

                  Long pauseStartTime;
                  if (cursor.isNull(pauseStartTimeCol)) {
                     pauseStartTime = null;
                  } else {
                     pauseStartTime = cursor.getLong(pauseStartTimeCol);
                  }

                  Long idleStartTime;
                  if (cursor.isNull(idleStartTimeCol)) {
                     idleStartTime = null;
                  } else {
                     idleStartTime = cursor.getLong(idleStartTimeCol);
                  }

                  // Same constructor call and argument order as in every other entity path.
                  shift = new ShiftEntity(id, userId, startAt, finishAt, pauseStart, status, durationHours, siteObjectId, syncStatus, lastSyncAt, startTimeMillis, elapsedSeconds, pauseSeconds, idleSeconds, totalPauseSeconds, totalIdleSeconds, isPaused, isIdle, idleReason, pauseReason, pauseStartTime, idleStartTime);
               }
            } finally {
               cursor.close();
               // After this, a repeated call() on a kind 2 instance would reuse a query whose
               // release() has already run.
               this.query.release();
            }

            return shift;
         }
         // Maps the first row like kind 1 and, like kind 1, closes only the cursor, leaving
         // release() of the query to finalize().
         case 3: {
            Cursor cursor = Z7.a_2.N(this.dao.database, this.query, false);

            ShiftEntity shift;
            try {
               int idCol = Z6.o_2.u(cursor, "id");
               int userIdCol = Z6.o_2.u(cursor, "userId");
               int startAtCol = Z6.o_2.u(cursor, "startAt");
               int finishAtCol = Z6.o_2.u(cursor, "finishAt");
               int pauseStartCol = Z6.o_2.u(cursor, "pauseStart");
               int statusCol = Z6.o_2.u(cursor, "status");
               int durationHoursCol = Z6.o_2.u(cursor, "durationHours");
               int siteObjectIdCol = Z6.o_2.u(cursor, "siteObjectId");
               int syncStatusCol = Z6.o_2.u(cursor, "syncStatus");
               int lastSyncAtCol = Z6.o_2.u(cursor, "lastSyncAt");
               int startTimeMillisCol = Z6.o_2.u(cursor, "startTimeMillis");
               int elapsedSecondsCol = Z6.o_2.u(cursor, "elapsedSeconds");
               int pauseSecondsCol = Z6.o_2.u(cursor, "pauseSeconds");
               int idleSecondsCol = Z6.o_2.u(cursor, "idleSeconds");
               int totalPauseSecondsCol = Z6.o_2.u(cursor, "totalPauseSeconds");
               int totalIdleSecondsCol = Z6.o_2.u(cursor, "totalIdleSeconds");
               int isPausedCol = Z6.o_2.u(cursor, "isPaused");
               int isIdleCol = Z6.o_2.u(cursor, "isIdle");
               int idleReasonCol = Z6.o_2.u(cursor, "idleReason");
               int pauseReasonCol = Z6.o_2.u(cursor, "pauseReason");
               int pauseStartTimeCol = Z6.o_2.u(cursor, "pauseStartTime");
               int idleStartTimeCol = Z6.o_2.u(cursor, "idleStartTime");
               // An empty result yields null here too.
               shift = null;
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idCol);
                  String userId = cursor.getString(userIdCol);
                  String startAt = cursor.getString(startAtCol);
                  String finishAt;
                  if (cursor.isNull(finishAtCol)) {
                     finishAt = null;
                  } else {
                     finishAt = cursor.getString(finishAtCol);
                  }

                  String pauseStart;
                  if (cursor.isNull(pauseStartCol)) {
                     pauseStart = null;
                  } else {
                     pauseStart = cursor.getString(pauseStartCol);
                  }

                  String status = cursor.getString(statusCol);
                  Double durationHours;
                  if (cursor.isNull(durationHoursCol)) {
                     durationHours = null;
                  } else {
                     durationHours = cursor.getDouble(durationHoursCol);
                  }

                  String siteObjectId;
                  if (cursor.isNull(siteObjectIdCol)) {
                     siteObjectId = null;
                  } else {
                     siteObjectId = cursor.getString(siteObjectIdCol);
                  }

                  String syncStatus = cursor.getString(syncStatusCol);
                  long lastSyncAt = cursor.getLong(lastSyncAtCol);
                  long startTimeMillis = cursor.getLong(startTimeMillisCol);
                  long elapsedSeconds = cursor.getLong(elapsedSecondsCol);
                  long pauseSeconds = cursor.getLong(pauseSecondsCol);
                  long idleSeconds = cursor.getLong(idleSecondsCol);
                  long totalPauseSeconds = cursor.getLong(totalPauseSecondsCol);
                  long totalIdleSeconds = cursor.getLong(totalIdleSecondsCol);
                  boolean isPaused = cursor.getInt(isPausedCol) != 0;
                  boolean isIdle = cursor.getInt(isIdleCol) != 0;
                  String idleReason;
                  if (cursor.isNull(idleReasonCol)) {
                     idleReason = null;
                  } else {
                     idleReason = cursor.getString(idleReasonCol);
                  }

                  String pauseReason;
                  if (cursor.isNull(pauseReasonCol)) {
                     pauseReason = null;
                  } else {
                     pauseReason = cursor.getString(pauseReasonCol);
                  }

                  Long pauseStartTime;
                  if (cursor.isNull(pauseStartTimeCol)) {
                     pauseStartTime = null;
                  } else {
                     pauseStartTime = cursor.getLong(pauseStartTimeCol);
                  }

                  Long idleStartTime;
                  if (cursor.isNull(idleStartTimeCol)) {
                     idleStartTime = null;
                  } else {
                     idleStartTime = cursor.getLong(idleStartTimeCol);
                  }

                  // One entity per call, taken from the first row.
                  shift = new ShiftEntity(id, userId, startAt, finishAt, pauseStart, status, durationHours, siteObjectId, syncStatus, lastSyncAt, startTimeMillis, elapsedSeconds, pauseSeconds, idleSeconds, totalPauseSeconds, totalIdleSeconds, isPaused, isIdle, idleReason, pauseReason, pauseStartTime, idleStartTime);
               }
            } finally {
               // The query stays unreleased here; the finalize() case for kind 3 is what invokes
               // release() for it.
               cursor.close();
            }

            return shift;
         }
         // Same single-row mapping and the same cleanup as kind 2 and readFirstShift().
         case 4: {
            Cursor cursor = Z7.a_2.N(this.dao.database, this.query, false);

            ShiftEntity shift;
            try {
               int idCol = Z6.o_2.u(cursor, "id");
               int userIdCol = Z6.o_2.u(cursor, "userId");
               int startAtCol = Z6.o_2.u(cursor, "startAt");
               int finishAtCol = Z6.o_2.u(cursor, "finishAt");
               int pauseStartCol = Z6.o_2.u(cursor, "pauseStart");
               int statusCol = Z6.o_2.u(cursor, "status");
               int durationHoursCol = Z6.o_2.u(cursor, "durationHours");
               int siteObjectIdCol = Z6.o_2.u(cursor, "siteObjectId");
               int syncStatusCol = Z6.o_2.u(cursor, "syncStatus");
               int lastSyncAtCol = Z6.o_2.u(cursor, "lastSyncAt");
               int startTimeMillisCol = Z6.o_2.u(cursor, "startTimeMillis");
               int elapsedSecondsCol = Z6.o_2.u(cursor, "elapsedSeconds");
               int pauseSecondsCol = Z6.o_2.u(cursor, "pauseSeconds");
               int idleSecondsCol = Z6.o_2.u(cursor, "idleSeconds");
               int totalPauseSecondsCol = Z6.o_2.u(cursor, "totalPauseSeconds");
               int totalIdleSecondsCol = Z6.o_2.u(cursor, "totalIdleSeconds");
               int isPausedCol = Z6.o_2.u(cursor, "isPaused");
               int isIdleCol = Z6.o_2.u(cursor, "isIdle");
               int idleReasonCol = Z6.o_2.u(cursor, "idleReason");
               int pauseReasonCol = Z6.o_2.u(cursor, "pauseReason");
               int pauseStartTimeCol = Z6.o_2.u(cursor, "pauseStartTime");
               int idleStartTimeCol = Z6.o_2.u(cursor, "idleStartTime");
               // Null is returned unchanged when the cursor has no first row.
               shift = null;
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idCol);
                  String userId = cursor.getString(userIdCol);
                  String startAt = cursor.getString(startAtCol);
                  String finishAt;
                  if (cursor.isNull(finishAtCol)) {
                     finishAt = null;
                  } else {
                     finishAt = cursor.getString(finishAtCol);
                  }

                  String pauseStart;
                  if (cursor.isNull(pauseStartCol)) {
                     pauseStart = null;
                  } else {
                     pauseStart = cursor.getString(pauseStartCol);
                  }

                  String status = cursor.getString(statusCol);
                  Double durationHours;
                  if (cursor.isNull(durationHoursCol)) {
                     durationHours = null;
                  } else {
                     durationHours = cursor.getDouble(durationHoursCol);
                  }

                  String siteObjectId;
                  if (cursor.isNull(siteObjectIdCol)) {
                     siteObjectId = null;
                  } else {
                     siteObjectId = cursor.getString(siteObjectIdCol);
                  }

                  String syncStatus = cursor.getString(syncStatusCol);
                  long lastSyncAt = cursor.getLong(lastSyncAtCol);
                  long startTimeMillis = cursor.getLong(startTimeMillisCol);
                  long elapsedSeconds = cursor.getLong(elapsedSecondsCol);
                  long pauseSeconds = cursor.getLong(pauseSecondsCol);
                  long idleSeconds = cursor.getLong(idleSecondsCol);
                  long totalPauseSeconds = cursor.getLong(totalPauseSecondsCol);
                  long totalIdleSeconds = cursor.getLong(totalIdleSecondsCol);
                  boolean isPaused = cursor.getInt(isPausedCol) != 0;
                  boolean isIdle = cursor.getInt(isIdleCol) != 0;
                  String idleReason;
                  if (cursor.isNull(idleReasonCol)) {
                     idleReason = null;
                  } else {
                     idleReason = cursor.getString(idleReasonCol);
                  }

                  String pauseReason;
                  if (cursor.isNull(pauseReasonCol)) {
                     pauseReason = null;
                  } else {
                     pauseReason = cursor.getString(pauseReasonCol);
                  }

                  Long pauseStartTime;
                  if (cursor.isNull(pauseStartTimeCol)) {
                     pauseStartTime = null;
                  } else {
                     pauseStartTime = cursor.getLong(pauseStartTimeCol);
                  }

                  Long idleStartTime;
                  if (cursor.isNull(idleStartTimeCol)) {
                     idleStartTime = null;
                  } else {
                     idleStartTime = cursor.getLong(idleStartTimeCol);
                  }

                  // The argument list must stay in step with the ShiftEntity constructor, as in
                  // the other paths.
                  shift = new ShiftEntity(id, userId, startAt, finishAt, pauseStart, status, durationHours, siteObjectId, syncStatus, lastSyncAt, startTimeMillis, elapsedSeconds, pauseSeconds, idleSeconds, totalPauseSeconds, totalIdleSeconds, isPaused, isIdle, idleReason, pauseReason, pauseStartTime, idleStartTime);
               }
            } finally {
               cursor.close();
               // Runs even when a getter throws, so a failed read still releases the query for
               // this kind.
               this.query.release();
            }

            return shift;
         }
         // Delegates to the private method, which produces the same single-row result as kinds 2
         // and 4 and also releases the query.
         case 5:
            return readFirstShift();
         // Takes every kind other than 0 to 5, negative values included, and returns all rows as a
         // list instead of a single entity.
         default: {
            Cursor cursor = Z7.a_2.N(this.dao.database, this.query, false);

            ArrayList<ShiftEntity> result;
            try {
               int idCol = Z6.o_2.u(cursor, "id");
               int userIdCol = Z6.o_2.u(cursor, "userId");
               int startAtCol = Z6.o_2.u(cursor, "startAt");
               int finishAtCol = Z6.o_2.u(cursor, "finishAt");
               int pauseStartCol = Z6.o_2.u(cursor, "pauseStart");
               int statusCol = Z6.o_2.u(cursor, "status");
               int durationHoursCol = Z6.o_2.u(cursor, "durationHours");
               int siteObjectIdCol = Z6.o_2.u(cursor, "siteObjectId");
               int syncStatusCol = Z6.o_2.u(cursor, "syncStatus");
               int lastSyncAtCol = Z6.o_2.u(cursor, "lastSyncAt");
               int startTimeMillisCol = Z6.o_2.u(cursor, "startTimeMillis");
               int elapsedSecondsCol = Z6.o_2.u(cursor, "elapsedSeconds");
               int pauseSecondsCol = Z6.o_2.u(cursor, "pauseSeconds");
               int idleSecondsCol = Z6.o_2.u(cursor, "idleSeconds");
               int totalPauseSecondsCol = Z6.o_2.u(cursor, "totalPauseSeconds");
               int totalIdleSecondsCol = Z6.o_2.u(cursor, "totalIdleSeconds");
               int isPausedCol = Z6.o_2.u(cursor, "isPaused");
               int isIdleCol = Z6.o_2.u(cursor, "isIdle");
               int idleReasonCol = Z6.o_2.u(cursor, "idleReason");
               int pauseReasonCol = Z6.o_2.u(cursor, "pauseReason");
               int pauseStartTimeCol = Z6.o_2.u(cursor, "pauseStartTime");
               int idleStartTimeCol = Z6.o_2.u(cursor, "idleStartTime");
               // getCount() presizes the list. With zero rows the loop body never runs and an
               // empty list, not null, is returned, so callers must check for emptiness rather
               // than null.
               result = new ArrayList<>(cursor.getCount());

               // A newly returned cursor sits before the first row, so moveToNext() visits row 0
               // first. Example: with 3 rows the loop runs three times and the list holds three
               // entities in the cursor's order.
               while (cursor.moveToNext()) {
                  String id = cursor.getString(idCol);
                  String userId = cursor.getString(userIdCol);
                  String startAt = cursor.getString(startAtCol);
                  String finishAt;
                  if (cursor.isNull(finishAtCol)) {
                     finishAt = null;
                  } else {
                     finishAt = cursor.getString(finishAtCol);
                  }

                  String pauseStart;
                  if (cursor.isNull(pauseStartCol)) {
                     pauseStart = null;
                  } else {
                     pauseStart = cursor.getString(pauseStartCol);
                  }

                  // status is read directly, as on the single-row paths, so the list entries match
                  // what those paths would build for the same row.
                  String status = cursor.getString(statusCol);
                  Double durationHours;
                  if (cursor.isNull(durationHoursCol)) {
                     durationHours = null;
                  } else {
                     durationHours = cursor.getDouble(durationHoursCol);
                  }

                  String siteObjectId;
                  if (cursor.isNull(siteObjectIdCol)) {
                     siteObjectId = null;
                  } else {
                     siteObjectId = cursor.getString(siteObjectIdCol);
                  }

                  String syncStatus = cursor.getString(syncStatusCol);
                  long lastSyncAt = cursor.getLong(lastSyncAtCol);
                  long startTimeMillis = cursor.getLong(startTimeMillisCol);
                  long elapsedSeconds = cursor.getLong(elapsedSecondsCol);
                  long pauseSeconds = cursor.getLong(pauseSecondsCol);
                  long idleSeconds = cursor.getLong(idleSecondsCol);
                  long totalPauseSeconds = cursor.getLong(totalPauseSecondsCol);
                  long totalIdleSeconds = cursor.getLong(totalIdleSecondsCol);
                  // The same integer-to-boolean rule applies to each row: only 0 reads as false.
                  boolean isPaused = cursor.getInt(isPausedCol) != 0;
                  boolean isIdle = cursor.getInt(isIdleCol) != 0;
                  String idleReason;
                  if (cursor.isNull(idleReasonCol)) {
                     idleReason = null;
                  } else {
                     idleReason = cursor.getString(idleReasonCol);
                  }

                  String pauseReason;
                  if (cursor.isNull(pauseReasonCol)) {
                     pauseReason = null;
                  } else {
                     pauseReason = cursor.getString(pauseReasonCol);
                  }

                  Long pauseStartTime;
                  if (cursor.isNull(pauseStartTimeCol)) {
                     pauseStartTime = null;
                  } else {
                     pauseStartTime = cursor.getLong(pauseStartTimeCol);
                  }

                  Long idleStartTime;
                  if (cursor.isNull(idleStartTimeCol)) {
                     idleStartTime = null;
                  } else {
                     idleStartTime = cursor.getLong(idleStartTimeCol);
                  }

                  // A new entity is built per row; all column positions were resolved once before
                  // the loop and are reused for every row.
                  ShiftEntity item = new ShiftEntity(id, userId, startAt, finishAt, pauseStart, status, durationHours, siteObjectId, syncStatus, lastSyncAt, startTimeMillis, elapsedSeconds, pauseSeconds, idleSeconds, totalPauseSeconds, totalIdleSeconds, isPaused, isIdle, idleReason, pauseReason, pauseStartTime, idleStartTime);
                  // Entries are appended in the order the cursor yields them, so any ordering
                  // comes from the query itself.
                  result.add(item);
               }
            } finally {
               cursor.close();
               // Like kinds 0, 2, 4 and 5, the list path invokes release() on the query at the end
               // of its single run.
               this.query.release();
            }

            // The list is returned even when it is empty.
            return result;
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // The garbage collector decides when, or whether, finalize() runs, so release() for kinds 1
      // and 3 happens at an unspecified time after the instance becomes unreachable.
      switch (this.queryKind) {
         case 1:
            // Kind 1 returns right after this call, so Object's finalize() is not invoked for it.
            this.query.release();
            return;
         case 3:
            // Kind 3 is handled the same way as kind 1, skipping the call to super.finalize().
            this.query.release();
            return;
         default:
            // Every other kind already invoked release() inside call(), so here it only defers to
            // the inherited finalize().
            super.finalize();
            return;
      }
   }
}
