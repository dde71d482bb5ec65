// Stand-in for the Kuaishou content SDK's video states (com.tz.gg.thrid.kuaishou; an ad SDK, not served):
// the states a content page's video reports to its listener.
package com.tz.gg.thrid.kuaishou

enum class VideoState { START, PAUSE, RESUME, COMPLETE, ERROR }
