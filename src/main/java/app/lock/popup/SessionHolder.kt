package app.lock.popup

import app.config.model.AdConfigEntry as RemoteConfig2
import java.util.concurrent.atomic.AtomicReference

object SessionHolder {
    @JvmField
    var NONE: AtomicReference<RemoteConfig2.PathRule> = AtomicReference<RemoteConfig2.PathRule>()
}
