/*
 * Shows feed items as pages of a view pager under a tab layout. On resume, if no subscription is
 * live and no tabs exist, it fetches the list from navigator on the main thread. A successful
 * result is stored in feedItems and pendingItems and becomes a new TabFragmentAdapter. Errors go
 * to ErrorConsumer. Later resumes reuse or refresh the adapter instead of fetching again.
 */
package app.feed.list.ui

import OOO0O00.oOOo00oO.o00Ooo0o
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.model.AdSettings
import app.ui.base.core.BaseBindingFragment
import app.core.ui.kit.base.view.loading.FeedView
import app.core.ui.kit.base.widget.drawable.Jelly
import app.core.log.Logs
import app.obfuscated.O000O0O
import app.feed.list.ui.databinding.TabNewsFeedListBinding
import app.util.codec.StringDecoder as StringCodec
import app.text.autosize.TextAutoSizer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

class NewsFeedFragment : BaseBindingFragment<TabNewsFeedListBinding>(),
  FeedView {
  lateinit var presenter: NetworkCheckBinding.Presenter
  private lateinit var adapterFactory: AdSettings
  var disposable: Disposable? = null
  lateinit var feedItems: List<FeedItem>
  private var showProgress: Boolean = false
  /**
   * When null, onResume logs an error and shows nothing.
   */
  private var navigator: ApiHolder.CpuFeedProvider? = TabRemoteSource("")
  private var isFirstLoad: Boolean = true
  /**
   * Stays null until the first fetch succeeds, which makes createAdapter return null before then.
   */
  val pendingItems = AtomicReference<List<FeedItem>>()

  init {
    adapterFactory = NetworkCheckBinding.ActiveStatus.DEFAULT
    presenter = SelectionViewHolder()
    // onScaleChanged reads binding, so it only works once a view is bound.
    TextAutoSizer().listener = object : TextAutoSizer.Listener {
      var scale: Float = 1.0f

      override fun onTextSizeChanged(findTextView: TextView, scale: Float) {
        this.scale = scale
      }

      override fun onScaleChanged() {
        // Only enlargements are applied: a scale of 1.2 reaches the tab layout, while 0.9 is
        // ignored.
        if (scale > 1.0f) {
          binding.tabLayout.O000O0O = scale
        }
      }
    }
  }

  fun createAdapter(): TabFragmentAdapter? {
    if (pendingItems.get() == null) {
      return null
    }
    return TabFragmentAdapter(
      fragmentManager = childFragmentManager,
      lifecycle = lifecycle,
      items = pendingItems.get(),
      config = this,
      options = adapterFactory,
      isEnabled = showProgress
    )
  }

  override fun createBinding(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
  ) =
    TabNewsFeedListBinding.inflate(
      layoutInflater,
      container,
      false
    )

  override fun initLayout() {
    if (!isFirstLoad) {
      binding.tabPlaceholder.visibility = View.GONE
    }

    // Reuses an existing Jelly so that repeated initLayout calls do not nest wrappers. A missing
    // background is wrapped as transparent ColorDrawable(0).
    val tabLayoutDrawable = binding.tabLayout.background.let {
      if (it is Jelly) {
        it
      } else {
        Jelly(it ?: ColorDrawable(0)).also { drawable ->
          binding.tabLayout.background = drawable
        }
      }
    }

    // Invalidates only when the gravity actually changes, which skips redundant redraws.
    if (tabLayoutDrawable.drawGravity != Gravity.TOP) {
      tabLayoutDrawable.drawGravity = Gravity.TOP
      tabLayoutDrawable.invalidateSelf()
    }
  }

  override fun showLoading() {
    binding.loadingView.visibility = View.VISIBLE
  }

  /**
   * Hides the loading view whatever the arguments are.
   */
  override fun onLoadError(items: Boolean, e: Throwable?) {
    binding.loadingView.visibility = View.GONE
  }

  @SuppressLint("CheckResult")
  override fun onActivityCreated(num: Bundle?) {
    super.onActivityCreated(num)
    Logs.instance.tracker()
      .log(o00Ooo0o.oo0OoOOo(byteArrayOf(), 22) + hashCode())
  }

  override fun onDetach() {
    super.onDetach()
    // Clearing the adapter needs the binding, so an unbound view is skipped.
    if (!isViewBound) {
      return
    }
    binding.viewPager.adapter = null
  }

  override fun onResume() {
    super.onResume()
    val disposable = this.disposable
    // Fetches only when no live subscription exists and the tab layout is empty. For example,
    // resuming with tabs already present goes straight to the adapter step below.
    if (disposable == null || disposable.isDisposed) {
      if (binding.tabLayout.tabCount <= 0) {
        val navigator = this.navigator
        if (navigator == null) {
          Logs.instance.tracker()
            .logError(StringCodec.decode(byteArrayOf(), 243))
        } else {
          showLoading()
          // bindUntilDestroy ties the request to the fragment lifecycle. ResetTaskRunnable runs
          // after both success and error.
          this.disposable = navigator.fetchList()
            .compose(bindUntilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally(ResetTaskRunnable(this))
            .subscribe({ result ->
              if (isViewBound) {
                // Results that arrive after the view is unbound are dropped.
                feedItems = result
                pendingItems.set(result)
                binding.viewPager.adapter = createAdapter()
                TabListConsumer(this).accept(result)
              }
            }, { error ->
              ErrorConsumer(this).accept(error)
            })
        }
        // Skips the adapter step below, because the success callback installs the adapter itself.
        return
      }
    }
    // Recreates a missing adapter, for example after onDetach cleared it. Otherwise it only
    // redraws the current page.
    if (binding.viewPager.adapter == null) {
      binding.viewPager.adapter = createAdapter()
    } else {
      binding.viewPager.adapter?.notifyItemChanged(binding.viewPager.currentItem)
    }
  }

  companion object

}
