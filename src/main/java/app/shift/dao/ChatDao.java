/*
 * Keeps one Room database and the adapters built on it in public final fields; ChatEntityTask,
 * MappingUpsertTask and ShiftCleanupTask read these fields and run each adapter's statement in a
 * transaction on that same database.
 */
package app.shift.dao;

import androidx.room.RoomDatabase;

import app.db.adapters.EntityAdapter;
import app.db.adapters.EntityInserter;

public final class ChatDao implements ChatMembersDao {
  public final RoomDatabase database;

  public final EntityInserter insertAdapter;

  public final EntityAdapter updateAdapter;

  public final EntityAdapter deleteAdapter;

  public final EntityAdapter clearAdapter;

  public ChatDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInserter(database, 7);
    new EntityAdapter(database, 20);
    new EntityAdapter(database, 21);
    this.updateAdapter = new EntityAdapter(database, 22);
    this.deleteAdapter = new EntityAdapter(database, 23);
    this.clearAdapter = new EntityAdapter(database, 24);
  }
}
