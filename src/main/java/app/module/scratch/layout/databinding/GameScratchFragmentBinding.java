/*
 * Binds the scratch card page: it finds the header and the fly frame, then builds a
 * ScratchLayoutBinding over the included card's view and exposes that one binding under three
 * names.
 */
package app.module.scratch.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/**
 * Binding of {@code game_scratch_fragment_mirorio}: the header and the fly frame, and the included card
 * (read as content, binding and lottieContainer).
 */
public class GameScratchFragmentBinding extends PlainBinding {
    public final CommonHeaderToolbar headerToolbar;
    public final ViewGroup flyContainer;
    public final ScratchLayoutBinding content;
    public final ScratchLayoutBinding binding;
    public final ScratchLayoutBinding lottieContainer;

    public GameScratchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(root);
        headerToolbar = root.findViewById(R.id.game_scratch_header);
        flyContainer = root.findViewById(R.id.game_scratch_fly_container);
        // game_scratch_content must be present and be a ViewGroup, since ScratchLayoutBinding
        // casts its root to ViewGroup and looks up views in it.
        content = new ScratchLayoutBinding(bindingComponent, root.findViewById(R.id.game_scratch_content));
        binding = content;
        lottieContainer = content;
        root.setTag(null);
    }

    /**
     * With attachToRoot true and a non-null parent, LayoutInflater returns the parent, which then
     * becomes this binding's root.
     */
    public static GameScratchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new GameScratchFragmentBinding(null, inflater.inflate(R.layout.game_scratch_fragment_mirorio, root, attachToRoot));
    }
}
