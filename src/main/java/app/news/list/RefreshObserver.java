/*
 * Handles each full-refresh result for the news list and always stops the swipe spinner first. A
 * non-empty success reorders the items and attaches the adapter if needed. It then closes the
 * presenters held by cached entries still shown and replaces the adapter contents with the view
 * model's mixed list plus a NORMAL load-state marker. An empty or failed result only reveals the
 * empty view when nothing is on screen.
 */
package app.news.list;

import androidx.lifecycle.Observer;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.news.cache.model.CacheEntry;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.RefreshListBindingBase;
import app.news.core.data.common.NewsLogger;
import app.feed.item.FeedItem;
import app.feed.item.ItemBinder;
import app.ui.overlay.host.Presenter;
import app.image.loader.logging.LogRecord;
import app.screen.model.Result2;
import app.util.codec.StringDecoder;

import static app.util.codec.StringDecoder.StringCipher;
import base.ui.widget.list.LoadStateView;
import base.ui.widget.list.adapter.LoadMoreAdapter;

public final class RefreshObserver implements Observer {
    public final FragmentRouter fragment;

    @Override
    public final void onChanged(Object o) {
        FragmentRouter fragmentRouter = this.fragment;
        Result2 result2 = (Result2) o;
        FragmentRouter.Companion companion = FragmentRouter.companion;
        ((RefreshListBindingBase) fragmentRouter.getBinding()).refreshLayout.setRefreshing(false);
        if (result2.isSuccess()) {
            List list = (List) result2.payload;
            if (!(list == null || list.isEmpty())) {
                // The swap below works on this copy, so the payload list itself is left in its
                // received order.
                ArrayList arrayList = new ArrayList(list);
                // Move the first item of type 1 to the top of the list.
                FeedItem first = null;
                int index = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    // Every payload element must be a FeedItem, or this cast throws.
                    FeedItem item = (FeedItem) arrayList.get(i);
                    if (item.getType() == 1) {
                        first = item;
                        index = i;
                        break;
                    }
                }
                // Index 0 needs no change, and otherwise this is a swap, not a shift. For types
                // [0, 2, 1, 1], the type-1 item at index 2 goes to the top and the old head takes
                // index 2, while the rest keep their places.
                if (first != null && index > 0) {
                    arrayList.set(index, arrayList.get(0));
                    arrayList.set(0, first);
                }
                LogRecord.logError(NewsLogger.instance, StringDecoder.decode(new byte[]{}, 172), StringCipher.decode(new byte[]{}, 223));
                // The adapter is attached lazily on the first non-empty refresh, so earlier empty
                // or failed results leave the RecyclerView without one.
                if (((RefreshListBindingBase) fragmentRouter.getBinding()).recyclerView.getAdapter() == null) {
                    ((RefreshListBindingBase) fragmentRouter.getBinding()).recyclerView.setAdapter(fragmentRouter.getAdapter());
                }
                // Before the old items are cleared, each cached entry's presenter is closed;
                // entries without a presenter are skipped.
                Iterator<Object> it2 = fragmentRouter.getAdapter().items.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (next instanceof CacheEntry) {
                        Presenter watchValue = ((CacheEntry) next).extra;
                        if (watchValue == null) {
                            continue;
                        } else {
                            watchValue.close();
                        }
                    }
                }
                LoadMoreAdapter adapter = fragmentRouter.getAdapter();
                // The view model merges its extra entries into the reordered list, with true
                // marking this as a refresh.
                List<Object> insertedItems = ((NewsSingleViewModel) fragmentRouter.getSingleViewModel()).insertRandomItems(true, arrayList);
                adapter.items.clear();
                adapter.items.addAll(insertedItems);
                // As in the load-more path, adapter.items holds only content while the list given
                // to setItems ends with the NORMAL state.
                ArrayList newItems = new ArrayList<>();
                newItems.addAll(adapter.items);
                XSwipeRefreshLayout.LoadState state = XSwipeRefreshLayout.LoadState.NORMAL;
                newItems.add(state);
                adapter.setItems(newItems);
                adapter.notifyDataSetChanged();
                // The load-state view may not exist yet; when present it is set to the same NORMAL
                // state as the appended marker.
                LoadStateView loadStateView = adapter.loadStateView;
                if (loadStateView != null) {
                    loadStateView.setLoadState(state);
                }
            } else if (fragmentRouter.getAdapter().items.isEmpty()) {
                ((RefreshListBindingBase) fragmentRouter.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        } else {
            // A failure logs the result's kind and message, and the empty view appears only if no
            // earlier items are still shown.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, 136));
            sb.append(result2.kind);
            sb.append(StringDecoder.decode(new byte[]{}, 155));
            sb.append(result2.message);
            LogRecord.logError(NewsLogger.instance, StringDecoder.decode(new byte[]{}, 253), sb.toString());
            if (fragmentRouter.getAdapter().items.isEmpty()) {
                ((RefreshListBindingBase) fragmentRouter.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        // This runs for every result, so the overlay turns off after a failed refresh and back on
        // after any successful one, even an empty one.
        ItemBinder itemBinder = fragmentRouter.getPageConfig().itemBinder;
        if (itemBinder != null) {
            itemBinder.setOverlayEnabled(result2.isSuccess());
        }
    }

    public RefreshObserver(FragmentRouter fragmentRouter) {
        this.fragment = fragmentRouter;
    }
}
