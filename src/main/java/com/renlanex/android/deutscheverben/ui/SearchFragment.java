/*
 * Runs the search screen. onCreateView builds a SearchAdapter and a fragment-scoped
 * SearchViewModel produced by a SearchRepository factory, observes the view model's results
 * through an InfinitiveObserver that receives this fragment, and attaches the adapter to a
 * vertical list. onViewCreated registers a back-press callback on the activity and a menu
 * provider, while hideKeyboardAndPop closes the soft keyboard before navigating with the pop
 * action. Teardown empties the adapter's items when the view goes and detaches the search view's
 * query listener when the fragment is destroyed.
 */
package com.renlanex.android.deutscheverben.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.widget.SearchView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.ActivityAction;
import unnamed.AppUtils;
import unnamed.BackPressAction;
import unnamed.DataBindingInflater;
import unnamed.ErrorLogger;
import unnamed.FragmentSearchBinding;
import unnamed.InfinitiveObserver;
import unnamed.SearchAdapter;
import unnamed.SearchRepository;
import unnamed.SearchViewModel;

public final class SearchFragment extends Fragment {

    public SearchAdapter adapter;
    public FirebaseAnalytics analytics;
    public SearchViewModel searchViewModel;
    public SearchView searchView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.searchView != null) {
            SearchView localSearchView = this.searchView;

            // Clearing the listener stops query callbacks from reaching this fragment after it is
            // destroyed.
            localSearchView.setOnQueryTextListener(null);
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The callback is bound to the fragment's own lifecycle, not the view's, and
                // starts enabled; any exception while registering it is swallowed so the menu
                // provider below is still added.
                OnBackPressedDispatcherKt.addCallback(activity.getOnBackPressedDispatcher(), this, true, new ActivityAction(activity, 11));
            }
        } catch (Exception ignored) {
            //ignore
        }
        requireActivity().addMenuProvider(new BackPressAction(this, 5), getViewLifecycleOwner());
    }

    public void hideKeyboardAndPop() {
        View view = getView();
        // With no view there is no window token, so neither the keyboard nor navigation is
        // touched.
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) view.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard whether it was opened explicitly or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // An empty Pair array yields an empty Bundle, so the pop action carries no arguments.
        Bundle args = BundleKt.bundleOf(new Pair[0]);

        NavController navController = NavHostFragment.findNavController(this);
        try {
            // IllegalArgumentException means the action is unknown from the current destination,
            // such as on a repeated call after navigation already left this screen; it is ignored.
            navController.navigate(R.id.action_search_fragment_pop, args, null);
        } catch (IllegalArgumentException ignored) {
            //ignore
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        FragmentSearchBinding binding = (FragmentSearchBinding) DataBindingInflater.inflate(inflater,
                R.layout.fragment_search, container, false);

        Context context = getContext();
        if (context == null) {
            return binding.root;
        }

        // Analytics
        this.analytics = FirebaseAnalytics.getInstance(context);

        float fontSize = AppUtils.getFontSize(context);
        String translationLanguage = AppUtils.getTranslationLanguage(context);
        boolean showDefinitions = AppUtils.isShowDefinitions(context);

        this.adapter = new SearchAdapter(this.analytics, showDefinitions, fontSize, translationLanguage);

        // This view model lives in the fragment's own ViewModelStore, so it does not outlive the
        // fragment, and SearchRepository serves as the factory that builds it from the content
        // resolver and translation language.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(),
                new SearchRepository(Objects.requireNonNull(context.getContentResolver()), translationLanguage),
                getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
        // Same default-key scheme as ViewModelProvider.get(Class), so a plain get on this fragment
        // returns this instance too; the null branch fires only for local or anonymous classes.
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            ErrorLogger.illegalArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        this.searchViewModel = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SearchViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack a second observer.
        this.searchViewModel.results.observe(getViewLifecycleOwner(),
                new InfinitiveObserver(1, this));

        // RecyclerView
        RecyclerView recyclerView = binding.root.findViewById(R.id.search_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        recyclerView.setAdapter(this.adapter);
        AppUtils.logSelectContent(this.analytics,
                "Search",
                "Search",
                "page");
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        SearchAdapter adapter = this.adapter;
        if (adapter != null) {
            // Items are emptied before the view is torn down; the adapter object stays in the
            // field until the next onCreateView replaces it.
            adapter.items.clear();
        }
        super.onDestroyView();
    }
}
