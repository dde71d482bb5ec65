/*
 * Serves the /h5/play route by opening WebDrawActivity.
 */
package app.h5.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import n.xt.s.WebDrawActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play

@Route(path = "/h5/play")
class H5Player : H5Play {

    override fun init(context: Context) {

    }

    /**
     * Reports playability by actually starting WebDrawActivity; non-Activity contexts need
     * FLAG_ACTIVITY_NEW_TASK, and any exception yields false.
     */
    override fun canPlay(context: Context): Boolean {
        val intent = Intent(context, WebDrawActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
