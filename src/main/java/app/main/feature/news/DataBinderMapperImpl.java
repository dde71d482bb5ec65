/*
 * Maps the news module's layouts, along with the empty lock screen and its ad card, to their
 * bindings through two parallel arrays. LAYOUTS[i] and TAGS[i] describe the same layout, and the
 * index found in them picks the binding in the switch. A view binds only when both its layout id
 * and its root's tag match; otherwise the result is null. getLayoutId searches the tags for the
 * layout and returns 0 when none matches.
 */
package app.main.feature.news;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.main.feature.news.databinding.NewsFragmentTtBinding;
import app.main.feature.news.databinding.NewsItemAdBinding;
import app.news.ui.main.binding.NewsContainerBinding;
import app.ui.display.binding.NewsVideoBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsBinding;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsImageBinding;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsItemBinding;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsLayoutErrorBinding;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsTabsBinding;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.RefreshListBinding;

/** Binder mapper of the news module's bindings: its pages and list rows, each layout by its root's tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Kept in the same order as TAGS and as the switch cases; an entry added to one without the
     * others shifts every later binding.
     */
    private static final int[] LAYOUTS = {
        R.layout.news_fragment_tt, R.layout.news_fragment_container, R.layout.news_fragment_news_list,
        R.layout.news_fragment_news_multi, R.layout.news_layout_error, R.layout.news_item_news,
        R.layout.news_item_news_image, R.layout.news_item_news_image3, R.layout.news_item_news_video,
        R.layout.news_item_news_ad, R.layout.ec__layout_empty_screen, R.layout.es_content_ad_view,
    };
    private static final String[] TAGS = {
        "layout/news_fragment_tt_0", "layout/news_fragment_container_0", "layout/news_fragment_news_list_0",
        "layout/news_fragment_news_multi_0", "layout/news_layout_error_0", "layout/news_item_news_0",
        "layout/news_item_news_image_0", "layout/news_item_news_image3_0", "layout/news_item_news_video_0",
        "layout/news_item_news_ad_0", "layout/ec__layout_empty_screen_0", "layout/es_content_ad_view_0",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Stays -1 when nothing matches and falls to the default null. The loop does not stop at a
        // match, so with duplicate entries the last one wins.
        int index = -1;
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId && TAGS[i].equals(view.getTag())) index = i;
        }
        // For example, layout news_item_news_ad with the tag "layout/news_item_news_ad_0" matches
        // at index 9 and yields NewsItemAdBinding.
        switch (index) {
            case 0: return new NewsFragmentTtBinding(component, view);
            case 1: return new NewsContainerBinding(component, view);
            case 2: return new RefreshListBinding(component, view);
            case 3: return new NewsTabsBinding(component, view);
            // This binding is made through its static bind method rather than a constructor.
            case 4: return NewsLayoutErrorBinding.bind(view);
            case 5: return new NewsBinding(view);
            case 6: return new NewsItemBinding(component, view);
            case 7: return new NewsImageBinding(view);
            case 8: return new NewsVideoBinding(view);
            case 9: return new NewsItemAdBinding(component, view);
            // The lock screen's bindings are named in full here because they come from the lock
            // screen packages.
            case 10: return new app.lock.ui.databinding.EmptyScreenBinding(view);
            case 11: return new app.lock.news.screen.res.databinding.AdLog(view);
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
