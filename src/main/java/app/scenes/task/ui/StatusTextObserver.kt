/*
 * When the loaded result's payload is true, rebuilds the fragment's status text from three decoded
 * pieces, appended in order: head, middle and tail. Any other payload leaves the current text
 * untouched.
 */
package app.scenes.task.ui

import androidx.lifecycle.Observer
import app.screen.model.Result2
import app.util.codec.StringDecoder as Base64KeyDecoder

class StatusTextObserver(
    private val fragment: TaskFragment
) : Observer<Result2<Boolean>> {
    override fun onChanged(result2: Result2<Boolean>) {
        if (result2.payload == true) {
            val statusText = fragment.binding.statusText
            val builder = StringBuilder()
            // Each byte was XORed with its predecessor; undo it from the end
            val textBytes = byteArrayOf()
            for (index in textBytes.size - 1 downTo 1) {
                textBytes[index] = (textBytes[index].toInt() xor textBytes[index - 1].toInt()).toByte()
            }
            if (textBytes.isNotEmpty()) textBytes[0] = (textBytes[0].toInt() xor 173).toByte()
            // append returns the same builder, so withMiddle and builder are one object, and the
            // tail below lands after the middle.
            val withMiddle = builder.append(String(textBytes))
                .append(Base64KeyDecoder.decrypt(byteArrayOf(), 251))
            val tailBytes = byteArrayOf()
            for (index in tailBytes.size - 1 downTo 1) {
                tailBytes[index] = (tailBytes[index].toInt() xor tailBytes[index - 1].toInt()).toByte()
            }
            if (tailBytes.isNotEmpty()) tailBytes[0] = (tailBytes[0].toInt() xor 3).toByte()
            // The text is assigned only once all three pieces are joined, so the view never shows
            // a partial string.
            statusText.text = withMiddle.append(String(tailBytes)).toString()
        }
    }
}
