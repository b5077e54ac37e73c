package helpers;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.provider.Telephony;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import models.ThreadUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/** Runs work off the main thread, and the app's device checks. */
public final class BackgroundExecutor {
    /** A static list that settings code reads before recreate() (the read keeps this class initialised). */
    public static final ArrayList pendingTasks = new ArrayList();
    /** The per-app notification settings screen exists (API 26+). */
    public static final boolean isAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private BackgroundExecutor() {
    }

    /** Runs the task on a new thread when called on the main thread, otherwise right here. */
    public static void execute(Function0<?> task) {
        // A worker thread with no looper gets null here, which differs from the main looper, so it
        // runs the task inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A fresh thread per call; two tasks started from the main thread may run in either
            // order.
            new Thread(task::invoke).start();
        } else {
            // Runs synchronously, so the caller waits and sees any exception thrown.
            task.invoke();
        }
    }

    public static void runInBackground(Function0<?> task) {
        execute(task);
    }

    /** Tells the screens showing conversations to reload them. */
    public static void dispatch() {
        // Goes to the default bus; each subscriber runs on the thread its own mode chooses.
        EventBus.getDefault().post(new ThreadUpdateEvent());
    }

    /** A new id for an app-made message (and a new chat's thread): the current time in milliseconds. */
    public static long generateId() {
        // Two calls within the same millisecond return the same id.
        return System.currentTimeMillis();
    }

    public static boolean isDefaultSmsApp(Context context) {
        // getDefaultSmsPackage is null when no default is set; equals(null) then gives false.
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }

    public static boolean supportsTooltips() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isSPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Drops the queued settings tasks before a screen closes. */
    public static void cleanUp() {
        // The list is static, so this clears it for every screen.
        pendingTasks.clear();
    }

    /** Tells the screens showing conversations to reload them. */
    public static void refresh() {
        dispatch();
    }
}
