/*
 * Maps three layouts to their hand-written bindings for data binding. A binding is made only when
 * both the layout id and the root view's tag match. getLayoutId goes the other way, from tag to
 * layout, and returns 0 for an unknown tag. This mapper has no multi-root layouts, no BR names and
 * no dependent mappers.
 */
package app.main.board.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.main.board.ui.databinding.GuideItemBinding;
import app.main.board.ui.databinding.SearchKeysBinding;
import app.weather.databinding.ItemHotCityBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binder mapper of the hand-written bindings in {@code app.main.board.ui.databinding}: the hot-word row, the guide item and the hot-city row. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The tags that data binding sets on each layout's root: "layout/", the layout name, then
     * "_0".
     */
    private static final String SEARCH_KEYS_TAG = "layout/dazibao__item_search_keys_0";
    private static final String GUIDE_ITEM_TAG = "layout/dazibao_item_guide_first_0";
    private static final String HOT_CITY_TAG = "layout/weather_item_hot_city_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dazibao__item_search_keys && SEARCH_KEYS_TAG.equals(view.getTag())) {
            return new SearchKeysBinding(view);
        }
        if (layoutId == R.layout.dazibao_item_guide_first && GUIDE_ITEM_TAG.equals(view.getTag())) {
            return new GuideItemBinding(view);
        }
        if (layoutId == R.layout.weather_item_hot_city && HOT_CITY_TAG.equals(view.getTag())) {
            return new ItemHotCityBinding(view);
        }
        // Any other layout, or a root whose tag differs, yields null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (HOT_CITY_TAG.equals(tag)) {
            return R.layout.weather_item_hot_city;
        }
        if (GUIDE_ITEM_TAG.equals(tag)) {
            return R.layout.dazibao_item_guide_first;
        }
        return SEARCH_KEYS_TAG.equals(tag) ? R.layout.dazibao__item_search_keys : 0;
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
