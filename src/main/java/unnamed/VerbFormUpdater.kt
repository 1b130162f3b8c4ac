/*
 * Runs one data operation for a DetailsViewModel, chosen by an integer mode: reading or setting
 * favoriteData through FlagQuery, loading the entry into verbData through EntryQuery, or loading a
 * conjugation through ConjugationQuery and posting it, rewritten, to detailsData. Each query
 * object is passed to withContext as the block, so it runs on Dispatchers.IO, and its result is
 * posted after control returns to the caller's context. The rewrite reads the entry from verbData,
 * which mode 1 posts before it launches the rewrite. The rewrite mutates one VerbDetails in fixed
 * passes: blanking persons named by the entry's notes, adopting the entry's infinitive and
 * participle, matching the haben or sein auxiliary, adding reflexive pronouns, then two
 * BaselineProfileCodec calls.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mode selects the branch in invoke. 0 reads the flag with FlagQuery(2, ...) and posts its result.
 * 1 loads the entry and then the conjugation. 2 and 3 run FlagQuery with 0 or 1 and post true or
 * false. Any other value goes straight to queryAndApply, which then relies on verbData already
 * holding an entry. request supplies the resolver, ids and language for the queries, and the
 * holders that the results land in.
 */
class VerbFormUpdater(private val mode: Int, private val request: DetailsViewModel) {

    /**
     * Mode 1 loads the entry and then the conjugation. queryAndApply reads request.verbData, so
     * the entry has to be passed in first.
     */
    private suspend fun fetchEntry() {
        // withContext suspends fetchEntry until EntryQuery returns, so setValue below only sees
        // the finished result. If the query throws, verbData keeps its old value and no
        // conjugation job is launched.
        val entry = withContext(Dispatchers.IO, EntryQuery(request.contentResolver, request.language, request.id))
        request.verbData.setValue(entry)
        // The conjugation step is launched in request.viewModelScope only after verbData.setValue has
        // run. fetchEntry returns without waiting for it, and the job is cancelled together with
        // that scope.
        request.viewModelScope.launch { queryAndApply() }
    }

    /**
     * The FlagQuery result is discarded here. favoriteData is set to true only after the query
     * returns normally, so an exception from the query leaves favoriteData unchanged.
     */
    private suspend fun queryFlagTrue() {
        withContext(Dispatchers.IO, FlagQuery(0, request.id, request.contentResolver))
        request.favoriteData.setValue(true)
    }

    /**
     * Mirrors queryFlagTrue with 1 as the first FlagQuery argument and false as the posted value.
     * As there, a throwing query skips the setValue.
     */
    private suspend fun queryFlagFalse() {
        withContext(Dispatchers.IO, FlagQuery(1, request.id, request.contentResolver))
        request.favoriteData.setValue(false)
    }

    /**
     * Suspends until the branch picked by mode finishes. For mode 1 that is when the entry is
     * posted, not when the conjugation job launched from fetchEntry completes. Because this is an
     * operator, a caller inside a coroutine can run an instance as updater().
     */
    suspend operator fun invoke() {
        // mode is a private val fixed at construction, so one instance always runs the same
        // branch. The else branch covers negative values and values above 3.
        when (mode) {
            0 -> {
                // Unlike modes 2 and 3, mode 0 posts whatever the query returns instead of a
                // constant.
                val flag = withContext(Dispatchers.IO, FlagQuery(2, request.id, request.contentResolver))
                request.favoriteData.setValue(flag)
            }
            1 -> fetchEntry()
            2 -> queryFlagTrue()
            3 -> queryFlagFalse()
            else -> queryAndApply()
        }
    }

    /**
     * Loads the conjugation named by request.conjugationId, not request.id, then mutates that
     * VerbDetails object field by field and posts it once at the end. The order of the passes
     * matters. Blanking writes "-", which the reflexive pass later skips in simple forms. Adoption
     * rewrites the infinitive and participles that the auxiliary and reflexive passes then search
     * for. perfectInfinitive is read for the auxiliary choice after adoption may have changed it.
     * If the query throws or the cast fails, nothing is posted.
     */
    private suspend fun queryAndApply() {
        // The cast throws ClassCastException if ConjugationQuery yields any other type. Because
        // the target type is non-null, a null result also throws, before any pass has run.
        val details = withContext(Dispatchers.IO, ConjugationQuery(request.contentResolver, request.conjugationId)) as VerbDetails
        // The `!!` throws NullPointerException if request.verbData.value returns null.
        val entry = request.verbData.value!!
        // The holder reference is taken up front but written only by the last statement, so a
        // throw in any pass in between leaves detailsHolder untouched.
        val detailsHolder = request.detailsData
        // Both the participle step and the haben/sein switch below test entryParticiple for "ist " or "hat ".
        val entryParticiple = entry.partizipPerfekt

        // Flags from the entry's "; "-separated property list
        var isImpersonal = false
        var isImpersonal3rdPersons = false
        var isNoImperative = false
        var isReflexiveDativ = false
        // An empty notes string skips the split, so every flag stays false and none of the three
        // blanking blocks runs. Otherwise each flag is set only by an exact, case-sensitive match
        // of a whole note, and unknown notes are ignored.
        if (entry.notes.isNotEmpty()) {
            // The separator is a regex for a semicolon followed by a space, and dropLastWhile
            // removes trailing empty strings. Example: "impersonal; noImperative; " splits into
            // "impersonal", "noImperative" and "", the empty tail is dropped, and two flags are
            // set. "impersonal;noImperative", with no space, stays one piece and matches nothing.
            for (note in entry.notes.split("; ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                if (note.contentEquals("impersonal")) {
                    isImpersonal = true
                } else if (note.contentEquals("impersonal3rdPersons")) {
                    isImpersonal3rdPersons = true
                } else if (note.contentEquals("noImperative")) {
                    isNoImperative = true
                } else if (note.contentEquals("reflexiveDativ")) {
                    isReflexiveDativ = true
                }
            }
        }

        // Blanks ich, du, wir, ihr and Sie in every finite tense and mood listed, leaving the Er
        // forms, the imperatives, the infinitives and the participles untouched. The reflexive
        // pass checks simple forms for "-" before appending, so those blanked simple cells stay
        // "-" through it.
        if (isImpersonal) {
            details.presentIch = "-"
            details.presentDu = "-"
            details.presentWir = "-"
            details.presentIhr = "-"
            details.presentSie = "-"
            details.preteriteIch = "-"
            details.preteriteDu = "-"
            details.preteriteWir = "-"
            details.preteriteIhr = "-"
            details.preteriteSie = "-"
            details.perfectIch = "-"
            details.perfectDu = "-"
            details.perfectWir = "-"
            details.perfectIhr = "-"
            details.perfectSie = "-"
            details.pluperfectIch = "-"
            details.pluperfectDu = "-"
            details.pluperfectWir = "-"
            details.pluperfectIhr = "-"
            details.pluperfectSie = "-"
            details.future1Ich = "-"
            details.future1Du = "-"
            details.future1Wir = "-"
            details.future1Ihr = "-"
            details.future1Sie = "-"
            details.future2Ich = "-"
            details.future2Du = "-"
            details.future2Wir = "-"
            details.future2Ihr = "-"
            details.future2Sie = "-"
            details.subj1PresentIch = "-"
            details.subj1PresentDu = "-"
            details.subj1PresentWir = "-"
            details.subj1PresentIhr = "-"
            details.subj1PresentSie = "-"
            details.subj1PerfectIch = "-"
            details.subj1PerfectDu = "-"
            details.subj1PerfectWir = "-"
            details.subj1PerfectIhr = "-"
            details.subj1PerfectSie = "-"
            details.subj1Future1Ich = "-"
            details.subj1Future1Du = "-"
            details.subj1Future1Wir = "-"
            details.subj1Future1Ihr = "-"
            details.subj1Future1Sie = "-"
            details.subj1Future2Ich = "-"
            details.subj1Future2Du = "-"
            details.subj1Future2Wir = "-"
            details.subj1Future2Ihr = "-"
            details.subj1Future2Sie = "-"
            details.subj2PreteriteIch = "-"
            details.subj2PreteriteDu = "-"
            details.subj2PreteriteWir = "-"
            details.subj2PreteriteIhr = "-"
            details.subj2PreteriteSie = "-"
            details.subj2PluperfectIch = "-"
            details.subj2PluperfectDu = "-"
            details.subj2PluperfectWir = "-"
            details.subj2PluperfectIhr = "-"
            details.subj2PluperfectSie = "-"
            details.subj2Future1Ich = "-"
            details.subj2Future1Du = "-"
            details.subj2Future1Wir = "-"
            details.subj2Future1Ihr = "-"
            details.subj2Future1Sie = "-"
            details.subj2Future2Ich = "-"
            details.subj2Future2Du = "-"
            details.subj2Future2Wir = "-"
            details.subj2Future2Ihr = "-"
            details.subj2Future2Sie = "-"
        }
        // Works like the impersonal block but keeps both the Er and the Sie forms, so only those
        // two persons keep text. If both flags are set, the result equals the impersonal block
        // alone, since both blocks write the same "-".
        if (isImpersonal3rdPersons) {
            details.presentIch = "-"
            details.presentDu = "-"
            details.presentWir = "-"
            details.presentIhr = "-"
            details.preteriteIch = "-"
            details.preteriteDu = "-"
            details.preteriteWir = "-"
            details.preteriteIhr = "-"
            details.perfectIch = "-"
            details.perfectDu = "-"
            details.perfectWir = "-"
            details.perfectIhr = "-"
            details.pluperfectIch = "-"
            details.pluperfectDu = "-"
            details.pluperfectWir = "-"
            details.pluperfectIhr = "-"
            details.future1Ich = "-"
            details.future1Du = "-"
            details.future1Wir = "-"
            details.future1Ihr = "-"
            details.future2Ich = "-"
            details.future2Du = "-"
            details.future2Wir = "-"
            details.future2Ihr = "-"
            details.subj1PresentIch = "-"
            details.subj1PresentDu = "-"
            details.subj1PresentWir = "-"
            details.subj1PresentIhr = "-"
            details.subj1PerfectIch = "-"
            details.subj1PerfectDu = "-"
            details.subj1PerfectWir = "-"
            details.subj1PerfectIhr = "-"
            details.subj1Future1Ich = "-"
            details.subj1Future1Du = "-"
            details.subj1Future1Wir = "-"
            details.subj1Future1Ihr = "-"
            details.subj1Future2Ich = "-"
            details.subj1Future2Du = "-"
            details.subj1Future2Wir = "-"
            details.subj1Future2Ihr = "-"
            details.subj2PreteriteIch = "-"
            details.subj2PreteriteDu = "-"
            details.subj2PreteriteWir = "-"
            details.subj2PreteriteIhr = "-"
            details.subj2PluperfectIch = "-"
            details.subj2PluperfectDu = "-"
            details.subj2PluperfectWir = "-"
            details.subj2PluperfectIhr = "-"
            details.subj2Future1Ich = "-"
            details.subj2Future1Du = "-"
            details.subj2Future1Wir = "-"
            details.subj2Future1Ihr = "-"
            details.subj2Future2Ich = "-"
            details.subj2Future2Du = "-"
            details.subj2Future2Wir = "-"
            details.subj2Future2Ihr = "-"
        }
        // Only the three imperatives are blanked here. The reflexive pass leaves a "-" imperative
        // as it is, so no pronoun is added to it.
        if (isNoImperative) {
            details.imperativeDu = "-"
            details.imperativeIhr = "-"
            details.imperativeSie = "-"
        }

        // Adopt the entry's infinitive and participle unless both already match
        if (details.infinitive.isNotEmpty()) {
            // An empty details.infinitive skips this whole step. Otherwise the step is skipped
            // only when the infinitive equals the entry's infinitive and the participles also
            // agree after trim on each side. A difference in either one sends it through.
            if (!(details.infinitive.contentEquals(entry.infinitiv)
                        && details.pastParticiple.trim().contentEquals(entryParticiple.trim()))
            ) {
                // These are parallel lists: index i of derivedPhrases holds what was derived for
                // index i of characteristicPhrases. applyReplacements receives both lists together,
                // so they must stay the same length and in the same order.
                val characteristicPhrases: MutableList<String?> = ArrayList<String?>()
                val derivedPhrases: MutableList<String?> = ArrayList<String?>()
                if (details.phraseList.isNotEmpty()) {
                    // Phrases are separated by a comma followed by a space, with trailing empty
                    // pieces dropped, so "a, b" gives two pairs. Each phrase and the result
                    // derived from it are pushed in the same iteration, which keeps the two lists
                    // aligned.
                    for (string in details.phraseList.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        characteristicPhrases.add(string)
                        // details.id is converted with toInt() before the call. The entry
                        // infinitive is passed without its sich prefix, matching the
                        // baseInfinitive used below.
                        derivedPhrases.add(BaselineProfileCodec.applyVerbException(details.id.toInt(), BaselineProfileCodec.removeSichPrefix(entry.infinitiv), string))
                    }
                    val baseInfinitive = BaselineProfileCodec.removeSichPrefix(entry.infinitiv)
                    details.future1Ich = details.future1Ich.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.future1Du = details.future1Du.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.future1Er = details.future1Er.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.future1Wir = details.future1Wir.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.future1Ihr = details.future1Ihr.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.future1Sie = details.future1Sie.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj1Future1Ich = details.subj1Future1Ich.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj1Future1Du = details.subj1Future1Du.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj1Future1Er = details.subj1Future1Er.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj1Future1Wir = details.subj1Future1Wir.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj1Future1Ihr = details.subj1Future1Ihr.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj1Future1Sie = details.subj1Future1Sie.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj2Future1Ich = details.subj2Future1Ich.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj2Future1Du = details.subj2Future1Du.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj2Future1Er = details.subj2Future1Er.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj2Future1Wir = details.subj2Future1Wir.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj2Future1Ihr = details.subj2Future1Ihr.replace(
                        details.infinitive, baseInfinitive
                    )
                    details.subj2Future1Sie = details.subj2Future1Sie.replace(
                        details.infinitive, baseInfinitive
                    )
                    // From here on details.infinitive holds the stripped entry infinitive. The
                    // reflexive pass later prefixes it with "sich ".
                    details.infinitive = baseInfinitive
                    // Simple finite forms, the present participle and the imperatives go through
                    // applyReplacements with the paired lists. The compound forms are handled through
                    // the infinitive and the participle instead.
                    details.presentParticiple = BaselineProfileCodec.applyReplacements(details.presentParticiple, characteristicPhrases, derivedPhrases)
                    details.imperativeDu = BaselineProfileCodec.applyReplacements(details.imperativeDu, characteristicPhrases, derivedPhrases)
                    details.imperativeIhr = BaselineProfileCodec.applyReplacements(details.imperativeIhr, characteristicPhrases, derivedPhrases)
                    details.imperativeSie = BaselineProfileCodec.applyReplacements(details.imperativeSie, characteristicPhrases, derivedPhrases)
                    details.presentIch = BaselineProfileCodec.applyReplacements(details.presentIch, characteristicPhrases, derivedPhrases)
                    details.presentDu = BaselineProfileCodec.applyReplacements(details.presentDu, characteristicPhrases, derivedPhrases)
                    details.presentEr = BaselineProfileCodec.applyReplacements(details.presentEr, characteristicPhrases, derivedPhrases)
                    details.presentWir = BaselineProfileCodec.applyReplacements(details.presentWir, characteristicPhrases, derivedPhrases)
                    details.presentIhr = BaselineProfileCodec.applyReplacements(details.presentIhr, characteristicPhrases, derivedPhrases)
                    details.presentSie = BaselineProfileCodec.applyReplacements(details.presentSie, characteristicPhrases, derivedPhrases)
                    details.preteriteIch = BaselineProfileCodec.applyReplacements(details.preteriteIch, characteristicPhrases, derivedPhrases)
                    details.preteriteDu = BaselineProfileCodec.applyReplacements(details.preteriteDu, characteristicPhrases, derivedPhrases)
                    details.preteriteEr = BaselineProfileCodec.applyReplacements(details.preteriteEr, characteristicPhrases, derivedPhrases)
                    details.preteriteWir = BaselineProfileCodec.applyReplacements(details.preteriteWir, characteristicPhrases, derivedPhrases)
                    details.preteriteIhr = BaselineProfileCodec.applyReplacements(details.preteriteIhr, characteristicPhrases, derivedPhrases)
                    details.preteriteSie = BaselineProfileCodec.applyReplacements(details.preteriteSie, characteristicPhrases, derivedPhrases)
                    details.subj1PresentIch = BaselineProfileCodec.applyReplacements(details.subj1PresentIch, characteristicPhrases, derivedPhrases)
                    details.subj1PresentDu = BaselineProfileCodec.applyReplacements(details.subj1PresentDu, characteristicPhrases, derivedPhrases)
                    details.subj1PresentEr = BaselineProfileCodec.applyReplacements(details.subj1PresentEr, characteristicPhrases, derivedPhrases)
                    details.subj1PresentWir = BaselineProfileCodec.applyReplacements(details.subj1PresentWir, characteristicPhrases, derivedPhrases)
                    details.subj1PresentIhr = BaselineProfileCodec.applyReplacements(details.subj1PresentIhr, characteristicPhrases, derivedPhrases)
                    details.subj1PresentSie = BaselineProfileCodec.applyReplacements(details.subj1PresentSie, characteristicPhrases, derivedPhrases)
                    details.subj2PreteriteIch = BaselineProfileCodec.applyReplacements(details.subj2PreteriteIch, characteristicPhrases, derivedPhrases)
                    details.subj2PreteriteDu = BaselineProfileCodec.applyReplacements(details.subj2PreteriteDu, characteristicPhrases, derivedPhrases)
                    details.subj2PreteriteEr = BaselineProfileCodec.applyReplacements(details.subj2PreteriteEr, characteristicPhrases, derivedPhrases)
                    details.subj2PreteriteWir = BaselineProfileCodec.applyReplacements(details.subj2PreteriteWir, characteristicPhrases, derivedPhrases)
                    details.subj2PreteriteIhr = BaselineProfileCodec.applyReplacements(details.subj2PreteriteIhr, characteristicPhrases, derivedPhrases)
                    details.subj2PreteriteSie = BaselineProfileCodec.applyReplacements(details.subj2PreteriteSie, characteristicPhrases, derivedPhrases)
                    // The old participle is captured before pastParticiple is overwritten below,
                    // because it is the search text for the compound forms.
                    var oldParticiple = details.pastParticiple
                    // Only an exact "-" maps to empty, which closes the gate further down. Any
                    // other text stays as the search pattern.
                    if (oldParticiple.contentEquals("-")) {
                        oldParticiple = ""
                    }
                    // The entry's perfect form without its auxiliary
                    if (entryParticiple.contains("ist ")) {
                        // replace removes every "ist " in the string, so "ist gegangen" becomes
                        // "gegangen". "ist " is tested first, so text that contains both
                        // auxiliaries loses only its "ist " occurrences.
                        details.pastParticiple = entryParticiple.replace("ist ", "")
                    } else if (entryParticiple.contains("hat ")) {
                        details.pastParticiple = entryParticiple.replace("hat ", "")
                    } else {
                        // With no recognised auxiliary, the entry text is taken as the participle
                        // unchanged.
                        details.pastParticiple = entryParticiple
                    }
                    // The new participle gets the same "-" to empty mapping as the old one, so an
                    // entry perfect of "-" leaves every compound form alone.
                    var newParticiple = details.pastParticiple
                    if (newParticiple.contentEquals("-")) {
                        newParticiple = ""
                    }
                    // Perfect, pluperfect and future II forms are rewritten only when both
                    // the old and the new participle are non-empty after the "-" handling. If
                    // either one is missing, every compound form keeps its text.
                    if (oldParticiple.isNotEmpty() && newParticiple.isNotEmpty()) {
                        // Each compound form swaps every occurrence of the old participle for the
                        // new one. With old "gemacht" and new "gelacht", "habe gemacht" becomes
                        // "habe gelacht". perfectInfinitive is rewritten too, and the auxiliary
                        // check below reads the rewritten text.
                        details.perfectInfinitive = details.perfectInfinitive.replace(oldParticiple, newParticiple)
                        details.perfectIch = details.perfectIch.replace(oldParticiple, newParticiple)
                        details.perfectDu = details.perfectDu.replace(oldParticiple, newParticiple)
                        details.perfectEr = details.perfectEr.replace(oldParticiple, newParticiple)
                        details.perfectWir = details.perfectWir.replace(oldParticiple, newParticiple)
                        details.perfectIhr = details.perfectIhr.replace(oldParticiple, newParticiple)
                        details.perfectSie = details.perfectSie.replace(oldParticiple, newParticiple)
                        details.pluperfectIch = details.pluperfectIch.replace(oldParticiple, newParticiple)
                        details.pluperfectDu = details.pluperfectDu.replace(oldParticiple, newParticiple)
                        details.pluperfectEr = details.pluperfectEr.replace(oldParticiple, newParticiple)
                        details.pluperfectWir = details.pluperfectWir.replace(oldParticiple, newParticiple)
                        details.pluperfectIhr = details.pluperfectIhr.replace(oldParticiple, newParticiple)
                        details.pluperfectSie = details.pluperfectSie.replace(oldParticiple, newParticiple)
                        details.future2Ich = details.future2Ich.replace(oldParticiple, newParticiple)
                        details.future2Du = details.future2Du.replace(oldParticiple, newParticiple)
                        details.future2Er = details.future2Er.replace(oldParticiple, newParticiple)
                        details.future2Wir = details.future2Wir.replace(oldParticiple, newParticiple)
                        details.future2Ihr = details.future2Ihr.replace(oldParticiple, newParticiple)
                        details.future2Sie = details.future2Sie.replace(oldParticiple, newParticiple)
                        details.subj1PerfectIch = details.subj1PerfectIch.replace(oldParticiple, newParticiple)
                        details.subj1PerfectDu = details.subj1PerfectDu.replace(oldParticiple, newParticiple)
                        details.subj1PerfectEr = details.subj1PerfectEr.replace(oldParticiple, newParticiple)
                        details.subj1PerfectWir = details.subj1PerfectWir.replace(oldParticiple, newParticiple)
                        details.subj1PerfectIhr = details.subj1PerfectIhr.replace(oldParticiple, newParticiple)
                        details.subj1PerfectSie = details.subj1PerfectSie.replace(oldParticiple, newParticiple)
                        details.subj1Future2Ich = details.subj1Future2Ich.replace(oldParticiple, newParticiple)
                        details.subj1Future2Du = details.subj1Future2Du.replace(oldParticiple, newParticiple)
                        details.subj1Future2Er = details.subj1Future2Er.replace(oldParticiple, newParticiple)
                        details.subj1Future2Wir = details.subj1Future2Wir.replace(oldParticiple, newParticiple)
                        details.subj1Future2Ihr = details.subj1Future2Ihr.replace(oldParticiple, newParticiple)
                        details.subj1Future2Sie = details.subj1Future2Sie.replace(oldParticiple, newParticiple)
                        details.subj2PluperfectIch = details.subj2PluperfectIch.replace(oldParticiple, newParticiple)
                        details.subj2PluperfectDu = details.subj2PluperfectDu.replace(oldParticiple, newParticiple)
                        details.subj2PluperfectEr = details.subj2PluperfectEr.replace(oldParticiple, newParticiple)
                        details.subj2PluperfectWir = details.subj2PluperfectWir.replace(oldParticiple, newParticiple)
                        details.subj2PluperfectIhr = details.subj2PluperfectIhr.replace(oldParticiple, newParticiple)
                        details.subj2PluperfectSie = details.subj2PluperfectSie.replace(oldParticiple, newParticiple)
                        details.subj2Future2Ich = details.subj2Future2Ich.replace(oldParticiple, newParticiple)
                        details.subj2Future2Du = details.subj2Future2Du.replace(oldParticiple, newParticiple)
                        details.subj2Future2Er = details.subj2Future2Er.replace(oldParticiple, newParticiple)
                        details.subj2Future2Wir = details.subj2Future2Wir.replace(oldParticiple, newParticiple)
                        details.subj2Future2Ihr = details.subj2Future2Ihr.replace(oldParticiple, newParticiple)
                        details.subj2Future2Sie = details.subj2Future2Sie.replace(oldParticiple, newParticiple)
                    }
                }
            }
        }

        // Switch the auxiliary between haben and sein to match the entry's perfect form
        val verbUsesSein = if (entryParticiple.contains("ist ")) {
            true
        } else if (entryParticiple.contains("hat ")) {
            false
        } else {
            false
        }
        // verbUsesSein is true only when "ist " occurs in the entry's perfect. The "hat "
        // branch and the fallback both give false, so a perfect with no recognised auxiliary
        // counts as a haben verb. Likewise, only a match on "sein" makes
        // conjugationUsesSein true, and anything else counts as haben.
        val conjugationUsesSein = if (details.perfectInfinitive.contains("sein")) {
            true
        } else if (details.perfectInfinitive.contains("haben")) {
            false
        } else {
            false
        }

        // The swap below runs only when the entry and the conjugation disagree. When both say
        // sein, or both say haben, no form is touched. perfectInfinitive is read here after the
        // participle step may already have changed it, so the comparison sees the current text.
        if (!conjugationUsesSein && verbUsesSein) {
            // This branch runs when the entry perfect holds "ist " but perfectInfinitive lacks
            // "sein". Infinitive-type forms end in the auxiliary, so " haben" is matched with a
            // leading space. Finite auxiliaries open the form, so they are matched with a trailing
            // space. Example: perfectIch "habe gegangen" becomes "bin gegangen", and
            // perfectInfinitive "gegangen haben" becomes "gegangen sein".
            details.perfectInfinitive = details.perfectInfinitive.replace(
                " haben", " sein"
            )
            details.perfectIch = details.perfectIch.replace(
                "habe ", "bin "
            )
            details.perfectDu = details.perfectDu.replace("hast ", "bist ")
            details.perfectEr = details.perfectEr.replace("hat ", "ist ")
            details.perfectWir = details.perfectWir.replace(
                "haben ", "sind "
            )
            // In the second person plural, "habt " becomes "seid ". The trailing space makes the
            // pattern match the auxiliary followed by the participle.
            details.perfectIhr = details.perfectIhr.replace("habt ", "seid ")
            details.perfectSie = details.perfectSie.replace(
                "haben ", "sind "
            )
            // Ich and Er share "hatte ", and Wir and Sie share "hatten ", so each pair gets the
            // same replacement.
            details.pluperfectIch = details.pluperfectIch.replace("hatte ", "war ")
            details.pluperfectDu = details.pluperfectDu.replace(
                "hattest ", "warst "
            )
            details.pluperfectEr = details.pluperfectEr.replace("hatte ", "war ")
            details.pluperfectWir = details.pluperfectWir.replace(
                "hatten ", "waren "
            )
            details.pluperfectIhr = details.pluperfectIhr.replace("hattet ", "wart ")
            details.pluperfectSie = details.pluperfectSie.replace(
                "hatten ", "waren "
            )

            // Future II forms end in the auxiliary infinitive, so "werde gegangen haben" becomes
            // "werde gegangen sein".
            details.future2Ich = details.future2Ich.replace(
                " haben", " sein"
            )
            details.future2Du = details.future2Du.replace(" haben", " sein")

            details.future2Er = details.future2Er.replace(
                " haben", " sein"
            )
            details.future2Wir = details.future2Wir.replace(" haben", " sein")
            details.future2Ihr = details.future2Ihr.replace(
                " haben", " sein"
            )
            details.future2Sie = details.future2Sie.replace(" haben", " sein")

            details.subj1PerfectIch = details.subj1PerfectIch.replace("habe ", "sei ")
            details.subj1PerfectDu = details.subj1PerfectDu.replace(
                "habest ", "seiest "
            )
            details.subj1PerfectEr = details.subj1PerfectEr.replace("habe ", "sei ")
            details.subj1PerfectWir = details.subj1PerfectWir.replace(
                "haben ", "seien "
            )
            details.subj1PerfectIhr = details.subj1PerfectIhr.replace("habet ", "seiet ")
            details.subj1PerfectSie = details.subj1PerfectSie.replace(
                "haben ", "seien "
            )
            details.subj1Future2Ich = details.subj1Future2Ich.replace(
                " haben", " sein"
            )
            details.subj1Future2Du = details.subj1Future2Du.replace(" haben", " sein")

            details.subj1Future2Er = details.subj1Future2Er.replace(
                " haben", " sein"
            )
            details.subj1Future2Wir = details.subj1Future2Wir.replace(" haben", " sein")
            details.subj1Future2Ihr = details.subj1Future2Ihr.replace(
                " haben", " sein"
            )
            details.subj1Future2Sie = details.subj1Future2Sie.replace(" haben", " sein")

            details.subj2PluperfectIch = details.subj2PluperfectIch.replace("h\u00e4tte ", "w\u00e4re ")
            details.subj2PluperfectDu = details.subj2PluperfectDu.replace(
                "h\u00e4ttest ", "w\u00e4rest "
            )
            details.subj2PluperfectEr = details.subj2PluperfectEr.replace("h\u00e4tte ", "w\u00e4re ")
            details.subj2PluperfectWir = details.subj2PluperfectWir.replace(
                "h\u00e4tten ", "w\u00e4ren "
            )
            details.subj2PluperfectIhr = details.subj2PluperfectIhr.replace("h\u00e4ttet ", "w\u00e4ret ")
            details.subj2PluperfectSie = details.subj2PluperfectSie.replace(
                "h\u00e4tten ", "w\u00e4ren "
            )

            details.subj2Future2Ich = details.subj2Future2Ich.replace(
                " haben", " sein"
            )
            details.subj2Future2Du = details.subj2Future2Du.replace(" haben", " sein")
            details.subj2Future2Er = details.subj2Future2Er.replace(
                " haben", " sein"
            )
            details.subj2Future2Wir = details.subj2Future2Wir.replace(" haben", " sein")
            details.subj2Future2Ihr = details.subj2Future2Ihr.replace(
                " haben", " sein"
            )
            details.subj2Future2Sie = details.subj2Future2Sie.replace(" haben", " sein")
        } else if (conjugationUsesSein && !verbUsesSein) {
            // The reverse swap runs when perfectInfinitive contains "sein" but the entry perfect
            // lacks "ist ". The patterns mirror the branch above. Example: perfectEr "ist
            // gefahren" becomes "hat gefahren", and "gefahren sein" becomes "gefahren haben".
            details.perfectInfinitive = details.perfectInfinitive.replace(
                " sein",
                " haben"
            )
            details.perfectIch = details.perfectIch.replace(
                "bin ", "habe "
            )
            details.perfectDu = details.perfectDu.replace("bist ", "hast ")
            details.perfectEr = details.perfectEr.replace("ist ", "hat ")
            details.perfectWir = details.perfectWir.replace(
                "sind ", "haben "
            )
            // In the second person plural, "seid " becomes "habt ", again matched with a trailing
            // space.
            details.perfectIhr = details.perfectIhr.replace("seid ", "habt ")
            details.perfectSie = details.perfectSie.replace(
                "sind ", "haben "
            )
            // "war " becomes "hatte " for Ich and Er, and "waren " becomes "hatten " for Wir and
            // Sie.
            details.pluperfectIch = details.pluperfectIch.replace("war ", "hatte ")
            details.pluperfectDu = details.pluperfectDu.replace(
                "warst ", "hattest "
            )
            details.pluperfectEr = details.pluperfectEr.replace("war ", "hatte ")
            details.pluperfectWir = details.pluperfectWir.replace(
                "waren ", "hatten "
            )
            details.pluperfectIhr = details.pluperfectIhr.replace("wart ", "hattet ")
            details.pluperfectSie = details.pluperfectSie.replace(
                "waren ", "hatten "
            )

            // Future II in reverse: "werde gefahren sein" becomes "werde gefahren haben".
            details.future2Ich = details.future2Ich.replace(
                " sein", " haben"
            )
            details.future2Du = details.future2Du.replace(" sein", " haben")

            details.future2Er = details.future2Er.replace(
                " sein", " haben"
            )
            details.future2Wir = details.future2Wir.replace(" sein", " haben")
            details.future2Ihr = details.future2Ihr.replace(
                " sein", " haben"
            )
            details.future2Sie = details.future2Sie.replace(" sein", " haben")

            details.subj1PerfectIch = details.subj1PerfectIch.replace("sei ", "habe ")
            details.subj1PerfectDu = details.subj1PerfectDu.replace(
                "seiest ", "habest "
            )
            details.subj1PerfectEr = details.subj1PerfectEr.replace("sei ", "habe ")
            details.subj1PerfectWir = details.subj1PerfectWir.replace(
                "seien ", "haben "
            )
            details.subj1PerfectIhr = details.subj1PerfectIhr.replace("seiet ", "habet ")
            details.subj1PerfectSie = details.subj1PerfectSie.replace(
                "seien ", "haben "
            )
            details.subj1Future2Ich = details.subj1Future2Ich.replace(
                " sein", " haben"
            )
            details.subj1Future2Du = details.subj1Future2Du.replace(" sein", " haben")

            details.subj1Future2Er = details.subj1Future2Er.replace(
                " sein", " haben"
            )
            details.subj1Future2Wir = details.subj1Future2Wir.replace(" sein", " haben")
            details.subj1Future2Ihr = details.subj1Future2Ihr.replace(
                " sein", " haben"
            )
            details.subj1Future2Sie = details.subj1Future2Sie.replace(" sein", " haben")

            // Konjunktiv II pluperfect in reverse: each sein form is replaced by the matching
            // haben form, with the trailing space kept.
            details.subj2PluperfectIch = details.subj2PluperfectIch.replace("w\u00e4re ", "h\u00e4tte ")
            details.subj2PluperfectDu = details.subj2PluperfectDu.replace(
                "w\u00e4rest ", "h\u00e4ttest "
            )
            details.subj2PluperfectEr = details.subj2PluperfectEr.replace("w\u00e4re ", "h\u00e4tte ")
            details.subj2PluperfectWir = details.subj2PluperfectWir.replace(
                "w\u00e4ren ", "h\u00e4tten "
            )
            details.subj2PluperfectIhr = details.subj2PluperfectIhr.replace("w\u00e4ret ", "h\u00e4ttet ")
            details.subj2PluperfectSie = details.subj2PluperfectSie.replace(
                "w\u00e4ren ", "h\u00e4tten "
            )

            details.subj2Future2Ich = details.subj2Future2Ich.replace(
                " sein", " haben"
            )
            details.subj2Future2Du = details.subj2Future2Du.replace(" sein", " haben")
            details.subj2Future2Er = details.subj2Future2Er.replace(
                " sein", " haben"
            )
            details.subj2Future2Wir = details.subj2Future2Wir.replace(" sein", " haben")
            details.subj2Future2Ihr = details.subj2Future2Ihr.replace(
                " sein", " haben"
            )
            details.subj2Future2Sie = details.subj2Future2Sie.replace(" sein", " haben")
        }
        // Reflexive verbs: insert the reflexive pronoun for every person
        if (entry.infinitiv.contains("sich ")) {
            val baseInfinitive = BaselineProfileCodec.removeSichPrefix(entry.infinitiv)
            // The infinitive and the present participle each get a plain "sich " prefix, so
            // "waschen" becomes "sich waschen". This prefix does not depend on isReflexiveDativ.
            details.infinitive = "sich " + details.infinitive
            details.presentParticiple = "sich " + details.presentParticiple

            // Only the first and second person singular switch, from accusative mich and dich to
            // dative mir and dir, when isReflexiveDativ is set. uns, euch and sich are the same
            // in both cases, so they stay literal below.
            var reflexiveIch = "mich"
            var reflexiveDu = "dich"
            if (isReflexiveDativ) {
                reflexiveIch = "mir"
                reflexiveDu = "dir"
            }
            // Imperatives take the pronoun before the exclamation mark, so "wasch!" becomes "wasch
            // dich!", or "wasch dir!" when isReflexiveDativ is set. A form without "!" stays
            // unchanged, and a "-" form is skipped.
            if (!details.imperativeDu.contentEquals("-")) {
                details.imperativeDu = details.imperativeDu.replace("!", " $reflexiveDu!")
            }
            if (!details.imperativeIhr.contentEquals("-")) {
                details.imperativeIhr = details.imperativeIhr.replace("!", " euch!")
            }
            if (!details.imperativeSie.contentEquals("-")) {
                details.imperativeSie = details.imperativeSie.replace("!", " sich!")
            }

            // Simple finite forms get the pronoun appended after the whole text, so "wasche"
            // becomes "wasche mich". Each person has its own pronoun, and a "-" cell is left as it
            // is.
            if (!details.presentIch.contentEquals("-")) {
                details.presentIch = details.presentIch + " " + reflexiveIch
            }
            if (!details.presentDu.contentEquals("-")) {
                details.presentDu = details.presentDu + " " + reflexiveDu
            }
            if (!details.presentEr.contentEquals("-")) {
                details.presentEr = details.presentEr + " sich"
            }
            if (!details.presentWir.contentEquals("-")) {
                details.presentWir = details.presentWir + " uns"
            }
            if (!details.presentIhr.contentEquals("-")) {
                details.presentIhr = details.presentIhr + " euch"
            }
            if (!details.presentSie.contentEquals("-")) {
                details.presentSie = details.presentSie + " sich"
            }
            if (!details.preteriteIch.contentEquals("-")) {
                details.preteriteIch = details.preteriteIch + " " + reflexiveIch
            }
            if (!details.preteriteDu.contentEquals("-")) {
                details.preteriteDu = details.preteriteDu + " " + reflexiveDu
            }
            if (!details.preteriteEr.contentEquals("-")) {
                details.preteriteEr = details.preteriteEr + " sich"
            }
            if (!details.preteriteWir.contentEquals("-")) {
                details.preteriteWir = details.preteriteWir + " uns"
            }
            if (!details.preteriteIhr.contentEquals("-")) {
                details.preteriteIhr = details.preteriteIhr + " euch"
            }
            if (!details.preteriteSie.contentEquals("-")) {
                details.preteriteSie = details.preteriteSie + " sich"
            }

            // participle is the participle as it stands after the adoption step.
            // participleWithoutSich is passed into every compound form below, after the matching
            // pronoun.
            val participle = details.pastParticiple
            // Example: the participle "gewaschen" contains no "sich ", so both values match, and
            // perfectIch "habe gewaschen" later becomes "habe mich gewaschen".
            val participleWithoutSich = participle.replace(
                "sich ", ""
            )
            // Each compound form replaces every occurrence of the participle with pronoun plus
            // participle, which puts the pronoun between the auxiliary and the participle. There
            // is no "-" check here, because these forms are handled by search, and a form without
            // the participle stays unchanged.
            details.perfectIch = details.perfectIch.replace(
                participle, "$reflexiveIch $participleWithoutSich"
            )
            details.perfectDu = details.perfectDu.replace(
                participle, "$reflexiveDu $participleWithoutSich"
            )
            details.perfectEr = details.perfectEr.replace(
                participle, "sich $participleWithoutSich"
            )
            details.perfectWir = details.perfectWir.replace(
                participle, "uns $participleWithoutSich"
            )
            details.perfectIhr = details.perfectIhr.replace(
                participle, "euch $participleWithoutSich"
            )
            details.perfectSie = details.perfectSie.replace(
                participle, "sich $participleWithoutSich"
            )
            details.pluperfectIch = details.pluperfectIch.replace(
                participle, "$reflexiveIch $participleWithoutSich"
            )
            details.pluperfectDu = details.pluperfectDu.replace(
                participle, "$reflexiveDu $participleWithoutSich"
            )
            details.pluperfectEr = details.pluperfectEr.replace(
                participle, "sich $participleWithoutSich"
            )
            details.pluperfectWir = details.pluperfectWir.replace(
                participle, "uns $participleWithoutSich"
            )
            details.pluperfectIhr = details.pluperfectIhr.replace(
                participle, "euch $participleWithoutSich"
            )
            details.pluperfectSie = details.pluperfectSie.replace(
                participle, "sich $participleWithoutSich"
            )

            details.future1Ich = details.future1Ich.replace(
                baseInfinitive, "$reflexiveIch $baseInfinitive"
            )
            details.future1Du = details.future1Du.replace(
                baseInfinitive, "$reflexiveDu $baseInfinitive"
            )
            details.future1Er = details.future1Er.replace(
                baseInfinitive, "sich $baseInfinitive"
            )
            details.future1Wir = details.future1Wir.replace(
                baseInfinitive, "uns $baseInfinitive"
            )
            details.future1Ihr = details.future1Ihr.replace(
                baseInfinitive, "euch $baseInfinitive"
            )
            details.future1Sie = details.future1Sie.replace(
                baseInfinitive, "sich $baseInfinitive"
            )

            // Future II uses the participle search, as the perfect does, so "werde gewaschen
            // haben" becomes "werde mich gewaschen haben".
            details.future2Ich = details.future2Ich.replace(
                participle, "$reflexiveIch $participleWithoutSich"
            )
            details.future2Du = details.future2Du.replace(
                participle, "$reflexiveDu $participleWithoutSich"
            )
            details.future2Er = details.future2Er.replace(
                participle, "sich $participleWithoutSich"
            )
            details.future2Wir = details.future2Wir.replace(
                participle, "uns $participleWithoutSich"
            )
            details.future2Ihr = details.future2Ihr.replace(
                participle, "euch $participleWithoutSich"
            )
            details.future2Sie = details.future2Sie.replace(
                participle, "sich $participleWithoutSich"
            )

            if (!details.subj1PresentIch.contentEquals("-")) {
                details.subj1PresentIch = details.subj1PresentIch + " " + reflexiveIch
            }
            if (!details.subj1PresentDu.contentEquals("-")) {
                details.subj1PresentDu = details.subj1PresentDu + " " + reflexiveDu
            }
            if (!details.subj1PresentEr.contentEquals("-")) {
                details.subj1PresentEr = details.subj1PresentEr + " sich"
            }
            if (!details.subj1PresentWir.contentEquals("-")) {
                details.subj1PresentWir = details.subj1PresentWir + " uns"
            }
            if (!details.subj1PresentIhr.contentEquals("-")) {
                details.subj1PresentIhr = details.subj1PresentIhr + " euch"
            }
            if (!details.subj1PresentSie.contentEquals("-")) {
                details.subj1PresentSie = details.subj1PresentSie + " sich"
            }

            details.subj1PerfectIch = details.subj1PerfectIch.replace(
                participle, "$reflexiveIch $participleWithoutSich"
            )
            details.subj1PerfectDu = details.subj1PerfectDu.replace(
                participle, "$reflexiveDu $participleWithoutSich"
            )
            details.subj1PerfectEr = details.subj1PerfectEr.replace(
                participle, "sich $participleWithoutSich"
            )
            details.subj1PerfectWir = details.subj1PerfectWir.replace(
                participle, "uns $participleWithoutSich"
            )
            details.subj1PerfectIhr = details.subj1PerfectIhr.replace(
                participle, "euch $participleWithoutSich"
            )
            details.subj1PerfectSie = details.subj1PerfectSie.replace(
                participle, "sich $participleWithoutSich"
            )

            details.subj1Future1Ich = details.subj1Future1Ich.replace(
                baseInfinitive, "$reflexiveIch $baseInfinitive"
            )
            details.subj1Future1Du = details.subj1Future1Du.replace(
                baseInfinitive, "$reflexiveDu $baseInfinitive"
            )
            details.subj1Future1Er = details.subj1Future1Er.replace(
                baseInfinitive, "sich $baseInfinitive"
            )
            details.subj1Future1Wir = details.subj1Future1Wir.replace(
                baseInfinitive, "uns $baseInfinitive"
            )
            details.subj1Future1Ihr = details.subj1Future1Ihr.replace(
                baseInfinitive, "euch $baseInfinitive"
            )
            details.subj1Future1Sie = details.subj1Future1Sie.replace(
                baseInfinitive, "sich $baseInfinitive"
            )

            details.subj1Future2Ich = details.subj1Future2Ich.replace(
                participle, "$reflexiveIch $participleWithoutSich"
            )
            details.subj1Future2Du = details.subj1Future2Du.replace(
                participle, "$reflexiveDu $participleWithoutSich"
            )
            details.subj1Future2Er = details.subj1Future2Er.replace(
                participle, "sich $participleWithoutSich"
            )
            details.subj1Future2Wir = details.subj1Future2Wir.replace(
                participle, "uns $participleWithoutSich"
            )
            details.subj1Future2Ihr = details.subj1Future2Ihr.replace(
                participle, "euch $participleWithoutSich"
            )
            details.subj1Future2Sie = details.subj1Future2Sie.replace(
                participle, "sich $participleWithoutSich"
            )

            // Konjunktiv II preterite appends the pronoun and skips "-" cells, as the other simple
            // tenses do.
            if (!details.subj2PreteriteIch.contentEquals("-")) {
                details.subj2PreteriteIch = details.subj2PreteriteIch + " " + reflexiveIch
            }
            if (!details.subj2PreteriteDu.contentEquals("-")) {
                details.subj2PreteriteDu = details.subj2PreteriteDu + " " + reflexiveDu
            }
            if (!details.subj2PreteriteEr.contentEquals("-")) {
                details.subj2PreteriteEr = details.subj2PreteriteEr + " sich"
            }
            if (!details.subj2PreteriteWir.contentEquals("-")) {
                details.subj2PreteriteWir = details.subj2PreteriteWir + " uns"
            }
            if (!details.subj2PreteriteIhr.contentEquals("-")) {
                details.subj2PreteriteIhr = details.subj2PreteriteIhr + " euch"
            }
            if (!details.subj2PreteriteSie.contentEquals("-")) {
                details.subj2PreteriteSie = details.subj2PreteriteSie + " sich"
            }

            // In Konjunktiv II pluperfect, the pronoun goes before the participle, with the ich
            // and du pronouns following isReflexiveDativ.
            details.subj2PluperfectIch = details.subj2PluperfectIch.replace(
                participle, "$reflexiveIch $participleWithoutSich"
            )
            details.subj2PluperfectDu = details.subj2PluperfectDu.replace(
                participle, "$reflexiveDu $participleWithoutSich"
            )
            details.subj2PluperfectEr = details.subj2PluperfectEr.replace(
                participle, "sich $participleWithoutSich"
            )
            details.subj2PluperfectWir = details.subj2PluperfectWir.replace(
                participle, "uns $participleWithoutSich"
            )
            details.subj2PluperfectIhr = details.subj2PluperfectIhr.replace(
                participle, "euch $participleWithoutSich"
            )
            details.subj2PluperfectSie = details.subj2PluperfectSie.replace(
                participle, "sich $participleWithoutSich"
            )

            // In Konjunktiv II future I, the pronoun goes before the stripped infinitive.
            details.subj2Future1Ich = details.subj2Future1Ich.replace(
                baseInfinitive, "$reflexiveIch $baseInfinitive"
            )
            details.subj2Future1Du = details.subj2Future1Du.replace(
                baseInfinitive, "$reflexiveDu $baseInfinitive"
            )
            details.subj2Future1Er = details.subj2Future1Er.replace(
                baseInfinitive, "sich $baseInfinitive"
            )
            details.subj2Future1Wir = details.subj2Future1Wir.replace(
                baseInfinitive, "uns $baseInfinitive"
            )
            details.subj2Future1Ihr = details.subj2Future1Ihr.replace(
                baseInfinitive, "euch $baseInfinitive"
            )
            details.subj2Future1Sie = details.subj2Future1Sie.replace(
                baseInfinitive, "sich $baseInfinitive"
            )

            // Konjunktiv II future II uses the participle search, as the other compound forms with
            // a participle do.
            details.subj2Future2Ich = details.subj2Future2Ich.replace(
                participle, "$reflexiveIch $participleWithoutSich"
            )
            details.subj2Future2Du = details.subj2Future2Du.replace(
                participle, "$reflexiveDu $participleWithoutSich"
            )
            details.subj2Future2Er = details.subj2Future2Er.replace(
                participle, "sich $participleWithoutSich"
            )
            details.subj2Future2Wir = details.subj2Future2Wir.replace(
                participle, "uns $participleWithoutSich"
            )
            details.subj2Future2Ihr = details.subj2Future2Ihr.replace(
                participle, "euch $participleWithoutSich"
            )
            details.subj2Future2Sie = details.subj2Future2Sie.replace(
                participle, "sich $participleWithoutSich"
            )
        }
        // This runs after every rewrite and receives entry.infinitiv as stored, including any
        // "sich " prefix, while the earlier BaselineProfileCodec calls get the stripped form.
        BaselineProfileCodec.applyPrefixToForms(
            details, entry.infinitiv
        )
        // Only isImpersonal is passed, not isImpersonal3rdPersons or the other flags. This runs
        // last before the post, so it sees every earlier rewrite.
        BaselineProfileCodec.addPronouns(
            details,
            isImpersonal
        )
        // details is handed to detailsHolder once, at the end, after every step above has run.
        detailsHolder.setValue(details)
    }
}
