/*
 * Abstract base for a generated view binding: it passes the binding component, root and field
 * count up to ViewDataBinding and keeps the progress bar as a final field.
 */
package app.ui.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {


    public final ProgressBar progressBar;


    public DetailBaseBinding(Object bindingComponent, View root, int fieldCount, TextView textView, ImageView imageView, TextView secondTextView, ProgressBar progressBar, TextView thirdTextView) {
        super(bindingComponent, root, fieldCount);
        this.progressBar = progressBar;
    }
}
