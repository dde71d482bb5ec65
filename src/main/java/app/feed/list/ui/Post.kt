/*
 * Holds one feed post read by Gson from short JSON keys; tags and dateText are transient, so they
 * are skipped by serialization and set only by parseMetadata.
 */
package app.feed.list.ui

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

open class Post {
    @SerializedName("u")
    var url: String = ""
    @SerializedName("t")
    var title: String = ""
    @SerializedName("display")
    var displayName: String = ""
    @SerializedName("c")
    var category: String? = ""
    @SerializedName("f")
    var favicon: String = ""
    @SerializedName("p")
    var picture: String = ""

    @SerializedName("cmt_num")
    var commentCount: String = ""
    @SerializedName("i")
    var rawTags: String = ""
    @Transient
    var tags: List<String>? = null

    @Transient
    var dateText: String = ""

    // Splits the raw tag string and formats the timestamp (in seconds) into dateText.
    fun parseMetadata() {
        if (!rawTags.isNullOrEmpty()) {
            val split = rawTags.split(*charArrayOf())
            if (split.isNotEmpty()) {
                tags = split
            }
        }
        // picture is parsed as seconds since the epoch; if it is not a whole number, dateText
        // keeps its previous value.
        val ts = picture.toLongOrNull()
        if (ts != null) {
            // Seconds become milliseconds for Date, e.g. 1700000000 turns into 1700000000000.
            val date = Date(ts * 1000)
            dateText = SimpleDateFormat(
                o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 134)
            ).format(date)
        }
    }
}
