package unnamed

import android.content.ContentResolver

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending task whose work is chosen by [kind]; [source] is the object the task works on.
 * For kind 10, [source] is a [ContentResolver] and [state] is the ID of the conjugation row to load.
 */
class ConjugationQuery private constructor(val kind: Int, val state: Int, val source: Any?) :
    suspend (CoroutineScope) -> Any? {

    /**
     * Builds the kind 10 task and pairs the resolver with the row ID held in state.
     */
    constructor(resolver: ContentResolver, state: Int) : this(10, state, resolver)

    /**
     * For this constructor state is always 0, and only the kind 10 branch reads state. Passing
     * kind 10 here would therefore query for row ID 0.
     */
    constructor(source: Any?, kind: Int) : this(kind, 0, source)

    /**
     * The branch is chosen by kind alone, and each branch casts source to the type it needs. A
     * source of the wrong type therefore throws ClassCastException when the task runs, not when it
     * is built.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            val viewModel = source as CardsViewModel
            // Category, sort order and filter are read when the task runs, not when it is built.
            // Changes made between launch and execution are therefore picked up.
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
            // A WorkManager lambda (ConstraintTrackingWorker.c) that the app never builds
            throw UnsupportedOperationException("kind 1")
        }
        2 -> {
            val viewModel = source as FavoritesViewModel
            // Category and filter are fixed to "favorites" and "all". Only the sort order comes
            // from the view model.
            val list = viewModel.repository.loadVerbs(viewModel.contentResolver, "favorites", viewModel.sortOrder, "all")
            // The list reaches callers only through results, because this branch yields Unit.
            viewModel.results.postValue(list)
            Unit
        }
        // Library lambdas (an emitter, a sync, a settings snapshot, two loaders) that the app never builds
        3, 4, 5, 6, 7 -> throw UnsupportedOperationException("kind $kind")
        8 -> {
            val viewModel = source as SearchViewModel
            // Category, sort order and filter are all fixed here. Only the repository and the
            // resolver come from the view model.
            val list = viewModel.repository.loadVerbs(viewModel.contentResolver, "all_types", "alphabet", "all")
            // The list reaches callers only through results, because this branch yields Unit.
            viewModel.results.postValue(list)
            Unit
        }
        // A library lambda (a state refresh) that the app never builds
        9 -> throw UnsupportedOperationException("kind 9")
        // Returns null when no row has the ID in state.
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
            // The list reaches callers only through verbs, because this branch yields Unit.
            viewModel.verbs.postValue(list)
            Unit
        }
    }

    // Reads the conjugation row whose ID is [state]; missing text columns become "".
    private fun loadConjugation(resolver: ContentResolver): VerbDetails? {
        // Stays null unless the cursor yields a first row.
        var result: VerbDetails? = null
        // Each read below passes a column name together with this array to ColumnUtils.indexOf. A name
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
        // be passed. For state 42 the arguments are ["42"].
        val selectionArgs = arrayOf(state.toString())
        val cursor = resolver.query(ConjugationContract.CONTENT_URI, projection, "ID = ?", selectionArgs, null)
        // A null cursor, an empty result or a failed move leaves result null. Only the first row
        // is read, even if several rows share the ID.
        if (cursor != null && cursor.count != 0 && cursor.moveToFirst()) {
            result = VerbDetails().apply {
                // Unlike the text columns, ID is read as a Long with no fallback.
                id = cursor.getLong(ColumnUtils.indexOf("ID", projection))
                cursor.getString(ColumnUtils.indexOf("TERMINATION", projection))
                // A NULL column becomes an empty string, so every text field of a loaded
                // VerbDetails is non-null. Callers cannot tell a NULL column from an empty one.
                phraseList = cursor.getString(ColumnUtils.indexOf("RADICALS", projection)) ?: ""
                infinitive = cursor.getString(ColumnUtils.indexOf("INFINITIV_PRASENS", projection)) ?: ""
                perfectInfinitive = cursor.getString(ColumnUtils.indexOf("INFINITIV_PERFEKT", projection)) ?: ""
                presentParticiple = cursor.getString(ColumnUtils.indexOf("PARTIZIP_PRASENS", projection)) ?: ""
                pastParticiple = cursor.getString(ColumnUtils.indexOf("PARTIZIP_PERFEKT", projection)) ?: ""
                imperativeDu = cursor.getString(ColumnUtils.indexOf("IMPERATIV_DU", projection)) ?: ""
                imperativeIhr = cursor.getString(ColumnUtils.indexOf("IMPERATIV_IHR", projection)) ?: ""
                imperativeSie = cursor.getString(ColumnUtils.indexOf("IMPERATIV_SIE", projection)) ?: ""
                presentIch = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRASENS_ICH", projection)) ?: ""
                presentDu = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRASENS_DU", projection)) ?: ""
                presentEr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRASENS_ER", projection)) ?: ""
                presentWir = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRASENS_WIR", projection)) ?: ""
                presentIhr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRASENS_IHR", projection)) ?: ""
                presentSie = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRASENS_SIE", projection)) ?: ""
                preteriteIch = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRATERIUM_ICH", projection)) ?: ""
                preteriteDu = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRATERIUM_DU", projection)) ?: ""
                preteriteEr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRATERIUM_ER", projection)) ?: ""
                preteriteWir = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRATERIUM_WIR", projection)) ?: ""
                preteriteIhr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRATERIUM_IHR", projection)) ?: ""
                preteriteSie = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PRATERIUM_SIE", projection)) ?: ""
                perfectIch = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PERFEKT_ICH", projection)) ?: ""
                perfectDu = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PERFEKT_DU", projection)) ?: ""
                perfectEr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PERFEKT_ER", projection)) ?: ""
                perfectWir = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PERFEKT_WIR", projection)) ?: ""
                perfectIhr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PERFEKT_IHR", projection)) ?: ""
                perfectSie = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PERFEKT_SIE", projection)) ?: ""
                pluperfectIch = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PLUSQUAMPERFEKT_ICH", projection)) ?: ""
                pluperfectDu = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PLUSQUAMPERFEKT_DU", projection)) ?: ""
                pluperfectEr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PLUSQUAMPERFEKT_ER", projection)) ?: ""
                pluperfectWir = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PLUSQUAMPERFEKT_WIR", projection)) ?: ""
                pluperfectIhr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PLUSQUAMPERFEKT_IHR", projection)) ?: ""
                pluperfectSie = cursor.getString(ColumnUtils.indexOf("INDIKATIV_PLUSQUAMPERFEKT_SIE", projection)) ?: ""
                future1Ich = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR1_ICH", projection)) ?: ""
                future1Du = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR1_DU", projection)) ?: ""
                future1Er = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR1_ER", projection)) ?: ""
                future1Wir = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR1_WIR", projection)) ?: ""
                future1Ihr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR1_IHR", projection)) ?: ""
                future1Sie = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR1_SIE", projection)) ?: ""
                future2Ich = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR2_ICH", projection)) ?: ""
                future2Du = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR2_DU", projection)) ?: ""
                future2Er = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR2_ER", projection)) ?: ""
                future2Wir = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR2_WIR", projection)) ?: ""
                future2Ihr = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR2_IHR", projection)) ?: ""
                future2Sie = cursor.getString(ColumnUtils.indexOf("INDIKATIV_FUTUR2_SIE", projection)) ?: ""
                subj1PresentIch = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PRASENS_ICH", projection)) ?: ""
                subj1PresentDu = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PRASENS_DU", projection)) ?: ""
                subj1PresentEr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PRASENS_ER", projection)) ?: ""
                subj1PresentWir = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PRASENS_WIR", projection)) ?: ""
                subj1PresentIhr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PRASENS_IHR", projection)) ?: ""
                subj1PresentSie = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PRASENS_SIE", projection)) ?: ""
                subj1PerfectIch = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PERFEKT_ICH", projection)) ?: ""
                subj1PerfectDu = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PERFEKT_DU", projection)) ?: ""
                subj1PerfectEr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PERFEKT_ER", projection)) ?: ""
                subj1PerfectWir = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PERFEKT_WIR", projection)) ?: ""
                subj1PerfectIhr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PERFEKT_IHR", projection)) ?: ""
                subj1PerfectSie = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_PERFEKT_SIE", projection)) ?: ""
                subj1Future1Ich = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR1_ICH", projection)) ?: ""
                subj1Future1Du = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR1_DU", projection)) ?: ""
                subj1Future1Er = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR1_ER", projection)) ?: ""
                subj1Future1Wir = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR1_WIR", projection)) ?: ""
                subj1Future1Ihr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR1_IHR", projection)) ?: ""
                subj1Future1Sie = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR1_SIE", projection)) ?: ""
                subj1Future2Ich = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR2_ICH", projection)) ?: ""
                subj1Future2Du = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR2_DU", projection)) ?: ""
                subj1Future2Er = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR2_ER", projection)) ?: ""
                subj1Future2Wir = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR2_WIR", projection)) ?: ""
                subj1Future2Ihr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR2_IHR", projection)) ?: ""
                subj1Future2Sie = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV1_FUTUR2_SIE", projection)) ?: ""
                subj2PreteriteIch = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PRATERIUM_ICH", projection)) ?: ""
                subj2PreteriteDu = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PRATERIUM_DU", projection)) ?: ""
                subj2PreteriteEr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PRATERIUM_ER", projection)) ?: ""
                subj2PreteriteWir = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PRATERIUM_WIR", projection)) ?: ""
                subj2PreteriteIhr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PRATERIUM_IHR", projection)) ?: ""
                subj2PreteriteSie = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PRATERIUM_SIE", projection)) ?: ""
                subj2PluperfectIch = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_ICH", projection)) ?: ""
                subj2PluperfectDu = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_DU", projection)) ?: ""
                subj2PluperfectEr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_ER", projection)) ?: ""
                subj2PluperfectWir = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_WIR", projection)) ?: ""
                subj2PluperfectIhr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_IHR", projection)) ?: ""
                subj2PluperfectSie = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_PLUSQUAMPERFEKT_SIE", projection)) ?: ""
                subj2Future1Ich = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR1_ICH", projection)) ?: ""
                subj2Future1Du = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR1_DU", projection)) ?: ""
                subj2Future1Er = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR1_ER", projection)) ?: ""
                subj2Future1Wir = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR1_WIR", projection)) ?: ""
                subj2Future1Ihr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR1_IHR", projection)) ?: ""
                subj2Future1Sie = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR1_SIE", projection)) ?: ""
                subj2Future2Ich = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR2_ICH", projection)) ?: ""
                subj2Future2Du = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR2_DU", projection)) ?: ""
                subj2Future2Er = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR2_ER", projection)) ?: ""
                subj2Future2Wir = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR2_WIR", projection)) ?: ""
                subj2Future2Ihr = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR2_IHR", projection)) ?: ""
                subj2Future2Sie = cursor.getString(ColumnUtils.indexOf("KONJUNKTIV2_FUTUR2_SIE", projection)) ?: ""
            }
        }
        // Reached whether or not a row matched. The safe call covers a query that returned no
        // cursor.
        cursor?.close()
        return result
    }
}
