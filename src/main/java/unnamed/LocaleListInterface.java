package unnamed;

import java.util.Locale;

/** A list of locales in order of preference. */
public interface LocaleListInterface {
    Locale get(int index);
}
