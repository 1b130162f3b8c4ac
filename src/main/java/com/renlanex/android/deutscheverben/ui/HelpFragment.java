package com.renlanex.android.deutscheverben.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import unnamed.BackPressAction;
import unnamed.FragmentHelpBinding;
import unnamed.PreferenceNames;
import unnamed.em0;
import unnamed.fe1;
import unnamed.lw3;
import unnamed.ri2;

/**
 * Help screen with two tappable headers. One opens a demo of the verb details screen, the other
 * the system TTS settings.
 */
public final class HelpFragment extends em0 implements View.OnClickListener {

    public FirebaseAnalytics analytics;

    @Override
    public void I(View rootView, Bundle savedInstanceState) {
        L().g(new BackPressAction(this, 4), o());
    }

    @Override
    public void onClick(View view) {
        Context context;

        // Clicks on any other view do nothing and log nothing.
        switch (view.getId()) {
            default:
                return;
            case R.id.header_verbs: {
                fe1 navController = lw3.k(this);
                try {
                    Bundle args = new Bundle();
                    // Fixed ids with demo_mode set to true. Changing them changes which verb the
                    // demo opens.
                    args.putLong("verb_id", 228L);
                    args.putInt("conjugation_id", 81);
                    args.putBoolean("demo_mode", true);
                    navController.c(R.id.action_help_fragment_to_details_fragment, args, null);
                } catch (IllegalArgumentException ignored) {
                    //ignored
                }
                // An IllegalArgumentException from navigation is swallowed, so this event is
                // logged even when navigation fails. The field is non-null because click listeners
                // are only attached on the path that also assigns it.
                FirebaseAnalytics analytics = this.analytics;

                Bundle bundle = new Bundle();
                bundle.putString("item_id", "Contextual help");
                bundle.putString("item_name", "wiegen");
                bundle.putString("content_type", "Context Help");
                analytics.a(bundle, "select_content");
                return;
            }
            case R.id.header_tts: {
                context = i();
                if (context == null) {
                    return;
                }

                Intent i = new Intent();
                i.setAction("com.android.settings.TTS_SETTINGS");
                // NEW_TASK lets the start work from a Context that may not be an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                FirebaseAnalytics analytics = this.analytics;

                Bundle bundle = new Bundle();
                bundle.putString("item_id", "View TTS Engine Settings");
                bundle.putString("item_name", "View TTS Engine Settings");
                bundle.putString("content_type", "Context Help");
                analytics.a(bundle, "select_content");
            }
        }
    }

    @Override
    public View y(LayoutInflater inflater, ViewGroup container) {

        FragmentHelpBinding binding = (FragmentHelpBinding) ri2.e(inflater,
                R.layout.fragment_help, container, false);
        Context context = i();
        if (context == null) {
            return binding.c;
        }

        ((LinearLayout) binding.c.findViewById(R.id.header_verbs)).setOnClickListener(this);
        ((LinearLayout) binding.c.findViewById(R.id.header_tts)).setOnClickListener(this);

        String fullFontSizeKey = context.getString(R.string.pref_font_size);
        // The font size is stored as an int of sp and defaults to 14. It applies to all three
        // description texts.
        float fontSize = (float) (context.getSharedPreferences(
                PreferenceNames.getPrefsFileName(context),
                Context.MODE_PRIVATE).getInt(fullFontSizeKey, 14));
        ((TextView) binding.c.findViewById(R.id.description_verbs)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        ((TextView) binding.c.findViewById(R.id.description_tts)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        ((TextView) binding.c.findViewById(R.id.description_tts_link)).setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // Kept so onClick can log events later.
        this.analytics = analytics;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "Help");
        bundle.putString("item_name", "Help");
        bundle.putString("content_type", "page");
        analytics.a(bundle, "select_content");
        return binding.c;
    }
}
