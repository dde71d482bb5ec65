package app.ui.scene.dialog

import reactive.core.stream.functions.ThrowingFunction

object UnsetCodeMapper : ThrowingFunction<Int?, Boolean> {

    // True only for the result code -1 (Activity.RESULT_OK)
    override fun apply(code: Int?): Boolean {
        return code == -1
    }
}
