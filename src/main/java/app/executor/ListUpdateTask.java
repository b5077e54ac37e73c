/*
 * Applies one of several UI updates in a single run, with mode picking the update and first and
 * second carrying its activity, list, adapter, client or Uri. Modes 5 to 15 each cast the pair to
 * their own types. Any other mode takes the blocked-conversations path. A pair that does not match
 * its mode therefore fails with ClassCastException. Apart from matchIndex, which only mode 9 uses,
 * the branches share no state.
 */
package app.executor;

import android.view.WindowManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.ArchivedActivity;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.activities.ViewerActivity;
import com.dalvilor.chat.main.Activity.BlockedMessageActivity;
import com.dalvilor.chat.main.Activity.BlockedNumberActivity;
import com.dalvilor.chat.views.text.MyTextViewMedium;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import helpers.BackgroundExecutor;

import collections.CollectionUtils;

import contacts.ContactLabels;

import conversation.ArchivedConversationsAdapter;
import conversation.ContactCardsAdapter;

import conversations.BlockedConversationsAdapter;
import conversations.BlockedListAdapter;

import helpers.CursorHelper;

import model.VCardPropertyTypes;
import model.ContactCard;
import model.Conversation;
import model.Message;
import model.ThreadItem;
import model.VCardEntry;

import app.settings.BlockedNumberUnblockAction;

import sorting.SortKeySelector;

import app.binding2.SortComparator;
import app.binding2.ViewerActionCallback;

import utils.ActivityUtils;

import ezvcard.VCard;
import ezvcard.property.Anniversary;
import ezvcard.property.Birthday;
import ezvcard.property.Email;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Telephone;
import ezvcard.property.VCardProperty;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ui.ViewVisibility;


public final class ListUpdateTask implements Runnable {
   /**
    * Selects the branch in run, and so fixes which types first and second must have.
    */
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
      // Only mode 9 writes this; it ends as the index of the matching thread item, or -1.
      int matchIndex = 0;
      Object second = this.second;
      Object first = this.first;
      switch(this.mode) {
      case 5:
         {
            ArchivedActivity activity = (ArchivedActivity)first;
            ArrayList list = (ArrayList)second;
            // Sorts a copy for display, while the emptiness checks below read the unsorted list;
            // both lists have the same size, so the result is the same.
            SortKeySelector selector = new SortKeySelector(activity, 4);
            ArrayList sorted = CollectionUtils.toArrayList(CollectionsKt.sortedWith(list, new SortComparator(selector, 0)));
            boolean isEmpty = list.isEmpty();
            int color = ActivityUtils.getAccentColor(activity);
            RecyclerViewFastScroller fastScroller = activity.getBinding().conversationsFastscroller;
            // Exactly one of the fast scroller and the placeholder is visible: an empty list shows
            // only the placeholder.
            ViewVisibility.setVisible(fastScroller, !isEmpty);
            MyTextViewMedium textView = activity.getBinding().noConversationsPlaceholder;
            ViewVisibility.setVisible(textView, isEmpty);
            // The fast-scroller handle is tinted with the accent color at half alpha.
            activity.getBinding().conversationsFastscroller.getHandleDrawable().setTint(ViewVisibility.adjustAlpha(0.5F, color));
            activity.getBinding().noConversationsPlaceholder.setText(activity.getString(R.string.no_archived_conversations));
            // The empty-archive menu item appears only when there is something to empty.
            activity.getBinding().archiveToolbar.getMenu().findItem(R.id.empty_archive).setVisible(!list.isEmpty());

            // An exception from submitList is caught and dropped, while the visibility,
            // placeholder text and menu state set above stay applied.
            try {
               activity.getOrCreateAdapter().submitList(sorted, null);
            } catch (Exception e) {
            }
            return;
         }
      case 6:
         {
            Activity activity = (Activity)first;
            InstallReferrerClient client = (InstallReferrerClient)second;
            // The listener receives both the client and the activity, so the connection result is
            // handled there and not here.
            client.startConnection(new InstallReferrerListener(client, activity));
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
            Function0 action = (Function0)second;
            // With no messages yet, the keyboard is forced open and the input is focused, so a new
            // thread opens ready for typing.
            if (chatActivity.messages.isEmpty()) {
               chatActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
               chatActivity.getBinding().messageHolder.messageInput.requestFocus();
            }

            Log.d("TAG", "setupCachedMessages: 222 " + chatActivity.messages);
            // Thread, buttons and messages are set up in this order, and the caller's action runs
            // only after all three.
            chatActivity.setupThread();
            chatActivity.setupButtons();
            chatActivity.setupMessages();
            action.invoke();
            return;
         }
      case 9:
         {
            ChatActivity chatActivity = (ChatActivity)first;
            Message message = (Message)second;
            // The loading flag is cleared before the adapter refresh below.
            chatActivity.isLoadingMessages = false;
            // position of the message among the thread items, -1 when absent
            Iterator iterator = chatActivity.threadItems.iterator();
            while(true) {
               if (!iterator.hasNext()) {
                  matchIndex = -1;
                  break;
               }

               if (Intrinsics.areEqual((ThreadItem)iterator.next(), message)) {
                  break;
               }

               matchIndex++;
            }

            // Example: threadItems [a, message, b] gives index 1, and a message not in the list
            // passes -1.
            chatActivity.getThreadAdapter().updateItems(chatActivity.threadItems, matchIndex);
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
            // Presizes for the number of cards, or for 10 when the input is an Iterable without a
            // size.
            int size = CollectionsKt.collectionSizeOrDefault(cards, 10);
            ArrayList contacts = new ArrayList<>(size);
            for (VCard vCard : (Iterable<VCard>)cards) {
               Collection properties = vCard.getProperties();
               Intrinsics.checkNotNullExpressionValue(properties, "getProperties(...)");
               ArrayList supported = new ArrayList();
               Iterator iterator = properties.iterator();
               while(iterator.hasNext()) {
                  Object item = iterator.next();
                  VCardProperty property = (VCardProperty)item;
                  // Keeps only properties whose exact class is listed in supportedTypes, so a
                  // subclass of a listed class is dropped.
                  if (ArraysKt.contains(VCardPropertyTypes.supportedTypes, property.getClass())) {
                     supported.add(item);
                  }
               }

               int entryCount = CollectionsKt.collectionSizeOrDefault(supported, 10);
               ArrayList entries = new ArrayList<>(entryCount);
               for (VCardProperty property : (ArrayList<VCardProperty>)supported) {
                  VCardEntry entry;
                  // Each supported property becomes a value and a label. Phones are normalized and
                  // emails keep their text, and both are labeled by their type. The other kinds
                  // use fixed resource labels.
                  if (property instanceof Telephone) {
                     String text = ((Telephone)property).getText();
                     String number = PhoneNumberUtils.normalizeNumber(text);
                     String label = ContactLabels.getLabel(activity, property);
                     entry = new VCardEntry(number, label, property);
                  } else if (property instanceof Email) {
                     Object value = ((Email)property).getValue();
                     String email = (String)value;
                     String label = ContactLabels.getLabel(activity, property);
                     entry = new VCardEntry(email, label, property);
                  } else if (property instanceof Organization) {
                     List values = ((Organization)property).getValues();
                     // Joins all organization values with comma and space and no limit: [A, B]
                     // becomes "A, B".
                     String joined = CollectionsKt.joinToString(values, ", ", "", "", -1, "...", null);
                     String label = activity.getString(R.string.work);
                     entry = new VCardEntry(joined, label, property);
                  } else if (property instanceof Birthday) {
                     Date date = ((Birthday)property).getDate();
                     // Birthdays and anniversaries are formatted with the user's configured date
                     // format.
                     String formatted = DateFormat.format(ActivityUtils.getConfig(activity).getDateFormat(), date).toString();
                     String label = activity.getString(R.string.birthday);
                     entry = new VCardEntry(formatted, label, property);
                  } else if (property instanceof Anniversary) {
                     Date date = ((Anniversary)property).getDate();
                     String formatted = DateFormat.format(ActivityUtils.getConfig(activity).getDateFormat(), date).toString();
                     String label = activity.getString(R.string.anniversary);
                     entry = new VCardEntry(formatted, label, property);
                  } else if (property instanceof Note) {
                     Object value = ((Note)property).getValue();
                     String note = (String)value;
                     String label = activity.getString(R.string.notes);
                     entry = new VCardEntry(note, label, property);
                  } else {
                     // A supported class with no branch here yields an entry whose value and label
                     // are both empty.
                     entry = new VCardEntry("", "", property);
                  }

                  entries.add(entry);
               }

               // keep only the first entry for each value
               HashSet seen = new HashSet<>();
               ArrayList distinct = new ArrayList<>();
               for (Object entry : entries) {
                  // Example: phones written "555-1234" and "555 1234" normalize to the same
                  // digits, so only the first one is kept, together with its label.
                  if (seen.add(((VCardEntry)entry).value)) {
                     distinct.add(entry);
                  }
               }

               String name = CursorHelper.getDisplayName(vCard);
               // Cards keep the input order of the vCards, each with its display name and its
               // distinct entries.
               contacts.add(new ContactCard(vCard, name, distinct));
            }

            ArrayList items = CollectionUtils.toArrayList(contacts);
            ViewerActionCallback callback = new ViewerActionCallback(activity, 1);
            ContactCardsAdapter adapter = new ContactCardsAdapter(activity, items, callback);
            // Each run installs a new adapter built from the full card list, replacing any earlier
            // one.
            activity.getBinding().contactsList.setAdapter(adapter);
            return;
         }
      case 12:
         {
            List list = (List)first;
            ArchivedConversationsAdapter adapter = (ArchivedConversationsAdapter)second;
            // Looks for the first conversation in the new list whose hash is still in the
            // selection. If none is found, or the list is empty, dispatch runs and action mode
            // ends.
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
               } while(!adapter.selectedHashes.contains(conversation.hashCode()));

               // When something is selected, the new list is submitted and action mode stays open.
               // Dispatch runs here only if the list is now empty.
               adapter.submitList(list);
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
            // Opens the system quick-contact view for the given contact Uri through launchIntent.
            intent.setAction("android.provider.action.QUICK_CONTACT");
            intent.setData(uri);
            ActivityUtils.launchIntent(activity, intent);
            return;
         }
      case 14:
         {
            BlockedMessageActivity activity = (BlockedMessageActivity)first;
            ArrayList list = (ArrayList)second;
            // Same flow as mode 5, with its own sort key selector and comparator mode, no handle
            // tint, and the blocked placeholder and menu item.
            SortKeySelector selector = new SortKeySelector(activity, 6);
            ArrayList sorted = CollectionUtils.toArrayList(CollectionsKt.sortedWith(list, new SortComparator(selector, 3)));
            boolean isEmpty = list.isEmpty();
            RecyclerViewFastScroller fastScroller = activity.getBinding().conversationsFastscroller;
            // As in mode 5, the placeholder shows only for an empty list, and the fast scroller
            // only for a non-empty one.
            ViewVisibility.setVisible(fastScroller, !isEmpty);
            MyTextViewMedium textView = activity.getBinding().noConversationsPlaceholder;
            ViewVisibility.setVisible(textView, isEmpty);
            activity.getBinding().noConversationsPlaceholder.setText(activity.getString(R.string.no_block_conversations));
            activity.getBinding().blockToolbar.getMenu().findItem(R.id.empty_block).setVisible(!list.isEmpty());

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
            // Later calls refill that shared list, so numbers blocked or unblocked elsewhere show.
            if (activity.getBinding().conversationsList.getAdapter() == null) {
               ActivityUtils.hideKeyboard(activity);
               RecyclerView recyclerView = activity.getBinding().conversationsList;
               BlockedNumberUnblockAction unblockAction = new BlockedNumberUnblockAction(activity, list);
               recyclerView.setAdapter(new BlockedListAdapter(list, unblockAction));
               // The layout animation can play only on the first fill, and only when shouldAnimate
               // allows it.
               if (ActivityUtils.shouldAnimate(activity)) {
                  activity.getBinding().conversationsList.scheduleLayoutAnimation();
               }
            } else {
               RecyclerView.Adapter adapter = activity.getBinding().conversationsList.getAdapter();
               if (adapter != null) {
                  ((BlockedListAdapter) adapter).items.clear();
                  ((BlockedListAdapter) adapter).items.addAll(list);
                  // notifyDataSetChanged rebinds every row, since no per-item difference is
                  // computed.
                  adapter.notifyDataSetChanged();
               }
            }

            // The placeholder follows the list's emptiness on the first call and on every later
            // call.
            activity.updatePlaceholder(list.isEmpty());
            return;
         }
      default:
         {
            List list = (List)first;
            BlockedConversationsAdapter adapter = (BlockedConversationsAdapter)second;
            // Same selection check as mode 12, applied to the blocked-conversations adapter. The
            // new list is submitted and action mode stays open when a selected conversation
            // remains. Otherwise dispatch runs and action mode ends.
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
               } while(!adapter.selectedHashes.contains(conversation.hashCode()));

               adapter.submitList(list);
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
