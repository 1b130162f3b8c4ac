package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

/** Calls that exist from API 24 on. */
public final class Api24Calls {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
