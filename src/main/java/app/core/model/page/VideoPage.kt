/*
 * PageHolder variant built from a payload and a VideoState.
 */
package app.core.model.page

import com.tz.gg.thrid.kuaishou.VideoState

class VideoPage(
    payload: Any,
    holder: VideoState,
) : PageHolder(payload)
