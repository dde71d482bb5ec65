package app.ad.common.context

import android.content.Context
import app.di.AppGraph

/** The application context for the ad views. */
object ContextProvider {
    fun getContext(): Context = AppGraph.baseAppComponent.getContext()
}
