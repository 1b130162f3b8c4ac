/*
 * Shows the verb list in an inflated data-binding layout, using display options read from a named
 * SharedPreferences file together with the translation language. These options go into a factory
 * that creates an activity-scoped VerbsViewModel. A CardsAdapter built from MainActivity's speech
 * engine, font size and definition setting is set on the list. The view model's verbs LiveData is
 * observed for the view's lifetime through a ResultCallback that holds the adapter and this
 * fragment, and the progress bar is made visible each time the view is created.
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

import unnamed.ErrorLogger;
import unnamed.AppUtils;
import unnamed.VerbsViewModel;
import unnamed.Checks;
import unnamed.DataBindingInflater;
import unnamed.FragmentVerbsBinding;
import unnamed.CardsAdapter;
import unnamed.ResultCallback;
import unnamed.CardsCallback;
import unnamed.VerbListViewModelFactory;

/**
 * Verbs Fragment that shows the list of verbs, filtered and sorted by the user's display preferences.
 */

public final class VerbsFragment extends Fragment {
    /**
     * Activity-scoped and assigned in onCreateView before the observer is attached.
     */
    public VerbsViewModel viewModel;
    public ProgressBar progressBar;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Bound to the view lifecycle, so the menu provider goes away with the view.
        this.requireActivity().addMenuProvider(new CardsCallback(this, 7), getViewLifecycleOwner());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        FragmentVerbsBinding viewDataBinding = (FragmentVerbsBinding) DataBindingInflater.inflate(inflater,
                R.layout.fragment_verbs, container, false);
        viewDataBinding.getClass();
        View view = viewDataBinding.root;
        Context context = getContext();
        if (context == null) {
            return view;
        }
        // A named file, separate from the default SharedPreferences that SettingsFragment writes.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE);

        // Missing keys fall back to alphabetical sorting, all verb types and all verbs.
        String sortType = sharedPreferences.getString("display_sort_type", "alphabet");
        sortType.getClass();

        String verbType = sharedPreferences.getString("display_verb_type", "all_types");
        verbType.getClass();

        String commonType = sharedPreferences.getString("display_common_type", "all");
        commonType.getClass();

        String translationLanguage = AppUtils.getTranslationLanguage(context);

        ContentResolver contentResolver = Objects.requireNonNull(context.getContentResolver());

        VerbListViewModelFactory factory = new VerbListViewModelFactory(contentResolver,
               translationLanguage, verbType, sortType, commonType, 1);


        FragmentActivity owner = getActivity();
        if (owner == null) {
            // sneakyThrow lets a checked Exception escape a method that declares none; the throw
            // keyword is there only for the compiler's flow analysis.
            throw sneakyThrow(new Exception("Invalid Activity"));
        } else {
            ViewModelStore store = owner.getViewModelStore();
            CreationExtras extras = owner.getDefaultViewModelCreationExtras();
            // Using the activity's store shares one instance with other users of that store and
            // keeps it across recreation of this fragment; the factory runs only when no instance
            // exists yet, so later option changes do not reach an existing one through it.
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);

            KClass modelClass = Reflection.getOrCreateKotlinClass(VerbsViewModel.class);
            String canonicalName = modelClass.getQualifiedName();
            if (canonicalName != null) {
                // This key has the same form as the one provider.get(Class) builds, so both calls
                // return the same instance.
                this.viewModel =
                        provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), VerbsViewModel.class);
                float fontSize = AppUtils.getFontSize(context);

                boolean showDefinitions = AppUtils.isShowDefinitions(context);

                FragmentActivity host = this.getActivity();

                // The host must be MainActivity, since the adapter takes its speech engine.
                MainActivity mainActivity = (MainActivity) host;
                TextToSpeech textToSpeech = mainActivity.textToSpeech;


                CardsAdapter adapter = new CardsAdapter(
                        "Verbs",
                        "list",
                        textToSpeech,
                        showDefinitions,
                        fontSize,
                        translationLanguage);

                viewDataBinding.verbsList.setAdapter(adapter);

                VerbsViewModel viewModelRef = this.viewModel;
                if (viewModelRef != null) {
                    ResultCallback resultCallback = new ResultCallback(4, adapter, this);
                    // Observing with the view lifecycle owner removes the observer when the view
                    // is destroyed, so a recreated view does not add a second one.
                    viewModelRef.verbs.observe(this.getViewLifecycleOwner(), resultCallback);
                    FirebaseAnalytics firebaseAnalytics =
                        FirebaseAnalytics.getInstance(context);
                    firebaseAnalytics.getClass();
                    AppUtils.logSelectContent(firebaseAnalytics, "Verbs", "Verbs", "page");
                } else {
                    Checks.throwUninitialized("viewModel");
                    throw null;
                }
                View progressBarView = view.findViewById(R.id.progressBar);
                progressBarView.getClass();
                this.progressBar = (ProgressBar) progressBarView;
                this.progressBar.setVisibility(View.VISIBLE);
                return view;
            } else {
                // Reached only when the class has no qualified name; onCreateView then returns no
                // view.
                ErrorLogger.illegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception propagates unchanged, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
