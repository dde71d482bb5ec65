/*
 * Declares the data operations callers rely on: five methods yield an ItemRecord, four return
 * string lists for a string and an Int, and checkAnswer gives a Boolean for a nullable answer
 * against a choice.
 */
package app.data.api

import app.data.model2.ItemRecord

interface RemoteApi {
    fun buildRequest(item: String, gen: String): ItemRecord
    fun fetchItems(item: String, gen: Int): List<String>
    fun buildSession(item: String, gen: String): ItemRecord
    fun fetchRecords(item: String, gen: Int): List<String>
    fun createDefault(): ItemRecord
    fun buildRecord(item: String, gen: String): ItemRecord
    fun buildToken(item: String, gen: String): ItemRecord
    fun fetchHistory(item: String, gen: Int): List<String>
    fun fetchSuggestions(item: String, gen: Int): List<String>
    fun checkAnswer(answer: String?, choice: String): Boolean
}
