package app.album.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * NavigateClickListener - Opens a route and finishes the activity
 *
 * @param fragment The fragment whose activity is finished
 *
 */
class NavigateClickListener(val fragment: AlbumGuideDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        ARouter.getInstance().build(Base64KeyDecoder.decode(byteArrayOf(), 254))
            .navigation()

        fragment.requireActivity()
            .finish()
    }
}
