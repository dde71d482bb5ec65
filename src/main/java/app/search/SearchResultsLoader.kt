/*
 * Fetches hotwords from the view model on the IO dispatcher, keeps at most the first ten and posts
 * them to viewModel.hotwords as a Success. If the fetch throws, a Failure with an empty list is
 * posted, but only when the current value is not already a success.
 */
package app.search

import app.common.ui.data.Holder.Error as Failure
import app.common.ui.data.Holder.Loaded as Success
import kotlinx.coroutines.withContext
import app.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers

/**
 * 搜索结果加载器
 *
 * 加载热词并将结果发布到 [SearchViewModel.liveData]。
 */
class SearchResultsLoader(private val viewModel: SearchViewModel) {
    /**
     * 执行加载
     */
    suspend fun load() {
        // 执行异步热词获取
        val hotwords = try {
            withContext(Dispatchers.IO) {
                // A null or empty fetch becomes null here, so the else branch returns an empty
                // list, which still posts Success. Fifteen items become the first ten.
                val rawItems = viewModel.fetchHotwords()?.takeIf { it.isNotEmpty() }
                when {
                    rawItems != null -> {
                        // 最多保留前 10 条
                        rawItems.takeIf { it.size > 10 }?.subList(0, 10) ?: rawItems
                    }
                    else -> listOf<SearchQuery>()
                }
            }
        } catch (e: Exception) {
            // Any Exception turns into null, which sends control to the failure branch below.
            null
        }

        // 处理热词获取结果；已有成功结果时不覆盖为失败
        when {
            hotwords != null -> {
                // toMutableList builds a new list, so the posted value does not share storage with
                // the subList view.
                val copy = hotwords.toMutableList()
                viewModel.hotwords.postValue(Success(copy))
            }
            // The check is != true so that a null current value also counts as not successful.
            viewModel.hotwords.value?.isSuccess() != true -> {
                val emptyList = ArrayList<SearchQuery>()
                val message = StringDecoder.decode(byteArrayOf(), 49)
                viewModel.hotwords.postValue(
                    Failure(message, emptyList)
                )
            }
        }
    }
}
