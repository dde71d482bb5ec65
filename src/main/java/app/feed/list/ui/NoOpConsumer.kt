/*
 * A singleton ValueConsumer that ignores every value it receives, null included.
 */
package app.feed.list.ui

import app.screen.model.ValueConsumer

object NoOpConsumer : ValueConsumer<Any?> {
    override fun accept(t: Any?) {}
}
