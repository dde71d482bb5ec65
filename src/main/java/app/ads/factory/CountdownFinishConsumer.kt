/*
 * Runs the wrapped task when it receives zero or a negative value and ignores positive values.
 */
package app.ads.factory

import app.router.task.Task
import app.screen.model.ValueConsumer

class CountdownFinishConsumer(private val task: Task) : ValueConsumer<Int> {
    override fun accept(t: Int) {
        if (t <= 0) {
            task.execute()
        }
    }
}
