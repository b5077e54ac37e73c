/*
 * Shows SearchResult rows with thread title, formatted date and snippet, bolding the first
 * case-insensitive match of highlightText in the snippet. Callers replace results or highlightText
 * directly and then call refresh, which rebinds every row; a tapped row passes its SearchResult to
 * itemClick.
 */
package conversation;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContactItemBinding;
import com.dalvilor.chat.R;
import com.dalvilor.chat.models.SearchResult;
import kotlin.jvm.functions.Function1;
import utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Locale;

/** The main screen's search results: title, date and the snippet with the searched text in bold; a tap hands the result on. */
public final class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final RecyclerView recyclerView;
    public final Function1 itemClick;
    /**
     * Public and mutable: assigning new results shows nothing until refresh is called.
     */
    public ArrayList<SearchResult> results = new ArrayList<>();
    public String highlightText = "";

    public SearchResultsAdapter(Activity activity, RecyclerView recyclerView, Function1 itemClick) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.itemClick = itemClick;
    }

    /** Rebinds the rows, after new results or a new highlight. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous ViewHolder is enough because the row's views are looked up through the
        // binding on every bind.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_search_result, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResult result = results.get(position);
        ContactItemBinding binding = ContactItemBinding.bindSearchResult(holder.itemView);
        binding.textView.setText(result.threadTitle);
        ((TextView) binding.primaryView).setText(ActivityUtils.formatDate(activity, result.date));
        SpannableString snippet = new SpannableString(result.snippet);
        // Both strings are lowercased with the root locale so the match ignores case; an empty
        // highlight skips the search and leaves start at -1. Example: snippet "Hello World" with
        // highlight "world" gives start 6, so characters 6 to 11 become bold.
        int start = highlightText.isEmpty() ? -1 : result.snippet.toLowerCase(Locale.ROOT).indexOf(highlightText.toLowerCase(Locale.ROOT));
        if (start >= 0) {
            snippet.setSpan(new StyleSpan(Typeface.BOLD), start, start + highlightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) binding.extraView).setText(snippet);
        holder.itemView.setOnClickListener(view -> itemClick.invoke(result));
    }
}
