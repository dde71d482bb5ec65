/*
 * PageHolder variant built from a payload and a PageState.
 */
package app.core.model.page

import com.tz.gg.thrid.kuaishou.PageState

class PageFragment(
    payload: Any,
    state: PageState,
) : PageHolder(payload)
