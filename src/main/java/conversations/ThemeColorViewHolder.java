package conversations;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.R;

/** A swatch of the theme colour list (BlockedListAdapter's theme rows). */
public final class ThemeColorViewHolder extends RecyclerView.ViewHolder {
    public final CardView themeLayout;

    public ThemeColorViewHolder(View view) {
        super(view);
        // Looked up once per holder, so binding a swatch doesn't search the view tree again.
        this.themeLayout = view.findViewById(R.id.themeLayout);
    }
}
