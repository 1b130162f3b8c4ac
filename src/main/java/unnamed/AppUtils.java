/*
 * Collects static helpers for a language-learning app, plus a set of abstract drag and margin
 * callbacks that subclasses supply. Several helpers read default shared preferences (translation
 * language, font size, notification frequency, definitions switch), and getTranslationLanguage
 * stores a default on first use. Wakeful starts and completions share one lazily built wake lock
 * holder, a marker extra on the intent and one lock object. Image helpers try a list of Glide
 * header parsers in order, rewinding the input between tries. The largest method turns
 * constraint-layout chains into solver rows in two passes, and the rest are small formatting,
 * color and analytics utilities.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.LocaleListCompat;
import androidx.preference.PreferenceManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.sync.AlarmReceiver;
import com.renlanex.android.deutscheverben.sync.DeviceBootReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.ExceptionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.xmlpull.v1.XmlPullParser;

public abstract class AppUtils {
    /**
     * Stays null until initWakeLockHolder first runs from a wakeful start. It is only read or
     * changed inside synchronized(lock), and completeWakefulIntent does nothing while it is still
     * null.
     */
    public static WakeLockWrapper wakeLockHolder;
    /**
     * One shared instance, handed to both tasks in combineTasks as the executor their completion
     * listener runs on.
     */
    public static final TaskExecutor executor = new TaskExecutor(1);
    /**
     * Guards wakeLockHolder and the marker extra on wakeful intents, so the check-then-acquire in
     * the start methods and the check-then-release in completeWakefulIntent cannot interleave.
     */
    public static final Object lock = new Object();

    /**
     * Returns a short code from toLanguageCode. On the first call no preference exists, so a
     * default is derived from the first system locale and stored; later calls skip that branch.
     * Example: a system language "es" with an array entry "es_ES" stores "es_ES" and returns "es".
     * With no matching entry the default stays "en_EN", which gives "en".
     */
    public static String getTranslationLanguage(Context context) {
        String prefTranslationLanguage = context.getString(R.string.pref_translation_language);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!sharedPreferences.contains(prefTranslationLanguage)) {
            // Resources.getSystem() gives the device-wide configuration, not the app's own
            // resources, so an app-level locale override does not affect this default.
            Configuration configuration = Resources.getSystem().getConfiguration();
            LocaleListCompat localeListCompat;
            // Only API 24 and above have a LocaleList; older versions expose a single locale,
            // which is wrapped so the same get(0) call works on both paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = configuration.getLocales();
                localeListCompat = LocaleListCompat.wrap(localeList);
            } else {
                localeListCompat = LocaleListCompat.create(configuration.locale);
            }

            // get(0) can be null for an empty list, and then the language falls back to "" and the
            // "en_EN" default is kept.
            Locale systemLocale = localeListCompat.get(0);
            String systemLanguage;
            if ((systemLocale != null ? systemLocale.getLanguage() : null) != null) {
                systemLanguage = String.valueOf(systemLocale != null ? systemLocale.getLanguage() : null);
            } else {
                systemLanguage = "";
            }
            String defaultLanguageCode = "en_EN";
            // An empty system language skips matching entirely, leaving defaultLanguageCode at
            // "en_EN".
            if (systemLanguage.length() != 0) {
                // "nb" is rewritten to "no" before matching, so only an array entry containing
                // "no" can be chosen for it.
                if (systemLanguage.contentEquals("nb")) {
                    systemLanguage = "no";
                }
                String[] activeLanguagesCodes = context.getResources().getStringArray(R.array.translation_languages_values);
                for (String currentAvailableLanguage : activeLanguagesCodes) {
                    // contains matches the language anywhere inside the entry, not only as its
                    // prefix, and the first entry in array order wins because of the break.
                    if (currentAvailableLanguage.contains(systemLanguage)) {
                        defaultLanguageCode = currentAvailableLanguage;
                        break;
                    }
                }
            }
            // commit writes synchronously, so the getString just below already sees the stored
            // default and later calls never re-derive it.
            sharedPreferences.edit().putString(prefTranslationLanguage, defaultLanguageCode).commit();
        }
        // The "en_EN" fallback only applies if the key is missing, which the branch above rules
        // out.
        String language = sharedPreferences.getString(prefTranslationLanguage, "en_EN");
        return toLanguageCode(language);
    }

    /**
     * Returns every TTS locale whose toString contains "de". A null
     * engine, no available languages, or an exception from getAvailableLanguages yields an empty
     * list; the exception is logged, not thrown.
     */
    public static ArrayList getGermanTtsLocales(TextToSpeech textToSpeech) {
        ArrayList localeList;
        if (textToSpeech == null) {
            localeList = new ArrayList();
        } else {
            localeList = new ArrayList();
            try {
                // getAvailableLanguages may return null or throw; both leave localeList empty, and
                // the exception is only logged.
                Set<Locale> availableLanguages = textToSpeech.getAvailableLanguages();
                if (availableLanguages != null && !availableLanguages.isEmpty()) {
                    Iterator iterator = availableLanguages.iterator();
                    while (iterator.hasNext()) {
                        localeList.add(iterator.next());
                    }
                }
            } catch (Exception e) {
                Log.e("TTS", "Fail to read available languages for LOLLIPOP -" + e.getMessage());
            }
        }

        if (!localeList.isEmpty()) {
            ArrayList germanTtsLocales = new ArrayList();
            Iterator iterator = localeList.iterator();
            while (iterator.hasNext()) {
                Object locale = iterator.next();
                // The filter is a substring test on Locale.toString, so "de_DE" and "de_AT" pass,
                // and so does any locale whose text contains "de" at another position.
                if (locale.toString().contains("de")) {
                    germanTtsLocales.add(locale);
                }
            }
            return germanTtsLocales;
        }
        return localeList;
    }

    /**
     * Splits the input on ", " through StringUtils.split. Exactly two parts give a Locale from
     * language and country, except that a "de" language always gives Locale.GERMANY. Any other
     * part count also gives Locale.GERMANY. Example: "fr, CA" gives fr_CA; "de, AT" gives
     * Locale.GERMANY.
     */
    public static Locale parseLocale(String languageCountryPair) {
        String[] delimiters = {", "};
        List<String> result = StringUtils.split(languageCountryPair, delimiters);

        if (result.size() == 2) {
            if (result.get(0).contentEquals("de")) {
                return Locale.GERMANY;
            } else {
                return new Locale(result.get(0), result.get(1));
            }
        }
        return Locale.GERMANY;
    }

    /**
     * Asks each parser in list order and returns the first type that is not UNKNOWN. Every parser
     * starts at the same marked position. A null stream or no parser answering gives UNKNOWN.
     */
    public static ImageType getImageType(List parsers, InputStream inputStream, ArrayPool arrayPool) {
        try {
            if (inputStream == null) {
                return ImageType.UNKNOWN;
            }
            // The stream is rewound between parsers, so a stream without mark support is wrapped
            // in a RecyclableBufferedInputStream backed by arrayPool.
            if (!inputStream.markSupported()) {
                inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
            }
            // Marks the start so each reset returns there. A parser that reads past the mark limit
            // can make reset throw; that exception is rethrown through rethrowUnchecked.
            inputStream.mark(5242880);
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser headerParser = (ImageHeaderParser) parsers.get(i);
                try {
                    ImageType type = headerParser.getType(inputStream);
                    if (type != ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    // Runs even when a parser throws or has just found the type, so the next
                    // parser, or the caller on return, sees the stream rewound to the mark.
                    inputStream.reset();
                }
            }
            return ImageType.UNKNOWN;
        } catch (Throwable thrown) {
            // IOException from mark, reset or a parser escapes unwrapped even though this method
            // declares no checked exception.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Buffer counterpart of getImageType. Each parser reads the same ByteBuffer from position 0,
     * and the first answer that is not UNKNOWN wins. A null buffer returns UNKNOWN before any
     * parser runs.
     */
    public static ImageType getImageTypeFromBuffer(List parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser headerParser = (ImageHeaderParser) parsers.get(i);
            try {
                ImageType type = headerParser.getType(byteBuffer);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // rewind the buffer for the next parser
                ((Buffer) byteBuffer).position(0);
            }
        }
        return ImageType.UNKNOWN;
    }

    public static void sendFeedback(Context context) {
        // The "message/rfc822" type restricts the chooser to apps that handle mail-type content.
        // Address, subject and body all come from string resources.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{context.getResources().getString(R.string.feedback_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name) + " Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT   , context.getResources().getString(R.string.feedback_message));

        try {
            // createChooser shows a picker every time. With no app able to handle the intent,
            // ActivityNotFoundException is turned into a short toast instead of a crash.
            context.startActivity(Intent.createChooser(emailIntent, "Give Feedback"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Communication app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a coroutine failure to the CoroutineExceptionHandler in the context when there is one.
     * Without a handler, or when the handler itself throws, the failure goes to
     * CoroutineHandlers.handleUncaughtException instead.
     */
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = coroutineContext.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // A handler that simply rethrows the same exception passes it on unchanged, so an
            // exception is never wrapped inside itself.
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                // The original failure is kept as a suppressed exception of the wrapper, so both
                // stack traces reach the fallback handler.
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineHandlers.handleUncaughtException(coroutineContext, exception);
            return;
        }
        CoroutineHandlers.handleUncaughtException(coroutineContext, exception);
    }

    /**
     * Tests only the Android XML namespace, and only whether the tag carries the attribute at all;
     * a value resolved from a style or theme does not count.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        boolean present;
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            present = true;
        } else {
            present = false;
        }
        return present;
    }

    /**
     * Maps a stored preference value to a short language code. The hash comparisons only pick a
     * candidate branch, and equals then confirms the exact string. Examples: "fr_FR" gives "fr",
     * "es_ES" gives "es", "None" and the empty string give "None", and an unlisted value such as
     * "de_DE" ends with code null and returns "en".
     */
    public static String toLanguageCode(String preferenceValue) {
        String code = null;
        int hashCode = preferenceValue.hashCode();
        if (hashCode != 0) {
            if (hashCode != 2433880) {
                if (hashCode != 96646143) {
                    if (hashCode != 96795103) {
                        if (hashCode == 97688863 && preferenceValue.equals("fr_FR")) {
                            code = "fr";
                        }
                    } else if (preferenceValue.equals("es_ES")) {
                        code = "es";
                    }
                } else {
                    preferenceValue.equals("en_EN");
                    code = "en";
                }
            } else if (preferenceValue.equals("None")) {
                code = "None";
            }
        } else if (preferenceValue.equals("")) {
            code = "None";
        }

        if (code == null) {
            return "en";
        }
        return code;
    }

    /**
     * Without a theme, attributes are read from the raw resources, so theme references inside them
     * are not resolved. With a theme, they are resolved with no default style attribute or
     * resource (both 0).
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] attrsResId) {
        TypedArray typedArray;
        if (theme == null) {
            typedArray = resources.obtainAttributes(attrs, attrsResId);
        } else {
            typedArray = theme.obtainStyledAttributes(attrs, attrsResId, 0, 0);
        }
        return typedArray;
    }

    /**
     * Both tasks report to one shared TaskCompletionCallback on the shared executor. The callback
     * also receives the helper, the AtomicBoolean and the cancellation source. The returned task
     * is the helper's, which was built on that source's token, so its completion depends on what
     * the callback does when each task finishes.
     */
    public static TaskImpl combineTasks(TaskSource first, TaskSource second) {
        CancellationSource cancellationSource = new CancellationSource();
        TaskCompletionHelper helper = new TaskCompletionHelper(cancellationSource.token);
        AtomicBoolean oneCanceled = new AtomicBoolean(false);
        TaskCompletionCallback callback = new TaskCompletionCallback(helper, oneCanceled, cancellationSource, 1);
        first.addOnCompleteListener(executor, callback);
        second.addOnCompleteListener(executor, callback);
        return helper.task;
    }

    public static void reportProblem(Context context) {
        // Same mail intent as sendFeedback, but with the problem subject suffix, the problem
        // message body and a different chooser title.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{context.getResources().getString(R.string.feedback_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name) + " Problem");
        emailIntent.putExtra(Intent.EXTRA_TEXT   , context.getResources().getString(R.string.problem_message));

        try {
            context.startActivity(Intent.createChooser(emailIntent, "Report a problem"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Communication app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets one inexact repeating RTC_WAKEUP alarm for AlarmReceiver and enables
     * DeviceBootReceiver. The interval is the stored frequency in hours. Example: 6 hours gives 6
     * × 60 × 60 × 1000 = 21,600,000 ms. The first trigger is the stored notification time, or 0
     * when none is stored, which lies in the past.
     */
    public static void scheduleNotifications(Context context) {
        // The long literals make the whole product long arithmetic rather than int arithmetic.
        long intervalMillis = getNotificationFrequency(context) * 60l * 60l * 1000l;
        Calendar calendar = Calendar.getInstance();
        String prefNotificationTime = context.getString(R.string.pref_notification_time);
        long notificationTime = PreferenceManager.getDefaultSharedPreferences(context).getLong(prefNotificationTime, 0l);
        // Loading the stored millis into the Calendar and reading them back leaves the value
        // unchanged; the calendar is only a carrier here.
        calendar.setTimeInMillis(notificationTime);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        // Request code 0 with an equal intent yields the same PendingIntent on every call, so
        // AlarmManager replaces the previous alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervalMillis, pendingIntent);
        ComponentName receiver = new ComponentName(context, DeviceBootReceiver.class);
        PackageManager pm = context.getPackageManager();
        // DONT_KILL_APP keeps the process alive while the component state changes. The receiver
        // stays enabled after this call until something disables it.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns the attribute id itself, not its resolved value. attr is returned when the theme
     * resolves it to a value with a resource id, and fallbackAttr otherwise. The boolean result of
     * resolveAttribute is ignored; a missing attribute leaves resourceId at ID_NULL and selects
     * the fallback.
     */
    public static int resolveThemeAttribute(Context context, int attr, int fallbackAttr) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, outValue, true);
        if (outValue.resourceId != ResourcesCompat.ID_NULL) {
            return attr;
        }
        return fallbackAttr;
    }

    /**
     * Under the shared lock, ensures the holder exists and marks the intent as wakeful. It
     * acquires only when the intent was not already marked, so a repeated start of the same intent
     * acquires once. It then starts the task and adds a CompletionListener for the intent to the
     * task's listener queue.
     */
    public static void startWakefulTask(Context context, WakefulTaskStarter starter, Intent intent) {
        synchronized (lock) {
            initWakeLockHolder(context);
            boolean hasWakeLockExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            // The acquire comes before starter.startTask, so the lock is already held while the
            // task starts.
            if (!hasWakeLockExtra) wakeLockHolder.acquire();

            TaskImpl task = starter.startTask(intent);

            IntentHandler intentHandler = new IntentHandler(intent, 16);
            TaskRunner taskExecutor = TaskRunners.taskExecutor;
            CompletionListener completionListener = new CompletionListener(taskExecutor, intentHandler);
            task.listenerQueue.add(completionListener);
            // The listener is added straight to the queue, and flushIfComplete then delivers it at
            // once if the task already finished before it was added.
            task.flushIfComplete();
        }
     }

    /**
     * Picks the translation for a short code as returned by toLanguageCode. "en", "fr" and "es"
     * set the text, "None" hides the view, and any other code leaves it untouched. Each branch
     * confirms the code with equals after the hash test, and a null view is skipped in every
     * branch. A view hidden by "None" is not made visible again here.
     */
    public static void setTranslationText(TextView textView, VerbEntry verb, String language) {
        int hashCode = language.hashCode();
        if (hashCode != 3241) {
            if (hashCode != 3246) {
                if (hashCode != 3276) {
                    if (hashCode == 2433880 && language.equals("None") && textView != null) {
                        textView.setVisibility(View.GONE);
                    }

                } else if (language.equals("fr") && textView != null) {
                    textView.setText(verb.translationFr);
                }
            } else if (language.equals("es") && textView != null) {
                textView.setText(verb.translationEs);
            }
        } else if (language.equals("en") && textView != null) {
            textView.setText(verb.translationEn);
        }
    }

    public static void showLicenseDialog(Context context, Window window, String copyright) {
        Rect displayRectangle = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.license_dialog, null);
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.75f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 0.75f));

        Dialog dialog = new Dialog(context);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        // findViewById runs after setContentView, since only then does the dialog contain the
        // inflated layout with this id.
        TextView licenseTextView = dialog.findViewById(R.id.copyright);
        Spanned text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(copyright, Html.FROM_HTML_MODE_LEGACY);
        } else {
            text = Html.fromHtml(copyright);
        }
        licenseTextView.setText(text);
        // LinkMovementMethod makes links in the parsed HTML respond to taps; without it they would
        // render but not open.
        licenseTextView.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }

    /**
     * Uses a short toast when Checks.shouldUseToast returns true for the view's context, and
     * otherwise a short Snackbar anchored on the view.
     */
    public static void showMessage(View view, String message) {
        Context context = view.getContext();
        if (Checks.shouldUseToast(context)) {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Toast path: the message is shown in bold in the colorRed500 resource color through inline
     * HTML. Snackbar path: plain text with a "settings" action handled by ViewModelClearListener.
     * Both paths show for the long duration.
     */
    public static void showNotificationsBlockedMessage(View view) {
        Context context = view.getContext();
        if (Checks.shouldUseToast(context)) {
            String message = context.getString(R.string.notifications_blocked_message);
            // replace gets "#ff" and "#" so that an opaque color written by
            // Integer.toHexString loses its alpha byte. Example: 0xFFF44336 becomes "#fff44336"
            // and then "#f44336". A color with any other alpha keeps all eight digits.
            String messageTemplate = "<font color='" + ("#" + Integer.toHexString(context.getColor(R.color.colorRed500))).replace("#ff", "#") + "'><b>" + message + "</b></font>";
            Spanned html;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html = Html.fromHtml(messageTemplate, Html.FROM_HTML_MODE_LEGACY);
            } else {
                html = Html.fromHtml(messageTemplate);
            }
            Toast.makeText(context, html, Toast.LENGTH_LONG).show();
        } else {
            String message = context.getString(R.string.notifications_blocked_message);
            String actionMessage = context.getString(R.string.settings);
            Snackbar snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            // The action label comes from the settings string, and the click is handled by a
            // ViewModelClearListener built with the context and 0.
            snackBar.setAction(actionMessage, new ViewModelClearListener(context, 0));
            snackBar.show();
        }
    }

    /**
     * Like startWakefulTask, but the acquire happens only after startService returns a component.
     * A null result returns null without acquiring, even though the marker extra on the intent has
     * already been set to true.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (lock) {
            initWakeLockHolder(context);
            boolean hasWakeLockExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = context.startService(intent);
            if (componentName == null) return null;
            if (!hasWakeLockExtra) wakeLockHolder.acquire();
            return componentName;
        }
    }

    // Builds the solver constraints for every chain of the container in the given orientation.
    public static void createChainConstraints(ConstraintContainer container, ConstraintSystem system, ArrayList widgets, int orientation) {
        int offset;
        ChainInfo[] chains;
        int chainsSize;
        // Anchors come in begin/end pairs per orientation: begin at offset and end at offset + 1.
        // Example: a vertical chain uses anchors[2] as begin and anchors[3] as end.
        if (orientation == ConstraintWidget.HORIZONTAL) {
            chainsSize = container.horizontalChainCount;
            chains = container.horizontalChains;
            offset = 0;
        } else {
            chainsSize = container.verticalChainCount;
            chains = container.verticalChains;
            offset = 2;
        }
        for (int chainIndex = 0; chainIndex < chainsSize; chainIndex++) {
            ChainInfo chain = chains[chainIndex];
            // The first pass runs only while the chain is not yet defined. After it, defined is
            // set to true, so later calls reuse the cached counts, links and head.
            boolean defined = chain.defined;
            Widget first = chain.first;
            WidgetAnchor[] firstAnchors = first.anchors;
            SolverVar lastTargetVariable = null;
            if (!defined) {
                // walk the chain once to collect its properties
                int chainOrientation = chain.orientation;
                // This pass indexes anchors by the chain's own orientation field, while the
                // constraint pass below uses the orientation parameter through offset.
                int anchorOffset = chainOrientation * 2;
                Widget widget = first;
                Widget previous = widget;
                boolean done = false;
                while (!done) {
                    chain.widgetsCount++;
                    Widget[] nextChain = widget.nextChainWidget;
                    WidgetAnchor[] anchors = widget.anchors;
                    // The links for this orientation are cleared before the walk rebuilds them, so
                    // links from an earlier layout cannot survive.
                    nextChain[chainOrientation] = null;
                    widget.nextMatchConstraintsWidget[chainOrientation] = null;
                    // Widgets with visibility GONE still count in widgetsCount and stay in the
                    // nextChainWidget links. They never become first or last visible, never count
                    // as match-constraint widgets and add no weight.
                    if (widget.visibility != ConstraintWidget.GONE) {
                        widget.setupChainOrientation(chainOrientation);
                        anchors[anchorOffset].getMargin();
                        int endOffset = anchorOffset + 1;
                        anchors[endOffset].getMargin();
                        anchors[anchorOffset].getMargin();
                        anchors[endOffset].getMargin();
                        // firstVisibleWidget is set once, while lastVisibleWidget is overwritten
                        // by each visible widget, so it ends as the last visible one in the chain.
                        if (chain.firstVisibleWidget == null) {
                            chain.firstVisibleWidget = widget;
                        }
                        chain.lastVisibleWidget = widget;
                        int behaviour = widget.dimensionBehaviour[chainOrientation];
                        // Widgets with dimension behaviour 3 and a SPREAD, RATIO or PERCENT
                        // default increase widgetsMatchCount, and only positive weights add to
                        // totalWeight. Example: weights 2, 1 and −1 give totalWeight 3 and three
                        // match widgets.
                        if (behaviour == 3) {
                            int matchDefault = widget.matchConstraintDefault[chainOrientation];
                            if (matchDefault == ConstraintWidget.MATCH_CONSTRAINT_SPREAD || matchDefault == ConstraintWidget.MATCH_CONSTRAINT_RATIO || matchDefault == ConstraintWidget.MATCH_CONSTRAINT_PERCENT) {
                                chain.widgetsMatchCount++;
                                float weight = widget.weight[chainOrientation];
                                if (weight > 0.0F) {
                                    chain.totalWeight += weight;
                                }
                                // Only SPREAD and RATIO widgets join
                                // weightedMatchConstraintsWidgets. A negative weight marks the
                                // chain as having undefined weights; zero or positive marks
                                // defined ones.
                                if (widget.visibility != ConstraintWidget.GONE && behaviour == 3 && (matchDefault == ConstraintWidget.MATCH_CONSTRAINT_SPREAD || matchDefault == ConstraintWidget.MATCH_CONSTRAINT_RATIO)) {
                                    if (weight < 0.0F) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }
                                    if (chain.weightedMatchConstraintsWidgets == null) {
                                        chain.weightedMatchConstraintsWidgets = new ArrayList<>();
                                    }
                                    chain.weightedMatchConstraintsWidgets.add(widget);
                                }
                                // These assignments thread the match widgets into a singly linked
                                // list through nextMatchConstraintsWidget, in chain order.
                                if (chain.firstMatchConstraintWidget == null) {
                                    chain.firstMatchConstraintWidget = widget;
                                }
                                Widget lastMatch = chain.lastMatchConstraintWidget;
                                if (lastMatch != null) {
                                    lastMatch.nextMatchConstraintsWidget[chainOrientation] = widget;
                                }
                                chain.lastMatchConstraintWidget = widget;
                            }
                            // values are read but not used
                            if (chainOrientation == ConstraintWidget.HORIZONTAL) {
                                if (widget.matchConstraintDefaultWidth == ConstraintWidget.MATCH_CONSTRAINT_SPREAD && widget.matchConstraintMinWidth == 0) {
                                    int maxWidth = widget.matchConstraintMaxWidth;
                                }
                            } else if (widget.matchConstraintDefaultHeight == ConstraintWidget.MATCH_CONSTRAINT_SPREAD && widget.matchConstraintMinHeight == 0) {
                                int maxHeight = widget.matchConstraintMaxHeight;
                            }
                        }
                    }
                    // On the first iteration previous equals widget, so no self-link is written.
                    if (previous != widget) {
                        previous.nextChainWidget[chainOrientation] = widget;
                    }
                    // Only a mutual connection continues the chain: this widget's end must target
                    // the next widget, and the next widget's begin must target back at this one.
                    // Example: A.end→B.begin with B.begin→A.end continues to B; if B.begin targets
                    // the container instead, the chain ends at A.
                    WidgetAnchor endTarget = anchors[anchorOffset + 1].target;
                    Widget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        WidgetAnchor nextBeginTarget = next.anchors[anchorOffset].target;
                        if (nextBeginTarget == null || nextBeginTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // When no next widget exists, widget stays on the current one, so after the
                    // loop it holds the chain's last widget.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                Widget firstVisible = chain.firstVisibleWidget;
                if (firstVisible != null) {
                    firstVisible.anchors[anchorOffset].getMargin();
                }
                Widget lastVisible = chain.lastVisibleWidget;
                if (lastVisible != null) {
                    lastVisible.anchors[anchorOffset + 1].getMargin();
                }
                // The head supplies the chain style, and the bias used below. In a horizontal
                // right-to-left chain the last widget becomes the head; otherwise the first one
                // does.
                chain.last = widget;
                if (chainOrientation == ConstraintWidget.HORIZONTAL && chain.isRtl) {
                    chain.head = widget;
                } else {
                    chain.head = first;
                }
                // Complex means the weighted widgets mix negative weights with zero or positive
                // ones. Example: weights 2 and −1 make the chain complex.
                chain.hasComplexMatchWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }
            chain.defined = true;
            // A null widgets list means every chain gets constraints; otherwise only chains whose
            // first widget is in the list do.
            if (widgets == null || widgets.contains(first)) {
                Widget last = chain.last;
                Widget firstVisibleWidget = chain.firstVisibleWidget;
                Widget lastVisibleWidget = chain.lastVisibleWidget;
                Widget head = chain.head;
                float totalWeights = chain.totalWeight;
                int[] containerBehaviour = container.dimensionBehaviour;
                WidgetAnchor[] containerAnchors = container.anchors;
                // Behaviour 2 of the container in this orientation sets isWrapContent, which adds
                // rows keeping the chain inside the container's begin and end.
                boolean isWrapContent = containerBehaviour[orientation] == 2;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                if (orientation == ConstraintWidget.HORIZONTAL) {
                    int style = head.horizontalChainStyle;
                    isChainSpread = style == ConstraintWidget.CHAIN_SPREAD;
                    isChainSpreadInside = style == ConstraintWidget.CHAIN_SPREAD_INSIDE;
                    isChainPacked = style == ConstraintWidget.CHAIN_PACKED;
                } else {
                    int style = head.verticalChainStyle;
                    isChainSpread = style == ConstraintWidget.CHAIN_SPREAD;
                    isChainSpreadInside = style == ConstraintWidget.CHAIN_SPREAD_INSIDE;
                    isChainPacked = style == ConstraintWidget.CHAIN_PACKED;
                }
                Widget widget = first;
                boolean done = false;
                while (!done) {
                    WidgetAnchor[] anchors = widget.anchors;
                    int[] behaviour = widget.dimensionBehaviour;
                    WidgetAnchor begin = anchors[offset];
                    // Starting strength: LOW for packed chains and HIGHEST otherwise. The checks
                    // below can raise it to FIXED or EQUALITY.
                    int strength = isChainPacked ? SolverVariable.STRENGTH_LOW : SolverVariable.STRENGTH_HIGHEST;
                    int margin = begin.getMargin();
                    boolean isSpreadOnly = behaviour[orientation] == 3 && widget.matchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_SPREAD;
                    WidgetAnchor beginTarget = begin.target;
                    // For every widget except the first, the gap adds the margin of the anchor it
                    // connects to. Example: begin margin 8 and a previous end margin 4 give 12.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    // In a packed chain, each widget after the first visible one is tied to its
                    // predecessor with FIXED strength, which keeps the group together.
                    if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                        strength = SolverVariable.STRENGTH_FIXED;
                    }
                    WidgetAnchor target = begin.target;
                    if (target != null) {
                        SolverVar beginVariable = begin.solverVariable;
                        SolverVar targetVariable = target.solverVariable;
                        // Begin ≥ target + margin always holds. The first visible widget gets
                        // BARRIER strength, and every other widget FIXED.
                        if (widget == firstVisibleWidget) {
                            system.addGreaterThan(beginVariable, targetVariable, margin, SolverVariable.STRENGTH_BARRIER);
                        } else {
                            system.addGreaterThan(beginVariable, targetVariable, margin, SolverVariable.STRENGTH_FIXED);
                        }
                        // A widget with behaviour 3 and a SPREAD default, outside a packed chain,
                        // uses the EQUALITY strength for its begin equality.
                        if (isSpreadOnly && !isChainPacked) {
                            strength = SolverVariable.STRENGTH_EQUALITY;
                        }
                        // Exception for packed chains: a first visible widget that is in a barrier
                        // uses EQUALITY instead of the packed strength.
                        int equalityStrength = widget == firstVisibleWidget && isChainPacked && widget.inBarrier[orientation] ? SolverVariable.STRENGTH_EQUALITY : strength;
                        system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, equalityStrength);
                    }
                    // With a wrap-content container, each widget's begin must stay ≥ the
                    // container's begin. Visible behaviour-3 widgets must also keep end ≥ begin.
                    if (isWrapContent) {
                        if (widget.visibility != ConstraintWidget.GONE && behaviour[orientation] == 3) {
                            system.addGreaterThan(anchors[offset + 1].solverVariable, anchors[offset].solverVariable, 0, SolverVariable.STRENGTH_EQUALITY);
                        }
                        system.addGreaterThan(anchors[offset].solverVariable, containerAnchors[offset].solverVariable, 0, SolverVariable.STRENGTH_FIXED);
                    }
                    // Same mutual-link rule as the first pass decides the next widget, and the
                    // walk stops at the first broken link.
                    WidgetAnchor endTarget = anchors[offset + 1].target;
                    Widget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        WidgetAnchor nextBeginTarget = next.anchors[offset].target;
                        if (nextBeginTarget == null || nextBeginTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // The end rows are only added when the last widget has an end target. They always
                // bound the last visible widget's end by last's end target minus the margin, with
                // BARRIER strength. A SPREAD behaviour-3 end in a non-packed chain, or any packed
                // chain, is also pulled onto the container's end when that is the target.
                if (lastVisibleWidget != null) {
                    WidgetAnchor[] lastAnchors = last.anchors;
                    int endOffset = offset + 1;
                    if (lastAnchors[endOffset].target != null) {
                        WidgetAnchor end = lastVisibleWidget.anchors[endOffset];
                        WidgetAnchor endTarget;
                        if (lastVisibleWidget.dimensionBehaviour[orientation] == 3 && lastVisibleWidget.matchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_SPREAD
                                && !isChainPacked && (endTarget = end.target).owner == container) {
                            // The margin is negated because the end sits before its target.
                            // Example: margin 16 gives end = target − 16.
                            system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), SolverVariable.STRENGTH_EQUALITY);
                        } else if (isChainPacked) {
                            WidgetAnchor packedTarget = end.target;
                            if (packedTarget.owner == container) {
                                system.addEquality(end.solverVariable, packedTarget.solverVariable, -end.getMargin(), SolverVariable.STRENGTH_HIGHEST);
                            }
                        }
                        system.addLowerThan(end.solverVariable, last.anchors[endOffset].target.solverVariable, -end.getMargin(), SolverVariable.STRENGTH_BARRIER);
                    }
                }
                if (isWrapContent) {
                    int endOffset = offset + 1;
                    SolverVar containerEnd = containerAnchors[endOffset].solverVariable;
                    WidgetAnchor lastEnd = last.anchors[endOffset];
                    // With wrap content, container end ≥ last widget's end + margin, so the
                    // container grows to fit the chain.
                    system.addGreaterThan(containerEnd, lastEnd.solverVariable, lastEnd.getMargin(), SolverVariable.STRENGTH_FIXED);
                }
                ArrayList matchWidgets = chain.weightedMatchConstraintsWidgets;
                if (matchWidgets != null) {
                    int count = matchWidgets.size();
                    // Weights only need rows when at least two widgets share space; a single
                    // weighted widget gets no ratio row.
                    if (count > 1) {
                        // When every weighted widget has an undefined weight, each counts as 1 and
                        // the total becomes widgetsMatchCount. Example: three widgets with weight
                        // −1 get weight 1 each, total 3, and equal sizes.
                        if (chain.hasUndefinedWeights && !chain.hasComplexMatchWeights) {
                            totalWeights = chain.widgetsMatchCount;
                        }
                        Widget lastMatch = null;
                        float lastWeight = 0.0F;
                        for (int matchIndex = 0; matchIndex < count; matchIndex++) {
                            Widget match = (Widget) matchWidgets.get(matchIndex);
                            WidgetAnchor[] matchAnchors = match.anchors;
                            float currentWeight = match.weight[orientation];
                            if (currentWeight < 0.0F) {
                                // In a complex chain, a widget with undefined weight is collapsed
                                // to zero size (end = begin, HIGHEST) and left out of the ratio
                                // rows.
                                if (chain.hasComplexMatchWeights) {
                                    system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, SolverVariable.STRENGTH_HIGHEST);
                                    continue;
                                }
                                currentWeight = 1.0F;
                            }
                            int weightSign = currentWeight > 0.0F ? 1 : currentWeight == 0.0F ? 0 : -1;
                            if (weightSign == 0) {
                                // A weight of exactly 0 forces zero size with FIXED strength.
                                // lastMatch is not updated, so the next ratio row skips this
                                // widget.
                                system.addEquality(matchAnchors[offset + 1].solverVariable, matchAnchors[offset].solverVariable, 0, SolverVariable.STRENGTH_FIXED);
                            } else {
                                // Each row links the previous weighted widget to the current one
                                // as begin − end + ratio × (nextEnd − nextBegin) = 0, which means
                                // previous size = ratio × current size.
                                if (lastMatch != null) {
                                    WidgetAnchor[] lastMatchAnchors = lastMatch.anchors;
                                    SolverVar beginVariable = lastMatchAnchors[offset].solverVariable;
                                    int endOffset = offset + 1;
                                    SolverVar endVariable = lastMatchAnchors[endOffset].solverVariable;
                                    SolverVar nextBegin = matchAnchors[offset].solverVariable;
                                    SolverVar nextEnd = matchAnchors[endOffset].solverVariable;
                                    EquationRow row = system.createRow();
                                    row.constantValue = 0.0F;
                                    if (totalWeights != 0.0F && lastWeight != currentWeight) {
                                        RowVariables variables = row.variables;
                                        if (lastWeight == 0.0F) {
                                            variables.put(beginVariable, 1.0F);
                                            row.variables.put(endVariable, -1.0F);
                                        } else if (weightSign == 0) {
                                            variables.put(nextBegin, 1.0F);
                                            row.variables.put(nextEnd, -1.0F);
                                        } else {
                                            // ratio reduces to lastWeight / currentWeight, since
                                            // the total cancels. Example: weights 2 then 1 give
                                            // ratio 2, so the first widget is twice as large.
                                            float ratio = lastWeight / totalWeights / (currentWeight / totalWeights);
                                            variables.put(beginVariable, 1.0F);
                                            row.variables.put(endVariable, -1.0F);
                                            row.variables.put(nextEnd, ratio);
                                            row.variables.put(nextBegin, -ratio);
                                        }
                                    } else {
                                        // Equal weights, or a total of 0, give a plain row that
                                        // makes both widgets the same size.
                                        row.variables.put(beginVariable, 1.0F);
                                        row.variables.put(endVariable, -1.0F);
                                        row.variables.put(nextEnd, 1.0F);
                                        row.variables.put(nextBegin, -1.0F);
                                    }
                                    system.addConstraint(row);
                                }
                                lastWeight = currentWeight;
                                lastMatch = match;
                            }
                        }
                    }
                }
                // Labeled so the spread loop below can leave the whole centering step through
                // break centering once it runs out of widgets.
                centering: {
                    // Centers the whole group when only one widget is visible or the chain is
                    // packed. First visible begin and last visible end are placed between the
                    // first widget's begin target and the last widget's end target, using the
                    // head's bias. Example: bias 0.3 leaves 30% of the free space before the
                    // group.
                    if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
                        WidgetAnchor begin = firstAnchors[offset];
                        int endOffset = offset + 1;
                        WidgetAnchor end = last.anchors[endOffset];
                        WidgetAnchor beginTargetAnchor = begin.target;
                        SolverVar beginTarget;
                        if (beginTargetAnchor != null) {
                            beginTarget = beginTargetAnchor.solverVariable;
                        } else {
                            beginTarget = null;
                        }
                        WidgetAnchor endTargetAnchor = end.target;
                        SolverVar endTarget;
                        if (endTargetAnchor != null) {
                            endTarget = endTargetAnchor.solverVariable;
                        } else {
                            endTarget = null;
                        }
                        // Margins come from the first and last visible widgets, because the first
                        // or last widget itself may be GONE.
                        WidgetAnchor firstBegin = firstVisibleWidget.anchors[offset];
                        if (lastVisibleWidget != null) {
                            end = lastVisibleWidget.anchors[endOffset];
                        }
                        // Without both outer targets, no centering row is added and the group is
                        // left to the other rows.
                        if (beginTarget != null && endTarget != null) {
                            float bias = orientation == ConstraintWidget.HORIZONTAL ? head.horizontalBias : head.verticalBias;
                            int beginMargin = firstBegin.getMargin();
                            int endMargin = end.getMargin();
                            system.addCentering(firstBegin.solverVariable, beginTarget, beginMargin, bias, endTarget, end.solverVariable, endMargin, SolverVariable.STRENGTH_CENTERING);
                        }
                    } else {
                        // Spread: each visible widget is centered at 0.5 between the previous
                        // visible widget's end (or the chain's begin target) and the next visible
                        // widget's begin (or the last widget's end target). Strength is FIXED only
                        // when every widget is a match widget. A GONE widget counts in
                        // widgetsCount but not in widgetsMatchCount, so it prevents FIXED.
                        if (isChainSpread && firstVisibleWidget != null) {
                            int matchCount = chain.widgetsMatchCount;
                            boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
                            Widget current = firstVisibleWidget;
                            Widget previousVisible = current;
                            while (true) {
                                WidgetAnchor[] previousAnchors = previousVisible.anchors;
                                if (current == null) {
                                    break centering;
                                }
                                WidgetAnchor[] currentAnchors = current.anchors;
                                Widget next;
                                // Widgets with visibility GONE are skipped, so gaps are measured
                                // between visible neighbours.
                                for (next = current.nextChainWidget[orientation]; next != null && next.visibility == ConstraintWidget.GONE; next = next.nextChainWidget[orientation]) {}
                                // A widget gets a row only if a visible widget follows it or it is
                                // the last visible one. A trailing GONE widget is therefore
                                // skipped.
                                if (next != null || current == lastVisibleWidget) {
                                    WidgetAnchor beginAnchor = currentAnchors[offset];
                                    SolverVar beginVariable = beginAnchor.solverVariable;
                                    WidgetAnchor beginTargetAnchor = beginAnchor.target;
                                    SolverVar beginTarget;
                                    if (beginTargetAnchor != null) {
                                        beginTarget = beginTargetAnchor.solverVariable;
                                    } else {
                                        beginTarget = null;
                                    }
                                    // After the first visible widget, the left target is always
                                    // the previous visible widget's end rather than the widget's
                                    // own begin target.
                                    if (previousVisible != current) {
                                        beginTarget = previousAnchors[offset + 1].solverVariable;
                                    } else if (current == firstVisibleWidget) {
                                        WidgetAnchor firstTarget = firstAnchors[offset].target;
                                        if (firstTarget != null) {
                                            beginTarget = firstTarget.solverVariable;
                                        } else {
                                            beginTarget = null;
                                        }
                                    }
                                    int beginMargin = beginAnchor.getMargin();
                                    int endOffset = offset + 1;
                                    int nextMargin = currentAnchors[endOffset].getMargin();
                                    WidgetAnchor beginNextAnchor;
                                    SolverVar beginNext;
                                    if (next != null) {
                                        beginNextAnchor = next.anchors[offset];
                                        beginNext = beginNextAnchor.solverVariable;
                                    } else {
                                        beginNextAnchor = last.anchors[endOffset].target;
                                        if (beginNextAnchor != null) {
                                            beginNext = beginNextAnchor.solverVariable;
                                        } else {
                                            beginNext = null;
                                        }
                                    }
                                    SolverVar beginNextTarget = currentAnchors[endOffset].solverVariable;
                                    if (beginNextAnchor != null) {
                                        nextMargin += beginNextAnchor.getMargin();
                                    }
                                    int totalMargin = previousAnchors[endOffset].getMargin() + beginMargin;
                                    if (beginVariable != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                                        // The outer widgets use only their own outer margin,
                                        // instead of the sum of both neighbouring margins used for
                                        // interior gaps.
                                        if (current == firstVisibleWidget) {
                                            totalMargin = firstVisibleWidget.anchors[offset].getMargin();
                                        }
                                        if (current == lastVisibleWidget) {
                                            nextMargin = lastVisibleWidget.anchors[endOffset].getMargin();
                                        }
                                        system.addCentering(beginVariable, beginTarget, totalMargin, 0.5F, beginNext, beginNextTarget, nextMargin, applyFixedEquality ? SolverVariable.STRENGTH_FIXED : SolverVariable.STRENGTH_EQUALITY);
                                    }
                                }
                                // previousVisible only moves on visible widgets, so gaps are
                                // measured across any GONE ones.
                                if (current.visibility != ConstraintWidget.GONE) {
                                    previousVisible = current;
                                }
                                current = next;
                            }
                        }
                        // Spread inside: interior visible widgets are centered between their
                        // visible neighbours, while the first and last visible ones are pinned to
                        // the chain's outer targets after the loop. Example: with A, B and C
                        // visible, B is centered between A.end and C.begin, A.begin equals its
                        // target plus margin, and C.end equals its target minus margin.
                        if (isChainSpreadInside && firstVisibleWidget != null) {
                            int matchCount = chain.widgetsMatchCount;
                            boolean applyFixedEquality = matchCount > 0 && chain.widgetsCount == matchCount;
                            Widget previousVisible = firstVisibleWidget;
                            Widget current = previousVisible;
                            while (true) {
                                WidgetAnchor[] previousAnchors = previousVisible.anchors;
                                if (current == null) {
                                    break;
                                }
                                WidgetAnchor[] currentAnchors = current.anchors;
                                Widget next;
                                for (next = current.nextChainWidget[orientation]; next != null && next.visibility == ConstraintWidget.GONE; next = next.nextChainWidget[orientation]) {}
                                if (current != firstVisibleWidget && current != lastVisibleWidget && next != null) {
                                    // For the widget just before the last visible one, the right
                                    // side of the centering becomes the last visible widget's
                                    // begin, paired with this widget's own end.
                                    if (next == lastVisibleWidget) {
                                        next = null;
                                    }
                                    WidgetAnchor beginAnchor = currentAnchors[offset];
                                    SolverVar beginVariable = beginAnchor.solverVariable;
                                    int endOffset = offset + 1;
                                    SolverVar beginTarget = previousAnchors[endOffset].solverVariable;
                                    int beginMargin = beginAnchor.getMargin();
                                    int nextMargin = currentAnchors[endOffset].getMargin();
                                    WidgetAnchor beginNextAnchor;
                                    SolverVar beginNext;
                                    SolverVar beginNextTarget;
                                    if (next != null) {
                                        beginNextAnchor = next.anchors[offset];
                                        beginNext = beginNextAnchor.solverVariable;
                                        WidgetAnchor nextTarget = beginNextAnchor.target;
                                        if (nextTarget != null) {
                                            beginNextTarget = nextTarget.solverVariable;
                                        } else {
                                            beginNextTarget = null;
                                        }
                                    } else {
                                        beginNextAnchor = lastVisibleWidget.anchors[offset];
                                        if (beginNextAnchor != null) {
                                            beginNext = beginNextAnchor.solverVariable;
                                        } else {
                                            beginNext = null;
                                        }
                                        beginNextTarget = currentAnchors[endOffset].solverVariable;
                                    }
                                    if (beginNextAnchor != null) {
                                        nextMargin += beginNextAnchor.getMargin();
                                    }
                                    int totalMargin = previousAnchors[endOffset].getMargin() + beginMargin;
                                    // Interior rows here use HIGHEST instead of EQUALITY unless
                                    // every widget is a match widget, which gives FIXED.
                                    int centeringStrength = applyFixedEquality ? SolverVariable.STRENGTH_FIXED : SolverVariable.STRENGTH_HIGHEST;
                                    if (beginVariable != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                                        system.addCentering(beginVariable, beginTarget, totalMargin, 0.5F, beginNext, beginNextTarget, nextMargin, centeringStrength);
                                    }
                                }
                                if (current.visibility != ConstraintWidget.GONE) {
                                    previousVisible = current;
                                }
                                current = next;
                            }
                            WidgetAnchor begin = firstVisibleWidget.anchors[offset];
                            WidgetAnchor beginTarget = firstAnchors[offset].target;
                            // lastVisibleWidget is non-null here, since the first pass sets it
                            // whenever it sets firstVisibleWidget.
                            WidgetAnchor[] lastVisibleAnchors = lastVisibleWidget.anchors;
                            int endOffset = offset + 1;
                            WidgetAnchor end = lastVisibleAnchors[endOffset];
                            WidgetAnchor endTarget = last.anchors[endOffset].target;
                            if (beginTarget != null) {
                                // With two or more visible widgets, the first visible begin is
                                // held at its target plus margin. A single visible widget is
                                // instead centered at 0.5 between both outer targets.
                                if (firstVisibleWidget != lastVisibleWidget) {
                                    system.addEquality(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), SolverVariable.STRENGTH_EQUALITY);
                                } else if (endTarget != null) {
                                    system.addCentering(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5F, end.solverVariable, endTarget.solverVariable, end.getMargin(), SolverVariable.STRENGTH_EQUALITY);
                                }
                            }
                            if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                                system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), SolverVariable.STRENGTH_EQUALITY);
                            }
                        }
                    }
                }
                // For spread and spread-inside chains with at least two visible widgets, an extra
                // EQUALITY row centers the span from the first visible begin to the last visible
                // end between the chain's outer targets.
                if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
                    WidgetAnchor[] firstVisibleAnchors = firstVisibleWidget.anchors;
                    WidgetAnchor begin = firstVisibleAnchors[offset];
                    if (lastVisibleWidget == null) {
                        lastVisibleWidget = firstVisibleWidget;
                    }
                    WidgetAnchor[] lastVisibleAnchors = lastVisibleWidget.anchors;
                    int endOffset = offset + 1;
                    WidgetAnchor end = lastVisibleAnchors[endOffset];
                    WidgetAnchor beginTargetAnchor = begin.target;
                    SolverVar beginTarget;
                    if (beginTargetAnchor != null) {
                        beginTarget = beginTargetAnchor.solverVariable;
                    } else {
                        beginTarget = null;
                    }
                    WidgetAnchor endTargetAnchor = end.target;
                    SolverVar endTarget;
                    if (endTargetAnchor != null) {
                        endTarget = endTargetAnchor.solverVariable;
                    } else {
                        endTarget = null;
                    }
                    // When the last widget is GONE, the end target comes from the last widget's
                    // end anchor. lastTargetVariable stays null if that anchor has no target, and
                    // then no row is added.
                    if (last != lastVisibleWidget) {
                        WidgetAnchor lastEndTarget = last.anchors[endOffset].target;
                        if (lastEndTarget != null) {
                            lastTargetVariable = lastEndTarget.solverVariable;
                        }
                        endTarget = lastTargetVariable;
                    }
                    if (firstVisibleWidget == lastVisibleWidget) {
                        end = firstVisibleAnchors[endOffset];
                    }
                    if (beginTarget != null && endTarget != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisibleAnchors[endOffset].getMargin();
                        system.addCentering(begin.solverVariable, beginTarget, beginMargin, 0.5F, endTarget, end.solverVariable, endMargin, SolverVariable.STRENGTH_EQUALITY);
                    }
                }
            }
        }
    }

    /**
     * Converts a half-open range [start, end) into Kotlin's inclusive IntRange. Example: (2, 5)
     * gives 2..4. end = Integer.MIN_VALUE returns EMPTY, since end − 1 would overflow to
     * Integer.MAX_VALUE. start ≥ end gives an IntRange with first > last, which iterates nothing.
     */
    public static IntRange createIntRange(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, end - 1);
    }

    /**
     * The isDarkTheme boolean resource chooses between the 200 palette entry for the color and the
     * color unchanged.
     */
    public static int adjustColorForDarkTheme(Context context, int color) {
        if (context.getResources().getBoolean(R.bool.isDarkTheme)) {
            return mapPaletteColor500To200(context, color);
        }
        return color;
    }

    /**
     * Each column index is the position of its name in projection, so projection must list the
     * columns in the same order as the query that produced the cursor. A name missing from
     * projection gives index −1. Null strings become "", and integer columns are passed through as
     * read.
     */
    public static VerbEntry readVerbFromCursor(Cursor cursor, String[] projection) {
        long id = cursor.getLong(ArraysKt.indexOf(projection, "ID"));
        int conjugationId = cursor.getInt(ArraysKt.indexOf(projection, "CONJUGATION_ID"));
        String imageName = cursor.getString(ArraysKt.indexOf(projection, "IMAGE"));
        if (imageName == null) {
            imageName = "";
        }
        String infinitiv = cursor.getString(ArraysKt.indexOf(projection, "INFINITIV"));
        if (infinitiv == null) {
            infinitiv = "";
        }
        String partizipPerfekt = cursor.getString(ArraysKt.indexOf(projection, "PARTIZIP_PERFEKT"));
        if (partizipPerfekt == null) {
            partizipPerfekt = "";
        }
        String strPrasensEr = cursor.getString(ArraysKt.indexOf(projection, "PRASENS_ER"));
        if (strPrasensEr == null) {
            strPrasensEr = "";
        }
        String strImperfektEr = cursor.getString(ArraysKt.indexOf(projection, "IMPERFEKT_ER"));
        if (strImperfektEr == null) {
            strImperfektEr = "";
        }
        String strDefinition = cursor.getString(ArraysKt.indexOf(projection, "DEFINITION"));
        if (strDefinition == null) {
            strDefinition = "";
        }
        String strSample1 = cursor.getString(ArraysKt.indexOf(projection, "SAMPLE1"));
        if (strSample1 == null) {
            strSample1 = "";
        }
        String strSample2 = cursor.getString(ArraysKt.indexOf(projection, "SAMPLE2"));
        if (strSample2 == null) {
            strSample2 = "";
        }
        String strSample3 = cursor.getString(ArraysKt.indexOf(projection, "SAMPLE3"));
        if (strSample3 == null) {
            strSample3 = "";
        }
        int common = cursor.getInt(ArraysKt.indexOf(projection, "COMMON"));
        int typ = cursor.getInt(ArraysKt.indexOf(projection, "TYP"));
        int color = cursor.getInt(ArraysKt.indexOf(projection, "COLOR"));
        int score = cursor.getInt(ArraysKt.indexOf(projection, "SCORE"));
        String strNotes = cursor.getString(ArraysKt.indexOf(projection, "NOTES"));
        if (strNotes == null) {
            strNotes = "";
        }
        String strTranslationEn = cursor.getString(ArraysKt.indexOf(projection, "TRANSLATION_EN"));
        if (strTranslationEn == null) {
            strTranslationEn = "";
        }
        String strTranslationFr = cursor.getString(ArraysKt.indexOf(projection, "TRANSLATION_FR"));
        if (strTranslationFr == null) {
            strTranslationFr = "";
        }
        String strTranslationEs = cursor.getString(ArraysKt.indexOf(projection, "TRANSLATION_ES"));
        if (strTranslationEs == null) {
            strTranslationEs = "";
        }
        return new VerbEntry(id, conjugationId, imageName, infinitiv, partizipPerfekt, strPrasensEr, strImperfektEr, strDefinition, strSample1, strSample2, strSample3, common, typ, color, score, strNotes, strTranslationEn, strTranslationFr, strTranslationEs);
    }

    /**
     * Has no synchronization of its own; both wakeful start methods call it while holding lock.
     * The new holder is published before referenceCounted is set, under the holder's own lock.
     */
    public static void initWakeLockHolder(Context context) {
        if (wakeLockHolder == null) {
            WakeLockWrapper holder = new WakeLockWrapper(context);
            wakeLockHolder = holder;
            synchronized (holder.lock) {
                holder.referenceCounted = true;
            }
        }
    }

    // Maps a zero-based index to its value 1..6; unknown indexes give 1.
    public static int mapIndexToValue(int index) {
        // Example: index 3 gives 4, while −1 and 6 match nothing and return 1.
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            int valueIndex = value - 1;
            if (valueIndex == index) return value;
        }
        return 1;
    }

    /**
     * Does anything only on API 24 and above. It counts the work items in this operation that have
     * content URI triggers. When there are any, it adds the count already enqueued and reports
     * through ErrorHelper.fail if the sum exceeds the configuration's contentUriTriggerWorkersLimit.
     * Example: limit 8 with 7 enqueued and 2 new gives 9, which fails.
     */
    public static final void checkContentUriWorkerLimit(WorkDatabase database, androidx.work.Configuration configuration, WorkContinuationImpl continuation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The list is used as a stack, but only the given continuation is ever put in it, so
            // the loop counts that continuation's own work requests.
            List continuations = CollectionsKt.mutableListOf(new WorkContinuationImpl[]{continuation});
            int newCount = 0;
            while (!continuations.isEmpty()) {
                List workRequests = ((WorkContinuationImpl) CollectionsKt.removeLast(continuations)).getWork();
                int count;
                if (workRequests.isEmpty()) {
                    count = 0;
                } else {
                    Iterator workIterator = workRequests.iterator();
                    count = 0;
                    while (workIterator.hasNext()) {
                        // The ++count < 0 test turns int overflow of the count into an
                        // ArithmeticException instead of letting it wrap negative.
                        if (((WorkRequest) workIterator.next()).getWorkSpec().constraints.hasContentUriTriggers() && ++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                newCount += count;
            }
            if (newCount != 0) {
                // The database is queried only when the operation adds content-URI workers;
                // otherwise the method ends without touching it.
                int enqueuedCount = database.workSpecDao().countNonFinishedContentUriTriggerWorkers();
                int limit = configuration.getContentUriTriggerWorkersLimit();
                if (enqueuedCount + newCount > limit) {
                    ErrorHelper.fail(new StringBuilder("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ")
                            .append(limit).append(";\nalready enqueued count: ").append(enqueuedCount)
                            .append(";\ncurrent enqueue operation count: ").append(newCount)
                            .append(".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.").toString());
                    return;
                }
            }
        }
    }

    /**
     * Replaces each "%s" in order with lenientToString of the next argument. Surplus arguments are
     * appended in square brackets, and surplus placeholders stay literal. Examples: ("a %s b %s",
     * 1) gives "a 1 b %s"; ("x %s", 1, 2, 3) gives "x 1 [2, 3]". The builder starts with room for
     * 16 characters per argument.
     */
    public static String formatMessage(String template, Object... args) {
        int argCount = args.length;
        int initialLen = template.length();
        StringBuilder builder = new StringBuilder(initialLen + (argCount * 16));
        int argIndex = 0;
        int afterLastTemplatePos = 0;
        int argsSize;
        while (true) {
            argsSize = args.length;
            if (argIndex >= argsSize) {
                break;
            }
            int startIndex = template.indexOf("%s", afterLastTemplatePos);
            if (startIndex == -1) {
                break;
            }
            builder.append(template, afterLastTemplatePos, startIndex);
            builder.append(lenientToString(args[argIndex]));
            // Skips the two characters of the placeholder, so text after it is copied on the next
            // pass.
            afterLastTemplatePos = startIndex + 2;
            argIndex++;
        }
        builder.append(template, afterLastTemplatePos, template.length());
        // argsSize was last set to args.length in the loop, so this is true only if arguments
        // remain after the placeholders ran out.
        if (argIndex < argsSize) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Checks only the first length entries and throws for the lowest null index. Example: a null
     * at index 3 gives "at index 3". A length greater than the array length throws
     * ArrayIndexOutOfBoundsException instead.
     */
    public static void checkElementsNotNull(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                StringBuilder sb = new StringBuilder(20);
                sb.append("at index ");
                sb.append(i);
                throw new NullPointerException(sb.toString());
            }
        }
    }

    /**
     * Never throws for an Exception from toString. The failure is logged at WARNING, and the
     * result becomes "<class@identityHashHex threw exceptionClass>". An Error from toString is not
     * caught.
     */
    public static String lenientToString(Object object) {
        if (object == null) {
            return "null";
        }
        try {
            return object.toString();
        } catch (Exception exception) {
            String objectToString = object.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(object));
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            StringBuilder sb = new StringBuilder();
            sb.append("Exception during lenientFormat for ");
            sb.append(objectToString);
            logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", sb.toString(), exception);
            StringBuilder replacement = new StringBuilder();
            replacement.append('<');
            replacement.append(objectToString);
            replacement.append(" threw ");
            replacement.append(exception.getClass().getName());
            replacement.append('>');
            return replacement.toString();
        }
    }

    /**
     * Limits millis to a symmetric range of ±4611686018427387903. Example: Long.MAX_VALUE and
     * Long.MIN_VALUE come back as the upper and lower bound; values inside pass unchanged.
     */
    public static long clampDuration(long millis) {
        if (millis < -4611686018427387903L) {
            return -4611686018427387903L;
        } else {
            return millis > 4611686018427387903L ? 4611686018427387903L : millis;
        }
    }

    /**
     * Releases only for intents marked by a wakeful start. The marker is cleared first, so a
     * second completion of the same intent releases nothing. Before any wakeful start the holder
     * is null and the call does nothing.
     */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (lock) {
            if (wakeLockHolder != null) {
                boolean hasExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                if (hasExtra) {
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    wakeLockHolder.release();
                }
            }
        }
    }

    /**
     * A null engine is logged and ignored. An exception from setLanguage is logged instead of
     * propagated.
     */
    public static void setTtsLanguage(TextToSpeech ttsObject, int ttsStatus, Locale locale) {
        if (ttsObject == null) {
            Log.e("TTS", "Cannot configure language. TTS object is null.");
            return;
        }
        // For any init status other than SUCCESS the language is left unset and nothing is logged.
        if (ttsStatus == TextToSpeech.SUCCESS) {
            try {
                ttsObject.setLanguage(locale);
            } catch (Exception e) {
                Log.e("TTS", "Fail to set language " + locale + " to TTS object -" + e.getMessage());
            }
        }
    }

    /**
     * Compares the color with the first twelve entries of the 500 palette and returns the 200
     * entry at the same index. Example: a color equal to palette500[3] gives palette200[3]. An
     * unmatched color returns palette200[0], and reaching that result reads palette500 up to index
     * 11.
     */
    public static int mapPaletteColor500To200(Context context, int color) {
        int[] palette500 = context.getResources().getIntArray(R.array.colorPalette500);
        int[] palette200 = context.getResources().getIntArray(R.array.colorPalette200);
        if (color == palette500[0]) {
            return palette200[0];
        }
        if (color == palette500[1]) {
            return palette200[1];
        }
        if (color == palette500[2]) {
            return palette200[2];
        }
        if (color == palette500[3]) {
            return palette200[3];
        }
        if (color == palette500[4]) {
            return palette200[4];
        }
        if (color == palette500[5]) {
            return palette200[5];
        }
        if (color == palette500[6]) {
            return palette200[6];
        }
        if (color == palette500[7]) {
            return palette200[7];
        }
        if (color == palette500[8]) {
            return palette200[8];
        }
        if (color == palette500[9]) {
            return palette200[9];
        }
        if (color == palette500[10]) {
            return palette200[10];
        }
        if (color == palette500[11]) {
            return palette200[11];
        }
        return palette200[0];
    }

    /**
     * Sends a SELECT_CONTENT analytics event with the item id, item name and content type as its
     * three parameters.
     */
    public static void logSelectContent(FirebaseAnalytics analytics, String itemId, String itemName, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Returns a holder with color 0 when the attribute is absent from the XML tag or inflation
     * fails; failures are logged, not thrown.
     */
    public static ComplexColorHolder getNamedComplexColor(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme, String attrName, int resId) {
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            TypedValue value = new TypedValue();
            typedArray.getValue(resId, value);
            int type = value.type;
            // plain color values
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                int data = value.data;
                return new ComplexColorHolder(null, null, data);
            }
            Resources resources = typedArray.getResources();
            // The resource id is ID_NULL when the value has none. The inflate outcome then depends
            // on ComplexColorHolder.inflate; an exception is logged and falls through to the
            // color-0 holder.
            int resourceId = typedArray.getResourceId(resId, ResourcesCompat.ID_NULL);
            ComplexColorHolder complexColor;
            try {
                complexColor = ComplexColorHolder.inflate(resourceId, theme, resources);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                complexColor = null;
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new ComplexColorHolder(null, null, 0);
    }

    /**
     * Returns null when the tag does not carry the attribute in the Android namespace, even if the
     * TypedArray holds a value for resId from a style or theme.
     */
    public static String getNamedString(TypedArray typedArray, XmlPullParser parser, String attrName, int resId) {
        if (!hasAttribute(parser, attrName)) {
            return null;
        }
        return typedArray.getString(resId);
    }

    /**
     * Same parser loop as getImageType, but for orientation. Each parser also receives arrayPool.
     * The reset runs before the result is checked, so the stream is rewound both after a miss and
     * after the found orientation.
     */
    public static int getOrientation(List parsers, InputStream inputStream, ArrayPool arrayPool) {
        try {
            int orientation = ImageHeaderParser.UNKNOWN_ORIENTATION;
            if (inputStream == null) {
                return ImageHeaderParser.UNKNOWN_ORIENTATION;
            }
            if (!inputStream.markSupported()) {
                inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
            }
            inputStream.mark(5242880);
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser headerParser = (ImageHeaderParser) parsers.get(i);
                int parsed;
                try {
                    parsed = headerParser.getOrientation(inputStream, arrayPool);
                } finally {
                    inputStream.reset();
                }
                if (parsed != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    orientation = parsed;
                    break;
                }
            }
            return orientation;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static int getFontSize(Context context) {
        String prefFontSize = context.getString(R.string.pref_font_size);
        // Returns the stored font size, or 14 when no value is stored under the font size key.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(prefFontSize, 14);
    }

    /**
     * Only the stored strings "1", "3", "6" and "12" are parsed, so Integer.parseInt never sees
     * other text. Anything else, for example "2", and a missing value give 24. The result feeds
     * the alarm interval in scheduleNotifications.
     */
    public static int getNotificationFrequency(Context context) {
        String prefFrequency = context.getString(R.string.pref_notification_frequency);
        String frequency = PreferenceManager.getDefaultSharedPreferences(context).getString(prefFrequency, "24");
        if (frequency != null) {
            switch (frequency) {
                case "1":
                case "3":
                case "6":
                case "12":
                    return Integer.parseInt(frequency);
                default:
                    return 24;
            }
        }
        return 24;
    }

    public static boolean isShowDefinitions(Context context) {
        String prefShowDefinitions = context.getString(R.string.pref_show_definitions_switch);
        // Defaults to true when the definitions switch has never been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(prefShowDefinitions, true);
    }

    /**
     * The instance side of the class consists of abstract drag, swipe and margin callbacks that a
     * subclass supplies. onStateChanged is the only one with a body, and that body does nothing.
     */
    public abstract int  getMarginStart(ViewGroup.MarginLayoutParams marginLp);
    public abstract void setMarginStart(ViewGroup.MarginLayoutParams marginLayoutParams, int marginStart);
    public abstract float getScaleForPosition(int offset);
    public abstract void setMarginsForDrag(ViewGroup.MarginLayoutParams marginLayoutParams, int start, int end);
    public abstract int  getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);
    public abstract int  getMinDragDistance();
    public abstract int  getMaxDragDistance();
    public abstract int  getDragState();
    public abstract int  getSwipeThreshold();
    public void onStateChanged(boolean stateChanged) {}
    public abstract boolean isPointInDragRange(float x, float y);
    public abstract boolean shouldDismissView(View view, float xvel);
    public abstract boolean isViewDraggable(View child);
    public abstract boolean isDragOffsetPastThreshold(float distToMove);

    public abstract int  getChildOffset(CoordinatorLayout coordinatorLayout);
    public abstract int  getViewOffset(View view);
    public abstract int  getSwipeDirection();
    public abstract void setDraggable(boolean draggable);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred at the call site, so a checked exception can be thrown without being
        // declared, and the unchecked cast does no runtime check. Callers write throw
        // rethrowUnchecked(...) so the compiler sees the path end, although the method never
        // returns.
        throw (T) thrown;
    }
}
