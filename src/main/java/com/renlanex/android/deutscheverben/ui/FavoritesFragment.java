package com.renlanex.android.deutscheverben.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BackPressAction;
import unnamed.CardsAdapter;
import unnamed.ErrorLogger;
import unnamed.FavoritesFactory;
import unnamed.FavoritesViewModel;
import unnamed.FragmentFavoritesBinding;
import unnamed.PreferenceNames;
import unnamed.ResultCallback;
import unnamed.cp;
import unnamed.em0;
import unnamed.lr1;
import unnamed.r7;
import unnamed.ri2;
import unnamed.sy1;
import unnamed.ur;

/**
 * Shows the saved favorites in a RecyclerView backed by FavoritesViewModel. The view model and
 * progressBar stay null if the view is built without a context.
 */
public final class FavoritesFragment extends em0 {
    public FavoritesViewModel viewModel;

    public ProgressBar progressBar;

    @Override
    public void I(View rootView, Bundle savedInstanceState) {
        L().g(new BackPressAction(this, 2), o());
    }

    @Override
    public View y(LayoutInflater inflater, ViewGroup container) {

        FragmentFavoritesBinding binding = (FragmentFavoritesBinding) ri2.e(inflater,
                R.layout.fragment_favorites, container, false);
        Context context = i();
        // With no context, the bare inflated view is returned and nothing is wired up.
        if (context == null) {
            return binding.c;
        }

        SharedPreferences sp = context.getSharedPreferences(
                "com.renlanex.android.deutscheverben",
                Context.MODE_PRIVATE);
        // Falls back to alphabetical order when no sort type has been saved.
        String sortType = sp.getString("display_sort_type",
                "alphabet");
        String languageDefinitions = AppUtils.getTranslationLanguage(context);
        FavoritesFactory factory = new FavoritesFactory(
                (ContentResolver) Objects.requireNonNull(context.getContentResolver()),
                languageDefinitions,
                sortType);
        ur activity = g();
        if (activity == null) {
            // sneakyThrow never returns. The leading throw only satisfies the compiler, and the
            // checked Exception escapes undeclared.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
        // The view model is scoped to the host activity.
        sy1 viewModelProvider = new sy1(
                activity.b(),
                factory,
                activity.a());
        cp modelClass = lr1.a(FavoritesViewModel.class);
        String qualifiedName = modelClass.b();
        // A null name ends setup with a null view, so nothing below runs.
        if (qualifiedName == null) {
            ErrorLogger.report("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // The key is the default-key prefix plus the qualified class name.
        this.viewModel = (FavoritesViewModel) viewModelProvider.w(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        float fontSize = AppUtils.getFontSizePreference(context);
        boolean showDefinitions = AppUtils.getShowDefinitionsPreference(context);

        String favoriteMode = context.getSharedPreferences(
                PreferenceNames.getPrefsFileName(context),
                Context.MODE_PRIVATE).getString(
                context.getString(R.string.pref_favorite_mode_list),
                "list");

        // RecyclerView.
        r7 hostActivity = g();
        final CardsAdapter adapter;
        adapter = new CardsAdapter("Favorites",
                favoriteMode,
                ((MainActivity) hostActivity).textToSpeech,
                showDefinitions,
                fontSize,
                languageDefinitions);
        binding.recyclerView.setAdapter(adapter);

        this.viewModel.results.e(o(),
                new ResultCallback(2, adapter, this));
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        AppUtils.logContentSelection(analytics,
                "Favorites",
                "Favorites",
                "page");

        // Progress bar
        View progressIndicator = binding.c.findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) progressIndicator;
        // Shown on every view creation. Nothing in this method hides it again.
        this.progressBar.setVisibility(View.VISIBLE);

        return binding.c;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is erased and any
        // Throwable passes through unchecked.
        throw (T) thrown;
    }
}
