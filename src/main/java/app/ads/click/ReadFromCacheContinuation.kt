/*
 * Loads a cached feed list from disk. read asks News360Impl for the cache file by key and logs its
 * path. It then checks that the path is non-empty and readable, reads the file as text and parses
 * it with Gson into FeedItem objects. An empty path, an unreadable file, a read or parse error, or
 * empty text gives null, with a log line or stack trace instead of a thrown exception. The object
 * holds no state.
 */
package app.ads.click

import android.content.Context
import android.net.Uri
import android.os.Build
import app.feed.item.FeedItem
import app.prefs.ContextHolder
import app.prefs.FileDeleter
import app.fragment.pager.PagerTitle
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Type
import java.nio.charset.Charset

object ReadFromCacheContinuation {

    fun read(impl: News360Impl, cacheKey: String): MutableList<FeedItem>? {
        val file = impl.getCacheFile(cacheKey)
        val path = file.path
        PagerTitle.logInfo(
            StringDecoder.decode(byteArrayOf(), 94),
            StringDecryptorRoot.decrypt(byteArrayOf(), 59) +
                path
        )

        // An empty path is rejected before any File is built; both failure branches log an error
        // and yield null.
        val json = if (path.isNotEmpty()) {
            val cacheFile = File(path)
            val context = ContextHolder.context
            if (isReadable(cacheFile, context)) {
                readJson(cacheFile)
            } else {
                PagerTitle.logError(
                    StringDecoder.decode(byteArrayOf(), 92),
                    StringDecryptorRoot.decrypt(byteArrayOf(), 79)
                )
                null
            }
        } else {
            PagerTitle.logError(
                StringDecoder.decode(byteArrayOf(), 21),
                StringDecoder.decode(byteArrayOf(), 226)
            )
            null
        }

        // Empty text counts as a miss and skips Gson, as does a failed read.
        return json?.takeIf { it.isNotEmpty() }?.let { parseList(it) }
    }

    private fun isReadable(file: File, context: Context): Boolean {
        if (file.exists()) {
            return true
        }
        val path = file.absolutePath
        // When the plain File check fails, the absolute path is resolved again through
        // FileDeleter.toFile; a null result ends the check as unreadable.
        val resolved = FileDeleter.toFile(path) ?: return false
        if (resolved.exists()) {
            return true
        }
        // On Android 10+ the path may be a content URI.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            hasAssetDescriptor(context, path)
    }

    private fun hasAssetDescriptor(context: Context, path: String): Boolean {
        // Only FileNotFoundException is caught and turned into false; other exceptions from the
        // resolver reach the caller.
        val descriptor = try {
            context.getContentResolver()
                .openAssetFileDescriptor(
                    Uri.parse(path),
                    StringDecoder.decode(byteArrayOf(), 8)
                )
        } catch (e: FileNotFoundException) {
            null
        } ?: return false
        try {
            descriptor.close()
        } catch (e: IOException) {
            // The descriptor could be opened, so the file still counts as readable.
        }
        return true
    }

    private fun readJson(file: File): String? {
        var fis: FileInputStream? = null
        return try {
            val stream = FileInputStream(file)
            fis = stream
            // The buffer is sized from available() and filled by one read call, then decoded with
            // the charset whose name the decoder returns.
            val data = ByteArray(stream.available())
            stream.read(data)
            String(
                data,
                Charset.forName(
                    StringDecoder.decode(byteArrayOf(), 123)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // fis stays null if opening failed, so the close is skipped; otherwise the stream is
            // closed whether or not reading succeeded.
            try {
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun parseList(json: String): MutableList<FeedItem>? {
        // The TypeToken keeps the generic element type so Gson builds FeedItem objects; malformed
        // JSON is caught and gives null.
        val type: Type = object : TypeToken<List<FeedItem>>() {}.type
        return try {
            Gson().fromJson<MutableList<FeedItem>?>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
