package app.generated.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import adcallbacks.AdLoadListener;

import androidx.lifecycle.x0_2;

import animation.PathAnimation;

import appsettings.AppSettings;

import browser.TabIntentBuilder;
import browser.TabSession;

import buffers.BufferInputStream;
import buffers.BufferTools;

import conversation.DialogCallback;

import checks.ObjectCheck;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbcm;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzhec;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvilor.chat.Advertisement.ADSMainClass;
import com.dalvilor.chat.Advertisement.AdBannerHelper;
import com.dalvilor.chat.R;
import com.dalvilor.chat.main.Activity.MainSettingActivity;
import com.dalvilor.chat.views.MyAppCompatCheckbox;
import com.dalvilor.chat.views.MyCompatRadioButton;

import crash.CrashTask;
import crash.ReportCoordinator;
import crash.ReportHelper;

import database.ConnectionHandler;
import database.Database;

import databinding.DialogChangeDateTimeFormatBinding;

import dbutil.QueryUtils;

import descriptors.ClassifierInfo;

import dialogs.DialogBuilder;

import encoding.EncodeException;
import encoding.ObjectWriter;
import encoding.ValueWriter;

import events.EventSource;

import utils.ActivityUtils;

import handlers.MultiHandler;

import helpers.ViewFinder;

import imaging.ImageSource;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import levels.Importance;

import logging.CrashLogger;

import memory.BufferPool;

import network.HttpResult;

import observers.ChangeObserver;

import pools.ObjectPool;

import readers.TypeReader;

import recycling.ItemResetter;
import recycling.ObjectFactory;
import recycling.Recyclable;

import reports.ErrorSignal;

import resetting.ListResetter;

import config.AppPreferences;

import shapes.MaskShape;

import solver.GoalRow;
import solver.SolverStrings;
import solver.SolverVar;

import streams.StreamEncoderContext;

import tasks.AsyncResult;
import tasks.SuccessStep;

import taskutil.TaskUtils;

import tokens.AuthToken;
import tokens.TokenStatus;

import transport.BackendContext;
import kotlin.jvm.internal.Intrinsics;

/** Holder of three values whose meaning depends on {@code kind}, which also selects each method's behaviour. */
public final class TaggedHolder implements ObjectCheck, ImageSource, ObjectPool, zzbcm, SuccessStep, AdLoadListener {
    /**
     * The tag picks which constructor filled the three slots and how every method below casts
     * them, so a method only works on a holder of the matching kind.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Kinds 10, 17 and 20 leave all three slots null, kind 13 leaves them null too, and kind 14
     * gets two empty events plus a list. Any other kind starts with two immutable empty lists, so
     * adding to them throws.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind == 10 || kind == 17 || kind == 20) {
            return;
        }
        if (kind == 13) {
            this.second = null;
            return;
        }
        if (kind == 14) {
            this.first = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
            this.second = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
            this.third = new ArrayList();
            return;
        }
        this.first = Collections.emptyList();
        this.second = Collections.emptyList();
    }

    public TaggedHolder(Database database) {
        this.kind = 0;
        this.first = database;
        this.second = new EntityAdapter(this, database, 6);
        this.third = new SharedStatement(this, database, 0);
    }

    public TaggedHolder(androidx.lifecycle.t_2 provider) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.first = new androidx.lifecycle.v_2(provider);
        this.second = new Handler();
    }

    /**
     * For each mask, the path keyframes go into first and the opacity animation into second at the
     * same index, so both lists stay parallel with the source list in third.
     */
    public TaggedHolder(List list) {
        this.kind = 6;
        this.third = list;
        this.first = new ArrayList(list.size());
        this.second = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((List) this.first).add(new PathAnimation(((MaskShape) list.get(i)).path.keyframes));
            ((List) this.second).add(((MaskShape) list.get(i)).opacity.createAnimation());
        }
    }

    /**
     * The listener is kept in third so it stays reachable after registration with the source.
     */
    public TaggedHolder(EventSource source, DualHolder holder) {
        this.kind = 15;
        this.second = source;
        this.first = holder;
        ChangeObserver listener = new ChangeObserver(this, 1);
        this.third = listener;
        source.addListener(listener);
    }

    /**
     * Views are checked in a fixed order, and missingId always holds the ID about to be looked up.
     * That lets the final throw name the exact view the layout lacks.
     */
    public TaggedHolder(MainSettingActivity activity, DialogCallback callback) {
        this.kind = 22;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.first = activity;
        this.second = callback;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_change_date_time_format, null, false);
        int missingId = R.id.change_date_time_dialog_24_hour;
        MyAppCompatCheckbox checkbox24Hour = (MyAppCompatCheckbox) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_24_hour);
        if (checkbox24Hour != null) {
            missingId = R.id.change_date_time_dialog_holder;
            if (((LinearLayout) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_holder)) != null) {
                missingId = R.id.change_date_time_dialog_radio_eight;
                MyCompatRadioButton radioEight = (MyCompatRadioButton) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_eight);
                if (radioEight != null) {
                    missingId = R.id.change_date_time_dialog_radio_five;
                    MyCompatRadioButton radioFive = (MyCompatRadioButton) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_five);
                    if (radioFive != null) {
                        missingId = R.id.change_date_time_dialog_radio_four;
                        MyCompatRadioButton radioFour = (MyCompatRadioButton) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_four);
                        if (radioFour != null) {
                            missingId = R.id.change_date_time_dialog_radio_group;
                            RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_group);
                            if (radioGroup != null) {
                                missingId = R.id.change_date_time_dialog_radio_one;
                                MyCompatRadioButton radioOne = (MyCompatRadioButton) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_one);
                                if (radioOne != null) {
                                    missingId = R.id.change_date_time_dialog_radio_seven;
                                    MyCompatRadioButton radioSeven = (MyCompatRadioButton) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_seven);
                                    if (radioSeven != null) {
                                        missingId = R.id.change_date_time_dialog_radio_six;
                                        MyCompatRadioButton radioSix = (MyCompatRadioButton) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_six);
                                        if (radioSix != null) {
                                            missingId = R.id.change_date_time_dialog_radio_three;
                                            MyCompatRadioButton radioThree = (MyCompatRadioButton) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_three);
                                            if (radioThree != null) {
                                                missingId = R.id.change_date_time_dialog_radio_two;
                                                MyCompatRadioButton radioTwo = (MyCompatRadioButton) ViewFinder.findChildViewById(view, R.id.change_date_time_dialog_radio_two);
                                                if (radioTwo != null) {
                                                    // The inflated root itself must be the ScrollView;
                                                    // the binding keeps it as its root.
                                                    ScrollView scrollView = (ScrollView) view;
                                                    missingId = R.id.sorting_dialog_order_divider;
                                                    View dividerView = ViewFinder.findChildViewById(view, R.id.sorting_dialog_order_divider);
                                                    if (dividerView != null) {
                                                        ImageView divider = (ImageView) dividerView;
                                                        // The binding is stored before any text is set,
                                                        // because the dialog is built from its root below.
                                                        this.third = new DialogChangeDateTimeFormatBinding(scrollView, checkbox24Hour, radioEight, radioFive, radioFour, radioGroup, radioOne, radioSeven, radioSix, radioThree, radioTwo);
                                                        // Each option shows the same fixed instant in its
                                                        // own pattern, so the user compares formats and not
                                                        // dates.
                                                        radioOne.setText(formatDate("dd.MM.yyyy"));
                                                        radioTwo.setText(formatDate("dd/MM/yyyy"));
                                                        radioThree.setText(formatDate("MM/dd/yyyy"));
                                                        radioFour.setText(formatDate("yyyy-MM-dd"));
                                                        radioFive.setText(formatDate("d MMMM yyyy"));
                                                        radioSix.setText(formatDate("MMMM d yyyy"));
                                                        radioSeven.setText(formatDate("MM-dd-yyyy"));
                                                        radioEight.setText(formatDate("dd-MM-yyyy"));
                                                        AppPreferences config = ActivityUtils.getConfig((Activity) this.first);
                                                        boolean is24HourFormat = DateFormat.is24HourFormat(config.context);
                                                        // When no saved choice exists, the device's own
                                                        // 24-hour setting is the default.
                                                        checkbox24Hour.setChecked(config.prefs.getBoolean("use_24_hour_format", is24HourFormat));
                                                        String dateFormat = ActivityUtils.getConfig((Activity) this.first).getDateFormat();
                                                        MyCompatRadioButton selected;
                                                        switch (dateFormat) {
                                                            case "MM-dd-yyyy":
                                                                selected = radioSeven;
                                                                break;
                                                            case "dd/MM/yyyy":
                                                                selected = radioTwo;
                                                                break;
                                                            case "yyyy-MM-dd":
                                                                selected = radioFour;
                                                                break;
                                                            case "d MMMM yyyy":
                                                                selected = radioFive;
                                                                break;
                                                            case "MMMM d yyyy":
                                                                selected = radioSix;
                                                                break;
                                                            case "dd.MM.yyyy":
                                                                selected = radioOne;
                                                                break;
                                                            case "MM/dd/yyyy":
                                                                selected = radioThree;
                                                                break;
                                                            // Any saved pattern not listed here, including an
                                                            // unknown one, selects the "dd-MM-yyyy" option, so
                                                            // one button is always checked.
                                                            default:
                                                                selected = radioEight;
                                                                break;
                                                        }
                                                        selected.setChecked(true);
                                                        DialogBuilder builder = com.facebook.appevents.k_2.f((Activity) this.first).setPositiveButton(R.string.ok, new com.facebook.login.g_2(this, 2)).setNegativeButton(R.string.cancel, null);
                                                        Activity dialogActivity = (Activity) this.first;
                                                        ScrollView root = ((DialogChangeDateTimeFormatBinding) this.third).root;
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        Intrinsics.checkNotNull(builder);
                                                        com.facebook.appevents.k_2.A(dialogActivity, root, builder, 0, null, false, null, 60);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The working copy in second is a clone, so edits to it leave the original in first untouched.
     * Added items go to the list in third.
     */
    public TaggedHolder(com.google.android.gms.internal.measurement.b_2 event) {
        this.kind = 14;
        this.first = event;
        this.second = event.clone();
        this.third = new ArrayList();
    }

    public TaggedHolder(zzbcn session, Context context, Uri uri) {
        this.kind = 12;
        this.first = session;
        this.second = context;
        this.third = uri;
    }

    public TaggedHolder(String str, HashMap map) {
        this.kind = 18;
        this.first = str;
        this.second = map;
        this.third = new HashMap();
    }

    public TaggedHolder(ClassifierInfo classifierDescriptor, List list, TaggedHolder outer) {
        this.kind = 23;
        Intrinsics.checkNotNullParameter(classifierDescriptor, "classifierDescriptor");
        Intrinsics.checkNotNullParameter(list, "arguments");
        this.first = classifierDescriptor;
        this.second = list;
        this.third = outer;
    }

    public TaggedHolder(GoalRow row, GoalRow otherRow) {
        this.kind = 2;
        this.third = row;
        this.second = otherRow;
    }

    public TaggedHolder(Runnable runnable) {
        this.kind = 3;
        this.second = new CopyOnWriteArrayList();
        this.third = new HashMap();
        this.first = runnable;
    }

    /**
     * A null id is bound as SQL NULL. Because "=" never matches NULL, that case returns an empty
     * list.
     */
    public final ArrayList getTags(String workSpecId) {
        ConnectionHandler query = ConnectionHandler.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        ((Database) this.first).assertNotSuspended();
        Cursor cursor = QueryUtils.query((Database) this.first, query);
        try {
            ArrayList tags = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A null tag column stays null in the result instead of becoming an empty string.
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return tags;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Object acquire() {
        // Pooled objects are reused first, and the factory is only called when the pool is empty.
        Object obj = ((ObjectPool) this.third).acquire();
        if (obj == null) {
            obj = ((ObjectFactory) this.first).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + obj.getClass());
            }
        }
        if (obj instanceof Recyclable) {
            ((Recyclable) obj).getState().released = false;
        }
        return obj;
    }

    public final BackendContext buildBackend() {
        // Every missing required field is gathered into one message, for example " backendName
        // priority", rather than failing on the first one.
        String missing = ((String) this.first) == null ? " backendName" : "";
        if (((Importance) this.third) == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            // The byte payload in second is optional and may be null.
            return new BackendContext((String) this.first, (byte[]) this.second, (Importance) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final AuthToken buildToken() {
        // Only the expiry timestamp is required here; the token string and status may be null.
        String missing = ((Long) this.second) == null ? " tokenExpirationTimestamp" : "";
        if (missing.isEmpty()) {
            return new AuthToken((String) this.first, (Long) this.second, (TokenStatus) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final ErrorSignal buildSignal() {
        String missing = ((String) this.first) == null ? " name" : "";
        if (((String) this.second) == null) {
            missing = missing.concat(" code");
        }
        if (((Long) this.third) == null) {
            missing = android.support.v4.media.b_2.j(missing, " address");
        }
        if (missing.isEmpty()) {
            return new ErrorSignal((String) this.first, (String) this.second, (Long) this.third);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final void observe(androidx.lifecycle.m_2 event) {
        // A dispatch that is still pending is run at once before the new one replaces it, so
        // lifecycle events are never skipped or reordered.
        x0_2 previous = (x0_2) this.third;
        if (previous != null) {
            previous.run();
        }
        x0_2 dispatch = new x0_2((androidx.lifecycle.v_2) this.first, event);
        this.third = dispatch;
        ((Handler) this.second).postAtFrontOfQueue(dispatch);
    }

    @Override
    public final boolean release(Object obj) {
        if (obj instanceof Recyclable) {
            ((Recyclable) obj).getState().released = true;
        }
        // Items are cleared before they go back to the pool unless the resetter is of kind 14.
        if (((ListResetter) ((ItemResetter) this.second)).kind != 14) {
            ((List) obj).clear();
        }
        return ((ObjectPool) this.third).release(obj);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Context) this.first);
        nativeAd.setOnPaidEventListener(new MultiHandler(this, analytics, 19));
        // The previous ad reference is dropped so the helper only ever holds the newest ad.
        if (AdBannerHelper.nativeAd != null) {
            AdBannerHelper.nativeAd = null;
        }
        AdBannerHelper.nativeAd = nativeAd;
        // The rotation index wraps to 0 when one-by-one IDs are off, or when it has reached the
        // end of a non-empty custom ID list.
        if (!ADSMainClass.getAdsOneByOneIDS() || ADSMainClass.getAdmobCustomIdList() != null
                && ADSMainClass.getAdmobCustomIdList().size() != 0
                && ADSMainClass.getAdmobCustomIdList().size() == AdBannerHelper.adIndex) {
            AdBannerHelper.adIndex = 0;
        }
        // The ad view is only swapped in for the "Load" mode. In that mode the placeholder in
        // second is hidden (8 is GONE) and the container in third is shown (0 is VISIBLE).
        if (ADSMainClass.getAdsTypeManage().equals("Load") && AdBannerHelper.nativeAd != null) {
            NativeAdView adView = (NativeAdView) ((LayoutInflater) ((Context) this.first).getSystemService("layout_inflater"))
                    .inflate(R.layout.bottom_native_banner, null);
            ((LinearLayout) this.second).setVisibility(8);
            ((LinearLayout) this.third).setVisibility(0);
            AdBannerHelper.populateNativeAd(AdBannerHelper.nativeAd, adView);
            ((LinearLayout) this.third).removeAllViews();
            ((LinearLayout) this.third).addView(adView);
        }
    }

    @Override
    public final void zza() {
        TabSession session = ((zzbcn) this.first).zza();
        VideoStateListener tabIntent = new TabIntentBuilder(session).build();
        ((Intent) tabIntent.first).setPackage(zzhec.zza((Context) this.second));
        tabIntent.launch((Context) this.second, (Uri) this.third);
        Context context = (Context) this.second;
        ((zzbcn) this.first).zzf((Activity) context);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Only kind 14 gets a deep copy. The base event and every queued event are cloned, so the
        // copy shares no mutable event with this holder. Other kinds use the default shallow
        // clone.
        if (this.kind != 14) {
            return super.clone();
        }
        TaggedHolder copy = new TaggedHolder(((com.google.android.gms.internal.measurement.b_2) this.first).clone());
        Iterator it = ((List) this.third).iterator();
        while (it.hasNext()) {
            ((List) copy.third).add(((com.google.android.gms.internal.measurement.b_2) it.next()).clone());
        }
        return copy;
    }

    public final void setBackendName(String str) {
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        this.first = str;
    }

    public final void setPriority(Importance priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.third = priority;
    }

    @Override
    public final AsyncResult then(Object obj) {
        AppSettings settings = (AppSettings) obj;
        String sessionId = null;
        if (settings == null) {
            // A null settings object ends the chain with a null result instead of failing it.
            CrashLogger.DEFAULT.error("Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }
        AsyncResult[] results = new AsyncResult[2];
        results[0] = ReportHelper.logExceptionEvents(((CrashTask) this.third).controller);
        CrashTask crashTask = (CrashTask) this.third;
        ReportCoordinator coordinator = crashTask.controller.reportCoordinator;
        Executor executor = (Executor) this.first;
        // The session id in second is only passed for on-demand crash tasks. Otherwise null is
        // sent.
        if (crashTask.onDemand) {
            sessionId = (String) this.second;
        }
        results[1] = coordinator.sendReports(sessionId, executor);
        // The result completes only after both the event logging and the report sending have
        // finished.
        return TaskUtils.whenAll(Arrays.asList(results));
    }

    @Override
    public final String toString() {
        if (this.kind != 2) {
            return super.toString();
        }
        String str = "[ ";
        if (((SolverVar) this.first) != null) {
            // Exactly nine strength values are printed, so the variable must hold at least nine
            // entries.
            for (int i = 0; i < 9; i++) {
                StringBuilder builder = SolverStrings.builderOf(str);
                builder.append(((SolverVar) this.first).strengths[i]);
                builder.append(" ");
                str = builder.toString();
            }
        }
        return str + "] " + (SolverVar) this.first;
    }

    public TaggedHolder(ParcelFileDescriptor parcelFileDescriptor, List list, BufferPool pool) {
        this.kind = 8;
        // The pool and the parser list are both required, and either one being null throws the
        // same message.
        if (pool != null) {
            this.first = pool;
            if (list == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.second = list;
            this.third = new com.bumptech.glide.load.data.n_2(parcelFileDescriptor);
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    /**
     * Arguments arrive as third, first, second; keep this order apart from the five-argument
     * constructor, which takes them as first, second, third.
     */
    public TaggedHolder(Object thirdValue, Object firstValue, Object secondValue, int kind) {
        this.kind = kind;
        this.third = thirdValue;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * The flags argument is never read; it only gives this overload a different signature from the
     * four-argument one.
     */
    public TaggedHolder(Object firstValue, Object secondValue, Object thirdValue, int kind, int flags) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    public final void encode(Object obj, ByteArrayOutputStream outputStream) throws IOException {
        StreamEncoderContext context = new StreamEncoderContext(outputStream, (Map) this.first, (Map) this.second, (ObjectWriter) this.third);
        // A null object writes nothing, but the context is still created first.
        if (obj == null) {
            return;
        }
        // Lookup is by exact runtime class, so a subclass with no writer of its own throws here.
        ValueWriter writer = (ObjectWriter) ((Map) this.first).get(obj.getClass());
        if (writer != null) {
            writer.write(obj, context);
        } else {
            throw new EncodeException("No encoder for " + obj.getClass());
        }
    }

    /**
     * The date is rendered with the device's pattern handling against an English-locale calendar
     * fixed to one constant instant, so the preview text never changes from run to run.
     */
    public static String formatDate(String str) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(1676419200000L);
        return DateFormat.format(str, calendar).toString();
    }

    public final HttpResult fetchUrl() throws IOException {
        HttpsURLConnection connection = null;
        // set only while the body is being read, so a failed read closes it
        InputStream openStream = null;
        int responseCode;
        InputStream inputStream;
        String body = null;
        try {
            String url = appendQuery((String) this.first, (Map<String, String>) this.second);
            CrashLogger.DEFAULT.debug("GET Request URL: " + url);
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Both the connect and the read give up after 10 seconds.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : ((Map<String, String>) this.third).entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                openStream = inputStream;
                StringBuilder builder = new StringBuilder();
                // The body is always decoded as UTF-8 whatever charset the server declares, and it
                // is read in 8 KB chunks.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    builder.append(buffer, 0, read);
                }
                body = builder.toString();
            }
        } catch (Throwable th) {
            // On any failure the stream and the connection are closed and the original error is
            // thrown again.
            if (openStream != null) {
                openStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        connection.disconnect();
        return new HttpResult(responseCode, body);
    }

    /**
     * The map must hold at least one entry, because the first one is taken without checking. Null
     * values become empty strings. Keys and values are not URL-encoded.
     */
    public static String appendQuery(String str, Map<String, String> map) {
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        Map.Entry<String, String> firstEntry = it.next();
        query.append(firstEntry.getKey() + "=" + (firstEntry.getValue() != null ? firstEntry.getValue() : ""));
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            query.append("&" + entry.getKey() + "=" + (entry.getValue() != null ? entry.getValue() : ""));
        }
        String string = query.toString();
        if (string.isEmpty()) {
            return str;
        }
        // With no "?" one is added. An existing query gets "&" unless the URL already ends in one.
        // For example, "a?x=1" with {y:2} gives "a?x=1&y=2".
        if (!str.contains("?")) {
            return Texts.concat(str, "?", string);
        }
        if (!str.endsWith("&")) {
            string = "&".concat(string);
        }
        return android.support.v4.media.b_2.j(str, string);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Kind 7 decodes from a ByteBuffer in first. Other kinds decode from the file descriptor
        // behind the rewinder in third.
        if (this.kind != 7) {
            return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.n_2) this.third).a().getFileDescriptor(), null, options);
        }
        // The buffer is rewound first, so a read done earlier does not leave the decoder at the
        // end.
        ByteBuffer buffer = BufferTools.rewind((ByteBuffer) this.first);
        return BitmapFactory.decodeStream(new BufferInputStream(buffer), null, options);
    }

    @Override
    public final void stopGrowingBuffers() {
    }

    @Override
    public final int getOrientation() throws IOException {
        int orientation;
        // Kind 7 holds the buffer in first and the pool in third. Other kinds hold the pool in
        // first and the rewinder in third, which is why the casts here swap places.
        if (this.kind != 7) {
            List list = (List) this.second;
            com.bumptech.glide.load.data.n_2 rewinder = (com.bumptech.glide.load.data.n_2) this.third;
            BufferPool pool = (BufferPool) this.first;
            orientation = ViewFinder.getOrientation(list, new VideoStateListener(rewinder, 5, pool));
        } else {
            List list = (List) this.second;
            ByteBuffer buffer = BufferTools.rewind((ByteBuffer) this.first);
            BufferPool pool = (BufferPool) this.third;
            // A missing buffer reports -1 as the orientation instead of calling the parsers.
            if (buffer == null) {
                return -1;
            }
            orientation = ViewFinder.getOrientation(list, new DualHolder(buffer, 5, pool));
        }
        return orientation;
    }

    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        ImageHeaderParser.ImageType imageType;
        if (this.kind != 7) {
            List list = (List) this.second;
            com.bumptech.glide.load.data.n_2 rewinder = (com.bumptech.glide.load.data.n_2) this.third;
            BufferPool pool = (BufferPool) this.first;
            imageType = ViewFinder.getImageType(list, new MultiHandler(rewinder, 4, pool));
        } else {
            List list = (List) this.second;
            ByteBuffer buffer = BufferTools.rewind((ByteBuffer) this.first);
            // A missing buffer gives UNKNOWN rather than an error.
            imageType = buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : ViewFinder.getImageType(list, new TypeReader(buffer, 0));
        }
        return imageType;
    }
}
