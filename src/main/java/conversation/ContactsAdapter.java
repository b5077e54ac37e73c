/*
 * Shows SimpleContact items as rows with avatar, name and first phone number, and passes a tapped
 * contact to itemClick. Items are held as raw objects and cast when bound.
 */
package conversation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.R;
import com.dalvilor.chat.models.SimpleContact;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import images.ImageLoader;

/** Contact rows (avatar, name, first number) of the new-chat list and the chat details' members; a tapped contact goes to itemClick. */
public final class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder> {
    public final Activity activity;
    /**
     * Not final, so a caller may swap in another list; getItemCount reads it on each call, so the
     * swap shows once the adapter is notified.
     */
    public ArrayList items;
    public final Function1 itemClick;

    public ContactsAdapter(Activity activity, ArrayList items, Function1 itemClick) {
        this.activity = activity;
        this.items = items;
        this.itemClick = itemClick;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(activity).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        SimpleContact contact = (SimpleContact) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_contact_name)).setText(contact.name);
        ((TextView) holder.itemView.findViewById(R.id.item_contact_number)).setText(contact.phoneNumbers.isEmpty() ? "" : contact.phoneNumbers.get(0).value);
        // A new ImageLoader is made on every bind; the contact's name is passed along with the
        // photo uri and target view.
        new ImageLoader(activity, 3).load(contact.photoUri, (ImageView) holder.itemView.findViewById(R.id.item_contact_image), contact.name, null);
        // The lambda captures this contact, so a recycled row always reports the contact it
        // currently shows.
        holder.itemView.setOnClickListener(view -> itemClick.invoke(contact));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ContactHolder extends RecyclerView.ViewHolder {
        public ContactHolder(View itemView) {
            super(itemView);
        }
    }
}
