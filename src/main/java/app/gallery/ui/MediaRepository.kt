/*
 * Reads media records from the Android content resolver with two queries that differ in URI,
 * projection and filter. queryMedia uses MediaStoreHelper's URI and projection and drops records
 * that carry both MIME markers. queryMediaItems uses VideoStore's URI with its own column list and
 * keeps only records that carry at least one marker. Both queries narrow to one bucket unless
 * given the all-buckets sentinel, drop records whose createdAt is not positive, and log and
 * swallow query failures. A single shared instance is reached through getInstance.
 */
package app.gallery.ui

import android.content.Context
import android.util.Log
import app.http.cookie.Record
import app.media.video.MediaImageQuery
import app.media.video.MediaStoreHelper
import app.media.video.VideoQuery
import app.media.video.VideoStore
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class MediaRepository {
    private val mediaReader = MediaStoreHelper()
    private val uriProvider = VideoStore()
    val sortProvider = MediaImageQuery()
    val itemBuilder = VideoQuery()

    fun queryMedia(
        context: Context,
        bucketId: String,
        offset: Int,
        limit: Int
    ): List<Record> {
        val mediaItems = mutableListOf<Record>()
        val contentUri = mediaReader.getContentUri()
        val projection = mediaReader.getProjection()
        val selection: String?
        val selectionArgs: Array<String>?

        if(bucketId != Int.MIN_VALUE.toString()) {
            selection = StringDecoder.decode(byteArrayOf(), 0x46)
            selectionArgs = arrayOf(bucketId)
        } else {
            selection = null
            selectionArgs = null
        }

        val sortOrder = StringDecoder.decode(byteArrayOf(), 0x42)

        try {
            val cursor = context.applicationContext.contentResolver.query(
                contentUri, projection, selection, selectionArgs, sortOrder
            )

            if (cursor != null) {
                while(cursor.moveToNext()) {
                    val mediaItem = mediaReader.readMediaItem(context, cursor)
                    // Keeps a record unless it has both markers: marker A alone passes, A and B
                    // together fail, and any record with createdAt 0 fails.
                    if(mediaItem != null && (!mediaItem.hasMimeMarkerA() || !mediaItem.hasMimeMarkerB())
                        && mediaItem.createdAt > 0) {
                        mediaItems.add(mediaItem)
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.d(Base64KeyDecoder.decrypt2(byteArrayOf(), 0x7f), Base64KeyDecoder.decrypt2(byteArrayOf(), 0xdc) + e.message)
        }

        return mediaItems
    }

    fun queryMediaItems(
        context: Context,
        bucketId: String,
        offset: Int,
        limit: Int,
    ): List<Record> {
        val videosList = mutableListOf<Record>()
        val contentResolver = context.applicationContext.contentResolver

        val selection: String?
        val selectionArgs: Array<String>?
        if (bucketId != Int.MIN_VALUE.toString()) {
            selection = StringDecoder.decode(byteArrayOf(), 0x5d)
            selectionArgs = arrayOf(bucketId)
        } else {
            selection = null
            selectionArgs = null
        }
        val projection = arrayOf(
            Base64KeyDecoder.decrypt2(byteArrayOf(), 0x19),
            StringDecoder.decode(byteArrayOf(), 0xcd),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 0x5c),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 0x53),
            StringDecoder.decode(byteArrayOf(), 0x97),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 0x31),
            StringDecoder.decode(byteArrayOf(), 0x48),
            StringDecoder.decode(byteArrayOf(), 0x13),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 0xd8)
        )
        val sortOrder = StringDecoder.decode(byteArrayOf(), 0xae)

        val uri = uriProvider.getVideoContentUri()

        try {
            val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
            if (cursor == null) {
                return videosList
            }

            // use closes the cursor when the block ends; the do-while handles the row that
            // moveToFirst landed on before each moveToNext.
            cursor.use {
            cursor.moveToFirst()
                do {
                    val video = uriProvider.fromCursor(context, cursor)
                    if ((video.hasMimeMarkerA() || video.hasMimeMarkerB()) && video.createdAt > 0) videosList.add(video)

                } while (cursor.moveToNext())
                if (!cursor.isClosed) {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            Log.d(Base64KeyDecoder.decrypt2(byteArrayOf(), 0x11), StringDecoder.decode(byteArrayOf(), 0xe7) + e.message)

        }

        return videosList
    }

    companion object {
        /**
         * NONE takes no lock, so concurrent first calls to getInstance may each build a separate
         * MediaRepository.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.NONE) { MediaRepository() }

        init {
            StringDecoder.decode(byteArrayOf(), 0x1c)
        }

        fun getInstance(): MediaRepository = instanceLazy.value
    }
}
