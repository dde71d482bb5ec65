package app.online.config

import app.util.codec.StringDecoder as TextCipher
import app.util.codec.StringDecoder as StringCodec

internal object OnlineConfig {
    private val PRIMARY_TEXT = TextCipher.decode(byteArrayOf(), 71)
    private val SECONDARY_TEXT = StringCodec.decode(byteArrayOf(-43, -28), 161)

    /** The app runs on the online config: its worker refreshes it. */
    @JvmField
    var ol = true

    /** The config API the fetch chain asks, at the server the setting names now. */
    val api: OnlineConfigApi get() = SessionApiFactory()

    /** The loaded config's properties ([SessionManager.getHeader]). */
    val headerApi: SessionManager get() = SessionManager

    /** The running fetch. */
    var fetchDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    val lastUpdatedStore get() = SessionManager.lastUpdatedStore

    val updateTimeKey get() = OnlinePersistence.updateTimeKey

    /** Makes a loaded config the app's config. */
    fun saveSession(config: OnlineConfigData) = SessionManager.saveSession(config)
}
