// Stand-in for Google Mobile Ads' AdFormat (not served): the formats that get a preloader.
package unnamed;

public enum AdKind {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD
}
