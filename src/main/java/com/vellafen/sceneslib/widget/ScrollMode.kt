package com.vellafen.sceneslib.widget

/** How [CoverScrollView] hands on a nested scroll. */
enum class ScrollMode { DEFAULT }
