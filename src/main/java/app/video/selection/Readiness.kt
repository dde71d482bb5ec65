/*
 * Task contract that TaskQueue runs by calling isReady; Holder boxes any value.
 */
package app.video.selection

interface Readiness {
    fun isReady(): Boolean

    class Holder(var value: Any)
}
