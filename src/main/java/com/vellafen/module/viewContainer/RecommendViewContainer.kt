package com.vellafen.module.viewContainer

import android.content.Context

/** A container of recommended scenes: its rows enter their scene with [context]. */
abstract class RecommendViewContainer(context: Context) : BaseViewContainer<Any>(context)
