/*
 * Implements ShiftDao over one Room database. Read methods build a RoomSQLiteQuery, bind its
 * arguments, wrap it in a ShiftQueryCallable with a variant and hand it, with a new
 * CancellationSignal, to performQuery. Write methods wrap their arguments in a task object and
 * hand it to performTransaction. The constructor builds every adapter and statement holder once,
 * and task classes such as ChatEntityTask read them through these public fields. Each method
 * returns what the helper returns for the suspending call.
 */
package app.shift.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.compose.util.JsonConverterFactory;
import app.db.adapters.EntityDeletionAdapter;
import app.db.adapters.EntityInserter;
import app.work.repository.ShiftStatusContinuation;

import com.talvitor.work.data.local.database.entities.ShiftEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import worker.continuation.SyncFetchContinuation;

@SuppressWarnings("all")
public final class ShiftDao2 implements ShiftDao {
  public final RoomDatabase database;

  public final EntityInserter insertAdapter;

  public final EntityInserter updateAdapter;

  public final EntityDeletionAdapter deleteAdapter;

  /**
   * Despite its name, ChatEntityTask's default branch uses this as a one-argument statement bound
   * with a string.
   */
  public final LambdaSpec findActiveQuery;

  public final LambdaSpec findActiveForUserQuery;

  public final LambdaSpec findServerIdQuery;

  public final LambdaSpec findByIdQuery;

  public final LambdaSpec deleteStaleQuery;

  public final UiState updateStatusQuery;

  public final UiState updateFieldsQuery;

  public final UiState insertFieldsQuery;

  public final LambdaSpec cleanupQuery;

  public final LambdaSpec mappingQuery_1;

  public ShiftDao2(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInserter(database, 12);
    this.updateAdapter = new EntityInserter(database);
    this.deleteAdapter = new EntityDeletionAdapter(database, 3);
    this.findActiveQuery = new LambdaSpec(database, 2);
    this.findActiveForUserQuery = new LambdaSpec(database, 3);
    this.findServerIdQuery = new LambdaSpec(database, 4);
    this.findByIdQuery = new LambdaSpec(database, 5);
    new LambdaSpec(database, 6);
    this.deleteStaleQuery = new LambdaSpec(database, 7);
    this.updateStatusQuery = new UiState(database, 27);
    this.updateFieldsQuery = new UiState(database, 28);
    this.insertFieldsQuery = new UiState(database, 29);
    this.cleanupQuery = new LambdaSpec(database, 0);
    this.mappingQuery_1 = new LambdaSpec(database, 1);
  }

  @Override
  public Object upsertShift(
      final ShiftEntity shift, final Continuation<? super Unit> $completion) {
    // ShiftUpsertTask receives this DAO and the shift, with variant 0, and its work runs through
    // performTransaction on this database.
    ShiftUpsertTask upsertLambda = new ShiftUpsertTask(this, shift,
      0);
    return JsonConverterFactory.performTransaction(database, upsertLambda, $completion);
  }

  @Override
  public Object findActiveShift(final Continuation<? super ShiftEntity> $completion) {
    // Picks the most recently started shift that has no finishAt and is active or paused; LIMIT 1
    // allows at most one row, so with two open shifts only the later startAt is returned.
    final String _sql = "SELECT * FROM shifts WHERE finishAt IS NULL AND status IN ('active', 'paused') ORDER BY startAt DESC LIMIT 1";
    // The number passed with the SQL matches its ? placeholders: 0 here, 1 for the user and id
    // lookups, and 2 for findServerId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
    // A fresh signal is made per call, so cancelling one query does not touch another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    ShiftQueryCallable queryLambda = new ShiftQueryCallable(this, _statement,
      4);
    return JsonConverterFactory.performQuery(database, _cancellationSignal, queryLambda, $completion);
  }

  @Override
  public Object findActiveShiftForUser(final String userId,
      final Continuation<? super ShiftEntity> $completion) {
    // Same rule as findActiveShift, narrowed to one userId bound at index 1.
    final String _sql = "SELECT * FROM shifts WHERE userId = ? AND finishAt IS NULL AND status IN ('active', 'paused') ORDER BY startAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    ShiftQueryCallable queryLambda = new ShiftQueryCallable(this, _statement,
      2);
    return JsonConverterFactory.performQuery(database, _cancellationSignal, queryLambda, $completion);
  }

  @Override
  public Object findServerId(final String ownerUserId, final String localId,
      final Continuation<? super String> $completion) {
    // Returns the single serverId column for the pair ownerUserId (index 1) and localId (index 2).
    final String _sql = "SELECT serverId FROM shift_id_mappings WHERE ownerUserId = ? AND localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(2, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, ownerUserId);
    _argIndex = 2;
    _statement.bindString(_argIndex, localId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    ShiftQueryCallable queryLambda = new ShiftQueryCallable(this, _statement,
      0);
    return JsonConverterFactory.performQuery(database, _cancellationSignal, queryLambda, $completion);
  }

  @Override
  public Object findShiftById(final String id, final Continuation<? super ShiftEntity> $completion) {
    // Looks up one shift by id; the variant 5 callable maps the result.
    final String _sql = "SELECT * FROM shifts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    ShiftQueryCallable queryLambda = new ShiftQueryCallable(this, _statement,
      5);
    return JsonConverterFactory.performQuery(database, _cancellationSignal, queryLambda, $completion);
  }

  @Override
  public Object updateShiftFields(final String id, final boolean active, final Long lastSyncAt,
      final String syncError, final Continuation<? super Unit> $completion) {
    // updateShiftFields and insertShiftFields build the same UpsertTask from the same arguments
    // and differ only in variant, 1 here and 0 below.
    UpsertTask updateLambda = new UpsertTask(this, active, lastSyncAt,
      syncError, id, 1);
    return JsonConverterFactory.performTransaction(database, updateLambda, $completion);
  }

  @Override
  public Object insertShiftFields(final String id, final boolean active, final Long lastSyncAt,
      final String syncError, final Continuation<? super Unit> $completion) {
    UpsertTask updateLambda = new UpsertTask(this, active, lastSyncAt,
      syncError, id, 0);
    return JsonConverterFactory.performTransaction(database, updateLambda, $completion);
  }

  @Override
  public Object setShiftStatus(final String id, final String status, final String userId,
      final ShiftStatusContinuation $completion) {
    // Arguments are passed as userId, id, status, which is not this method's parameter order.
    PreviewFunctions updateLambda = new PreviewFunctions(this, userId, id,
      status, 1);
    return JsonConverterFactory.performTransaction(database, updateLambda, $completion);
  }

  @Override
  public Object deleteStale(final long olderThanMs,
      final SyncFetchContinuation $completion) {
    // olderThanMs is handed to DeleteStaleTask unchanged, with variant 1.
    DeleteStaleTask updateLambda = new DeleteStaleTask(this, olderThanMs,
      1);
    return JsonConverterFactory.performTransaction(database, updateLambda, $completion);
  }
}
