/*
 * Base of a layout's data binding that exposes a tip TextView and a Lottie animation view, both
 * set once in the constructor.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/** The base of its layout's binding: the views the code reads. */
public abstract class DialogFragmentBase extends ViewDataBinding {
    public final TextView tipTv;
    public final LottieAnimationView lottieView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the generated
     * subclass tracks.
     */
    public DialogFragmentBase(Object bindingComponent, View root, int localFieldCount, TextView tipTv, LottieAnimationView lottieView) {
        super(bindingComponent, root, localFieldCount);
        this.tipTv = tipTv;
        this.lottieView = lottieView;
    }
}
