/*
 * Implements EntryDao over a Room database for CacheKey rows, each holding a nullable rank, a time
 * in milliseconds and a slot. Every method hands its work to CoroutinesRoom.execute and resumes
 * the caller through the given Continuation. Writes run inside a transaction and reuse statements
 * built once in the constructor. The two reads each acquire their own pooled query, map every
 * cursor row into a CacheKey and release the query afterwards.
 */
package app.cache.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import OOO0O00.oOOo0oO0.o0OoOOo_2;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import static app.util.codec.StringDecoder.StringDecryptorRoot;

import androidx.room.RoomDatabase;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PageDaoImpl implements EntryDao {

    /**
     * Every adapter and statement below is built against this instance, so all methods work on the
     * same database.
     */
    public final RoomDatabase database;

    /**
     * Built once and reused by insertAll; its bind fills three parameters per CacheKey.
     */
    public final EntityInsertionAdapter<CacheKey> insertAdapter;

    /**
     * Used by delete, where o0O0OO0 binds a CacheKey's rank as the single parameter.
     */
    public final o0OoOOo_2<CacheKey> deleteAdapter;

    /**
     * Statement with no parameters, run by clearAll; acquire and release let calls share one
     * compiled instance.
     */
    public final SharedSQLiteStatement clearStatement;

  public PageDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<CacheKey>(database) {
          @Override
          public String createQuery() {
              return OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 171);
          }

            @Override
          public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, CacheKey value) {
              // rank is a nullable Integer, so a missing rank binds SQL NULL instead of unboxing
              // and throwing; e.g. rank null, timeMillis 5000, slot 3 binds (NULL, 5000, 3).
              if (value.rank == null) {
                  stmt.bindNull(1);
              } else {
                  stmt.bindLong(1, value.rank);
              }
              stmt.bindLong(2, value.timeMillis);
              stmt.bindLong(3, value.slot);
          }
      };
      this.deleteAdapter = new o0OoOOo_2<CacheKey>(database) {
          @Override
          public String createQuery() {
              return OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 9);
          }

            @Override
            public void o0O0OO0(androidx.sqlite.db.SupportSQLiteStatement stmt, CacheKey value) {
                if (value.rank == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.rank);
                }
            }
        };
      this.clearStatement = new SharedSQLiteStatement(database) {
          @Override
          public String createQuery() {
              StringDecryptorRoot.decrypt2(new byte[]{}, 7);
              return OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 63);
          }
      };
  }

   
  /**
   * All deletions share one transaction and one acquired statement, and each item is bound and
   * executed in turn. If any step throws, setTransactionSuccessful is skipped, so endTransaction
   * rolls back the deletes already made. An empty array commits an empty transaction.
   */
  @Override
  public Object delete(final  CacheKey[] array, final Continuation<? super kotlin.Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws java.lang.Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAdapter.acquire();
          try {
            for (CacheKey _item : array) {
              deleteAdapter.o0O0OO0(_stmt, _item);
              _stmt.executeUpdateDelete();
            }
          } finally {
            // Released in its own finally so the statement goes back to the adapter even when a
            // bind or execute fails, before the outer finally ends the transaction.
            deleteAdapter.release(_stmt);
          }
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
  }, $completion);
  }

  /**
   * Runs the shared clear statement once inside a transaction. It is acquired before the
   * transaction begins and released only after endTransaction, so it stays held through the whole
   * write, even if it throws.
   */
  @Override
  public Object clearAll(final  Continuation<? super kotlin.Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws java.lang.Exception {
          final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearStatement.acquire();
          database.assertNotMainThread();
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
          }
      }
  }, $completion);
  }

   
  /**
   * The query and its one argument are prepared on the calling thread. The false flag keeps the
   * read outside a transaction, and the CancellationSignal lets a cancelled coroutine abort the
   * running query.
   */
  @Override
  public Object findPagesSince(final long cutoff,
      final Continuation<? super  List<CacheKey>> $completion) {
      StringDecryptorRoot.decrypt2(new byte[]{}, 172);
      final String _sql = StringDecryptorRoot.decrypt2(new byte[]{}, 184);
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, cutoff);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CacheKey>>() {
      @Override
      public List<CacheKey> call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up once per query; getColumnIndexOrThrow fails fast if the
          // result lacks any of the three columns.
          final int _cursorIndexOfRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 76));
          final int _cursorIndexOfTimeMillis = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptorRoot.decrypt2(new byte[]{}, 192));
          final int _cursorIndexOfSlot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptorRoot.decrypt2(new byte[]{}, 183));
          // Sized to the row count; an empty result gives an empty list, never null.
          final List<CacheKey> _result = new ArrayList<CacheKey>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CacheKey _item;
            final long _tmpTimeMillis;
            _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
            final int _tmpSlot;
            _tmpSlot = _cursor.getInt(_cursorIndexOfSlot);
            // The constructor takes only time and slot, so rank is set afterwards; a NULL column
            // keeps it null instead of reading 0 from getInt.
            _item = new CacheKey(_tmpTimeMillis,_tmpSlot);
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            _item.rank = _tmpRank;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query is returned to Room's pool even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
  }, $completion);
  }

  /**
   * insert binds and runs the shared insert statement for each element. One transaction makes the
   * batch all or nothing, so a failure on the third of five keys leaves none of them stored.
   */
  @Override
  public Object insertAll(final  CacheKey[] array, final Continuation<? super kotlin.Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws java.lang.Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          insertAdapter.insert(array);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
  }, $completion);
  }

   
  /**
   * Same mapping as findPagesSince but with no bound arguments, so acquire gets a count of 0.
   */
  @Override
  public Object getAllPages(final  Continuation<? super List<CacheKey>> $completion) {
      OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 165);
      final String _sql = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 92);
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CacheKey>>() {
      @Override
      public List<CacheKey> call() throws java.lang.Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(new byte[]{}, 158));
          final int _cursorIndexOfTimeMillis = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptorRoot.decrypt2(new byte[]{}, 153));
          final int _cursorIndexOfSlot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptorRoot.decrypt2(new byte[]{}, 181));
          final List<CacheKey> _result = new ArrayList<CacheKey>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CacheKey _item;
            final long _tmpTimeMillis;
            _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
            final int _tmpSlot;
            _tmpSlot = _cursor.getInt(_cursorIndexOfSlot);
            _item = new CacheKey(_tmpTimeMillis,_tmpSlot);
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            _item.rank = _tmpRank;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
  }, $completion);
  }
}
