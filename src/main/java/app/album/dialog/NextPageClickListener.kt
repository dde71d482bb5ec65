/*
 * On click, increments the picker's mode and saves it to MMKV without dismissing the dialog.
 */
package app.album.dialog

import android.view.View
import app.storage5.MmkvStore

class NextPageClickListener(val albumPicker: AlbumGuideDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        albumPicker.mode += 1
        MmkvStore.instance.setInt(albumPicker.mode)
    }
}
