package app.shared.kit.android.res.text.ext

import app.di.AppGraph

/** The app's string of this resource id. */
fun Int.getString(): String = AppGraph.baseAppComponent.context().getString(this)
