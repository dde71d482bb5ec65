package app.util.lazy.provider

/**
 * Exposes a count.
 */
interface Counted {

    /**
     * Returns the current count.
     */
    fun getCount(): Int

}
