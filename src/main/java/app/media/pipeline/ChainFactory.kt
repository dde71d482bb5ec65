package app.media.pipeline

import app.junk.scan.JunkCleaner
import app.media.scan.SinglePackageScanWorker
import app.util.codec.StringDecoder

/**
 * The app-cache scans the speed scenes run before they offer their clean: WeChat's (scene 3) and QQ's
 * (scene 7), each a [JunkCleaner] over the app's cache under the limit its clean page deletes through
 * (`TxCleanFragment`: 2 for WeChat, 4 for QQ, the same package caches). The scenes name the two scans by
 * their depth; both read the whole cache.
 */
object ChainFactory {

    fun createChain(deepScan: Boolean): JunkCleaner =
        chain(2, SinglePackageScanWorker(StringDecoder.decode(byteArrayOf(), 233), StringDecoder.decode(byteArrayOf(), 116)))

    fun createFastChain(enabled: Boolean): JunkCleaner =
        chain(4, SinglePackageScanWorker(StringDecoder.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 168)))

    private fun chain(limit: Int, source: SinglePackageScanWorker) = JunkCleaner(JunkCleaner.Builder().apply {
        setLimit(limit)
        setCleaners(arrayListOf(source))
    })
}
