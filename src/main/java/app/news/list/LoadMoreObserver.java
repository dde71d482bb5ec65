/*
 * Reacts to each load-more result for the news list. An empty or missing payload marks the refresh
 * layout as having no more pages. Otherwise the layout returns to normal loading, the view model
 * mixes its extra entries into the new page, and the result is appended to the adapter. The
 * displayed list is then rebuilt with a load-state marker at the end and fully redrawn.
 */
package app.news.list;

import androidx.lifecycle.Observer;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.RefreshListBindingBase;
import app.news.core.data.common.NewsLogger;
import app.image.loader.logging.LogRecord;
import app.screen.model.Result2;
import app.util.codec.StringDecoder;

import static app.util.codec.StringDecoder.StringCipher;
import base.ui.widget.list.adapter.LoadMoreAdapter;

public final class LoadMoreObserver implements Observer {
    public final FragmentRouter fragment;

    @Override
    public final void onChanged(Object o) {
        FragmentRouter fragmentRouter = this.fragment;
        Result2 result2 = (Result2) o;
        FragmentRouter.Companion companion = FragmentRouter.companion;
        List list = (List) result2.payload;
        LogRecord.logError(NewsLogger.instance, StringCipher.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 212));
        // A null payload is treated like an empty page, so both end further paging by setting
        // NO_MORE.
        if (list == null || list.isEmpty()) {
            ((RefreshListBindingBase) fragmentRouter.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            XSwipeRefreshLayout refreshLayout = ((RefreshListBindingBase) fragmentRouter.getBinding()).refreshLayout;
            XSwipeRefreshLayout.LoadState state = XSwipeRefreshLayout.LoadState.NORMAL;
            refreshLayout.setLoadState(state);
            LoadMoreAdapter adapter = fragmentRouter.getAdapter();
            // The flag is false here and true in the refresh path, which lets the view model tell
            // an append from a full reload.
            List<Object> insertedItems = ((NewsSingleViewModel) fragmentRouter.getSingleViewModel()).insertRandomItems(false, list);
            adapter.items.addAll(insertedItems);
            // adapter.items keeps only content, while the copy given to setItems ends with the
            // NORMAL state, so the marker always follows the newest page.
            ArrayList newItems = new ArrayList<>();
            newItems.addAll(adapter.items);
            newItems.add(state);
            adapter.setItems(newItems);
            adapter.notifyDataSetChanged();
        }
    }

    public LoadMoreObserver(FragmentRouter fragmentRouter) {
        this.fragment = fragmentRouter;
    }
}
