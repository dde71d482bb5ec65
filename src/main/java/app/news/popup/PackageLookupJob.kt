/*
 * Finds the scanned app whose package name matches exactly, stores it in the shared page reference
 * and shows a notice starting with its label.
 */
package app.news.popup

import app.storage.scan.AppScanner
import app.util.codec.StringDecoder

class PackageLookupJob(private val state: ScreenFactory, private val packageName: String) {

    suspend fun findPackage(): Boolean {
        val apps = AppScanner.listApps()
        val target = apps.find { it.packageName == packageName }
        if (target != null) {
            state.pageRef.set(target)
            state.notifier().show(target.label + StringDecoder.decrypt(byteArrayOf(), 212))
        }
        // True only when a matching app was found.
        return target != null
    }
}
