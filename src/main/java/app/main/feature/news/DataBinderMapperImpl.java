package app.main.feature.news;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.main.feature.news.databinding.NewsFragmentTtBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binder mapper of the news module's hand-written bindings: the Toutiao news page (news_fragment_tt). */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_TT = "layout/news_fragment_tt_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.news_fragment_tt && TAG_TT.equals(view.getTag())) {
            return new NewsFragmentTtBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_TT.equals(tag) ? R.layout.news_fragment_tt : 0;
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
