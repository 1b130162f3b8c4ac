package unnamed;

import java.util.Locale;

/** A list of locales in order of preference (androidx LocaleListCompat); below API 24 it holds the given locales. */
public final class LocaleListWrapper {
    public final LocaleListInterface impl;

    public LocaleListWrapper(LocaleListInterface impl) {
        this.impl = impl;
    }

    public static LocaleListWrapper fromLocale(Locale... locales) {
        return new LocaleListWrapper(index -> index < locales.length ? locales[index] : null);
    }
}
