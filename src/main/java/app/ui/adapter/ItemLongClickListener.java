/*
 * Long-press listener that asks the adapter's item matcher about the item at its saved position.
 */
package app.ui.adapter;

import android.view.View;

import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

public class ItemLongClickListener implements View.OnLongClickListener {
	public final SimpleBaseAdapter adapter;
	public final int position;

	public ItemLongClickListener(SimpleBaseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		// With no matcher it returns false, so the long press is not consumed; otherwise the
		// matcher's result decides.
		if (adapter.itemMatcher == null)
			return false;
		else
			return adapter.itemMatcher.matches(adapter.items.get(position), position);
	}
}
