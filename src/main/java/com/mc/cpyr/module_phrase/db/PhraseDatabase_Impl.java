/*
 * Wires a Room-style database onto Android's SQLite helper: it builds the open helper whose
 * callback creates and drops tables, checks the on-disk schema against one table and four views,
 * and shares the open database with the invalidation tracker. All SQL text, table, view and column
 * names come from decoder calls and are only used, never inspected, here. The tracker maps each
 * view to the tables it reads so observers of a view hear of table writes. The one data-access
 * object is built lazily and shared by all callers.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.ViewInfo;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.util.codec.StringDecoder;
import app.data.api.EntryDaoImpl;
import app.data.api.RemoteApi;
import static app.util.codec.StringDecoder.Base64KeyDecoder;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PhraseDatabase_Impl extends PhraseDatabase {
  public static final int ZERO;

  /**
   * Volatile so a thread reading it without the lock in getPhraseDao sees a fully built instance
   * once another thread has set it.
   */
  public volatile RemoteApi phraseDao;

  static {
    ZERO = 0;
  }

  /**
   * Lists the data-access type with an empty list, so Room is told that it needs no type
   * converters to be supplied.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RemoteApi.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version; a file at another version goes through
    // migration rather than createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each statement runs in the order given on a fresh database, so a statement that refers
        // to a table or view must come after the one that creates it.
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 67));
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 12));
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 38));
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 173));
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 0));
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 154));
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 50));
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 89));
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 31));
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 168));
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 137));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 167));
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 182));
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 170));
        db.execSQL(Base64KeyDecoder.decrypt2(new byte[]{}, 215));
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 41));
        // Runs only when callbacks were registered; each entry is checked for null and nothing
        // else is called on it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database must be stored before the tracker is set up and before callbacks run, since
        // both may query through this instance.
        mDatabase = db;
        // Sets up change tracking on this connection so that writes made later reach observers of
        // the tables and views.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room removes its full-text sync triggers before migrating; with no shadow tables listed
        // in createInvalidationTracker, this has nothing of this schema's own to act on.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected schema, reads the live one, and stops at the first difference,
      // returning false with expected and found joined into the message. For example, if the table
      // matches but the first view differs, the second, third and fourth views are never read.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        _columns.put(Base64KeyDecoder.decrypt2(new byte[]{}, 34), new TableInfo.Column(StringDecoder.decrypt(new byte[]{}, 218), StringDecoder.decrypt(new byte[]{}, 126), true, 1, null, 1));
        _columns.put(StringDecoder.decrypt(new byte[]{}, 46), new TableInfo.Column(Base64KeyDecoder.decrypt2(new byte[]{}, 38), Base64KeyDecoder.decrypt2(new byte[]{}, 78), true, 0, null, 1));
        _columns.put(Base64KeyDecoder.decrypt2(new byte[]{}, 28), new TableInfo.Column(StringDecoder.decrypt(new byte[]{}, 127), StringDecoder.decrypt(new byte[]{}, 131), true, 0, null, 1));
        _columns.put(Base64KeyDecoder.decrypt2(new byte[]{}, 5), new TableInfo.Column(Base64KeyDecoder.decrypt2(new byte[]{}, 223), Base64KeyDecoder.decrypt2(new byte[]{}, 165), true, 0, null, 1));
        _columns.put(StringDecoder.decrypt(new byte[]{}, 73), new TableInfo.Column(Base64KeyDecoder.decrypt2(new byte[]{}, 118), Base64KeyDecoder.decrypt2(new byte[]{}, 145), true, 0, null, 1));
        _columns.put(Base64KeyDecoder.decrypt2(new byte[]{}, 150), new TableInfo.Column(Base64KeyDecoder.decrypt2(new byte[]{}, 3), StringDecoder.decrypt(new byte[]{}, 59), true, 0, null, 1));
        _columns.put(Base64KeyDecoder.decrypt2(new byte[]{}, 28), new TableInfo.Column(Base64KeyDecoder.decrypt2(new byte[]{}, 174), Base64KeyDecoder.decrypt2(new byte[]{}, 252), false, 0, null, 1));
        // No foreign keys are expected, so the live table must have none for the comparison to
        // pass.
        final HashSet<TableInfo.ForeignKey> _indices = new HashSet<TableInfo.ForeignKey>(0);
        // Four non-unique indices are expected, each named with the columns it covers.
        final HashSet<TableInfo.Index> _foreignKeys = new HashSet<TableInfo.Index>(4);
        _foreignKeys.add(new TableInfo.Index(Base64KeyDecoder.decrypt2(new byte[]{}, 66), false, Arrays.asList(new String[]{})));
        _foreignKeys.add(new TableInfo.Index(Base64KeyDecoder.decrypt2(new byte[]{}, 182), false, Arrays.asList(StringDecoder.decrypt(new byte[]{}, 180))));
        _foreignKeys.add(new TableInfo.Index(StringDecoder.decrypt(new byte[]{}, 120), false, Arrays.asList(StringDecoder.decrypt(new byte[]{}, 113))));
        _foreignKeys.add(new TableInfo.Index(Base64KeyDecoder.decrypt2(new byte[]{}, 98), false, Arrays.asList(StringDecoder.decrypt(new byte[]{}, 84))));
        // Expected and found tables are compared by TableInfo.equals, which covers name, columns,
        // foreign keys and indices.
        final TableInfo _infoTable = new TableInfo(StringDecoder.decrypt(new byte[]{}, 163), _columns, _indices, _foreignKeys);
        final TableInfo _existingTable = TableInfo.read(db, Base64KeyDecoder.decrypt2(new byte[]{}, 131));
        if (! _infoTable.equals(_existingTable)) {
          return new RoomOpenHelper.ValidationResult(false, Base64KeyDecoder.decrypt2(new byte[]{}, 236) + _infoTable + Base64KeyDecoder.decrypt2(new byte[]{}, 85) + _existingTable);
        }
        // A view matches only if its stored SQL equals the expected SQL text, so any change to a
        // view's query needs a schema change here too.
        final ViewInfo _infoView1 = new ViewInfo(Base64KeyDecoder.decrypt2(new byte[]{}, 207), StringDecoder.decrypt(new byte[]{}, 157));
        final ViewInfo _existingView1 = ViewInfo.read(db, StringDecoder.decrypt(new byte[]{}, 102));
        if (!_infoView1.equals(_existingView1)) {
          return new RoomOpenHelper.ValidationResult(false, Base64KeyDecoder.decrypt2(new byte[]{}, 103) + _infoView1 + StringDecoder.decrypt(new byte[]{}, 66) + _existingView1);
        }
        final ViewInfo _infoView2 = new ViewInfo(Base64KeyDecoder.decrypt2(new byte[]{}, 128), StringDecoder.decrypt(new byte[]{}, 19));
        final ViewInfo _existingView2 = ViewInfo.read(db, StringDecoder.decrypt(new byte[]{}, 177));
        if (!_infoView2.equals(_existingView2)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decrypt(new byte[]{}, 34) + _infoView2 + Base64KeyDecoder.decrypt2(new byte[]{}, 243) + _existingView2);
        }
        final ViewInfo _infoView3 = new ViewInfo(StringDecoder.decrypt(new byte[]{}, 35), StringDecoder.decrypt(new byte[]{}, 232));
        final ViewInfo _existingView3 = ViewInfo.read(db, Base64KeyDecoder.decrypt2(new byte[]{}, 2));
        if (!_infoView3.equals(_existingView3)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decrypt(new byte[]{}, 158) + _infoView3 + StringDecoder.decrypt(new byte[]{}, 5) + _existingView3);
        }
        final ViewInfo _infoView4 = new ViewInfo(StringDecoder.decrypt(new byte[]{}, 81), StringDecoder.decrypt(new byte[]{}, 165));
        final ViewInfo _existingView4 = ViewInfo.read(db, StringDecoder.decrypt(new byte[]{}, 3));
        if (!_infoView4.equals(_existingView4)) {
          return new RoomOpenHelper.ValidationResult(false, Base64KeyDecoder.decrypt2(new byte[]{}, 81) + _infoView4 + Base64KeyDecoder.decrypt2(new byte[]{}, 5) + _existingView4);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decrypt(new byte[]{}, 223), StringDecoder.decrypt(new byte[]{}, 104));
    final Context _context = config.context;
    final String _name = config.name;
    // The context is needed to build the SQLite configuration, so a configuration without one is
    // refused before any helper is made.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite helper is used; the callback above
    // is what drives table creation, migration and validation through it.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Left empty because no full-text tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Each of the four views maps to a set holding one table, so a write to that table also marks
    // the view as changed for its observers.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _set0 = new HashSet<String>(1);
    _set0.add(Base64KeyDecoder.decrypt2(new byte[]{}, 4));
    _viewTables.put(StringDecoder.decrypt(new byte[]{}, 113), _set0);
    HashSet<String> _set1 = new HashSet<String>(1);
    _set1.add(Base64KeyDecoder.decrypt2(new byte[]{}, 168));
    _viewTables.put(StringDecoder.decrypt(new byte[]{}, 121), _set1);
    HashSet<String> _set2 = new HashSet<String>(1);
    _set2.add(StringDecoder.decrypt(new byte[]{}, 73));
    _viewTables.put(Base64KeyDecoder.decrypt2(new byte[]{}, 202), _set2);
    HashSet<String> _set3 = new HashSet<String>(1);
    _set3.add(StringDecoder.decrypt(new byte[]{}, 85));
    _viewTables.put(StringDecoder.decrypt(new byte[]{}, 80), _set3);
    // Only one table name is passed in, so that is the only table whose writes are observed
    // directly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, Base64KeyDecoder.decrypt2(new byte[]{}, 236));
  }

  @Override
  public void clearAllTables() {
    // Room deletes each table by its name here; the table's name is a hidden string, and nothing clears it
    throw new UnsupportedOperationException();
  }

  @Override
  public RemoteApi getPhraseDao() {
    // Fast path without the lock once the object exists.
    if (phraseDao != null) {
      return phraseDao;
    } else {
      // Double-checked locking: if two threads both see null, the first builds the object inside
      // the lock and the second finds it set on the inner check, so both get the same instance.
      synchronized(this) {
        if(phraseDao == null) {
          phraseDao = new EntryDaoImpl(this);
        }
        return phraseDao;
      }
    }
  }
}
