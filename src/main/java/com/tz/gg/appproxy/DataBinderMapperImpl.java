/*
 * Resolves data-binding objects for four console layouts and passes other layouts on to the base
 * adapters mapper. getDataBinder turns a layout resource id into a local case constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal that case's decoded
 * string before it constructs the matching binding class. KeyLayoutMap and getLayoutId run the
 * other way, from a tag string to a resource id. Both static tables are filled once in static
 * initializers, so adding a layout means adding it to both tables and to the switch.
 */
package com.tz.gg.appproxy;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.feature.console.generated.binding.NqdtConsoleBinding;
import core.feature.console.generated.binding.PasswordDialogFragment;
import core.feature.console.generated.binding.PppConsoleListBinding;
import core.feature.console.generated.binding.PppConsoleBinding;
import core.feature.console.generated.ConsoleLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Case constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
     * never be a valid case.
     */
    private static final int LAYOUT_NQDTLAYOUTCONSOLE = 1;

    private static final int LAYOUT_PPPITEMCONSOLE = 2;

    private static final int LAYOUT_PPPLAYOUTCONSOLE = 3;

    private static final int LAYOUT_PPPLAYOUTCONSOLELIST = 4;

    // Maps layout resource ids to the local binding index used in the binder lookup.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(ConsoleLayoutIds.nqdt_layout_console, LAYOUT_NQDTLAYOUTCONSOLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ConsoleLayoutIds.ppp_item_console, LAYOUT_PPPITEMCONSOLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ConsoleLayoutIds.ppp_layout_console, LAYOUT_PPPLAYOUTCONSOLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ConsoleLayoutIds.ppp_layout_console_list, LAYOUT_PPPLAYOUTCONSOLELIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                   View view, int layoutId) {
        // For example, a layout id that is not among the four gives 0, skips the block and returns
        // null, so the caller can try the dependency mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a registered layout, an untagged root view is an error rather than a miss, so it
            // throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException(core.util.text.codec.bytes.ByteStringDecoder.decrypt2(new byte[]{}, 252));
            }
            switch (localizedLayoutId) {
                // Each case calls equals on the expected decoded string with the tag as the
                // argument, so a non-String tag fails the match and throws
                // IllegalArgumentException with a message built from the tag.
                case LAYOUT_NQDTLAYOUTCONSOLE: {
                    if (StringDecoder.decrypt(new byte[]{}, 109).equals(tag)) {
                        return new NqdtConsoleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.util.messages.format.MessageDecoder.decryptWithBuilderAlt(new byte[]{}, 8,new StringBuilder(), tag));
                }
                // The ppp_item_console layout is bound by PasswordDialogFragment.
                case LAYOUT_PPPITEMCONSOLE: {
                    if (core.util.text.codec.bytes.ByteStringDecoder.decrypt2(new byte[]{}, 218).equals(tag)) {
                        return new PasswordDialogFragment(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.util.messages.format.MessageDecoder.decryptWithBuilder(new byte[]{}, 247,new StringBuilder(), tag));
                }
                case LAYOUT_PPPLAYOUTCONSOLE: {
                    if (StringDecoder.decrypt(new byte[]{}, 18).equals(tag)) {
                        return new PppConsoleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.util.messages.format.MessageDecoder.decryptWithBuilderAlt(new byte[]{}, 50,new StringBuilder(), tag));
                }
                case  LAYOUT_PPPLAYOUTCONSOLELIST: {
                    if (core.util.text.codec.bytes.ByteStringDecoder.decrypt2(new byte[]{}, 180).equals(tag)) {
                        return new PppConsoleListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(core.util.messages.format.MessageDecoder.decryptWithBuilderAlt(new byte[]{}, 32,new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                 View[] views, int layoutId) {
        // Short-circuiting means views[0] is read only when the array is non-empty and the layout
        // is registered; a tagged first view gives null.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0
                || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a registered layout whose first view has no tag, so that case throws
        // and is never built from an array.
        throw new RuntimeException(core.util.text.codec.bytes.ByteStringDecoder.decrypt2(new byte[]{}, 61));
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<DataBinderMapper> collectDependencies() {
        // Each call creates a new list and a new mapper instance.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // the app's mapper (androidx.databinding.DataBinderMapperImpl) names every module; this one is in the build
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-variable id is mapped to a name here; every id gives null.
        return null;
    }

    /**
     * Reverse table for getLayoutId, mapping four tag strings to their console layout resource
     * ids; it loads when KeyLayoutMap is first touched.
     */
    public static class KeyLayoutMap {

        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<String, Integer>(4);

        static {
            keyToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decrypt2(new byte[]{}, 141), ConsoleLayoutIds.nqdt_layout_console);
            keyToLayoutId.put(StringDecoder.decrypt(new byte[]{}, 96), ConsoleLayoutIds.ppp_item_console);
            keyToLayoutId.put(core.util.text.codec.bytes.ByteStringDecoder.decrypt2(new byte[]{}, 145), ConsoleLayoutIds.ppp_layout_console);
            keyToLayoutId.put(StringDecoder.decrypt(new byte[]{}, 121), ConsoleLayoutIds.ppp_layout_console_list);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // For example, null returns 0 without touching the map. A tag that is not one of the four
        // keys also gives 0, because the unboxing happens only for a non-null Integer.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = KeyLayoutMap.keyToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
