package app.executor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.internal.y_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.ArchivedActivity;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.activities.SplashActivity;
import com.dalvilor.chat.activities.ViewerActivity;
import com.dalvilor.chat.main.Activity.BlockedMessageActivity;
import com.dalvilor.chat.main.Activity.BlockedNumberActivity;
import com.dalvilor.chat.views.text.MyTextViewMedium;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import helpers.BackgroundExecutor;

import card.ContactDocument;

import collections.ArrayHelpers;
import collections.CollectionUtils;
import collections.ListUtils;

import completion.CompletionCallback;

import contacts.ContactLabels;

import conversation.ArchivedConversationsAdapter;
import conversation.ContactCardsAdapter;

import conversations.BlockedConversationsAdapter;
import conversations.BlockedListAdapter;

import functions.Action;

import future.PendingResult;

import helpers.CursorHelper;

import model.ClickTask;
import model.ContactCard;
import model.Conversation;
import model.Message2;
import model.ThreadItem;
import model.VCardEntry;

import parcel.TaskHandle;

import provider.ValueProvider;

import recycler.BaseRecyclerAdapter;

import app.settings.BlockedNumberUnblockAction;

import sorting.SortKeySelector;

import app.binding2.SortComparator;
import app.binding2.ViewerActionCallback;

import utils.ActivityUtils;

import vcard.AnniversaryProperty;
import vcard.BirthdayProperty;
import vcard.CardProperty;
import vcard.EmailProperty;
import vcard.NoteProperty;
import vcard.OrganizationProperty;
import vcard.PhoneProperty;

import ui.ViewVisibility;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable shared by many unrelated call sites. The mode picks the branch and the casts of
 * first and second. Passing the wrong types fails with ClassCastException only when run()
 * executes.
 */
public final class ListUpdateTask implements Runnable {
   public final int mode;
   public final Object first;
   public final Object second;

   public ListUpdateTask(Object first, int mode, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      // Used only by mode 9, as the matched index.
      int flag = 0;
      Object second = this.second;
      Object first = this.first;
      switch(mode) {
      case 0:
         {
            Callable callable = (Callable)first;
            TaskHandle handle = (TaskHandle)second;
            // The result completes the future behind the handle, and any Exception fails it
            // instead. Errors are not caught.
            try {
               Object result = callable.call();
               PendingResult future = (ScheduledFutureTask)handle.target;
               future.complete(result);
            } catch (Exception e) {
               PendingResult future = (ScheduledFutureTask)handle.target;
               future.fail(e);
            }
            return;
         }
      case 1:
         {
            Intent intent = (Intent)second;
            g1_2.a(intent);
            return;
         }
      case 2:
         {
            FirebaseMessaging messaging = (FirebaseMessaging)first;
            CompletionCallback callback = (CompletionCallback)second;
            try {
               // A failure of the call, or of setResult itself, is reported through setError.
               callback.setResult(messaging.a());
            } catch (Exception e) {
               callback.setError(e);
            }
            return;
         }
      case 3:
         {
            ValueProvider provider = (ValueProvider)first;
            CompletionCallback callback = (CompletionCallback)second;
            try {
               // A failure of load, or of setResult itself, is reported through setError.
               callback.setResult(provider.load());
            } catch (Exception e) {
               callback.setError(e);
            }
            return;
         }
      case 4:
         android.support.v4.media.b_2.A(first);
         throw null;
      case 5:
         {
            ArchivedActivity activity = (ArchivedActivity)first;
            ArrayList list = (ArrayList)second;
            SortKeySelector selector = new SortKeySelector(activity, 4);
            ArrayList sorted = CollectionUtils.toArrayList(CollectionUtils.sortedWith(list, new SortComparator(selector, 0)));
            // The sorted list is a copy, so emptiness is read from the input, which has the same
            // size.
            boolean isEmpty = list.isEmpty();
            int color = ActivityUtils.getAccentColor(activity);
            RecyclerViewFastScroller fastScroller = activity.getBinding().conversationsFastscroller;
            // The scroller is shown only when there are entries and the placeholder only when
            // there are none.
            ViewVisibility.setVisible(fastScroller, !isEmpty);
            MyTextViewMedium textView = activity.getBinding().noConversationsPlaceholder;
            ViewVisibility.setVisible(textView, isEmpty);
            activity.getBinding().conversationsFastscroller.i(ViewVisibility.adjustAlpha(0.5F, color));
            activity.getBinding().noConversationsPlaceholder.setText(activity.getString(R.string.no_archived_conversations));
            activity.getBinding().archiveToolbar.getMenu().findItem(R.id.empty_archive).setVisible(!list.isEmpty());

            // Any Exception from creating the adapter or submitting the list is dropped. The
            // visibility and menu changes above have already taken effect.
            try {
               activity.getOrCreateAdapter().submitList(sorted, null);
            } catch (Exception e) {
            }
            return;
         }
      case 6:
         {
            SplashActivity activity = (SplashActivity)first;
            InstallReferrerClient client = (InstallReferrerClient)second;
            client.b(new y_2(client, activity, 1));
            return;
         }
      case 7:
         {
            ChatActivity activity = (ChatActivity)first;
            Uri uri = (Uri)second;
            activity.handleSharedUri(uri);
            return;
         }
      case 8:
         {
            ChatActivity chatActivity = (ChatActivity)first;
            Action action = (Action)second;
            // With no messages yet, the keyboard is forced open and the input focused. Mode 5 is
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE.
            if (chatActivity.messages.isEmpty()) {
               chatActivity.getWindow().setSoftInputMode(5);
               chatActivity.getBinding().messageHolder.messageInput.requestFocus();
            }

            Log.d("TAG", "setupCachedMessages: 222 " + chatActivity.messages);
            // The thread, buttons and messages are set up in this order, and action runs only
            // after all three.
            chatActivity.setupThread();
            chatActivity.setupButtons();
            chatActivity.setupMessages();
            action.invoke();
            return;
         }
      case 9:
         {
            ChatActivity chatActivity = (ChatActivity)first;
            Message2 message = (Message2)second;
            // The loading flag is cleared before the adapter update.
            chatActivity.isLoadingMessages = false;
            // position of the message among the thread items, -1 when absent
            Iterator iterator = chatActivity.threadItems.iterator();
            // The scan stops at the first equal item, so a match on the third item gives 2.
            while(true) {
               if (!iterator.hasNext()) {
                  flag = -1;
                  break;
               }

               if (Intrinsics.areEqual((ThreadItem)iterator.next(), message)) {
                  break;
               }

               flag++;
            }

            chatActivity.getThreadAdapter().updateItems(chatActivity.threadItems, flag);
            return;
         }
      case 10:
         {
            MainActivity activity = (MainActivity)first;
            ArrayList list = (ArrayList)second;
            activity.showConversations(list, false);
            return;
         }
      case 11:
         {
            ViewerActivity activity = (ViewerActivity)first;
            Iterable cards = (List)second;
            int size = ListUtils.sizeOrDefault(cards, 10);
            ArrayList contacts = new ArrayList<>(size);
            // Builds one ContactCard per vCard, with one entry per displayable property.
            for (ContactDocument vCard : (Iterable<ContactDocument>)cards) {
               List properties = vCard.properties.asList();
               ArrayList supported = android.support.v4.media.b_2.q(properties, "getProperties(...)");
               Iterator iterator = properties.iterator();
               while(iterator.hasNext()) {
                  Object item = iterator.next();
                  CardProperty property = (CardProperty)item;
                  // Properties are kept only when their exact runtime class is listed in
                  // supportedTypes.
                  if (ArrayHelpers.contains(ClickTask.supportedTypes, property.getClass())) {
                     supported.add(item);
                  }
               }

               int entryCount = ListUtils.sizeOrDefault(supported, 10);
               ArrayList entries = new ArrayList<>(entryCount);
               for (CardProperty property : (ArrayList<CardProperty>)supported) {
                  VCardEntry entry;
                  if (property instanceof PhoneProperty) {
                     String text = ((PhoneProperty)property).text;
                     // Phone numbers are normalized, so "+1 (555) 010-9999" becomes
                     // "+15550109999". Formatting variants then collapse in the de-duplication
                     // below.
                     String number = PhoneNumberUtils.normalizeNumber(text);
                     String label = ContactLabels.getLabel(activity, property);
                     entry = new VCardEntry(number, label, property);
                  } else if (property instanceof EmailProperty) {
                     Object value = ((EmailProperty)property).value;
                     String email = (String)value;
                     String label = ContactLabels.getLabel(activity, property);
                     entry = new VCardEntry(email, label, property);
                  } else if (property instanceof OrganizationProperty) {
                     ArrayList values = ((OrganizationProperty)property).values;
                     String joined = CollectionUtils.joinToString(values, null, null, null, null, 63);
                     String label = activity.getString(R.string.work);
                     entry = new VCardEntry(joined, label, property);
                  } else if (property instanceof BirthdayProperty) {
                     Date date = ((BirthdayProperty)property).getDate();
                     // Birthdays and anniversaries follow the user's configured date format.
                     String formatted = DateFormat.format(ActivityUtils.getConfig(activity).getDateFormat(), date).toString();
                     String label = activity.getString(R.string.birthday);
                     entry = new VCardEntry(formatted, label, property);
                  } else if (property instanceof AnniversaryProperty) {
                     Date date = ((AnniversaryProperty)property).getDate();
                     String formatted = DateFormat.format(ActivityUtils.getConfig(activity).getDateFormat(), date).toString();
                     String label = activity.getString(R.string.anniversary);
                     entry = new VCardEntry(formatted, label, property);
                  } else if (property instanceof NoteProperty) {
                     Object value = ((NoteProperty)property).value;
                     String note = (String)value;
                     String label = activity.getString(R.string.notes);
                     entry = new VCardEntry(note, label, property);
                  } else {
                     // Other types get an empty value and label. Because de-duplication is by
                     // value, only the first of them survives.
                     entry = new VCardEntry("", "", property);
                  }

                  entries.add(entry);
               }

               // keep only the first entry for each value
               HashSet seen = new HashSet<>();
               ArrayList distinct = new ArrayList<>();
               for (Object entry : entries) {
                  if (seen.add(((VCardEntry)entry).value)) {
                     distinct.add(entry);
                  }
               }

               String name = CursorHelper.getDisplayName(vCard);
               contacts.add(new ContactCard(vCard, name, distinct));
            }

            ArrayList items = CollectionUtils.toArrayList(contacts);
            ViewerActionCallback callback = new ViewerActionCallback(activity, 1);
            ContactCardsAdapter adapter = new ContactCardsAdapter(activity, items, callback);
            activity.getBinding().contactsList.setAdapter(adapter);
            return;
         }
      case 12:
         {
            List list = (List)first;
            ArchivedConversationsAdapter adapter = (ArchivedConversationsAdapter)second;
            // Selection is keyed by Conversation.hashCode(). If no item in the list is selected,
            // nothing is removed and action mode ends.
            if (!list.isEmpty()) {
               Iterator iterator = list.iterator();
               Conversation conversation;
               do {
                  if (!iterator.hasNext()) {
                     BackgroundExecutor.dispatch();
                     adapter.finishActionMode();
                     return;
                  }

                  conversation = (Conversation)iterator.next();
               } while(!adapter.selectedKeys.contains(conversation.hashCode()));

               // When something is selected, the items are removed and action mode stays open.
               // Dispatch runs here only if the list is now empty.
               adapter.removeItems(list);
               if (list.isEmpty()) {
                  BackgroundExecutor.dispatch();
               }
               return;
            }

            BackgroundExecutor.dispatch();
            adapter.finishActionMode();
            return;
         }
      case 13:
         {
            Activity activity = (Activity)first;
            Uri uri = (Uri)second;
            Intent intent = new Intent();
            // Opens the system quick-contact card for the given contact uri.
            intent.setAction("android.provider.action.QUICK_CONTACT");
            intent.setData(uri);
            ActivityUtils.launchIntent(activity, intent);
            return;
         }
      case 14:
         {
            BlockedMessageActivity activity = (BlockedMessageActivity)first;
            ArrayList list = (ArrayList)second;
            // Same steps as mode 5, for blocked conversations, without tinting the scroller.
            SortKeySelector selector = new SortKeySelector(activity, 6);
            ArrayList sorted = CollectionUtils.toArrayList(CollectionUtils.sortedWith(list, new SortComparator(selector, 3)));
            boolean isEmpty = list.isEmpty();
            RecyclerViewFastScroller fastScroller = activity.getBinding().conversationsFastscroller;
            ViewVisibility.setVisible(fastScroller, !isEmpty);
            MyTextViewMedium textView = activity.getBinding().noConversationsPlaceholder;
            ViewVisibility.setVisible(textView, isEmpty);
            activity.getBinding().noConversationsPlaceholder.setText(activity.getString(R.string.no_block_conversations));
            activity.getBinding().blockedContactToolbar.getMenu().findItem(R.id.empty_block).setVisible(!list.isEmpty());

            try {
               activity.getOrCreateAdapter().submitList(sorted, null);
            } catch (Exception e) {
            }
            return;
         }
      case 15:
         {
            BlockedNumberActivity activity = (BlockedNumberActivity)first;
            ArrayList list = (ArrayList)second;
            // Only the first call builds the adapter and shares this list with the unblock action.
            // Later calls just notify a change, so the adapter shows new data only if it holds
            // this same list instance.
            if (activity.getBinding().blockedContactList.getAdapter() == null) {
               com.facebook.appevents.k_2.o(activity);
               RecyclerView recyclerView = activity.getBinding().blockedContactList;
               BlockedNumberUnblockAction unblockAction = new BlockedNumberUnblockAction(activity, list);
               recyclerView.setAdapter(new BlockedListAdapter(list, unblockAction));
               if (ActivityUtils.shouldAnimate(activity)) {
                  activity.getBinding().blockedContactList.scheduleLayoutAnimation();
               }
            } else {
               BaseRecyclerAdapter adapter = activity.getBinding().blockedContactList.getAdapter();
               if (adapter != null) {
                  adapter.notifyChanged();
               }
            }

            // The placeholder is refreshed on both paths.
            activity.updatePlaceholder(list.isEmpty());
            return;
         }
      default:
         {
            // Same steps as mode 12, for the blocked conversations adapter.
            List list = (List)first;
            BlockedConversationsAdapter adapter = (BlockedConversationsAdapter)second;
            if (!list.isEmpty()) {
               Iterator iterator = list.iterator();
               Conversation conversation;
               do {
                  if (!iterator.hasNext()) {
                     BackgroundExecutor.dispatch();
                     adapter.finishActionMode();
                     return;
                  }

                  conversation = (Conversation)iterator.next();
               } while(!adapter.selectedKeys.contains(conversation.hashCode()));

               adapter.removeItems(list);
               if (list.isEmpty()) {
                  BackgroundExecutor.dispatch();
               }
               return;
            }

            BackgroundExecutor.dispatch();
            adapter.finishActionMode();
            return;
         }
      }
   }
}
