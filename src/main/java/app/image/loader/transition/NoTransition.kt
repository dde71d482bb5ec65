/*
 * A singleton LogRecord whose tag comes from its own private field, used by TransitionHolder to
 * report a missing transition.
 */
package app.image.loader.transition

import app.image.loader.logging.LogRecord
import app.util.codec.StringDecoder

object NoTransition : LogRecord() {
    private var transitionName = StringDecoder.decode(
        byteArrayOf(), 77
    )

    override val tag: String
        get() = transitionName
}
