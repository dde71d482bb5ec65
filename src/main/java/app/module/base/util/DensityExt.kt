package app.module.base.util

/** This many dp in pixels of the screen, rounded. */
fun Float.dpToPx(): Int = app.util2.dpToPx(this)
