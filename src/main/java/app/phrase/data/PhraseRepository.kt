package app.phrase.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.api.RemoteApi
import app.data.model2.ItemRecord
import app.di.AppGraph
import app.model.state.Checkpoint
import app.model.state.PhraseProgress
import app.model.state.ResourcePair
import cn.wpandroideb.lictsalloy.vs.R
import com.google.gson.Gson
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/**
 * The idiom crossword's data: the question bank ([PhraseDatabase], filled from res/raw/phrase_questions.txt,
 * one idiom a line, when it is created) and the player's progress ([progressDao]).
 */
class PhraseRepository(context: Context) {

    private val database: PhraseDatabase =
        Room.databaseBuilder(context, PhraseDatabase::class.java, "phrase.db")
            .addCallback(QuestionSeed(context))
            .allowMainThreadQueries()
            .build()

    private val queries by lazy { PhraseQueries(database.getPhraseDao()) }

    private val progress = ProgressDao(context)

    fun binding(): PhraseQueries = queries

    fun phraseDao(): RemoteApi = database.getPhraseDao()

    fun progressDao(): ProgressDao = progress

    /** The [i]th character of [record]'s idiom. */
    fun cellText(record: ItemRecord, i: Int): String = record.title.substring(i, i + 1)

    fun loadProgress(): ResourcePair = progress.load()

    companion object {
        val instance: PhraseRepository by lazy { PhraseRepository(AppGraph.baseAppComponent.context()) }
    }

    /** The bank's lookups by the place (0 to 3) of a character in an idiom. */
    class PhraseQueries(private val dao: RemoteApi) {
        fun currentItem(): ItemRecord? = dao.createDefault()

        /** An idiom other than [title] with [ch] at [col]. */
        fun pickItem(col: Int, ch: String, title: String, idx: Float): ItemRecord? = when (col) {
            0 -> dao.buildRequest(ch, title)
            1 -> dao.buildSession(ch, title)
            2 -> dao.buildRecord(ch, title)
            else -> dao.buildToken(ch, title)
        }

        /** [count] characters other than [ch] that stand at [col] in the bank's idioms. */
        fun options(col: Int, ch: String, count: Int, idx: Float): List<String>? = when (col) {
            0 -> dao.fetchItems(ch, count)
            1 -> dao.fetchRecords(ch, count)
            2 -> dao.fetchHistory(ch, count)
            else -> dao.fetchSuggestions(ch, count)
        }
    }

    /** The player's progress: the day's counts ([PhraseProgress]) and the answers so far ([Checkpoint]). */
    class ProgressDao(context: Context) {
        private val prefs = context.getSharedPreferences("phrase_progress", Context.MODE_PRIVATE)
        private val gson = Gson()

        fun initialize() {
            if (!prefs.contains(KEY_INDEX)) updateIndex(PhraseProgress())
            if (!prefs.contains(KEY_COUNT)) updateCount(Checkpoint())
        }

        fun updateIndex(progress: PhraseProgress) = prefs.edit().putString(KEY_INDEX, gson.toJson(progress)).apply()

        fun updateCount(count: Checkpoint) = prefs.edit().putString(KEY_COUNT, gson.toJson(count)).apply()

        fun load() = ResourcePair(
            gson.fromJson(prefs.getString(KEY_INDEX, null), PhraseProgress::class.java),
            gson.fromJson(prefs.getString(KEY_COUNT, null), Checkpoint::class.java)
        )

        private companion object {
            const val KEY_INDEX = "index"
            const val KEY_COUNT = "count"
        }
    }

    /** Fills a new bank with the idioms of res/raw/phrase_questions.txt. */
    private class QuestionSeed(private val context: Context) : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            val lines = context.resources.openRawResource(R.raw.phrase_questions).bufferedReader().readLines()
            lines.filter { it.isNotBlank() }.forEachIndexed { i, idiom ->
                db.execSQL(
                    "INSERT INTO phrase (id, title, author, summary, category, date, url) VALUES (?, ?, '', '', '', '', NULL)",
                    arrayOf<Any>(i + 1, idiom.trim())
                )
            }
        }
    }
}
