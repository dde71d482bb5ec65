package app.download

import com.tz.gg.zz.adsmodule.d.DownloadWatcher

/** The download watcher [Downloader.init] made, by the name [DownloadAction] uses. */
internal val textKeyOne: DownloadWatcher
    get() = DownloadWatcher.current ?: throw IllegalStateException("Downloader.init has not run")
