/*
 * Binds CityInfo items from SimpleBaseAdapter to RecyclerView rows built from the city_item
 * layout. Each row shows the city code and, for the first city of a pinyin group, a header colored
 * with `textColor`. Grouping compares each item only with the one before it, so headers come out
 * right only when `items` is ordered by pinyin. Each row sends its clicks to an ItemClickListener
 * that holds the holder and the bound city.
 */
package app.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import app.widget.location.city.citypicker.LayoutIds;
import app.widget.location.city.citypicker.PickerIds;
import app.data.model.CityInfo;
import app.ui.adapter.BaseViewHolder2;
import app.ui.adapter.ItemClickListener;

public class CityListAdapter extends SimpleBaseAdapter<CityInfo> {
    /**
     * Applied to the pinyin header every time a header is shown.
     */
    public int textColor;

    public CityListAdapter(Context context,
                           int textColor) {
        super(context);
        this.textColor = textColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder looks up its two views in setup, and bind fills them for the current
        // position.
        return new BaseViewHolder2(parent, LayoutIds.city_item) {

            public TextView pinyinView;
            public TextView nameView;

            @Override
            public void setup() {
                pinyinView = itemView.findViewById(PickerIds.c_item_py_tv);
                nameView = itemView.findViewById(PickerIds.c_item_name_tv);
            }

            @Override
            public void bind(Object object, int position) {
                final CityInfo city = (CityInfo) object;
                // The click listener is set again on every bind, so a recycled row reports the
                // city it now shows.
                itemView.setOnClickListener(new ItemClickListener(this, city));
                nameView.setText(city.cityCode);
                // The pinyin header is shown only for the first city of each pinyin group.
                boolean b;
                // Example: pinyins A, A, B give headers at positions 0 and 2 and none at 1;
                // TextUtils.equals also treats two null pinyins as equal.
                if (position > 0) {
                    CityInfo lastCity = CityListAdapter.this.items.get(position - 1);
                    b = !TextUtils.equals(lastCity.cityPinyin, city.cityPinyin);
                } else {
                    b = true;
                }
                if (b) {
                    pinyinView.setTextColor(textColor);
                    pinyinView.setVisibility(View.VISIBLE);
                    pinyinView.setText(city.cityPinyin);
                } else {
                    // Rows are recycled, so the header must be hidden explicitly; GONE also takes
                    // away its space.
                    pinyinView.setVisibility(View.GONE);
                }
            }
        };
    }
}
