/*
 * Holds one task entry that Gson fills from JSON: id strings and a URL that default to empty, plus
 * a model string whose default comes from a helper call instead of a literal.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

/**
 * 任务信息模型
 */
class TaskInfo {

    /**
     * DP ID
     */
    @SerializedName("dpId")
    var dpId: String = ""
        private set

    /**
     * 任务URL
     */
    @SerializedName("url")
    var url: String = ""
        private set

    /**
     * 任务ID
     */
    @SerializedName("taskid")
    var taskId: String = ""
        private set

    /**
     * The class has a no-argument constructor, which Gson uses, so this default stays in place
     * when the JSON has no model key.
     */
    @SerializedName("model")
    var model: String = OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(-53), 251)
        private set

    companion object {
        // 类加载时解码，结果未使用
        init {
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 61)
            o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 65)
            OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(-8), 202)
        }
    }
}
