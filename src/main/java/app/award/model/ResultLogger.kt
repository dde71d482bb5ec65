/*
 * Consumer that, for each AdScheduler it receives, stores a true flag in the MMKV store and then
 * logs its label through the loader's logger.
 */
package app.award.model

import io.reactivex.rxjava3.functions.Consumer
import app.util.codec.StringDecoder
import app.base.lib.common.net.api.AdScheduler
import app.storage.MmkvStore
import app.util.codec.StringDecoder as TextCodec

class ResultLogger<T>(
    val table: ConfigLoader,
    val label: String
) : Consumer<AdScheduler> {
    override fun accept(result: AdScheduler) {
        MmkvStore.instance.kv.encode(StringDecoder.decode(byteArrayOf(), 230), true)
        table.getLogger().debug(TextCodec.decode(byteArrayOf(), 247) + label)
    }
}
