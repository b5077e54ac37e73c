package tasks;

import android.content.Context;

import com.dalvilor.chat.main.CallFunction.Service.PhoneCallStateService;

/**
 * Work run a moment after a call was screened. Kind 19: the screened caller's number becomes the
 * call's number, which the phone-state broadcasts lack without the call-log permission.
 */
public final class DeferredTask implements Runnable {
    public final String number;
    public final int kind;

    public DeferredTask(Context context, String number, String name, String simId, int kind) {
        this.number = number;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An empty number leaves the stored call number as it was; other kinds do nothing.
        if (kind == 19 && !number.isEmpty()) {
            PhoneCallStateService.phoneNumber = number;
        }
    }
}
