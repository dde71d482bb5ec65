/*
 * Process-wide singleton, created lazily on the first getInstance call, exposing the default MMKV
 * store.
 */
package app.permission.autostart.common

import com.tencent.mmkv.MMKV

class PermissionStore private constructor() {
    val kvStore: MMKV = MMKV.defaultMMKV()

    companion object {
        private val lazyInstance = lazy { PermissionStore() }

        fun getInstance(): PermissionStore = lazyInstance.value
    }
}
