package app.core

/** A part that is started and stopped as a whole (a receiver it registers, say). */
interface AdConfigHolder {
    fun start()

    fun stop()
}
