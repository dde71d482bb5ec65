/*
 * Base RecyclerView holder that can inflate its own row layout and, on bind, attaches an
 * ItemClickListener carrying the holder and its item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    /**
     * Only this constructor calls setup, after inflation.
     */
    public BaseViewHolder2(ViewGroup parent, int resId) {
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        setup();
    }

    public void setup() {}

    public void bind(T t, int type) {
        itemView.setOnClickListener(new ItemClickListener(this, t));
    }
}
