/*
 * Background WorkManager job that posts one notification showing a German verb's forms, stepping
 * through a user-chosen verb list by one verb per run. doWork reads the list preference and maps
 * it to a filter name, then queries the content provider for the IDs in that list. It picks the ID
 * after the one saved in private SharedPreferences and saves the new one. It then loads that
 * verb's row, builds a notification that deep-links to the verb's details screen, posts it and
 * logs an analytics event. The saved "notification_verb_id" is the only value this job writes for
 * later runs; AlarmReceiver enqueues it as unique work, so its runs do not overlap.
 */
package com.renlanex.android.deutscheverben.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.preference.PreferenceManager;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import unnamed.VerbsContract;
import unnamed.AppUtils;
import unnamed.FilterUtils;
import unnamed.VerbEntry;

public final class NotificationWorker extends Worker {
    /**
     * Used only as the log tag when the large icon fails to load.
     */
    public final String tag;

    public NotificationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.tag = "NotificationWorker";
    }

    @Override // androidx.work.Worker
    public final Result doWork() {
        VerbEntry verb;
        String filter;
        Context applicationContext = getApplicationContext();
        // On Android 13 and later a blocked app returns before the saved verb ID is touched, so
        // the rotation resumes where it stopped once notifications are allowed again; success also
        // keeps WorkManager from retrying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
                return Result.success();
            }
        }
        String listKey = applicationContext.getString(R.string.pref_notification_list);
        // An unset preference reads as "25", the same list every unrecognised value falls back to
        // below.
        String listChoice = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(listKey, "25");
        if (listChoice != null) {
            // This switches on the string's hash and then checks equals, so a different string
            // with the same hash still falls to "25". "9000" and "1" are the only values whose filter name
            // differs; they map to "all" and "favorites".
            switch (listChoice.hashCode()) {
                case 49:
                    if (listChoice.equals("1")) {
                        filter = "favorites";
                        break;
                    } else {
                        filter = "25";
                        break;
                    }
                case 1603:
                    if (listChoice.equals("25")) {
                        filter = "25";
                        break;
                    } else {
                        filter = "25";
                        break;
                    }
                case 1691:
                    if (listChoice.equals("50")) {
                        filter = "50";
                        break;
                    } else {
                        filter = "25";
                        break;
                    }
                case 48625:
                    if (listChoice.equals("100")) {
                        filter = "100";
                        break;
                    } else {
                        filter = "25";
                        break;
                    }
                case 49741:
                    if (listChoice.equals("250")) {
                        filter = "250";
                        break;
                    } else {
                        filter = "25";
                        break;
                    }
                case 52469:
                    if (listChoice.equals("500")) {
                        filter = "500";
                        break;
                    } else {
                        filter = "25";
                        break;
                    }
                case 1507423:
                    if (listChoice.equals("1000")) {
                        filter = "1000";
                        break;
                    } else {
                        filter = "25";
                        break;
                    }
                case 1745751:
                    if (listChoice.equals("9000")) {
                        filter = "all";
                        break;
                    } else {
                        filter = "25";
                        break;
                    }
                default:
                    filter = "25";
                    break;
            }
        } else {
            filter = "25";
        }
        ContentResolver contentResolver = applicationContext.getContentResolver();
        String[] projection = {"ID"};
        // Selection and arguments are built for every filter but used only by the numeric list
        // sizes; "favorites" uses its own URI with no selection, and "all" reads the whole table
        // unfiltered.
        String selection = FilterUtils.getSelection(filter);
        String[] selectionArgs = FilterUtils.getSelectionArgs(filter);
        Cursor idCursor;
        switch (filter) {
            case "25":
            case "50":
            case "100":
            case "250":
            case "500":
            case "1000":
                idCursor = contentResolver.query(VerbsContract.CONTENT_URI, projection, selection, selectionArgs, null);
                break;
            case "favorites":
                idCursor = contentResolver.query(VerbsContract.FAVORITES_URI, projection, null, null, null);
                break;
            default:
                idCursor = contentResolver.query(VerbsContract.CONTENT_URI, projection, null, null, null);
                break;
        }
        ArrayList verbIds = new ArrayList();
        // An empty or missing cursor leaves verbIds empty, which the selection step below handles
        // by choosing ID 0.
        if (idCursor != null && idCursor.getCount() != 0) {
            while (idCursor.moveToNext()) {
                // With the one-column projection this index is always 0; verbIds holds boxed
                // Longs, which the later indexOf lookup depends on.
                verbIds.add(Long.valueOf(idCursor.getLong(ArraysKt.indexOf(projection, "ID"))));
            }
        }
        if (idCursor != null) {
            idCursor.close();
        }
        // Pick the verb that follows the last notified one, wrapping around to the start.
        long verbId = 0;
        // Example: with IDs [5, 9, 12] and 9 saved, indexOf gives 1 and 12 is chosen; with 12
        // saved, 2 + 1 reaches the size 3, so it wraps to 5; an ID no longer in the list gives -1
        // and restarts at 5.
        if (!verbIds.isEmpty()) {
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE);
            long lastVerbId = sharedPreferences.getLong("notification_verb_id", -1L);
            int lastIndex = -1;
            try {
                lastIndex = verbIds.indexOf(lastVerbId);
            } catch (Exception ignored) {
            }
            // The saved long is boxed to Long for indexOf, so it matches the Long elements by
            // value.
            verbId = ((Number) verbIds.get(lastIndex + 1 >= verbIds.size() ? 0 : lastIndex + 1)).longValue();
        }
        // This write happens even when the list was empty, storing 0 as the last notified ID.
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE).edit();
        editor.putLong("notification_verb_id", verbId);
        // commit writes synchronously, so the pointer has already advanced even if no row is found
        // or the notification fails later in this run.
        editor.commit();
        verbIds.clear();
        // The projection is replaced, so every ArraysKt.indexOf(projection, name) call below
        // resolves against these seven names.
        projection = new String[]{"ID", "INFINITIV", "CONJUGATION_ID", "IMAGE", "PARTIZIP_PERFEKT", "IMPERFEKT_ER", "PRASENS_ER"};
        // If no row has this ID, verb stays null and nothing is posted, although the advanced
        // pointer is already saved.
        Cursor verbCursor = applicationContext.getContentResolver().query(VerbsContract.CONTENT_URI, projection, "ID = ?", new String[]{String.valueOf(verbId)}, null);
        verb = null;
        if (verbCursor != null && verbCursor.getCount() != 0 && verbCursor.moveToFirst()) {
            long id = verbCursor.getLong(ArraysKt.indexOf(projection, "ID"));
            int conjugationId = verbCursor.getInt(ArraysKt.indexOf(projection, "CONJUGATION_ID"));
            String image = verbCursor.getString(ArraysKt.indexOf(projection, "IMAGE"));
            // Each text column is turned from null into "" so the notification text never shows
            // the word null.
            if (image == null) {
                image = "";
            }
            String infinitiv = verbCursor.getString(ArraysKt.indexOf(projection, "INFINITIV"));
            if (infinitiv == null) {
                infinitiv = "";
            }
            String partizipPerfekt = verbCursor.getString(ArraysKt.indexOf(projection, "PARTIZIP_PERFEKT"));
            if (partizipPerfekt == null) {
                partizipPerfekt = "";
            }
            String prasensEr = verbCursor.getString(ArraysKt.indexOf(projection, "PRASENS_ER"));
            if (prasensEr == null) {
                prasensEr = "";
            }
            String imperfektEr = verbCursor.getString(ArraysKt.indexOf(projection, "IMPERFEKT_ER"));
            // Only the first seven arguments come from the row; the rest are fixed values this
            // notification does not read.
            verb = new VerbEntry(id, conjugationId, image, infinitiv, partizipPerfekt, prasensEr, imperfektEr == null ? "" : imperfektEr, "", "", "", "", 99, 0, 0, 0, "", "", "", "");
        }
        if (verbCursor != null) {
            verbCursor.close();
        }
        if (verb != null) {
            Resources resources = applicationContext.getResources();
            // The large icon is requested at the platform's own large-icon size so it needs no
            // further scaling.
            int iconWidth = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
            int iconHeight = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
            Bitmap bitmap;
            try {
                // get() blocks until Glide finishes, which is acceptable because a Worker's doWork
                // already runs on a background thread.
                bitmap = Glide.with(applicationContext).asBitmap().load(R.drawable.art_notification_deutsche_verben)
                        .fitCenter().submit(iconWidth, iconHeight).get();
            } catch (Exception e) {
                Log.e(this.tag, "Error loading large icon from resource " + R.drawable.art_notification_deutsche_verben, e);
                // The fallback decodes the drawable at full size, without the fitCenter scaling.
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.art_notification_deutsche_verben);
            }
            // Order is infinitive, present er-form, past er-form, past participle, for example
            // "gehen | geht | ging | gegangen".
            String contentText = new StringBuilder().append(verb.infinitiv).append(" | ")
                    .append(verb.prasensEr).append(" | ").append(verb.imperfektEr).append(" | ").append(verb.partizipPerfekt).toString();
            // The notification expires after ten minutes per frequency unit: a frequency of 6
            // gives 60 minutes, which is 3,600,000 ms.
            long timeoutMinutes = AppUtils.getNotificationFrequency(applicationContext) * 10L;
            long timeoutMillis = timeoutMinutes * DateUtils.MINUTE_IN_MILLIS;
            Bundle bundle = new Bundle();
            long id = verb.id;
            int conjugationId = verb.conjugationId;
            // These extras become the details screen's arguments; demo_mode is always false for a
            // notification.
            bundle.putLong("verb_id", id);
            bundle.putInt("conjugation_id", conjugationId);
            bundle.putBoolean("demo_mode", false);
            // The request code is derived from the deep link's extras and destinations.
            // Each notification's extras feed its request code, so PendingIntents for different
            // verbs are kept apart.
            PendingIntent pendingIntent = new NavDeepLinkBuilder(applicationContext).setGraph(R.navigation.navigation)
                    .setDestination(R.id.details_fragment).setArguments(bundle).createPendingIntent();
            // From Android 8 a notification needs an existing channel; creating the same channel
            // ID again on each run only refreshes its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String appName = applicationContext.getString(R.string.app_name);
                String description = applicationContext.getString(R.string.pref_title_enable_notifications);
                NotificationChannel channel = new NotificationChannel("Channeldeutscheverben", appName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(description);
                ((NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            }
            // The channel ID must match the one created above, or the notification is not shown on
            // Android 8 and later.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "Channeldeutscheverben");
            builder.setSmallIcon(R.drawable.ic_verb_notification);
            builder.setContentTitle(verb.infinitiv);
            builder.setContentText(contentText);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            builder.setCategory(NotificationCompat.CATEGORY_REMINDER);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // The notification disappears when tapped, and otherwise when the timeout above runs
            // out.
            builder.setAutoCancel(true);
            builder.setTimeoutAfter(timeoutMillis);
            builder.setLargeIcon(bitmap);
            builder.setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // A null tag with the fixed ID 4007 makes each new verb replace any verb notification
            // still showing, so at most one is visible.
            NotificationManagerCompat.from(applicationContext).notify(null, 4007, notification);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(applicationContext);
            // Logged only when a notification was actually built.
            AppUtils.logSelectContent(analytics, "verb_id " + verb.id, verb.infinitiv, "Verb Notification");
        }
        // Every path reports success, including an empty list or a missing row, so WorkManager
        // never retries this work.
        return Result.success();
    }
}
