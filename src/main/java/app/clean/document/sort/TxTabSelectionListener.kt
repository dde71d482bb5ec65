package app.clean.document.sort

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import app.obfuscated.ObfuscatedTabSelectedListener

/**
 * ☆☆ 选择监听器
 */
internal class TxTabSelectionListener : ObfuscatedTabSelectedListener {
    override fun o00Ooo0o(tab: TabLayout.Tab?) {
        (tab?.customView as TxTab).expandPopup()
    }

    override fun oOO00Oo(tab: TabLayout.Tab?) {}

    override fun ooO00(tab: TabLayout.Tab?) {}
}
