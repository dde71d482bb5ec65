package base.ui.widget.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import base.ui.widget.list.LoadMoreCallback;
import base.ui.widget.list.LoadStateView;

/**
 * A MultiType list whose last row is its load state ({@link XSwipeRefreshLayout.LoadState}): {@link #items}
 * holds the rows, {@link #setItems} takes them with the state row appended. When the state row
 * shows in the NORMAL state, the next page is asked for through the {@link LoadMoreCallback}.
 */
public class LoadMoreAdapter extends MultiTypeAdapter {
    public final List<Object> items = new ArrayList<>();
    public LoadStateView loadStateView;
    private final LoadMoreCallback callback;

    public LoadMoreAdapter(LoadMoreCallback callback) {
        this.callback = callback;
        register(XSwipeRefreshLayout.LoadState.class, new StateBinder());
    }

    final class StateBinder extends ItemViewBinder<XSwipeRefreshLayout.LoadState, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            loadStateView = new LoadStateView(parent.getContext());
            loadStateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(loadStateView) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, XSwipeRefreshLayout.LoadState state) {
            LoadStateView view = (LoadStateView) holder.itemView;
            if (state == XSwipeRefreshLayout.LoadState.NORMAL) {
                view.setLoadState(XSwipeRefreshLayout.LoadState.LOADING);
                callback.onLoadMore();
            } else {
                view.setLoadState(state);
            }
        }
    }
}
