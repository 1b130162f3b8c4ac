/*
 * Tests whole conjugation tables under Robolectric, as the content provider serves them. details
 * builds a DetailsViewModel on the application's ContentResolver from a verb id and a model id,
 * and await runs the main looper until its detailsData holds a record. The tests then check weak,
 * strong, irregular, separable, reflexive and impersonal verbs, pronouns included. VerbListTest
 * also uses both await overloads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Conjugation tables as VerbFormUpdater computes them from the shipped verbs and models, read through the provider. */
@RunWith(RobolectricTestRunner.class)
public class VerbFormUpdaterTest {

    /**
     * Any non-null value ends the wait.
     */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        return await(data, value -> value != null);
    }

    /** Runs the main looper until data holds a value that done accepts, or 5 s have passed. */
    static <T> T await(LiveData<T> data, Predicate<T> done) throws InterruptedException {
        // At most 500 rounds, each of which idles the main looper and sleeps 10 ms. Results that
        // are posted to the main thread only arrive while the looper is idled.
        for (int i = 0; i < 500 && !done.test(data.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // After a timeout this returns whatever value is held, which may be null or not accepted,
        // so a timeout shows up as a failed assertion or a NullPointerException in the caller.
        return data.getValue();
    }

    /**
     * The verb id and the model id together choose the table; for example (228, 81) is fliegen on
     * the biegen model.
     */
    static VerbDetails details(long verbId, int conjugationId) throws InterruptedException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        return await(new DetailsViewModel(resolver, "en", verbId, conjugationId).detailsData);
    }

    @Test
    public void weakVerbOnItsOwnModel() throws Exception {
        // Verb 10 on model 1 is machen on its own weak model.
        VerbDetails d = details(10, 1);
        assertEquals("du machst", d.presentDu);
        assertEquals("er/sie/es machte", d.preteriteEr);
        assertEquals("ich habe gemacht", d.perfectIch);
        assertEquals("mach!", d.imperativeDu);
        assertEquals("wir würden machen", d.subj2Future1Wir);
    }

    @Test
    public void strongVerbTakesItsStemsAndSeinFromAHabenModel() throws Exception {
        // fliegen on model 81 (biegen, perfect with haben): the help tour's verb
        VerbDetails d = details(228, 81);
        assertEquals("fliegen", d.infinitive);
        assertEquals("er/sie/es fliegt", d.presentEr);
        assertEquals("wir flogen", d.preteriteWir);
        // The verb's own auxiliary replaces the model's haben in every compound tense: bin in the
        // perfect, wart in the pluperfect, seiest in subjunctive I, wären in subjunctive II and
        // "geflogen sein" in the infinitive.
        assertEquals("ich bin geflogen", d.perfectIch);
        assertEquals("ihr wart geflogen", d.pluperfectIhr);
        assertEquals("geflogen sein", d.perfectInfinitive);
        assertEquals("er/sie/es wird geflogen sein", d.future2Er);
        assertEquals("ich flöge", d.subj2PreteriteIch);
        assertEquals("sie/Sie wären geflogen", d.subj2PluperfectSie);
        assertEquals("du seiest geflogen", d.subj1PerfectDu);
        assertEquals("fliegen Sie!", d.imperativeSie);
    }

    @Test
    public void strongAndIrregularVerbsKeepTheirModelsForms() throws Exception {
        // Each verb id is paired with its own model id, so the stem changes come straight from the
        // model's forms.
        VerbDetails geben = details(5, 11);
        assertEquals("du gibst", geben.presentDu);
        assertEquals("gib!", geben.imperativeDu);
        assertEquals("ich gäbe", geben.subj2PreteriteIch);
        assertEquals("ich habe gegeben", geben.perfectIch);
        VerbDetails gehen = details(12, 12);
        assertEquals("ich ging", gehen.preteriteIch);
        assertEquals("wir sind gegangen", gehen.perfectWir);
        VerbDetails denken = details(30, 6);
        assertEquals("ich dachte", denken.preteriteIch);
        assertEquals("ich dächte", denken.subj2PreteriteIch);
        VerbDetails sein = details(1, 4);
        assertEquals("ihr seid", sein.presentIhr);
        assertEquals("ich bin gewesen", sein.perfectIch);
        assertEquals("er/sie/es sei", sein.subj1PresentEr);
    }

    @Test
    public void separableVerbPutsItsPrefixLast() throws Exception {
        // an·kommen on model 22 (kommen)
        VerbDetails d = details(150, 22);
        assertEquals("ankommen", d.infinitive);
        assertEquals("ich komme an", d.presentIch);
        assertEquals("er/sie/es kam an", d.preteriteEr);
        assertEquals("du bist angekommen", d.perfectDu);
        assertEquals("wir werden ankommen", d.future1Wir);
        assertEquals("ich käme an", d.subj2PreteriteIch);
        assertEquals("komm an!", d.imperativeDu);
        assertEquals("kommen Sie an!", d.imperativeSie);
        // Where the prefix stays in front, as in the participle and infinitive forms, it stays
        // attached.
        assertEquals("angekommen sein", d.perfectInfinitive);
    }

    @Test
    public void reflexiveVerbTakesItsPronouns() throws Exception {
        // This reflexive verb uses model 1. The pronoun follows the person, as in "hat sich" and
        // "habe mich", and in the imperative it follows the verb.
        VerbDetails d = details(310, 1);
        assertEquals("sich freuen", d.infinitive);
        assertEquals("ich freue mich", d.presentIch);
        assertEquals("du freutest dich", d.preteriteDu);
        assertEquals("er/sie/es hat sich gefreut", d.perfectEr);
        assertEquals("ich habe mich gefreut", d.perfectIch);
        assertEquals("du wirst dich freuen", d.future1Du);
        assertEquals("wir werden uns gefreut haben", d.future2Wir);
        assertEquals("freu dich!", d.imperativeDu);
        assertEquals("freuen Sie sich!", d.imperativeSie);
    }

    @Test
    public void impersonalVerbHasOnlyItsEsForms() throws Exception {
        // Only the er forms exist and carry "es"; every other person and the imperative stay "-".
        VerbDetails d = details(950, 1);
        assertEquals("es schneit", d.presentEr);
        assertEquals("es schneite", d.preteriteEr);
        assertEquals("es hat geschneit", d.perfectEr);
        assertEquals("-", d.presentIch);
        assertEquals("-", d.perfectSie);
        assertEquals("-", d.imperativeDu);
    }
}
