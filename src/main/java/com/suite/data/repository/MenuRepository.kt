package com.suite.data.repository

import app.cache.model.TypeKey

/** The optimisation points the points list offers, one row each: widget, notifications, clean alert, auto clean. */
class MenuRepository {
    fun getNearByWifis(): List<TypeKey> = POINTS.map { TypeKey(it) }

    companion object {
        private val POINTS = listOf("win", "notify", "clean_alert", "auto_clean")
    }
}
