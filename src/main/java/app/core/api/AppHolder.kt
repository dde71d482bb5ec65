/*
 * Keeps one shared AppInfo; registerApp stores it only while the reference is empty and returns
 * false once any value is set.
 */
package app.core.api

import java.util.concurrent.atomic.AtomicReference

object AppHolder {
    @JvmField
    val instance: AtomicReference<AppInfo> = AtomicReference();

    @JvmStatic
    fun registerApp(app: AppInfo): Boolean {
        return this.instance.compareAndSet(null, app)
    }

}
