/*
 * Holds lazily created stores: a file-backed key-value store built from the context, and a
 * SettingsStore.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import app.feed.list.ui.BaseModel
import app.feed.list.ui.SettingsStore

class DefaultDiskKvFactory(private val context: Context) : BaseModel() {
    private val fileKvLazy = lazy {
        FileDiskKv(context)
    }

    val objectFactoryLazy = lazy {
        SettingsStore()
    }
}
