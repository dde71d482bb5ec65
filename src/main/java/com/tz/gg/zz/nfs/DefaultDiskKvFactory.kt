package com.tz.gg.zz.nfs

import android.content.Context
import app.feed.list.ui.BaseModel
import com.tz.gg.zz.nfs.ObjectFactory

class DefaultDiskKvFactory(private val context: Context) : BaseModel() {
    private val fileKvLazy = lazy {
        FileDiskKv(context)
    }

    private val objectFactoryLazy = lazy {
        ObjectFactory()
    }
}
