/*
 * Holds a Room database with an insert adapter and a statement built on it; PendingTransactionTask
 * kind 0 reads deleteAdapter and database from here to run that statement in a transaction.
 */
package app.shift.dao;

import adapter.InsertAdapter;
import androidx.room.RoomDatabase;

public final class ActionQueueDao implements MessengerThreadDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final MessageSqlStatement deleteAdapter;

    public ActionQueueDao(RoomDatabase databaseHolder) {
        this.database = databaseHolder;
        this.insertAdapter = new InsertAdapter(databaseHolder, 9);
        new MessageSqlStatement(databaseHolder, 2);
        new MessageSqlStatement(databaseHolder, 3);
        new MessageSqlStatement(databaseHolder, 4);
        this.deleteAdapter = new MessageSqlStatement(databaseHolder, 5);
    }
}
