package app.news.ad.list

import android.widget.ImageView
import app.image.loader.transition.TransitionHolder

// The names the news rows give the image loader (TransitionHolder) and its default transition.

fun TransitionHolder.Companion.getInstance(): TransitionHolder = instance

fun TransitionHolder.Companion.factory(): TransitionHolder = instance

fun TransitionHolder.Companion.get(): TransitionHolder = instance

fun TransitionHolder.transitionWithDefaults(iconView: ImageView, model: Any) = transitionWithOffsets(iconView, model)

fun TransitionHolder.load(view: ImageView, model: Any) = transitionWithOffsets(view, model)
