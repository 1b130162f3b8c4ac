package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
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
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ResultCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.primary;
        Object obj3 = this.secondary;
        switch (i) {
            case 0:
                CardsAdapter cardsAdapter = (CardsAdapter) obj2;
                CardsFragment cardsFragment = (CardsFragment) obj3;
                ArrayList arrayList = (ArrayList) obj;
                if (arrayList != null) {
                    cardsAdapter.submitItems(arrayList);
                    View view = cardsFragment.progressBar;
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    } else {
                        Checks.throwUninitialized("progressBar");
                        throw null;
                    }
                }
                return;
            case 1:
                DataBindingInflater dataBindingInflater = (DetailsModel) obj2;
                DetailsFragment detailsFragment = (DetailsFragment) obj3;
                VerbDetails verbDetails = (VerbDetails) obj;
                if (verbDetails != null) {
                    DetailsViewModel2 detailsModelImpl = (DetailsViewModel2) dataBindingInflater;
                    detailsModelImpl.verb = verbDetails;
                    synchronized (detailsModelImpl) {
                        detailsModelImpl.dirtyFlags |= 2L;
                    }
                    detailsModelImpl.notifyChange();
                    detailsModelImpl.requestRebind();
                    LinkHelper linkHelper = detailsFragment.loadedVerb;
                    linkHelper.details = verbDetails;
                    VerbEntry verbEntry = (VerbEntry) linkHelper.entry;
                    verbEntry.getClass();
                    View view2 = dataBindingInflater.root;
                    view2.getClass();
                    String str = verbEntry.notes;
                    if (str.length() != 0) {
                        Pattern compile = Pattern.compile("; ");
                        compile.getClass();
                        Matcher matcher = compile.matcher(str);
                        List parts;
                        if (!matcher.find()) {
                            parts = CollectionsKt.listOf(str.toString());
                        } else {
                            ArrayList pieces = new ArrayList<>(10);
                            int start = 0;
                            do {
                                pieces.add(str.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            pieces.add(str.subSequence(start, str.length()).toString());
                            parts = pieces;
                        }
                        // Drops trailing empty entries.
                        Collection trimmed;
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
                        String[] array = (String[]) trimmed.toArray(new String[0]);
                        int length = array.length;
                        int i3 = 0;
                        int i4 = 0;
                        // Each "linkTo-<id>.<number> <text>" entry fills the next of the three link views.
                        while (i3 < length) {
                            String str2 = array[i3];
                            if (str2.contains("linkTo")) {
                                i4++;
                                long parseLong = Long.parseLong(StringUtils.substringBefore(StringUtils.substringAfter(str2, "-"), "."));
                                int parseInt = Integer.parseInt(StringUtils.substringBefore(StringUtils.substringAfter(str2, "."), " "));
                                String linkText = StringUtils.substringAfter(str2, " ");
                                if (i4 != 1) {
                                    if (i4 != 2) {
                                        if (i4 == 3) {
                                            LinkHelper.bindLink(view2, R.id.linkToVerb3, linkText, parseLong, parseInt);
                                        }
                                    } else {
                                        LinkHelper.bindLink(view2, R.id.linkToVerb2, linkText, parseLong, parseInt);
                                    }
                                } else {
                                    LinkHelper.bindLink(view2, R.id.linkToVerb1, linkText, parseLong, parseInt);
                                }
                            }
                            i3++;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                CardsAdapter cardsAdapter2 = (CardsAdapter) obj2;
                FavoritesFragment favoritesFragment = (FavoritesFragment) obj3;
                ArrayList arrayList2 = (ArrayList) obj;
                if (arrayList2 != null) {
                    cardsAdapter2.submitItems(arrayList2);
                    View view3 = favoritesFragment.progressBar;
                    if (view3 != null) {
                        view3.setVisibility(8);
                        return;
                    } else {
                        Checks.throwUninitialized("progressBar");
                        throw null;
                    }
                }
                return;
            case 3:
                MainActivity mainActivity = (MainActivity) obj2;
                DataBindingInflater fragmentHolder = (FragmentHolder) obj3;
                ArrayList arrayList3 = (ArrayList) obj;
                int i5 = MainActivity.zeroConstant;
                if (arrayList3 != null) {
                    View view4 = fragmentHolder.root;
                    view4.getClass();
                    NotificationHolder notificationHolder = mainActivity.notificationPermissionHelper;
                    notificationHolder.getClass();
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(view4.getContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                            Context applicationContext = mainActivity.getApplicationContext();
                            applicationContext.getClass();
                            if (!applicationContext.getSharedPreferences("com.renlanex.android.deutscheverben", 0).getBoolean("notifications_configured_first_time", false)) {
                                Context applicationContext2 = mainActivity.getApplicationContext();
                                applicationContext2.getClass();
                                AppUtils.scheduleNotifications(applicationContext2);
                                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext2);
                                firebaseAnalytics.getClass();
                                AppUtils.logSelectContent(firebaseAnalytics, "Start Scheduled Verb Notifications", "Schedule Repeating Notifications", "Verb Notification");
                                SharedPreferences.Editor edit = applicationContext2.getSharedPreferences("com.renlanex.android.deutscheverben", 0).edit();
                                edit.putBoolean("notifications_configured_first_time", true);
                                edit.commit();
                                return;
                            }
                            return;
                        } else if (mainActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                            int i6 = mainActivity.getApplicationContext()
                                    .getSharedPreferences("com.renlanex.android.deutscheverben", 0)
                                    .getInt("notifications_blocked_message_count", 0);
                            if (i6 < 5) {
                                AppUtils.showNotificationsBlockedMessage(view4);
                                Context applicationContext4 = mainActivity.getApplicationContext();
                                applicationContext4.getClass();
                                SharedPreferences.Editor edit2 = applicationContext4.getSharedPreferences("com.renlanex.android.deutscheverben", 0).edit();
                                edit2.putInt("notifications_blocked_message_count", i6 + 1);
                                edit2.commit();
                                return;
                            }
                            return;
                        } else {
                            ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) notificationHolder.launcher;
                            if (permissionLauncher != null) {
                                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                return;
                            }
                            return;
                        }
                    } else {
                        Context context = view4.getContext();
                        context.getClass();
                        AppUtils.scheduleNotifications(context);
                        FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context);
                        firebaseAnalytics2.getClass();
                        AppUtils.logSelectContent(firebaseAnalytics2, "Start Scheduled Verb Notifications", "Schedule Repeating Notifications", "Verb Notification");
                        return;
                    }
                } else {
                    return;
                }
            default:
                CardsAdapter cardsAdapter3 = (CardsAdapter) obj2;
                VerbsFragment verbsFragment = (VerbsFragment) obj3;
                ArrayList arrayList4 = (ArrayList) obj;
                if (arrayList4 != null) {
                    cardsAdapter3.submitItems(arrayList4);
                    View view5 = verbsFragment.progressBar;
                    if (view5 != null) {
                        view5.setVisibility(8);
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
