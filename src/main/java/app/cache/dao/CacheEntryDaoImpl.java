/*
 * Implements a Room data access object for Page rows, turning each call into SQL against the given
 * RoomDatabase. Writes go through two reusable statements built in the constructor: an insertion
 * adapter that binds a Page's five fields to parameters, and a shared delete statement that takes
 * one id. Both writes run inside a transaction that commits only if the statement succeeds. Reads
 * build a query, walk the cursor and map each row to a Page by resolving columns by name. The two
 * observe methods wrap that mapping in LiveData from the invalidation tracker, so the same query
 * object is re-run for each refresh.
 */
package app.cache.dao;

import app.util.codec.StringDecoder;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.data.model3.Page;
import static app.util.codec.StringDecoder.Base64KeyDecoder;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheEntryDaoImpl implements PageDao {
    /**
     * All statements, queries and transactions of this object run against this one database, so it
     * must outlive the object.
     */
    public final RoomDatabase database;
    /**
     * Holds a compiled insert statement that Room reuses between calls; bind below fills its
     * parameters from one Page.
     */
    public final EntityInsertionAdapter<Page> insertAdapter;
    /**
     * Reused delete statement with one positional parameter, the page id; callers must acquire it
     * and release it after each use.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public CacheEntryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Page>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 64);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Page obj) {
                // Parameter positions 1 to 5 follow pageId, title, savedAt, url, lastReadAt; a
                // Page with title null and savedAt 1000 becomes bindNull(2) and bindLong(3, 1000).
                Page page = (Page) obj;
                // pageId is a primitive long, so it is always bound as a value and never as NULL.
                statement.bindLong(1, page.pageId);
                if (page.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, page.title);
                }
                // The boxed Long fields are checked for null before unboxing, since calling
                // longValue on null would throw.
                if (page.savedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, page.savedAt.longValue());
                }
                if (page.url == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, page.url);
                }
                if (page.lastReadAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, page.lastReadAt.longValue());
                }
            }
        };
        new AtomicBoolean(false);
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, 220);
                return StringDecoder.decode(new byte[]{}, 44);
            }
        };
    }

    @Override
    public long insert(final Page entry) {
        // Both checks run before the transaction opens, so a call from a suspending transaction or
        // the main thread fails without touching the database.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long insertAndReturnId;
        try {
            SupportSQLiteStatement _stmt = this.insertAdapter.acquire();
            try {
                // The returned value is the row id that the insert reports, and it becomes this
                // method's result.
                insertAndReturnId = this.insertAdapter.insertAndReturnId(entry);
            } catch (Throwable e) {
                // The statement is released before rethrowing so a failed insert does not keep it
                // held; the finally below then ends the transaction without marking it successful,
                // which rolls it back.
                this.insertAdapter.release(_stmt);
                throw e;
            }
            // hand the shared statement back to the adapter
            this.insertAdapter.release(_stmt);
            // Reached only when the insert did not throw; without this mark endTransaction would
            // roll the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public void deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        // The id is bound before the transaction starts; a shared statement keeps its bindings
        // until the next use binds over them.
        _stmt.bindLong(1, id);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Deleting an id with no matching row does not throw; the transaction still commits
            // and nothing changes.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, and both happen even when
            // the delete throws.
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Page>> observeAll() {
        Base64KeyDecoder.decrypt(new byte[]{}, 203);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Base64KeyDecoder.decrypt(new byte[]{}, 51), 0);
        // The Callable runs once when the LiveData becomes active and again each time the tracker
        // reports a change, and each run re-reads the whole result.
        return this.database.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<Page>>() {
            @Override
            public List<Page> call() throws Exception {
                // Each run reuses the same query object, which is why it is released only in
                // finalize and not after the read.
                Cursor _cursor = DBUtil.query(CacheEntryDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are looked up by name on every run, and getColumnIndexOrThrow fails
                    // the run if the result lacks one of the five names.
                    int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 237));
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 219));
                    int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 74));
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 130));
                    int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 25));
                    // Sizing the list from getCount avoids regrowth; an empty result yields an
                    // empty list, not null.
                    List<Page> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
                        // Nullable columns are checked with isNull first so SQL NULL becomes a
                        // Java null and not an empty string or zero.
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        Long _tmpSavedAt = _cursor.isNull(_cursorIndexOfSavedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSavedAt));
                        String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                        Long _tmpLastReadAt = _cursor.isNull(_cursorIndexOfLastReadAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastReadAt));
                        _result.add(new Page(_tmpPageId, _tmpTitle, _tmpSavedAt, _tmpUrl, _tmpLastReadAt));
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, whether mapping succeeded or threw,
                    // while the query stays open for later runs.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Frees the shared query only when this Callable is garbage collected, after which
                // no further refresh can use it.
                _statement.release();
            }
        });
    }

    @Override
    public List<Page> loadAll() {
        StringDecoder.decode(new byte[]{}, 233);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 61), 0);
        // Only the suspending-transaction check is made here, unlike insert and deleteById, so
        // nothing in this method rejects a call from the main thread.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 34));
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 98));
            int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 142));
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 119));
            int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 214));
            List<Page> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                Long _tmpSavedAt = _cursor.isNull(_cursorIndexOfSavedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSavedAt));
                String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                Long _tmpLastReadAt = _cursor.isNull(_cursorIndexOfLastReadAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastReadAt));
                _result.add(new Page(_tmpPageId, _tmpTitle, _tmpSavedAt, _tmpUrl, _tmpLastReadAt));
            }
            return _result;
        } finally {
            _cursor.close();
            // This query is used once, so it is released right after the cursor closes, even on
            // failure.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Page>> observeByTitle(final String title) {
        StringDecoder.decode(new byte[]{}, 54);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 254), 1);
        // The title is bound once when the LiveData is built, so every later refresh repeats the
        // search with this same value.
        _statement.bindString(1, title);
        return this.database.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<Page>>() {
            @Override
            public List<Page> call() throws Exception {
                // Re-runs the query with the title bound above and maps rows exactly as observeAll
                // does.
                Cursor _cursor = DBUtil.query(CacheEntryDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 121));
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 183));
                    int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 180));
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 182));
                    int _cursorIndexOfLastReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 216));
                    List<Page> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        Long _tmpSavedAt = _cursor.isNull(_cursorIndexOfSavedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSavedAt));
                        String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                        Long _tmpLastReadAt = _cursor.isNull(_cursorIndexOfLastReadAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastReadAt));
                        _result.add(new Page(_tmpPageId, _tmpTitle, _tmpSavedAt, _tmpUrl, _tmpLastReadAt));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releasing here frees the bound title together with the query once the Callable
                // is collected.
                _statement.release();
            }
        });
    }
}
