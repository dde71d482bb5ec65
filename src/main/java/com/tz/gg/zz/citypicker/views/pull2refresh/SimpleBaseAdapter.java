package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.citypicker.callback.ItemCallback;
import app.citypicker.callback.ItemMatcher;
import app.ui.adapter.BaseViewHolder2;
import app.ui.adapter.CityClickListener;
import app.ui.adapter.ItemLongClickListener;

/**
 * The pull-to-refresh list's adapter: its rows are [dataList] (read as [items]); the list shows
 * [headerViews] above them ([RefreshRecyclerView]). A row click goes to [itemClickCallback], a long
 * click to [itemMatcher].
 */
public abstract class SimpleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<T> dataList = new ArrayList<>();
    public List<T> items = dataList;
    /** Header views by view type (10000 and up), in their order. */
    public final SparseArray<View> headerViews = new SparseArray<>();
    public boolean hasMore;
    public ItemCallback itemClickCallback;
    public ItemMatcher<T> itemMatcher;

    public SimpleBaseAdapter(Context context) {
        this.context = context;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    @Override
    public int getItemCount() {
        items = dataList;
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2<Object>) holder).bind(items.get(position), position);
        if (itemClickCallback != null) {
            holder.itemView.setOnClickListener(new CityClickListener(this, position));
        }
        if (itemMatcher != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
        }
    }
}
