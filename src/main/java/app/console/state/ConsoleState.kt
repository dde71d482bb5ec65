/*
 * View model that holds a boolean live value and hands out the application context from the app
 * graph.
 */
package app.console.state

import android.content.Context
import app.core.viewmodel.BaseViewModel
import app.di.AppGraph
import app.livedata.GoldLiveData

class ConsoleState : BaseViewModel() {
    val flag = GoldLiveData<Boolean>()

    fun context(): Context = AppGraph.baseAppComponent.context()
}
