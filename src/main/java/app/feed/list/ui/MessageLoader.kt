/*
 * Holds the feed list's rows for the screen and loads them page by page from the repository,
 * asking for ten entries per page. refresh maps each fetched entry to a row type and inserts two
 * template rows through addItemAt. It then replaces or appends to itemsSubject on the main thread
 * and reports to the listener. Only one such fetch runs at a time: subscription marks it, and
 * doFinally clears it. loadNextPage separately takes a page number parked in pageSubject, and
 * every chain goes into disposables so onCleared stops them all.
 */
package app.feed.list.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.news.cache.model.CacheEntry
import com.weather.base.core.common.result.Resource
import app.core.arch.data.isEmpty
import app.core.arch.data.ResourceLiveData
import app.feed.list.ui.ResponseDataExtractor as Scheduler
import app.feed.list.ui.LoggerHolder
import app.cpu.list.CpuFeedItem
import app.cpu.list.CpuListItem
import app.feed.list.ui.Post as FeedEntry
import app.feed.list.ui.TabSection as EntryItem
import ads.nativead.template.ImageTextTemplateView
import ads.nativead.template.MediaTemplateView
import ads.nativead.template.SpanLevels
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.feed.list.ui.NetworkCheckBinding.Presenter as ExtendedListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.feed.list.ui.ApiHolder.CpuFeedProvider
import java.util.LinkedList

/**
 * The repository supplies pages by number and size; the listener receives the load start,
 * refreshed and load error events.
 */
class MessageLoader(
    private val repository: CpuFeedProvider,
    private val listener: ExtendedListener,
    private val scheduler: Scheduler
) : ViewModel() {

    /**
     * Non-null while a fetch started by refresh is running; refresh returns early then, and
     * doFinally sets it back to null when that chain ends.
     */
    private var subscription: Disposable? = null
    /**
     * Number of pages received so far, used as the index the next non-reset refresh requests;
     * after two successful loads it asks for page 2, and refresh(true) sets it back to 0.
     */
    private var pageCount = 0

    val itemsSubject: ResourceLiveData<List<Any>> = ResourceLiveData()
    val pageSubject: MutableLiveData<Int> = MutableLiveData()
    /**
     * Its ids list is only cleared, on refresh(true).
     */
    val pendingIds = PendingIds()

    /** The list's rows with their load state (what the page shows). */
    val feedList: ResourceLiveData<List<Any>> get() = itemsSubject

    /** Pages handed on for loading (the page reloads on one while it is shown). */
    val loadState: MutableLiveData<Int> get() = pageSubject
    private val disposables = CompositeDisposable()

    /**
     * Returns at once when no page number is parked, and clears the value before subscribing so
     * the same number is not taken twice.
     */
    fun loadNextPage() {
        // 从分页缓存中取出一个待处理的页
        val pageNumId = pageSubject.value ?: return
        // 之后该页被取出后，从缓存中移除该页
        pageSubject.value = null

        // The chain starts from TimingSource, flat-maps through TimestampMapper on the io
        // scheduler and delivers on the main thread; each result goes to InsertItemConsumer with
        // this loader and the page number, errors go to ErrorConsumer2, and StackDrainTask runs
        // when the chain ends.
        disposables.add(
            io.reactivex.rxjava3.internal.operators.observable.ObservableCreate(TimingSource)
                .subscribeOn(Schedulers.io())
                .flatMap { TimestampMapper.apply(it) as Observable<FeedItem2> }
                .doOnSubscribe(EventConsumer)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(StackDrainTask(this))
                .subscribe(InsertItemConsumer<Any>(this, pageNumId), ErrorConsumer2)
        )
    }

    /**
     * Inserts one template row built from title at index, or at the end when index is past the
     * list size; with 5 rows, index 6 becomes 5.
     */
    fun addItemAt(list: MutableList<Any>, index: Int, title: String) {

        // 随机选择插入项的类型
        val types = SpanLevels.levels
        // Math.random() stays below 1, so the picked index runs from 0 to size minus 1; level 3
        // gives an ImageTextTemplateView, any other level a MediaTemplateView.
        val type = types[(Math.random() * types.size).toInt()]

        val slot = when (type) {
            1 -> MediaTemplateView()
            2 -> MediaTemplateView()
            3 -> ImageTextTemplateView()
            else -> {
                MediaTemplateView()
            }
        }
        val holder = CacheEntry(title, slot)
        list.add(
            if (index > list.size) {
                list.size
            } else {
                index
            }, holder
        )
    }

    /** Loads the list again from its first page. */
    fun reload() = refresh(true)

    /** The page is shown again: loads the page handed on meanwhile, if any. */
    fun resume() = loadNextPage()

    /**
     * Disposes every chain added by loadNextPage and refresh.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * With refresh true, resets paging and pending ids and disposes the running fetch, so a new
     * fetch always starts; with false it acts as load-more and only runs when no fetch is active.
     */
    fun refresh(refresh: Boolean) {
        var loadFirstPage = false

        if (refresh) {
            // 重置分页
            pageCount = 0
            pendingIds.ids.clear()
            subscription?.dispose()

            val itemsHolder = itemsSubject.value
            val items = itemsHolder?.data
            // pageCount was just reset to 0, so on a refresh page 0 is requested whether or not
            // this flag is set.
            if (items == null || items.isEmpty()) {
                // 下拉刷新且还没有数据时，从初始页开始加载
                loadFirstPage = true
            }
        }

        // 避免同时拉取页
        val disposable = subscription
        // A load-more call made while a page is loading is dropped, not queued.
        if (disposable != null && !disposable.isDisposed) {
            return
        }

        // 新的一页数据
        val numberOfPage = if (loadFirstPage) 0 else pageCount
        // ItemMapper converts the entries before the switch to the main thread, and doFinally
        // clears subscription after completion, error or disposal so the next call may fetch.
        val newSubscription = repository.fetchPage(numberOfPage, 10)
            .doOnSubscribe(StatusWriter)
            .map(ItemMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(Action { subscription = null })
            .doOnSubscribe(object : Consumer<Disposable> {
                @Throws(Exception::class)
                override fun accept(disposable: Disposable) {
                    // Only a refresh reports the start of loading; appends stay silent.
                    if (refresh) {
                        listener.onLoadStart()
                    }
                }
            })
            .subscribe(object : Consumer<List<Any>> {
                @Throws(Exception::class)
                override fun accept(holders: List<Any>) {
                    // Counted before the rows are merged, so the next append asks for the
                    // following page even when this one was empty.
                    pageCount++

                    val cloned = holders.toMutableList()
                    // 解码内嵌字符串
                    val titleBytes = byteArrayOf()
                    for (i in titleBytes.size - 1 downTo 1) {
                        titleBytes[i] = (titleBytes[i].toInt() xor titleBytes[i - 1].toInt()).toByte()
                    }
                    if (titleBytes.isNotEmpty()) titleBytes[0] = (titleBytes[0].toInt() xor 198).toByte()
                    val title = String(titleBytes, Charsets.UTF_8)
                    // The second insert sees the list that already holds the first: in a three-row
                    // page the first lands at 2, and 6 exceeds the new size 4, so the second goes
                    // to the end.
                    addItemAt(cloned, 2, title)
                    addItemAt(cloned, 6, title)

                    // 处理数据，刷新界面
                    if (refresh) {
                        // 刷新数据，替换现有的数据
                        itemsSubject.value = Resource.Success<List<Any>>(cloned)
                        // Only a refresh replaces the rows and notifies the listener.
                        listener.onRefreshed()
                    } else {
                        val value = itemsSubject.value
                        // With no rows set yet, the page becomes the whole list; otherwise a copy
                        // is extended, so observers get a new list each time.
                        val itemsHolders = value?.data ?: emptyList()
                        val copy = itemsHolders.toMutableList()
                        // 加入新的数据
                        copy.addAll(cloned)
                        itemsSubject.value = Resource.Success<List<Any>>(copy)
                    }

                    // Logs how many rows this page brought and how many the list holds now.
                    val collector = LoggerHolder.logger()
                    // 解码内嵌字符串
                    val prefixBytes = byteArrayOf()
                    for (i in prefixBytes.size - 1 downTo 1) {
                        prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
                    }
                    if (prefixBytes.isNotEmpty()) prefixBytes[0] = (prefixBytes[0].toInt() xor 178).toByte()
                    collector.info(
                        StringBuilder().apply {
                            append(String(prefixBytes, Charsets.UTF_8))
                            append(StringDecryptorRoot.decrypt(byteArrayOf(), 204))
                            append(cloned.size)
                            append(StringDecryptorRoot.decrypt(byteArrayOf(), 85))
                            append(itemsSubject.value?.data?.size ?: 0)
                        }.toString()
                    )
                }
            }, object : Consumer<Throwable> {
                @Throws(Exception::class)
                override fun accept(throwable: Throwable) {
                    LoggerHolder.logger().error(throwable, OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 132))

                    // 没有数据时设置出错数据
                    var items: Resource<List<Any>>? = itemsSubject.value
                    // Rows already shown are kept on failure; only a missing or empty list is
                    // replaced by an Error resource.
                    if (items?.data.isNullOrEmpty()) {
                        // 解码内嵌字符串
                        val messageBytes = byteArrayOf()
                        for (i in messageBytes.size - 1 downTo 1) {
                            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
                        }
                        if (messageBytes.isNotEmpty()) messageBytes[0] = (messageBytes[0].toInt() xor 210).toByte()
                        items = Resource.Error<List<Any>>(String(messageBytes, Charsets.UTF_8), null)
                    }
                    // Set even when unchanged, so observers are notified again.
                    itemsSubject.value = items

                    // 首页加载异常，显示出错页
                    val current = itemsSubject.value
                    val empty = current == null || current.isEmpty()
                    // The error page appears only for a refresh that leaves the list empty by
                    // isEmpty; a failed append is only logged.
                    if (empty && refresh) {
                        listener.onLoadError()
                    }
                }
            })
        // Stored so the in-flight check in later calls can see this fetch.
        subscription = newSubscription
        disposables.add(newSubscription)
    }

    class PendingIds {
        val ids = LinkedList<Int>()
    }

    companion object {
        /**
         * Logs a fixed message each time a page fetch is subscribed.
         */
        private val StatusWriter = Consumer<Disposable> {
            val collector = LoggerHolder.logger()
            // 解码内嵌字符串
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 177).toByte()
            collector.info(String(bytes, Charsets.UTF_8))
        }

        /**
         * Keeps the entries' order in a new ArrayList: CpuFeedItem entries become CpuListItem
         * rows, all others EntryItem rows, each kind with its own fixed label.
         */
        private val ItemMapper = Function<List<FeedEntry>, List<Any>> {
            it.mapTo(ArrayList<Any>()) { item ->
                if (item is CpuFeedItem) {
                    CpuListItem(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 251), item)
                } else {
                    EntryItem(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 76), item)
                }
            }
        }
    }
}
