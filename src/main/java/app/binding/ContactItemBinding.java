/*
 * Wraps either of two list-item layouts in one class, told apart by the type field: bind reads a
 * LinearLayout contact card (type 0) and bindSearchResult reads a RelativeLayout search result
 * (type 1). Each factory looks up its required children in a fixed order and stops at the first
 * one that is missing, throwing with that child's resource name. The generic slots primaryView to
 * extraView hold different widgets for each type, so a caller must check the type before casting
 * them. getRoot casts the stored root back to the class that matches the type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvilor.chat.R;
import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.dalvilor.chat.views.text.MyTextViewRegular;
import com.dalvilor.chat.views.text.MyTextViewSemiBold;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ContactItemBinding implements ViewBinding {
    // Selects which layout variant this binding wraps
    public final int type;
    public final ViewGroup rootView;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final View extraView;
    /**
     * This is the only slot with a text type; for type 0 it holds the contact-details text and for
     * type 1 the search-result title.
     */
    public final AppCompatTextView textView;

    public ContactItemBinding(ViewGroup rootView, View primaryView, View secondaryView, View tertiaryView,
            View extraView, AppCompatTextView textView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.extraView = extraView;
        this.textView = textView;
    }

    /**
     * The root is cast to LinearLayout before any lookup, so a root of another class fails with a
     * ClassCastException instead of the missing-view message.
     */
    public static ContactItemBinding bind(View view) {
        LinearLayout layout = (LinearLayout) view;
        // id always holds the child being looked up, so the exception names the first gap: if the
        // photo is found but the subtitle is not, id is vcard_subtitle when control reaches the
        // throw.
        int id = R.id.vcard_photo;
        AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vcard_photo);
        if (photoView != null) {
            id = R.id.vcard_subtitle;
            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.vcard_subtitle);
            if (subtitleView != null) {
                id = R.id.vcard_title;
                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.vcard_title);
                if (titleView != null) {
                    id = R.id.view_contact_details;
                    AppCompatTextView contactDetailsView =
                            (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.view_contact_details);
                    if (contactDetailsView != null) {
                        // The root fills both rootView and primaryView; the photo, subtitle and
                        // title go to secondaryView, tertiaryView and extraView, and the details
                        // view goes to textView.
                        return new ContactItemBinding(layout, layout, photoView, subtitleView, titleView,
                                contactDetailsView, 0);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ContactItemBinding bindSearchResult(View view) {
        int id = R.id.search_result_date;
        MyTextViewRegular dateView = (MyTextViewRegular) ViewBindings.findChildViewById(view, R.id.search_result_date);
        if (dateView != null) {
            // Unlike bind, the RelativeLayout cast happens only after the date view has been
            // found.
            RelativeLayout layout = (RelativeLayout) view;
            id = R.id.search_result_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.search_result_image);
            if (imageView != null) {
                id = R.id.search_result_snippet;
                MyTextViewMedium snippetView =
                        (MyTextViewMedium) ViewBindings.findChildViewById(view, R.id.search_result_snippet);
                if (snippetView != null) {
                    id = R.id.search_result_title;
                    MyTextViewSemiBold titleView =
                            (MyTextViewSemiBold) ViewBindings.findChildViewById(view, R.id.search_result_title);
                    if (titleView != null) {
                        // The slot order differs from bind: the date comes first, the root sits in
                        // secondaryView, then the image and snippet follow, and the title lands in
                        // textView.
                        return new ContactItemBinding(layout, dateView, layout, imageView, snippetView, titleView, 1);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        ViewGroup rootView = this.rootView;
        // Types 0 and 1 match the two factories; any other value, which only direct constructor
        // use can give, is cast as a FrameLayout.
        switch (this.type) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }
}
