/*
 * Models one feed entry that Gson fills from the JSON keys name, c and status, each defaulting to
 * an empty string.
 */
package app.feed.list.ui

import OOO0O00.oOOo00oO.o00Ooo0o
import app.util.codec.StringDecoder as BuilderCodec
import app.util.codec.StringDecoder as StringCodec
import com.google.gson.annotations.SerializedName

data class FeedItem(
  @SerializedName("name") val name: String = "",
  @SerializedName("c") val code: String = "",
  @SerializedName("status") internal val status: String = "") {
  /**
   * True only when status equals the constant returned by o00Ooo0o.oo0OoOOo.
   */
  fun isActive() = status == o00Ooo0o.oo0OoOOo(byteArrayOf(), 162)

  override fun toString(): String {
    val builder = StringBuilder()
      .append(StringCodec.decode(byteArrayOf(), 107)).append(name)
      .append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 102)).append(code)
      .append(o00Ooo0o.oo0OoOOo(byteArrayOf(), 157)).append(status)
    // The builder holds each field after its decoded label, and BuilderCodec.finish turns it into
    // the returned text.
    return BuilderCodec.finish(byteArrayOf(), 196, builder)
  }
}
