package com.renlanex.android.deutscheverben.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBinderMapperImpl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.Objects;

import unnamed.AppUtils;
import unnamed.CardsAdapter;
import unnamed.CardsCallback;
import unnamed.CardsLoader;
import unnamed.CardsViewModel;
import unnamed.Checks;
import unnamed.DataBindingHelper;
import unnamed.DataBindingInflater;
import unnamed.ErrorLogger;
import unnamed.EventHost;
import unnamed.FragmentCardsBinding;
import unnamed.HostActivity;
import unnamed.ResultCallback;
import unnamed.StoreOwner;
import unnamed.cc1;
import unnamed.cp;
import unnamed.dj2;
import unnamed.lr1;
import unnamed.sy1;

public final class CardsFragment extends EventHost {
    public CardsViewModel viewModel;
    public ProgressBar progressBar;

    public CardsFragment() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.getLifecycle().addObserver(new CardsCallback(this, 0), this.getViewLifecycleOwner());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                                   ViewGroup viewGroup) {
        try {
            int bindingFlags = FragmentCardsBinding.bindingFlags;
            DataBinderMapperImpl mapper = DataBindingHelper.mapper;
            FragmentCardsBinding fragmentCardsBinding = (FragmentCardsBinding) DataBindingInflater.
                    inflate(layoutInflater, R.layout.fragment_cards, viewGroup,
                            false);
            View rootView = fragmentCardsBinding.root;
            Context context = this.getContext();
            // Without a context the inflated layout is returned with no adapter, view model or
            // progress bar set up.
            if (context == null) {
                return rootView;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "com.renlanex.android.deutscheverben", 0);
            // The defaults apply when the key is unset.
            String sort_type = sharedPreferences.getString("display_sort_type",
                    "alphabet");
            Checks.checkNotNull(sort_type);
            String verb_type = sharedPreferences.getString("display_verb_type",
                    "all_types");
            Checks.checkNotNull(verb_type);
            String common_type = sharedPreferences.getString("display_common_type",
                    "all");
            Checks.checkNotNull(common_type);
            String language = AppUtils.getTranslationLanguage(context);
            ContentResolver contentResolver = Objects.requireNonNull(context.getContentResolver());
            CardsLoader cardsLoader = new CardsLoader(contentResolver, language,
                    verb_type, sort_type, common_type, 0);
            StoreOwner storeOwner = this.getActivity();
            if (storeOwner == null) {
                throw new Exception("Invalid Activity");
            }
            // The store and extras come from the activity, so the view model is scoped to the
            // activity rather than this fragment.
            dj2 store = storeOwner.getViewModelStore();
            cc1 extras = storeOwner.getDefaultViewModelCreationExtras();
            sy1 provider = new sy1(store, cardsLoader, extras);
            cp viewModelClass = lr1.a(CardsViewModel.class);
            String canonicalName = viewModelClass.b();
            // Local and anonymous classes have no canonical name; then no view is returned.
            if (canonicalName != null) {
                // The key uses the AndroidX default-key prefix plus the canonical name, so it
                // matches a lookup of this class made without an explicit key.
                this.viewModel = (CardsViewModel) provider.w(viewModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                float text_size = AppUtils.
                        getFontSizePreference(context);
                boolean show_defs = AppUtils.
                        getShowDefinitionsPreference(context);
                HostActivity hostActivity = this.getActivity();
                // Assumes the host is MainActivity; any other host raises ClassCastException.
                TextToSpeech textToSpeech = ((MainActivity) hostActivity).textToSpeech;
                CardsAdapter adapter = new CardsAdapter("Cards",
                        "card", textToSpeech, show_defs,
                        text_size, language);
                fragmentCardsBinding.recyclerView.setAdapter(adapter);

                // Bound to the view lifecycle, so the observer is dropped when the view is
                // destroyed and not duplicated when it is recreated.
                viewModel.cards.observe(this.getViewLifecycleOwner(),
                        new ResultCallback(0, adapter, this));
                FirebaseAnalytics firebaseAnalytics =
                        FirebaseAnalytics.getInstance(context);
                AppUtils.logContentSelection(firebaseAnalytics, "Cards",
                        "Cards", "page");
                View progressBar = rootView.findViewById(R.id.progressBar);
                this.progressBar = (ProgressBar) progressBar;
                this.progressBar.setVisibility(View.VISIBLE);
                return rootView;
            }
            ErrorLogger.
                    log("Local and anonymous classes can not be ViewModels");
            return null;
        } catch (Throwable thrown) {
            // The helper's unchecked cast is erased at run time, so the original throwable,
            // including the checked Exception for a missing activity, propagates unchanged; the
            // declared return type only lets this line read as a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
