/*
 * Binds a menu detail row to a TypedValue2 model by hand. The public constructor maps the row's
 * views into a four-slot array, and the private one takes the views from it. bind then stores the
 * model and asks for a rebind. executeBindings later writes the model into the views and clears
 * the pending flag.
 */
package app.feature.user.mine.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.wechat.model.TypedValue2;
import cn.wpandroideb.lictsalloy.vs.R;

import app.databinding.PlainBinding;

/** Binding of {@code mine_item_menu_detail}: a row's name and value, and the avatar of the type 1 row. */
public class AdConfigHolder extends PlainBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills: name to 1, value to 2, avatar
     * to 3.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Stays true until executeBindings has run for the latest model; hasPendingBindings reports
     * it.
     */
    private boolean dirty = true;

    static {
        viewIdMap.put(R.id.mine_detail_name, 1);
        viewIdMap.put(R.id.mine_detail_value, 2);
        viewIdMap.put(R.id.mine_detail_avatar, 3);
    }

    public final View container;
    public final TextView name;
    public final TextView value;
    public final ImageView avatar;
    private TypedValue2 model;

    public AdConfigHolder(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private AdConfigHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the one slot the id map leaves out.
        this.container = (View) bindings[0];
        this.name = (TextView) bindings[1];
        this.value = (TextView) bindings[2];
        this.avatar = (ImageView) bindings[3];
        container.setTag(null);
        setRootTag(root);
        // Schedules a first binding; with no model yet, that binding only clears dirty.
        invalidateAll();
    }

    /** Shows [model]: its name, and its value as text unless it is the avatar row (type 1). */
    public void bind(TypedValue2 model) {
        this.model = model;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (model == null) return;
        name.setText(model.getName());
        // For example, a type 1 row shows its name, no value text and the avatar. A type 2 row
        // shows its name and value, and the avatar is gone.
        value.setText(model.getType() == 1 ? null : model.getValue());
        avatar.setVisibility(model.getType() == 1 ? View.VISIBLE : View.GONE);
    }
}
