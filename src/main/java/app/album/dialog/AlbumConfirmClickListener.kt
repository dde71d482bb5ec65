package app.album.dialog

import android.view.View
import app.storage5.MmkvStore
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.router.base.core.launcher.AppRouter

class AlbumConfirmClickListener(val albumPicker: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        AppRouter.getInstance().withKey(
            Base64KeyDecoder.decrypt2(byteArrayOf(), 14)
        ).navigation()
        albumPicker.mode += 1
        MmkvStore.getInstance().setInt(albumPicker.mode)
        albumPicker.dismiss()
    }
}
