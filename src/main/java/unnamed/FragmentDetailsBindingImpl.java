/*
 * Binds a verb's conjugation forms and a play click listener into the fragment_details layout.
 * FORM_IDS and the forms array built in executeBindings are parallel: form i goes into the
 * TextView whose id is FORM_IDS[i]. dirtyFlags starts with every bit set, so the requestRebind in
 * the constructor binds at once. executeBindings takes and clears the flags under the lock, then
 * applies bit 2 for the table and bit 4 for the listeners. Assigning verb or playClickListener
 * sets no flag itself, so a change shows only after its bit is set and bindings run again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.renlanex.android.deutscheverben.R;

/**
 * The binding of layout fragment_details: the conjugation table from variable verb (dirty bit 2) and the play
 * click listener playClickListener (dirty bit 4).
 */
public final class FragmentDetailsBindingImpl extends FragmentDetailsBinding {
    /**
     * Holds 91 ids: 14 tenses of six persons each (ich, du, er, wir, ihr, sie), then three
     * imperatives, two infinitives and two participles. This order must match the forms array in
     * executeBindings entry for entry, so an id added or moved here needs the same change there.
     */
    public static final int[] FORM_IDS = {
            R.id.indikativ_prasens_ich, R.id.indikativ_prasens_du, R.id.indikativ_prasens_er,
            R.id.indikativ_prasens_wir, R.id.indikativ_prasens_ihr, R.id.indikativ_prasens_sie,
            R.id.indikativ_prateritum_ich, R.id.indikativ_prateritum_du, R.id.indikativ_prateritum_er,
            R.id.indikativ_prateritum_wir, R.id.indikativ_prateritum_ihr, R.id.indikativ_prateritum_sie,
            R.id.indikativ_perfekt_ich, R.id.indikativ_perfekt_du, R.id.indikativ_perfekt_er,
            R.id.indikativ_perfekt_wir, R.id.indikativ_perfekt_ihr, R.id.indikativ_perfekt_sie,
            R.id.indikativ_plusquamperfekt_ich, R.id.indikativ_plusquamperfekt_du, R.id.indikativ_plusquamperfekt_er,
            R.id.indikativ_plusquamperfekt_wir, R.id.indikativ_plusquamperfekt_ihr, R.id.indikativ_plusquamperfekt_sie,
            R.id.indikativ_futur1_ich, R.id.indikativ_futur1_du, R.id.indikativ_futur1_er,
            R.id.indikativ_futur1_wir, R.id.indikativ_futur1_ihr, R.id.indikativ_futur1_sie,
            R.id.indikativ_futur2_ich, R.id.indikativ_futur2_du, R.id.indikativ_futur2_er,
            R.id.indikativ_futur2_wir, R.id.indikativ_futur2_ihr, R.id.indikativ_futur2_sie,
            R.id.konjunktiv1_prasens_ich, R.id.konjunktiv1_prasens_du, R.id.konjunktiv1_prasens_er,
            R.id.konjunktiv1_prasens_wir, R.id.konjunktiv1_prasens_ihr, R.id.konjunktiv1_prasens_sie,
            R.id.konjunktiv1_perfekt_ich, R.id.konjunktiv1_perfekt_du, R.id.konjunktiv1_perfekt_er,
            R.id.konjunktiv1_perfekt_wir, R.id.konjunktiv1_perfekt_ihr, R.id.konjunktiv1_perfekt_sie,
            R.id.konjunktiv1_futur1_ich, R.id.konjunktiv1_futur1_du, R.id.konjunktiv1_futur1_er,
            R.id.konjunktiv1_futur1_wir, R.id.konjunktiv1_futur1_ihr, R.id.konjunktiv1_futur1_sie,
            R.id.konjunktiv1_futur2_ich, R.id.konjunktiv1_futur2_du, R.id.konjunktiv1_futur2_er,
            R.id.konjunktiv1_futur2_wir, R.id.konjunktiv1_futur2_ihr, R.id.konjunktiv1_futur2_sie,
            R.id.konjunktiv2_prateritum_ich, R.id.konjunktiv2_prateritum_du, R.id.konjunktiv2_prateritum_er,
            R.id.konjunktiv2_prateritum_wir, R.id.konjunktiv2_prateritum_ihr, R.id.konjunktiv2_prateritum_sie,
            R.id.konjunktiv2_plusquamperfekt_ich, R.id.konjunktiv2_plusquamperfekt_du, R.id.konjunktiv2_plusquamperfekt_er,
            R.id.konjunktiv2_plusquamperfekt_wir, R.id.konjunktiv2_plusquamperfekt_ihr, R.id.konjunktiv2_plusquamperfekt_sie,
            R.id.konjunktiv2_futur1_ich, R.id.konjunktiv2_futur1_du, R.id.konjunktiv2_futur1_er,
            R.id.konjunktiv2_futur1_wir, R.id.konjunktiv2_futur1_ihr, R.id.konjunktiv2_futur1_sie,
            R.id.konjunktiv2_futur2_ich, R.id.konjunktiv2_futur2_du, R.id.konjunktiv2_futur2_er,
            R.id.konjunktiv2_futur2_wir, R.id.konjunktiv2_futur2_ihr, R.id.konjunktiv2_futur2_sie,
            R.id.imperativ_prasens_du, R.id.imperativ_prasens_ihr, R.id.imperativ_prasens_sie,
            R.id.infinitiv_prasens, R.id.infinitiv_perfekt, R.id.partizip_prasens,
            R.id.partizip_perfekt
    };
    /**
     * Applied when bit 2 is set; while it is null the text views keep their current text.
     */
    public VerbDetails verb;
    public View.OnClickListener playClickListener;
    /**
     * -1 has every bit set, so the first binding pass applies both the table and the listeners.
     */
    public long dirtyFlags = -1L;

    public FragmentDetailsBindingImpl(View view) {
        super(null, view);
        setRootTag(view);
        // All flags are set, so bindings run at once; at this point verb is null and
        // playClickListener is null, so only a null listener is set on the play buttons.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared together under the lock, so a bit set during this pass is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VerbDetails verb = this.verb;
        if ((flags & 2L) != 0 && verb != null) {
            String[] forms = {
                    verb.presentIch, verb.presentDu, verb.presentEr,
                    verb.presentWir, verb.presentIhr, verb.presentSie,
                    verb.preteriteIch, verb.preteriteDu, verb.preteriteEr,
                    verb.preteriteWir, verb.preteriteIhr, verb.preteriteSie,
                    verb.perfectIch, verb.perfectDu, verb.perfectEr,
                    verb.perfectWir, verb.perfectIhr, verb.perfectSie,
                    verb.pluperfectIch, verb.pluperfectDu, verb.pluperfectEr,
                    verb.pluperfectWir, verb.pluperfectIhr, verb.pluperfectSie,
                    verb.future1Ich, verb.future1Du, verb.future1Er,
                    verb.future1Wir, verb.future1Ihr, verb.future1Sie,
                    verb.future2Ich, verb.future2Du, verb.future2Er,
                    verb.future2Wir, verb.future2Ihr, verb.future2Sie,
                    verb.subj1PresentIch, verb.subj1PresentDu, verb.subj1PresentEr,
                    verb.subj1PresentWir, verb.subj1PresentIhr, verb.subj1PresentSie,
                    verb.subj1PerfectIch, verb.subj1PerfectDu, verb.subj1PerfectEr,
                    verb.subj1PerfectWir, verb.subj1PerfectIhr, verb.subj1PerfectSie,
                    verb.subj1Future1Ich, verb.subj1Future1Du, verb.subj1Future1Er,
                    verb.subj1Future1Wir, verb.subj1Future1Ihr, verb.subj1Future1Sie,
                    verb.subj1Future2Ich, verb.subj1Future2Du, verb.subj1Future2Er,
                    verb.subj1Future2Wir, verb.subj1Future2Ihr, verb.subj1Future2Sie,
                    verb.subj2PreteriteIch, verb.subj2PreteriteDu, verb.subj2PreteriteEr,
                    verb.subj2PreteriteWir, verb.subj2PreteriteIhr, verb.subj2PreteriteSie,
                    verb.subj2PluperfectIch, verb.subj2PluperfectDu, verb.subj2PluperfectEr,
                    verb.subj2PluperfectWir, verb.subj2PluperfectIhr, verb.subj2PluperfectSie,
                    verb.subj2Future1Ich, verb.subj2Future1Du, verb.subj2Future1Er,
                    verb.subj2Future1Wir, verb.subj2Future1Ihr, verb.subj2Future1Sie,
                    verb.subj2Future2Ich, verb.subj2Future2Du, verb.subj2Future2Er,
                    verb.subj2Future2Wir, verb.subj2Future2Ihr, verb.subj2Future2Sie,
                    verb.imperativeDu, verb.imperativeIhr, verb.imperativeSie,
                    verb.infinitive, verb.perfectInfinitive, verb.presentParticiple,
                    verb.pastParticiple
            };
            // The cast assumes each id is a TextView in the layout; an id with no view gives null,
            // and setText then throws NullPointerException.
            for (int i = 0; i < FORM_IDS.length; i++) {
                ((TextView) root.findViewById(FORM_IDS[i])).setText(forms[i]);
            }
        }
        if ((flags & 4L) != 0) {
            View.OnClickListener listener = this.playClickListener;
            // Both play buttons get the same listener; an id with no view in the layout is skipped
            // instead of failing.
            for (int id : new int[]{R.id.play_infinitive, R.id.play_definition}) {
                View view = root.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; executePendingBindings in the base class binds only
        // when this returns true.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
