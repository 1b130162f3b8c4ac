package com.renlanex.android.deutscheverben.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.Objects;

import unnamed.ActivityAction;
import unnamed.AppUtils;
import unnamed.BackPressAction;
import unnamed.BackPressHelper;
import unnamed.ErrorLogger;
import unnamed.FragmentSearchBinding;
import unnamed.InfinitiveObserver;
import unnamed.SearchAdapter;
import unnamed.SearchRepository;
import unnamed.SearchViewModel;
import unnamed.cp;
import unnamed.em0;
import unnamed.fe1;
import unnamed.lr1;
import unnamed.lw3;
import unnamed.r7;
import unnamed.ri2;
import unnamed.rj1;
import unnamed.sy1;
import unnamed.yq;

public final class SearchFragment extends em0 {

    public SearchAdapter adapter;
    public FirebaseAnalytics analytics;
    public SearchViewModel searchViewModel;
    public SearchView searchView;

    @Override
    public void A() {
        X = true;
        // Detach the query listener so the SearchView no longer calls back into this fragment.
        if (this.searchView != null) {
            SearchView localSearchView = this.searchView;

            localSearchView.setOnQueryTextListener(null);
        }
    }

    @Override
    public void I(View rootView, Bundle savedInstanceState) {
        // Any failure while adding the activity-level back callback is ignored, and the fragment
        // callback below is still registered.
        try {
            r7 activity = g();
            if (activity != null) {
                BackPressHelper.addBackCallback(activity, this, new ActivityAction(activity, 11));
            }
        } catch (Exception ignored) {
            //ignore
        }
        L().g(new BackPressAction(this, 5), o());
    }

    /**
     * Hides the soft keyboard, then pops the search screen. Does neither when there is no view.
     */
    public void hideKeyboardAndPop() {
        View view = Z;
        if (view == null) {
            return;
        }

        Object it = view.getContext().
                getSystemService("input_method");
        InputMethodManager imm = (InputMethodManager) it;
        // Flag 0 requests no special hide behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // An empty argument bundle for the pop action.
        Bundle intent = yq.b(new rj1[0]);

        fe1 navController = lw3.k(this);
        // A failed navigation is ignored, so the keyboard stays hidden and the screen remains.
        try {
            navController.c(R.id.action_search_fragment_pop, intent, null);
        } catch (IllegalArgumentException ignored) {
            //ignore
        }

    }

    @Override
    public View y(LayoutInflater inflater, ViewGroup container) {


        FragmentSearchBinding binding = (FragmentSearchBinding) ri2.e(inflater,
                R.layout.fragment_search, container, false);

        Context context = i();
        if (context == null) {
            return binding.c;
        }

        // Analytics
        this.analytics = FirebaseAnalytics.getInstance(context);

        float fontSize = AppUtils.getFontSizePreference(context);
        String languageDefinitions = AppUtils.getTranslationLanguage(context);
        boolean showDefinitions = AppUtils.getShowDefinitionsPreference(context);

        FirebaseAnalytics analytics = this.analytics;

        // Assigned before the observer below is registered, because that observer receives only
        // this fragment.
        this.adapter = new SearchAdapter(analytics, showDefinitions, fontSize, languageDefinitions);

        sy1 viewModelProvider = new sy1(b(),
                new SearchRepository((ContentResolver) Objects.requireNonNull(context.getContentResolver()), languageDefinitions),
                a());
        cp modelClass = lr1.a(SearchViewModel.class);
        String qualifiedName = modelClass.b();
        if (qualifiedName == null) {
            ErrorLogger.report("Local and anonymous classes can not be ViewModels");
            // Returning null leaves the fragment without a view. The adapter is already built, but
            // nothing observes results.
            return null;
        }
        this.searchViewModel = (SearchViewModel) viewModelProvider.w(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        this.searchViewModel.results.e(o(),
                new InfinitiveObserver(1, this));

        // RecyclerView
        RecyclerView recyclerView = binding.c.findViewById(R.id.search_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        SearchAdapter adapter = this.adapter;

        recyclerView.setAdapter(adapter);
        FirebaseAnalytics analytics2 = this.analytics;
        AppUtils.logContentSelection(analytics2,
                "Search",
                "Search",
                "page");
        return binding.c;
    }

    @Override
    public void z() {
        SearchAdapter adapter = this.adapter;
        if (adapter != null) {
            // Drops held results when the view goes away. A fresh adapter is created the next time
            // the view is built.
            adapter.items.clear();
        }
        X = true;
    }
}
