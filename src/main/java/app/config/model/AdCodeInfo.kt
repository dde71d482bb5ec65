/*
 * Renders an AdSettings as a single string by appending nine of its fields in a fixed order. Each
 * field follows a fixed string returned by a helper call. A null field adds nothing, and the
 * result ends with ')'.
 */
package app.config.model

class AdCodeInfo(val source: AdSettings) {
    /**
     * 依次拼接各字段, 为空的字段按空字符串输出
     */
    override fun toString(): String {
        // Literal commas are appended after listMsg and after t1, each ahead of the next helper
        // string. For example, if appid is null, the first two helper strings sit side by side
        // with nothing between them.
        return StringBuilder()
            .append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 7))
            .append(source.appid ?: "")
            .append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 56))
            .append(source.code ?: "")
            .append(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 236))
            .append(source.appkey ?: "")
            .append(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 133))
            .append(source.listMsg ?: "")
            .append(',')
            .append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 187))
            .append(source.s1 ?: "")
            .append(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 169))
            .append(source.t1 ?: "")
            .append(',')
            .append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 221))
            .append(source.videoBack ?: "")
            .append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 120))
            .append(source.videoBase ?: "")
            .append(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 42))
            .append(source.relatedMsg ?: "")
            .append(')')
            .toString()
    }
}
