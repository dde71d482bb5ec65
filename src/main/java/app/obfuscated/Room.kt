// Member of Room's RoomDatabase.Builder under the obfuscated name the code's call lines use (import the
// member to use it).
@file:Suppress("FunctionName")

package app.obfuscated

import androidx.room.RoomDatabase

/** RoomDatabase.Builder.fallbackToDestructiveMigration */
fun <T : RoomDatabase> RoomDatabase.Builder<T>.ooO00(): RoomDatabase.Builder<T> = fallbackToDestructiveMigration()
