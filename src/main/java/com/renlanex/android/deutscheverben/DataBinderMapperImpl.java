/*
 * Turns an inflated view into its data-binding object. A static table maps each layout resource id
 * to an index from 1 to 11. getDataBinder looks up that index, checks that the view's tag names
 * the expected layout, and builds the matching binding class. A layout missing from the table
 * yields null. collectDependencies returns the base adapters mapper as the single dependency.
 */
package com.renlanex.android.deutscheverben;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FormatErrors;
import unnamed.VerbListItemBinding;
import unnamed.FragmentHolder;
import unnamed.FragmentCardsBinding;
import unnamed.FragmentDetailsBindingImpl;
import unnamed.FragmentFavoritesBinding;
import unnamed.Exceptions;
import unnamed.FragmentHelpBinding;
import unnamed.FragmentSearchBinding;
import unnamed.DataBindingInflater;
import unnamed.BaseDataBinderMapper;
import unnamed.CardContentConjugationBinding;
import unnamed.CardContentDefinitionBinding;
import unnamed.RecyclerProgressBinding;
import unnamed.VerbCardItemBinding;

public class DataBinderMapperImpl extends BaseDataBinderMapper {
    /**
     * Keys are layout resource ids and values are the switch indexes used in getDataBinder.
     * SparseIntArray.get returns 0 for an id that was never put, and the index > 0 check treats
     * that as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);
    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.card_content_conjugation, 2);
        layoutIds.put(R.layout.card_content_definition, 3);
        layoutIds.put(R.layout.fragment_cards, 4);
        layoutIds.put(R.layout.fragment_details, 5);
        layoutIds.put(R.layout.fragment_favorites, 6);
        layoutIds.put(R.layout.fragment_help, 7);
        layoutIds.put(R.layout.fragment_search, 8);
        layoutIds.put(R.layout.fragment_verbs, 9);
        layoutIds.put(R.layout.verb_card_item, 10);
        layoutIds.put(R.layout.verb_list_item, 11);
    }

    @Override
    public final List collectDependencies() {
        // The capacity is 1 because exactly one dependency mapper is added.
        ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final DataBindingInflater getDataBinder(View view, int layoutId) {
        // For example, a view inflated from R.layout.fragment_help gives index 7. A layout not in
        // the table gives 0 and falls straight through to return null.
        int index = layoutIds.get(layoutId);
        if (index > 0) {
            // The tag is expected to be the string layout/<name>_0; each case compares it with its
            // own layout name before building a binding.
            Object tag = view.getTag();
            if (tag != null) {
                switch (index) {
                    case 1:
                        if ("layout/activity_main_0".equals(tag)) {
                            // The activity_main layout is bound by FragmentHolder, and
                            // fragment_verbs further down by RecyclerProgressBinding, so these
                            // binding class names do not follow the layout names.
                            return new FragmentHolder(view);
                        }
                        // A mismatched tag is passed with the message to
                        // FormatErrors.throwWithValue, and the return null after it runs only if
                        // that call returns; every other case follows the same pattern.
                        FormatErrors.throwWithValue(tag, "The tag for activity_main is invalid. Received: ");
                        return null;
                    case 2:
                        if ("layout/card_content_conjugation_0".equals(tag)) {
                            return new CardContentConjugationBinding(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for card_content_conjugation is invalid. Received: ");
                        return null;
                    case 3:
                        if ("layout/card_content_definition_0".equals(tag)) {
                            return new CardContentDefinitionBinding(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for card_content_definition is invalid. Received: ");
                        return null;
                    case 4:
                        if ("layout/fragment_cards_0".equals(tag)) {
                            return new FragmentCardsBinding(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for fragment_cards is invalid. Received: ");
                        return null;
                    case 5:
                        if ("layout/fragment_details_0".equals(tag)) {
                            return new FragmentDetailsBindingImpl(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for fragment_details is invalid. Received: ");
                        return null;
                    case 6:
                        if ("layout/fragment_favorites_0".equals(tag)) {
                            return new FragmentFavoritesBinding(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for fragment_favorites is invalid. Received: ");
                        return null;
                    case 7:
                        if ("layout/fragment_help_0".equals(tag)) {
                            return new FragmentHelpBinding(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for fragment_help is invalid. Received: ");
                        return null;
                    case 8:
                        if ("layout/fragment_search_0".equals(tag)) {
                            return new FragmentSearchBinding(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for fragment_search is invalid. Received: ");
                        return null;
                    case 9:
                        if ("layout/fragment_verbs_0".equals(tag)) {
                            return new RecyclerProgressBinding(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for fragment_verbs is invalid. Received: ");
                        return null;
                    case 10:
                        if ("layout/verb_card_item_0".equals(tag)) {
                            return new VerbCardItemBinding(view);
                        }
                        FormatErrors.throwWithValue(tag, "The tag for verb_card_item is invalid. Received: ");
                        return null;
                    case 11:
                        if ("layout/verb_list_item_0".equals(tag)) {
                            // mapBindings fills five slots. Slot 0 is the root LinearLayout and
                            // slots 1 to 4 are TextViews. Slots 0 to 2 are picked out by index below.
                            Object[] boundViews = DataBindingInflater.mapBindings(view, 5, null, VerbListItemBinding.viewsWithIds);
                            // The casts depend on the slot order from mapBindings: slot 2 becomes
                            // the primary text and slot 1 the secondary text, so swapping the
                            // indexes would swap which TextView each field holds.
                            TextView primaryText = (TextView) boundViews[2];
                            TextView secondaryText = (TextView) boundViews[1];
                            LinearLayout rootLayout = (LinearLayout) boundViews[0];
                            VerbListItemBinding binding = new VerbListItemBinding(null, view, primaryText, secondaryText, rootLayout);
                            // -1L marks every dirty bit while the child tags are cleared, and it
                            // is replaced by 8L before the rebind is requested.
                            binding.dirtyFlags = -1L;
                            binding.primaryText.setTag(null);
                            binding.secondaryText.setTag(null);
                            binding.itemLayout.setTag(null);
                            // Keeping the binding under R.id.dataBinding on the root view lets it
                            // be fetched from that view later.
                            view.setTag(R.id.dataBinding, binding);
                            // The write to dirtyFlags happens while holding the binding's monitor,
                            // so other code that locks the same binding sees the new value.
                            synchronized (binding) {
                                binding.dirtyFlags = 8L;
                            }
                            // The rebind runs with only the flag with value 8L marked dirty.
                            binding.requestRebind();
                            return binding;
                        }
                        FormatErrors.throwWithValue(tag, "The tag for verb_list_item is invalid. Received: ");
                        return null;
                    // The table only holds values from 1 to 11, so the default case is reached
                    // only if the table and the switch disagree; it then returns null.
                    default:
                        break;
                }
            } else {
                // A registered layout whose view has no tag is reported through Exceptions.fail,
                // and the method returns null if that call returns.
                Exceptions.fail("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final DataBindingInflater getDataBinder(View[] views, int layoutId) {
        // The multi-view variant never builds a binding. It only checks that the first view of a
        // registered layout carries a tag, and it returns null in every case, including an empty
        // array.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            Exceptions.fail("view must have a tag");
        }
        return null;
    }
}
