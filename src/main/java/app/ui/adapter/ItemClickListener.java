/*
 * Holds a view holder and its item; a click throws NullPointerException when the holder is null
 * and otherwise does nothing.
 */
package app.ui.adapter;

import android.view.View;

import java.util.Objects;

public class ItemClickListener implements View.OnClickListener {
	public final BaseViewHolder2 target;
	public final Object item;

	public ItemClickListener(BaseViewHolder2 target, Object item) {
		this.target = target;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// 仅校验持有者不为空
		Objects.requireNonNull(target);
	}
}
