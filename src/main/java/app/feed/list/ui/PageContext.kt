/*
 * Holds a Context, a name, ad settings and a flag, all read-only. The activity property returns
 * that same context.
 */
package app.feed.list.ui

import android.content.Context
import app.config.model.AdSettings

class PageContext(
    val context: Context,
    val name: String,
    val config: AdSettings,
    val flag: Boolean
) {
    val activity: Context
        get() = context
}
