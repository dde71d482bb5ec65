package androidx.appcompat.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The news lists' pull-to-refresh layout: a SwipeRefreshLayout that also keeps the state of
 * loading the next page at the list's end ({@link LoadState}).
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    /** The state of loading more at the end of the list. */
    public enum LoadState { NORMAL, LOADING, NO_MORE }

    private LoadState loadState = LoadState.NORMAL;

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
    }
}
