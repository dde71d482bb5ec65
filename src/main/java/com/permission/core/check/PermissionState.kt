package com.permission.core.check

/**
 * Whether a refused permission is asked for in the app's settings page instead of by the system's
 * dialog: once the user has refused a request ([PermissionResultConsumer] notes each answer).
 */
object PermissionState {
    @Volatile
    var refused = false

    fun shouldOpenSettings(): Boolean = refused
}
