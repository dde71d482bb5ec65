// A class of static helpers from three libraries that the code names under one obfuscated path:
// Room's CursorUtil.getColumnIndexOrThrow, lifecycle's viewModelScope and ResourcesCompat.getDrawable.
@file:Suppress("ClassName", "FunctionName")

package o0OoOOo.o00Ooo0o.o00Ooo0o.ooO00

import android.content.res.Resources
import android.database.Cursor
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.CursorUtil
import kotlinx.coroutines.CoroutineScope

object o00Ooo0o {
    /** CursorUtil.getColumnIndexOrThrow(cursor, name) */
    @JvmStatic
    fun ooOoo0oO(cursor: Cursor, name: String): Int = CursorUtil.getColumnIndexOrThrow(cursor, name)

    /** viewModel.viewModelScope */
    @JvmStatic
    fun oOooO0o(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** ResourcesCompat.getDrawable(resources, id, theme) */
    @JvmStatic
    fun ooo0oooo(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? = ResourcesCompat.getDrawable(resources, id, theme)
}
