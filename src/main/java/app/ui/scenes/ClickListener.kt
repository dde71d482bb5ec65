/*
 * Handles a click on the scene's action button: it broadcasts an event carrying a copy of the view
 * model's params plus one added entry, then passes the tracker's enabled flag to the fragment's
 * result callback and clears it.
 */
package app.ui.scenes

import android.view.View

import app.analytics.throttle.EventDispatcher

import app.util.codec.StringDecoder

class ClickListener(val fragment: PreSceneFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val extra = this.fragment.viewModel.params.toMutableMap()
        extra[StringDecoder.decode(byteArrayOf(), 89)] = StringDecoder.decode(byteArrayOf(), 174)
        // 就地解码字符串
        val bs = byteArrayOf()
        // The loop runs from the last index down to 1, so each byte is XORed with its predecessor
        // before that predecessor changes; byte 0 is handled separately after the loop.
        var i1 = bs.size - 1
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 159).toByte()
        EventDispatcher.broadcast(String(bs, Charsets.UTF_8), extra)
        // 调用结果回调，传入当前 Fragment 和 enabled 标志
        val enabled = fragment.viewModel.tracker.content().enabled
        // The delayed coroutine in PreSceneFragment shares this callback, so whichever path runs
        // first delivers the result and the other finds null.
        this.fragment.resultCallback?.accept(this.fragment, enabled)
        // 清空结果回调引用
        this.fragment.resultCallback = null
    }
}
