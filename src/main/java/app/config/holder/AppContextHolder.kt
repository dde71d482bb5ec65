/*
 * Holds one process-wide Application reference; it must be assigned before the first read, or
 * reading it throws.
 */
package app.config.holder

import android.app.Application

object AppContextHolder {
    lateinit var application: Application
}
