/*
 * Scales the text of every TextView under a root view by a shared zoom factor. attachTo records
 * each TextView's pixel size once, applies the current zoom scale and registers an attach
 * listener. While the root is attached, scaleObserver receives zoom updates and sets each view to
 * its recorded size times the scale, then notifies the listener.
 */
package app.text.autosize

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.browser.zoom.ZoomState
import java.lang.ref.WeakReference

/**
 * 轻量级文本自适应控制器
 * <p>
 * 负责在视图生命周期内监听缩放比例变化，并按比例调整已收集文本视图的字号。
 */
class TextAutoSizer {
    /**
     * 内部状态
     */
    var scale = 1f
    /**
     * Pixel size recorded per view at collection time; scaling always starts from these values
     * rather than the current size, so repeated changes never compound.
     */
    val originalSizes = LinkedHashMap<View, Float>()
    /**
     * Counts top-level collectTextViews calls and is only ever incremented, so after the first
     * attachTo, later calls reuse the views collected from the first tree.
     */
    var depth = 0

    /**
     * 监听器回调
     */
    interface Listener {
        /**
         * 当缩放比例变化、所有文本视图更新完毕后触发
         */
        fun onScaleChanged()

        /**
         * 当单个 View 的文本大小发生变化时触发
         *
         * @param view   目标视图
         * @param textPx 新的文本大小 (px)
         */
        fun onTextSizeChanged(view: TextView, textPx: Float)
    }

    var listener: Listener? = null

    // 监听缩放比例变化的观察者
    val scaleObserver = Observer<Float> { newScale ->
        val safeScale: Float = newScale
        // Skipping an unchanged scale means the immediate apply in attachTo does nothing while
        // scale is still its initial 1.
        if (scale == safeScale) return@Observer

        scale = safeScale // 更新当前缩放

        // 遍历所有已收集的文本视图，应用新的缩放比例
        for (entry in originalSizes.entries) {
            val view = entry.key as? TextView ?: continue
            
            val originSize = entry.value
            // Example: a view recorded at 20px with scale 1.5 becomes 30px, and returns to 20px
            // when the scale goes back to 1.
            val newSize = originSize * scale
            
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel sizes stored from
            // getTextSize.
            view.setTextSize(0, newSize)
            
            listener?.onTextSizeChanged(view, newSize)
        }
        
        listener?.onScaleChanged()
    }

    // 视图挂载状态监听器，用于自动绑定/解绑数据监听器
    inner class AttachStateListener(view: View) : View.OnAttachStateChangeListener {
        
        // 使用弱引用持有 View
        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(v: View) {
            // View 挂载时开始监听
            val context = v.context
            // Looks for a FragmentActivity either as the context itself or one ContextWrapper
            // level down, to use as the lifecycle owner.
            val unwrapped = when {
                context is FragmentActivity -> context as LifecycleOwner
                context is ContextWrapper -> {
                    val base = context.baseContext
                    if (base is FragmentActivity) base as LifecycleOwner else null
                }
                else -> null
            }

            val state = ZoomState.getInstance().getZoomScale()

            if (unwrapped != null) {
                state.observe(unwrapped, scaleObserver)
                return
            }

            // Without an activity owner the observer stays registered regardless of lifecycle
            // until onViewDetachedFromWindow removes it.
            state.observeForever(scaleObserver)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // View 卸载时取消监听
            val state = ZoomState.getInstance().getZoomScale()
            state.removeObserver(scaleObserver)
        }
    }

    var attachListener: AttachStateListener? = null

    /**
     * 绑定到根视图
     * <p>
     * 这将：
     * 1. 收集根视图下所有的文本视图（仅在尚未收集过时）。
     * 2. 应用当前的缩放比例。
     * 3. 设置观察者以响应缩放变化。
     *
     * @param view 根视图
     */
    public fun attachTo(view: View) {
        // 仅在尚未收集过时收集文本视图
        if (depth <= 0) {
            collectTextViews(view, false)
        }

        // 立即应用当前的缩放比例
        val current = ZoomState.getInstance().getZoomScale()
        // Falls back to 1 when the zoom scale has no value yet.
        val currentScale = current.value ?: 1.0f
        scaleObserver.onChanged(currentScale)
        
        // 配置 Attach 监听器
        val existing = attachListener
        // Attaching again to the same root returns here, so that root never gets a second
        // listener.
        if (existing != null) {
            val bound = existing.viewRef.get()
            if (bound == view) return
        }

        val created = AttachStateListener(view)
        attachListener = created
        view.addOnAttachStateChangeListener(created)
        
        // 如果 View 已经挂载，手动触发绑定逻辑
        if (view.isAttachedToWindow) {
            // The attach callback only fires on future attaches, so a view that is already
            // attached is bound by hand.
            created.onViewAttachedToWindow(view)
        }
    }

    /**
     * 递归收集 TextView
     * <p>
     * 遍历 View 树，找到所有 TextView 并记录其原始字体大小。
     * 如果是 ViewGroup，则递归向下查找。
     * 支持深度优先遍历。
     *
     * @param v              当前遍历的视图
     * @param recursive      是否处于递归调用中
     */
    fun collectTextViews(v: View, recursive: Boolean) {
        // 非递归调用时增加计数
        if (!recursive) {
            depth++
        }
        
        // 如果是 ViewGroup，遍历子元素
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                collectTextViews(v.getChildAt(i), true)
            }
            // Containers are not recorded themselves; only their descendants are searched.
            return
        }

        // 如果是 TextView，记录其原始字号
        if (v is TextView) {
            // 注意：这里使用 getTextSize() 获取的是像素值 (px)
            val textSize = v.getTextSize()
            v.getId()
            originalSizes[v] = textSize
        }
    }
}
