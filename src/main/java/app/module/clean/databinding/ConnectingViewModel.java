/*
 * Finds the document clean page's tab strip, pager and two buttons by id in the constructor and
 * keeps them as public fields. The binding does not link the tabs to the pager; whoever uses it
 * does that. primaryButton and secondaryButton are extra names for the share and clean buttons.
 */
package app.module.clean.databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanup_fragment_document_clean: the document clean page: three sort/filter tabs over their lists, share and clean buttons. */
public class ConnectingViewModel extends ViewsBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final View shareButton;
    public final View cleanButton;
    public final View primaryButton;
    public final View secondaryButton;

    public ConnectingViewModel(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.shareButton = root.findViewById(R.id.share_button);
        this.cleanButton = root.findViewById(R.id.clean_button);
        // primaryButton is share_button and secondaryButton is clean_button, so enabling or hiding
        // one name also changes the other.
        this.primaryButton = root.findViewById(R.id.share_button);
        this.secondaryButton = root.findViewById(R.id.clean_button);
    }
}
