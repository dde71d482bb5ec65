/*
 * Exposes the album guide dialog's views: the description, an input group and a result group, the
 * message text, a Lottie animation and three text buttons, each looked up by id once when the
 * binding is constructed; inflate creates the layout.
 */
package app.gallery.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import android.view.View;

import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of cleanupx_dialog_album_guide: the album guide: its text, the guide animation and the step buttons. */
public class ApiResponse extends ViewsBinding {
    public final TextView descriptionText;
    public final LinearLayout inputGroup;
    public final LinearLayout resultGroup;
    public final TextView messageText;
    public final LottieAnimationView animationView;
    public final TextView nextButton;
    public final TextView navigateButton;
    public final TextView confirmButton;

    /**
     * The lookups run only after the base constructor has tagged root for data binding, and since
     * every field is final each one is set exactly once here.
     */
    public ApiResponse(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.descriptionText = root.findViewById(R.id.descriptionText);
        this.inputGroup = root.findViewById(R.id.inputGroup);
        this.resultGroup = root.findViewById(R.id.resultGroup);
        this.messageText = root.findViewById(R.id.messageText);
        // A LottieAnimationView, so the guide's animation is driven through Lottie's own methods
        // on this field.
        this.animationView = root.findViewById(R.id.animationView);
        this.nextButton = root.findViewById(R.id.nextButton);
        this.navigateButton = root.findViewById(R.id.navigateButton);
        this.confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static ApiResponse inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cleanupx_dialog_album_guide, root, attachToRoot);
    }
}
