/*
 * Declares four integer settings that every AppInfo implementation must supply.
 */
package app.core.api

interface AppCodes {

    val launchCount: Int


    val retryCount: Int


    val maxSize: Int

    val timeoutMs: Int
}
