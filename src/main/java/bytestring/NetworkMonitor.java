/*
 * One class serves several unrelated roles, chosen by the constructor used: connectivity watcher,
 * disk-cache editor, key-value snapshot holder, registry supplier, MMS status updater,
 * extension-field writer, cached preference string and confirm dialog. The untyped fields owner,
 * state, flag and target hold different objects in each role. Each method casts them to the types
 * its matching constructor stored, so methods only work on instances built by that constructor.
 * The static instance holds the Context-built monitor once init has run.
 */
package bytestring;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding2.BaseActivity;

import app.binding.ReplyDisabledBinding;
import app.config.PreferenceHolder;

import callbacks.NetworkStateCallback;

import com.dalvilor.chat.R;
import com.dalvilor.chat.views.text.MyTextViewMedium;

import common.LazySupplier;

import app.dialogs.DialogButtonClickListener;

import connectivity.NetworkStateListener;
import connectivity.NetworkWatcher;

import conversation.ConfirmCallback;
import conversation.ConversationRefreshAction;

import app.dialogs.DialogHelper;

import diskcache.CacheEntry;
import diskcache.FileCache;

import errors.PduException;

import functions.ResultAction;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import jobs.PostedUriTask;

import keyvalue.KeyValueMap;

import metadata.MetadataOwner;

import modules.GeneratedModule;

import net.ConnectivityManagerSupplier;

import pdu.EncodedText;
import pdu.PduMessage;
import pdu.PduStore;

import proto.ChatActivityLaunchTask;
import proto.CodedWriter;
import proto.ExtendableMessage;
import proto.ExtensionDescriptor;
import proto.FieldMap;
import proto.GoogleApiClientImpl;
import proto.Message;
import proto.SortedFieldMap;

import registry.RegistryBuilder;

import tasks.PostedTask;

import validation.Validator;

public final class NetworkMonitor implements LazySupplier, NetworkWatcher {
   public static NetworkMonitor instance;
   /**
    * Throws until init has been called; init replaces any earlier instance.
    */
   public static NetworkMonitor getInstance() {
      NetworkMonitor me = instance;
      if (me == null) {
         throw new IllegalStateException("Uninitialized.");
      } else {
         return me;
      }
   }

   public static void init(Context ctx) {
      instance = new NetworkMonitor(ctx);
   }

   /**
    * The meaning of these fields depends on the constructor. target is final, so every constructor
    * assigns it exactly once.
    */
   public Object owner;
   public Object state;

   public boolean flag;
   public final Object target;

   /**
    * The map is created with 8192 when notifyOnlyOwner is true and 1024 otherwise, then held
    * unmarked in an AtomicMarkableReference that snapshot reads.
    */
   public NetworkMonitor(MetadataOwner arrayVisitor, boolean notifyOnlyOwner) {
      this.owner = arrayVisitor;
      this.state = new AtomicReference<>();
      this.flag = notifyOnlyOwner;
      final KeyValueMap referenceQueue = new KeyValueMap(notifyOnlyOwner ? 8 * 1024 : 1024);
      this.target = new AtomicMarkableReference<>(referenceQueue, false);
   }

   /**
    * Needs a monitor whose target is a Context. The subject is the encoded text the headers give
    * for 150, falling back to the no_subject string when that is null. It is then formatted with
    * the unknown_sender string.
    */
   public static String buildFailureMessage(NetworkMonitor monitor, Uri uri) throws PduException {
      Context ctx = (Context) monitor.target;
      PduMessage h = (PduMessage) PduStore.getInstance(ctx).load(uri);
      EncodedText sub = ((com.facebook.appevents.g_2) h.headers).d(150);
      String subject = sub != null ? sub.getText() : ctx.getString(R.string.no_subject);

      return ctx.getString(R.string.dl_failure_notification, new Object[]{subject, ctx.getString(R.string.unknown_sender)});
   }

   /**
    * state becomes a Handler on the main looper, so tasks that updateStatus posts run on the UI
    * thread. owner becomes the default SharedPreferences.
    */
   public NetworkMonitor(Context ctx) {
      target = ctx;
      state = new Handler(Looper.getMainLooper());
      owner = PreferenceManager.getDefaultSharedPreferences(ctx);

      String roaming = null;
      // Any exception from the reflective SystemProperties lookup, except
      // IllegalArgumentException, is swallowed, leaving roaming null.
      try{
         Class systemPropertiesClass = ctx.getClassLoader().loadClass("android.os.SystemProperties");
         Method getMethod = systemPropertiesClass.getMethod("get", String.class, String.class);
         Object[] parameters = new Object[] { new String("gsm.operator.isroaming"), null };
         roaming = (String) (getMethod.invoke(systemPropertiesClass, parameters));
      } catch (IllegalArgumentException e) {
         throw e;
      } catch (Exception e) {}
      if ("true".equals(roaming)) {
      }

      // updateStatus reads this flag: when it is false, a status other than 135 gets bit 4 set.
      flag = ((SharedPreferences) owner).getBoolean("auto_download_mms", true);
   }

   @Override
   public final boolean register() {
      // Records whether a network was active at registration time, then registers the
      // NetworkStateCallback created in the connectivity constructor. A RuntimeException is logged
      // at WARN when loggable and reported as false.
      flag = ((ConnectivityManager) ((LazySupplier) state).get()).getActiveNetwork() != null;
      try {
         ((ConnectivityManager) ((LazySupplier) state).get())
               .registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) owner);
         return true;
      } catch (RuntimeException e) {
         if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
            Log.w("ConnectivityMonitor", "Failed to register callback", e);
         }
         return false;
      }
   }

   /**
    * Must receive the same callback object that register passed in.
    */
   @Override
   public final void unregister() {
      ((ConnectivityManager) ((LazySupplier) state).get())
            .unregisterNetworkCallback((ConnectivityManager.NetworkCallback) owner);
   }

   public final void commitEdit() throws IOException {
      FileCache.completeEdit((FileCache) this.owner, this, false);
   }

   /**
    * Holds the cache lock throughout. If another editor has taken the entry, it throws. state is
    * the boolean array created for entries that were unreadable at construction, and slot 0 marks
    * the first value as written. The directory is created so the caller can write the returned
    * file.
    */
   public final File getCacheFile() {
      File result;
      final FileCache cache = (FileCache) this.owner;

      synchronized (cache) {
         final CacheEntry e = (CacheEntry) target;
         if (e.editor != this) {
            throw new IllegalStateException();
         }
         if (!e.readable) {
            ((boolean[]) this.state)[0] = true;
         }
         result = e.files[0];

         cache.directory.mkdirs();
      }

      return result;
   }

   /**
    * @return unmodifiable copy of the stored entries
    */
   public final Map snapshot() {
      // The copy is taken while holding the map's own lock, so writers that synchronize on it
      // cannot change it mid-copy. Later changes to the map do not appear in the returned map.
      final KeyValueMap reference = (KeyValueMap) ((AtomicMarkableReference) this.target).getReference();
      Map immutableMap;
      synchronized (reference) {
         final Map m = reference.entries;
         final HashMap<Object, Object> replica = new HashMap<>(m);
         immutableMap = Collections.unmodifiableMap(replica);
      }
      return immutableMap;
   }

   /**
    * flag guards against re-entry. A nested get during build throws, and the finally block clears
    * flag and ends the trace section even when build fails.
    */
   @Override
   public final Object get() {
      if (flag) {
         throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
      }

      Trace.beginSection("Glide registry");

      flag = true;
      try {
         Object obj = RegistryBuilder.build((com.bumptech.glide.b_2) target, (List) state);
         return obj;
      } finally {
         flag = false;
         Trace.endSection();
      }
   }

   /**
    * If the PDU's 136 header value is earlier than the current time in seconds and status is 129
    * or 136, it posts task 11 and calls m on the URI. It then returns without writing the status.
    * A PduException also returns without writing.
    */
   public final void updateStatus(Uri uri, int status) {

      try {
         PduMessage message = (PduMessage) PduStore.getInstance((Context) target).load(uri);
         long earliestTimestamp = ((com.facebook.appevents.g_2) message.headers).g(136);
         long lon = System.currentTimeMillis() / 1000;
         if (earliestTimestamp < lon && (status == 129 || status == 136)) {
            ((Handler) state).post(new PostedTask(this, 11));
            com.bumptech.glide.d_2.m((Context) target, ((Context) target).getContentResolver(), uri);
            return;
         }
      } catch (PduException e) {
         e.getMessage();
         return;
      }
      
      // With status 135, task 12 is posted for the URI. Otherwise, when auto-download is off, bit
      // 4 is added, so 128 becomes 132. The result is stored in the "st" column.
      if (status == 135) {
         ((Handler) state).post(new PostedUriTask(this, 12, uri));
      } else if (!flag) {
         status |= 4;
      }

      ContentValues contentvalues = new ContentValues(1);
      contentvalues.put("st", Integer.valueOf(status));
      Context ctx = (Context) target;
      com.bumptech.glide.d_2.A(ctx, ctx.getContentResolver(), uri, contentvalues, null);
   }

   /**
    * state holds the current entry and target the entry iterator. Entries are written while their
    * field number is below rangeEnd. A later call with a larger rangeEnd continues where this one
    * stopped, and a null state ends all writing.
    */
   public final void writeFields(int rangeEnd, CodedWriter output) {
      while (((Map.Entry) state) != null && ((ExtensionDescriptor) ((Map.Entry) state).getKey()).number < rangeEnd) {

         ExtensionDescriptor lastField = ((ExtensionDescriptor) ((Map.Entry) state).getKey());
         // A non-repeated message field is wrapped in a group when flag is set: field 1 opens it
         // with wire type 3, field 2 carries the number as a varint, field 3 carries the message,
         // and field 1 with wire type 4 closes it.
         if (flag && lastField.type.javaType == ChatActivityLaunchTask.MESSAGE && !lastField.repeated) {
            Message value = (Message) ((Map.Entry) state).getValue();
            output.writeTag(1, 3);
            output.writeTag(2, 0);
            output.writeVarint(lastField.number);
            output.writeMessage(3, value);
            output.writeTag(1, 4);
         } else {

            Object valueObj = ((Map.Entry) state).getValue();

            FieldMap field = FieldMap.DEFAULT;

            GoogleApiClientImpl lastType = lastField.type;
            boolean isRepeated = lastField.repeated;
            int lastSerializedPosition = lastField.number;

            if (isRepeated) {

               List listVal = (List) valueObj;
               if (lastField.packed) {
                  // A packed field writes one length-delimited tag, and its length is summed first
                  // from the element sizes. For example, elements sized 1, 1 and 2 give 4, which
                  // must match what the second loop writes.
                  output.writeTag(lastSerializedPosition, 2);

                  int fieldLength = 0;
                  for (Object element : listVal) {
                     fieldLength += FieldMap.computeElementSize(lastType, element);
                  }

                  output.writeVarint(fieldLength);
                  for (Object element : listVal) {
                     FieldMap.writeElementNoTag(output, lastType, element);
                  }

               } else {
                  // Unpacked repeated values each get their own tag.
                  for (Object element : listVal) {
                     FieldMap.writeElement(output, lastType, lastSerializedPosition, element);
                  }

               }

            } else {

               FieldMap.writeElement(output, lastType, lastSerializedPosition, valueObj);

            }

         }

         Object iterator = target;
         // Advances to the next entry. A null state makes the while condition false.
         state = ((Iterator) iterator).hasNext() ? (Map.Entry) ((Iterator) iterator).next() : null;
      }

   }

   /**
    * The first call reads the preference named by target, defaulting to null, and caches it in
    * state. Later calls return the cache, even when it is null.
    */
   public final String getStoredValue() {
      if (flag == false) {
         flag = true;
         PreferenceHolder self = (PreferenceHolder) owner;
         SharedPreferences prefs = self.getPreferences();
         state = (String) (prefs.getString((String) target, null));
      }
      return (String) state;
   }

   /**
    * apply updates the preferences in memory before writing to disk in the background. flag is
    * left unchanged, so a first getStoredValue after this still sees the new value.
    */
   public final void setStoredValue(String value) {
      PreferenceHolder self = (PreferenceHolder) owner;
      SharedPreferences prefs = self.getPreferences();
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString((String) target, value);
      editor.apply();
      state = (String) value;
   }

   /**
    * Used by get: target and the module list are passed to RegistryBuilder.build.
    */
   public NetworkMonitor(com.bumptech.glide.b_2 b2, ArrayList tmpRegistry, GeneratedModule generatedModule) {
      target = (com.bumptech.glide.b_2) b2;
      state = (List) tmpRegistry;
      owner = (GeneratedModule) generatedModule;
   }

   /**
    * The callback is built with this monitor and stored in owner, where register and unregister
    * look for it.
    */
   public NetworkMonitor(ConnectivityManagerSupplier appCompatBase, NetworkStateListener phrase) {
      owner = new NetworkStateCallback(this, 2);
      state = (ConnectivityManagerSupplier) appCompatBase;
      target = (NetworkStateListener) phrase;
   }

   /**
    * The boolean array, one slot per cache value, exists only when the entry is not yet readable.
    */
   public NetworkMonitor(FileCache cache, CacheEntry entry) {
      owner = cache;
      target = entry;
      state = entry.readable ? null : new boolean[cache.valueCount];
   }

   /**
    * When the map has lazy fields, the iterator is wrapped in IteratorWrapper mode 1. The first
    * entry is loaded into state before any writeFields call. With no entries, state stays null and
    * nothing is written.
    */
   public NetworkMonitor(ExtendableMessage message) {
      owner = message;
      FieldMap fieldMap = message.extensions;
      boolean lazy = fieldMap.hasLazyField;
      SortedFieldMap fields = fieldMap.fields;
      target = lazy
            ? new IteratorWrapper(((EntrySet) fields.entries()).iterator(), 1)
            : ((EntrySet) fields.entries()).iterator();
      if (((Iterator) target).hasNext()) {
         state = (Map.Entry) ((Iterator) target).next();
      }
      flag = false;
   }

   /**
    * The key is checked by Validator before it is stored in target.
    */
   public NetworkMonitor(PreferenceHolder self, String key) {
      owner = (Object) self;
      Validator.check(key);
      target = (Object) key;
   }

   /**
    * An empty message is replaced by the proceed_with_deletion string. The Yes and No buttons get
    * listeners tagged 0 and 1 that carry this monitor, and flag (true) is passed to
    * setupDialogStuff.
    */
   public NetworkMonitor(BaseActivity activity, String message, ConfirmCallback callback, ConversationRefreshAction action) {
      this.flag = true;
      this.target = callback;
      this.state = action;
      final ReplyDisabledBinding r2 = ReplyDisabledBinding.inflate(activity.getLayoutInflater());
      final TextView viewSecond = (MyTextViewMedium) r2.viewSecond;
      if (message.length() == 0) {
         message = activity.getResources().getString(R.string.proceed_with_deletion);
      }
      viewSecond.setText((CharSequence) message);
      AlertDialog.Builder builder = DialogHelper.getAlertDialogBuilder(activity).setPositiveButton(R.string.yes, new DialogButtonClickListener(this, 0));
      builder.setNegativeButton(R.string.no, new DialogButtonClickListener(this, 1));
      ScrollView root = (ScrollView) r2.requireScrollRoot();
      DialogHelper.setupDialogStuff(activity, root, builder, 0, "", flag, new ResultAction(this, 8));
   }

}
