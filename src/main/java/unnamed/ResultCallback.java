/*
 * A single callback whose kind selects one of five handlers for a loaded value, with primary and
 * secondary holding the objects that handler needs. Kinds 0 and 2, and any kind other than 1 or 3,
 * push a loaded list into a CardsAdapter and hide the owning fragment's progress bar. Kind 1 binds
 * verb details into the details screen and turns linkTo notes into up to three link views. Kind 3
 * uses a loaded verb list as the cue to set up notification permission and scheduling. A null
 * value makes every kind return without effect.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;
import com.renlanex.android.deutscheverben.ui.CardsFragment;
import com.renlanex.android.deutscheverben.ui.DetailsFragment;
import com.renlanex.android.deutscheverben.ui.FavoritesFragment;
import com.renlanex.android.deutscheverben.ui.MainActivity;
import com.renlanex.android.deutscheverben.ui.VerbsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public final class ResultCallback implements ResultCallbackType {
    /**
     * Selects the branch in accept and fixes the runtime types that primary and secondary must
     * have; a mismatch fails with ClassCastException when accept runs.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ResultCallback(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void accept(Object value) {
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (this.kind) {
            case 0:
                // A missing progressBar is passed to Checks.throwUninitialized rather than
                // skipped, and by then the list has already been submitted.
                CardsAdapter cardsAdapter = (CardsAdapter) primary;
                CardsFragment cardsFragment = (CardsFragment) secondary;
                ArrayList cards = (ArrayList) value;
                if (cards != null) {
                    cardsAdapter.submitItems(cards);
                    View progressBar = cardsFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    } else {
                        Checks.throwUninitialized("progressBar");
                        throw null;
                    }
                }
                return;
            case 1:
                DataBindingInflater detailsBinding = (FragmentDetailsBinding) primary;
                DetailsFragment detailsFragment = (DetailsFragment) secondary;
                VerbDetails verbDetails = (VerbDetails) value;
                if (verbDetails != null) {
                    // Setting verb, OR-ing in dirty bit 2, notifying and requesting a rebind makes
                    // the binding redraw with the new details.
                    FragmentDetailsBindingImpl detailsBindingImpl = (FragmentDetailsBindingImpl) detailsBinding;
                    detailsBindingImpl.verb = verbDetails;
                    synchronized (detailsBindingImpl) {
                        detailsBindingImpl.dirtyFlags |= 2L;
                    }
                    detailsBindingImpl.notifyChange();
                    detailsBindingImpl.requestRebind();
                    // The details are also stored on loadedVerb, whose entry supplies the notes
                    // parsed below; the getClass calls fail fast on a null entry or root.
                    LinkHelper linkHelper = detailsFragment.loadedVerb;
                    linkHelper.details = verbDetails;
                    VerbEntry verbEntry = linkHelper.entry;
                    verbEntry.getClass();
                    View root = detailsBinding.root;
                    root.getClass();
                    String notes = verbEntry.notes;
                    // Empty notes produce no links. Otherwise the notes are split on "; ": with no
                    // match the whole string is the only part, each match ends one part, and the
                    // text after the last match is the final part.
                    if (notes.length() != 0) {
                        Pattern separator = Pattern.compile("; ");
                        separator.getClass();
                        Matcher matcher = separator.matcher(notes);
                        List parts;
                        if (!matcher.find()) {
                            parts = CollectionsKt.listOf(notes);
                        } else {
                            ArrayList pieces = new ArrayList<>(10);
                            int start = 0;
                            do {
                                pieces.add(notes.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            pieces.add(notes.subSequence(start, notes.length()).toString());
                            parts = pieces;
                        }
                        // Drops trailing empty entries.
                        Collection trimmed;
                        // Example: "a; b; " splits into "a", "b" and "", and the trim keeps the
                        // first two; if every part is empty, the result is an empty list.
                        trim: {
                            if (!parts.isEmpty()) {
                                ListIterator listIterator = parts.listIterator(parts.size());
                                while (listIterator.hasPrevious()) {
                                    if (((String) listIterator.previous()).length() != 0) {
                                        trimmed = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                                        break trim;
                                    }
                                }
                            }
                            trimmed = CollectionsKt.emptyList();
                        }
                        String[] entries = (String[]) trimmed.toArray(new String[0]);
                        int length = entries.length;
                        int index = 0;
                        int linkCount = 0;
                        // Each "linkTo-<id>.<number> <text>" entry fills the next of the three link views.
                        while (index < length) {
                            String entry = entries[index];
                            // Entries without "linkTo" are skipped and not counted, so the first
                            // three linkTo entries fill the views in order and any later ones are
                            // parsed but not shown. A number that fails to parse throws
                            // NumberFormatException and ends the loop.
                            if (entry.contains("linkTo")) {
                                linkCount++;
                                // Following the format above, an entry such as "linkTo-12.4 sehen"
                                // gives verbId 12, conjugationId 4 and linkText "sehen".
                                long verbId = Long.parseLong(StringUtils.substringBefore(StringUtils.substringAfter(entry, "-"), "."));
                                int conjugationId = Integer.parseInt(StringUtils.substringBefore(StringUtils.substringAfter(entry, "."), " "));
                                String linkText = StringUtils.substringAfter(entry, " ");
                                if (linkCount != 1) {
                                    if (linkCount != 2) {
                                        if (linkCount == 3) {
                                            LinkHelper.bindLink(root, R.id.linkToVerb3, linkText, verbId, conjugationId);
                                        }
                                    } else {
                                        LinkHelper.bindLink(root, R.id.linkToVerb2, linkText, verbId, conjugationId);
                                    }
                                } else {
                                    LinkHelper.bindLink(root, R.id.linkToVerb1, linkText, verbId, conjugationId);
                                }
                            }
                            index++;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Same flow as kind 0, for the favorites list and its fragment.
                CardsAdapter favoritesAdapter = (CardsAdapter) primary;
                FavoritesFragment favoritesFragment = (FavoritesFragment) secondary;
                ArrayList favorites = (ArrayList) value;
                if (favorites != null) {
                    favoritesAdapter.submitItems(favorites);
                    View progressBar = favoritesFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    } else {
                        Checks.throwUninitialized("progressBar");
                        throw null;
                    }
                }
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) primary;
                DataBindingInflater fragmentHolder = (FragmentHolder) secondary;
                ArrayList loadedVerbs = (ArrayList) value;
                // The loaded list only triggers this setup; its contents are not read.
                if (loadedVerbs != null) {
                    View root = fragmentHolder.root;
                    root.getClass();
                    NotificationHolder notificationHolder = mainActivity.notificationPermissionHelper;
                    notificationHolder.getClass();
                    // From Android 13, posting notifications needs the runtime POST_NOTIFICATIONS
                    // permission, so three paths follow: granted, rationale or request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(root.getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                            Context applicationContext = mainActivity.getApplicationContext();
                            applicationContext.getClass();
                            // The notifications_configured_first_time flag makes the scheduling
                            // and the analytics event happen once, and commit writes the flag
                            // synchronously before returning.
                            if (!applicationContext.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE).getBoolean("notifications_configured_first_time", false)) {
                                Context appContext = mainActivity.getApplicationContext();
                                appContext.getClass();
                                AppUtils.scheduleNotifications(appContext);
                                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
                                firebaseAnalytics.getClass();
                                AppUtils.logSelectContent(firebaseAnalytics, "Start Scheduled Verb Notifications", "Schedule Repeating Notifications", "Verb Notification");
                                SharedPreferences.Editor editor = appContext.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE).edit();
                                editor.putBoolean("notifications_configured_first_time", true);
                                editor.commit();
                                return;
                            }
                            return;
                        } else if (mainActivity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                            // When a rationale should be shown, the blocked message appears at
                            // most five times: stored counts 0 through 4 show it and save count +
                            // 1, so the fifth showing saves 5 and stops any more.
                            int blockedMessageCount = mainActivity.getApplicationContext()
                                    .getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE)
                                    .getInt("notifications_blocked_message_count", 0);
                            if (blockedMessageCount < 5) {
                                AppUtils.showNotificationsBlockedMessage(root);
                                Context applicationContext = mainActivity.getApplicationContext();
                                applicationContext.getClass();
                                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE).edit();
                                editor.putInt("notifications_blocked_message_count", blockedMessageCount + 1);
                                editor.commit();
                                return;
                            }
                            return;
                        } else {
                            // Otherwise the permission is requested through the holder's launcher,
                            // and a null launcher means no request is made.
                            ActivityResultLauncher<String> permissionLauncher = notificationHolder.launcher;
                            if (permissionLauncher != null) {
                                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                                return;
                            }
                            return;
                        }
                    } else {
                        // Before Android 13 no runtime permission is needed, and this path
                        // schedules and logs on every call without the first-time flag.
                        Context context = root.getContext();
                        context.getClass();
                        AppUtils.scheduleNotifications(context);
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        firebaseAnalytics.getClass();
                        AppUtils.logSelectContent(firebaseAnalytics, "Start Scheduled Verb Notifications", "Schedule Repeating Notifications", "Verb Notification");
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any kind other than 0 through 3 lands here, treating primary as the adapter and
                // secondary as a VerbsFragment.
                CardsAdapter verbsAdapter = (CardsAdapter) primary;
                VerbsFragment verbsFragment = (VerbsFragment) secondary;
                ArrayList verbs = (ArrayList) value;
                if (verbs != null) {
                    verbsAdapter.submitItems(verbs);
                    // The bar is hidden only after a non-null list has been submitted, so it stays
                    // visible until the first list arrives.
                    View progressBar = verbsFragment.progressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        return;
                    } else {
                        Checks.throwUninitialized("progressBar");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
