package unnamed

import android.content.ContentResolver

import androidx.work.impl.workers.ConstraintTrackingWorker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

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
            // The loaded list goes to the view model's verbs. The task itself yields Unit rather
            // than the list.
            viewModel.verbs.publish(list)
            Unit
        }
        1 -> {
            val worker = source as ConstraintTrackingWorker
            // Whatever ConstraintTrackingWorker.c returns for this worker becomes the task's
            // result.
            ConstraintTrackingWorker.c(worker)
        }
        2 -> {
            val viewModel = source as FavoritesViewModel
            // Category and filter are fixed to "favorites" and "all". Only the sort order comes
            // from the view model.
            val list = viewModel.repository.loadVerbs(viewModel.contentResolver, "favorites", viewModel.sortOrder, "all")
            // The list reaches callers only through verbs, because this branch yields Unit.
            viewModel.verbs.publish(list)
            Unit
        }
        3 -> {
            (source as EventEmitter).emit(Signal)
            Unit
        }
        4 -> {
            (source as SyncManager).sync()
            Unit
        }
        5 -> {
            val data = (source as SettingsRepository).store.dataStore.data
            // firstOrNull takes the first value of the data flow and stops collecting, so this
            // returns one snapshot instead of suspending for later updates. A flow that completes
            // without emitting gives an empty map.
            data.firstOrNull()?.asMap() ?: emptyMap()
        }
        6 -> {
            (source as LoaderOwner).loader.load()
        }
        7 -> {
            (source as AsyncLoader).fetch()
        }
        8 -> {
            val viewModel = source as AllTypesViewModel
            // Category, sort order and filter are all fixed here. Only the repository and the
            // resolver come from the view model.
            val list = viewModel.repository.loadVerbs(viewModel.contentResolver, "all_types", "alphabet", "all")
            // The list reaches callers only through verbs, because this branch yields Unit.
            viewModel.verbs.publish(list)
            Unit
        }
        9 -> {
            (source as StateRefresher).refresh()
            Unit
        }
        // Returns null when no row has the ID in state.
        10 -> loadConjugation(source as ContentResolver)
        else -> {
            // Every kind not matched above lands here and expects a FilteredCardsViewModel. That
            // includes negative values and anything above 10.
            val viewModel = source as FilteredCardsViewModel
            // Same load as kind 0, but taking every argument from a FilteredCardsViewModel.
            val list = viewModel.repository.loadVerbs(
                viewModel.contentResolver,
                viewModel.category,
                viewModel.sortOrder,
                viewModel.filter
            )
            // The list reaches callers only through verbs, because this branch yields Unit.
            viewModel.verbs.publish(list)
            Unit
        }
    }

    // Reads the conjugation row whose ID is [state]; missing text columns become "".
    private fun loadConjugation(resolver: ContentResolver): Conjugation? {
        // Stays null unless the cursor yields a first row.
        var result: Conjugation? = null
        // Each read below passes a column name together with this array to columnIndex. A name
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
            result = Conjugation().apply {
                // Unlike the text columns, ID is read as a Long with no fallback.
                id = cursor.getLong(columnIndex("ID", projection))
                cursor.getString(columnIndex("TERMINATION", projection))
                // A NULL column becomes an empty string, so every text field of a loaded
                // Conjugation is non-null. Callers cannot tell a NULL column from an empty one.
                radicals = cursor.getString(columnIndex("RADICALS", projection)) ?: ""
                infinitivPrasens = cursor.getString(columnIndex("INFINITIV_PRASENS", projection)) ?: ""
                infinitivPerfekt = cursor.getString(columnIndex("INFINITIV_PERFEKT", projection)) ?: ""
                partizipPrasens = cursor.getString(columnIndex("PARTIZIP_PRASENS", projection)) ?: ""
                partizipPerfekt = cursor.getString(columnIndex("PARTIZIP_PERFEKT", projection)) ?: ""
                imperativDu = cursor.getString(columnIndex("IMPERATIV_DU", projection)) ?: ""
                imperativIhr = cursor.getString(columnIndex("IMPERATIV_IHR", projection)) ?: ""
                imperativSie = cursor.getString(columnIndex("IMPERATIV_SIE", projection)) ?: ""
                indikativPrasensIch = cursor.getString(columnIndex("INDIKATIV_PRASENS_ICH", projection)) ?: ""
                indikativPrasensDu = cursor.getString(columnIndex("INDIKATIV_PRASENS_DU", projection)) ?: ""
                indikativPrasensEr = cursor.getString(columnIndex("INDIKATIV_PRASENS_ER", projection)) ?: ""
                indikativPrasensWir = cursor.getString(columnIndex("INDIKATIV_PRASENS_WIR", projection)) ?: ""
                indikativPrasensIhr = cursor.getString(columnIndex("INDIKATIV_PRASENS_IHR", projection)) ?: ""
                indikativPrasensSie = cursor.getString(columnIndex("INDIKATIV_PRASENS_SIE", projection)) ?: ""
                indikativPrateriumIch = cursor.getString(columnIndex("INDIKATIV_PRATERIUM_ICH", projection)) ?: ""
                indikativPrateriumDu = cursor.getString(columnIndex("INDIKATIV_PRATERIUM_DU", projection)) ?: ""
                indikativPrateriumEr = cursor.getString(columnIndex("INDIKATIV_PRATERIUM_ER", projection)) ?: ""
                indikativPrateriumWir = cursor.getString(columnIndex("INDIKATIV_PRATERIUM_WIR", projection)) ?: ""
                indikativPrateriumIhr = cursor.getString(columnIndex("INDIKATIV_PRATERIUM_IHR", projection)) ?: ""
                indikativPrateriumSie = cursor.getString(columnIndex("INDIKATIV_PRATERIUM_SIE", projection)) ?: ""
                indikativPerfektIch = cursor.getString(columnIndex("INDIKATIV_PERFEKT_ICH", projection)) ?: ""
                indikativPerfektDu = cursor.getString(columnIndex("INDIKATIV_PERFEKT_DU", projection)) ?: ""
                indikativPerfektEr = cursor.getString(columnIndex("INDIKATIV_PERFEKT_ER", projection)) ?: ""
                indikativPerfektWir = cursor.getString(columnIndex("INDIKATIV_PERFEKT_WIR", projection)) ?: ""
                indikativPerfektIhr = cursor.getString(columnIndex("INDIKATIV_PERFEKT_IHR", projection)) ?: ""
                indikativPerfektSie = cursor.getString(columnIndex("INDIKATIV_PERFEKT_SIE", projection)) ?: ""
                indikativPlusquamperfektIch = cursor.getString(columnIndex("INDIKATIV_PLUSQUAMPERFEKT_ICH", projection)) ?: ""
                indikativPlusquamperfektDu = cursor.getString(columnIndex("INDIKATIV_PLUSQUAMPERFEKT_DU", projection)) ?: ""
                indikativPlusquamperfektEr = cursor.getString(columnIndex("INDIKATIV_PLUSQUAMPERFEKT_ER", projection)) ?: ""
                indikativPlusquamperfektWir = cursor.getString(columnIndex("INDIKATIV_PLUSQUAMPERFEKT_WIR", projection)) ?: ""
                indikativPlusquamperfektIhr = cursor.getString(columnIndex("INDIKATIV_PLUSQUAMPERFEKT_IHR", projection)) ?: ""
                indikativPlusquamperfektSie = cursor.getString(columnIndex("INDIKATIV_PLUSQUAMPERFEKT_SIE", projection)) ?: ""
                indikativFutur1Ich = cursor.getString(columnIndex("INDIKATIV_FUTUR1_ICH", projection)) ?: ""
                indikativFutur1Du = cursor.getString(columnIndex("INDIKATIV_FUTUR1_DU", projection)) ?: ""
                indikativFutur1Er = cursor.getString(columnIndex("INDIKATIV_FUTUR1_ER", projection)) ?: ""
                indikativFutur1Wir = cursor.getString(columnIndex("INDIKATIV_FUTUR1_WIR", projection)) ?: ""
                indikativFutur1Ihr = cursor.getString(columnIndex("INDIKATIV_FUTUR1_IHR", projection)) ?: ""
                indikativFutur1Sie = cursor.getString(columnIndex("INDIKATIV_FUTUR1_SIE", projection)) ?: ""
                indikativFutur2Ich = cursor.getString(columnIndex("INDIKATIV_FUTUR2_ICH", projection)) ?: ""
                indikativFutur2Du = cursor.getString(columnIndex("INDIKATIV_FUTUR2_DU", projection)) ?: ""
                indikativFutur2Er = cursor.getString(columnIndex("INDIKATIV_FUTUR2_ER", projection)) ?: ""
                indikativFutur2Wir = cursor.getString(columnIndex("INDIKATIV_FUTUR2_WIR", projection)) ?: ""
                indikativFutur2Ihr = cursor.getString(columnIndex("INDIKATIV_FUTUR2_IHR", projection)) ?: ""
                indikativFutur2Sie = cursor.getString(columnIndex("INDIKATIV_FUTUR2_SIE", projection)) ?: ""
                konjunktiv1PrasensIch = cursor.getString(columnIndex("KONJUNKTIV1_PRASENS_ICH", projection)) ?: ""
                konjunktiv1PrasensDu = cursor.getString(columnIndex("KONJUNKTIV1_PRASENS_DU", projection)) ?: ""
                konjunktiv1PrasensEr = cursor.getString(columnIndex("KONJUNKTIV1_PRASENS_ER", projection)) ?: ""
                konjunktiv1PrasensWir = cursor.getString(columnIndex("KONJUNKTIV1_PRASENS_WIR", projection)) ?: ""
                konjunktiv1PrasensIhr = cursor.getString(columnIndex("KONJUNKTIV1_PRASENS_IHR", projection)) ?: ""
                konjunktiv1PrasensSie = cursor.getString(columnIndex("KONJUNKTIV1_PRASENS_SIE", projection)) ?: ""
                konjunktiv1PerfektIch = cursor.getString(columnIndex("KONJUNKTIV1_PERFEKT_ICH", projection)) ?: ""
                konjunktiv1PerfektDu = cursor.getString(columnIndex("KONJUNKTIV1_PERFEKT_DU", projection)) ?: ""
                konjunktiv1PerfektEr = cursor.getString(columnIndex("KONJUNKTIV1_PERFEKT_ER", projection)) ?: ""
                konjunktiv1PerfektWir = cursor.getString(columnIndex("KONJUNKTIV1_PERFEKT_WIR", projection)) ?: ""
                konjunktiv1PerfektIhr = cursor.getString(columnIndex("KONJUNKTIV1_PERFEKT_IHR", projection)) ?: ""
                konjunktiv1PerfektSie = cursor.getString(columnIndex("KONJUNKTIV1_PERFEKT_SIE", projection)) ?: ""
                konjunktiv1Futur1Ich = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR1_ICH", projection)) ?: ""
                konjunktiv1Futur1Du = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR1_DU", projection)) ?: ""
                konjunktiv1Futur1Er = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR1_ER", projection)) ?: ""
                konjunktiv1Futur1Wir = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR1_WIR", projection)) ?: ""
                konjunktiv1Futur1Ihr = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR1_IHR", projection)) ?: ""
                konjunktiv1Futur1Sie = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR1_SIE", projection)) ?: ""
                konjunktiv1Futur2Ich = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR2_ICH", projection)) ?: ""
                konjunktiv1Futur2Du = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR2_DU", projection)) ?: ""
                konjunktiv1Futur2Er = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR2_ER", projection)) ?: ""
                konjunktiv1Futur2Wir = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR2_WIR", projection)) ?: ""
                konjunktiv1Futur2Ihr = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR2_IHR", projection)) ?: ""
                konjunktiv1Futur2Sie = cursor.getString(columnIndex("KONJUNKTIV1_FUTUR2_SIE", projection)) ?: ""
                konjunktiv2PrateriumIch = cursor.getString(columnIndex("KONJUNKTIV2_PRATERIUM_ICH", projection)) ?: ""
                konjunktiv2PrateriumDu = cursor.getString(columnIndex("KONJUNKTIV2_PRATERIUM_DU", projection)) ?: ""
                konjunktiv2PrateriumEr = cursor.getString(columnIndex("KONJUNKTIV2_PRATERIUM_ER", projection)) ?: ""
                konjunktiv2PrateriumWir = cursor.getString(columnIndex("KONJUNKTIV2_PRATERIUM_WIR", projection)) ?: ""
                konjunktiv2PrateriumIhr = cursor.getString(columnIndex("KONJUNKTIV2_PRATERIUM_IHR", projection)) ?: ""
                konjunktiv2PrateriumSie = cursor.getString(columnIndex("KONJUNKTIV2_PRATERIUM_SIE", projection)) ?: ""
                konjunktiv2PlusquamperfektIch = cursor.getString(columnIndex("KONJUNKTIV2_PLUSQUAMPERFEKT_ICH", projection)) ?: ""
                konjunktiv2PlusquamperfektDu = cursor.getString(columnIndex("KONJUNKTIV2_PLUSQUAMPERFEKT_DU", projection)) ?: ""
                konjunktiv2PlusquamperfektEr = cursor.getString(columnIndex("KONJUNKTIV2_PLUSQUAMPERFEKT_ER", projection)) ?: ""
                konjunktiv2PlusquamperfektWir = cursor.getString(columnIndex("KONJUNKTIV2_PLUSQUAMPERFEKT_WIR", projection)) ?: ""
                konjunktiv2PlusquamperfektIhr = cursor.getString(columnIndex("KONJUNKTIV2_PLUSQUAMPERFEKT_IHR", projection)) ?: ""
                konjunktiv2PlusquamperfektSie = cursor.getString(columnIndex("KONJUNKTIV2_PLUSQUAMPERFEKT_SIE", projection)) ?: ""
                konjunktiv2Futur1Ich = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR1_ICH", projection)) ?: ""
                konjunktiv2Futur1Du = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR1_DU", projection)) ?: ""
                konjunktiv2Futur1Er = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR1_ER", projection)) ?: ""
                konjunktiv2Futur1Wir = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR1_WIR", projection)) ?: ""
                konjunktiv2Futur1Ihr = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR1_IHR", projection)) ?: ""
                konjunktiv2Futur1Sie = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR1_SIE", projection)) ?: ""
                konjunktiv2Futur2Ich = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR2_ICH", projection)) ?: ""
                konjunktiv2Futur2Du = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR2_DU", projection)) ?: ""
                konjunktiv2Futur2Er = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR2_ER", projection)) ?: ""
                konjunktiv2Futur2Wir = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR2_WIR", projection)) ?: ""
                konjunktiv2Futur2Ihr = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR2_IHR", projection)) ?: ""
                konjunktiv2Futur2Sie = cursor.getString(columnIndex("KONJUNKTIV2_FUTUR2_SIE", projection)) ?: ""
            }
        }
        // Reached whether or not a row matched. The safe call covers a query that returned no
        // cursor.
        cursor?.close()
        return result
    }
}
