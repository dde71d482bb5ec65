/*
 * Resolves the main screen's layout to its binding in two steps: the layout id is turned into a
 * local constant, then the root view's tag is checked before a MainActivityBinding is built. Any
 * other layout gets null, as do view arrays, BR id names and the dependency list.
 */
package app.ui.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.ui.main.databinding.MainActivityBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/**
 * Binder mapper of the hand-written bindings in {@code app.ui.main.databinding}: the main screen's
 * layout {@code k_q}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constant for k_q; it must not be 0, because 0 is what the lookup returns for an
     * unknown layout.
     */
    private static final int LAYOUT_KQ = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k_q, LAYOUT_KQ);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layout id gives 0, never
        // matches LAYOUT_KQ (1), and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId == LAYOUT_KQ) {
            Object tag = view.getTag();
            if (tag == null) {
                // Without a tag the layout cannot be checked, so a k_q view with no tag fails
                // outright.
                throw new RuntimeException("view must have a tag");
            }
            // Only the exact tag "layout/k_q_0" is accepted; any other tag fails with the tag in
            // the message.
            if ("layout/k_q_0".equals(tag)) {
                return new MainActivityBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for k_q is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Bindings built from several root views are not handled here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup: only the tag "layout/k_q_0" maps to R.layout.k_q, and every other tag
        // gets 0.
        return "layout/k_q_0".equals(tag) ? R.layout.k_q : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns no names for any BR id.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other mappers are pulled in through this one.
        return Collections.emptyList();
    }
}
