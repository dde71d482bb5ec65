/*
 * Implements a Room database backed by a single table, with the SQL and names supplied by decoding
 * calls. createOpenHelper builds a version-2 RoomOpenHelper whose delegate creates or drops the
 * schema, checks the table against its expected three-column layout and, on open, stores the
 * database and starts invalidation tracking before notifying callbacks. getDao lazily creates one
 * PageDaoImpl bound to this database, shared by later callers through a volatile field.
 */
package com.tz.gg.zz.popup.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.cache.store.EntryDao;
import app.cache.store.PageDaoImpl;
import static app.util.codec.StringDecoder.StringCipher;
import app.util.codec.StringDecoder;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    /**
     * Because it is assigned in the static block, it is not a compile-time constant and is read at
     * run time.
     */
    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    /**
     * Volatile so that the unlocked read in getDao sees a fully constructed DAO published by
     * another thread.
     */
    public volatile EntryDao scenesDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are registered, so only the table names passed below are
        // tracked for changes.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, StringCipher.decrypt2(new byte[]{}, 46));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The argument 2 is the schema version; RoomOpenHelper compares it with the stored version
        // to choose between creating tables and running migrations.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These three statements run in order on a brand-new database file, before
                // onCreate notifies callbacks.
                db.execSQL(StringDecoder.decode(new byte[]{}, 164));
                db.execSQL(StringDecoder.decode(new byte[]{}, 209));
                db.execSQL(StringCipher.decrypt2(new byte[]{}, 175));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // After the single drop statement, each registered callback is only checked for
                // null; none is invoked.
                db.execSQL(StringCipher.decrypt2(new byte[]{}, 159));
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database must be stored before the tracker is initialised and callbacks run,
                // since both may reach it through this instance.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Sync triggers are removed before migrating so that they cannot fire against
                // tables being altered.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column takes name, type, notNull, primary-key position, default value and
                // origin; the first column is key position 1 and nullable, and the other two are
                // non-null and outside the key.
                final HashMap<String, TableInfo.Column> _columnsScenesInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsScenesInfo.put(StringDecoder.decode(new byte[]{}, 88), new TableInfo.Column(StringCipher.decrypt2(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 61), false, 1, null, 1));
                _columnsScenesInfo.put(StringDecoder.decode(new byte[]{}, 40), new TableInfo.Column(StringCipher.decrypt2(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 210), true, 0, null, 1));
                _columnsScenesInfo.put(StringCipher.decrypt2(new byte[]{}, 43), new TableInfo.Column(StringCipher.decrypt2(new byte[]{}, 171), StringCipher.decrypt2(new byte[]{}, 128), true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScenesInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScenesInfo = new HashSet<TableInfo.Index>(0);
                // No foreign keys or indices are expected, so any index or key present on disk
                // makes the comparison fail.
                final TableInfo _infoScenesInfo = new TableInfo(StringDecoder.decode(new byte[]{}, 59), _columnsScenesInfo, _foreignKeysScenesInfo, _indicesScenesInfo);
                final TableInfo _existingScenesInfo = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 139));
                // TableInfo equality compares name, columns, foreign keys and indices; a mismatch
                // blocks opening with the message built below.
                if (!_infoScenesInfo.equals(_existingScenesInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, StringCipher.decrypt2(new byte[]{}, 34) + _infoScenesInfo + StringCipher.decrypt2(new byte[]{}, 207) + _existingScenesInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringCipher.decrypt2(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 252));
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        // The factory comes from the configuration, so the builder decides which SQLite
        // implementation backs this helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // An empty list declares that EntryDao needs no type converters.
        _typeConvertersMap.put(EntryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Room deletes each table by its name here; the table's name is a hidden string, and nothing clears it
        throw new UnsupportedOperationException();
    }

    @Override
    public EntryDao getDao() {
        // Double-checked locking: the fast path skips the lock once a DAO exists, and the second
        // null check inside the lock keeps two racing threads from each creating an instance.
        if (scenesDao != null) {
            return scenesDao;
        } else {
            synchronized(this) {
                if(scenesDao == null) {
                    scenesDao = new PageDaoImpl(this);
                }
                return scenesDao;
            }
        }
    }
}
