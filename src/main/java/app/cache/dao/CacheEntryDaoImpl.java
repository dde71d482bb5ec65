package app.cache.dao;

import app.util.codec.StringDecoder;
import ObfuscationKeys.db.ListItem;
import ObfuscationKeys.db.DateTimeBase;
import ObfuscationKeys.sql.ConnectingUiState.ConnectingViewModel;
import ObfuscationKeys.db.QueryStatement;
import ObfuscationKeys.db.util.QueryUtil;
import app.data.model3.Page;
import static app.util.codec.StringDecoder.Base64KeyDecoder;
import persistence.internal.helpers.cursor.CursorUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheEntryDaoImpl implements PageDao {
    public final RoomDatabase database;
    public final ListItem<Page> insertAdapter;
    public final DateTimeBase deleteAdapter;

    public CacheEntryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ListItem<Page>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 64);
            }

            @Override
            public void bind(ConnectingViewModel statement, Object obj) {
                Page page = (Page) obj;
                statement.bindLong(1, page.pageId);
                if (page.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, page.title);
                }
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
        this.deleteAdapter = new DateTimeBase(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, 220);
                return StringDecoder.decode(new byte[]{}, 44);
            }
        };
    }

    @Override
    public long insert(final Page entry) {
        this.database.oOO00Oo();
        this.database.o00Ooo0o();
        this.database.o000o00();
        long insertAndReturnId;
        try {
            ConnectingViewModel _stmt = this.insertAdapter.acquire();
            try {
                this.insertAdapter.bind(_stmt, entry);
                insertAndReturnId = _stmt.executeInsert();
            } catch (Throwable e) {
                this.insertAdapter.release(_stmt);
                throw e;
            }
            // hand the shared statement back to the adapter
            if (_stmt == this.insertAdapter.stmt) {
                this.insertAdapter.lock.set(false);
            }
            this.database.oOooo();
        } finally {
            this.database.oo0oo00();
        }
        return insertAndReturnId;
    }

    @Override
    public void deleteById(long id) {
        this.database.oOO00Oo();
        ConnectingViewModel _stmt = this.deleteAdapter.acquire();
        _stmt.bindLong(1, id);
        this.database.o00Ooo0o();
        this.database.o000o00();
        try {
            _stmt.executeUpdateDelete();
            this.database.oOooo();
        } finally {
            this.database.oo0oo00();
            if (_stmt == this.deleteAdapter.stmt) {
                this.deleteAdapter.lock.set(false);
            }
        }
    }

    @Override
    public LiveData<List<Page>> observeAll() {
        Base64KeyDecoder.decrypt(new byte[]{}, 203);
        final QueryStatement _statement = QueryStatement.acquire(Base64KeyDecoder.decrypt(new byte[]{}, 51), 0);
        return this.database.o0O0OO0_4.oOO00Oo(new String[]{}, false, new Callable<List<Page>>() {
            @Override
            public List<Page> call() throws Exception {
                Cursor _cursor = QueryUtil.query(CacheEntryDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfPageId = CursorUtil.columnIndexOf(_cursor, StringDecoder.decode(new byte[]{}, 237));
                    int _cursorIndexOfTitle = CursorUtil.columnIndexOf(_cursor, StringDecoder.decode(new byte[]{}, 219));
                    int _cursorIndexOfSavedAt = CursorUtil.columnIndexOf(_cursor, StringDecoder.decode(new byte[]{}, 74));
                    int _cursorIndexOfUrl = CursorUtil.columnIndexOf(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 130));
                    int _cursorIndexOfLastReadAt = CursorUtil.columnIndexOf(_cursor, StringDecoder.decode(new byte[]{}, 25));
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
                _statement.release();
            }
        });
    }

    @Override
    public List<Page> loadAll() {
        StringDecoder.decode(new byte[]{}, 233);
        final QueryStatement _statement = QueryStatement.acquire(StringDecoder.decode(new byte[]{}, 61), 0);
        this.database.oOO00Oo();
        Cursor _cursor = QueryUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfPageId = CursorUtil.columnIndexOf(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 34));
            int _cursorIndexOfTitle = CursorUtil.columnIndexOf(_cursor, StringDecoder.decode(new byte[]{}, 98));
            int _cursorIndexOfSavedAt = CursorUtil.columnIndexOf(_cursor, StringDecoder.decode(new byte[]{}, 142));
            int _cursorIndexOfUrl = CursorUtil.columnIndexOf(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 119));
            int _cursorIndexOfLastReadAt = CursorUtil.columnIndexOf(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 214));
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
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Page>> observeByTitle(final String title) {
        StringDecoder.decode(new byte[]{}, 54);
        final QueryStatement _statement = QueryStatement.acquire(StringDecoder.decode(new byte[]{}, 254), 1);
        _statement.bindString(1, title);
        return this.database.o0O0OO0_4.oOO00Oo(new String[]{}, false, new Callable<List<Page>>() {
            @Override
            public List<Page> call() throws Exception {
                Cursor _cursor = QueryUtil.query(CacheEntryDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfPageId = CursorUtil.columnIndexOf(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 121));
                    int _cursorIndexOfTitle = CursorUtil.columnIndexOf(_cursor, StringDecoder.decode(new byte[]{}, 183));
                    int _cursorIndexOfSavedAt = CursorUtil.columnIndexOf(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 180));
                    int _cursorIndexOfUrl = CursorUtil.columnIndexOf(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 182));
                    int _cursorIndexOfLastReadAt = CursorUtil.columnIndexOf(_cursor, Base64KeyDecoder.decrypt(new byte[]{}, 216));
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
                _statement.release();
            }
        });
    }
}
