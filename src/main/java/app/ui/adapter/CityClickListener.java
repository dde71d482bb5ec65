/*
 * Row click listener that, if the adapter has a click callback, passes the item at its saved
 * position to selectCity.
 */
package app.ui.adapter;

import android.view.View;

import com.tz.gg.zz.citypicker.ui.CityPickerActivity;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

import app.data.model.CityInfo;

public class CityClickListener implements View.OnClickListener {
	public final SimpleBaseAdapter adapter;
	public final int position;

	public CityClickListener(SimpleBaseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickCallback != null)
			((CityPickerActivity) adapter.itemClickCallback).selectCity((CityInfo) adapter.items.get(position));
	}
}
