/*
 * A Throwable handler that does nothing, shared through one companion instance.
 */
package app.cleanup.point.viewmodel

class ErrorLogger: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }

    companion object {
        val instance= ErrorLogger()
    }
}
