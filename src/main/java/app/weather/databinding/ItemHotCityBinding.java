package app.weather.databinding;

import android.view.View;
import android.widget.TextView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of a hot-city row (weather_item_hot_city): the city's name and its "selected" mark. */
public class ItemHotCityBinding extends PlainBinding {

    public final TextView selectTagTv;
    public final TextView selectHotCityItemTv;

    public ItemHotCityBinding(View root) {
        super(root);
        selectTagTv = root.findViewById(R.id.select_tag_tv);
        selectHotCityItemTv = root.findViewById(R.id.select_hot_city_item_tv);
        setRootTag(root);
    }
}
