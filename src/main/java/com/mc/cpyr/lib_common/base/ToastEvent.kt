package com.mc.cpyr.lib_common.base

import app.feedback.ui.ActiveStatus

/** A message the view model asks its screen to show as a toast. */
class ToastEvent(val message: String) : ActiveStatus()
