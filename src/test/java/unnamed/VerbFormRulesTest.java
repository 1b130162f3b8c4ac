/*
 * Checks BaselineProfileCodec's static verb-form helpers on hand-built German conjugations.
 * applyVerbException turns a model verb's radical into the radical of another verb, and
 * applyReplacements puts those radicals into the model's forms. applyPrefixToForms moves a
 * separable prefix marked with "·" behind the finite verb, and addPronouns puts person pronouns in
 * front of the forms. VerbDetails records are built through reflection: blank first sets every
 * form to "-", then set and get reach a tense's six person fields by name. The assertions that a
 * field is still "-" depend on blank having run first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The verb-form rules in BaselineProfileCodec, on real German verbs. */
public class VerbFormRulesTest {
    /**
     * Field-name suffixes in person order, so index p means the same person in set, get and the
     * pronoun array below; "present" + "Du" reaches presentDu.
     */
    private static final String[] PERSONS = {"Ich", "Du", "Er", "Wir", "Ihr", "Sie"};

    /** A record with every form "-", as for a form that does not exist. */
    private static VerbDetails blank() throws Exception {
        // getFields sees only public fields, and fields that are not Strings keep their defaults.
        VerbDetails details = new VerbDetails();
        for (Field field : VerbDetails.class.getFields()) {
            if (field.getType() == String.class) {
                // "-" stands for a missing form, so a test can tell whether a helper touched a
                // field.
                field.set(details, "-");
            }
        }
        return details;
    }

    /**
     * forms needs at least six entries, or the loop throws ArrayIndexOutOfBoundsException; a tense
     * without six public fields named tense + person throws NoSuchFieldException.
     */
    private static void set(VerbDetails details, String tense, String... forms) throws Exception {
        for (int p = 0; p < 6; p++) {
            VerbDetails.class.getField(tense + PERSONS[p]).set(details, forms[p]);
        }
    }

    /**
     * Reads the fields back in PERSONS order, so assertArrayEquals compares the forms person by
     * person.
     */
    private static String[] get(VerbDetails details, String tense) throws Exception {
        String[] forms = new String[6];
        for (int p = 0; p < 6; p++) {
            forms[p] = (String) VerbDetails.class.getField(tense + PERSONS[p]).get(details);
        }
        return forms;
    }

    /**
     * Case 7 swaps the "ess" of the stem for the given radical: "vergessen" loses its "en" to give
     * "vergess", and "ess" becomes "iss", so the result is "vergiss".
     */
    @Test
    public void verbException_changesTheStemVowelByTheModelsRadical() {
        // essen (7): iss / aß / äß; the plain radical keeps the stem
        assertEquals("vergiss", BaselineProfileCodec.applyVerbException(7, "vergessen", "iss"));
        assertEquals("vergaß", BaselineProfileCodec.applyVerbException(7, "vergessen", "aß"));
        assertEquals("vergäß", BaselineProfileCodec.applyVerbException(7, "vergessen", "äß"));
        assertEquals("vergess", BaselineProfileCodec.applyVerbException(7, "vergessen", "ess"));
        // stehen (43): stan / stän / stün
        assertEquals("verstan", BaselineProfileCodec.applyVerbException(43, "verstehen", "stan"));
        assertEquals("verstän", BaselineProfileCodec.applyVerbException(43, "verstehen", "stän"));
        assertEquals("verstün", BaselineProfileCodec.applyVerbException(43, "verstehen", "stün"));
        // halten (16)
        assertEquals("hält", BaselineProfileCodec.applyVerbException(16, "halten", "hält"));
        // The infinitive here is the model verb itself, so the result is just the radical that was
        // passed in.
        assertEquals("hielt", BaselineProfileCodec.applyVerbException(16, "halten", "hielt"));
        // an infinitive without the case's ending only loses its ending
        assertEquals("komm", BaselineProfileCodec.applyVerbException(7, "kommen", "iss"));
    }

    /**
     * With case 1 the radical argument plays no part; only the infinitive's ending is cut.
     */
    @Test
    public void verbException_withoutACaseCutsTheEnding() {
        assertEquals("mach", BaselineProfileCodec.applyVerbException(1, "machen", "mach"));
        // The ending cut is more than "-n": "ändern" loses "ern" and "lächeln" loses "eln", while
        // "wand" and "samm" do not show up in either result.
        assertEquals("änd", BaselineProfileCodec.applyVerbException(1, "ändern", "wand"));
        assertEquals("läch", BaselineProfileCodec.applyVerbException(1, "lächeln", "samm"));
    }

    /**
     * The infinitive loses only its leading "sich "; an infinitive without it comes back
     * unchanged.
     */
    @Test
    public void removeSichPrefix_dropsOnlySich() {
        assertEquals("waschen", BaselineProfileCodec.removeSichPrefix("sich waschen"));
        assertEquals("kommen", BaselineProfileCodec.removeSichPrefix("kommen"));
    }

    @Test
    public void replacements_putTheVerbsRadicalsIntoTheModelsForms() {
        // vergessen on the model essen, its radicals derived as VerbFormUpdater does
        List<String> model = Arrays.asList("ess", "iss", "aß", "äß");
        // The verb's radicals must follow the model's list index by index: ess→vergess,
        // iss→vergiss, aß→vergaß, äß→vergäß.
        List<String> verb = new ArrayList<>();
        for (String radical : model) {
            verb.add(BaselineProfileCodec.applyVerbException(7, "vergessen", radical));
        }
        assertEquals("vergesse", BaselineProfileCodec.applyReplacements("esse", model, verb));
        // "isst" holds the model radical "iss" at index 1, and this becomes "vergiss" at the same
        // index, so the result is "vergisst".
        assertEquals("vergisst", BaselineProfileCodec.applyReplacements("isst", model, verb));
        assertEquals("vergäße", BaselineProfileCodec.applyReplacements("äße", model, verb));

        // wenden on the model senden: both variants of a " / " form change
        List<String> model2 = Arrays.asList("send", "sand");
        // Case 76 swaps the model's "s" for the verb's "w": send→wend and sand→wand.
        List<String> verb2 = Arrays.asList(
                BaselineProfileCodec.applyVerbException(76, "wenden", "send"),
                BaselineProfileCodec.applyVerbException(76, "wenden", "sand"));
        assertEquals(Arrays.asList("wend", "wand"), verb2);
        // Each side of " / " takes its own radical: "sandte" becomes "wandte" through index 1 and
        // "sendete" becomes "wendete" through index 0.
        assertEquals("wandte / wendete", BaselineProfileCodec.applyReplacements("sandte / sendete", model2, verb2));
    }

    @Test
    public void prefixToForms_movesASeparablePrefixBehindTheVerb() throws Exception {
        VerbDetails d = blank();
        d.infinitive = "an·kommen";
        d.presentParticiple = "an·kommend";
        d.imperativeDu = "an·komm!";
        d.imperativeIhr = "an·kommt!";
        d.imperativeSie = "an·kommen Sie!";
        set(d, "present", "an·komme", "an·kommst", "an·kommt", "an·kommen", "an·kommt", "an·kommen");
        set(d, "preterite", "an·kam", "an·kamst", "an·kam", "an·kamen", "an·kamt", "an·kamen");
        set(d, "perfect", "bin angekommen", "bist angekommen", "ist angekommen", "sind angekommen",
                "seid angekommen", "sind angekommen");
        set(d, "future1", "werde an·kommen", "wirst an·kommen", "wird an·kommen", "werden an·kommen",
                "werdet an·kommen", "werden an·kommen");
        set(d, "subj1Present", "an·komme", "an·kommest", "an·komme", "an·kommen", "an·kommet", "an·kommen");
        set(d, "subj1Future1", "werde an·kommen", "werdest an·kommen", "werde an·kommen", "werden an·kommen",
                "werdet an·kommen", "werden an·kommen");
        set(d, "subj2Preterite", "an·käme", "an·kämest", "an·käme", "an·kämen", "an·kämet", "an·kämen");
        set(d, "subj2Future1", "würde an·kommen", "würdest an·kommen", "würde an·kommen", "würden an·kommen",
                "würdet an·kommen", "würden an·kommen");

        // The prefix "an·" is found through the infinitive in the second argument, and d is
        // changed in place.
        BaselineProfileCodec.applyPrefixToForms(d, "an·kommen");

        // Where the prefix stays attached (infinitive, participle, and forms after an auxiliary
        // such as "werde an·kommen"), only the "·" goes away.
        assertEquals("ankommen", d.infinitive);
        assertEquals("ankommend", d.presentParticiple);
        // In a simple finite form the prefix moves to the end but stays before "!", and "Sie"
        // stays directly after the verb: "an·kommen Sie!" becomes "kommen Sie an!".
        assertEquals("komm an!", d.imperativeDu);
        assertEquals("kommt an!", d.imperativeIhr);
        assertEquals("kommen Sie an!", d.imperativeSie);
        assertArrayEquals(new String[]{"komme an", "kommst an", "kommt an", "kommen an", "kommt an", "kommen an"},
                get(d, "present"));
        assertArrayEquals(new String[]{"kam an", "kamst an", "kam an", "kamen an", "kamt an", "kamen an"},
                get(d, "preterite"));
        // The perfect already holds the joined participle "angekommen" and comes back unchanged.
        assertArrayEquals(new String[]{"bin angekommen", "bist angekommen", "ist angekommen", "sind angekommen",
                "seid angekommen", "sind angekommen"}, get(d, "perfect"));
        assertArrayEquals(new String[]{"werde ankommen", "wirst ankommen", "wird ankommen", "werden ankommen",
                "werdet ankommen", "werden ankommen"}, get(d, "future1"));
        assertArrayEquals(new String[]{"komme an", "kommest an", "komme an", "kommen an", "kommet an", "kommen an"},
                get(d, "subj1Present"));
        assertArrayEquals(new String[]{"werde ankommen", "werdest ankommen", "werde ankommen", "werden ankommen",
                "werdet ankommen", "werden ankommen"}, get(d, "subj1Future1"));
        assertArrayEquals(new String[]{"käme an", "kämest an", "käme an", "kämen an", "kämet an", "kämen an"},
                get(d, "subj2Preterite"));
        assertArrayEquals(new String[]{"würde ankommen", "würdest ankommen", "würde ankommen", "würden ankommen",
                "würdet ankommen", "würden ankommen"}, get(d, "subj2Future1"));
        // Pluperfect was never set, so its "-" shows that missing forms are left alone.
        assertEquals("-", d.pluperfectIch);
    }

    @Test
    public void prefixToForms_reflexiveSeparableAndPlainVerbs() throws Exception {
        VerbDetails d = blank();
        d.presentIch = "an·melde mich";
        d.imperativeDu = "an·melde dich!";
        // With "sich" in front, the prefix goes after the reflexive pronoun: "an·melde mich"
        // becomes "melde mich an".
        BaselineProfileCodec.applyPrefixToForms(d, "sich an·melden");
        assertEquals("melde mich an", d.presentIch);
        assertEquals("melde dich an!", d.imperativeDu);
        // imperativeIhr was left at "-" and stays so.
        assertEquals("-", d.imperativeIhr);

        VerbDetails plain = blank();
        plain.presentIch = "komme";
        plain.imperativeDu = "komm!";
        // A verb without "·" has no prefix to move, so every form stays as it was.
        BaselineProfileCodec.applyPrefixToForms(plain, "kommen");
        assertEquals("komme", plain.presentIch);
        assertEquals("komm!", plain.imperativeDu);
    }

    /**
     * Each row holds a tense name followed by six forms in PERSONS order; together the rows cover
     * all fourteen person tenses of VerbDetails.
     */
    private static final String[][] GEHEN = {
            {"present", "gehe", "gehst", "geht", "gehen", "geht", "gehen"},
            {"preterite", "ging", "gingst", "ging", "gingen", "gingt", "gingen"},
            {"perfect", "bin gegangen", "bist gegangen", "ist gegangen", "sind gegangen", "seid gegangen",
                    "sind gegangen"},
            {"pluperfect", "war gegangen", "warst gegangen", "war gegangen", "waren gegangen", "wart gegangen",
                    "waren gegangen"},
            {"future1", "werde gehen", "wirst gehen", "wird gehen", "werden gehen", "werdet gehen", "werden gehen"},
            {"future2", "werde gegangen sein", "wirst gegangen sein", "wird gegangen sein", "werden gegangen sein",
                    "werdet gegangen sein", "werden gegangen sein"},
            {"subj1Present", "gehe", "gehest", "gehe", "gehen", "gehet", "gehen"},
            {"subj1Perfect", "sei gegangen", "seiest gegangen", "sei gegangen", "seien gegangen", "seiet gegangen",
                    "seien gegangen"},
            {"subj1Future1", "werde gehen", "werdest gehen", "werde gehen", "werden gehen", "werdet gehen",
                    "werden gehen"},
            {"subj1Future2", "werde gegangen sein", "werdest gegangen sein", "werde gegangen sein",
                    "werden gegangen sein", "werdet gegangen sein", "werden gegangen sein"},
            {"subj2Preterite", "ginge", "gingest", "ginge", "gingen", "ginget", "gingen"},
            {"subj2Pluperfect", "wäre gegangen", "wärest gegangen", "wäre gegangen", "wären gegangen",
                    "wäret gegangen", "wären gegangen"},
            {"subj2Future1", "würde gehen", "würdest gehen", "würde gehen", "würden gehen", "würdet gehen",
                    "würden gehen"},
            {"subj2Future2", "würde gegangen sein", "würdest gegangen sein", "würde gegangen sein",
                    "würden gegangen sein", "würdet gegangen sein", "würden gegangen sein"},
    };

    @Test
    public void pronouns_precedeEveryPersonForm() throws Exception {
        VerbDetails d = blank();
        for (String[] row : GEHEN) {
            set(d, row[0], Arrays.copyOfRange(row, 1, 7));
        }
        // false selects the personal pronouns: each form gets the pronoun for its person and a
        // space in front, e.g. "er/sie/es " + "geht".
        BaselineProfileCodec.addPronouns(d, false);
        String[] pronouns = {"ich ", "du ", "er/sie/es ", "wir ", "ihr ", "sie/Sie "};
        for (String[] row : GEHEN) {
            String[] expected = new String[6];
            for (int p = 0; p < 6; p++) {
                expected[p] = pronouns[p] + row[p + 1];
            }
            // The tense name is the failure message, so a mismatch names the row that failed.
            assertArrayEquals(row[0], expected, get(d, row[0]));
        }
        // The infinitive and the imperatives are not person forms and get no pronoun.
        assertEquals("-", d.infinitive);
        assertEquals("-", d.imperativeDu);
    }

    @Test
    public void pronouns_impersonalVerbTakesEs() throws Exception {
        VerbDetails d = blank();
        d.presentEr = "regnet";
        d.preteriteEr = "regnete";
        d.perfectEr = "hat geregnet";
        d.subj2PreteriteEr = "regnete";
        // true selects the impersonal case: the set Er forms get "es " where the personal case
        // puts "er/sie/es ".
        BaselineProfileCodec.addPronouns(d, true);
        assertEquals("es regnet", d.presentEr);
        assertEquals("es regnete", d.preteriteEr);
        assertEquals("es hat geregnet", d.perfectEr);
        assertEquals("es regnete", d.subj2PreteriteEr);
        // The Ich and Sie fields were left at "-" and stay unchanged.
        assertEquals("-", d.presentIch);
        assertEquals("-", d.presentSie);
    }
}
