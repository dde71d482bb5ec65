/*
 * Exposes an optional intent handler, so callers must check for null.
 */
package app.router.callback

interface HandlerProvider {
    val intentHandler: IntentHandler?
}
