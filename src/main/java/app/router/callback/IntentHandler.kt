/*
 * Checks and handles intents, each call returning an integer result code.
 */
package app.router.callback

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun handle(context: Context, intent: Intent?): Int
    fun canHandle(context: Context, intent: Intent?): Int
}
