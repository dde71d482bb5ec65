/*
 * Filters a config's positions by group and remembers, through one shared instance, the ids
 * already reported.
 */
package app.ad.tracker.report.task.position

import app.ad.common.core.sdk.model.position.Position
import app.ad.common.core.sdk.model.position.PositionConfig
import java.util.Collections

/** The positions of a config's group, and which positions have been reported. */
class PositionResolver private constructor() {
    private val tracked = Collections.synchronizedSet(HashSet<String>())

    /**
     * Gives null rather than an empty list when no position has the group; for example, positions
     * in groups 1 and 2 asked for group 3 give null.
     */
    fun positionsOf(config: PositionConfig, group: Int): List<Position>? =
        config.positions.filter { it.group == group }.ifEmpty { null }

    fun isTracked(position: Position): Boolean = position.id in tracked

    fun markTracked(position: Position) {
        tracked.add(position.id)
    }

    companion object {
        private val resolver = PositionResolver()

        @JvmStatic
        fun getInstance(): PositionResolver = resolver
    }
}
