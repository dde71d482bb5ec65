/*
 * Keeps one shared LiveData holding the news state.
 */
package app.lock.news.screen

import androidx.lifecycle.MutableLiveData
import com.tz.gg.zz.lock.empty.NewsState

/**
 * 设计说明：
 * - 用于存储新闻状态。
 */
object NewsStateStore {

    @JvmField
    var newsState = MutableLiveData<NewsState>()

    /**
     * 设置新闻状态，仅在当前为空或为 [NewsState.EMPTY] 时生效。
     */
    @JvmStatic
    fun setState(newsState: NewsState) {
        // Once a non-EMPTY state is stored, later calls are ignored. Assigning value must happen
        // on the main thread.
        if (this.newsState.value == null || this.newsState.value == NewsState.EMPTY) {
            this.newsState.value = newsState
        }
    }
}
