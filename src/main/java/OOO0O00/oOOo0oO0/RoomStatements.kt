// Obfuscated names of Room's statement helpers (androidx.room 2.3.0) as the generated Java DAOs name
// them: createQuery is ooO00, bind is o0O0OO0 (public here, as the DAOs call it directly), acquire is
// o00Ooo0o and release is oO0OoOo0.
@file:Suppress("ClassName", "FunctionName")

package OOO0O00.oOOo0oO0

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** SharedSQLiteStatement */
abstract class o0000o0O_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun ooO00(): String

    override fun createQuery(): String = ooO00()

    fun o00Ooo0o(): SupportSQLiteStatement = acquire()

    fun oO0OoOo0(statement: SupportSQLiteStatement) = release(statement)
}

/** EntityInsertionAdapter */
abstract class OOO0O00_2<T>(database: RoomDatabase) : EntityInsertionAdapter<T>(database) {
    abstract fun ooO00(): String

    abstract fun o0O0OO0(statement: SupportSQLiteStatement, value: T)

    override fun createQuery(): String = ooO00()

    override fun bind(statement: SupportSQLiteStatement, value: T) = o0O0OO0(statement, value)
}

/** EntityDeletionOrUpdateAdapter */
abstract class o0OoOOo_2<T>(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<T>(database) {
    abstract fun ooO00(): String

    abstract fun o0O0OO0(statement: SupportSQLiteStatement, value: T)

    override fun createQuery(): String = ooO00()

    override fun bind(statement: SupportSQLiteStatement, value: T) = o0O0OO0(statement, value)

    fun o00Ooo0o(): SupportSQLiteStatement = acquire()

    fun oO0OoOo0(statement: SupportSQLiteStatement) = release(statement)
}
