/*
 * Builds a cookie object from a media row: three string columns of the current cursor row become
 * its name, value and domain. It then queries external MediaStore images with the fixed
 * four-column projection, filtering on the first column's value, and stores the number of matching
 * rows in maxAge. The caller's cursor must already point at a row.
 */
package app.media.video

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.http.cookie.Cookie
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils

class MediaImageQuery {
    /**
     * A new array of the same four column names is built on every call.
     */
    fun getProjection(): Array<String> {
        val projection = ArrayList<String>()
        projection.add(Base64KeyDecoder.decrypt2(byteArrayOf(), 91))
        projection.add(Base64KeyDecoder.decrypt2(byteArrayOf(), 181))
        projection.add(Base64KeyDecoder.decrypt2(byteArrayOf(), 172))
        projection.add(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 54))
        return projection.toTypedArray()
    }

    fun readImage(context: Context, cursor: Cursor): Cookie {
        val cookie = Cookie()
        val columnIndexId = cursor.getString(cursor.getColumnIndex(Base64KeyDecoder.decrypt2(byteArrayOf(), 29)))
        val value = cursor.getString(cursor.getColumnIndex(Base64KeyDecoder.decrypt2(byteArrayOf(), 8)))
        // This is a column name used only to build the query's selection, not a value read from
        // the cursor.
        val columnIndexAlbum = Base64KeyDecoder.decrypt2(byteArrayOf(), 14)
        val domain = cursor.getString(cursor.getColumnIndex(Base64KeyDecoder.decrypt2(byteArrayOf(), 115)))
        cookie.name = columnIndexId
        cookie.value = value
        cookie.domain = domain
        // Count the images that share the selection column value read above
        val imageCursor: Cursor? = context.getContentResolver()
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                getProjection(),
                SpanUtils.finishDecoded(
                    byteArrayOf(11, 52),
                    54,
                    SpanUtils.builderOf(columnIndexAlbum)
                ),
                arrayOf(columnIndexId),
                null
            )
        // If the resolver returns null, maxAge keeps whatever default the new cookie already had.
        imageCursor?.use {
            // For example, five matching image rows give a maxAge of 5.
            cookie.maxAge = it.getCount()
            if (!it.isClosed()) {
                it.close()
            }
        }
        return cookie
    }
}
