/*
 * Packs many unrelated callback and helper roles into one class: the int type set at construction
 * records which role the single target object plays, and most methods cast target to the class
 * their role needs, so calling a method that does not match the construction throws
 * ClassCastException. Type 23 keeps a flat string array of alternating keys and values with lookup
 * and text rendering. Other roles include a swipe-to-dismiss action, a UPC-A encoder built on an
 * EAN-13 writer, a level-based measurement log router and an app-set binder request. Most of the
 * rest simply forward to target.
 */
package app.ads.facebook;

import api.client.ConnectionCallbacks;
import api.client.ServiceCallback;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.b_2;
import com.google.android.gms.common.internal.l_2;
import com.google.android.gms.internal.ads.zzaot;
import com.google.android.gms.internal.ads.zzaoy;
import com.google.android.gms.internal.ads.zzbyu;
import com.google.android.gms.internal.ads.zzdct;
import com.google.android.gms.internal.ads.zzgal;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.components.ComponentDiscoveryService;
import com.dalvilor.chat.Advertisement.ADSMainClass;
import com.dalvilor.chat.Advertisement.AdViewCache;
import com.dalvilor.chat.Advertisement.NativeAdManager;
import com.dalvilor.chat.R;
import com.dalvilor.chat.main.CallFunction.Activity.CallEndActivity;

import app.parcel.ResultCode;
import app.parcel.StringProcessor;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import menu.MenuCallback;
import menu.MenuModel;

import adsupport.AdResult;

import views.ViewRegistry;

import accessibility.Transcoder;

import app.config.ErrorReporter;
import app.config.EventRecorder;
import app.config.LogChannel;
import app.config.MeasurementComponent;
import app.config.MeasurementLogger;
import app.config.MeasurementService;
import app.config.NetworkCallback;
import app.config.UploadHandler;

import format.BarcodeFormats;

import tasks.CompletionCallback;
import tasks.SuccessHandler;
import tasks.TaskContinuation;
import tasks.TaskHandle;

import bottombar.BarDismisser;

import barcode.Writer;

import matrix.BarcodeMatrix;

import support.Ean13BarcodeWriter;
import support.TaskResults;

import pairs.PairListBuilder;

import appset.AppSetClient;
import appset.AppSetInfoCallback;
import appset.AppSetParcels;
import appset.AppSetServiceProxy;

import request.NamedPair;

import threads.TaskThread;

import listeners.PaidEventHandler;

import analytics.AnalyticsLogger;
import analytics.OriginAnalyticsLogger;

import events.AnalyticsEventListener;

import nativeads.NativeAdLoadedListener;

/**
 * Multi-purpose adapter; {@code type} selects which role {@code target} plays.
 */
public final class TypedAdapter implements MediaViewListener, StringProcessor, zzaot, zzgal, b_2, ServiceCallback, NetworkCallback, ErrorReporter, TaskContinuation, Transcoder, MenuCallback, AnalyticsEventListener, SuccessHandler, Writer, NativeAdLoadedListener {
   /**
    * Role tag; only toString branches on it, and the constructors use 23 for the key/value array,
    * 25 for the number formatter and 26 for a hash set.
    */
   public int type;
   /**
    * Holds the object for the current role; nothing checks that its class matches the method being
    * called.
    */
   public Object target;

   /**
    * Builds a formatter that prints one to six fraction digits; Locale.ROOT keeps '.' as the
    * separator, so 2 prints "2.0" and 0.12345678 prints "0.123457".
    */
   public TypedAdapter(int tag) {
      this.type = 25;
      this.target = NumberFormat.getNumberInstance(Locale.ROOT);
      ((NumberFormat)this.target).setMaximumFractionDigits(6);
      ((NumberFormat)this.target).setMinimumFractionDigits(1);
   }

   public TypedAdapter(int type, Object value) {
      this.type = type;
      this.target = value;
   }

   public TypedAdapter(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   public TypedAdapter(HashSet set) {
      this.type = 26;
      this.target = set;
   }

   /**
    * Copies the builder's list into a new array, so later edits to the builder do not reach this
    * instance; even slots hold keys, odd slots values.
    */
   public TypedAdapter(PairListBuilder builder) {
      this.type = 23;
      List items = builder.items;
      this.target = items.toArray(new String[items.size()]);
   }

   public TypedAdapter(PairListBuilder builder, int tag) {
      this(builder);
      this.type = 23;
   }

   /**
    * Any type other than 26 gets the EAN-13 writer that encode() casts to, while 26 gets an empty
    * set that then(TaskHandle) copies.
    */
   public TypedAdapter(int type, int tag) {
      this.type = type;
      if (type != 26) {
         this.target = new Ean13BarcodeWriter(0);
      } else {
         this.target = new HashSet();
      }

   }

   public TypedAdapter() {
      this(ComponentDiscoveryService.class, 16);
   }

   @Override
   public final void reportError(Bundle bundle, String value) {
      if (TextUtils.isEmpty(value)) {
         EventRecorder recorder = (EventRecorder)this.target;
         ((MeasurementService)recorder.service).clock.getClass();
         recorder.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis());
      } else {
         ((EventRecorder)this.target).getClass();
         throw new IllegalStateException("Unexpected call on client side");
      }
   }

   @Override
   public final void onMenuModeChange(MenuModel menu) {
   }

   @Override
   public final boolean perform(View view) {
      if (!((SwipeDismissBehavior)this.target).w(view)) {
         return false;
      } else {
         WeakHashMap viewMap = ViewRegistry.viewMap;
         int layoutDirection = view.getLayoutDirection();
         boolean rtl = true;
         // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
         if (layoutDirection != 1) {
            rtl = false;
         }

         // E and the direction pick the side: E 0 in RTL or E 1 in LTR moves left, and every other
         // combination moves right. A 300-pixel view with E 0 in LTR gets +300.
         int offset = ((SwipeDismissBehavior)this.target).E;
         if ((offset != 0 || !rtl) && (offset != 1 || rtl)) {
            offset = view.getWidth();
         } else {
            offset = -view.getWidth();
         }

         view.offsetLeftAndRight(offset);
         view.setAlpha(0.0F);
         // B is a TypedAdapter whose hideView casts its own target to BarDismisser, so it needs
         // that role.
         TypedAdapter listener = ((SwipeDismissBehavior)this.target).B;
         if (listener != null) {
            listener.hideView(view);
         }

         return true;
      }
   }

   @Override
   public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
      ((NavigationView)this.target).getClass();
      return false;
   }

   /**
    * Scans pairs from the last one backwards, so with duplicate keys the most recent wins, and
    * keys match ignoring case. For ["A","1","a","2"], lookupValue("A") returns "2". Returns null
    * when nothing matches; a null name throws.
    */
   public final String lookupValue(String name) {
      String[] pairs = (String[])this.target;

      for(int i = pairs.length - 2; i >= 0; i -= 2) {
         if (name.equalsIgnoreCase(pairs[i])) {
            return pairs[i + 1];
         }
      }

      return null;
   }

   /**
    * Pair index n reads even slot 2n, so index 1 reads slot 2; a negative or past-the-end slot
    * gives null instead of throwing.
    */
   public final String getKey(int index) {
      index *= 2;
      if (index >= 0) {
         Object pairs = this.target;
         if (index < ((String[])pairs).length) {
            return ((String[])pairs)[index];
         }
      }

      return null;
   }

   /**
    * Fills a new builder with every entry, keys and values alike, so edits to the builder leave
    * this instance unchanged.
    */
   public final PairListBuilder copyToBuilder() {
      PairListBuilder builder = new PairListBuilder(4);
      String[] pairs = (String[])this.target;
      Collections.addAll(builder.items, pairs);
      return builder;
   }

   @Override
   public final void onNetworkResponse(String url, int status, Throwable error, byte[] body, Map headers) {
      ((UploadHandler)this.target).handleResponse(url, status, error, body, headers);
   }

   @Override
   public final BarcodeMatrix encode(String contents, int format, int width, int height, Map hints) {
      if (format != 15) {
         throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(BarcodeFormats.nameOf(format)));
      } else {
         return ((Ean13BarcodeWriter)this.target).encode("0".concat(String.valueOf(contents)), 8, width, height, hints);
      }
   }

   /**
    * The view is set to GONE (8) only while it still has a parent, but dismiss(0) runs either way.
    */
   public final void hideView(View view) {
      if (view.getParent() != null) {
         view.setVisibility(8);
      }

      ((BarDismisser)this.target).dismiss(0);
   }

   /**
    * Integer division drops a trailing unpaired entry, so five strings count as two pairs.
    */
   public final int size2() {
      return ((String[])this.target).length / 2;
   }

   @Override
   public final void onResult(l_2 client, Object source) {
      try {
         com.google.android.gms.common.internal.g_2 gmsClient = (AppSetClient)client;
         CompletionCallback completion = (CompletionCallback)source;
         AppSetServiceProxy service = (AppSetServiceProxy)gmsClient.getService();
         NamedPair request = new NamedPair(null, null);
         AppSetInfoCallback callback = new AppSetInfoCallback(completion);
         service.getClass();
         Parcel data = Parcel.obtain();
         data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
         int marker = AppSetParcels.marker;
         data.writeInt(1);
         request.writeToParcel(data, 0);
         data.writeStrongBinder(callback);
         Parcel reply = Parcel.obtain();
         try {
            service.remote.transact(1, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            reply.readException();
         } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            data.recycle();
            reply.recycle();
         }
      } catch (Throwable thrown) {
         // Any throwable, checked ones such as RemoteException included, leaves this method
         // unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onAnalyticsEvent(Bundle bundle) {
      ((OriginAnalyticsLogger)(AnalyticsLogger)this.target).logEvent(bundle, "clx", "_ae");
   }

   /**
    * Reads odd slot 2n + 1, so index 1 reads slot 3. With an odd-length array the last key has no
    * value and gets null, e.g. getValue(2) on five strings.
    */
   public final String getValue(int index) {
      index = index * 2 + 1;
      if (index >= 0) {
         Object pairs = this.target;
         if (index < ((String[])pairs).length) {
            return ((String[])pairs)[index];
         }
      }

      return null;
   }

   /**
    * Subtracts 1 so levels 1 to 5 map to cases 0 to 4. Levels 2 and 5 then pick a primary,
    * secondary or plain channel, and primary wins when both flags are set. Level 3 and any level
    * outside 1 to 5 use the default channel. ensureInitialized runs on the logger before any
    * channel field is read.
    */
   public final void logEvent(int level, String message, List args, boolean primary, boolean secondary) {
      LogChannel channel;
      switch(level - 1) {
      case 0: {
         MeasurementLogger logger = ((MeasurementService)((MeasurementComponent)this.target).service).logger;
         MeasurementService.ensureInitialized(logger);
         channel = logger.levelOneLog;
         break;
      }
      case 1: {
         MeasurementService service = (MeasurementService)((MeasurementComponent)this.target).service;
         MeasurementLogger logger = service.logger;
         MeasurementService.ensureInitialized(logger);
         if (primary) {
            channel = logger.levelTwoPrimaryLog;
         } else if (secondary) {
            channel = logger.levelTwoSecondaryLog;
         } else {
            channel = logger.levelTwoLog;
         }
         break;
      }
      case 2:
      default: {
         MeasurementLogger logger = ((MeasurementService)((MeasurementComponent)this.target).service).logger;
         MeasurementService.ensureInitialized(logger);
         channel = logger.defaultLog;
         break;
      }
      case 3: {
         MeasurementLogger logger = ((MeasurementService)((MeasurementComponent)this.target).service).logger;
         MeasurementService.ensureInitialized(logger);
         channel = logger.levelFourLog;
         break;
      }
      case 4: {
         MeasurementService service = (MeasurementService)((MeasurementComponent)this.target).service;
         MeasurementLogger logger = service.logger;
         MeasurementService.ensureInitialized(logger);
         if (primary) {
            channel = logger.levelFivePrimaryLog;
         } else if (secondary) {
            channel = logger.levelFiveSecondaryLog;
         } else {
            channel = logger.levelFiveLog;
         }
      }
      }

      // Only one to three args are passed on one by one; with none or more than three, only the
      // message is logged. The one- and two-arg calls take the first arg ahead of the message.
      int size = args.size();
      if (size != 1) {
         if (size != 2) {
            if (size != 3) {
               channel.log(message);
            } else {
               Object first = args.get(0);
               Object second = args.get(1);
               Object third = args.get(2);
               channel.logThreeArgs(message, first, second, third);
            }
         } else {
            Object first = args.get(0);
            Object second = args.get(1);
            channel.logTwoArgs(first, message, second);
         }
      } else {
         Object first = args.get(0);
         channel.logOneArg(first, message);
      }

   }

   @Override
   public final void onComplete(MediaView view) {
      Object nativeAd = this.target;
      if (((FacebookNativeAd)nativeAd).adCallback != null) {
         ((FacebookNativeAd)nativeAd).adCallback.onVideoComplete();
      }

   }

   @Override
   public final void onConnected(Bundle bundle) {
      ((ConnectionCallbacks)this.target).onConnected(bundle);
   }

   @Override
   public final void onConnectionSuspended(int cause) {
      ((ConnectionCallbacks)this.target).onConnectionSuspended(cause);
   }

   /**
    * The fullscreen, pause, play and volume events are ignored.
    */
   @Override
   public final void onEnterFullscreen(MediaView view) {
   }

   @Override
   public final void onExitFullscreen(MediaView view) {
   }

   @Override
   public final void onFullscreenBackground(MediaView view) {
   }

   @Override
   public final void onFullscreenForeground(MediaView view) {
   }

   @Override
   public final void onPause(MediaView view) {
   }

   @Override
   public final void onPlay(MediaView view) {
   }

   @Override
   public final void onVolumeChange(MediaView view, float volume) {
   }

   @Override
   public final TaskHandle then(Object value) {
      Void result = (Void)value;
      return TaskResults.completed(Boolean.TRUE);
   }

   @Override
   public final Object then(TaskHandle task) {
      ArrayList list = new ArrayList();
      list.addAll((Collection)this.target);
      return TaskResults.completed(list);
   }

   @Override
   public final String toString() {
      switch (this.type) {
      case 23:
         StringBuilder builder = new StringBuilder();
         int count = this.size2();

         for(int i = 0; i < count; ++i) {
            String key = this.getKey(i);
            builder.append(key);
            builder.append(": ");
            String value = this.getValue(i);
            builder.append(value);
            builder.append("\n");
         }

         return builder.toString();
      default:
         return super.toString();
      }
   }

   @Override
   public final ResultCode zza(String value) {
      (new TaskThread(3, value)).start();
      return ResultCode.SUCCESS;
   }

   @Override
   public final void zza(zzaoy error) {
      ((zzbyu)this.target).zzd(error);
   }

   @Override
   public final void zza(Throwable error) {
      ((zzdct)this.target).zzb(error.getMessage());
   }

   @Override
   public final void zzb(Object result) {
      ((zzdct)this.target).zza((AdResult)result);
   }

   // Rethrows a checked exception from the binder call without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable leaves as it is; the RuntimeException return
      // type lets callers write throw sneakyThrow(...), and nothing is ever returned.
      throw (T) thrown;
   }
}
