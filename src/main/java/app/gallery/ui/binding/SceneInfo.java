/*
 * Holds the recycle bin's confirm sheet: title, message, detail and footer texts, a FrameLayout
 * for added content, the delete and cancel rows and three buttons, all resolved by id in the
 * constructor; inflate creates the sheet and returns this binding.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_dialog_recycled_confirm: the recycle bin's confirm sheet: title, message, coloured count, the delete or restore rows and an ad container. */
public class SceneInfo extends ViewsBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final TextView detailView;
    public final TextView footerView;
    /**
     * The sheet's FrameLayout for added content such as the ad; children placed in it stack on top
     * of one another.
     */
    public final FrameLayout imageContainer;
    /**
     * deleteContainer and cancelContainer are LinearLayouts holding whole rows, so setting a
     * container's visibility shows or hides its row as one unit.
     */
    public final LinearLayout deleteContainer;
    public final LinearLayout cancelContainer;
    public final TextView dismissButton;
    public final TextView deleteButton;
    public final TextView confirmButton;

    /**
     * Runs ten lookups, one per final field, after the base constructor has tagged root; a missing
     * id leaves its field null.
     */
    public SceneInfo(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleView = root.findViewById(R.id.titleView);
        this.messageView = root.findViewById(R.id.messageView);
        this.detailView = root.findViewById(R.id.detailView);
        this.footerView = root.findViewById(R.id.footerView);
        this.imageContainer = root.findViewById(R.id.imageContainer);
        this.deleteContainer = root.findViewById(R.id.deleteContainer);
        this.cancelContainer = root.findViewById(R.id.cancelContainer);
        this.dismissButton = root.findViewById(R.id.dismissButton);
        this.deleteButton = root.findViewById(R.id.deleteButton);
        this.confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static SceneInfo inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_dialog_recycled_confirm, root, attachToRoot);
    }
}
