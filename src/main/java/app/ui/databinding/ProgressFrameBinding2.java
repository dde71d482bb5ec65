/*
 * Abstract data-binding base holding a layout's progress frame, content frame and divider, as
 * passed in by a subclass after view mapping.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressFrameBinding2 extends ViewDataBinding {
    public static final int INIT_VALUE;
    public final FrameLayout contentFrame;
    public final View divider;
    public final FrameLayout progressFrame;

    static {
        INIT_VALUE = 0;
    }

    public ProgressFrameBinding2(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, ProgressBar progressBar, View view2) {
        super(obj, view, i);
        // The first FrameLayout argument is the progress frame and the second is the content
        // frame; swapping them at a call site compiles without error.
        this.progressFrame = frameLayout;
        this.contentFrame = frameLayout2;
        this.divider = view2;
    }
}
