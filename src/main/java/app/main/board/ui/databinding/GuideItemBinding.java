package app.main.board.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import app.databinding.PlainBinding;
import cn.wpandroideb.lictsalloy.vs.R;

/** Binding of the guide bubble item (dazibao_item_guide_first): its image. */
public class GuideItemBinding extends PlainBinding {

    public final ImageView imageView;

    public GuideItemBinding(View root) {
        super(root);
        imageView = root.findViewById(R.id.guide_item_image);
    }
}
