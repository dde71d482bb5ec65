package com.vellafen.sceneslib.entity

/** The layout of a scene's landing (result) page. */
enum class ScenesLandingStyle { SPEED, CLEAN, NEWS }
