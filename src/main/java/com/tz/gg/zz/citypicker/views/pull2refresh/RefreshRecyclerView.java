/*
 * A FrameLayout holding a SwipeRefreshLayout that wraps a RecyclerView; the refresh and scroll
 * listeners are each handed this view. setAdapter wraps the given adapter in HeaderAdapter, which
 * places the adapter's header views before its rows and shifts row positions by the header count.
 * setOnItemClickListener only reaches an adapter that has already been set.
 */
package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.citypicker.callback.ItemCallback;
import app.citypicker.callback.PullRefreshListener;
import app.ui.adapter.RecyclerScrollListener;
import app.ui.adapter.RefreshListener;

/**
 * A list with pull-to-refresh ([refreshLayout]) and load-more at its end ([refreshListener]); it
 * shows its adapter's header views above the adapter's rows.
 */
public class RefreshRecyclerView extends FrameLayout {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public SimpleBaseAdapter adapter;
    public PullRefreshListener refreshListener;
    public boolean loadingMore;
    public boolean refreshing;
    public boolean loadMoreEnabled;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // The RecyclerView fills the refresh layout, which fills this view, so the pull gesture
        // covers the whole list.
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SimpleBaseAdapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(SimpleBaseAdapter adapter) {
        this.adapter = adapter;
        // The wrapper keeps no data of its own; a whole-data change on the inner adapter is passed
        // on as one on the wrapper, so the list redraws.
        final HeaderAdapter wrapper = new HeaderAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(wrapper);
    }

    public void setOnItemClickListener(ItemCallback callback) {
        // If no adapter has been set yet, the callback is dropped.
        if (adapter != null) adapter.itemClickCallback = callback;
    }

    /** The adapter's header views, then its rows. */
    static final class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final SimpleBaseAdapter inner;

        HeaderAdapter(SimpleBaseAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getItemCount() {
            // For example, 2 headers and 5 rows give 7 positions: 0 and 1 are headers, and 2 to 6
            // are rows 0 to 4.
            return inner.getHeaderCount() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = inner.getHeaderCount();
            // A header position takes its view type from the key at that index in headerViews, so
            // each header gets its own type.
            return position < headers ? inner.headerViews.keyAt(position) : inner.getItemViewType(position - headers);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A view type found among the header keys gets a holder around that header view. A row
            // type equal to a header key would get the header instead.
            View header = (View) inner.headerViews.get(viewType);
            if (header != null) return new RecyclerView.ViewHolder(header) { };
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int headers = inner.getHeaderCount();
            // Header views come ready-made, so only rows are bound, at their position minus the
            // header count.
            if (position >= headers) inner.onBindViewHolder(holder, position - headers);
        }
    }
}
