/*
 * Turns the current row of a caller's cursor into a Cookie, then counts matching MediaStore video
 * rows for it. readVideo reads three columns, copies them into the cookie with a fixed path, and
 * runs a second query whose selection argument is that row's name, storing the match count as
 * maxAge.
 */
package app.media.video

import app.util.codec.StringDecoder
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.http.cookie.Cookie
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils

class VideoQuery {

    /**
     * Builds three decoded column names, rebuilt on every call.
     */
    fun getProjection(): Array<String> {
        val projection = ArrayList<String>().apply {
            add(StringDecoder.decode(byteArrayOf(), 66))
            add(Base64KeyDecoder.decrypt(byteArrayOf(), 138))
            add(StringDecoder.decode(byteArrayOf(), 130))
        }
        return projection.toTypedArray()
    }

    /**
     * The cursor must already be on a row that holds the three columns read here; it is neither
     * moved nor closed.
     */
    fun readVideo(context: Context, cursor: Cursor): Cookie {

        val cookie = Cookie()

        val name = cursor.getString(cursor.getColumnIndex(Base64KeyDecoder.decrypt(byteArrayOf(), 240)))
        val value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 185)))
        val selection = StringDecoder.decode(byteArrayOf(), 112)
        val domain = cursor.getString(cursor.getColumnIndex(Base64KeyDecoder.decrypt(byteArrayOf(), 28)))

        cookie.name = name
        cookie.value = value
        cookie.domain = domain
        cookie.path = StringDecoder.decode(byteArrayOf(), 47)

        // Perform the query
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            getProjection(),
            SpanUtils.appendDecoded(byteArrayOf(-112, -81), 173, SpanUtils.of(selection)),
            arrayOf(name),
            null
        )
        // Ensure the cursor is closed after use
        cursor?.use {
            // Holds the number of rows matched by the name; if the query returns null, maxAge
            // keeps the Cookie's default.
            cookie.maxAge = cursor.count
            if (!cursor.isClosed) {
                cursor.close()
            }
        }
        return cookie
    }
}
