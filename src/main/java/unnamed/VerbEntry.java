/*
 * Immutable value for one verb. It is built in a single constructor call with all 19 values and
 * read through its public final fields.
 */
package unnamed;

/** One verb (a VERBS row): its principal parts, texts and list attributes. */
public final class VerbEntry {
    public final long id;
    public final int conjugationId;
    public final String image;
    public final String infinitiv;
    public final String partizipPerfekt;
    public final String prasensEr;
    public final String imperfektEr;
    public final String definition;
    public final String sample1;
    public final String sample2;
    public final String sample3;
    public final int common;
    /**
     * On the details screen, typ 1 shows as weak, 2 as strong and any other value as irregular;
     * the list queries filter on TYP values 1, 2 or 3.
     */
    public final int typ;
    public final int color;
    public final int score;
    public final String notes;
    /**
     * There is one translation per language. A search matches the fr or es column when that
     * language is chosen, and the English column for any other language.
     */
    public final String translationEn;
    public final String translationFr;
    public final String translationEs;

    /**
     * The parameters are in the same order as the columns of VerbRepository.PROJECTION.
     */
    public VerbEntry(long id, int conjugationId, String image, String infinitiv, String partizipPerfekt, String prasensEr,
                     String imperfektEr, String definition, String sample1, String sample2, String sample3, int common, int typ,
                     int color, int score, String notes, String translationEn, String translationFr, String translationEs) {
        this.id = id;
        this.conjugationId = conjugationId;
        this.image = image;
        this.infinitiv = infinitiv;
        this.partizipPerfekt = partizipPerfekt;
        this.prasensEr = prasensEr;
        this.imperfektEr = imperfektEr;
        this.definition = definition;
        this.sample1 = sample1;
        this.sample2 = sample2;
        this.sample3 = sample3;
        this.common = common;
        this.typ = typ;
        this.color = color;
        this.score = score;
        this.notes = notes;
        this.translationEn = translationEn;
        this.translationFr = translationFr;
        this.translationEs = translationEs;
    }
}
