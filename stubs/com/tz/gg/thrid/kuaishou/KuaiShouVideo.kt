// Stand-in for the Kuaishou content SDK's video page module (com.tz.gg.thrid.kuaishou; an ad SDK, not served):
// only the member the news tab's video mapper calls. Nothing in the tree implements it or runs the mapper.
package com.tz.gg.thrid.kuaishou

import app.core.model.ChannelInfo
import app.framework.core.base.common.ui.TabHost

interface KuaiShouVideo {
    /** The SDK's video page for [host], opened with the tab's SDK app id, code and channel. */
    fun create(host: TabHost, info: ChannelInfo): Any
}
