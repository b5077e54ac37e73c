/*
 * Pairs a LanguageActivity with a raw List of items; both references are fixed at construction.
 */
package app.settings;

import com.dalvilor.chat.main.Activity.LanguageActivity;

public final class LanguageListHolder {
    public final LanguageActivity activity;
    public final java.util.List items;

    public LanguageListHolder(LanguageActivity languageActivity,java.util.List items){
        this.activity = languageActivity;
        this.items = items;
    }
}
