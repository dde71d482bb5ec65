/*
 * Loads gallery albums and media records from MediaStore on the IO dispatcher and publishes them
 * through GoldLiveData fields that callers observe. getBuckets builds one album list and posts it
 * to bucketsLiveData. getMediaData picks queries by a type string and posts the records to
 * mediaLiveData. Row reading and paged queries are delegated to the singleton
 * app.gallery.ui.MediaRepository. Each function posts once, after its IO block ends, so observers
 * get the whole list rather than partial results.
 */
package app.gallery.ui.recycled

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.http.cookie.Cookie
import app.http.cookie.Record
import app.util2.Logger
import app.util.codec.StringDecoder as StringKeyDecoder
import app.livedata.GoldLiveData
import app.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRepository {
    val imagesLiveData = GoldLiveData<List<Record>>()
    val videosLiveData = GoldLiveData<List<Record>>()
    val mediaLiveData = GoldLiveData<List<Record>>()
    val bucketsLiveData = GoldLiveData<List<Cookie>>()

    /**
     * Result order: the synthetic all-images entry, then each distinct image album, then at most
     * one synthetic video entry.
     */
    suspend fun getBuckets(cont: Context) {
        val arr = ArrayList<Cookie>()
        withContext(Dispatchers.IO) {
            val albums = ArrayList<Cookie>()
            var album = Cookie()
            val _queryBuilder = app.gallery.ui.MediaRepository.getInstance().sortProvider
            val tempAlbums = ArrayList<Cookie>()
            val projections = _queryBuilder.getProjection()

            // Synthetic entry added first, so it always sits at index 0 even when the image query
            // fails. Its name is Int.MIN_VALUE as a string, and it takes its domain from the first
            // album added after it.
            val allImagesAlbum = Cookie().apply {
                value = StringKeyDecoder.decode(ByteArray(0), 196)
                name = Int.MIN_VALUE.toString()
            }
            tempAlbums.add(allImagesAlbum)
            try {
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val cursor = cont.contentResolver.query(
                    uri,
                    projections,
                    null,
                    null,
                    StringKeyDecoder.decode(ByteArray(0), 188)
                )

                // readImage gives one Cookie per row. contains relies on Cookie equality, so rows
                // that map to an equal album are added only once.
                cursor?.use {
                    it.moveToFirst()
                    do {
                        album = _queryBuilder.readImage(cont, it)
                        if (!tempAlbums.contains(album)) {
                            if (allImagesAlbum.domain.isNullOrEmpty()){
                                allImagesAlbum.domain=album.domain
                            }
                            tempAlbums.add(album)
                        }
                    } while (it.moveToNext())
                }
            } catch (e: Exception) {
                // Errors are only logged. Albums gathered before the failure stay in tempAlbums
                // and are still returned.
                Log.d(StringDecoder.decode(ByteArray(0), 244), StringKeyDecoder.decode(ByteArray(0), 173) + e.message)
            }
            // tempAlbums is copied and cleared here so it can be reused to collect the video
            // entry.
            albums.addAll(tempAlbums)

            tempAlbums.clear()
            arr.addAll(albums)

            val _queryBuilder2 = app.gallery.ui.MediaRepository.getInstance().itemBuilder
            tempAlbums.clear()
            val projection2 = _queryBuilder2.getProjection()
            val allVideoAlbum = Cookie().apply {
                path=StringDecoder.decode(ByteArray(0), 16)
                value = StringDecoder.decode(ByteArray(0), 52)
                name = Int.MIN_VALUE.toString()
            }

            // The do/while(false) exists only so that `?: break` can leave the block when the
            // query returns null. In that case no video entry is added.
            do {
                try {
                    val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    val cursor = cont.contentResolver.query(
                        uri,
                        projection2,
                        null,
                        null,
                        StringDecoder.decode(ByteArray(0), 113)
                    ) ?: break
                    cursor.use {
                        it.moveToFirst()
                        do {
                            album = _queryBuilder2.readVideo(cont, it)
                            // The video entry is not one album per row. It is added on the first
                            // row that gives it a non-empty domain.
                            if (allVideoAlbum.domain.isNullOrEmpty()){
                                allVideoAlbum.domain=album.domain
                                tempAlbums.add(allVideoAlbum)
                            }
                        } while (it.moveToNext())
                    }
                } catch (e: Exception) {
                    // If the query or reading fails before the entry was added, it is still added,
                    // without a domain.
                    if (allVideoAlbum.domain.isNullOrEmpty()){
                        tempAlbums.add(allVideoAlbum)
                    }
                    Log.d(StringDecoder.decode(ByteArray(0), 12), StringKeyDecoder.decode(ByteArray(0), 93) + e.message)
                }
            } while (false)
            arr.addAll(tempAlbums)
        }
        bucketsLiveData.postValue(arr)
    }

    /**
     * bucketId, startIndex and offset are passed unchanged to the singleton's paged queries.
     */
    suspend fun getMediaData(
        cont: Context,
        bucketId: String,
        startIndex: Int,
        offset: Int,
        type: String
    ) {
        val arr = ArrayList<Record>()
        withContext(Dispatchers.IO) {
            // An unknown type is only logged, and an empty list is still posted.
            when (type) {
                StringKeyDecoder.decode(ByteArray(0), 96) -> {
                    val _queryBuilder = app.gallery.ui.MediaRepository.getInstance()
                        .queryMedia(cont, bucketId, startIndex, offset)
                    val _queryBuilder2 = app.gallery.ui.MediaRepository.getInstance()
                        .queryMediaItems(cont, bucketId, startIndex, offset)
                    // A null result from either query is skipped. In the combined case the
                    // queryMedia records come before the queryMediaItems records.
                    _queryBuilder?.let { arr.addAll(it) }
                    _queryBuilder2?.let { arr.addAll(it) }
                }
                StringKeyDecoder.decode(ByteArray(0), 151) -> {
                    val _queryBuilder2 = app.gallery.ui.MediaRepository.getInstance()
                        .queryMediaItems(cont, bucketId, startIndex, offset)
                    _queryBuilder2?.let { arr.addAll(it) }
                }
                StringKeyDecoder.decode(ByteArray(0), 55) -> {
                    val _queryBuilder = app.gallery.ui.MediaRepository.getInstance()
                        .queryMedia(cont, bucketId, startIndex, offset)
                    arr.addAll(_queryBuilder)
                }
                else -> {
                    Logger.logger.debug("${StringKeyDecoder.decode(ByteArray(0), 154)} ${StringKeyDecoder.decode(ByteArray(0), 253)}")
                }
            }

        }
        // postValue is safe to call off the main thread. Observers receive the list after the IO
        // work finishes.
        mediaLiveData.postValue(arr)
    }
}
