package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/** The platform LocaleList behind LocaleListWrapper. */
public final class LocaleListApi24 implements LocaleListInterface {
    private final LocaleList localeList;

    public LocaleListApi24(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }
}
