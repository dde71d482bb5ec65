/*
 * Room database exposing an EntryDao, kept as one process-wide instance built on the first
 * getInstance call. Both the database name and the three SQL statements of the version 1 to 2
 * migration come from runtime calls. Later calls return the cached instance and ignore their
 * context argument.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.store.EntryDao
import app.util.codec.StringDecoder as Base64KeyDecoder

abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun getDao(): EntryDao

    companion object {
        private var instance: ScenesBatteryDatabase? = null

        /**
         * Runs its three statements in order when Room opens a version-1 database.
         */
        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 182))
                db.execSQL(Base64KeyDecoder.decrypt2(byteArrayOf(), 149))
                db.execSQL(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 133))
            }
        }

        init {
            // Decoded once at class initialization; the result is not used
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 122)
        }

        /**
         * Synchronized, so concurrent first calls build only one database.
         */
        @Synchronized
        fun getInstance(context: Context): ScenesBatteryDatabase {
            return instance ?: Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                Base64KeyDecoder.decrypt2(byteArrayOf(), 83)
            )
                .addMigrations(migration1To2)
                .build().also { instance = it }
        }
    }
}
