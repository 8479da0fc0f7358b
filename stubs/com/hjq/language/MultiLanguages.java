// Stand-in for MultiLanguages (com.hjq.language), not served by any registry: keeps the language
// chosen in the app in SharedPreferences and applies it to the resources of the application, of
// each activity as it is created and of the contexts passed to attach. With no choice stored the
// app follows the system language.
package com.hjq.language;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFERENCES = "com.hjq.language";
    private static final String KEY_LANGUAGE = "app_language";

    private static Application application;
    private static OnLanguageListener listener;
    private static Locale systemLocale;

    private MultiLanguages() {
    }

    /** Applies the stored language to the application and to every activity created from now on. */
    public static void init(Application app) {
        application = app;
        systemLocale = getSystemLanguage();
        Locale appLocale = storedLocale(app);
        if (appLocale != null) {
            apply(app.getResources(), appLocale);
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Locale locale = storedLocale(activity);
                if (locale != null && !locale.equals(localeOf(activity.getResources().getConfiguration()))) {
                    apply(activity.getResources(), locale);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Locale old = systemLocale;
                Locale now = localeOf(newConfig);
                if (now.equals(old)) {
                    return;
                }
                systemLocale = now;
                Locale locale = storedLocale(application);
                if (locale != null) {
                    // the system change reset the application's resources to the system language
                    apply(application.getResources(), locale);
                }
                if (listener != null) {
                    listener.onSystemLocaleChange(old, now);
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    /** The context with the app's language applied; the context itself when it already has it. */
    public static Context attach(Context context) {
        Locale locale = storedLocale(context);
        Configuration configuration = context.getResources().getConfiguration();
        if (locale == null || locale.equals(localeOf(configuration))) {
            return context;
        }
        Configuration changed = new Configuration(configuration);
        setLocale(changed, locale);
        return context.createConfigurationContext(changed);
    }

    /**
     * Stores the language and applies it to the context's and the application's resources.
     *
     * @return true when the context's language changed, so its screen needs to be rebuilt
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale old = getAppLanguage();
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        return change(context, old, locale);
    }

    /**
     * Forgets the stored language, so the app follows the system language again, and applies the
     * system language to the context's and the application's resources.
     *
     * @return true when the context's language changed, so its screen needs to be rebuilt
     */
    public static boolean clearAppLanguage(Context context) {
        Locale old = getAppLanguage();
        preferences(context).edit().remove(KEY_LANGUAGE).apply();
        return change(context, old, getSystemLanguage());
    }

    /** The stored language, or the system language when none is stored. */
    public static Locale getAppLanguage() {
        Locale locale = application == null ? null : storedLocale(application);
        return locale != null ? locale : getSystemLanguage();
    }

    public static Locale getSystemLanguage() {
        return localeOf(Resources.getSystem().getConfiguration());
    }

    /** True when no language is stored, so the app follows the system language. */
    public static boolean isSystemLanguage() {
        return application == null || storedLocale(application) == null;
    }

    public static void setOnLanguageListener(OnLanguageListener onLanguageListener) {
        listener = onLanguageListener;
    }

    private static boolean change(Context context, Locale old, Locale locale) {
        boolean changed = !locale.equals(localeOf(context.getResources().getConfiguration()));
        apply(context.getResources(), locale);
        if (application != null) {
            apply(application.getResources(), locale);
        }
        if (listener != null && !locale.equals(old)) {
            listener.onAppLocaleChange(old, locale);
        }
        return changed;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static Locale storedLocale(Context context) {
        String tag = preferences(context).getString(KEY_LANGUAGE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        setLocale(configuration, locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static void setLocale(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.setLocale(locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static Locale localeOf(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
