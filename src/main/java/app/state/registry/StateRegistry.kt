/*
 * Keeps at most one StateEntry per type in a lazily created shared instance. Putting an entry with
 * an existing type replaces the old one.
 */
package app.state.registry

import app.state.entry.StateEntry

class StateRegistry {
    val states: MutableMap<Int, StateEntry> by lazy { mutableMapOf() }

    /**
     * Returns null when no entry has been put for type.
     */
    fun getState(type: Int): StateEntry? = states[type]

    fun putState(state: StateEntry) {
        states[state.type] = state
    }

    companion object StateRegistryCompanion {
        val instance: StateRegistry by lazy { StateRegistry() }
    }
}
