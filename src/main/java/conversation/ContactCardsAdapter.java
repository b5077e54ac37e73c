/*
 * Binds a list of contact cards to a RecyclerView: each card row shows the contact's name and an
 * inner vertical list of value and label rows, built fresh on every bind. Items are held as raw
 * objects and cast to ContactCard when bound, and each entry row reports its VCardEntry to
 * itemClick.
 */
package conversation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import model.ContactCard;
import model.VCardEntry;

/** The vCard viewer's list: one card per contact, its name and its entries; a tapped entry goes to itemClick. */
public final class ContactCardsAdapter extends RecyclerView.Adapter<ContactCardsAdapter.CardHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final Function1 itemClick;

    public ContactCardsAdapter(Activity activity, ArrayList items, Function1 itemClick) {
        this.activity = activity;
        this.items = items;
        this.itemClick = itemClick;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(activity).inflate(R.layout.item_vcard_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        ContactCard card = (ContactCard) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.vcard_contact_name)).setText(card.name);
        LinearLayout entriesHolder = holder.itemView.findViewById(R.id.vcard_contact_entries);
        // A recycled holder still carries the rows of the card it last showed, so they are cleared
        // before this card's entries are added; without this, entries would pile up across binds.
        entriesHolder.removeAllViews();
        for (Object item : card.entries) {
            VCardEntry entry = (VCardEntry) item;
            View row = LayoutInflater.from(activity).inflate(R.layout.item_vcard_entry, entriesHolder, false);
            ((TextView) row.findViewById(R.id.vcard_entry_value)).setText(entry.value);
            ((TextView) row.findViewById(R.id.vcard_entry_label)).setText(entry.label);
            // The lambda captures this loop's entry, so each row reports its own entry, not the
            // last one of the card.
            row.setOnClickListener(view -> itemClick.invoke(entry));
            entriesHolder.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public CardHolder(View itemView) {
            super(itemView);
        }
    }
}
