/*
 * Runs messenger-message reads and inserts for the DAO interface. Each read builds a query
 * statement, wraps it in a MessageQueryCallable whose kind picks the result shape, and passes it
 * with a new CancellationSignal to Z6.l_2.p0. Inserts go through a ChatEntityTask passed to
 * Z6.l_2.q0. The database field is shared with those callables, which read it at call time.
 */
package app.shift.dao;

import android.os.CancellationSignal;

import com.talvitor.work.data.local.database.entities.MessengerMessageEntity;

import t6.e_2;

// Implementation of MessageItem DAO
public final class MessengerMessageDaoImpl implements MessageItem {
    public final r2.r database;

    public final adapter.EntityInsertAdapter insertAdapter;
    public final adapter.SharedStatement photoOwnerUpdate;
    public final adapter.SharedStatement photoShiftUpdate;
    public final adapter.SharedStatement shiftProgressUpdate;

    public final MessageSqlStatement deleteAllStatement; // DELETE ALL messages
    public final MessageSqlStatement deleteUnsentStatement; // DELETE messages not in 'sending' or 'failed'

    public MessengerMessageDaoImpl(r2.r database) {
        this.database = database;
        this.insertAdapter = new adapter.EntityInsertAdapter(database, 8);
        this.photoOwnerUpdate = new adapter.SharedStatement(database, 25);
        this.photoShiftUpdate = new adapter.SharedStatement(database, 26);
        new adapter.SharedStatement(database, 27);
        this.shiftProgressUpdate = new adapter.SharedStatement(database, 28);
        new adapter.SharedStatement(database, 29);
        // The two delete statements use MessageSqlStatement ids 0 and 1, so their SQL comes from
        // that class's switch.
        this.deleteAllStatement = new MessageSqlStatement(database, 0);
        this.deleteUnsentStatement = new MessageSqlStatement(database, 1);
    }

    @Override
    public Object findMessage(String id, e_2 value) {
        // The same id is given for both placeholders, so a message is found whether it matches on
        // localId or on id. If several rows match, a synced one sorts first and LIMIT 1 keeps it,
        // and kind 1 returns null when none match.
        r2.w_2 queryStatement = r2.w_2.a(2, "SELECT * FROM messenger_messages WHERE localId = ? OR id = ? ORDER BY CASE WHEN syncStatus = 'synced' THEN 0 ELSE 1 END LIMIT 1");
        queryStatement.i(1, id);
        queryStatement.i(2, id);

        CancellationSignal cancellationSignal = new CancellationSignal();
        MessageQueryCallable queryCallable = new MessageQueryCallable(this, queryStatement, 1);

        return Z6.l_2.p0(database, cancellationSignal, queryCallable, value);
    }

    @Override
    public Object insertMessage(MessengerMessageEntity message, e_2 value) {
        ChatEntityTask task = new ChatEntityTask(2, this, message);
        return Z6.l_2.q0(database, task, value);
    }

    @Override
    public Object getUnsentMessages(e_2 value) {
        // Kind 2 turns every sending or failed row into a list entity, and the list is empty
        // rather than null when there are none; these rows are among those deleteUnsentStatement
        // leaves in place.
        r2.w_2 queryStatement = r2.w_2.a(0, "SELECT * FROM messenger_messages WHERE syncStatus = 'sending' OR syncStatus = 'failed'");

        CancellationSignal cancellationSignal = new CancellationSignal();
        MessageQueryCallable queryCallable = new MessageQueryCallable(this, queryStatement, 2);

        return Z6.l_2.p0(database, cancellationSignal, queryCallable, value);
    }
}
