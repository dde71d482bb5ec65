package com.tz.gg.zz.adsmodule.d

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import android.os.Build
import app.core.log.Logs
import cn.wpandroideb.lictsalloy.vs.R

/**
 * Watches the app's downloads through the system download manager: a download's status, told to
 * the user, and each finished download ([register]).
 */
class DownloadWatcher(context: Context) {
    private val appContext: Context = context.applicationContext

    init {
        current = this
    }

    fun getContext(): Context = appContext

    fun downloadManager(): DownloadManager =
        appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun logger(): Logs.TagLogger = Logs.getLogger(TAG)

    /** The download's [DownloadManager] status, or [DownloadManager.STATUS_FAILED] when it is gone. */
    fun queryStatus(id: Long): Int {
        downloadManager().query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            }
        }
        return DownloadManager.STATUS_FAILED
    }

    /** Tells the user where the download stands. */
    fun onStatus(status: Int) {
        val text = when (status) {
            DownloadManager.STATUS_SUCCESSFUL -> R.string.news_download_done
            DownloadManager.STATUS_FAILED -> R.string.news_download_failed
            else -> R.string.news_download_running
        }
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
    }

    /** Listens for finished downloads and tells their status. */
    fun register() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (id > 0L) onStatus(queryStatus(id))
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            appContext.registerReceiver(receiver, filter)
        }
    }

    companion object {
        private const val TAG = "download"

        /** The watcher the downloader made last. */
        @Volatile
        var current: DownloadWatcher? = null
            private set
    }
}
