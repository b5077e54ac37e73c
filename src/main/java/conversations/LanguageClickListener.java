/*
 * Handles a click on one row of the language list. It stores that row's language code in the app
 * preferences, redraws the list, applies the language and recreates the activity so its screens
 * are rebuilt in that language. The row is fixed by the position captured when the listener was
 * created.
 */
package conversations;

import android.view.View;
import android.widget.ImageView;

import app.settings.LanguageListHolder;

import com.dalvilor.chat.main.Activity.LanguageActivity;

import config.AppPreferences;

import java.util.List;

import adapters.LanguageAdapter;
import androidx.recyclerview.widget.RecyclerView;
import language.LanguageOption;



import utils.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    public final int position;
    public final LanguageAdapter adapter;
    public final ItemViewHolder holder;

    public LanguageClickListener(LanguageAdapter adapter, int position, ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        LanguageListHolder languageHolder = adapter.languageHolder;
        ImageView view = holder.icon;
        Intrinsics.checkNotNullParameter(view, "view");
        LanguageActivity activity = languageHolder.activity;
        AppPreferences config = ActivityUtils.getConfig(activity);
        List items = languageHolder.items;
        int index = position;
        String code = ((LanguageOption) items.get(index)).code;
        Intrinsics.checkNotNullParameter(code, "appRunCount");
        // apply writes to disk asynchronously, but the new value is already visible to readers of
        // these preferences by the time recreate runs.
        config.prefs.edit().putString("change_app_language", code).apply();
        RecyclerView.Adapter listAdapter = activity.getBinding().languageList.getAdapter();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

        ActivityUtils.applyLanguage(activity, ((LanguageOption) items.get(index)).code);
        activity.recreate();
    }
}
