package com.dn.cxs.dragonking.base.network.entity.city

/** A city found by the select-city search: its code and its full name (city and region). */
class ResultPopularSearchEntity(private val code: String, private val name: String) {
    fun cityCode(): String = code

    fun fullName(): String = name
}
