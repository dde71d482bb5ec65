// Stand-in for the Kuaishou content SDK's page states (com.tz.gg.thrid.kuaishou; an ad SDK, not served):
// the states a content page reports to its listener.
package com.tz.gg.thrid.kuaishou

enum class PageState { ENTER, RESUME, PAUSE, LEAVE }
