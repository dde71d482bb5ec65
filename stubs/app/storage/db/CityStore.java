// Stand-in for the SQLite wrapper library the city picker's store is (a query/update/insert database
// over a SupportSQLiteOpenHelper, renamed into this package), which no registry serves under this name:
// the members the picker calls, each run on the helper's database.
package app.storage.db;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

public final class CityStore {

    /** Where each statement is logged. */
    public interface Logger {
        void log(String message);
    }

    private final SupportSQLiteOpenHelper helper;
    private final Logger logger;

    public CityStore(SupportSQLiteOpenHelper helper, Logger logger, Scheduler scheduler,
                     ObservableTransformer<Object, Object> transformer) {
        this.helper = helper;
        this.logger = logger;
    }

    public Cursor query(String sql, Object... args) {
        logger.log("QUERY " + sql);
        return helper.getReadableDatabase().query(sql, args);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        logger.log("INSERT " + table);
        return helper.getWritableDatabase().insert(table, conflictAlgorithm, values);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        logger.log("UPDATE " + table);
        return helper.getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }
}
