/*
 * Holds four views of a layout's data binding and one MenuStateHolder variable, whose setting is
 * left to the concrete subclass through setMenuState.
 */
package app.wifi.binding;

import android.view.View;
import android.widget.*;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.wire.packet.item.MenuStateHolder;
import com.airbnb.lottie.LottieAnimationView;

/** The base of its layout's binding: the views the code reads. */
public abstract class ConnectingBinding2 extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final TextView statusTv;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Null until a subclass's setMenuState stores a value; the field is public, so code can read
     * it directly.
     */
    public MenuStateHolder menuState;

    public ConnectingBinding2(Object bindingComponent, View root, int localFieldCount, LottieAnimationView lottieView, TextView statusTv, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.statusTv = statusTv;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract, so each concrete binding decides how the new state reaches its views.
     */
    public abstract void setMenuState(MenuStateHolder menuState);
}
