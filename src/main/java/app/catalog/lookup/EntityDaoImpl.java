/*
 * Looks up one RecordSummary by a single string argument through Room: it acquires a pooled query
 * with one bound parameter, runs it on the given database, and maps the first row, if there is
 * one, into the summary. Column indexes are resolved by name before any value is read, and the
 * cursor and statement are released in a finally block whether mapping succeeds or throws.
 */
package app.catalog.lookup;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.catalog.model.RecordSummary;
import static app.util.codec.StringDecoder.Base64KeyDecoder;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.util.codec.StringDecoder;

public final class EntityDaoImpl implements SingleLookup {

    public final RoomDatabase database;

    public EntityDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public RecordSummary findByName(String arg) {
        // The decoded value is not used.
        StringDecoder.decrypt2(new byte[]{}, 46);
        final String sql = Base64KeyDecoder.decrypt2(new byte[]{}, 1);
        // The second argument is the parameter count; the bind at index 1 fills that single
        // placeholder, since SQLite parameters are 1-based.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindString(1, arg);
        // Room throws here if the current thread is inside a suspending transaction, so this
        // blocking lookup must not be called from one.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Each index lookup throws IllegalArgumentException if the column is absent, failing
            // before any row is read rather than reading a wrong index.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt2(new byte[]{}, 254));
            final int positionColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64KeyDecoder.decrypt2(new byte[]{}, 164));
            final int amountColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decrypt2(new byte[]{}, 109));
            final int labelColumn = CursorUtil.getColumnIndexOrThrow(cursor, Base64KeyDecoder.decrypt2(new byte[]{}, 175));
            final RecordSummary _result;
            // Only the first row is mapped; extra rows are ignored and an empty result returns
            // null.
            if (cursor.moveToFirst()) {
                final Long _tmpId;
                // Each column is checked for SQL NULL so the numeric fields become null instead of
                // 0.
                if (cursor.isNull(idColumn)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getLong(idColumn);
                }
                final Integer _tmpPosition;
                if (cursor.isNull(positionColumn)) {
                    _tmpPosition = null;
                } else {
                    _tmpPosition = cursor.getInt(positionColumn);
                }
                final String _tmpAmount;
                if (cursor.isNull(amountColumn)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = cursor.getString(amountColumn);
                }
                final String _tmpLabel;
                if (cursor.isNull(labelColumn)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = cursor.getString(labelColumn);
                }
                _result = new RecordSummary(_tmpId, _tmpPosition, _tmpAmount, _tmpLabel);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
