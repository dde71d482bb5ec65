/*
 * Holds the about page's views as final fields that a subclass's constructor passes in, along with
 * the localFieldCount handed on to ViewDataBinding. Filling the page is left to the subclass
 * through setInfo.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.openlib.ui.about.AboutFragment;

/** The binding of the about page (its generated form is {@link AboutBindingImpl}). */
public abstract class ProgressFrameBinding extends ViewDataBinding {
    public final ConstraintLayout customer;
    public final View divider1;
    public final RecyclerView list;
    public final TextView titleText;
    public final TextView versionText;
    protected AboutFragment.AboutInfo mInfo;

    protected ProgressFrameBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout customer,
            View divider1, RecyclerView list, TextView titleText, TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.customer = customer;
        this.divider1 = divider1;
        this.list = list;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    /**
     * Each subclass decides how the given info reaches the views above.
     */
    public abstract void setInfo(AboutFragment.AboutInfo info);
}
