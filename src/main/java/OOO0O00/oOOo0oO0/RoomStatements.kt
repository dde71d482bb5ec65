// Obfuscated name of Room's EntityDeletionOrUpdateAdapter.bind (androidx.room 2.3.0) as the generated
// Java DAO names it: o0O0OO0, public here, as the DAO calls it directly (the real bind is protected).
@file:Suppress("ClassName", "FunctionName")

package OOO0O00.oOOo0oO0

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** EntityDeletionOrUpdateAdapter */
abstract class o0OoOOo_2<T>(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<T>(database) {
    abstract fun o0O0OO0(statement: SupportSQLiteStatement, value: T)

    override fun bind(statement: SupportSQLiteStatement, value: T) = o0O0OO0(statement, value)
}
