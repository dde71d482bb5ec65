/*
 * Supplies the name list for the inherited mapping. It parses a property read from SessionManager
 * into strings and lowercases each one.
 */
package app.config.model

import app.online.config.SessionManager
import java.util.Locale
import app.config.model.TabConfig as NameMapping

class AdCodeListConfig : NameMapping() {

    init {
        fillMap()
    }

    /**
     * 解析配置中的名称列表并全部转为小写, 无内容时返回空列表
     */
    override val preservedNames: List<String> get() {
        val s = SessionManager.getProperty(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 101))
        return if (s.isNotEmpty()) {
            val list = ooOo000.o00Ooo0o.o00Ooo0o.o00Ooo0o.ooO00(s, String::class.java)
            // The default locale makes the result device-dependent; under a Turkish locale "ID"
            // becomes "ıd".
            list?.map { it.lowercase(Locale.getDefault()) } ?: mutableListOf()
        } else {
            mutableListOf()
        }
    }
}
