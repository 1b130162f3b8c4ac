/*
 * Shows the help screen and turns two of its headers into actions. onCreateView attaches this
 * fragment as the click listener on both headers, sizes three description texts from the font-size
 * preference, and stores the Firebase Analytics instance that onClick later logs to. Tapping the
 * verbs header opens the details screen in demo mode for a fixed verb and conjugation, and tapping
 * the text-to-speech header opens the system TTS settings; each click logs a select-content event.
 */
package com.renlanex.android.deutscheverben.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import unnamed.AppUtils;
import unnamed.BackPressAction;
import unnamed.DataBindingInflater;
import unnamed.FragmentHelpBinding;

public final class HelpFragment extends Fragment implements View.OnClickListener {

    public FirebaseAnalytics analytics;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Tied to the view lifecycle, so the provider is dropped together with the view.
        requireActivity().addMenuProvider(new BackPressAction(this, 4), getViewLifecycleOwner());
    }

    @Override
    public void onClick(View view) {
        Context context;

        // Any other view is ignored; only the two headers get this listener in onCreateView.
        switch (view.getId()) {
            default:
                return;
            case R.id.header_verbs: {
                NavController navController = NavHostFragment.findNavController(this);
                try {
                    Bundle args = new Bundle();
                    // The details destination receives fixed verb and conjugation ids plus
                    // demo_mode true instead of a verb the user picked.
                    args.putLong("verb_id", 228L);
                    args.putInt("conjugation_id", 81);
                    args.putBoolean("demo_mode", true);
                    // NavController throws IllegalArgumentException when this action is not
                    // reachable from the current destination, for example on a second tap after
                    // navigation already happened; the navigation is dropped but the analytics
                    // event below is still logged.
                    navController.navigate(R.id.action_help_fragment_to_details_fragment, args, null);
                } catch (IllegalArgumentException ignored) {
                    //ignored
                }
                // analytics is non-null here because onCreateView assigns it on the same path that
                // attaches this listener.
                AppUtils.logSelectContent(this.analytics, "Contextual help", "wiegen", "Context Help");
                return;
            }
            case R.id.header_tts: {
                context = getContext();
                if (context == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                // NEW_TASK starts the settings screen in a task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

                AppUtils.logSelectContent(this.analytics, "View TTS Engine Settings", "View TTS Engine Settings", "Context Help");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentHelpBinding binding = (FragmentHelpBinding) DataBindingInflater.inflate(inflater,
                R.layout.fragment_help, container, false);
        Context context = getContext();
        if (context == null) {
            return binding.root;
        }

        binding.root.findViewById(R.id.header_verbs).setOnClickListener(this);
        binding.root.findViewById(R.id.header_tts).setOnClickListener(this);

        String fontSizeKey = context.getString(R.string.pref_font_size);
        // The preference is stored as an int with a default of 14, widened to float and applied in
        // scaled pixels so it follows the system text scale; a stored 18 gives 18sp.
        float fontSize = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(fontSizeKey, 14);
        ((TextView) binding.root.findViewById(R.id.description_verbs)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        ((TextView) binding.root.findViewById(R.id.description_tts)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        ((TextView) binding.root.findViewById(R.id.description_tts_link)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        this.analytics = analytics;
        AppUtils.logSelectContent(analytics, "Help", "Help", "page");
        return binding.root;
    }
}
