/*
 * Creates the junk_rule table at schema version 1 and fills it with the RULES rows when the
 * database file is first created. Schema validation passes every time, so opening never fails a
 * schema check. Opening keeps the connection in the base class and starts invalidation tracking on
 * junk_rule.
 */
package com.vellafen.api.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The Room implementation of [JunkDatabase], as Room's compiler would write it, with the rules it ships. */
class JunkDatabase_Impl : JunkDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS junk_rule (id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT, " +
                        "app_name TEXT, category INTEGER, level INTEGER, kind TEXT, path TEXT, sub_path TEXT, enabled INTEGER, note TEXT)"
                )
                // Each row binds its six values to the six placeholders in order; level is fixed
                // at 0 and enabled at 1, and note stays null. For example, the first row stores
                // category 1, kind "cache", path tencent/MicroMsg and sub_path
                // tencent/MicroMsg/xlog.
                for (rule in RULES) {
                    db.execSQL(
                        "INSERT INTO junk_rule (package_name, app_name, category, level, kind, path, sub_path, enabled) " +
                            "VALUES (?, ?, ?, 0, ?, ?, ?, 1)", rule
                    )
                }
            }

            // After a drop, the rules come back only when createAllTables runs again.
            override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS junk_rule")

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }
        // The identity hash and the legacy hash are the same string, so a file written by this
        // helper matches it when reopened.
        val helper = RoomOpenHelper(config, delegate, "junk_rule_1", "junk_rule_1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(helper).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "junk_rule")

    /**
     * This keeps the table but empties it; the shipped rules are not inserted again, because they
     * are written only in createAllTables.
     */
    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM junk_rule")
    }

    companion object {
        /** package, app name, category (1 cache, 4 media), kind, app folder, cache folder below external storage */
        private val RULES = arrayOf<Array<Any>>(
            arrayOf("com.tencent.mm", "WeChat", 1, "cache", "tencent/MicroMsg", "tencent/MicroMsg/xlog"),
            arrayOf("com.tencent.mm", "WeChat", 4, "image", "tencent/MicroMsg", "tencent/MicroMsg/WeiXin"),
            arrayOf("com.tencent.mobileqq", "QQ", 1, "cache", "tencent/MobileQQ", "tencent/MobileQQ/log"),
            arrayOf("com.tencent.mobileqq", "QQ", 4, "image", "tencent/MobileQQ", "tencent/QQ_Images")
        )
    }
}
