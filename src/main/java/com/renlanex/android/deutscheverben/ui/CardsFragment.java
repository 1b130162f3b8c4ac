/*
 * Builds the verb cards screen. onCreateView inflates the layout, reads three display filters from
 * private preferences and gets a CardsViewModel scoped to the host activity. That view model comes
 * from a factory built from the filters, the translation language and the content resolver. The
 * model's cards data is observed for the view's lifetime through a ResultCallback that holds both
 * a CardsAdapter and this fragment. The progress bar is shown at creation, and onViewCreated adds
 * a menu provider tied to the view lifecycle. Any throwable raised inside onCreateView leaves
 * unchanged through rethrow.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AppUtils;
import unnamed.CardsAdapter;
import unnamed.CardsCallback;
import unnamed.VerbListViewModelFactory;
import unnamed.CardsViewModel;
import unnamed.Checks;
import unnamed.DataBindingInflater;
import unnamed.ErrorLogger;
import unnamed.FragmentCardsBinding;
import unnamed.ResultCallback;

public final class CardsFragment extends Fragment {
    public CardsViewModel viewModel;
    public ProgressBar progressBar;

    public CardsFragment() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Binding the provider to the view lifecycle owner removes its menu entries when the view
        // is destroyed, not when the fragment is.
        this.requireActivity().addMenuProvider(new CardsCallback(this, 0), this.getViewLifecycleOwner());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                                   ViewGroup viewGroup, Bundle savedInstanceState) {
        try {
            FragmentCardsBinding fragmentCardsBinding = (FragmentCardsBinding) DataBindingInflater.
                    inflate(layoutInflater, R.layout.fragment_cards, viewGroup,
                            false);
            View rootView = fragmentCardsBinding.root;
            Context context = this.getContext();
            // Without a context no preferences can be read, so the bare layout is returned with no
            // adapter, observer or visible progress bar.
            if (context == null) {
                return rootView;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    "com.renlanex.android.deutscheverben", Context.MODE_PRIVATE);
            // Each lookup falls back to its default ("alphabet", "all_types", "all") when the key
            // is absent; the following check rejects a null result before it reaches the factory.
            String sortType = sharedPreferences.getString("display_sort_type",
                    "alphabet");
            Checks.checkNotNull(sortType);
            String verbType = sharedPreferences.getString("display_verb_type",
                    "all_types");
            Checks.checkNotNull(verbType);
            String commonType = sharedPreferences.getString("display_common_type",
                    "all");
            Checks.checkNotNull(commonType);
            String language = AppUtils.getTranslationLanguage(context);
            ContentResolver contentResolver = Objects.requireNonNull(context.getContentResolver());
            VerbListViewModelFactory factory = new VerbListViewModelFactory(contentResolver, language,
                    verbType, sortType, commonType, 0);
            FragmentActivity storeOwner = this.getActivity();
            if (storeOwner == null) {
                throw new Exception("Invalid Activity");
            }
            // Using the activity's store rather than the fragment's keeps the same CardsViewModel
            // alive across this fragment's view recreations.
            ViewModelStore store = storeOwner.getViewModelStore();
            CreationExtras extras = storeOwner.getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(CardsViewModel.class);
            String canonicalName = viewModelClass.getQualifiedName();
            if (canonicalName != null) {
                // The key follows the default key format ViewModelProvider uses for get(Class), so
                // it matches an instance requested that way; the factory is only called when
                // nothing is stored under this key yet.
                this.viewModel = provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), CardsViewModel.class);
                float fontSize = AppUtils.
                        getFontSize(context);
                boolean showDefinitions = AppUtils.
                        isShowDefinitions(context);
                FragmentActivity hostActivity = this.getActivity();
                // The host must be a MainActivity, because its textToSpeech field is read directly
                // and handed to the adapter.
                TextToSpeech textToSpeech = ((MainActivity) hostActivity).textToSpeech;
                CardsAdapter adapter = new CardsAdapter("Cards",
                        "card", textToSpeech, showDefinitions,
                        fontSize, language);
                fragmentCardsBinding.recyclerView.setAdapter(adapter);

                // Observing with the view lifecycle owner stops delivery once the view is
                // destroyed, so a recreated view registers a fresh observer instead of stacking a
                // second one.
                viewModel.cards.observe(this.getViewLifecycleOwner(),
                        new ResultCallback(0, adapter, this));
                FirebaseAnalytics firebaseAnalytics =
                        FirebaseAnalytics.getInstance(context);
                AppUtils.logSelectContent(firebaseAnalytics, "Cards",
                        "Cards", "page");
                // Kept in a public field so it stays reachable after this method returns; it
                // starts visible before any cards are delivered.
                this.progressBar = rootView.findViewById(R.id.progressBar);
                this.progressBar.setVisibility(View.VISIBLE);
                return rootView;
            }
            ErrorLogger.
                    illegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is and no
        // RuntimeException is ever returned; callers write throw rethrow(...) only to satisfy
        // Java's rule that the method must end in a return or throw.
        throw (T) thrown;
    }
}
