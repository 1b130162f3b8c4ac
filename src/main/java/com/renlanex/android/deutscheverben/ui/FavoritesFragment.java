/*
 * Builds the favorites screen. It inflates the layout and reads the sort order, translation
 * language, font size, definition flag and favorite display mode from preferences. These settings
 * configure an activity-scoped FavoritesViewModel and the CardsAdapter set on the recycler view.
 * The view model's results LiveData is observed by a ResultCallback that receives the adapter and
 * this fragment, and the public viewModel and progressBar fields are both assigned before that
 * observer can first run. A page event goes to Firebase Analytics each time the view is created.
 */
package com.renlanex.android.deutscheverben.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AppUtils;
import unnamed.BackPressAction;
import unnamed.CardsAdapter;
import unnamed.ErrorLogger;
import unnamed.FavoritesViewModelFactory;
import unnamed.FavoritesViewModel;
import unnamed.FragmentFavoritesBinding;
import unnamed.DataBindingInflater;
import unnamed.ResultCallback;

public final class FavoritesFragment extends Fragment {
    public FavoritesViewModel viewModel;

    public ProgressBar progressBar;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Registered with the view lifecycle owner, so the menu provider is removed when the view
        // is destroyed rather than when the fragment is.
        requireActivity().addMenuProvider(new BackPressAction(this, 2), getViewLifecycleOwner());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentFavoritesBinding binding = (FragmentFavoritesBinding) DataBindingInflater.inflate(inflater,
                R.layout.fragment_favorites, container, false);
        Context context = getContext();
        if (context == null) {
            // Without a context no preferences can be read, so the bare inflated layout is
            // returned with no adapter, view model or observer attached.
            return binding.root;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "com.renlanex.android.deutscheverben",
                Context.MODE_PRIVATE);
        // Sort order comes from a private named preferences file, unlike favorite mode below,
        // which uses the default preferences; with no stored value it falls back to alphabet.
        String sortType = sharedPreferences.getString("display_sort_type",
                "alphabet");
        String translationLanguage = AppUtils.getTranslationLanguage(context);
        FavoritesViewModelFactory factory = new FavoritesViewModelFactory(
                Objects.requireNonNull(context.getContentResolver()),
                translationLanguage,
                sortType);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // sneakyThrow never returns, so the throw keyword only satisfies the compiler while
            // the checked Exception escapes this undeclared method.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        // The view model is scoped to the host activity.
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                activity.getViewModelStore(),
                factory,
                activity.getDefaultViewModelCreationExtras());
        // The key built from the qualified name matches the one ViewModelProvider.get(Class) uses
        // by default, so any caller asking the same activity for FavoritesViewModel gets this same
        // instance; a top-level class always has a qualified name, so the null branch is reached
        // only for local or anonymous classes.
        KClass modelClass = Reflection.getOrCreateKotlinClass(FavoritesViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            ErrorLogger.illegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        this.viewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), FavoritesViewModel.class);

        float fontSize = AppUtils.getFontSize(context);
        boolean showDefinitions = AppUtils.isShowDefinitions(context);

        String favoriteMode = PreferenceManager.getDefaultSharedPreferences(context).getString(
                context.getString(R.string.pref_favorite_mode_list),
                "list");

        // RecyclerView.
        FragmentActivity hostActivity = getActivity();
        final CardsAdapter adapter;
        adapter = new CardsAdapter("Favorites",
                favoriteMode,
                ((MainActivity) hostActivity).textToSpeech,
                showDefinitions,
                fontSize,
                translationLanguage);
        binding.recyclerView.setAdapter(adapter);

        // LiveData delivers values only once the view lifecycle is at least started, which happens
        // after this method returns, so progressBar is already assigned when the callback first
        // runs.
        this.viewModel.results.observe(getViewLifecycleOwner(),
                new ResultCallback(2, adapter, this));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        AppUtils.logSelectContent(analytics,
                "Favorites",
                "Favorites",
                "page");

        // Progress bar
        this.progressBar = binding.root.findViewById(R.id.progressBar);
        // The bar is shown as soon as the view is built, before any results have been delivered.
        this.progressBar.setVisibility(View.VISIBLE);

        return binding.root;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception propagates unchanged and callers need no throws clause.
        throw (T) thrown;
    }
}
