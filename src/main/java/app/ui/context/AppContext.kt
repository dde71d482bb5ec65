package app.ui.context

import android.content.Context

/**
 * The Application context, as a value (the same as [getAppContext]).
 */
val appContext: Context
    get() = getAppContext()
