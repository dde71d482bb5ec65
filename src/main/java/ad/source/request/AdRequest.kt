package ad.source.request

import androidx.lifecycle.LifecycleOwner
import app.util.codec.StringDecoder as ObfuscationKeys
import app.ui.overlay.render.ViewFactory
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource

class AdRequest(
    val slotId: String,//广告位id
    var owner: LifecycleOwner? = null,//具备生命周期的页面
    var viewFactory: ViewFactory? = null,
    var timestamp: Long = 0L, // 请求时间
    var level: Int = 0
) {
    var sequence: Int = 0
    var source: AdSource = AdSource.UNKNOWN
    var priority: Int = 0
    var extras: HashMap<String, String>? = null
    var state: Int = 0
    // size of the ad view in dp (0: as the placement gives it)
    var width: Int = 0
    var height: Int = 0
    // time limit of the load in ms (0: the placement type's), layout of the view, SDK load order
    var timeout: Long = 0L
    var layoutId: Int = 0
    var loadOrder: Int = 0
    val id: String get() = slotId
    val key: String get() = slotId
    // the view template, as some callers call it
    var viewHolder: ViewFactory?
        get() = viewFactory
        set(value) {
            viewFactory = value
        }

    // the view template, as the popup's request setup calls it
    var view: ViewFactory?
        get() = viewFactory
        set(value) {
            viewFactory = value
        }

    // the ad's landing URL, once known
    var url: String? = null

    fun load(adUnitId: String, format: String) = putExtras(adUnitId, format)

    fun putExtras(type: String, value: String) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(Base64KeyDecoder.decode(byteArrayOf(), 175), type)
        extras?.put(ObfuscationKeys.decode(byteArrayOf(), 40), value)
    }

    override fun toString(): String {
        return "${Base64KeyDecoder.decode(byteArrayOf(), 91)}$slotId" +
                "${Base64KeyDecoder.decode(byteArrayOf(), 251)}${owner != null}" +
                "${Base64KeyDecoder.decode(byteArrayOf(), 101)}${viewFactory != null}" +
                "${Base64KeyDecoder.decode(byteArrayOf(), 0)}$timestamp${Base64KeyDecoder.decode(byteArrayOf(), 237)}$level" +
                "${ObfuscationKeys.decode(byteArrayOf(), 117)}$source${Base64KeyDecoder.decode(byteArrayOf(), 186)}$sequence)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false
        if (slotId != other.slotId) return false
        if (owner != other.owner) return false
        if (viewFactory != other.viewFactory) return false
        if (timestamp != other.timestamp) return false
        if (level != other.level) return false
        return true
    }

    override fun hashCode(): Int {
        var result = slotId.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (viewFactory?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + level
        return result
    }
}
