/*
 * Builds the verb details screen. onCreateView reads the navigation arguments and display
 * preferences, gets a DetailsViewModel from a factory keyed on the verb and conjugation ids, and
 * wires three LiveData observers and a play listener into the data-binding layout. It then gives
 * every text view one font size and hides the definition section when definitions are off. When
 * showShowcase is set, it also builds a ShowcaseView tour whose end button drives the later steps.
 * showTranslationShowcase and showExamplesShowcase move that tour's highlight, and they throw
 * unless showcaseView was built first.
 */
package com.renlanex.android.deutscheverben.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AppUtils;
import unnamed.CardsCallback;
import unnamed.Checks;
import unnamed.DataBindingInflater;
import unnamed.DetailsFragmentArgs;
import unnamed.DetailsViewModel;
import unnamed.ErrorLogger;
import unnamed.FragmentDetailsBinding;
import unnamed.FragmentDetailsBindingImpl;
import unnamed.InfinitiveObserver;
import unnamed.LinkHelper;
import unnamed.ResultCallback;
import unnamed.ShowcaseNextClickListener;
import unnamed.TranslationObserver;
import unnamed.VerbViewModelFactory;
import unnamed.ViewModelClearListener;

/**
 * Shows one verb's details: the verb is picked by the verbId and conjugationId arguments, and an
 * optional step-by-step showcase tour runs when showShowcase is set.
 */
public final class DetailsFragment extends Fragment {
    /**
     * Assigned in onCreateView from the fragment's ViewModelStore. Its verbData, detailsData and
     * favoriteData LiveData feed the binding through the observers registered there.
     */
    public DetailsViewModel viewModel;
    /**
     * Set from FirebaseAnalytics.getInstance in onCreateView, before the page view is logged at
     * the end of that method. The log step throws through Checks.throwUninitialized if this is
     * still null.
     */
    public FirebaseAnalytics analytics;
    /**
     * Stays null unless showShowcase is true and the inflated end button is a Button. Both step
     * methods throw through Checks.throwUninitialized while it is null.
     */
    public ShowcaseView showcaseView;
    /**
     * -1 is kept when the fragment has no arguments and is then passed unchanged to
     * VerbViewModelFactory.
     */
    public long verbId = -1L;
    /**
     * Same -1 default as verbId, and read from the arguments in the same way on each onCreateView.
     */
    public int conjugationId = -1;
    /**
     * Read from the arguments. While it is false, no showcase is built and showcaseView stays
     * null.
     */
    public boolean showShowcase;
    /**
     * Raised by showTranslationShowcase each time the translation language key is "None" and the
     * translation step is skipped. It starts at 0 for each fragment instance.
     */
    public int noneSelectionCount = 0;
    /**
     * Created once per fragment instance with the argument 2; being final, it is never reassigned.
     */
    public final LinkHelper loadedVerb = new LinkHelper(2);

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached. By this point
     * the view exists, so getViewLifecycleOwner is valid.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The menu provider is tied to the view lifecycle, so it is removed when the view is
        // destroyed and added again for each new view.
        this.requireActivity().addMenuProvider(new CardsCallback(this, 1), this.getViewLifecycleOwner());
    }

    /**
     * Moves the tour's highlight to the second example sentence, sample2, found within the given
     * root view, and sets the text to the examples string. It is called directly, and also from
     * showTranslationShowcase when the language key is "None".
     */
    public final void showExamplesShowcase(View view) {
        ShowcaseView showcase = this.showcaseView;
        // showcaseView is read again after setShowcase instead of reusing the local, so each use
        // checks the field's current value.
        if (showcase != null) {
            showcase.setShowcase(new ViewTarget(view.findViewById(R.id.sample2)), true);
            showcase = this.showcaseView;
            if (showcase != null) {
                showcase.setContentText(this.getString(R.string.examples));
                return;
            }
        }

        // Reached only when showcaseView is null. If throwUninitialized were to return, throw null
        // raises a NullPointerException, so the method never returns normally from here.
        Checks.throwUninitialized("showcaseView");
        throw null;
    }

    /**
     * Highlights the translation view when a translation language is set and otherwise skips to
     * the examples step. Example: key "None" raises noneSelectionCount from 0 to 1 and calls
     * showExamplesShowcase with the same root.
     */
    public final void showTranslationShowcase(View view, String translationLanguageKey) {
        // contentEquals compares the characters exactly, so a key such as "none" or "None " counts
        // as a language and the translation step is shown.
        if (!translationLanguageKey.contentEquals("None")) {
            ShowcaseView showcase = this.showcaseView;
            if (showcase != null) {
                showcase.setShowcase(new ViewTarget(view.findViewById(R.id.translation)), true);
                showcase = this.showcaseView;
                if (showcase != null) {
                    // The text is the translation-language preference title and the search hint
                    // joined by a newline; the same hint follows the infinitive in the first step.
                    showcase.setContentText(this.getString(R.string.pref_title_translation_language) + "\n" + this.getString(R.string.search_using_this));
                    return;
                }
            }

            Checks.throwUninitialized("showcaseView");
            throw null;
        } else {
            ++this.noneSelectionCount;
            this.showExamplesShowcase(view);
        }
    }

    /**
     * Returns the data-binding root for the details layout. With no Context it returns the bare
     * root and does no further setup. It returns null if the view model class has no qualified
     * name or the custom showcase button is not a Button. Otherwise it returns the configured root
     * after logging the page view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // manager adds the returned root itself.
        FragmentDetailsBinding binding = (FragmentDetailsBinding) DataBindingInflater.inflate(inflater, R.layout.fragment_details, container, false);
        Context context = this.getContext();
        // A null Context means the fragment is not attached. The bare root then comes back with no
        // view model, observers, font sizes or analytics.
        if (context == null) {
            return binding.root;
        } else {
            DetailsFragmentArgs args;
            VerbViewModelFactory factory;
            // When there are no arguments, verbId and conjugationId keep -1 and showShowcase stays
            // false. Each fromBundle call reads the same bundle, so the three reads agree.
            Bundle arguments = this.getArguments();
            if (arguments != null){
                args = DetailsFragmentArgs.fromBundle(arguments);
                this.verbId = args.verbId;
                args = DetailsFragmentArgs.fromBundle(arguments);
                this.conjugationId = args.conjugationId;
                args = DetailsFragmentArgs.fromBundle(arguments);
                this.showShowcase = args.showShowcase;
            }

            // The three preferences are read once per view creation. A changed font size,
            // definitions setting or translation language therefore shows only after the view is
            // created again.
            float fontSize = AppUtils.getFontSize(context);
            boolean showDefinitions = AppUtils.isShowDefinitions(context);
            String translationLanguageKey = AppUtils.getTranslationLanguage(context);
            // requireNonNull throws NullPointerException if the ContentResolver is null. The
            // factory also receives the language key and both ids, which may still be -1.
            factory = new VerbViewModelFactory(Objects.requireNonNull(context.getContentResolver()), translationLanguageKey, this.verbId, this.conjugationId);
            ViewModelStore store = this.getViewModelStore();
            CreationExtras extras = this.getDefaultViewModelCreationExtras();
            // A ViewModelProvider over the fragment's own store calls the factory only when no
            // model is stored under the requested key. Otherwise it returns the stored instance,
            // built with its earlier ids and language, so the model outlives re-created views and
            // configuration changes.
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            // Kotlin reflection supplies the qualified class name used in the store key.
            // getQualifiedName returns null for local and anonymous classes.
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(DetailsViewModel.class);
            String qualifiedName = viewModelClass.getQualifiedName();
            if (qualifiedName == null) {
                ErrorLogger.illegalArgument("Local and anonymous classes can not be ViewModels");
                // Returning null leaves the fragment with no view. The observers, sizing, showcase
                // and analytics below are all skipped.
                return null;
            }
            // The view model is stored under a key derived from its class name
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), DetailsViewModel.class);
            this.analytics = FirebaseAnalytics.getInstance(context);
            // All three observers use the view lifecycle owner, so they stop and are removed when
            // this view is destroyed, and a re-created view does not get duplicate callbacks.
            // TranslationObserver also receives the language key read above.
            viewModel.verbData.observe(this.getViewLifecycleOwner(), new TranslationObserver(this, binding, translationLanguageKey));
            viewModel.detailsData.observe(this.getViewLifecycleOwner(), new ResultCallback(1, binding, this));
            viewModel.favoriteData.observe(this.getViewLifecycleOwner(), new InfinitiveObserver(0, this));
            // The cast assumes the inflated binding is the generated implementation; any other
            // FragmentDetailsBinding subclass throws ClassCastException here.
            FragmentDetailsBindingImpl bindingImpl = (FragmentDetailsBindingImpl)binding;
            // Assigning the field directly sets no change flag, so the next step marks the change
            // by hand.
            bindingImpl.playClickListener = new ViewModelClearListener(this, 2);
            synchronized(bindingImpl) {
                // ORs bit value 4 into dirtyFlags, the binding's pending-change mask, while
                // holding the binding's own lock so a concurrent update cannot overwrite it. The
                // binding pass then treats that variable as changed.
                bindingImpl.dirtyFlags = bindingImpl.dirtyFlags | 4L;
            }

            // executePendingBindings applies pending changes now, on this thread, so the listener
            // is in place before the root is returned. requestRebind then schedules another pass.
            bindingImpl.executePendingBindings();
            bindingImpl.requestRebind();
            // All text sizes use TypedValue.COMPLEX_UNIT_SP, so the font-size preference
            // scales with the system font scale. Each id cast here must exist in the layout as a
            // TextView, or the call throws.
            View root = binding.root;
            ((TextView)root.findViewById(R.id.infinitive)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.principalParts)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            // child is reused below for the definition title and the play button, so the
            // definition view is also held as definitionText for the visibility change.
            View child = root.findViewById(R.id.definition);
            TextView definitionText = (TextView)child;
            definitionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            // Hidden parts take no space. The title and play button are null-checked and may be
            // absent from the layout; the definition view itself must exist.
            if (!showDefinitions) {
                definitionText.setVisibility(View.GONE);
                child = root.findViewById(R.id.definition_title);
                if (child != null) {
                    child.setVisibility(View.GONE);
                }

                child = root.findViewById(R.id.play_definition);
                if (child != null) {
                    child.setVisibility(View.GONE);
                }
            }

            ((TextView)root.findViewById(R.id.translation)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.type)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.sample1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.sample2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.sample3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.linkToVerb1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.linkToVerb2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.linkToVerb3)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prasens_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prasens_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prasens_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prasens_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prasens_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prasens_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prateritum_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prateritum_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prateritum_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prateritum_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prateritum_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_prateritum_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_perfekt_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_perfekt_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_perfekt_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_perfekt_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_perfekt_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_perfekt_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_plusquamperfekt_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_plusquamperfekt_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_plusquamperfekt_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_plusquamperfekt_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_plusquamperfekt_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_plusquamperfekt_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur1_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur1_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur1_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur1_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur1_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur1_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur2_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur2_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur2_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur2_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur2_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.indikativ_futur2_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_prasens_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_prasens_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_prasens_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_prasens_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_prasens_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_prasens_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_perfekt_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_perfekt_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_perfekt_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_perfekt_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_perfekt_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_perfekt_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur1_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur1_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur1_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur1_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur1_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur1_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur2_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur2_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur2_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur2_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur2_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv1_futur2_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_prateritum_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_prateritum_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_prateritum_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_prateritum_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_prateritum_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_prateritum_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_plusquamperfekt_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_plusquamperfekt_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_plusquamperfekt_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_plusquamperfekt_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_plusquamperfekt_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_plusquamperfekt_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur1_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur1_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur1_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur1_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur1_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur1_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur2_ich)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur2_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur2_er)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur2_wir)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur2_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.konjunktiv2_futur2_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.imperativ_prasens_du)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.imperativ_prasens_ihr)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.imperativ_prasens_sie)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.infinitiv_prasens)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.infinitiv_perfekt)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.partizip_prasens)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            ((TextView)root.findViewById(R.id.partizip_perfekt)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            // The tour opens on the infinitive with the details title and the infinitive hint.
            // Later steps run from ShowcaseNextClickListener, which receives this fragment, the
            // root, whether definitions are shown and the language key.
            if (this.showShowcase) {
                ShowcaseNextClickListener listener = new ShowcaseNextClickListener(this, root, showDefinitions, translationLanguageKey);
                FragmentActivity hostActivity = this.requireActivity();
                ShowcaseView.Builder showcaseBuilder = new ShowcaseView.Builder(hostActivity);
                showcaseBuilder.setTarget(Target.NONE);
                ViewGroup content = hostActivity.findViewById(android.R.id.content);
                // The count is taken before the showcase is added; inflating the button does not
                // change it, because the button is not attached. Example: content with 1 child
                // gives index 1, so the showcase becomes the second child and is drawn above the
                // layout.
                int index = content.getChildCount();
                showcaseBuilder.withMaterialShowcase();
                showcaseBuilder.setTarget(new ViewTarget(root.findViewById(R.id.infinitive)));
                showcaseBuilder.setContentTitle(this.getString(R.string.details));
                showcaseBuilder.setContentText(this.getString(R.string.infinitive) + "\n" + this.getString(R.string.search_using_this));
                showcaseBuilder.setStyle(R.style.CustomShowcaseTheme);
                // content serves only as the parent for layout parameters. attachToRoot false
                // keeps the button out of the view tree until the builder uses it.
                View button = LayoutInflater.from(hostActivity).inflate(R.layout.view_custom_button, content, false);
                // If the layout's root is not a Button, the method reports through ErrorLogger and
                // returns null, so there is no view, no showcase and no page log.
                if (button instanceof Button) {
                    showcaseBuilder.replaceEndButton((Button)button);
                    // The end button steps through the tour instead of closing it.
                    showcaseBuilder.setOnClickListener(listener);
                    // Adds the showcase as the last child of the content view.
                    showcaseBuilder.setParent(content, index);
                    // Fade the showcase in
                    // This is the only assignment of showcaseView. It happens even for a finished,
                    // hidden tour, so the step methods work whenever a Button was inflated.
                    this.showcaseView = showcaseBuilder.build();
                    // Sets the end button's label to the next string, which stays in place while
                    // the listener steps through the tour.
                    this.showcaseView.setButtonText(this.getString(R.string.next));
                } else {
                    ErrorLogger.illegalArgument("Attempted to replace showcase button with a layout which isn't a button");
                    return null;
                }
            }

            // analytics was assigned earlier in this method, so the null branch is reached only if
            // getInstance returned null.
            FirebaseAnalytics pageAnalytics = this.analytics;
            if (pageAnalytics != null) {
                // This runs on every view creation, so a re-created view logs the page again.
                AppUtils.logSelectContent(pageAnalytics, "Verb Details", "Verb Details", "page");
                return root;
            } else {
                Checks.throwUninitialized("analytics");
                throw null;
            }
        }
    }
}
