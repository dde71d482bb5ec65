package app.network.throttle

import app.screen.model.ValueConsumer

// Reports success to the consumer, whatever value it is invoked with.
class CallbackAction(private val callback: ValueConsumer<Boolean>) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        callback.accept(true)
    }

}
