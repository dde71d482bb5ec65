/*
 * Builds the splash layout's binding from one pass over the inflated view tree: mapBindings fills
 * an array by the slot numbers in sViewsWithIds, and the private constructor casts each slot to
 * its field's view type. The public constructor exists only to run that mapping before delegating,
 * and inflate routes through DataBindingUtil.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.wpandroideb.lictsalloy.vs.R;

import app.databinding.PlainBinding;

/** Binding of the splash ad's layout (open_splash_ad): the ad's container and the app's logo under it. */
public class FetchConfigBlock extends PlainBinding {

    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 fit the array size of 3
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.splash_container, 0);
        sViewsWithIds.put(R.id.splash_ad_container, 1);
        sViewsWithIds.put(R.id.splash_image, 2);
    }

    public final LinearLayout splashContainer;
    public final FrameLayout container;
    public final ImageView splashImage;

    public FetchConfigBlock(@Nullable DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots with no includes; the result goes straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FetchConfigBlock(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view type of the id given this slot in sViewsWithIds.
        this.splashContainer = (LinearLayout) bindings[0];
        this.container = (FrameLayout) bindings[1];
        this.splashImage = (ImageView) bindings[2];
        setRootTag(root);
    }

    /**
     * Goes through DataBindingUtil rather than the constructor, so the binding for open_splash_ad
     * comes from the registered binder mapper.
     */
    public static FetchConfigBlock inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.open_splash_ad, root, attachToRoot);
    }
}
