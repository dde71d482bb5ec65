package app.core.screen.model

import app.screen.model.Result2

/** A loaded state the screens watch (the outcome of a load). */
typealias ObservedModel = Result2<*>
