package app.util.json

import app.di.AppGraph
import com.google.gson.Gson
import ooOo000.o00Ooo0o.o00Ooo0o.o00Ooo0o as JsonLists

/** The app's Gson and its list parsing. */
object GsonUtils {
    @JvmStatic
    fun getGson(): Gson = AppGraph.baseAppComponent.gson()

    /** Parses a JSON array of [clazz]. */
    @JvmStatic
    fun <T> parse(json: String, clazz: Class<T>): List<T>? = JsonLists.ooO00(json, clazz)
}
