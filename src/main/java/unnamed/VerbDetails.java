/*
 * Plain data holder for one conjugation model. It has an id, a phrase list, the infinitive and
 * participle forms, three imperatives, and, for each tense, six person forms. All fields are
 * public and mutable, and the class has no logic of its own.
 */
package unnamed;

/** One conjugation model's forms (a CONJUGATION row), filled in for a verb by VerbFormUpdater. */
public final class VerbDetails {
    public long id;
    public String phraseList;
    public String infinitive;
    public String perfectInfinitive;
    public String presentParticiple;
    public String pastParticiple;
    public String imperativeDu;
    public String imperativeIhr;
    public String imperativeSie;
    /**
     * Each tense group lists its six forms in the order ich, du, er, wir, ihr, sie, and every
     * group below repeats that pattern.
     */
    public String presentIch, presentDu, presentEr, presentWir, presentIhr, presentSie;
    public String preteriteIch, preteriteDu, preteriteEr, preteriteWir, preteriteIhr, preteriteSie;
    public String perfectIch, perfectDu, perfectEr, perfectWir, perfectIhr, perfectSie;
    public String pluperfectIch, pluperfectDu, pluperfectEr, pluperfectWir, pluperfectIhr, pluperfectSie;
    public String future1Ich, future1Du, future1Er, future1Wir, future1Ihr, future1Sie;
    public String future2Ich, future2Du, future2Er, future2Wir, future2Ihr, future2Sie;
    /**
     * The subj1 groups cover present, perfect, future1 and future2; the subj2 groups further down
     * cover preterite, pluperfect, future1 and future2.
     */
    public String subj1PresentIch, subj1PresentDu, subj1PresentEr, subj1PresentWir, subj1PresentIhr, subj1PresentSie;
    public String subj1PerfectIch, subj1PerfectDu, subj1PerfectEr, subj1PerfectWir, subj1PerfectIhr, subj1PerfectSie;
    public String subj1Future1Ich, subj1Future1Du, subj1Future1Er, subj1Future1Wir, subj1Future1Ihr, subj1Future1Sie;
    public String subj1Future2Ich, subj1Future2Du, subj1Future2Er, subj1Future2Wir, subj1Future2Ihr, subj1Future2Sie;
    public String subj2PreteriteIch, subj2PreteriteDu, subj2PreteriteEr, subj2PreteriteWir, subj2PreteriteIhr, subj2PreteriteSie;
    public String subj2PluperfectIch, subj2PluperfectDu, subj2PluperfectEr, subj2PluperfectWir, subj2PluperfectIhr, subj2PluperfectSie;
    public String subj2Future1Ich, subj2Future1Du, subj2Future1Er, subj2Future1Wir, subj2Future1Ihr, subj2Future1Sie;
    public String subj2Future2Ich, subj2Future2Du, subj2Future2Er, subj2Future2Wir, subj2Future2Ihr, subj2Future2Sie;
}
