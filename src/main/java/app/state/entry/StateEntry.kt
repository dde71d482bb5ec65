/*
 * Pairs an integer type key with a boolean supplier that is read on demand.
 */
package app.state.entry

data class StateEntry(
    val type: Int,
    val value: () -> Boolean
)
