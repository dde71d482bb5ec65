/*
 * Pairs a tab host with a tab entry, which may be null.
 */
package app.news.fragment

import app.config.model.TabSettings
import app.framework.core.base.common.ui.TabHost

class VideoRequest(
    val source: TabHost,
    val target: TabSettings.TabEntry?
)
