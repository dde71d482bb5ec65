package app.base.ui.route

/** A runnable whose work is [execute]. */
abstract class BaseRunnable : Runnable {
    abstract fun execute()

    override fun run() = execute()
}
