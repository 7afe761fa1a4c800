/*
 * Runs one of two pooled statements from the given dao, chosen by kind, with the same four values
 * set at positions 1 to 4, inside calls on the dao's database. The statement is taken from the
 * pool first and handed back to it in an outer finally, so it returns to the pool even when
 * execution fails.
 */
package app.shift.dao;

import com.google.crypto.tink.internal.i;
import java.util.concurrent.Callable;
import p6.A_2;
import r2.r;
import app.db.sqlite.f_2;

public final class UpsertTask implements Callable {
    public final String value;
    public final String tag;
    public final Long time;
    public final boolean enabled;
    public final ShiftDao dao;
    /**
     * Kind 0 selects cleanupQuery; every other value, negatives included, falls to the default
     * branch and mappingQuery.
     */
    public final int kind;

    public UpsertTask(ShiftDao dao, boolean enabled, Long time, String tag, String value, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.enabled = enabled;
        this.time = time;
        this.tag = tag;
        this.value = value;
    }

    // Binds (enabled, time, tag, value) to the chosen statement and runs it inside a transaction.
    @Override
    public final Object call() {
        switch(this.kind) {
            case 0:  {
                final i pool = this.dao.cleanupQuery;
                final r database = this.dao.database;
                final f_2 statement = pool.a();
                // Position 1 gets a number rather than a boolean: true gives 1L, false gives 0L.
                statement.C(1, (long)(this.enabled ? 1 : 0));
                final Long time = this.time;
                // A null time takes a separate call at position 2; calling longValue on it would
                // throw NullPointerException.
                if (time == null) {
                    statement.T(2);
                } else {
                    statement.C(2, time.longValue());
                }

                String tag = this.tag;
                if (tag == null) {
                    statement.T(3);
                } else {
                    statement.i(3, tag);
                }

                // Unlike time and tag, value has no null branch.
                statement.i(4, this.value);
                try {
                    database.c();
                    try {
                        // database.o is reached only if statement.n returns without throwing,
                        // while database.j runs in both cases.
                        statement.n();
                        database.o();
                    } finally {
                        database.j();
                    }
                } finally {
                    // The statement goes back to the same pool it came from.
                    pool.i(statement);
                }
                return A_2.a;
            }
            // The steps match case 0 exactly; only the pool differs.
            default: {
                final i pool = this.dao.mappingQuery;
                final r database = this.dao.database;
                final f_2 statement = pool.a();
                statement.C(1, (long)(this.enabled ? 1 : 0));
                final Long time = this.time;
                if (time == null) {
                    statement.T(2);
                } else {
                    statement.C(2, time.longValue());
                }

                String tag = this.tag;
                if (tag == null) {
                    statement.T(3);
                } else {
                    statement.i(3, tag);
                }

                statement.i(4, this.value);
                try {
                    database.c();
                    try {
                        statement.n();
                        database.o();
                    } finally {
                        database.j();
                    }
                } finally {
                    pool.i(statement);
                }
                return A_2.a;
            }
        }
    }
}
