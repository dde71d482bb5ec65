package app.lock.news.screen

import OOO0O00.oOOoo00O.o0000o0O_2
import com.tz.gg.zz.lock.empty.NewsState
import OOO0O00.oOOoo00O.o0OoOOo
import OOO0O00.oOOoo00O.oO0OoOo0

/**
 * 设计说明：
 * - 用于存储新闻状态。
 */
object NewsStateStore {

    @JvmField
    var newsState = o0000o0O_2<NewsState>()

    /**
     * 设置新闻状态，仅在当前为空或为 [NewsState.EMPTY] 时生效。
     */
    @JvmStatic
    fun setState(newsState: NewsState) {
        if (this.newsState.oO0OoOo0() == null || this.newsState.oO0OoOo0() == NewsState.EMPTY) {
            this.newsState.o0OoOOo(newsState)
        }
    }
}
