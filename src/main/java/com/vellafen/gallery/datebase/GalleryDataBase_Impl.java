package com.vellafen.gallery.datebase;

import OOO0O00.oOOo0oO0.o0O000O0.oO0OoOo0;
import OOO0O00.oOOo0oO0.o0OOO00_2;
import OOO0O00.oOOo0oO0.oOOoo00O_2;
import OOO0O00.oOOo0oO0.oOooo;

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
    public OOO0O00.o0O000O0.o00Ooo0o.ooO00 oO0OoOo0(oOooo config) {
        o0OOO00_2 openHelper = new o0OOO00_2(config, new o0OOO00_2.o00Ooo0o(1) {
            @Override
            public o0OOO00_2.oOO00Oo o000o00(OOO0O00.o0O000O0.o00Ooo0o.oOO00Oo db) {
                // 关联数据库字段和索引
                HashMap<String, oO0OoOo0.o00Ooo0o> columns = new HashMap<String, oO0OoOo0.o00Ooo0o>(5);
                columns.put(StringDecoder.decode(new byte[]{}, 254),
                        new oO0OoOo0.o00Ooo0o(TextDecoder.decode(new byte[]{}, 190),
                        TextDecoder.decode(new byte[]{}, 86), true, 1, null, 1));
                columns.put(TextDecoder.decode(new byte[]{}, 239),
                        new oO0OoOo0.o00Ooo0o(StringDecoder.decode(new byte[]{}, 170),
                        StringDecoder.decode(new byte[]{}, 142), false, 0, null, 1));
                columns.put(TextDecoder.decode(new byte[]{}, 242),
                        new oO0OoOo0.o00Ooo0o(TextDecoder.decode(new byte[]{}, 69),
                        TextDecoder.decode(new byte[]{}, 215), false, 0, null, 1));
                columns.put(StringDecoder.decode(new byte[]{}, 88),
                        new oO0OoOo0.o00Ooo0o(TextDecoder.decode(new byte[]{}, 254),
                        StringDecoder.decode(new byte[]{}, 108), false, 0, null, 1));
                columns.put(StringDecoder.decode(new byte[]{}, 225),
                        new oO0OoOo0.o00Ooo0o(StringDecoder.decode(new byte[]{}, 162),
                        StringDecoder.decode(new byte[]{}, 156), false, 0, null, 1));

                // 初始化数据库字段和主键/外键/索引
                HashSet<oO0OoOo0.oOO00Oo> foreignKeys = new HashSet<oO0OoOo0.oOO00Oo>(0);
                HashSet<oO0OoOo0.oO0OoOo0_2> indices = new HashSet<oO0OoOo0.oO0OoOo0_2>(0);
                oO0OoOo0 expected = new oO0OoOo0(TextDecoder.decode(new byte[]{}, 184), columns, foreignKeys, indices);
                oO0OoOo0 existing = oO0OoOo0.o00Ooo0o(db, StringDecoder.decode(new byte[]{}, 10));

                // 校验表的状态是否正常
                if (!expected.equals(existing)) {
                    return new o0OOO00_2.oOO00Oo(false, StringDecoder.decode(new byte[]{}, 209) + expected
                            + TextDecoder.decode(new byte[]{}, 75) + existing);
                }

                return new o0OOO00_2.oOO00Oo(true, null);
            }

            // 创建所有表
            @Override
            public void o00Ooo0o(OOO0O00.o0O000O0.o00Ooo0o.oOO00Oo db) {
                db.oo0oo00(TextDecoder.decode(new byte[]{}, 79));
                db.oo0oo00(TextDecoder.decode(new byte[]{}, 66));
                db.oo0oo00(TextDecoder.decode(new byte[]{}, 217));
            }

            // 数据库打开时保存连接并通知回调
            @Override
            public void oO0OoOo0(OOO0O00.o0O000O0.o00Ooo0o.oOO00Oo db) {
                RoomDatabase database = GalleryDataBase_Impl.this;
                int schemaVersion = GalleryDataBase_Impl.schemaVersion;
                database.o00Ooo0o_4 = db;
                GalleryDataBase_Impl.this.OooO(db);
                List<RoomDatabase.oOO00Oo> callbacks = GalleryDataBase_Impl.this.oo0oo00;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        GalleryDataBase_Impl.this.oo0oo00.get(i).o00Ooo0o(db);
                    }
                }
            }

            // 删除所有表
            @Override
            public void oOO00Oo(OOO0O00.o0O000O0.o00Ooo0o.oOO00Oo db) {
                db.oo0oo00(StringDecoder.decode(new byte[]{}, 229));
                RoomDatabase database = GalleryDataBase_Impl.this;
                int schemaVersion = GalleryDataBase_Impl.schemaVersion;
                List<RoomDatabase.oOO00Oo> callbacks = database.oo0oo00;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.oo0oo00.get(i));
                    }
                }
            }

            @Override
            public void ooO00(OOO0O00.o0O000O0.o00Ooo0o.oOO00Oo db) {
                RoomDatabase database = GalleryDataBase_Impl.this;
                int schemaVersion = GalleryDataBase_Impl.schemaVersion;
                List<RoomDatabase.oOO00Oo> callbacks = database.oo0oo00;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(GalleryDataBase_Impl.this.oo0oo00.get(i));
                    }
                }
            }

            // 迁移前处理
            @Override
            public void ooO0oO0o(OOO0O00.o0O000O0.o00Ooo0o.oOO00Oo db) {
                OOO0O00.oOOo0oO0.o0O000O0.oOO00Oo.o00Ooo0o(db);
            }

            @Override
            public void o0O0OO0(OOO0O00.o0O000O0.o00Ooo0o.oOO00Oo db) {}
        }, TextDecoder.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 207));
        Context context = config.oOO00Oo;
        String name = config.ooO00;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        OOO0O00.o0O000O0.o00Ooo0o.ooO00.oOO00Oo helperConfig = new OOO0O00.o0O000O0.o00Ooo0o.ooO00.oOO00Oo(context, name,
                openHelper, false);
        return config.o00Ooo0o.o00Ooo0o(helperConfig);
    }

    @Override
    public oOOoo00O_2 ooO00() {
        final HashMap<String, String> hashMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new oOOoo00O_2(this, hashMap, viewTables, StringDecoder.decode(new byte[]{}, 41));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> o0O0OO0() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(PageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public PageDao getGalleryDao() {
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
