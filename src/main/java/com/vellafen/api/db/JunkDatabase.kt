/*
 * Hands out one Room database over junk_rules.db, built with the app component's context on the
 * first getInstance call, with main-thread queries allowed. Each lookup object is created once per
 * database on its first request.
 */
package com.vellafen.api.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.catalog.lookup.BatchLookup
import app.catalog.lookup.EntityDaoImpl
import app.catalog.lookup.ItemDaoImpl
import app.catalog.lookup.SingleLookup
import app.di.AppGraph

/** The junk rule database: which folders of which app hold cache (table and rules in [JunkDatabase_Impl]). */
abstract class JunkDatabase : RoomDatabase() {
    private val items by lazy { ItemDaoImpl(this) }
    private val entities by lazy { EntityDaoImpl(this) }

    fun batchLookup(): BatchLookup = items

    fun singleLookup(): SingleLookup = entities

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one built
         * database.
         */
        private val database by lazy {
            Room.databaseBuilder(AppGraph.baseAppComponent.context(), JunkDatabase::class.java, "junk_rules.db")
                .allowMainThreadQueries().build()
        }

        @JvmStatic
        fun getInstance(): JunkDatabase = database
    }
}
