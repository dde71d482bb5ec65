package com.mc.cpyr.module_phrase.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.api.RemoteApi
import app.data.model2.ItemRecord

/** The idiom crossword's questions: one table of idioms ([ItemRecord]), read through [getPhraseDao]. */
@Database(entities = [ItemRecord::class], version = 1, exportSchema = false)
abstract class PhraseDatabase : RoomDatabase() {
    abstract fun getPhraseDao(): RemoteApi
}
