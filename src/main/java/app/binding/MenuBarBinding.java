/*
 * Stores the drawer menu's views in twenty-seven final fields set once by the constructor.
 * Twenty-four of them form three parallel groups of eight: icons, row layouts and labels. Each
 * group runs in the same order: Archive, Block, Indox, InviteFriends, Language, Policy, RateUs,
 * Setting. A row's three views share a position across the groups; the fifth of each, for example,
 * is icLanguageImage, llLanguage and tvLanguage.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.dalvilor.chat.views.text.MyTextViewRegular;
import com.dalvilor.chat.views.text.MyTextViewSemiBold;

/**
 * Holds the drawer menu of the main screen (menuBar in activity_main): one row per destination.
 */
public final class MenuBarBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView icArchiveImage;
    public final ImageView icBlockImage;
    public final ImageView icIndexImage;
    public final ImageView icInviteFriends;
    public final ImageView icLanguageImage;
    public final ImageView icPolicyImage;
    public final ImageView icRateImage;
    public final ImageView icSettingImage;
    /**
     * Row layout names do not always match their icon and label names: llIndox sits beside
     * icIndexImage, and llPrivacyPolicy beside icPolicyImage and tvPolicy.
     */
    public final LinearLayout llArchive;
    public final LinearLayout llBlock;
    public final LinearLayout llIndox;
    public final LinearLayout llInviteFriends;
    public final LinearLayout llLanguage;
    public final LinearLayout llPrivacyPolicy;
    public final LinearLayout llRateUs;
    public final LinearLayout llSettings;
    /**
     * message and versionText sit outside the three groups and have their own text view types.
     */
    public final MyTextViewSemiBold message;
    public final MyTextViewMedium tvArchive;
    public final MyTextViewMedium tvBlock;
    public final MyTextViewMedium tvIndox;
    public final MyTextViewMedium tvInviteFriends;
    public final MyTextViewMedium tvLanguage;
    public final MyTextViewMedium tvPolicy;
    public final MyTextViewMedium tvRateUs;
    public final MyTextViewMedium tvSetting;
    public final MyTextViewRegular versionText;

    /**
     * The parameters follow the fields' alphabetical order, so each group of eight arrives
     * together. Within a group every argument has the same type, so a swapped pair compiles and
     * matches a row with another row's icon or label.
     */
    public MenuBarBinding(RelativeLayout root, ImageView icArchiveImage, ImageView icBlockImage,
            ImageView icIndexImage, ImageView icInviteFriends, ImageView icLanguageImage, ImageView icPolicyImage,
            ImageView icRateImage, ImageView icSettingImage, LinearLayout llArchive, LinearLayout llBlock,
            LinearLayout llIndox, LinearLayout llInviteFriends, LinearLayout llLanguage,
            LinearLayout llPrivacyPolicy, LinearLayout llRateUs, LinearLayout llSettings, MyTextViewSemiBold message,
            MyTextViewMedium tvArchive, MyTextViewMedium tvBlock, MyTextViewMedium tvIndox,
            MyTextViewMedium tvInviteFriends, MyTextViewMedium tvLanguage, MyTextViewMedium tvPolicy,
            MyTextViewMedium tvRateUs, MyTextViewMedium tvSetting, MyTextViewRegular versionText) {
        this.root = root;
        this.icArchiveImage = icArchiveImage;
        this.icBlockImage = icBlockImage;
        this.icIndexImage = icIndexImage;
        this.icInviteFriends = icInviteFriends;
        this.icLanguageImage = icLanguageImage;
        this.icPolicyImage = icPolicyImage;
        this.icRateImage = icRateImage;
        this.icSettingImage = icSettingImage;
        this.llArchive = llArchive;
        this.llBlock = llBlock;
        this.llIndox = llIndox;
        this.llInviteFriends = llInviteFriends;
        this.llLanguage = llLanguage;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llRateUs = llRateUs;
        this.llSettings = llSettings;
        this.message = message;
        this.tvArchive = tvArchive;
        this.tvBlock = tvBlock;
        this.tvIndox = tvIndox;
        this.tvInviteFriends = tvInviteFriends;
        this.tvLanguage = tvLanguage;
        this.tvPolicy = tvPolicy;
        this.tvRateUs = tvRateUs;
        this.tvSetting = tvSetting;
        this.versionText = versionText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
