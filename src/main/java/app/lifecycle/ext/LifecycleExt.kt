package app.lifecycle.ext

import androidx.lifecycle.Lifecycle
import app.common.ext.CommonExt
import app.lifecycle.callbacks.ComponentLifecycleListener

/** Hands each event of this lifecycle to [listener]. */
fun Lifecycle.bindListener(listener: ComponentLifecycleListener) = CommonExt.addLifecycleListener(this, listener)
