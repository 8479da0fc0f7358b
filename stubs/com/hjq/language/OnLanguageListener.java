// Stand-in for MultiLanguages' OnLanguageListener (com.hjq.language), not served by any registry:
// told when the app's chosen language or the system language changes.
package com.hjq.language;

import java.util.Locale;

public interface OnLanguageListener {

    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
}
