/*
 * Runs the phrase table's queries on a Room database by hand. Each place method passes a fixed
 * place from 1 to 4 to one of two private builders: crossing returns one random matching row, and
 * others returns random characters. Every query binds its arguments, checks it is not in a
 * suspending transaction, runs through DBUtil, and releases its pooled statement in finally.
 */
package app.data.api;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.data.model2.ItemRecord;

/**
 * The question bank's queries ({@link RemoteApi}) on the phrase table, as Room generates a DAO: one
 * idiom at random, an idiom holding a character at one of its four places, other characters of one
 * place, and whether a chosen character stands in the bank.
 */
public final class EntryDaoImpl implements RemoteApi {
  private final RoomDatabase __db;

  public EntryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public ItemRecord createDefault() {
    // The statement comes from Room's pool sized for zero arguments; first closes the cursor and
    // releases it.
    return first(RoomSQLiteQuery.acquire("SELECT * FROM phrase ORDER BY RANDOM() LIMIT 1", 0));
  }

  @Override
  public ItemRecord buildRequest(String item, String gen) {
    return crossing(1, item, gen);
  }

  @Override
  public ItemRecord buildSession(String item, String gen) {
    return crossing(2, item, gen);
  }

  @Override
  public ItemRecord buildRecord(String item, String gen) {
    return crossing(3, item, gen);
  }

  @Override
  public ItemRecord buildToken(String item, String gen) {
    return crossing(4, item, gen);
  }

  @Override
  public List<String> fetchItems(String item, int gen) {
    return others(1, item, gen);
  }

  @Override
  public List<String> fetchRecords(String item, int gen) {
    return others(2, item, gen);
  }

  @Override
  public List<String> fetchHistory(String item, int gen) {
    return others(3, item, gen);
  }

  @Override
  public List<String> fetchSuggestions(String item, int gen) {
    return others(4, item, gen);
  }

  @Override
  public boolean checkAnswer(String answer, String choice) {
    if (answer == null) {
      return false;
    }
    // instr gives the 1-based position of choice in title, or 0 when absent, so this counts the
    // titles containing choice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM phrase WHERE instr(title, ?) > 0", 1);
    _statement.bindString(1, choice);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row, so the result is true only when at least one title matched.
      return _cursor.moveToFirst() && _cursor.getInt(0) > 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** An idiom other than {@code title} with {@code ch} at {@code place} (1 to 4). */
  private ItemRecord crossing(int place, String ch, String title) {
    // substr(title, place, 1) is the character at 1-based place, so place 3 of a four-character
    // title is its third character. title <> ? leaves out the given idiom, and RANDOM() with LIMIT
    // 1 picks one match or none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM phrase WHERE substr(title, ?, 1) = ? AND title <> ? ORDER BY RANDOM() LIMIT 1", 3);
    _statement.bindLong(1, place);
    _statement.bindString(2, ch);
    _statement.bindString(3, title);
    return first(_statement);
  }

  /** Up to {@code count} characters other than {@code ch} that stand at {@code place} (1 to 4). */
  private List<String> others(int place, String ch, int count) {
    // DISTINCT applies before LIMIT, so the list can be shorter than count, or empty when no other
    // character stands at place. A count of 0 also gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT DISTINCT substr(title, ?, 1) AS ch FROM phrase WHERE substr(title, ?, 1) <> ? ORDER BY RANDOM() LIMIT ?", 4);
    _statement.bindLong(1, place);
    // The place is bound twice because the selected column and the WHERE clause each have their
    // own placeholder.
    _statement.bindLong(2, place);
    _statement.bindString(3, ch);
    _statement.bindLong(4, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private ItemRecord first(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row gives null rather than an exception, so callers of crossing and createDefault must
      // allow for null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are found by name, and a missing column makes getColumnIndexOrThrow throw. Only
      // url is read as nullable.
      return new ItemRecord(
          _cursor.getLong(_cursor.getColumnIndexOrThrow("id")),
          _cursor.getString(_cursor.getColumnIndexOrThrow("title")),
          _cursor.getString(_cursor.getColumnIndexOrThrow("author")),
          _cursor.getString(_cursor.getColumnIndexOrThrow("summary")),
          _cursor.getString(_cursor.getColumnIndexOrThrow("category")),
          _cursor.getString(_cursor.getColumnIndexOrThrow("date")),
          _cursor.isNull(_cursor.getColumnIndexOrThrow("url")) ? null : _cursor.getString(_cursor.getColumnIndexOrThrow("url")));
    } finally {
      // The cursor closes before the statement returns to Room's pool; both happen even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
