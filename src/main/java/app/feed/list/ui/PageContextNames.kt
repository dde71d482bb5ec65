package app.feed.list.ui

import android.content.Context
import app.battery.config.ConfigConstants
import app.config.model.AdSettings
import app.core.log.Logs

// TabSubscriber's names for its page context, its ad settings and its log.
fun PageContext.getActivity(): Context = activity

/** Whether the page's load was called off. */
val PageContext.cancelled: Boolean get() = flag

/** The page's address. */
val PageContext.url: String get() = name

/** Whether the page shows news ads (the settings' `useNewsAd`). */
fun AdSettings.isEnabled(): Boolean = isUseNewsAd

fun ConfigConstants.getTracker(): Logs.Logger = Logs.getInstance(javaClass.simpleName)
