/*
 * Opens another screen through ARouter when a Page row in a BaseRecyclerAdapter list is clicked,
 * passing the clicked Page and the host fragment's folder path in a Bundle.
 */
package app.gallery.ui

import android.os.Bundle
import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.data.model3.Page
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

class ItemNavigator(private val host: GalleryFragment) : BaseRecyclerAdapter.OnItemClickListener<Page> {

    override fun onItemClick(view: View, position: Int, item: Page) {
        val mediaItem = item as Page
        val folderPath = host.requireFolderPath()

        // Both values are stored under decoded keys, and the whole Bundle is attached to the route
        // under a further decoded key.
        val args = Bundle().apply {
            putParcelable(Base64KeyDecoder.decrypt2(byteArrayOf(), 0x64), mediaItem)
            putString(Base64KeyDecoder.decrypt2(byteArrayOf(), 0xb3), folderPath)
        }

        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 0xe9))
            .withBundle(StringDecoder.decode(byteArrayOf(), 0x81), args)
            .navigation()
    }
}
