/*
 * Holds the main screen's callbacks as one Function1 switched on caseIndex. Cases 0 and 2 form a
 * permission chain: when granted, 0 asks for 14 and hands on to 2, and 2 asks for 5 and hands on
 * to 4. A refusal at either step finishes the activity. Case 4 asks to post notifications,
 * initialises the messenger and registers for EventBus events, and case 5 handles the notification
 * answer. Case 3 drives the search box, case 1 shows an interstitial ad, and the default opens a
 * search result in ChatActivity.
 */
package app.binding2;

import android.content.Intent;
import android.view.View;

import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;

import app.generated.misc.MessageDialog;

import adcallbacks.AdCallback;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

import com.dalvilor.chat.models.SearchResult;


import viewcompat.ViewRunnable;
import kotlin.jvm.internal.Intrinsics;
import utils.ActivityUtils;

public final class MainActivityAction implements Function1 {
    public final int caseIndex;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = mainActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final MainActivity mainActivity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                // obj must be a Boolean here; a null or any other type throws.
                boolean granted = ((Boolean) obj).booleanValue();
                if (granted) {
                    mainActivity.requestPermission(14, new MainActivityAction(mainActivity, 2));
                    return unit;
                }
                mainActivity.finish();
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(obj, "it");
                mainActivity.getClass();
                // The interstitial is shown with an AdCallback that carries the original obj.
                InterstitialAdManager.showInterstitial(mainActivity, new AdCallback(mainActivity, 15, obj));
                return unit;
            }
            case 2: {
                boolean granted = ((Boolean) obj).booleanValue();
                if (granted) {
                    mainActivity.requestPermission(5, new MainActivityAction(mainActivity, 4));
                    return unit;
                }
                mainActivity.finish();
                return unit;
            }
            case 3: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "text");
                // Non-empty text fades the search holder in over 150 ms, but only while it is not
                // fully opaque, so a visible holder is not animated again on each keystroke.
                if (text.length() > 0) {
                    if (mainActivity.getBinding().searchHolder.getAlpha() < 1.0f) {
                        View searchHolder = mainActivity.getBinding().searchHolder;
                        Intrinsics.checkNotNullExpressionValue(searchHolder, "searchHolder");
                        // The ViewRunnable start action runs before the fade begins.
                        searchHolder.animate().alpha(1.0f).setDuration(150L).withStartAction(new ViewRunnable(searchHolder, 1)).start();
                    }
                } else {
                    mainActivity.hideSearch();
                }
                // The search runs for every text, the empty one included, with false as the second
                // argument.
                mainActivity.searchMessages(text, false);
                return unit;
            }
            case 4: {
                // The notification request is only started; initMessenger and the EventBus
                // registration run straight after it, without waiting for the answer.
                mainActivity.requestPostNotifications(new MainActivityAction(mainActivity, 5));
                mainActivity.initMessenger();
                mainActivity.eventHub = EventBus.getDefault();
                try {
                    // An exception from register, such as registering the same subscriber twice,
                    // is swallowed so startup continues.
                    mainActivity.eventHub.register(mainActivity);
                    return unit;
                } catch (Exception e) {
                    return unit;
                }
            }
            case 5: {
                boolean granted = ((Boolean) obj).booleanValue();
                if (granted) {
                    // A grant needs no action; a refusal shows a MessageDialog whose action is a
                    // MainActivityTask with index 3.
                    return unit;
                }
                new MessageDialog(mainActivity, R.string.allow_notifications_incoming_messages, new MainActivityTask(mainActivity, 3));
                return unit;
            }
            default: {
                SearchResult result = (SearchResult) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                // The keyboard is hidden before ChatActivity starts, so it does not stay open over
                // the new screen.
                ActivityUtils.hideKeyboard(mainActivity);
                Intent intent = new Intent(mainActivity, ChatActivity.class);
                intent.putExtra("thread_id", result.threadId);
                intent.putExtra("thread_title", result.threadTitle);
                intent.putExtra("searched_message_id", result.messageId);
                mainActivity.startActivity(intent);
                return unit;
            }
        }
    }
}
