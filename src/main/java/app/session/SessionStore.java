/*
 * Builds its base from a q_2 made of SessionFactory.INSTANCE, the key "session" and the
 * PreferenceStore passed in.
 */
package app.session;

import com.onesignal.common.modeling.q_2;
import com.onesignal.common.modeling.t_2;

import app.storage.PreferenceStore;

public final class SessionStore extends t_2 {
    public SessionStore(PreferenceStore prefs) {
        super(new q_2(SessionFactory.INSTANCE, "session", prefs));
    }
}
