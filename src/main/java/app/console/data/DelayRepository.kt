package app.console.data

import app.console.state.BuildStateMapper
import app.shared.kit.base.storage.db.RecordDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await

/** The console's view of the times the app records by key ([RecordDatabase]). */
class DelayRepository private constructor() {

    object Dao {
        /** The block's recorded time, told against [delay] seconds ([BuildStateMapper]). */
        fun delayStatus(delay: Long, block: String): Flow<String> =
            flow { emit(RecordDatabase.recordDao().getTime(block, 0L).map(BuildStateMapper(delay, block)).await().toString()) }
    }

    fun <T> query(block: (Dao) -> T): T = block(Dao)

    companion object {
        private val instance = DelayRepository()

        fun get(): DelayRepository = instance
    }
}
