package com.vellafen.sceneslib.entity

/** Which home a scene belongs to. */
enum class SceneCategory { ALL, CLEANER, WIFI }
