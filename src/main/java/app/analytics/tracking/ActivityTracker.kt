package app.analytics.tracking
import app.util.codec.StringDecoder as StringCipher

import ad.source.request.AdRequest
import android.content.Context
import app.analytics.throttle.EventDispatcher
import app.feed.item.FeedItem
import app.feed.item.ItemBinder
import app.ui.base.BaseActivity
import app.ui.base.setFlag

/**
 * Логгер событий для трекинга активности.
 */
internal class ActivityTracker : ItemBinder {

    /**
     * Вызывается при создании — логирует событие.
     */
    override fun onCreate() {
        val bs = byteArrayOf()
        // XOR-декодирование строки: каждый байт с предыдущим, первый — с ключом
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 7).toByte()
        EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
    }

    /**
     * Вызывается при возобновлении — ничего не происходит.
     */
    override fun onResume() {}

    /**
     * Вызывается при уничтожении — ничего не происходит.
     */
    override fun onDestroy() {}

    /**
     * Логирует элемент через EventLogger.
     */
    override fun bindItem(context: Context, item: FeedItem) {
        EventLogger.logEvent(item, StringCipher.decode(byteArrayOf(), 200))
    }

    /**
     * Применяет элемент — показывает диалог через EventLogger.
     */
    override fun applyItem(context: Context, item: FeedItem) {
        EventLogger.showDialog(context)
    }

    /**
     * Показывает оверлей — ничего не происходит.
     */
    override fun showOverlay(context: Context, request: AdRequest) {}

    /**
     * Скрывает оверлей, логирует событие.
     */
    override fun hideOverlay(context: Context, request: AdRequest) {
        val bs = byteArrayOf()
        // XOR-декодирование строки: каждый байт с предыдущим, первый — с ключом
        for (i1 in bs.size - 1 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 51).toByte()
        EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
    }

    /**
     * Логирует событие.
     */
    override fun refresh() {
        val bs = byteArrayOf()
        // XOR-декодирование строки: каждый байт с предыдущим, первый — с ключом
        for (i1 in bs.size - 1 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 245).toByte()
        EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
    }

    /**
     * Подготавливает элемент — логирует событие и сбрасывает флаг,
     * если контекст — BaseActivity.
     */
    override fun prepareItem(context: Context, request: AdRequest) {
        val bs = byteArrayOf()
        // XOR-декодирование строки: каждый байт с предыдущим, первый — с ключом
        for (i1 in bs.size - 1 downTo 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 62).toByte()
        EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
        if (context is BaseActivity) {
            context.setFlag(false)
        }
    }

    /**
     * Включает/выключает оверлей.
     */
    override fun setOverlayEnabled(enabled: Boolean) {
        if (enabled) {
            val bs = byteArrayOf()
            // XOR-декодирование строки: каждый байт с предыдущим, первый — с ключом
            for (i1 in bs.size - 1 downTo 1) {
                bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 166).toByte()
            EventDispatcher.onEventDropped(String(bs, Charsets.UTF_8))
        }
    }
}
