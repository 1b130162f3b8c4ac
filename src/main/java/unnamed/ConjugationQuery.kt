/*
 * Runs one of several background loads behind a single suspending function value. The Int kind
 * picks the branch of invoke and fixes which type the untyped source is cast to. Kinds 0, 2 and 8,
 * and any kind not listed, load a verb list through the source view model's repository, post it to
 * one of that view model's holders and yield Unit. Kind 10 queries a content provider for one
 * conjugation row and returns it as a VerbDetails, or null; kinds 1, 3 to 7 and 9 throw. A kind
 * paired with the wrong source object fails only when invoke runs, with a ClassCastException. The
 * object holds only its three constructor values, so the same task can be invoked more than once.
 */
package unnamed

import android.content.ContentResolver

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending task whose work is chosen by [kind]; [source] is the object the task works on.
 * For kind 10, [source] is a [ContentResolver] and [conjugationId] is the ID of the conjugation row to load.
 */
class ConjugationQuery private constructor(val kind: Int, val conjugationId: Int, val source: Any?) :
    suspend (CoroutineScope) -> Any? {

    /**
     * Builds the kind 10 task and pairs the resolver with the row ID held in conjugationId.
     */
    constructor(resolver: ContentResolver, conjugationId: Int) : this(10, conjugationId, resolver)

    /**
     * For this constructor conjugationId is always 0, and only the kind 10 branch reads it. Passing
     * kind 10 here would therefore query for row ID 0.
     */
    constructor(source: Any?, kind: Int) : this(kind, 0, source)

    /**
     * The branch depends on kind alone, and conjugationId is used only for kind 10. For example,
     * ConjugationQuery(vm, 8) with a SearchViewModel runs the alphabetical all_types load. The
     * same vm built with kind 11 falls to the else branch, is cast to VerbsViewModel and throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            // If source is not a CardsViewModel, this cast throws ClassCastException before any
            // repository call is made.
            val viewModel = source as CardsViewModel
            // category, sortOrder and filter are read when the task runs, not when it is built, so
            // changes made to the view model between construction and invocation are used.
            val list = viewModel.repository.loadVerbs(
                viewModel.contentResolver,
                viewModel.category,
                viewModel.sortOrder,
                viewModel.filter
            )
            // The loaded list goes to the view model's cards. The task itself yields Unit rather
            // than the list.
            viewModel.cards.postValue(list)
            Unit
        }
        1 -> {
            // A WorkManager lambda (from ConstraintTrackingWorker) that the app never builds
            throw UnsupportedOperationException("kind 1")
        }
        2 -> {
            val viewModel = source as FavoritesViewModel
            // Unlike kind 0, only sortOrder comes from the view model; the category is fixed to
            // "favorites" and the filter to "all".
            val list = viewModel.repository.loadVerbs(viewModel.contentResolver, "favorites", viewModel.sortOrder, "all")
            // The list reaches callers only through results, because this branch yields Unit.
            viewModel.results.postValue(list)
            Unit
        }
        // Library lambdas (an emitter, a sync, a settings snapshot, two loaders) that the app never builds
        3, 4, 5, 6, 7 -> throw UnsupportedOperationException("kind $kind")
        8 -> {
            val viewModel = source as SearchViewModel
            // Apart from the resolver, nothing comes from the view model: the type is fixed to
            // "all_types", the order to "alphabet" and the filter to "all".
            val list = viewModel.repository.loadVerbs(viewModel.contentResolver, "all_types", "alphabet", "all")
            // The list reaches callers only through results, because this branch yields Unit.
            viewModel.results.postValue(list)
            Unit
        }
        // A library lambda (a state refresh) that the app never builds
        9 -> throw UnsupportedOperationException("kind 9")
        // Returns null when no row has the ID in conjugationId.
        10 -> loadConjugation(source as ContentResolver)
        else -> {
            // Every kind not matched above lands here and expects a VerbsViewModel. That
            // includes negative values and anything above 10.
            val viewModel = source as VerbsViewModel
            // Same load as kind 0, but taking every argument from a VerbsViewModel.
            val list = viewModel.repository.loadVerbs(
                viewModel.contentResolver,
                viewModel.category,
                viewModel.sortOrder,
                viewModel.filter
            )
            // Apart from the view model type, the only difference from kind 0 is that the list
            // goes to verbs instead of cards.
            viewModel.verbs.postValue(list)
            Unit
        }
    }

    // Reads the conjugation row whose ID is [conjugationId]; missing text columns become "".
    private fun loadConjugation(resolver: ContentResolver): VerbDetails? {
        // result stays null unless the cursor yields a first row. That makes the method return
        // null for a null cursor, an empty result, or an ID that matches no row.
        var result: VerbDetails? = null
        // Each read below passes a column name to this array's indexOf. A name
        // read below must also appear here, and a name removed here must also be removed below.
        val projection = arrayOf(
            "ID", "TERMINATION", "RADICALS", "INFINITIV_PRASENS", "INFINITIV_PERFEKT",
            "PARTIZIP_PRASENS", "PARTIZIP_PERFEKT", "IMPERATIV_DU", "IMPERATIV_IHR", "IMPERATIV_SIE",
            "INDIKATIV_PRASENS_ICH", "INDIKATIV_PRASENS_DU", "INDIKATIV_PRASENS_ER",
            "INDIKATIV_PRASENS_WIR", "INDIKATIV_PRASENS_IHR", "INDIKATIV_PRASENS_SIE",
            "INDIKATIV_PRATERIUM_ICH", "INDIKATIV_PRATERIUM_DU", "INDIKATIV_PRATERIUM_ER",
            "INDIKATIV_PRATERIUM_WIR", "INDIKATIV_PRATERIUM_IHR", "INDIKATIV_PRATERIUM_SIE",
            "INDIKATIV_PERFEKT_ICH", "INDIKATIV_PERFEKT_DU", "INDIKATIV_PERFEKT_ER",
            "INDIKATIV_PERFEKT_WIR", "INDIKATIV_PERFEKT_IHR", "INDIKATIV_PERFEKT_SIE",
            "INDIKATIV_PLUSQUAMPERFEKT_ICH", "INDIKATIV_PLUSQUAMPERFEKT_DU",
            "INDIKATIV_PLUSQUAMPERFEKT_ER", "INDIKATIV_PLUSQUAMPERFEKT_WIR",
            "INDIKATIV_PLUSQUAMPERFEKT_IHR", "INDIKATIV_PLUSQUAMPERFEKT_SIE", "INDIKATIV_FUTUR1_ICH",
            "INDIKATIV_FUTUR1_DU", "INDIKATIV_FUTUR1_ER", "INDIKATIV_FUTUR1_WIR",
            "INDIKATIV_FUTUR1_IHR", "INDIKATIV_FUTUR1_SIE", "INDIKATIV_FUTUR2_ICH",
            "INDIKATIV_FUTUR2_DU", "INDIKATIV_FUTUR2_ER", "INDIKATIV_FUTUR2_WIR",
            "INDIKATIV_FUTUR2_IHR", "INDIKATIV_FUTUR2_SIE", "KONJUNKTIV1_PRASENS_ICH",
            "KONJUNKTIV1_PRASENS_DU", "KONJUNKTIV1_PRASENS_ER", "KONJUNKTIV1_PRASENS_WIR",
            "KONJUNKTIV1_PRASENS_IHR", "KONJUNKTIV1_PRASENS_SIE", "KONJUNKTIV1_PERFEKT_ICH",
            "KONJUNKTIV1_PERFEKT_DU", "KONJUNKTIV1_PERFEKT_ER", "KONJUNKTIV1_PERFEKT_WIR",
            "KONJUNKTIV1_PERFEKT_IHR", "KONJUNKTIV1_PERFEKT_SIE", "KONJUNKTIV1_FUTUR1_ICH",
            "KONJUNKTIV1_FUTUR1_DU", "KONJUNKTIV1_FUTUR1_ER", "KONJUNKTIV1_FUTUR1_WIR",
            "KONJUNKTIV1_FUTUR1_IHR", "KONJUNKTIV1_FUTUR1_SIE", "KONJUNKTIV1_FUTUR2_ICH",
            "KONJUNKTIV1_FUTUR2_DU", "KONJUNKTIV1_FUTUR2_ER", "KONJUNKTIV1_FUTUR2_WIR",
            "KONJUNKTIV1_FUTUR2_IHR", "KONJUNKTIV1_FUTUR2_SIE", "KONJUNKTIV2_PRATERIUM_ICH",
            "KONJUNKTIV2_PRATERIUM_DU", "KONJUNKTIV2_PRATERIUM_ER", "KONJUNKTIV2_PRATERIUM_WIR",
            "KONJUNKTIV2_PRATERIUM_IHR", "KONJUNKTIV2_PRATERIUM_SIE", "KONJUNKTIV2_PLUSQUAMPERFEKT_ICH",
            "KONJUNKTIV2_PLUSQUAMPERFEKT_DU", "KONJUNKTIV2_PLUSQUAMPERFEKT_ER",
            "KONJUNKTIV2_PLUSQUAMPERFEKT_WIR", "KONJUNKTIV2_PLUSQUAMPERFEKT_IHR",
            "KONJUNKTIV2_PLUSQUAMPERFEKT_SIE", "KONJUNKTIV2_FUTUR1_ICH", "KONJUNKTIV2_FUTUR1_DU",
            "KONJUNKTIV2_FUTUR1_ER", "KONJUNKTIV2_FUTUR1_WIR", "KONJUNKTIV2_FUTUR1_IHR",
            "KONJUNKTIV2_FUTUR1_SIE", "KONJUNKTIV2_FUTUR2_ICH", "KONJUNKTIV2_FUTUR2_DU",
            "KONJUNKTIV2_FUTUR2_ER", "KONJUNKTIV2_FUTUR2_WIR", "KONJUNKTIV2_FUTUR2_IHR",
            "KONJUNKTIV2_FUTUR2_SIE"
        )
        // The row ID is bound to the single placeholder in "ID = ?", so exactly one argument must
        // be passed. For conjugationId 42 the arguments are ["42"].
        val selectionArgs = arrayOf(conjugationId.toString())
        // ContentResolver.query runs synchronously on the calling thread and may return null.
        // sortOrder is null, so if several rows match "ID = ?", the row read below is whichever
        // one the provider returns first.
        val cursor = resolver.query(ConjugationContract.CONTENT_URI, projection, "ID = ?", selectionArgs, null)
        // The order of the checks matters: count is read only once cursor is known to be non-null.
        // moveToFirst moves the cursor off its before-first position so the reads below have a
        // current row. Any rows after the first are ignored.
        if (cursor != null && cursor.count != 0 && cursor.moveToFirst()) {
            // Each column index is the name's position in projection, because the cursor's columns
            // follow the projection order. So "ID" reads column 0 and "RADICALS" reads column 2.
            result = VerbDetails().apply {
                id = cursor.getLong(projection.indexOf("ID"))
                cursor.getString(projection.indexOf("TERMINATION"))
                // A NULL column becomes an empty string, so every text field of a loaded
                // VerbDetails is non-null. Callers cannot tell a NULL column from an empty one.
                phraseList = cursor.getString(projection.indexOf("RADICALS")) ?: ""
                // INFINITIV_PRASENS through PARTIZIP_PERFEKT are at projection positions 3 to 6,
                // so these four reads take cursor columns 3, 4, 5 and 6.
                infinitive = cursor.getString(projection.indexOf("INFINITIV_PRASENS")) ?: ""
                perfectInfinitive = cursor.getString(projection.indexOf("INFINITIV_PERFEKT")) ?: ""
                presentParticiple = cursor.getString(projection.indexOf("PARTIZIP_PRASENS")) ?: ""
                pastParticiple = cursor.getString(projection.indexOf("PARTIZIP_PERFEKT")) ?: ""
                // The three imperative forms come from columns 7, 8 and 9. Projection has no ich,
                // er or wir imperative column, so VerbDetails gets only these three.
                imperativeDu = cursor.getString(projection.indexOf("IMPERATIV_DU")) ?: ""
                imperativeIhr = cursor.getString(projection.indexOf("IMPERATIV_IHR")) ?: ""
                imperativeSie = cursor.getString(projection.indexOf("IMPERATIV_SIE")) ?: ""
                // The indicative reads come in six blocks of six persons each, always ordered ich,
                // du, er, wir, ihr, Sie. The first block starts at column 10, so presentIch reads
                // column 10 and presentSie column 15.
                presentIch = cursor.getString(projection.indexOf("INDIKATIV_PRASENS_ICH")) ?: ""
                presentDu = cursor.getString(projection.indexOf("INDIKATIV_PRASENS_DU")) ?: ""
                presentEr = cursor.getString(projection.indexOf("INDIKATIV_PRASENS_ER")) ?: ""
                presentWir = cursor.getString(projection.indexOf("INDIKATIV_PRASENS_WIR")) ?: ""
                presentIhr = cursor.getString(projection.indexOf("INDIKATIV_PRASENS_IHR")) ?: ""
                presentSie = cursor.getString(projection.indexOf("INDIKATIV_PRASENS_SIE")) ?: ""
                // The preterite persons come from columns 16 to 21, the block right after the
                // present tense.
                preteriteIch = cursor.getString(projection.indexOf("INDIKATIV_PRATERIUM_ICH")) ?: ""
                preteriteDu = cursor.getString(projection.indexOf("INDIKATIV_PRATERIUM_DU")) ?: ""
                preteriteEr = cursor.getString(projection.indexOf("INDIKATIV_PRATERIUM_ER")) ?: ""
                preteriteWir = cursor.getString(projection.indexOf("INDIKATIV_PRATERIUM_WIR")) ?: ""
                preteriteIhr = cursor.getString(projection.indexOf("INDIKATIV_PRATERIUM_IHR")) ?: ""
                preteriteSie = cursor.getString(projection.indexOf("INDIKATIV_PRATERIUM_SIE")) ?: ""
                // The perfect persons come from columns 22 to 27.
                perfectIch = cursor.getString(projection.indexOf("INDIKATIV_PERFEKT_ICH")) ?: ""
                perfectDu = cursor.getString(projection.indexOf("INDIKATIV_PERFEKT_DU")) ?: ""
                perfectEr = cursor.getString(projection.indexOf("INDIKATIV_PERFEKT_ER")) ?: ""
                perfectWir = cursor.getString(projection.indexOf("INDIKATIV_PERFEKT_WIR")) ?: ""
                perfectIhr = cursor.getString(projection.indexOf("INDIKATIV_PERFEKT_IHR")) ?: ""
                perfectSie = cursor.getString(projection.indexOf("INDIKATIV_PERFEKT_SIE")) ?: ""
                // The pluperfect persons come from columns 28 to 33, using the PLUSQUAMPERFEKT
                // names.
                pluperfectIch = cursor.getString(projection.indexOf("INDIKATIV_PLUSQUAMPERFEKT_ICH")) ?: ""
                pluperfectDu = cursor.getString(projection.indexOf("INDIKATIV_PLUSQUAMPERFEKT_DU")) ?: ""
                pluperfectEr = cursor.getString(projection.indexOf("INDIKATIV_PLUSQUAMPERFEKT_ER")) ?: ""
                pluperfectWir = cursor.getString(projection.indexOf("INDIKATIV_PLUSQUAMPERFEKT_WIR")) ?: ""
                pluperfectIhr = cursor.getString(projection.indexOf("INDIKATIV_PLUSQUAMPERFEKT_IHR")) ?: ""
                pluperfectSie = cursor.getString(projection.indexOf("INDIKATIV_PLUSQUAMPERFEKT_SIE")) ?: ""
                future1Ich = cursor.getString(projection.indexOf("INDIKATIV_FUTUR1_ICH")) ?: ""
                future1Du = cursor.getString(projection.indexOf("INDIKATIV_FUTUR1_DU")) ?: ""
                future1Er = cursor.getString(projection.indexOf("INDIKATIV_FUTUR1_ER")) ?: ""
                future1Wir = cursor.getString(projection.indexOf("INDIKATIV_FUTUR1_WIR")) ?: ""
                future1Ihr = cursor.getString(projection.indexOf("INDIKATIV_FUTUR1_IHR")) ?: ""
                future1Sie = cursor.getString(projection.indexOf("INDIKATIV_FUTUR1_SIE")) ?: ""
                future2Ich = cursor.getString(projection.indexOf("INDIKATIV_FUTUR2_ICH")) ?: ""
                future2Du = cursor.getString(projection.indexOf("INDIKATIV_FUTUR2_DU")) ?: ""
                future2Er = cursor.getString(projection.indexOf("INDIKATIV_FUTUR2_ER")) ?: ""
                future2Wir = cursor.getString(projection.indexOf("INDIKATIV_FUTUR2_WIR")) ?: ""
                future2Ihr = cursor.getString(projection.indexOf("INDIKATIV_FUTUR2_IHR")) ?: ""
                future2Sie = cursor.getString(projection.indexOf("INDIKATIV_FUTUR2_SIE")) ?: ""
                subj1PresentIch = cursor.getString(projection.indexOf("KONJUNKTIV1_PRASENS_ICH")) ?: ""
                subj1PresentDu = cursor.getString(projection.indexOf("KONJUNKTIV1_PRASENS_DU")) ?: ""
                subj1PresentEr = cursor.getString(projection.indexOf("KONJUNKTIV1_PRASENS_ER")) ?: ""
                subj1PresentWir = cursor.getString(projection.indexOf("KONJUNKTIV1_PRASENS_WIR")) ?: ""
                subj1PresentIhr = cursor.getString(projection.indexOf("KONJUNKTIV1_PRASENS_IHR")) ?: ""
                subj1PresentSie = cursor.getString(projection.indexOf("KONJUNKTIV1_PRASENS_SIE")) ?: ""
                subj1PerfectIch = cursor.getString(projection.indexOf("KONJUNKTIV1_PERFEKT_ICH")) ?: ""
                subj1PerfectDu = cursor.getString(projection.indexOf("KONJUNKTIV1_PERFEKT_DU")) ?: ""
                subj1PerfectEr = cursor.getString(projection.indexOf("KONJUNKTIV1_PERFEKT_ER")) ?: ""
                subj1PerfectWir = cursor.getString(projection.indexOf("KONJUNKTIV1_PERFEKT_WIR")) ?: ""
                subj1PerfectIhr = cursor.getString(projection.indexOf("KONJUNKTIV1_PERFEKT_IHR")) ?: ""
                subj1PerfectSie = cursor.getString(projection.indexOf("KONJUNKTIV1_PERFEKT_SIE")) ?: ""
                subj1Future1Ich = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR1_ICH")) ?: ""
                subj1Future1Du = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR1_DU")) ?: ""
                subj1Future1Er = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR1_ER")) ?: ""
                subj1Future1Wir = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR1_WIR")) ?: ""
                subj1Future1Ihr = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR1_IHR")) ?: ""
                subj1Future1Sie = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR1_SIE")) ?: ""
                subj1Future2Ich = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR2_ICH")) ?: ""
                subj1Future2Du = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR2_DU")) ?: ""
                subj1Future2Er = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR2_ER")) ?: ""
                subj1Future2Wir = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR2_WIR")) ?: ""
                subj1Future2Ihr = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR2_IHR")) ?: ""
                subj1Future2Sie = cursor.getString(projection.indexOf("KONJUNKTIV1_FUTUR2_SIE")) ?: ""
                subj2PreteriteIch = cursor.getString(projection.indexOf("KONJUNKTIV2_PRATERIUM_ICH")) ?: ""
                subj2PreteriteDu = cursor.getString(projection.indexOf("KONJUNKTIV2_PRATERIUM_DU")) ?: ""
                subj2PreteriteEr = cursor.getString(projection.indexOf("KONJUNKTIV2_PRATERIUM_ER")) ?: ""
                subj2PreteriteWir = cursor.getString(projection.indexOf("KONJUNKTIV2_PRATERIUM_WIR")) ?: ""
                subj2PreteriteIhr = cursor.getString(projection.indexOf("KONJUNKTIV2_PRATERIUM_IHR")) ?: ""
                subj2PreteriteSie = cursor.getString(projection.indexOf("KONJUNKTIV2_PRATERIUM_SIE")) ?: ""
                subj2PluperfectIch = cursor.getString(projection.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_ICH")) ?: ""
                subj2PluperfectDu = cursor.getString(projection.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_DU")) ?: ""
                subj2PluperfectEr = cursor.getString(projection.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_ER")) ?: ""
                subj2PluperfectWir = cursor.getString(projection.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_WIR")) ?: ""
                subj2PluperfectIhr = cursor.getString(projection.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_IHR")) ?: ""
                subj2PluperfectSie = cursor.getString(projection.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_SIE")) ?: ""
                subj2Future1Ich = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR1_ICH")) ?: ""
                subj2Future1Du = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR1_DU")) ?: ""
                subj2Future1Er = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR1_ER")) ?: ""
                subj2Future1Wir = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR1_WIR")) ?: ""
                subj2Future1Ihr = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR1_IHR")) ?: ""
                subj2Future1Sie = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR1_SIE")) ?: ""
                subj2Future2Ich = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR2_ICH")) ?: ""
                subj2Future2Du = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR2_DU")) ?: ""
                subj2Future2Er = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR2_ER")) ?: ""
                subj2Future2Wir = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR2_WIR")) ?: ""
                subj2Future2Ihr = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR2_IHR")) ?: ""
                // This read takes column 93, the 94th and last name in projection, so each
                // requested column has been read exactly once by this point.
                subj2Future2Sie = cursor.getString(projection.indexOf("KONJUNKTIV2_FUTUR2_SIE")) ?: ""
            }
        }
        // The ?. call skips close when query returned null. Closing after the if block releases
        // the cursor on the normal path whether or not a row was found.
        cursor?.close()
        // The result is either the VerbDetails filled from the first matching row or the null set
        // at the start.
        return result
    }
}
