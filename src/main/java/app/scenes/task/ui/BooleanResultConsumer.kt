/*
 * Passes a boolean result to the fragment's callback and then clears it, so later values are
 * dropped until a new callback is set.
 */
package app.scenes.task.ui

import app.screen.model.ValueConsumer

class BooleanResultConsumer(
    private val fragment: TaskFragment
) : ValueConsumer<Boolean> {
    override fun accept(value: Boolean) {
        fragment.resultCallback?.accept(fragment, value)
        fragment.resultCallback = null
    }
}
