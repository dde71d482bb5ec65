/*
 * A bare SurfaceView that hands its holder to the player; media2's VideoView is a layout.
 */
package androidx.media2.widget

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.media2.player.MediaPlayer

/** Stand-in for media2's VideoView: a surface that shows the player's video. */
class VideoView(context: Context) : SurfaceView(context) {
    fun setPlayer(mediaPlayer: MediaPlayer) {
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(h: SurfaceHolder) = mediaPlayer.player.setDisplay(h)
            override fun surfaceChanged(h: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(h: SurfaceHolder) = mediaPlayer.player.setDisplay(null)
        })
    }
}
