package base.ui.widget.list;

/** Told by {@link base.ui.widget.list.adapter.LoadMoreAdapter} when the list's end shows and the next page is wanted. */
public interface LoadMoreCallback {
    void onLoadMore();
}
