package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

/** The downloader service the web page finds by route (app.download.Downloader). */
interface IDownloader : IProvider {
    fun startDownload(url: String)
}
