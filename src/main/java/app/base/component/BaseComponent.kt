package app.base.component

import android.content.Context
import androidx.lifecycle.ViewModel
import app.di.AppGraph

/** A screen-scoped model that works on the app's context (a view model the screens share). */
abstract class BaseComponent : ViewModel() {
    fun appContext(): Context = AppGraph.baseAppComponent.context()
}
