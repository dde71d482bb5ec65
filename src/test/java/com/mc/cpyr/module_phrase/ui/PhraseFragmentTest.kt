package com.mc.cpyr.module_phrase.ui

import android.database.sqlite.SQLiteException
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhraseFragmentTest {

    @Test
    fun crosswordStopsWhereItsQuestionBankRunsItsHiddenSchema() {
        // the page's view model loads the player's progress and the first question in its own coroutines;
        // what stops them reaches the main thread's handler
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        val stops = mutableListOf<Throwable>()
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> stops += e }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = PhraseFragment()
            // the progress may already be there when the page starts: then its stop comes out of the commit
            runCatching { activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow() }
                .exceptionOrNull()?.let { stops += it }
            val deadline = System.currentTimeMillis() + 60_000
            while (!(stops.any { it is StringIndexOutOfBoundsException } && stops.any { it is SQLiteException }) &&
                System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            // the first question: the bank is opened, and its first create statement (a hidden string) fails
            val schema = stops.first { it is SQLiteException }
            assertTrue(schema.stackTrace.any { it.className.startsWith(PHRASE_DB) && it.methodName == "createAllTables" })
            assertNull(page.binding.textRecycler.adapter)
            assertNull(page.binding.tagRecycler.adapter)

            // the progress loads, and the counters colour the question's number with a hidden colour (Color.parseColor(""))
            val colour = stops.first { it is StringIndexOutOfBoundsException }
            assertTrue(colour.stackTrace.any { it.className.startsWith("app.phrase.ui.counter.CountObserver") })
            assertEquals(0, page.viewModel.stateFlow.value!!.count.index)
        } finally {
            main.uncaughtExceptionHandler = handler
        }
    }

    private companion object {
        const val PHRASE_DB = "com.mc.cpyr.module_phrase.db.PhraseDatabase_Impl"
    }
}
