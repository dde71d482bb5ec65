package app.feed.list.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;

/** Binding of the feed list page (nf__fragment_feed_list): the pull-to-refresh state layout and its list. */
public class NewsFeedListBinding extends PlainBinding {
  public final SwipeRefreshLoadingStateLayout swipeRefresh;
  /** The same layout, under the name the load-state observer reads it by. */
  public final SwipeRefreshLoadingStateLayout loadingStateLayout;
  public final RecyclerView recyclerView;

  public NewsFeedListBinding(View root) {
    super(root);
    swipeRefresh = root.findViewById(R.id.swipe_refresh);
    loadingStateLayout = swipeRefresh;
    recyclerView = root.findViewById(R.id.recycler_view);
  }

  public static NewsFeedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return new NewsFeedListBinding(inflater.inflate(R.layout.nf__fragment_feed_list, parent, attach));
  }
}
