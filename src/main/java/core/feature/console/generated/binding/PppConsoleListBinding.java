/*
 * Binds a console page: inflate() builds the list layout through DataBindingUtil, and the
 * constructor finds the title view and the rows' RecyclerView by id. The key and togoTitle
 * accessors are two names for one title text, so setting either one changes what the other
 * returns.
 */
package core.feature.console.generated.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery.ui.binding.ViewsBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of ppp_layout_console_list: a console page's title and rows. */
public class PppConsoleListBinding extends ViewsBinding {
    public final TextView title;
    public final RecyclerView recyclerView;

    public PppConsoleListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.console_title);
        recyclerView = root.findViewById(R.id.console_rows);
    }

    public static PppConsoleListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return lets DataBindingUtil's binding come back as this type; with
        // attachToRoot false, adding the view to root is left to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.ppp_layout_console_list, root, attachToRoot);
    }

    /** The page's title (the pages set it as key or togoTitle). */
    public CharSequence getKey() {
        return title.getText();
    }

    public void setKey(CharSequence key) {
        title.setText(key);
    }

    public CharSequence getTogoTitle() {
        // Reads the same title view as getKey, so after setKey("Net") this returns "Net".
        return getKey();
    }

    public void setTogoTitle(CharSequence togoTitle) {
        setKey(togoTitle);
    }
}
