package app.data.model2

import androidx.room.Entity

/** An idiom of the crossword's question bank ([title]: its four characters). */
@Entity(tableName = "phrase", primaryKeys = ["id"])
data class ItemRecord(val id: Long, val title: String, val author: String, val summary: String, val category: String, val date: String, val url: String?)
