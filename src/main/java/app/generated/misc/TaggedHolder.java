/*
 * Builds a date and time format picker dialog that saves the user's choice to preferences, and
 * also serves as a native ad load listener that swaps the newest ad into a banner container. One
 * object type fills both roles: the integer kind and three untyped slots hold whatever each role
 * needs. The dialog constructor puts the activity, a callback and the view binding into the slots
 * and shows the dialog. Its OK listener later reads those same slots back to store the pattern and
 * 24-hour flag, then invokes the callback. The ad path expects the general constructor to have put
 * a Context in the first slot and two LinearLayouts in the other two.
 */
package app.generated.misc;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import conversation.DialogCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvilor.chat.Advertisement.ADSMainClass;
import com.dalvilor.chat.Advertisement.AdBannerHelper;
import com.dalvilor.chat.Advertisement.PaidEventLogger;
import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyAppCompatCheckbox;
import com.dalvilor.chat.views.MyCompatRadioButton;

import app.dialogs.DialogHelper;

import databinding.DialogChangeDateTimeFormatBinding;

import utils.ActivityUtils;

import androidx.viewbinding.ViewBindings;

import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import config.AppPreferences;

/** Holder of three values whose meaning depends on {@code kind}, which also selects each method's behaviour. */
public final class TaggedHolder implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Set once per constructor: the dialog constructor always uses 22, and the general constructor
     * takes it as given.
     */
    public final int kind;
    /**
     * Both the save listener and the ad callback read the slots through casts, so the stored types
     * must match the path that will use the holder. A wrong type fails with ClassCastException
     * where it is used, not here.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Inflates the layout and shows the dialog before returning, so it must run where views may be
     * built; a null activity throws before any slot is set.
     */
    public TaggedHolder(Activity activity, DialogCallback callback) {
        this.kind = 22;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.first = activity;
        this.second = callback;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_change_date_time_format, null, false);
        // missingId is advanced just before each lookup, so if a required child is absent the
        // exception at the end names the first one not found. Example: if the holder layout exists
        // but radio eight does not, missingId is the radio eight id when the chain falls through.
        int missingId = R.id.change_date_time_dialog_24_hour;
        MyAppCompatCheckbox checkbox24Hour = (MyAppCompatCheckbox) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_24_hour);
        if (checkbox24Hour != null) {
            missingId = R.id.change_date_time_dialog_holder;
            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_holder)) != null) {
                missingId = R.id.change_date_time_dialog_radio_eight;
                MyCompatRadioButton radioEight = (MyCompatRadioButton) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_eight);
                if (radioEight != null) {
                    missingId = R.id.change_date_time_dialog_radio_five;
                    MyCompatRadioButton radioFive = (MyCompatRadioButton) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_five);
                    if (radioFive != null) {
                        missingId = R.id.change_date_time_dialog_radio_four;
                        MyCompatRadioButton radioFour = (MyCompatRadioButton) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_four);
                        if (radioFour != null) {
                            missingId = R.id.change_date_time_dialog_radio_group;
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_group);
                            if (radioGroup != null) {
                                missingId = R.id.change_date_time_dialog_radio_one;
                                MyCompatRadioButton radioOne = (MyCompatRadioButton) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_one);
                                if (radioOne != null) {
                                    missingId = R.id.change_date_time_dialog_radio_seven;
                                    MyCompatRadioButton radioSeven = (MyCompatRadioButton) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_seven);
                                    if (radioSeven != null) {
                                        missingId = R.id.change_date_time_dialog_radio_six;
                                        MyCompatRadioButton radioSix = (MyCompatRadioButton) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_six);
                                        if (radioSix != null) {
                                            missingId = R.id.change_date_time_dialog_radio_three;
                                            MyCompatRadioButton radioThree = (MyCompatRadioButton) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_three);
                                            if (radioThree != null) {
                                                missingId = R.id.change_date_time_dialog_radio_two;
                                                MyCompatRadioButton radioTwo = (MyCompatRadioButton) ViewBindings.findChildViewById(view, R.id.change_date_time_dialog_radio_two);
                                                if (radioTwo != null) {
                                                    // The inflated layout's top view becomes the
                                                    // binding's root, so this cast assumes that view is
                                                    // a ScrollView.
                                                    ScrollView scrollView = (ScrollView) view;
                                                    missingId = R.id.sorting_dialog_order_divider;
                                                    // The divider must be present for the dialog to
                                                    // build, although the binding does not receive it.
                                                    View dividerView = ViewBindings.findChildViewById(view, R.id.sorting_dialog_order_divider);
                                                    if (dividerView != null) {
                                                        ImageView divider = (ImageView) dividerView;
                                                        // The binding goes into the third slot so the OK
                                                        // listener, which holds only this object, can later
                                                        // read the radio group and checkbox.
                                                        this.third = new DialogChangeDateTimeFormatBinding(scrollView, checkbox24Hour, radioEight, radioFive, radioFour, radioGroup, radioOne, radioSeven, radioSix, radioThree, radioTwo);
                                                        // Each label renders the same fixed instant through
                                                        // its own pattern, so the user sees a sample date
                                                        // rather than the raw pattern, and the sample does
                                                        // not depend on the current time.
                                                        radioOne.setText(formatDate("dd.MM.yyyy"));
                                                        radioTwo.setText(formatDate("dd/MM/yyyy"));
                                                        radioThree.setText(formatDate("MM/dd/yyyy"));
                                                        radioFour.setText(formatDate("yyyy-MM-dd"));
                                                        radioFive.setText(formatDate("d MMMM yyyy"));
                                                        radioSix.setText(formatDate("MMMM d yyyy"));
                                                        radioSeven.setText(formatDate("MM-dd-yyyy"));
                                                        radioEight.setText(formatDate("dd-MM-yyyy"));
                                                        AppPreferences config = ActivityUtils.getConfig((Activity) this.first);
                                                        // When the preference has never been written, the
                                                        // checkbox falls back to the device's system 24-hour
                                                        // setting.
                                                        boolean is24HourFormat = DateFormat.is24HourFormat(config.context);
                                                        checkbox24Hour.setChecked(config.prefs.getBoolean("use_24_hour_format", is24HourFormat));
                                                        String dateFormat = ActivityUtils.getConfig((Activity) this.first).getDateFormat();
                                                        MyCompatRadioButton selected;
                                                        // Each case here must stay in step with the pattern
                                                        // chosen for the same button in
                                                        // DateTimeFormatSaveListener, or reopening the
                                                        // dialog would preselect a different button than the
                                                        // one saved.
                                                        switch (dateFormat) {
                                                            case "MM-dd-yyyy":
                                                                selected = radioSeven;
                                                                break;
                                                            case "dd/MM/yyyy":
                                                                selected = radioTwo;
                                                                break;
                                                            case "yyyy-MM-dd":
                                                                selected = radioFour;
                                                                break;
                                                            case "d MMMM yyyy":
                                                                selected = radioFive;
                                                                break;
                                                            case "MMMM d yyyy":
                                                                selected = radioSix;
                                                                break;
                                                            case "dd.MM.yyyy":
                                                                selected = radioOne;
                                                                break;
                                                            case "MM/dd/yyyy":
                                                                selected = radioThree;
                                                                break;
                                                            // Both "dd-MM-yyyy" and any stored value not listed
                                                            // above land on radio eight, so an unknown format
                                                            // still leaves one button checked.
                                                            default:
                                                                selected = radioEight;
                                                                break;
                                                        }
                                                        selected.setChecked(true);
                                                        // OK goes to the save listener bound to this holder;
                                                        // cancel has no listener, so it only dismisses the
                                                        // dialog and nothing is written.
                                                        AlertDialog.Builder builder = DialogHelper.getAlertDialogBuilder((Activity) this.first).setPositiveButton(R.string.ok, new DateTimeFormatSaveListener(this)).setNegativeButton(R.string.cancel, null);
                                                        Activity dialogActivity = (Activity) this.first;
                                                        ScrollView root = ((DialogChangeDateTimeFormatBinding) this.third).root;
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        Intrinsics.checkNotNull(builder);
                                                        // After the dialog is built and shown from the
                                                        // binding root, the constructor returns normally;
                                                        // the throw below is reached only when a lookup
                                                        // failed.
                                                        DialogHelper.setupDialogStuff(dialogActivity, root, builder, 0, "", true, null);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Requires the first slot to be a Context, so this listener works only for holders made by
        // the general constructor with that slot layout.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance((Context) this.first);
        // Revenue events on the new ad are reported to analytics before it replaces the stored
        // one.
        nativeAd.setOnPaidEventListener(new PaidEventLogger(analytics, 19));
        // The previous ad is destroyed and dropped so the helper only ever holds the newest ad.
        if (AdBannerHelper.nativeAd != null) {
            AdBannerHelper.nativeAd.destroy();
            AdBannerHelper.nativeAd = null;
        }
        // Stored in a static field, so the newest loaded ad is shared by every user of
        // AdBannerHelper, not only this holder.
        AdBannerHelper.nativeAd = nativeAd;
        // The && terms bind before ||, so the index resets when one-by-one mode is off, or when
        // the custom id list is non-empty and the index has reached its size. Example: with three
        // custom ids and admobCustomIndex at 3, it returns to 0; at 2 it is left alone.
        if (!ADSMainClass.getAdsOneByOneIDS() || ADSMainClass.getAdmobCustomIdList() != null
                && ADSMainClass.getAdmobCustomIdList().size() != 0
                && ADSMainClass.getAdmobCustomIdList().size() == AdBannerHelper.admobCustomIndex) {
            AdBannerHelper.admobCustomIndex = 0;
        }
        // The ad is displayed only in "Load" mode; in other modes it is just kept in the static
        // field.
        if (ADSMainClass.getAdsTypeManage().equals("Load") && AdBannerHelper.nativeAd != null) {
            // The second slot is hidden, and the third is shown and cleared before the populated
            // ad view is added, so the third container holds only the newest ad view.
            NativeAdView adView = (NativeAdView) ((LayoutInflater) ((Context) this.first).getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.bottom_native_banner, null);
            ((LinearLayout) this.second).setVisibility(View.GONE);
            ((LinearLayout) this.third).setVisibility(View.VISIBLE);
            AdBannerHelper.populateNativeAdView(AdBannerHelper.nativeAd, adView);
            ((LinearLayout) this.third).removeAllViews();
            ((LinearLayout) this.third).addView(adView);
        }
    }

    /**
     * The flags argument is never read.
     */
    public TaggedHolder(Object firstValue, Object secondValue, Object thirdValue, int kind, int flags) {
        // Stores the arguments as given without checks, leaving the caller to choose slot types
        // that suit whatever will read them.
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
    }

    /**
     * Calendar.getInstance uses the default time zone, so the rendered day of the fixed instant
     * can differ by device zone; the pattern letters follow android.text.format.DateFormat rules.
     */
    public static String formatDate(String pattern) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(1676419200000L);
        return DateFormat.format(pattern, calendar).toString();
    }

    /** OK of the date and time format dialog (kind 22): saves the checked pattern and the 24-hour box, then runs the dialog's callback. */
    public static final class DateTimeFormatSaveListener implements DialogInterface.OnClickListener {
        /**
         * The holder built by the dialog constructor, whose first slot is the Activity, second the
         * DialogCallback and third the binding.
         */
        public final TaggedHolder dialog;

        public DateTimeFormatSaveListener(TaggedHolder dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            DialogChangeDateTimeFormatBinding binding = (DialogChangeDateTimeFormatBinding) dialog.third;
            // Returns -1 when no button is checked, which falls through to the final else below.
            int checkedId = binding.radioGroup.getCheckedRadioButtonId();
            String pattern;
            if (checkedId == R.id.change_date_time_dialog_radio_one) {
                pattern = "dd.MM.yyyy";
            } else if (checkedId == R.id.change_date_time_dialog_radio_two) {
                pattern = "dd/MM/yyyy";
            } else if (checkedId == R.id.change_date_time_dialog_radio_three) {
                pattern = "MM/dd/yyyy";
            } else if (checkedId == R.id.change_date_time_dialog_radio_four) {
                pattern = "yyyy-MM-dd";
            } else if (checkedId == R.id.change_date_time_dialog_radio_five) {
                pattern = "d MMMM yyyy";
            } else if (checkedId == R.id.change_date_time_dialog_radio_six) {
                pattern = "MMMM d yyyy";
            } else if (checkedId == R.id.change_date_time_dialog_radio_seven) {
                pattern = "MM-dd-yyyy";
            } else {
                // Reached for radio eight, for no selection and for any other id, mirroring the
                // default case used to preselect when the dialog opens.
                pattern = "dd-MM-yyyy";
            }
            // Both values go in one edit, so they are committed together. apply updates the
            // in-memory preferences at once and writes to disk in the background, so the callback
            // below already sees the new values.
            ActivityUtils.getConfig((Activity) dialog.first).prefs.edit()
                    .putString("date_format", pattern)
                    .putBoolean("use_24_hour_format", binding.change24Hour.isChecked())
                    .apply();
            ((DialogCallback) dialog.second).invoke();
        }
    }
}
