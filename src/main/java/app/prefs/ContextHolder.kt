package app.prefs

import android.content.Context
import app.config.holder.AppContextHolder

/** The application's context, as the Application set it at start ([AppContextHolder]). */
object ContextHolder {

    @JvmStatic
    val instance: ContextHolder
        get() = this

    val context: Context
        @JvmName("context") get() = AppContextHolder.application

    @JvmStatic
    fun getContext(): Context = context
}
