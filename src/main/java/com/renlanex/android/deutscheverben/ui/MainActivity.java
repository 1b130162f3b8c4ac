/*
 * Hosts the app's single activity. It applies the stored dark-theme choice, builds the drawer,
 * toolbar and action bar around a NavController, creates the verb, card and favorites view models
 * from filter settings kept in shared preferences, and starts text-to-speech. It also drives the
 * ad flow: onCreate gets a shared consent manager and asks it to gather consent,
 * initializeMobileAds starts the ads SDK at most once per activity and hands it
 * processLoadAdBanner, and updateAdConsentStatus shows or hides the banner and a snackbar from the
 * consent result. The three show...Dialog methods let the user pick positions in the fixed value
 * arrays held in fields. The getters, requestConsent and updateAdConsentStatus expect onCreate to
 * have assigned their fields first.
 */
package com.renlanex.android.deutscheverben.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzbkc;
import com.google.android.gms.internal.ads.zzbum;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlanex.android.deutscheverben.R;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AdKind;
import unnamed.AdPersonalization;
import unnamed.AdPreloader;
import unnamed.AdRequestBuilder;
import unnamed.AdsExecutors;
import unnamed.AdsFlags;
import unnamed.AdsInitializer;
import unnamed.AdsLog;
import unnamed.AnalyticsAdListener;
import unnamed.AppUtils;
import unnamed.BannerAdView;
import unnamed.BannerBase;
import unnamed.BannerLoadReference;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.BindingUtils;
import unnamed.CardsViewModel;
import unnamed.Checks;
import unnamed.ConsentCallback;
import unnamed.ConsentComponents;
import unnamed.ConsentDialog;
import unnamed.ConsentFormDismissHandler;
import unnamed.ConsentFormManager;
import unnamed.ConsentLock;
import unnamed.ConsentManager;
import unnamed.ConsentResultHandler;
import unnamed.ConsentRetryTask;
import unnamed.ConsentState;
import unnamed.ConsentTask;
import unnamed.DialogBuilder;
import unnamed.DialogChoiceHandler;
import unnamed.DialogParams;
import unnamed.ErrorLogger;
import unnamed.FavoritesViewModel;
import unnamed.FavoritesViewModelFactory;
import unnamed.FormErrorTask;
import unnamed.FormTask;
import unnamed.FragmentHolder;
import unnamed.IndexedListener;
import unnamed.InitCompleteCallback;
import unnamed.InitStatusListener;
import unnamed.InitTask;
import unnamed.MainThread;
import unnamed.NotificationHolder;
import unnamed.ResultCallback;
import unnamed.SettingManager;
import unnamed.SpeechInitListener;
import unnamed.VerbListViewModelFactory;
import unnamed.VerbsViewModel;
import unnamed.ViewModelClearListener;

public final class MainActivity extends AppCompatActivity {
   public CardsViewModel cardsViewModel;
   public FavoritesViewModel favoritesViewModel;
   public AppBarConfiguration appBarConfiguration;
   public NavController navController;
   /**
    * Preference strings for the verb-type filter. verbTypeIndex is a position in this array, and
    * the type dialog lists its labels in the same order, so position 3 means "all_types".
    */
   public final String[] verbTypeValues;
   /**
    * Sort orders by their stored names. sortTypeIndex keeps Java's default of 0, "alphabet", until
    * onCreate reads the stored preference.
    */
   public final String[] sortTypeValues;
   /**
    * Caps on how many of the most common verbs are listed. The default commonCountIndex of 5
    * selects "all".
    */
   public final String[] commonCountValues;
   public int verbTypeIndex;
   public int sortTypeIndex;
   public int commonCountIndex;
   public FirebaseAnalytics firebaseAnalytics;
   public BannerAdView adView;
   public VerbsViewModel verbsViewModel;
   public FrameLayout adContainer;
   public Snackbar consentSnackbar;
   public ConsentManager umpConsentManager;
   public TextToSpeech textToSpeech;
   /**
    * Set in onCreate. It is true only on the launch that finds a stored version_code other than
    * 119.
    */
   public boolean versionChanged;
   /**
    * On SDK 33 and up, onCreate stores the permission launcher in this holder and passes the
    * holder to the result listener.
    */
   public final NotificationHolder notificationPermissionHelper;
   /**
    * Guards initializeMobileAds. getAndSet lets only the first call on this activity reach the SDK
    * start-up code, and every later call returns at once.
    */
   public final AtomicBoolean mobileAdsInitStarted;
   public final AtomicBoolean adsStartedFlag;
   public final AtomicBoolean permissionRequestedFlag;

   public MainActivity() {
      this.verbTypeValues = new String[]{"1_weak", "2_strong", "3_irregular", "all_types"};
      this.sortTypeValues = new String[]{"alphabet", "color", "type"};
      this.commonCountValues = new String[]{"25", "50", "100", "250", "500", "all"};
      this.verbTypeIndex = 3;
      this.commonCountIndex = 5;
      this.notificationPermissionHelper = new NotificationHolder(27, false);
      this.mobileAdsInitStarted = new AtomicBoolean(false);
      this.adsStartedFlag = new AtomicBoolean(false);
      this.permissionRequestedFlag = new AtomicBoolean(false);
   }

   /**
    * Acts only when the banner's visibility actually changes. A GONE banner is made VISIBLE and
    * then resumed. A VISIBLE banner is paused and then set to GONE. A banner that is already in
    * the wanted state, or is INVISIBLE, is left as it is. Nothing happens before onCreate has
    * created the banner.
    */
   public final void setAdViewVisible(boolean visible) {
      BannerAdView view = this.adView;
      if (view != null) {
         if (visible) {
            if (view != null && view.getVisibility() == View.GONE) {
               view = this.adView;
               if (view != null) {
                  view.setVisibility(View.VISIBLE);
               }

               BannerBase banner = this.adView;
               if (banner != null) {
                  banner.resumeAd();
               }
            }

            return;
         }

         if (view != null && view.getVisibility() == View.VISIBLE) {
            BannerBase banner = this.adView;
            if (banner != null) {
               banner.pauseAd();
            }

            view = this.adView;
            if (view != null) {
               view.setVisibility(View.GONE);
            }
         }
      }

   }

   /**
    * Offers the six list sizes as a single-choice list with the current commonCountIndex checked.
    * The labels are in the same order as commonCountValues, so list position i stands for
    * commonCountValues[i].
    */
   public final void showCommonCountDialog() {
      String common25 = this.getString(R.string.most_common_25);
      String common50 = this.getString(R.string.most_common_50);
      String common100 = this.getString(R.string.most_common_100);
      String common250 = this.getString(R.string.most_common_250);
      String common500 = this.getString(R.string.most_common_500);
      String all = this.getString(R.string.all);
      CharSequence[] items = new CharSequence[]{common25, common50, common100, common250, common500, all};
      DialogBuilder builder = new DialogBuilder(this, R.style.MyAlertDialogStyle);
      String title = this.getString(R.string.select_show_verbs);
      DialogParams params = builder.params;
      params.title = title;
      int checkedItem = this.commonCountIndex;
      // Item taps and the OK button go to two different DialogChoiceHandler instances, told apart
      // by their integer argument. Both hold this activity.
      DialogChoiceHandler handler = new DialogChoiceHandler(this, 1);
      params.items = items;
      params.itemClickListener = handler;
      params.checkedItem = checkedItem;
      params.singleChoice = true;
      handler = new DialogChoiceHandler(this, 2);
      // The OK label is the platform's android.R.string.ok, so it follows the device language.
      params.positiveText = params.context.getText(android.R.string.ok);
      params.positiveListener = handler;
      builder.build().show();
   }

   /**
    * Shows the consent form that the consent SDK has loaded and reports the outcome through a
    * ConsentFormDismissHandler wrapping callback. Each early exit posts a FormErrorTask with its
    * own code onto the main-thread handler instead of running it inline: 0 when there is no
    * consent state, 1 when no form is loaded, 2 for status 2, and 3 when the form reference is
    * empty. Fails through Checks.throwUninitialized if called before onCreate has set
    * umpConsentManager.
    */
   public final void requestConsent(final ConsentCallback callback) {
      if (this.umpConsentManager == null) {
         Checks.throwUninitialized("ump");
         throw null;
      }

      ConsentFormDismissHandler dismissHandler = new ConsentFormDismissHandler(this, callback);
      ConsentFormManager formManager = (ConsentFormManager) ConsentComponents.forContext(this).formManager.zzb();
      MainThread.ensure();
      ConsentState state = (ConsentState) ConsentComponents.forContext(this).consentState.zzb();
      if (state == null) {
         MainThread.handler.post(new FormErrorTask(dismissHandler, 0));
         return;
      }

      // A loaded form is shown only when the status is not 2. Status 2 takes precedence even if a
      // form is loaded.
      if (state.formManager.formRef.get() != null || state.getStatus() == 2) {
         if (state.getStatus() == 2) {
            MainThread.handler.post(new FormErrorTask(dismissHandler, 2));
            return;
         }

         ConsentDialog form = formManager.formRef.get();
         if (form == null) {
            MainThread.handler.post(new FormErrorTask(dismissHandler, 3));
            return;
         }

         form.show(this, dismissHandler);
         // After the form is shown, a FormTask with selector 3 is queued on the form manager's
         // executor rather than run on this thread.
         formManager.executor.execute(new FormTask(formManager, 3));
         return;
      }

      // With no loaded form, the code-1 error is posted first. A background reload is then started
      // at most once, below.
      MainThread.handler.post(new FormErrorTask(dismissHandler, 1));
      if (state.isUpdateRequested()) {
         boolean retrying;
         // retrying is read under the state's own lock, so the check sees a value written by
         // another thread.
         synchronized (state.lock) {
            retrying = state.retrying;
         }

         if (!retrying) {
            // The flag is set before the retry task is queued. The task runs on the components'
            // executor, with a ConsentTask for success and this state wrapped in a ConsentManager
            // for failure.
            state.setRetryInProgress(true);
            ConsentComponents components = state.components;
            NotificationHolder requestParams = state.requestParams;
            ConsentTask onSuccess = new ConsentTask(state, 17);
            ConsentManager onFailure = new ConsentManager(state);
            ConsentRetryTask retryTask = new ConsentRetryTask(components, this, requestParams, onSuccess, onFailure, 3);
            components.executor.execute(retryTask);
            return;
         }
      }

      // Reached when no consent-info update was requested or a retry is already running. The log
      // records both flags.
      Log.w("UserMessagingPlatform",
              "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + state.isUpdateRequested()
              + ", retryRequestIsInProgress=" + state.isRetryInProgress());
   }

   /**
    * Uses the same single-choice pattern as the list-size dialog, over the three sort labels in
    * sortTypeValues order, with sortTypeIndex preselected.
    */
   public final void showSortTypeDialog() {
      String alphabet = this.getString(R.string.alphabet);
      String color = this.getString(R.string.color);
      String type = this.getString(R.string.type);
      CharSequence[] items = new CharSequence[]{alphabet, color, type};
      DialogBuilder builder = new DialogBuilder(this, R.style.MyAlertDialogStyle);
      String title = this.getString(R.string.select_type_of_sort);
      DialogParams params = builder.params;
      params.title = title;
      int checkedItem = this.sortTypeIndex;
      DialogChoiceHandler handler = new DialogChoiceHandler(this, 5);
      params.items = items;
      params.itemClickListener = handler;
      params.checkedItem = checkedItem;
      params.singleChoice = true;
      handler = new DialogChoiceHandler(this, 0);
      params.positiveText = params.context.getText(android.R.string.ok);
      params.positiveListener = handler;
      builder.build().show();
   }

   /**
    * Builds everything the other methods rely on, in a fixed order: theme, layout and banner,
    * navigation, filter indices, view models, the notification ask, the version check, speech, the
    * snackbar, then consent and ads. A missing nav host view or an empty view-model class name
    * ends it early, and every field assigned after that point stays null.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      Context appContext = this.getApplicationContext();
      int sdk = Build.VERSION.SDK_INT;
      // The theme step runs only on Android 10 and up. It runs before super.onCreate, so the
      // default night mode is already set when the activity is created.
      if (sdk >= Build.VERSION_CODES.Q) {
         int uiNightMode = appContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
         String darkThemeKey = appContext.getString(R.string.pref_dark_theme);
         SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
         // The fallback is the first entry of the values array, which the mapping below treats as
         // following the system.
         String darkTheme = settings.getString(darkThemeKey, appContext.getResources().getStringArray(R.array.pref_list_dark_theme_values)[0]);
         String[] themeValues = appContext.getResources().getStringArray(R.array.pref_list_dark_theme_values);
         int nightMode;
         // Array positions 0, 1 and 2 map to MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_NO and
         // MODE_NIGHT_YES. An unknown stored value is treated like position 0.
         if (darkTheme.equals(themeValues[0])) {
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
         } else if (darkTheme.equals(themeValues[1])) {
            nightMode = AppCompatDelegate.MODE_NIGHT_NO;
         } else if (darkTheme.equals(themeValues[2])) {
            nightMode = AppCompatDelegate.MODE_NIGHT_YES;
         } else {
            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
         }

         if (uiNightMode != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode);
         }
      }

      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      // The binding wraps the content view that setContentView just inflated. Its root, drawer,
      // toolbar and navigation view are used below.
      FragmentHolder binding = (FragmentHolder) BindingUtils.bindToViews(
              this.getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_main);
      View root = binding.root;
      this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
      // The banner is created in code, gets an analytics listener and the ad unit id, and is added
      // to ad_view_container. Sizing and loading happen later, in processLoadAdBanner.
      BannerAdView bannerView = this.adView = new BannerAdView(this);
      FirebaseAnalytics analytics = this.firebaseAnalytics;
      if (analytics == null) {
         Checks.throwUninitialized("analytics");
         throw null;
      }

      bannerView.setAdListener(new AnalyticsAdListener(analytics));
      BannerBase banner = this.adView;
      if (banner != null) {
         banner.setAdUnitId(this.getString(R.string.banner_ad_unit_id_1));
      }

      FrameLayout container = this.adContainer = root.findViewById(R.id.ad_view_container);
      container.addView(this.adView);
      Display display;
      if (sdk >= Build.VERSION_CODES.R) {
         display = this.getDisplay();
      } else {
         display = this.getWindowManager().getDefaultDisplay();
      }

      if (display != null) {
         // The system metrics height can be smaller than the real display height when software
         // navigation buttons take part of the screen. For example, a real height of 2400 against
         // 2274 gives 126, and the spacer stays visible.
         int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
         int realHeight;
         if (sdk >= Build.VERSION_CODES.S) {
            // On S and up, the current window's bounds supply the height that getRealMetrics gives
            // on older versions.
            realHeight = this.getWindowManager().getCurrentWindowMetrics().getBounds().height();
         } else {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            realHeight = metrics.heightPixels;
         }

         // No software navigation buttons: the spacer is not needed
         if (realHeight - screenHeight <= 0) {
            root.findViewById(R.id.space_to_software_navigation_buttons).setVisibility(View.GONE);
         }
      }

      View navHost;
      if (sdk >= Build.VERSION_CODES.P) {
         // requireViewById throws when the id is missing. The older path logs through ErrorLogger
         // and leaves onCreate.
         navHost = ActivityCompat.requireViewById(this, R.id.nav_fragment);
      } else {
         navHost = this.findViewById(R.id.nav_fragment);
         if (navHost == null) {
            ErrorLogger.illegalArgument("ID does not reference a View inside this Activity");
            return;
         }
      }

      // findNavController returns the NavController set on the nav host view or one of its
      // parents, and throws when there is none, so the else branch at the end is never taken.
      NavController controller = Navigation.findNavController(navHost);
      if (controller != null) {
         this.navController = controller;
         NavGraph graph = controller.getGraph();
         // Only the graph's start destination is top level. Every other destination gets an up
         // arrow instead of the drawer icon.
         HashSet<Integer> topLevelIds = new HashSet<>();
         topLevelIds.add(NavGraph.findStartDestination(graph).getId());
         DrawerLayout drawerLayout = binding.drawerLayout;
         // This configuration, which includes the drawer as the openable layout, drives the
         // toolbar. The one built below without the drawer only feeds
         // setupActionBarWithNavController.
         this.appBarConfiguration = new AppBarConfiguration.Builder(topLevelIds).setOpenableLayout(drawerLayout).build();
         Toolbar toolbar = binding.toolbar;
         this.setSupportActionBar(toolbar);

         NavController titleController = this.navController;
         if (titleController != null) {
            NavGraph titleGraph = titleController.getGraph();
            HashSet<Integer> titleTopLevelIds = new HashSet<>();
            titleTopLevelIds.add(NavGraph.findStartDestination(titleGraph).getId());
            AppBarConfiguration titleConfiguration = new AppBarConfiguration.Builder(titleTopLevelIds).build();
            NavigationUI.setupActionBarWithNavController(this, titleController, titleConfiguration);
            NavController toolbarController = this.navController;
            if (toolbarController != null) {
               AppBarConfiguration configuration = this.appBarConfiguration;
               if (configuration != null) {
                  NavigationUI.setupWithNavController(toolbar, toolbarController, configuration);
                  NavigationView navView = binding.navView;
                  NavController menuController = this.navController;
                  if (menuController != null) {
                     // Drawer menu items navigate to the destination whose id matches the item id,
                     // and the checked item follows the current destination.
                     NavigationUI.setupWithNavController(navView, menuController);
                     // Filter choices live in a private preferences file, separate from the
                     // default preferences that hold the theme and the advertising status.
                     SharedPreferences prefs = this.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE);
                     String[] sortValues = this.sortTypeValues;
                     String sortType = prefs.getString("display_sort_type", "alphabet");
                     // Each stored string is turned into a position in its value array. The
                     // defaults "alphabet", "all_types" and "all" give 0, 3 and 5.
                     this.sortTypeIndex = ArraysKt.indexOf(sortValues, sortType);
                     String[] verbValues = this.verbTypeValues;
                     String verbType = prefs.getString("display_verb_type", "all_types");
                     this.verbTypeIndex = ArraysKt.indexOf(verbValues, verbType);
                     String[] commonValues = this.commonCountValues;
                     String commonType = prefs.getString("display_common_type", "all");
                     this.commonCountIndex = ArraysKt.indexOf(commonValues, commonType);
                     String language = AppUtils.getTranslationLanguage(this.getApplicationContext());
                     ContentResolver resolver = this.getContentResolver();
                     String selectedVerbType = this.verbTypeValues[this.verbTypeIndex];
                     String selectedSort = this.sortTypeValues[this.sortTypeIndex];
                     String selectedCommon = this.commonCountValues[this.commonCountIndex];
                     // The verbs and cards view models come from the same factory class with the
                     // same language and filters. They differ only in the last argument: 1 here, 0
                     // for cards.
                     VerbListViewModelFactory verbsFactory = new VerbListViewModelFactory(resolver, language, selectedVerbType, selectedSort, selectedCommon, 1);
                     ViewModelStore verbsStore = this.getViewModelStore();
                     CreationExtras verbsExtras = this.getDefaultViewModelCreationExtras();
                     ViewModelProvider verbsProvider = new ViewModelProvider(verbsStore, verbsFactory, verbsExtras);
                     KClass<VerbsViewModel> verbsClass = Reflection.getOrCreateKotlinClass(VerbsViewModel.class);
                     String verbsName = verbsClass.getQualifiedName();
                     if (verbsName != null) {
                        // The key is the one ViewModelProvider.get(Class) builds itself. Any code
                        // that asks this activity's store for VerbsViewModel by class gets this
                        // same instance, and it outlives configuration changes.
                        this.verbsViewModel = verbsProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(verbsName), VerbsViewModel.class);
                        ContentResolver cardsResolver = this.getContentResolver();
                        String cardsVerbType = this.verbTypeValues[this.verbTypeIndex];
                        String cardsSort = this.sortTypeValues[this.sortTypeIndex];
                        String cardsCommon = this.commonCountValues[this.commonCountIndex];
                        VerbListViewModelFactory cardsFactory = new VerbListViewModelFactory(cardsResolver, language, cardsVerbType, cardsSort, cardsCommon, 0);
                        ViewModelStore cardsStore = this.getViewModelStore();
                        CreationExtras cardsExtras = this.getDefaultViewModelCreationExtras();
                        ViewModelProvider cardsProvider = new ViewModelProvider(cardsStore, cardsFactory, cardsExtras);
                        KClass<CardsViewModel> cardsClass = Reflection.getOrCreateKotlinClass(CardsViewModel.class);
                        String cardsName = cardsClass.getQualifiedName();
                        if (cardsName != null) {
                           this.cardsViewModel = cardsProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(cardsName), CardsViewModel.class);
                           ContentResolver favoritesResolver = this.getContentResolver();
                           String favoritesSort = this.sortTypeValues[this.sortTypeIndex];
                           // The favorites factory receives only the sort order, not the type or
                           // count filters.
                           FavoritesViewModelFactory favoritesFactory = new FavoritesViewModelFactory(favoritesResolver, language, favoritesSort);
                           ViewModelStore favoritesStore = this.getViewModelStore();
                           CreationExtras favoritesExtras = this.getDefaultViewModelCreationExtras();
                           ViewModelProvider favoritesProvider = new ViewModelProvider(favoritesStore, favoritesFactory, favoritesExtras);
                           KClass<FavoritesViewModel> favoritesClass = Reflection.getOrCreateKotlinClass(FavoritesViewModel.class);
                           String favoritesName = favoritesClass.getQualifiedName();
                           if (favoritesName != null) {
                              this.favoritesViewModel = favoritesProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(favoritesName), FavoritesViewModel.class);
                              NotificationHolder permissionHelper = this.notificationPermissionHelper;
                              if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                                 ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
                                 IndexedListener onResult = new IndexedListener(8, permissionHelper, this);
                                 // The launcher is registered only on SDK 33 and up, where
                                 // notification permission is requested at runtime.
                                 permissionHelper.launcher = this.registerForActivityResult(contract, onResult);
                              }

                              Context notificationContext = this.getApplicationContext();
                              // Any break out of this labelled block skips registering the verbs
                              // observer. Falling through to its end registers it.
                              askNotifications: {
                                 if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                                    int runs = notificationContext.getSharedPreferences("com.renlanex.android.deutscheverben",
                                            Context.MODE_PRIVATE).getInt("notifications_runs_before_ask_count", 1);
                                    // The counter starts at 1 and grows while it is below 3.
                                    // Launch 1 reads 1, stores 2 and skips. Launch 2 reads 2,
                                    // stores 3 and skips. Launch 3 reads 3 and goes on to the
                                    // check below.
                                    if (runs < 3) {
                                       SharedPreferences.Editor editor = notificationContext.getSharedPreferences("com.renlanex.android.deutscheverben",
                                               Context.MODE_PRIVATE).edit();
                                       editor.putInt("notifications_runs_before_ask_count", runs + 1);
                                       // commit writes synchronously, so the new count is saved
                                       // before onCreate continues.
                                       editor.commit();
                                       break askNotifications;
                                    }

                                    // Once notifications_configured_first_time is true, SDK 33 and
                                    // up stop registering the observer on every later launch.
                                    if (notificationContext.getSharedPreferences("com.renlanex.android.deutscheverben", Context.MODE_PRIVATE)
                                            .getBoolean("notifications_configured_first_time", false)) {
                                       break askNotifications;
                                    }
                                 } else {
                                    // Below SDK 33 the ask happens at most once per stored version
                                    // code: the first launch that finds a code other than 119
                                    // stores 119, marks the version as changed and goes on to observe.
                                    if (119 == (int) notificationContext.getSharedPreferences("com.renlanex.android.deutscheverben",
                                            Context.MODE_PRIVATE).getLong("version_code", -1L)) {
                                       break askNotifications;
                                    }

                                    SharedPreferences.Editor editor = notificationContext.getSharedPreferences("com.renlanex.android.deutscheverben",
                                            Context.MODE_PRIVATE).edit();
                                    editor.putLong("version_code", 119L);
                                    editor.commit();
                                    this.versionChanged = true;
                                 }

                                 // The observer is bound to this activity's lifecycle and also
                                 // receives the binding.
                                 this.getVerbsViewModel().verbs.observe(this, new ResultCallback(3, this, binding));
                              }

                              // Remember whether this is the first start of the current version
                              Context versionContext = this.getApplicationContext();
                              // versionChanged is true only when the stored version_code differs
                              // from 119 (or the ask above found it so and stored 119), and that
                              // launch stores 119 so later launches report false.
                              boolean changed = true;
                              if (!this.versionChanged && 119 == (int) versionContext.getSharedPreferences("com.renlanex.android.deutscheverben",
                                      Context.MODE_PRIVATE).getLong("version_code", -1L)) {
                                 changed = false;
                              } else {
                                 SharedPreferences.Editor editor = versionContext.getSharedPreferences("com.renlanex.android.deutscheverben",
                                         Context.MODE_PRIVATE).edit();
                                 editor.putLong("version_code", 119L);
                                 editor.commit();
                              }

                              this.versionChanged = changed;
                              Context speechContext = this.getApplicationContext();
                              SpeechInitListener initListener = new SpeechInitListener(this, 0);
                              // The engine is built from the application context. The listener
                              // receives this activity and the init status. onDestroy stops the
                              // engine and shuts it down.
                              this.textToSpeech = new TextToSpeech(speechContext, initListener);
                              AudioManager audioManager = (AudioManager) this.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                              // The music stream's current volume is set back unchanged, with no
                              // flags, so no volume UI is shown.
                              audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
                              View content = this.findViewById(android.R.id.content);
                              if (content != null) {
                                 (this.consentSnackbar = Snackbar.make(content,
                                         this.getString(R.string.support_with_ads), Snackbar.LENGTH_INDEFINITE))
                                         .setAction(this.getString(R.string.configure), new ViewModelClearListener(this, 4));
                                 Snackbar snackbar = this.consentSnackbar;
                                 if (snackbar != null) {
                                    int textColor = content.getContext().getColor(R.color.colorTextRed);
                                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(textColor);
                                 }
                              }

                              ConsentLock lock = ConsentManager.LOCK;
                              Context consentContext = this.getApplicationContext();
                              ConsentManager manager = ConsentManager.instance;
                              // Double-checked creation. The unlocked read is the fast path, and
                              // the second read under LOCK stops two threads from both creating a
                              // manager. Activities therefore share one instance, built from the
                              // application context.
                              if (manager == null) {
                                 synchronized (lock) {
                                    manager = ConsentManager.instance;
                                    if (manager == null) {
                                       manager = new ConsentManager(consentContext);
                                       ConsentManager.instance = manager;
                                    }
                                 }
                              }

                              this.umpConsentManager = manager;
                              // Consent gathering starts before the canRequestAds check. Ads can
                              // therefore start at once when consent stored earlier already allows
                              // requests.
                              manager.gatherConsent(this, new ConsentResultHandler(this, 7));
                              ConsentManager consentManager = this.umpConsentManager;
                              if (consentManager == null) {
                                 Checks.throwUninitialized("ump");
                                 throw null;
                              }

                              if (consentManager.info.canRequestAds()) {
                                 // If this activity has already made a call to
                                 // initializeMobileAds, this one returns at once because of
                                 // mobileAdsInitStarted.
                                 this.initializeMobileAds();
                              }

                              return;
                           } else {
                              // This is the message ViewModelProvider itself uses for a class
                              // without a qualified name. onCreate stops here, and the later view
                              // models, speech and consent steps do not run.
                              ErrorLogger.illegalArgument("Local and anonymous classes can not be ViewModels");
                              return;
                           }
                        } else {
                           ErrorLogger.illegalArgument("Local and anonymous classes can not be ViewModels");
                           return;
                        }
                     } else {
                        ErrorLogger.illegalArgument("Local and anonymous classes can not be ViewModels");
                        return;
                     }
                  } else {
                     Checks.throwUninitialized("navController");
                     throw null;
                  }
               } else {
                  Checks.throwUninitialized("appBarConfiguration");
                  throw null;
               }
            } else {
               Checks.throwUninitialized("navController");
               throw null;
            }
         } else {
            Checks.throwUninitialized("navController");
            throw null;
         }
      } else {
         throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_fragment);
      }
   }

   /**
    * The banner is destroyed first. Speech is stopped and then shut down, which releases the
    * engine. super.onDestroy runs last.
    */
   @Override
   public final void onDestroy() {
      BannerBase banner = this.adView;
      if (banner != null) {
         banner.destroyAd();
      }

      TextToSpeech speech = this.textToSpeech;
      if (speech != null) {
         speech.stop();
      }

      speech = this.textToSpeech;
      if (speech != null) {
         speech.shutdown();
      }

      super.onDestroy();
   }

   @Override
   public final void onPause() {
      // The ad is paused before super.onPause and resumed after super.onResume, so it only runs
      // between those two calls.
      BannerBase banner = this.adView;
      if (banner != null) {
         banner.pauseAd();
      }

      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      BannerBase banner = this.adView;
      if (banner != null) {
         banner.resumeAd();
      }

   }

   /**
    * Lists the four verb types in verbTypeValues order, with verbTypeIndex checked. The title
    * string is the same one the list-size dialog uses.
    */
   public final void showVerbTypeDialog() {
      String weak = this.getString(R.string.type_weak);
      String strong = this.getString(R.string.type_strong);
      String irregular = this.getString(R.string.type_irregular);
      String all = this.getString(R.string.all);
      CharSequence[] items = new CharSequence[]{weak, strong, irregular, all};
      DialogBuilder builder = new DialogBuilder(this, R.style.MyAlertDialogStyle);
      String title = this.getString(R.string.select_show_verbs);
      DialogParams params = builder.params;
      params.title = title;
      int checkedItem = this.verbTypeIndex;
      DialogChoiceHandler handler = new DialogChoiceHandler(this, 3);
      params.items = items;
      params.itemClickListener = handler;
      params.checkedItem = checkedItem;
      params.singleChoice = true;
      handler = new DialogChoiceHandler(this, 4);
      params.positiveText = params.context.getText(android.R.string.ok);
      params.positiveListener = handler;
      builder.build().show();
   }

   /**
    * Returns the card view model, or fails through Checks.throwUninitialized when onCreate has not
    * yet assigned it. The two getters below follow the same rule for their own fields.
    */
   public final CardsViewModel getCardsViewModel() {
      CardsViewModel cardsViewModel = this.cardsViewModel;
      if (cardsViewModel != null) {
         return cardsViewModel;
      } else {
         Checks.throwUninitialized("cardsViewModel");
         throw null;
      }
   }

   public final FavoritesViewModel getFavoritesViewModel() {
      FavoritesViewModel favoritesViewModel = this.favoritesViewModel;
      if (favoritesViewModel != null) {
         return favoritesViewModel;
      } else {
         Checks.throwUninitialized("favoritesViewModel");
         throw null;
      }
   }

   public final VerbsViewModel getVerbsViewModel() {
      VerbsViewModel verbsViewModel = this.verbsViewModel;
      if (verbsViewModel != null) {
         return verbsViewModel;
      } else {
         Checks.throwUninitialized("verbsViewModel");
         throw null;
      }
   }

   /**
    * Maps the consent result onto the ad UI. If neither personalized nor plain ads are allowed,
    * the banner is hidden, the support snackbar is shown and status 3 is stored under
    * pref_advertising_status. Otherwise the snackbar is dismissed, the banner is shown and the
    * stored status follows the personalization kind. Requires umpConsentManager from onCreate.
    */
   public final void updateAdConsentStatus() {
      ConsentManager manager = this.umpConsentManager;
      if (manager == null) {
         Checks.throwUninitialized("ump");
         throw null;
      }

      // Unless consent has been obtained, this method returns without changing ad visibility,
      // the snackbar or the stored status.
      boolean consentObtained = manager.info.getConsentStatus() == ConsentState.STATUS_OBTAINED;
      // Both permission checks are evaluated before the early return, so they run even when
      // consent was not obtained.
      boolean canShowAds = Checks.canShowAds(this.getApplicationContext());
      boolean canShowPersonalized = Checks.canShowPersonalizedAds(this.getApplicationContext());
      if (!consentObtained) {
         return;
      }

      if (!canShowPersonalized && !canShowAds) {
         this.setAdViewVisible(false);
         Snackbar snackbar = this.consentSnackbar;
         if (snackbar != null) {
            snackbar.show();
         }

         Context context = this.getApplicationContext();
         SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
         String statusKey = context.getString(R.string.pref_advertising_status);
         prefs.edit().putInt(statusKey, 3).commit();
         return;
      }

      Snackbar snackbar = this.consentSnackbar;
      if (snackbar != null) {
         snackbar.dismiss();
      }

      this.setAdViewVisible(true);
      // Personalized is chosen whenever it is allowed. Non-personalized is used when only plain
      // ads are allowed.
      AdPersonalization personalization = canShowPersonalized ? AdPersonalization.PERSONALIZED : AdPersonalization.NON_PERSONALIZED;
      Context context = this.getApplicationContext();
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      String statusKey = context.getString(R.string.pref_advertising_status);
      int status;
      // The stored status equals the enum ordinal: ordinal 0 stores 0, 1 stores 1, and so on. An
      // ordinal above 3 throws NoWhenBranchMatchedException.
      switch (personalization.ordinal()) {
         case 0:
            status = 0;
            break;
         case 1:
            status = 1;
            break;
         case 2:
            status = 2;
            break;
         case 3:
            status = 3;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // commit writes synchronously before the method returns.
      prefs.edit().putInt(statusKey, status).commit();
   }

   /**
    * Gives the banner an adaptive size for the container width, then requests an ad. The pixel
    * width is divided by the current density to get dp, and the screen height in dp caps the
    * banner height. For example, 1080 px at density 3 is 360 dp.
    */
   public final void processLoadAdBanner() {
      BannerBase banner = this.adView;
      if (banner != null) {
         View container = this.adContainer;
         if (container == null) {
            Checks.throwUninitialized("adContainer");
            throw null;
         }

         float width = container.getWidth();
         // A container that has not been laid out yet reports a width of 0, so the window width is
         // used instead.
         if (width == 0.0F) {
            int widthPixels;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
               WindowMetrics metrics = this.getSystemService(WindowManager.class).getCurrentWindowMetrics();
               Insets insets = metrics.getWindowInsets()
                       .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()
                       | WindowInsets.Type.displayCutout());
               int boundsWidth = metrics.getBounds().width();
               // Navigation-bar and cutout insets are removed from both sides. For example, bounds
               // of 1080 with left and right insets of 0 give 1080 px.
               widthPixels = boundsWidth - (insets.left + insets.right);
            } else {
               Display defaultDisplay = this.getSystemService(WindowManager.class).getDefaultDisplay();
               DisplayMetrics displayMetrics;
               if (defaultDisplay != null) {
                  displayMetrics = new DisplayMetrics();
                  defaultDisplay.getMetrics(displayMetrics);
               } else {
                  // Without a default display, the system-wide metrics supply the width.
                  displayMetrics = Resources.getSystem().getDisplayMetrics();
               }

               widthPixels = displayMetrics.widthPixels;
            }

            width = widthPixels;
         }

         int widthDp = (int) (width / this.getResources().getDisplayMetrics().density);
         Resources resources = (this.getApplicationContext() != null ? this.getApplicationContext() : this).getResources();
         DisplayMetrics displayMetrics;
         int heightDp;
         if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                 && resources.getConfiguration() != null) {
            // heightDp stays -1 when resources, metrics or configuration are missing, and that
            // selects BannerSize.INVALID below.
            heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
         } else {
            heightDp = -1;
         }

         BannerSize size;
         if (heightDp == -1) {
            size = BannerSize.INVALID;
         } else {
            // Adaptive banner height: at most 15% of the screen height (up to 90 dp), never below 50 dp
            int maxHeight = Math.min(90, Math.round(heightDp * 0.15F));
            // Example: widthDp 360 (not above 432) gives round(360/320*50) = 56. With heightDp
            // 800, maxHeight is min(90, 120) = 90, so the height is 56. WidthDp 700 (above 655)
            // gives round(700/728*90) = 87, but heightDp 400 caps it at 60. Widths 433 to 526 give
            // 68, 633 to 655 give 81, and any result under 50 is raised to 50.
            int height = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                    : widthDp > 632 ? 81
                    : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F)
                    : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F), maxHeight),
                    50);
            size = new BannerSize(widthDp, height);
         }

         // The adaptive flag is set on whichever size was chosen, INVALID included.
         size.adaptive = true;
         banner.setAdSize(size);
      }

      AdRequestBuilder requestBuilder = new AdRequestBuilder(0);
      // The request is built from a new AdRequestBuilder with argument 0 and loaded into the
      // banner.
      this.adView.loadBanner(new BannerRequest(requestBuilder));
   }

   /**
    * Starts the ads SDK once per activity and routes the banner load through it, with
    * processLoadAdBanner wrapped in an InitStatusListener. Under listenerLock there are three
    * outcomes. If a start is already running, the listener is queued. If the SDK is already
    * initialized, the banner loads at once. Otherwise initializing is set, the listener is queued
    * and the setup below runs.
    */
   public final void initializeMobileAds() {
      if (!this.mobileAdsInitStarted.getAndSet(true)) {
         // A reference to processLoadAdBanner on this activity, carrying its name and its "()V"
         // signature.
         BannerLoadReference loadBanner = new BannerLoadReference(0, this, MainActivity.class, "processLoadAdBanner", "processLoadAdBanner()V", 0, 3);
         InitStatusListener listener = new InitStatusListener(loadBanner);
         AdsInitializer initializer = AdsInitializer.getInstance();
         synchronized (initializer.listenerLock) {
            // The check and the setting of initializing both happen under listenerLock, so only
            // one caller goes on to the setup below.
            if (initializer.initializing) {
               initializer.listeners.add(listener);
               return;
            }

            if (initializer.initialized) {
               initializer.markInitialized();
               // The SDK is already up, so the banner is loaded directly on this thread.
               loadBanner.invoke();
               return;
            }

            initializer.initializing = true;
            initializer.listeners.add(listener);
         }

         // Setup runs under settingsLock, a separate lock from listenerLock, so other callers can
         // still queue listeners while it runs.
         synchronized (initializer.settingsLock) {
            try {
               initializer.attach(this);
               SettingManager settingManager = initializer.settingManager;
               if (settingManager != null) {
                  settingManager.zzp(new InitCompleteCallback(initializer));
                  initializer.settingManager.zzo(new zzbum());
               }
            } catch (RemoteException e) {
               // A RemoteException from the setting manager is only logged. The start still
               // continues below.
               AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }

            zzbie.zza(this);
            startInit: {
               // Two flags choose where the start runs. If the first flag and the AdsFlags check
               // both hold, it goes to the background executor. Otherwise, if the second flag and
               // the same check both hold, it goes to the worker executor. Every other case runs
               // it on this thread.
               if ((Boolean) zzbkc.zza.zze()) {
                  if ((Boolean) AdsFlags.INSTANCE.flags.zzd(zzbie.zzmA)) {
                     AdsLog.info("Initializing on bg thread");
                     AdsExecutors.background.execute(new InitTask(initializer, 1));
                     break startInit;
                  }
               }

               if ((Boolean) zzbkc.zzb.zze()) {
                  if ((Boolean) AdsFlags.INSTANCE.flags.zzd(zzbie.zzmA)) {
                     AdsExecutors.worker.execute(new InitTask(initializer, 0));
                  } else {
                     AdsLog.info("Initializing on calling thread");
                     initializer.initializeOnCallingThread();
                  }
               } else {
                  AdsLog.info("Initializing on calling thread");
                  initializer.initializeOnCallingThread();
               }
            }

            // Preloaders for interstitial, rewarded and app-open ads are created after the start
            // is dispatched, still under settingsLock.
            initializer.interstitialPreloader = new AdPreloader(this, AdKind.INTERSTITIAL);
            initializer.rewardedPreloader = new AdPreloader(this, AdKind.REWARDED);
            initializer.appOpenPreloader = new AdPreloader(this, AdKind.APP_OPEN_AD);
         }
      }

   }
}
