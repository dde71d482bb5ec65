package com.vellafen.openlib.ui.wallpaper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.wallpaper.SetWallpaperCoroutine
import cn.wpandroideb.lictsalloy.vs.R
import kotlinx.coroutines.launch

/**
 * The wallpaper page: the app's wallpaper and a button that sets it ([SetWallpaperCoroutine]: set once the
 * launcher plugin is enabled, else the plugin is asked to prepare).
 */
class WallPaperFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.open_wallpaper, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.open_wallpaper_set).setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { SetWallpaperCoroutine(this@WallPaperFragment).run() }
        }
    }

    /** Hands the page's wallpaper to the system's "set as wallpaper" screen. */
    fun applyWallpaper() {
        val image = Uri.parse("android.resource://${requireContext().packageName}/${R.drawable.open_wallpaper}")
        val setAs = Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(image, "image/png")
            .putExtra("mimeType", "image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(setAs, getString(R.string.other_wallpaper_button)))
    }
}
