package app.ui.listeners

import app.screen.model.ValueConsumer

class DismissCallback(
	private val showConsumer: ValueConsumer<Boolean>?,
	private val dismissConsumer: ValueConsumer<Boolean>?,
): ShowDismissListener {
	/**
	 * Passes true to the show consumer, if any.
	 */
	override fun onShow() {
		showConsumer?.accept(true)
	}
	override fun onDismiss() {
		dismissConsumer?.accept(true)
	}
}
