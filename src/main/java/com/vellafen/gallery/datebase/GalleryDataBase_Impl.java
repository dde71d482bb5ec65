package com.vellafen.gallery.datebase;

import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.cache.dao.CacheEntryDaoImpl;
import app.cache.dao.PageDao;
import app.util.codec.StringDecoder;

import static app.util.codec.StringDecoder.TextDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class GalleryDataBase_Impl extends GalleryDataBase {
    public volatile PageDao galleryDao;

    public static final int schemaVersion = 0;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // 关联数据库字段和索引
                HashMap<String, TableInfo.Column> columns = new HashMap<String, TableInfo.Column>(5);
                columns.put(StringDecoder.decode(new byte[]{}, 254),
                        new TableInfo.Column(TextDecoder.decode(new byte[]{}, 190),
                        TextDecoder.decode(new byte[]{}, 86), true, 1, null, 1));
                columns.put(TextDecoder.decode(new byte[]{}, 239),
                        new TableInfo.Column(StringDecoder.decode(new byte[]{}, 170),
                        StringDecoder.decode(new byte[]{}, 142), false, 0, null, 1));
                columns.put(TextDecoder.decode(new byte[]{}, 242),
                        new TableInfo.Column(TextDecoder.decode(new byte[]{}, 69),
                        TextDecoder.decode(new byte[]{}, 215), false, 0, null, 1));
                columns.put(StringDecoder.decode(new byte[]{}, 88),
                        new TableInfo.Column(TextDecoder.decode(new byte[]{}, 254),
                        StringDecoder.decode(new byte[]{}, 108), false, 0, null, 1));
                columns.put(StringDecoder.decode(new byte[]{}, 225),
                        new TableInfo.Column(StringDecoder.decode(new byte[]{}, 162),
                        StringDecoder.decode(new byte[]{}, 156), false, 0, null, 1));

                // 初始化数据库字段和主键/外键/索引
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
                TableInfo expected = new TableInfo(TextDecoder.decode(new byte[]{}, 184), columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 10));

                // 校验表的状态是否正常
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 209) + expected
                            + TextDecoder.decode(new byte[]{}, 75) + existing);
                }

                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // 创建所有表
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL(TextDecoder.decode(new byte[]{}, 79));
                db.execSQL(TextDecoder.decode(new byte[]{}, 66));
                db.execSQL(TextDecoder.decode(new byte[]{}, 217));
            }

            // 数据库打开时保存连接并通知回调
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                GalleryDataBase_Impl database = GalleryDataBase_Impl.this;
                int schemaVersion = GalleryDataBase_Impl.schemaVersion;
                database.mDatabase = db;
                GalleryDataBase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> callbacks = GalleryDataBase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        GalleryDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // 删除所有表
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL(StringDecoder.decode(new byte[]{}, 229));
                GalleryDataBase_Impl database = GalleryDataBase_Impl.this;
                int schemaVersion = GalleryDataBase_Impl.schemaVersion;
                List<RoomDatabase.Callback> callbacks = database.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                GalleryDataBase_Impl database = GalleryDataBase_Impl.this;
                int schemaVersion = GalleryDataBase_Impl.schemaVersion;
                List<RoomDatabase.Callback> callbacks = database.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // 迁移前处理
            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {}
        }, TextDecoder.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 207));
        Context context = config.context;
        String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
                .callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    /** Nothing in the app clears this database, and its table name is a hidden string. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> hashMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, hashMap, viewTables, StringDecoder.decode(new byte[]{}, 41));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(PageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public PageDao getDao() {
        if (galleryDao != null) {
            return galleryDao;
        }
        synchronized (this) {
            if (galleryDao == null) {
                galleryDao = new CacheEntryDaoImpl(this);
            }
            return galleryDao;
        }
    }
}
