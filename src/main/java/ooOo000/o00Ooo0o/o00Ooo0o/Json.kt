// The JSON helper the code names under this obfuscated path, which parses a JSON array into a list of
// one class (as fastjson's JSON.parseArray does); Gson does the parsing.
@file:Suppress("ClassName", "FunctionName")

package ooOo000.o00Ooo0o.o00Ooo0o

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object o00Ooo0o {
    /** parseArray(text, clazz) */
    @JvmStatic
    fun <T> ooO00(text: String, clazz: Class<T>): List<T>? =
        Gson().fromJson<List<T>>(text, TypeToken.getParameterized(List::class.java, clazz).type)

    /** The same, under the name the tab config calls it by. */
    @JvmStatic
    fun <T> parseList(text: String, clazz: Class<T>): List<T>? = ooO00(text, clazz)
}
