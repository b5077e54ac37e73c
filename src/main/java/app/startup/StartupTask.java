/*
 * Bundles several small callbacks behind one class, with the int field kind choosing the behaviour
 * inside each callback method. apply covers local database steps: it lists the transport contexts
 * that have events, reads a count from a cursor, or turns a timeout cause into a StorageException.
 * e receives a feature-enabled flag and switches on the SDK subsystems tied to that kind: crash,
 * error and ANR reporting, event processing, settings-driven caches and auto logging. create
 * builds component values for a dependency resolver. The same kind number means different things
 * in different methods, so an instance only behaves as intended through the callback it was built
 * for. The subsystems keep their state in static flags and fields on other classes, and e only
 * reads and writes that state.
 */
package app.startup;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.a1_2;

import media.ReportSorter;

import app.messages.OptionListBuilder;
import app.messages.ThreadMessageDeletion;

import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.l_2;
import com.facebook.d0_2;
import com.facebook.d_2;
import com.facebook.e0_2;
import com.facebook.internal.g0_2;
import com.facebook.internal.i0_2;
import com.facebook.internal.o_2;
import com.facebook.internal.p_2;
import com.facebook.internal.q_2;
import com.facebook.internal.r_2;
import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.internal.v_2;
import com.facebook.internal.z_2;
import com.facebook.r0_2;
import com.facebook.u_2;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import shield.ViewFinder;

import transport.ErrorCodes;
import transport.FbInterstitialAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import actions.ConversationActionController;

import container.DependencyResolver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lists.DisconnectedState;

import functions.TaskCallback;

import factories.ExecutorProvider;
import factories.InterstitialLoadCallback;

import reports.CrashShieldReport;

import eventstore.FbBannerAdListener;
import eventstore.Operation;
import eventstore.VideoStateListener;

import storage.StorageException;

import monitor.ErrorReporter;
import monitor.ErrorScheduler;

import registry.MarkerType;
import registry.SetProvider;
import registry.Singleton;


import errors.ErrorReport;

import guard.CrashGuard;

import crash.CrashHandler;

import autolog.AutoLogging;

import caches.ConsentManager;
import caches.EventSetCache;
import caches.ModelCache;
import caches.ProtectedCache;
import caches.PurchaseCache;

import constants.Constants;

import loaders.ActivityLoader;

import events.EventProcessor;

import sessions.SessionTracker;

import executors.NoOpCallback;

import deferred.AsyncFeature;

import cloudbridge.SettingsResponseHandler;

import requests.RequestFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind ranges overlap between callbacks: apply uses 26 to 28, e uses 3 to 22 and routes every
 * other value, including 23, to its default branch, and create uses 0 to 7. A kind such as 3
 * therefore starts reporting in e but returns an executor in create.
 */
public final class StartupTask implements InterstitialLoadCallback, TaskCallback, o_2, FbInterstitialAdListener, FbBannerAdListener
{
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    
    public StartupTask(final int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing when enabled is false. Otherwise it installs the crash handler once, then
     * checks the CrashShield feature and, if it is on, uploads stored crash-shield reports and
     * sets the guard flags. Last, it queries the ThreadCheck feature.
     */
    private static void enableCrashReporting(final boolean enabled) {
        if (enabled) {
            synchronized (CrashHandler.lock) {
                final u_2 sdk = u_2.a;
                if (r0_2.c()) {
                    l_2.t();
                }
                // The check runs under CrashHandler.lock, so if two threads race here only the
                // first installs a handler and a later call just logs a warning. The new handler
                // is built with the previous default handler, which keeps a reference to it.
                if (CrashHandler.instance != null) {
                    Log.w(CrashHandler.TAG, "Already enabled!");
                }
                else {
                    final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(defaultUncaughtExceptionHandler));
                }
            }
            final r_2 featureManager = r_2.a;
            if (r_2.b(p_2.CrashShield)) {
                ViewFinder.enabled = true;
                if (r0_2.c() && !i0_2.y()) {
                    final File reportDir = ThreadMessageDeletion.getReportDirectory();
                    File[] listFiles;
                    // A missing directory and a null listFiles result, which File returns for a
                    // non-directory or an I/O error, both become an empty array, so the loop below
                    // runs zero times and nothing is sent.
                    if (reportDir == null || (listFiles = reportDir.listFiles(new g0_2(2))) == null) {
                        listFiles = new File[0];
                    }
                    final ArrayList list = new ArrayList<>();
                    for (int length = listFiles.length, i = 0; i < length; ++i) {
                        // Each file is loaded into a report, and only reports passing isValid
                        // become requests. Each request posts a JSON body of the form
                        // {"crash_shield": report text}, so three valid files give three requests
                        // in one batch.
                        final CrashShieldReport report = OptionListBuilder.loadReport(listFiles[i]);
                        if (report.isValid()) {
                            final JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("crash_shield", report.toString());
                                final String tag = d0_2.j;
                                // The path puts u_2.b() before "/instruments". For example, a
                                // value of "123" gives "123/instruments".
                                final String path = String.format("%s/instruments", Arrays.copyOf(new Object[] { u_2.b() }, 1));
                                list.add(RequestFactory.newRequest(null, path, jsonObject, new d_2(report, 3)));
                            }
                            catch (JSONException ex) {}
                        }
                    }
                    // When every file was invalid or failed, the list is empty and no batch is
                    // created or run. Otherwise all requests go out together through e0_2 on the
                    // executor returned by u_2.c().
                    if (!list.isEmpty()) {
                        final com.facebook.g0_2 requestBatch = new com.facebook.g0_2(list);
                        final String tag = d0_2.j;
                        i0_2.G(requestBatch);
                        new e0_2(requestBatch).executeOnExecutor(u_2.c(), new Void[0]);
                    }
                }
                CrashGuard.enabled = true;
            }
            final r_2 threadCheckManager = r_2.a;
            r_2.b(p_2.ThreadCheck);
        }
    }
    
    @Override
    public Object apply(final Object value) {
        // Any kind other than 26, 27 or 28 falls to the default branch, which throws, so apply
        // must only be called on instances built with those kinds or for the lock timeout.
        switch (this.kind) {
            case 26: {
                final SQLiteDatabase db = (SQLiteDatabase) value;
                final ErrorCodes codes = VideoStateListener.CODES;
                // The join keeps only contexts that at least one event row refers to, and distinct
                // removes the repeats when a context has many events. The rows are then mapped by
                // mapCursor with Operation(0).
                return VideoStateListener.mapCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new Operation(0));
            }
            case 27: {
                final Throwable cause = (Throwable) value;
                final ErrorCodes codes = VideoStateListener.CODES;
                // The cause is passed in as the wrapped exception, so this branch never returns a
                // value.
                throw new StorageException("Timed out while trying to open db.", cause);
            }
            case 28: {
                final Cursor cursor = (Cursor) value;
                final ErrorCodes codes = VideoStateListener.CODES;
                // Only the first row's first column is read. An empty cursor yields 0L, and both
                // results are boxed to Long because apply returns Object.
                if (cursor.moveToNext()) {
                    return cursor.getLong(0);
                }
                return 0L;
            }
            default: {
                final Throwable cause = (Throwable) value;
                final ErrorCodes codes = VideoStateListener.CODES;
                throw new StorageException("Timed out while trying to acquire the lock.", cause);
            }
        }
    }
    
    @Override
    public void onScheduled(final Exception ex) {
    }
    
    @Override
    public void e(final boolean b) {
        // b is the enabled flag for the feature tied to this instance. Except for kind 20, a false
        // value leaves all state unchanged.
        switch (this.kind) {
            case 3: {
                final u_2 sdk = u_2.a;
                // Registers three follow-up checks with s_2.c, each pairing a feature with a new
                // task. Kinds 21 and 22 have their own cases below. Kind 23 has no case, so it
                // runs the default branch that starts the error reporter.
                if (b && r0_2.c()) {
                    final r_2 featureManager = r_2.a;
                    final p_2 feature = p_2.CrashReport;
                    final StartupTask task = new StartupTask(21);
                    s_2.c(new q_2(task, feature));
                    final p_2 feature2 = p_2.ErrorReport;
                    final StartupTask task2 = new StartupTask(22);
                    s_2.c(new q_2(task2, feature2));
                    final p_2 feature3 = p_2.AnrReport;
                    final StartupTask task3 = new StartupTask(23);
                    s_2.c(new q_2(task3, feature3));
                }
                return;
            }
            case 4: {
                final u_2 sdk = u_2.a;
                // Adds a fresh listener to v_2.e before calling v_2.d, so the listener is already
                // present when d runs. Any throwable is sent to CrashGuard under the q_2 class and
                // is not propagated.
                if (b && !CrashGuard.isDisabled(com.facebook.appevents.q_2.class)) {
                    try {
                        final com.facebook.appevents.p_2 listener = new com.facebook.appevents.p_2();
                        v_2.e.add(listener);
                        v_2.d();
                    }
                    catch (Throwable t) {
                        CrashGuard.handleThrowable(com.facebook.appevents.q_2.class, t);
                    }
                }
                return;
            }
            case 5: {
                // Cases 5, 6 and 7 each only raise their own static flag (l, m and n). A false
                // value does not clear a flag that an earlier call already set.
                if (b) {
                    u_2.l = true;
                }
                else {
                    final u_2 sdk = u_2.a;
                }
                return;
            }
            case 6: {
                if (b) {
                    u_2.m = true;
                }
                else {
                    final u_2 sdk = u_2.a;
                }
                return;
            }
            case 7: {
                if (b) {
                    u_2.n = true;
                }
                else {
                    final u_2 sdk = u_2.a;
                }
                return;
            }
            case 9: {
                if (b && !CrashGuard.isDisabled(AsyncFeature.class)) {
                    try {
                        try {
                            // An Exception thrown by execute, for example when the executor
                            // refuses the task, is swallowed by the inner catch. Only other
                            // Throwables reach CrashGuard.
                            u_2.c().execute(new com.facebook.appevents.c_2(4));
                        }
                        catch (Exception ex) {
                            final u_2 sdk = u_2.a;
                        }
                    }
                    catch (Throwable t) {
                        CrashGuard.handleThrowable(AsyncFeature.class, t);
                    }
                }
                return;
            }
            case 10: {
                if (b) {
                    final LoggingBehavior behavior = LoggingBehavior.APP_EVENTS;
                    try {
                        // lets the JSONException handler below compile
                        if (false) {
                            throw (JSONException) null;
                        }
                        final SettingsResponseHandler callback = new SettingsResponseHandler(0);
                        // stringPlus appends u_2.b() directly to "/cloudbridge_settings" with no
                        // separator. For example, "123" gives "/cloudbridge_settings123". The
                        // request uses GET with no body, and its reply goes to
                        // SettingsResponseHandler(0).
                        final d0_2 request = new d0_2(null, Intrinsics.stringPlus("/cloudbridge_settings", u_2.b()), null, HttpMethod.GET, callback);
                        final a1_2 logger = z_2.d;
                        u_2.h(behavior);
                        request.d();
                    }
                    catch (JSONException ex) {
                        final a1_2 logger = z_2.d;
                        OptionListBuilder.handleException(ex);
                        u_2.h(behavior);
                    }
                }
                return;
            }
            case 11: {
                if (b) {
                    final EventProcessor processor = EventProcessor.INSTANCE;
                    if (!CrashGuard.isDisabled(EventProcessor.class)) {
                        try {
                            // The enabled flag is set before initialize runs, so it stays true
                            // even if initialize throws and the throwable is absorbed by
                            // CrashGuard. Cases 13, 14 and 15 follow the same order.
                            EventProcessor.enabled = true;
                            EventProcessor.INSTANCE.initialize();
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(EventProcessor.class, t);
                        }
                    }
                }
                return;
            }
            case 12: {
                if (b) {
                    final ActivityLoader loader = ActivityLoader.INSTANCE;
                    if (!CrashGuard.isDisabled(ActivityLoader.class)) {
                        try {
                            i0_2.M(new com.facebook.appevents.c_2(10));
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(ActivityLoader.class, t);
                        }
                    }
                }
                return;
            }
            case 13: {
                if (b) {
                    final SessionTracker tracker = SessionTracker.INSTANCE;
                    if (!CrashGuard.isDisabled(SessionTracker.class)) {
                        try {
                            SessionTracker.enabled = true;
                            SessionTracker.INSTANCE.initialize();
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(SessionTracker.class, t);
                        }
                    }
                }
                return;
            }
            case 14: {
                if (b) {
                    final ConversationActionController controller = ConversationActionController.INSTANCE;
                    if (!CrashGuard.isDisabled(ConversationActionController.class)) {
                        try {
                            ConversationActionController.enabled.set(true);
                            ConversationActionController.initialize();
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(ConversationActionController.class, t);
                        }
                    }
                }
                return;
            }
            case 15: {
                if (b) {
                    final ConsentManager manager = ConsentManager.INSTANCE;
                    if (!CrashGuard.isDisabled(ConsentManager.class)) {
                        try {
                            ConsentManager.enabled = true;
                            ConsentManager.INSTANCE.initialize();
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(ConsentManager.class, t);
                        }
                    }
                }
                return;
            }
            case 16: {
                // There are two guards: the outer one is keyed by the class and the inner one by
                // the instance. A failure while reading settings is therefore recorded against the
                // instance and does not stop the config check that follows.
                if (b && !CrashGuard.isDisabled(ModelCache.class)) {
                    try {
                        final ModelCache cache = ModelCache.INSTANCE;
                        if (!CrashGuard.isDisabled(cache)) {
                            try {
                                final v_2 settingsManager = v_2.a;
                                // Settings are read for the u_2.b() value with false as the second
                                // argument. A null result leaves any earlier ModelCache.config in
                                // place.
                                final t_2 settings = v_2.h(u_2.b(), false);
                                if (settings != null) {
                                    ModelCache.config = settings.n;
                                }
                            }
                            catch (Throwable t) {
                                CrashGuard.handleThrowable(cache, t);
                            }
                        }
                        // The flag depends only on whether a config exists, so a config kept from
                        // an earlier call still enables the cache even when this call found no
                        // settings.
                        if (ModelCache.config != null) {
                            ModelCache.enabled = true;
                        }
                    }
                    catch (Throwable t) {
                        CrashGuard.handleThrowable(ModelCache.class, t);
                    }
                }
                return;
            }
            case 17: {
                if (b) {
                    final EventSetCache instance = EventSetCache.INSTANCE;
                    if (!CrashGuard.isDisabled(EventSetCache.class)) {
                        try {
                            final EventSetCache cache = EventSetCache.INSTANCE;
                            if (!CrashGuard.isDisabled(cache)) {
                                try {
                                    final v_2 settingsManager = v_2.a;
                                    final t_2 settings = v_2.h(u_2.b(), false);
                                    if (settings != null) {
                                        // The settings field o is converted to a HashSet. A null
                                        // result keeps the previous entries rather than clearing
                                        // them.
                                        final HashSet set = i0_2.f(settings.o);
                                        if (set != null) {
                                            EventSetCache.entries = set;
                                        }
                                    }
                                }
                                catch (Throwable t) {
                                    CrashGuard.handleThrowable(cache, t);
                                }
                            }
                            final HashSet entries = EventSetCache.entries;
                            // The cache is enabled only when it has at least one entry. An empty
                            // or null set leaves the flag unchanged, and it is never reset to
                            // false here.
                            if (entries != null && !entries.isEmpty()) {
                                EventSetCache.enabled = true;
                            }
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(EventSetCache.class, t);
                        }
                    }
                }
                return;
            }
            case 18: {
                if (b) {
                    final PurchaseCache instance = PurchaseCache.INSTANCE;
                    if (!CrashGuard.isDisabled(PurchaseCache.class)) {
                        try {
                            // initialize runs first so that entries reflects the new data. One or
                            // more entries then turn the flag on, and an empty set leaves it as it
                            // was.
                            PurchaseCache.INSTANCE.initialize();
                            if (!PurchaseCache.entries.isEmpty()) {
                                PurchaseCache.enabled = true;
                            }
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(PurchaseCache.class, t);
                        }
                    }
                }
                return;
            }
            case 19: {
                if (b) {
                    final ProtectedCache instance = ProtectedCache.INSTANCE;
                    if (!CrashGuard.isDisabled(ProtectedCache.class)) {
                        try {
                            ProtectedCache.INSTANCE.initialize();
                            final HashSet entries = ProtectedCache.entries;
                            // The flag goes false only when both the entry set and the entry map
                            // are null or empty. For example, an empty set with a one-key map
                            // still enables the cache. The inner return leaves e at once.
                            if (entries == null || entries.isEmpty()) {
                                final HashMap entryMap = ProtectedCache.entryMap;
                                if (entryMap == null || entryMap.isEmpty()) {
                                    ProtectedCache.enabled = false;
                                    return;
                                }
                            }
                            ProtectedCache.enabled = true;
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(ProtectedCache.class, t);
                        }
                    }
                }
                return;
            }
            case 20: {
                final String tag = Constants.TAG;
                // This is the only case that acts on false: the atomic flag follows b in both
                // directions, each under the same CrashGuard check.
                if (b) {
                    final AutoLogging instance = AutoLogging.INSTANCE;
                    if (!CrashGuard.isDisabled(AutoLogging.class)) {
                        try {
                            AutoLogging.enabled.set(true);
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(AutoLogging.class, t);
                        }
                    }
                }
                else {
                    final AutoLogging instance = AutoLogging.INSTANCE;
                    if (!CrashGuard.isDisabled(AutoLogging.class)) {
                        try {
                            AutoLogging.enabled.set(false);
                        }
                        catch (Throwable t) {
                            CrashGuard.handleThrowable(AutoLogging.class, t);
                        }
                    }
                }
                return;
            }
            case 21: {
                enableCrashReporting(b);
                return;
            }
            case 22: {
                if (b) {
                    final u_2 sdk = u_2.a;
                    // The lookup runs only when r0_2.c() is true and i0_2.y() is false, the same
                    // precondition used for crash-shield uploads.
                    if (r0_2.c() && !i0_2.y()) {
                        final File reportDir = ThreadMessageDeletion.getReportDirectory();
                        File[] array;
                        if (reportDir == null) {
                            array = new File[0];
                        }
                        else {
                            array = reportDir.listFiles(new g0_2(4));
                        }
                        final ArrayList list = new ArrayList<>();
                        for (int length = array.length, k = 0; k < length; ++k) {
                            final File file = array[k];
                            final ErrorReport report = new ErrorReport();
                            final String name = file.getName();
                            report.filename = name;
                            // Each report is read by file name. When the read returns null, its
                            // timestamp and message are not filled from JSON.
                            final JSONObject json = ThreadMessageDeletion.readReport(name);
                            if (json != null) {
                                report.timestamp = json.optLong("timestamp", 0L);
                                report.errorMessage = json.optString("error_message", null);
                            }
                            // A report is kept only when both fields are non-null after reading.
                            // optString with a null fallback leaves the message null when the key
                            // is absent, so such files are skipped.
                            if (report.errorMessage != null && report.timestamp != null) {
                                list.add(report);
                            }
                        }
                        // Sorting with ReportSorter(3) happens before the cap below, so the
                        // reports sent are the first 1000 in that order. For example, 1500 kept
                        // reports send indices 0 to 999.
                        DisconnectedState.sort(list, new ReportSorter(3));
                        final JSONArray jsonArray = new JSONArray();
                        // at most 1000 reports are sent
                        for (int n = 0; n < list.size() && n < 1000; ++n) {
                            jsonArray.put(list.get(n));
                        }
                        // The completion callback is given the whole sorted list, including any
                        // reports past the cap that were not put in the array.
                        ThreadMessageDeletion.sendReports("error_reports", jsonArray, new d_2(list, 4));
                    }
                }
                return;
            }
            default: {
                if (b) {
                    // Runs for every kind without its own case, notably 23 from case 3. The lock
                    // on ErrorReporter.class makes concurrent callers wait for each other, and the
                    // guard skips all of it while CrashGuard has disabled the reporter.
                    final AtomicBoolean started = ErrorReporter.started;
                    final Class<ErrorReporter> reporterClass = ErrorReporter.class;
                    synchronized (reporterClass) {
                        if (!CrashGuard.isDisabled(reporterClass)) {
                            try {
                                // runs only once; later calls see the flag already set
                                if (!ErrorReporter.started.getAndSet(true)) {
                                    final u_2 sdk = u_2.a;
                                    if (r0_2.c()) {
                                        // The reporter itself is initialized only when r0_2.c() is
                                        // true, but the scheduler below starts whatever that
                                        // result is.
                                        ErrorReporter.initialize();
                                    }
                                    final int count = ErrorScheduler.count;
                                    if (!CrashGuard.isDisabled(ErrorScheduler.class)) {
                                        try {
                                            // The task first runs with no initial delay. After
                                            // that, each run starts 500 ms after the previous one
                                            // ends, so a slow run pushes the next one back instead
                                            // of overlapping it.
                                            ErrorScheduler.executor.scheduleWithFixedDelay(ErrorScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                                        }
                                        catch (Throwable t) {
                                            CrashGuard.handleThrowable(ErrorScheduler.class, t);
                                        }
                                    }
                                }
                            }
                            catch (Throwable t) {
                                CrashGuard.handleThrowable(reporterClass, t);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
    
    @Override
    public Object create(final DependencyResolver resolver) {
        // Kinds 0 to 7 map to specific registrar factories, and every other kind builds a
        // SetProvider from the resolver. Kinds 1 to 3 return the current value held by
        // ExecutorsRegistrar fields a, c and b, in that order.
        switch (this.kind) {
            case 0: {
                return AbtRegistrar.a(resolver);
            }
            case 1: {
                return ExecutorsRegistrar.a.get();
            }
            case 2: {
                return ExecutorsRegistrar.c.get();
            }
            case 3: {
                return ExecutorsRegistrar.b.get();
            }
            case 4: {
                final ExecutorProvider provider = ExecutorsRegistrar.a;
                // The resolver is ignored here, and the shared NoOpCallback instance is returned
                // on every call.
                return NoOpCallback.INSTANCE;
            }
            case 5: {
                return TransportRegistrar.a(resolver);
            }
            case 6: {
                return FirebaseInstallationsRegistrar.a(resolver);
            }
            case 7: {
                return FirebaseMessagingRegistrar.a(resolver);
            }
            default: {
                // Collects every MarkerType the resolver can supply, and pairs that set with a
                // registry shared across calls.
                final Set set = resolver.getAll(MarkerType.class);
                Singleton registry = Singleton.instance;
                // Checks again inside the class lock, so two threads that both see null here still
                // end up creating only one Singleton(0). Later calls take the unlocked fast path.
                if (registry == null) {
                    synchronized (Singleton.class) {
                        registry = Singleton.instance;
                        if (registry == null) {
                            registry = new Singleton(0);
                            Singleton.instance = registry;
                        }
                    }
                }
                return new SetProvider(set, registry);
            }
        }
    }
}
