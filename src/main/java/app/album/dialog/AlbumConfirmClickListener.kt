/*
 * On click, opens an ARouter route from a decoded string, increments the picker's mode, saves it
 * to MMKV, then dismisses the dialog.
 */
package app.album.dialog

import android.view.View
import app.storage5.MmkvStore
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.alibaba.android.arouter.launcher.ARouter

class AlbumConfirmClickListener(val albumPicker: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build(
            Base64KeyDecoder.decrypt2(byteArrayOf(), 14)
        ).navigation()
        albumPicker.mode += 1
        MmkvStore.instance.setInt(albumPicker.mode)
        albumPicker.dismiss()
    }
}
