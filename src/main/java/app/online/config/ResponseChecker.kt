/*
 * Turns a fetched response into config data. A code of 200 launches FetchConfigBlock on
 * GlobalScope, puts its Job in the shared ref for the caller, and returns the data. Any other code
 * throws ApiResponseException with the code and the message.
 */
package app.online.config

import app.util.codec.StringDecoder
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ResponseChecker<T, R>(private val resultRef: Ref.ObjectRef<Job?>) : Function<Any, OnlineConfigData> {

    override fun apply(obj: Any): OnlineConfigData {
        val response = obj as ApiResponse<*>
        if (response.code == 200) {
            resultRef.element = GlobalScope.launch(block = FetchConfigBlock(response, null))
            // A 200 response with null data throws NullPointerException here, after the job has
            // already been launched.
            return response.data!! as OnlineConfigData
        }
        // 错误信息前缀：从后向前逐字节与前一字节异或，首字节与固定值异或
        val prefix = byteArrayOf()
        for (i in prefix.size - 1 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        if (prefix.isNotEmpty()) prefix[0] = (157.toByte().toInt() xor prefix[0].toInt()).toByte()
        // A null message gives an empty message field, but it shows as "null" in the text.
        throw ApiResponseException(
            String(prefix, Charsets.UTF_8) + " " + response.code + StringDecoder.decode(byteArrayOf(), 174) + response.message, response.code, response.message ?: ""
        )
    }
}
