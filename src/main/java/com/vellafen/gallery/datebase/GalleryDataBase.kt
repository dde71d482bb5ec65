/*
 * Declares a Room database that exposes a PageDao and hands out one shared instance, built on
 * first read of instance through databaseLazy.
 */
package com.vellafen.gallery.datebase

import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.dao.PageDao
import app.di.AppGraph
import app.util.codec.StringDecoder

abstract class GalleryDataBase : RoomDatabase() {
    abstract fun getDao(): PageDao

    companion object {
        /**
         * The builder runs once, on first access, and takes its context from AppGraph, so the
         * graph must be ready by then; queries may run on the main thread, and a missing migration
         * drops and recreates the tables.
         */
        val databaseLazy: Lazy<GalleryDataBase> = lazy {
            Room.databaseBuilder(
                AppGraph.baseAppComponent.application().applicationContext,
                GalleryDataBase::class.java,
                StringDecoder.decode(byteArrayOf(), 43)
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
        }

        val instance: GalleryDataBase
            get() = databaseLazy.value

        init {
            // The decoded value is not kept
            StringDecoder.decode(byteArrayOf(), 4)
        }
    }
}
