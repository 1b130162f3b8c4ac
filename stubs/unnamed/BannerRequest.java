// Stand-in for Google Mobile Ads' AdRequest (not served): a banner load request.
package unnamed;

public final class BannerRequest {
    public final AdRequestBuilder builder;

    public BannerRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
