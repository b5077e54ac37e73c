/*
 * Bundles many small deferred jobs into one Runnable. The constructor stores an integer selector
 * and two untyped arguments. run() switches on the selector, casts both arguments to the types
 * that branch expects, and performs that job once. The branches cover serial-executor hand-off,
 * delayed main-thread posts, future cancellation and forwarding, database observer notification,
 * value providers and collectors, and a set of app-event and analytics jobs, most of which are
 * wrapped in a CrashShield check. No state is kept beyond the three final fields, so each caller
 * must pair a selector with arguments of the matching types; a mismatch surfaces as a
 * ClassCastException when run() executes. Any selector without its own case, including 13,
 * negatives and values above 27, reaches the default branch, which treats the arguments as thread
 * settings and a runnable.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.a1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.activity.ActivityParameters;
import app.activity.ActivityType;
import app.arch.ObserverIterator;
import app.billing.PurchaseQuerier;
import app.collection.CollectionUtils;
import app.concurrent.InnerFuture;
import app.db.Database;
import app.db.InvalidationTracker;
import app.db.Observer;
import app.db.ObserverWrapper;
import app.events.EventBuffer;
import app.executor.ContextRunnable;
import app.executor.SerialExecutor;
import app.foreground.ForegroundUpdater;
import app.gateway.EventGateway;
import app.gateway.EventType;
import app.gateway.GatewaySender;
import app.graph.GraphApi;
import app.indexing.EventLogging;
import app.indexing.ViewIndexer;
import app.listener.ResultData;
import app.listener.ResultListener;
import app.logging.WorkLog;
import app.manager.ManagerProvider;
import app.messages.OptionListBuilder;
import app.os.AsyncHandlers;
import app.provider.ResultCollector;
import app.provider.ResultProvider;
import app.result.RetryResult;
import app.runner.WorkRunner;
import app.shield.CrashShield;
import app.startup.StartupTask;
import app.text.Charsets;
import app.threading.ThreadSettings;
import app.tracker.ValueTracker;
import app.views.ViewObserver;
import app.watch.ValueListener;
import app.work.CancelledState;
import app.work.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {

   /**
    * Selects which task {@link #run()} performs with the two arguments.
    */
   public final int taskType;
   /**
    * The object each branch treats as its main receiver or input; its required type depends on
    * taskType, for example a DispatchQueue for 0 and a ThreadSettings for the default branch.
    */
   public final Object firstArg;
   /**
    * Branch-specific second input; argument order is not uniform across branches, since case 1
    * expects the executor first and the runnable second while case 5 expects the reverse.
    */
   public final Object secondArg;
   
   /**
    * @param firstArg first command argument
    * @param secondArg second command argument
    */
   public TaskRunnable(Object firstArg, int type, Object secondArg) {
      // The selector is the middle constructor parameter, unlike its place among the fields, so
      // callers must pass (first argument, selector, second argument).
      taskType = type;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }   
   
   @Override
   public final void run() {      
      // Every case ends in break, so exactly one job runs per call and no case falls into the
      // next.
      switch(taskType) {
      case 0: {
         DispatchQueue queue = (DispatchQueue) firstArg;
         Dispatcher dispatcher = (Dispatcher) secondArg;
         // A fresh observer is built from both arguments on each run and appended to the queue's
         // registry.
         DispatchObserver observer = new DispatchObserver(queue, dispatcher);
         queue.registry.add(observer);
         break;
      }
      case 1: {         
         SerialExecutor executor = (SerialExecutor) firstArg;
         Runnable task = (Runnable) secondArg;
         executor.getClass();
         // The finally block makes scheduleNext run even when the task throws; the exception still
         // propagates after scheduleNext returns, so the executor keeps advancing past a failing
         // task.
         try {
            task.run();
         }
         finally {
            executor.scheduleNext();
         }
         break;
      }
      case 2: ((com.facebook.appevents.q_2) firstArg).h((Typeface) secondArg);
         break;
      case 3: {         
         ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) firstArg;
         Context context = (Context) secondArg;
         initializer.getClass();
         
         Handler handler;
         
         // On API 28 and above the handler comes from AsyncHandlers.createAsync on the main
         // looper, and below that it is a plain main-looper Handler; either way the runnable is
         // executed on the main thread.
         if (Build.VERSION.SDK_INT >= 28) {
            handler = AsyncHandlers.createAsync(Looper.getMainLooper());
         }
         else {
            handler = new Handler(Looper.getMainLooper());
         }
         
         Random ran = new Random();
         // Math.max(1000, 1) is 1000, so nextInt yields a value from 0 to 999 inclusive.
         int delayInMs = ran.nextInt(Math.max(1000, 1));
         Runnable runnable = new ContextRunnable(context, 1);
         // The total delay is 5000 to 5999 ms; for example, a random value of 250 posts the
         // runnable 5250 ms from now.
         handler.postDelayed(runnable, 5000 + delayInMs);
         break;
      }
      case 4: notifyObservers();         
         break;
      case 5: {         
         Runnable command = (Runnable) firstArg;
         SerialExecutor executor = (SerialExecutor) secondArg;
         
         // Same hand-off as case 1, with the runnable and executor taken in the opposite argument
         // order.
         try {
            command.run();
         }
         finally {
            executor.scheduleNext();
         }
         break;
      }
      case 6: {
         WorkRunner asyncTask = (WorkRunner) firstArg;
         Future future = (InnerFuture) secondArg;
         
         // The inner future is cancelled, with interruption requested, only when the runner's
         // result future already holds the CancelledState marker; otherwise this branch does
         // nothing.
         if (asyncTask.resultFuture.value instanceof CancelledState) {
            future.cancel(true);
         }
         break;
      }
      case 7: handleChangeEvent();         
         break;
      case 8: {         
         ForegroundUpdater updater = (ForegroundUpdater) firstArg;
         SettableFuture future = (SettableFuture) secondArg;

         // While the updater's future is not cancelled, the settable future is set to follow the
         // worker's asynchronous foreground info; once it is cancelled, the settable future is
         // cancelled too, with interruption requested.
         if (!(updater.future.value instanceof CancelledState)) {
            future.setFuture(updater.worker.getForegroundInfoAsync());
         }
         else {
            future.cancel(true);
         }
         break;
      }
      case 9: completeFuture();
         break;
      case 10: {
         com.facebook.h_2 tokenManager = (com.facebook.h_2) firstArg;
         android.support.v4.media.b_2.A(secondArg);
         tokenManager.a();
         break;
      }
      case 11: {
         Context context = (Context) firstArg;
         String applicationId = (String) secondArg;
         com.facebook.u_2 sdk = com.facebook.u_2.a;
         // The whole job is skipped while CrashShield reports the SDK object as crashing; any
         // Throwable escaping the body goes to handleThrowable rather than up the thread.
         if (!CrashShield.isCrashing(sdk)) {
            try {
               com.facebook.internal.b_2 identifiers = a1_2.u(context);
               SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking",
                     Context.MODE_PRIVATE);
               // The key is "ping" followed by the application id, so each application id keeps
               // its own stored timestamp; the default of 0 means no ping was ever recorded.
               String pingKey = Intrinsics.stringPlus("ping", applicationId);
               long lastPing = preferences.getLong(pingKey, 0L);
               JSONObject params;
               try {
                  params = ActivityParameters.build(ActivityType.MOBILE_INSTALL_EVENT, identifiers,
                        com.facebook.appevents.l_2.n(context), com.facebook.u_2.f(context), context);
               } catch (JSONException e) {
                  // A JSON failure is rethrown as an unchecked exception, which is caught by the
                  // outer catch (Exception e) clause below and goes no further.
                  throw new com.facebook.o_2("An error occurred while publishing install.", e);
               }
               // For example, an application id of "123" yields the path "123/activities".
               String graphPath = String.format("%s/activities", applicationId);
               com.facebook.d0_2 request = GraphApi.newPostRequest(null, graphPath, params, null);
               // The request is only sent when no ping was stored yet; a successful one is remembered.
               if (lastPing == 0L && request.c().c == null) {
                  SharedPreferences.Editor editor = preferences.edit();
                  // The current time in milliseconds is stored, and any nonzero value makes later
                  // runs for this application id skip the request; apply() writes asynchronously.
                  editor.putLong(pingKey, System.currentTimeMillis());
                  editor.apply();
                  a1_2.H(com.facebook.j0_2.APP_EVENTS, "com.facebook.u", "MOBILE_APP_INSTALL has been logged");
               }
            } catch (Exception e) {
            } catch (Throwable e) {
               CrashShield.handleThrowable(sdk, e);
            }
         }
         break;
      }
      case 12: {
         @SuppressWarnings("unchecked")
         ArrayList<Pair> callbacks = (ArrayList<Pair>) firstArg;
         com.facebook.g0_2 requests = (com.facebook.g0_2) secondArg;
         
         // First each queued pair is handled by passing its second element to its first element's
         // a(); then each entry of requests.D is processed as a refresh entry.
         for (Pair pair : callbacks) {
            com.facebook.y_2 callback = (com.facebook.y_2) pair.first;
            callback.a((com.facebook.h0_2) pair.second);
         }
         
         // Every entry is cast to e_2, so an entry of any other f0_2 type throws
         // ClassCastException here.
         for (com.facebook.f0_2 callback : (ArrayList<com.facebook.f0_2>) requests.D) {
            com.facebook.e_2 refreshCallback = (com.facebook.e_2) callback;
            com.facebook.a_2 token = refreshCallback.b;
            com.facebook.g_2 refreshResult = refreshCallback.a;
            AtomicBoolean permissionsCallSucceeded = refreshCallback.c;
            Set permissions = refreshCallback.d;
            Set declinedPermissions = refreshCallback.e;
            Set expiredPermissions = refreshCallback.f;
            com.facebook.h_2 tokenManager = refreshCallback.g;
            AtomicBoolean refreshing = tokenManager.d;
            String accessToken = (String) refreshResult.a;
            int expiresAt = refreshResult.c;
            Long dataAccessExpirationTime = (Long) refreshResult.e;
            String graphDomain = (String) refreshResult.b;
            // The finally block clears the manager's refreshing flag for every entry, including
            // entries skipped by the continue statements, because continue inside try still runs
            // finally.
            try {
               ManagerProvider manager = com.facebook.h_2.f;
               if (manager.get().c == null) {
                  continue;
               }
               com.facebook.a_2 current = manager.get().c;
               // Skip tokens that no longer belong to the current user.
               if ((current == null ? null : current.I) != token.I) {
                  continue;
               }
               // A replacement token is built only when the permissions call succeeded or the
               // refresh result carries a token string or a nonzero expiresAt; otherwise the
               // current token is left untouched.
               if (permissionsCallSucceeded.get() || accessToken != null || expiresAt != 0) {
                  Date expires = token.A;
                  // A nonzero refreshResult.c is multiplied by 1000 and used as an absolute
                  // instant; otherwise a nonzero refreshResult.d is multiplied by 1000 and added
                  // to the current time, so d = 3600 gives now plus 3,600,000 ms; with both zero,
                  // the old expiry stays.
                  if (refreshResult.c != 0) {
                     expires = new Date(refreshResult.c * 1000L);
                  } else if (refreshResult.d != 0) {
                     long now = new Date().getTime();
                     expires = new Date(refreshResult.d * 1000L + now);
                  }
                  // Each field falls back to the old token's value when the result lacks it. The
                  // three permission sets are replaced together only when the permissions call
                  // succeeded, and the data-access value is multiplied by 1000 before it becomes a
                  // Date.
                  com.facebook.a_2 refreshedToken = new com.facebook.a_2(
                        accessToken == null ? token.E : accessToken, token.H, token.I,
                        !permissionsCallSucceeded.get() ? token.B : permissions,
                        !permissionsCallSucceeded.get() ? token.C : declinedPermissions,
                        !permissionsCallSucceeded.get() ? token.D : expiredPermissions,
                        token.F, expires, new Date(),
                        dataAccessExpirationTime != null ? new Date(dataAccessExpirationTime.longValue() * 1000L) : token.J,
                        graphDomain == null ? token.K : graphDomain);
                  manager.get().c(refreshedToken, true);
               }
            } finally {
               refreshing.set(false);
            }
         }
         
         break;
      }
      case 14: flushAppEvents();         
         break;
      case 15: {
         com.facebook.appevents.b_2 accessTokenAppId = (com.facebook.appevents.b_2) firstArg;
         com.facebook.appevents.w_2 appEvents = (com.facebook.appevents.w_2) secondArg;
         if (!CrashShield.isCrashing(com.facebook.appevents.j_2.class)) {
            try {
               com.facebook.appevents.k_2.u(accessTokenAppId, appEvents);
            } catch (Throwable e) {
               CrashShield.handleThrowable(com.facebook.appevents.j_2.class, e);
            }
         }
         break;
      }     
      case 16: {
         Context context = (Context) firstArg;
         com.facebook.appevents.o_2 logger = (com.facebook.appevents.o_2) secondArg;
         Bundle eventParams = new Bundle();
         
         // These two arrays run in parallel: index i of libClasses matches index i of libNames and
         // bit i of the mask, so both must keep the same length and order.
         String[] libClasses = {
            "com.facebook.core.Core",
            "com.facebook.login.Login",
            "com.facebook.share.Share",
            "com.facebook.places.Places",
            "com.facebook.messenger.Messenger",
            "com.facebook.applinks.AppLinks",
            "com.facebook.marketing.Marketing",
            "com.facebook.gamingservices.GamingServices",
            "com.facebook.all.All",
            "com.android.billingclient.api.BillingClient",
            "com.android.vending.billing.IInAppBillingService"
         };
         String[] libNames = {
            "core_lib_included",
            "login_lib_included",
            "share_lib_included",
            "places_lib_included",
            "messenger_lib_included",
            "applinks_lib_included",
            "marketing_lib_included",
            "gamingservices_lib_included",
            "all_lib_included",
            "billing_client_lib_included",
            "billing_service_lib_included"
         };

         // One bit per library class that is present at runtime.
         int result = 0;
         // For example, if only the first and third classes load, result becomes 1 | 4 = 5 and
         // eventParams holds only those two names, each with value 1.
         for (int i = 0; i < libClasses.length; i++) {
             String clsName = libClasses[i];
             String libName = libNames[i];
             try {
                 // A missing class throws ClassNotFoundException and leaves both its bit and its
                 // bundle entry unset.
                 Class.forName(clsName);
                 eventParams.putInt(libName, 1);
                 result |= (1 << i);
             } catch (ClassNotFoundException cnfe) {
             }
         }
         
         SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
         // The event is logged only when the mask differs from the stored one, so an unchanged set
         // of libraries logs once; a mask of 0 equals the default, so when no library is found,
         // nothing is ever logged or stored.
         if (preferences.getInt("kitsBitmask", 0) != result) {
            preferences.edit().putInt("kitsBitmask", result).apply();
           logger.f("fb_sdk_initialize", eventParams);
         }
         break;
      }
      case 17: {
          View view = (View) firstArg;
          ViewObserver instance = (ViewObserver) secondArg;
          if (!CrashShield.isCrashing(ViewObserver.class)) {
              try {
                  Intrinsics.checkNotNullParameter(view, "$view");
                  Intrinsics.checkNotNullParameter(instance, "this$0");
                  // Only EditText views are processed, and any other view is ignored.
                  if (view instanceof EditText) {
                      instance.processView(view);
                  }
              } catch (Throwable e) {
                  CrashShield.handleThrowable(ViewObserver.class, e);
              }
          }
          break;
      }
      case 18: {
          Integer index = (Integer) firstArg;
          List processedEvents = (List) secondArg;
          // The index must be absent from excluded keys and present in tracked keys; otherwise the
          // returned events are neither requeued nor cleared.
          if (!CollectionUtils.contains(EventBuffer.excludedKeys, index) && CollectionUtils.contains(EventBuffer.trackedKeys, index)) {
              // Once retryCount has reached 5, the buffer is cleared and the counter reset instead
              // of requeuing; below that, each call requeues and increments, so from 0 five
              // requeues happen before the next call clears.
              if (EventBuffer.retryCount >= 5) {
                  List eventRawData = EventBuffer.processedEvents();
                  eventRawData.clear();
                  EventBuffer.retryCount = 0;
              } else {
                  List eventRawData = EventBuffer.processedEvents();
                  // Inserting at index 0 puts the returned events ahead of any events buffered
                  // since, keeping their original order at the front.
                  eventRawData.addAll(0, processedEvents);
                  EventBuffer.retryCount++;
              }
          }
          break;
      }
      case 19: {
          String eventName = (String) firstArg;
          Bundle parameters = (Bundle) secondArg;
          if (!CrashShield.isCrashing(EventLogging.class)) {
              try {
                  Intrinsics.checkNotNullParameter(eventName, "$eventName");
                  Intrinsics.checkNotNullParameter(parameters, "$parameters");
                  // A new logger is built from the application context on every run, and the event
                  // name and parameters are passed to it in reverse order.
                  Context context = com.facebook.u_2.a();
                  com.facebook.appevents.l_2 internalAppEventsLogger = com.facebook.appevents.n_2.b;
                  new com.facebook.appevents.n_2(context).a.d(parameters, eventName);
              } catch (Throwable e) {
                  CrashShield.handleThrowable(EventLogging.class, e);
              }
          }
          break;
      }
      case 20: {
          ViewIndexer instance = (ViewIndexer) firstArg;
          TimerTask indexingTask = (TimerTask) secondArg;
          if (!CrashShield.isCrashing(ViewIndexer.class)) {
              try {
                  Intrinsics.checkNotNullParameter(instance, "this$0");
                  Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                  try {
                      // The previous timer is cancelled first so that only one indexing timer is
                      // active, and previousDigest is reset so the next captured tree is sent even
                      // if it matches the last one.
                      Timer oldTimer = instance.timer;
                      if (oldTimer != null) {
                          oldTimer.cancel();
                      }
                      instance.previousDigest = null;
                      Timer timer = new Timer();
                      // The task runs immediately and then every 1000 ms on the new timer's
                      // background thread until the timer is cancelled.
                      timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                      instance.timer = timer;
                  } catch (Exception e) {
                      Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e);
                  }
              } catch (Throwable e) {
                  CrashShield.handleThrowable(ViewIndexer.class, e);
              }
          }
          break;
      }
      case 21: {
          String tree = (String) firstArg;
          ViewIndexer instance = (ViewIndexer) secondArg;
          if (!CrashShield.isCrashing(ViewIndexer.class)) {
              try {
                  Intrinsics.checkNotNullParameter(tree, "$tree");
                  Intrinsics.checkNotNullParameter(instance, "this$0");
                  // The tree is hashed over its bytes in Charsets.DEFAULT, so the same text always
                  // produces the same digest for comparison with previousDigest.
                  byte[] bytes = tree.getBytes(Charsets.DEFAULT);
                  Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                  String treeHash = com.facebook.internal.i0_2.u("MD5", bytes);
                  com.facebook.a_2 accessToken = GraphApi.currentAccessToken();
                  // Only send the tree when it differs from the previously sent one.
                  if (treeHash == null || !Intrinsics.areEqual(treeHash, instance.previousDigest)) {
                      instance.sendTree(a1_2.p(tree, accessToken, com.facebook.u_2.b()), treeHash);
                  }
              } catch (Throwable e) {
                  CrashShield.handleThrowable(ViewIndexer.class, e);
              }
          }
          break;
      }
      case 22: {
          PurchaseQuerier purchaseHistory = (PurchaseQuerier) firstArg;
          Runnable queryPurchaseHistoryRunnable = (Runnable) secondArg;
          com.facebook.appevents.l_2 internalAppEventsLogger = PurchaseQuerier.logger;
          if (!CrashShield.isCrashing(PurchaseQuerier.class)) {
              try {
                  Intrinsics.checkNotNullParameter(purchaseHistory, "this$0");
                  Intrinsics.checkNotNullParameter(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                  // The constructor copies the skus into a new list, so the query works on a
                  // snapshot that later changes to skus do not affect.
                  ArrayList skuDetailsList = new ArrayList(purchaseHistory.skus);
                  purchaseHistory.querySkuDetails(skuDetailsList, queryPurchaseHistoryRunnable);
              } catch (Throwable e) {
                  CrashShield.handleThrowable(PurchaseQuerier.class, e);
              }
          }
          break;
      }
      case 23: {
          String applicationId = (String) firstArg;
          com.facebook.appevents.f_2 event = (com.facebook.appevents.f_2) secondArg;
          EventGateway gateway = EventGateway.INSTANCE;
          if (!CrashShield.isCrashing(EventGateway.class)) {
              try {
                  Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                  Intrinsics.checkNotNullParameter(event, "$event");
                  // The single event is wrapped in a one-element list, and the inner shield
                  // attributes a send failure to GatewaySender rather than EventGateway.
                  List events = OptionListBuilder.listOf(event);
                  if (!CrashShield.isCrashing(GatewaySender.class)) {
                      try {
                          GatewaySender.INSTANCE.send(EventType.CUSTOM_APP_EVENTS, applicationId, events);
                      } catch (Throwable e) {
                          CrashShield.handleThrowable(GatewaySender.class, e);
                      }
                  }
              } catch (Throwable e) {
                  CrashShield.handleThrowable(EventGateway.class, e);
              }
          }
          break;
      }
      case 24: {
          com.facebook.appevents.p_2 instance = (com.facebook.appevents.p_2) firstArg;
          com.facebook.internal.v_2 featureHolder = com.facebook.internal.v_2.a;
          instance.getClass();
          com.facebook.internal.r_2 internalSettings = com.facebook.internal.r_2.a;
          // Register a startup task for each feature.
          com.facebook.internal.p_2 feature = com.facebook.internal.p_2.AAM;
          StartupTask task = new StartupTask(9);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.RestrictiveDataFiltering;
          task = new StartupTask(11);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.PrivacyProtection;
          task = new StartupTask(12);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.EventDeactivation;
          task = new StartupTask(13);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.IapLogging;
          task = new StartupTask(14);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.ProtectedMode;
          task = new StartupTask(15);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.MACARuleMatching;
          task = new StartupTask(16);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.BlocklistEvents;
          task = new StartupTask(17);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.FilterRedactedEvents;
          task = new StartupTask(18);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.FilterSensitiveParams;
          task = new StartupTask(19);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          feature = com.facebook.internal.p_2.CloudBridge;
          task = new StartupTask(10);
          com.facebook.internal.s_2.c(new com.facebook.internal.q_2(task, feature));
          break;
      }
      case 25: {
          JobService service = (JobInfoSchedulerService) firstArg;
          JobParameters parameters = (JobParameters) secondArg;
          // Passing false to jobFinished tells the scheduler that the job is done and should not
          // be rescheduled.
          service.jobFinished(parameters, false);
          break;
      }
      case 26: provideValue();
         break;
      case 27: onValueChanged();
         break;      
      default: 
         {
      
      ThreadSettings config = (ThreadSettings) firstArg;
      Runnable runnable = (Runnable) secondArg;
      
      // The priority and any StrictMode policy apply to the current thread and remain after the
      // runnable returns; a null policy leaves the thread's existing policy in place.
      android.os.Process.setThreadPriority(config.priority);
      StrictMode.ThreadPolicy policy = config.threadPolicy;
            
      if (policy != null) {
         StrictMode.setThreadPolicy(policy);
      }
         
      runnable.run();
         }
        
        break;
      }
   }

   /**
    * Notify each listener of the tracker's current value.
    */
   private void handleChangeEvent() {
      @SuppressWarnings("unchecked")
      final List<ValueListener> listenersList = (List<ValueListener>) firstArg;
      final ValueTracker tracker = (ValueTracker) secondArg;

      // The tracker's current value is read afresh for each listener, so a value changed during
      // the loop reaches later listeners only.
      for (ValueListener listener : listenersList) {
         // Remember the value on the listener before passing it on.
         Object value = listener.lastValue = tracker.currentValue;
         listener.notifyChange(listener.callback, value);
      }
   }
   
   private final void provideValue() {
      ResultProvider provider = (ResultProvider) firstArg;
      ResultData data = (ResultData) secondArg;
      
      ResultListener listener;     
                  
      // This check is made before taking the lock, and the swap below then nulls the listener so
      // it is detached after one delivery.
      if (provider.value != ResultProvider.UNSET) {
         throw new IllegalStateException("provide() can be called only once.");
      }
      
      synchronized (provider) {
         listener = provider.listener;
         provider.listener = null;
         provider.value = data;
      }
      
      // The callback runs after the synchronized block, so it does not hold the provider's monitor
      // while it executes.
      listener.onProvided(data);
   }

   /**
    * Sets a retry result on the worker's future when flagged, otherwise forwards the inner future.
    */
   private final void completeFuture() {
      ConstraintTrackingWorker worker = (ConstraintTrackingWorker) firstArg;
      InnerFuture resultFuture = (InnerFuture) secondArg;
      final SettableFuture future;
      
      // The choice between a retry result and following the inner future is made while holding
      // worker.B, so it cannot interleave with other code synchronized on that object.
      synchronized (worker.B) {
         if (worker.C) {
             future = worker.D;
             String tag = WorkLog.tag;
             future.setResult(new RetryResult());
         }
         else {
             worker.D.setFuture(resultFuture);
         }
     }
   }      
   
   /**
    * Adds an app event to its queue, then flushes or schedules a flush.
    */
   private void flushAppEvents() {
      final com.facebook.appevents.b_2 accessTokenAppId = (com.facebook.appevents.b_2) firstArg;
      final com.facebook.appevents.f_2 appEvent = (com.facebook.appevents.f_2) secondArg;     
      if (!CrashShield.isCrashing(com.facebook.appevents.j_2.class)) {
         try {
            com.facebook.appevents.g_2 eventCollection = com.facebook.appevents.j_2.a;
            // The event is appended while holding the collection's monitor; if i() returns null
            // for this id, the event is not stored.
            synchronized (eventCollection) {
               com.facebook.appevents.w_2 events = eventCollection.i(accessTokenAppId);
               if (events != null) {
                  events.a(appEvent);
               }
            }
            com.facebook.appevents.m_2 behavior;
            switch (com.facebook.appevents.n_2.b.a) {
            case 0:
               behavior = a1_2.y();
               break;
            default:
               behavior = a1_2.y();
               break;
            }
            // An immediate flush happens when behavior is not EXPLICIT_ONLY and the count exceeds
            // 100, so 101 events trigger it; otherwise a flush is scheduled 15 seconds later only
            // when no scheduled handle is stored yet.
            if (behavior != com.facebook.appevents.m_2.EXPLICIT_ONLY && com.facebook.appevents.j_2.a.f() > 100) {
               com.facebook.appevents.j_2.d(com.facebook.appevents.r_2.EVENT_THRESHOLD);
            } else if (com.facebook.appevents.j_2.c == null) {
               com.facebook.appevents.j_2.c = com.facebook.appevents.j_2.b.schedule(com.facebook.appevents.j_2.d,
                     15L, TimeUnit.SECONDS);
            }
         } catch (Throwable e) {
            CrashShield.handleThrowable(com.facebook.appevents.j_2.class, e);
         }
      }
   }
   
   /**
    * Adds the data to the pending set, or its value once values are collected.
    */
   private final void onValueChanged() {
      ResultCollector collector = (ResultCollector) firstArg;
      ResultData data = (ResultData) secondArg;
      Object item = data;

      synchronized (collector) {
         Set target;
         // Until values exists, the raw data object goes into pending; after that, its extracted
         // value is added to values instead. Both branches run under the collector's lock, so they
         // cannot interleave with code synchronized on the collector.
         if (collector.values == null) {
            target = collector.pending;
         } else {
            target = collector.values;
            item = data.get();
         }
         target.add(item);
      }
   }
   
   private final void notifyObservers() {
      Database database = (Database) firstArg;
      String[] inputTables = (String[]) secondArg;
      
      InvalidationTracker tracker = database.invalidationTracker;      
      
      // The table names are copied, so later changes to the caller's array cannot alter what
      // observers receive.
      String[] tables = Arrays.copyOf(inputTables, inputTables.length);      
      tracker.getClass();
      Intrinsics.checkNotNullParameter(tables, "tables");
         
      // Observers are iterated while holding the observerMap lock; remote observers are skipped,
      // and each local observer's wrapper is given the full list of table names.
      synchronized (tracker.observerMap) {
         ObserverIterator iteratorx = (ObserverIterator) tracker.observerMap.iterator();
      
         while (iteratorx.hasNext()) {
            Map.Entry entry = (Map.Entry) iteratorx.next();
            Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
            Observer observer = (Observer) entry.getKey();
            ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
            if (!observer.isRemote()) {
               wrapper.notifyByTableNames(tables);
            }
         }                           
      }
   }
   
}
