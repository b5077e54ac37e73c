/*
 * Builds a view binding for one of fifteen activity layouts: the integer type fixed at
 * construction picks the layout, the activity's inflater inflates it without a parent, and each
 * required child is found by id, null-checked and cast before being handed to the matching binding
 * class. invoke, the Function0 entry point, passes straight to createBinding, which has one branch
 * per layout and sends type 1 to bindThreadView. Any missing view ends in throwMissingView, which
 * throws a NullPointerException naming the resource. Nested sub-layouts are searched under their
 * own root and wrapped in a sub-binding before the outer binding is built.
 */
package app.binding2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.dalvilor.chat.Advertisement.Views.ADSBigNative;
import com.dalvilor.chat.Advertisement.Views.ADSMidNative;
import com.dalvilor.chat.Advertisement.Views.ADSSmallBannerNative;
import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyAutoCompleteTextView;
import com.dalvilor.chat.views.MyButton;
import com.dalvilor.chat.views.MyEditText;
import com.dalvilor.chat.views.MyFloatingActionButton;
import com.dalvilor.chat.views.MyRecyclerView;
import com.dalvilor.chat.views.MySearchMenu;
import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.dalvilor.chat.views.text.MyTextViewRegular;
import com.dalvilor.chat.views.text.MyTextViewSemiBold;

import app.binding.ArchivedConversationsBinding;
import app.binding.AttachmentPickerBinding;
import app.binding.BlockedMessageBinding;
import app.binding.BlockedNumberBinding;
import app.binding.BlockedScreenBinding;
import app.binding.ConversationDetailsBinding;
import app.binding.LanguageBinding;
import app.binding.MainBinding;
import app.binding.MainSettingBinding;
import app.binding.MenuBarBinding;
import app.binding.NewConversationBinding;
import app.binding.PermissionActivityBinding;
import app.binding.ReplyDisabledBinding;
import app.binding.SetDefaultActivityBinding;
import app.binding.SetThemeActivityBinding;
import app.binding.SwipeActionActivityBinding;
import app.binding.ThreadBinding;
import app.binding.ThreadMessageBinding;
import app.binding.VcardViewerBinding;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold only two final fields and keep no result between calls, so every call inflates a
 * new view tree and returns a new binding; a caller that needs one shared binding must keep the
 * first result itself.
 */
public final class ViewBindingFactory implements Function0 {
  /**
   * Selects the layout: 0 archived conversations, 1 thread, 2 conversation details, 3 main, 4 new
   * conversation, 5 vcard viewer, 6 blocked message, 7 blocked number, 8 blocked screen, 9
   * language, 10 main setting, 11 permission, 12 set default, 13 set theme. Any other value,
   * negative or above 13, gets the swipe action layout.
   */
  public final int type;
  /**
   * Supplies the LayoutInflater in every branch, so the views are inflated with this activity as
   * their context and pick up its theme attributes. The strong reference keeps the activity
   * reachable for as long as this object is.
   */
  public final Activity activity;
    /**
     * Stores both arguments unchanged and checks neither: a null activity shows up only later, as
     * a NullPointerException when a branch calls getLayoutInflater, and an out-of-range type is
     * not rejected but falls through to the swipe action layout.
     */
    public ViewBindingFactory(Activity activity, int type) {
            super();
            this.type=type;
        this.activity = activity;
    }

    /**
     * Function0 entry point, so an instance can be passed wherever a no-argument Kotlin function
     * is expected; the result comes back typed as Object, and code that needs the concrete binding
     * has to cast it or call createBinding directly.
     */
    @Override
    public final Object invoke() {
        // Every branch, default included, calls createBinding, which switches on type again; the
        // choice of layout is made there, so the cases here do not change the result.
        switch (type) {
            case 0 : return createBinding();
            case 1 : return createBinding();
            case 2 : return createBinding();
            case 3 : return createBinding();
            case 4 : return createBinding();
            case 5 : return createBinding();
            case 6 : return createBinding();
            case 7 : return createBinding();
            case 8 : return createBinding();
            case 9 : return createBinding();
            case 10 : return createBinding();
            case 11 : return createBinding();
            case 12 : return createBinding();
            case 13 : return createBinding();
            // Values outside 0 to 13 reach this line, for example 14 or -1, and through
            // createBinding's own default branch they produce the swipe action binding.
            default : return createBinding();
        }
    }


    /**
     * Each branch inflates its layout, looks up its required children in a fixed order and stops
     * at the first one that is absent, so only that one id is reported even if several are gone. A
     * view of the wrong class fails the cast with ClassCastException rather than the missing-view
     * error. The widened ViewBinding return type means a caller needing the concrete class must
     * cast, and that cast has to agree with the type given at construction.
     */
    public final ViewBinding createBinding () {
        // The switch reads the final type field, so the same instance always yields the same
        // layout on every call.
        switch (type) {
        // Type 0, archived conversations: a CoordinatorLayout root holding a toolbar, a fast
        // scroller, the conversation list, a progress indicator and an empty-list placeholder.
        case 0: {
            // Fetched from the activity in each branch rather than stored in a field, so inflation
            // always goes through the activity's own inflater.
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // With a null parent there is nothing to build LayoutParams from, so the layout_
            // attributes on the root element are not applied here; attachToRoot false keeps the
            // returned View the layout's own root, detached, for the caller to attach, for example
            // through setContentView.
            View rootView = layoutInflater.inflate(R.layout.activity_archived_conversations, null, false);
            // This cast runs before any lookup, so a layout whose root element is not a
            // CoordinatorLayout fails with ClassCastException before any missing-view check runs.
            CoordinatorLayout archivedCoordinator = (CoordinatorLayout) rootView;

            // viewId is set to the id about to be searched so the failure path can name it; it is
            // reassigned before every lookup, and the error always reports the latest assignment.
            int viewId = R.id.archive_coordinator_wrapper;
            // findChildViewById searches only the descendants of rootView, never rootView itself,
            // and returns the first match in child order, or null if none matches or rootView is
            // not a ViewGroup.
            CoordinatorLayout archiveCoordinatorWrapper = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.archive_coordinator_wrapper);
            // A null result counts as a broken layout, not an optional view: no branch ever
            // returns a binding with one of its looked-up children missing.
            if (archiveCoordinatorWrapper == null) {
              // throwMissingView always throws; writing the call as a return tells the compiler
              // this path ends, so no following line can run with a null view.
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.archive_holder;
            // The cast must name the class declared for archive_holder in the layout; a different
            // element class there throws ClassCastException at this line.
            RelativeLayout archiveHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.archive_holder);
            if (archiveHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.archive_nested_scrollview;
            // archive_nested_scrollview is cast to RelativeLayout, not to a scroll view class; the
            // cast follows the element declared in the layout, so changing that element's tag
            // means changing this cast too.
            RelativeLayout archiveNestedScrollview = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.archive_nested_scrollview);
            if (archiveNestedScrollview == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.archive_toolbar;
            // MaterialToolbar cast; a plain framework Toolbar element with this id would fail
            // here, since it is not a MaterialToolbar.
            MaterialToolbar archiveToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.archive_toolbar);
            if (archiveToolbar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_fastscroller;
            // RecyclerViewFastScroller is the library class imported at the top; the element with
            // this id must be that class or a subclass of it.
            RecyclerViewFastScroller conversationsFastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, R.id.conversations_fastscroller);
            if (conversationsFastscroller == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_list;
            // The layout must declare MyRecyclerView or a subclass for this id; a plain
            // RecyclerView element would fail the cast.
            MyRecyclerView conversationsList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.conversations_list);
            if (conversationsList == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_progress_bar;
            // LinearProgressIndicator from the Material library; a framework ProgressBar element
            // here would not satisfy this cast.
            LinearProgressIndicator conversationsProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.conversations_progress_bar);
            if (conversationsProgressBar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.no_conversations_placeholder;
            // The empty-list placeholder must be a MyTextViewMedium; the text view classes in this
            // file are distinct types, so one cannot stand in for another in a cast.
            MyTextViewMedium noConversationsPlaceholder = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.no_conversations_placeholder);
            if (noConversationsPlaceholder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // The root object fills the first two constructor slots; findChildViewById never
            // matches the root itself, so any slot for the root has to come from the cast, not
            // from a lookup.
            return new ArchivedConversationsBinding(archivedCoordinator, archivedCoordinator, archiveToolbar, conversationsFastscroller, conversationsList, noConversationsPlaceholder);
        }
        // Type 1, the thread screen, has its own method because its layout nests three
        // sub-layouts, each wrapped in a sub-binding before the outer binding is built.
        case 1:
                return bindThreadView();
        // Type 2, conversation details: a CoordinatorLayout root with a toolbar, name and heading
        // texts, a members heading and the participants list.
        case 2: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_conversation_details, null, false);

            int viewId = R.id.bigNative;
            // bigNative must be an ADSBigNative in this layout; the same id is cast to
            // ADSSmallBannerNative in the main, new conversation and thread layouts and to
            // ADSMidNative in the main setting layout, so each layout's element class must match
            // its own branch.
            ADSBigNative bigNative = (ADSBigNative) ViewBindings.findChildViewById(rootView, R.id.bigNative);
            if (bigNative == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // The root cast runs after the bigNative lookup, so a layout missing bigNative reports
            // that id even if its root element is also of the wrong class.
            CoordinatorLayout detailsCoordinator = (CoordinatorLayout) rootView;

            viewId = R.id.conversation_details_holder;
            // conversation_details_holder is searched directly under the root like every other
            // view in this branch; findViewById descends through all levels, so the holder need
            // not be a direct child.
            LinearLayout conversationDetailsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.conversation_details_holder);
            if (conversationDetailsHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversation_details_toolbar;
            // The toolbar cast mirrors the other toolbar branches: the element for
            // conversation_details_toolbar has to be a MaterialToolbar.
            MaterialToolbar conversationDetailsToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.conversation_details_toolbar);
            if (conversationDetailsToolbar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversation_name;
            // conversation_name is a MyTextViewMedium, while the heading next to it is a plain
            // TextView; the two casts differ and must each match their element.
            MyTextViewMedium conversationName = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.conversation_name);
            if (conversationName == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversation_name_heading;
            // Cast to the framework TextView, so any TextView subclass declared for this id is
            // accepted.
            TextView conversationNameHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.conversation_name_heading);
            if (conversationNameHeading == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.members_heading;
            // members_heading is also a plain TextView, accepting any TextView subclass in the
            // layout.
            TextView membersHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.members_heading);
            if (membersHeading == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.participants_recyclerview;
            // The participants list must be a MyRecyclerView, as with the conversation lists in
            // other branches.
            MyRecyclerView participantsRecyclerview = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.participants_recyclerview);
            if (participantsRecyclerview == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_conversation_name_divider;
            // The divider is declared as an ImageView in this layout; a plain View element with
            // this id would fail the cast.
            ImageView settingsConversationNameDivider = (ImageView) ViewBindings.findChildViewById(rootView, R.id.settings_conversation_name_divider);
            if (settingsConversationNameDivider == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Argument order must match the binding class's parameter list:
            // conversationNameHeading and membersHeading are both TextView, so swapping them still
            // compiles but attaches each field to the other view.
            return new ConversationDetailsBinding(detailsCoordinator, detailsCoordinator, conversationDetailsToolbar, conversationName, conversationNameHeading, membersHeading, participantsRecyclerview);
        }
        // Type 3, the main screen: the longest branch, with a DrawerLayout root, a menu bar
        // sub-layout turned into a MenuBarBinding and then passed into MainBinding, plus the
        // search and set-default views.
        case 3: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_main, null, false);

            int viewId = R.id.appNameText;
            // appNameText is cast to a plain TextView here and in the new conversation branch,
            // accepting any TextView subclass.
            TextView appNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.appNameText);
            if (appNameText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.bigNative;
            // Here bigNative is cast to ADSSmallBannerNative and held in a variable called banner;
            // the element for this id in the main layout must be that class.
            ADSSmallBannerNative banner = (ADSSmallBannerNative) ViewBindings.findChildViewById(rootView, R.id.bigNative);
            if (banner == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.container;
            // container is searched from the root like the others; the RelativeLayout cast must
            // agree with the layout's element.
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_fab;
            // conversations_fab is cast to LinearLayout, not a floating action button class; the
            // cast follows the layout's element, whatever the id suggests.
            LinearLayout conversationsFab = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.conversations_fab);
            if (conversationsFab == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_fastscroller;
            // The fast scroller and the conversation list that follow use the same ids as in the
            // archived and blocked layouts; each branch searches only its own freshly inflated
            // tree, so the shared ids do not interfere.
            RecyclerViewFastScroller conversationsFastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, R.id.conversations_fastscroller);
            if (conversationsFastscroller == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_list;
            MyRecyclerView conversationsList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.conversations_list);
            if (conversationsList == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_progress_bar;
            // Progress indicator for the conversation list, again a Material
            // LinearProgressIndicator.
            LinearProgressIndicator conversationsProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.conversations_progress_bar);
            if (conversationsProgressBar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.drawer;
            // drawer is a LinearLayout found somewhere below the DrawerLayout root.
            LinearLayout drawer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.drawer);
            if (drawer == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.header;
            // This header search starts at rootView, so it returns the first header in child order
            // anywhere in the tree, possibly the one inside menuBar if that comes first; the later
            // header lookup under menuBar is confined to that sub-layout.
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header);
            if (header == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.main_coordinator;
            // main_coordinator is a CoordinatorLayout below the DrawerLayout root, unlike most
            // other branches where the CoordinatorLayout is the root itself.
            CoordinatorLayout mainCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.main_coordinator);
            if (mainCoordinator == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.main_coordinator_wrapper;
            // main_coordinator_wrapper is a second CoordinatorLayout; like every lookup here it
            // must be present or the branch throws.
            CoordinatorLayout mainCoordinatorWrapper = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.main_coordinator_wrapper);
            if (mainCoordinatorWrapper == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // The root is a DrawerLayout here, not a CoordinatorLayout as in most branches; since
            // the cast comes after a dozen lookups, all of them must succeed before a wrong root
            // type is detected.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            viewId = R.id.main_holder;
            // main_holder is the first of several RelativeLayout containers in this branch.
            RelativeLayout mainHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.main_holder);
            if (mainHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.mainLy;
            // mainLy is searched under rootView; the id also appears in the new conversation
            // layout, which causes no clash because each branch inflates its own tree.
            RelativeLayout mainLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainLy);
            if (mainLy == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.main_menu;
            // main_menu must be a MySearchMenu; the new conversation branch casts the same id to
            // the same class.
            MySearchMenu mainMenu = (MySearchMenu) ViewBindings.findChildViewById(rootView, R.id.main_menu);
            if (mainMenu == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.main_nested_scrollview;
            // As in the archived branch, main_nested_scrollview is cast to RelativeLayout,
            // following the element the layout declares.
            RelativeLayout mainNestedScrollview = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.main_nested_scrollview);
            if (mainNestedScrollview == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.menu;
            // menu is an ImageView; the id names the view, not a menu resource.
            ImageView menu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu);
            if (menu == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.menuBar;
            // menuBar stays a plain View because it serves first as the search root for the
            // sub-layout and is cast to RelativeLayout only when MenuBarBinding is built. The null
            // check matters: throwMissingView calls getResources on the view it is given, so a
            // null menuBar there would throw without a resource name.
            View menuBar = ViewBindings.findChildViewById(rootView, R.id.menuBar);
            if (menuBar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.header;
            // From here to versionText every lookup and every error report uses menuBar as the
            // parent, keeping the search inside the menu bar sub-layout; a matching id elsewhere
            // in the main tree is not seen.
            LinearLayout header1 = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.header);
            if (header1 == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.ic_archive_image;
            // The menu bar has eight entries: archive, block, index, invite friends, language,
            // policy, rate and settings. Each entry has an ImageView icon, a LinearLayout row and
            // a MyTextViewMedium label, and these eight icon lookups come first.
            ImageView icArchiveImage = (ImageView) ViewBindings.findChildViewById(menuBar, R.id.ic_archive_image);
            if (icArchiveImage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.ic_block_image;
            // Like every icon in this block, ic_block_image must be an ImageView inside menuBar; a
            // matching id outside the menu bar cannot satisfy this lookup.
            ImageView icBlockImage = (ImageView) ViewBindings.findChildViewById(menuBar, R.id.ic_block_image);
            if (icBlockImage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.ic_index_image;
            // The icon is ic_index_image while its row and label below are llIndox and tvIndox;
            // the R.id names must match the layout exactly, whatever the Java variable is called.
            ImageView icIndexImage = (ImageView) ViewBindings.findChildViewById(menuBar, R.id.ic_index_image);
            if (icIndexImage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.ic_invite_friends;
            // ic_invite_friends has no _image suffix, unlike the other icons; ids are matched as
            // exact strings.
            ImageView icInviteFriends = (ImageView) ViewBindings.findChildViewById(menuBar, R.id.ic_invite_friends);
            if (icInviteFriends == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.ic_language_image;
            ImageView icLanguageImage = (ImageView) ViewBindings.findChildViewById(menuBar, R.id.ic_language_image);
            if (icLanguageImage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.ic_policy_image;
            ImageView icPolicyImage = (ImageView) ViewBindings.findChildViewById(menuBar, R.id.ic_policy_image);
            if (icPolicyImage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.ic_rate_image;
            ImageView icRateImage = (ImageView) ViewBindings.findChildViewById(menuBar, R.id.ic_rate_image);
            if (icRateImage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.ic_setting_image;
            ImageView icSettingImage = (ImageView) ViewBindings.findChildViewById(menuBar, R.id.ic_setting_image);
            if (icSettingImage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.llArchive;
            // The eight LinearLayout rows follow, in the same entry order as the icons;
            // MenuBarBinding takes them as one contiguous group.
            LinearLayout llArchive = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.llArchive);
            if (llArchive == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.llBlock;
            LinearLayout llBlock = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.llBlock);
            if (llBlock == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.llIndox;
            // The id is llIndox; a corresponding id of another spelling in the layout would not be
            // found.
            LinearLayout llIndox = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.llIndox);
            if (llIndox == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.llInviteFriends;
            LinearLayout llInviteFriends = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.llInviteFriends);
            if (llInviteFriends == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.llLanguage;
            LinearLayout llLanguage = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.llLanguage);
            if (llLanguage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.llPrivacyPolicy;
            // The row is llPrivacyPolicy while its label is tvPolicy and its icon ic_policy_image;
            // the three ids are independent and each must exist.
            LinearLayout llPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.llPrivacyPolicy);
            if (llPrivacyPolicy == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.llRateUs;
            LinearLayout llRateUs = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.llRateUs);
            if (llRateUs == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.llSettings;
            LinearLayout llSettings = (LinearLayout) ViewBindings.findChildViewById(menuBar, R.id.llSettings);
            if (llSettings == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.message;
            // message is the only MyTextViewSemiBold in the menu bar; in the binding call it sits
            // between the rows and the labels.
            MyTextViewSemiBold message = (MyTextViewSemiBold) ViewBindings.findChildViewById(menuBar, R.id.message);
            if (message == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.tvArchive;
            // Eight MyTextViewMedium labels follow, one per entry, in the same order as icons and
            // rows.
            MyTextViewMedium tvArchive = (MyTextViewMedium) ViewBindings.findChildViewById(menuBar, R.id.tvArchive);
            if (tvArchive == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.tvBlock;
            MyTextViewMedium tvBlock = (MyTextViewMedium) ViewBindings.findChildViewById(menuBar, R.id.tvBlock);
            if (tvBlock == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.tvIndox;
            MyTextViewMedium tvIndox = (MyTextViewMedium) ViewBindings.findChildViewById(menuBar, R.id.tvIndox);
            if (tvIndox == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.tvInviteFriends;
            MyTextViewMedium tvInviteFriends = (MyTextViewMedium) ViewBindings.findChildViewById(menuBar, R.id.tvInviteFriends);
            if (tvInviteFriends == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.tvLanguage;
            MyTextViewMedium tvLanguage = (MyTextViewMedium) ViewBindings.findChildViewById(menuBar, R.id.tvLanguage);
            if (tvLanguage == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.tvPolicy;
            MyTextViewMedium tvPolicy = (MyTextViewMedium) ViewBindings.findChildViewById(menuBar, R.id.tvPolicy);
            if (tvPolicy == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.tvRateUS;
            // The id is tvRateUS with a capital S while the variable is tvRateUs; resource id
            // names are case-sensitive, so the id must match the layout exactly.
            MyTextViewMedium tvRateUs = (MyTextViewMedium) ViewBindings.findChildViewById(menuBar, R.id.tvRateUS);
            if (tvRateUs == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.tvSetting;
            MyTextViewMedium tvSetting = (MyTextViewMedium) ViewBindings.findChildViewById(menuBar, R.id.tvSetting);
            if (tvSetting == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            viewId = R.id.versionText;
            // versionText is a MyTextViewRegular while the labels above are MyTextViewMedium; each
            // cast must match its own element.
            MyTextViewRegular versionText = (MyTextViewRegular) ViewBindings.findChildViewById(menuBar, R.id.versionText);
            if (versionText == null) {
              return throwMissingView("Missing required view with ID: ", menuBar, viewId);
            }

            // Built only after every menu bar lookup has succeeded, then passed into MainBinding;
            // it takes its root plus 26 child views, and its root comes from casting menuBar, so
            // that sub-layout's root element must be a RelativeLayout.
            MenuBarBinding menuBarBinding = new MenuBarBinding((RelativeLayout) menuBar, icArchiveImage, icBlockImage, icIndexImage, icInviteFriends, icLanguageImage, icPolicyImage, icRateImage, icSettingImage, llArchive, llBlock, llIndox, llInviteFriends,
                    llLanguage, llPrivacyPolicy, llRateUs, llSettings, message, tvArchive, tvBlock, tvIndox, tvInviteFriends, tvLanguage, tvPolicy, tvRateUs, tvSetting, versionText);

            viewId = R.id.navigation_view;
            // The search returns to rootView after the menu bar block; navigation_view must be a
            // Material NavigationView.
            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.navigation_view);
            if (navigationView == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.no_conversations_placeholder;
            // Two empty-state texts follow, no_conversations_placeholder and
            // no_conversations_placeholder_2, both MyTextViewMedium and passed to MainBinding side
            // by side.
            MyTextViewMedium noConversationsPlaceholder = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.no_conversations_placeholder);
            if (noConversationsPlaceholder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.no_conversations_placeholder_2;
            MyTextViewMedium noConversationsPlaceholder2 = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.no_conversations_placeholder_2);
            if (noConversationsPlaceholder2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.search;
            // search is an ImageView; search_holder, the placeholder and the results list that
            // follow make up the search area.
            ImageView search = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search);
            if (search == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.search_holder;
            RelativeLayout searchHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.search_holder);
            if (searchHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.search_placeholder;
            // search_placeholder is a MyTextViewMedium, so it shares its type with several other
            // MainBinding arguments and would not be flagged if misplaced in the call.
            MyTextViewMedium searchPlaceholder = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.search_placeholder);
            if (searchPlaceholder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.search_results_list;
            // search_results_list is a separate MyRecyclerView from conversations_list, so both
            // lists exist in the tree at once.
            MyRecyclerView searchResultsList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.search_results_list);
            if (searchResultsList == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.setAsDefaultText;
            // setAsDefaultText and setDefaultLayout belong to the set-default area; the same
            // setDefaultLayout id is also looked up in the type 12 layout.
            MyTextViewMedium setAsDefaultText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.setAsDefaultText);
            if (setAsDefaultText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.setDefaultLayout;
            RelativeLayout setDefaultLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.setDefaultLayout);
            if (setDefaultLayout == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.startChatText;
            // startChatText is another MyTextViewMedium.
            MyTextViewMedium startChatText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.startChatText);
            if (startChatText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.text;
            // text is a MyTextViewRegular; the type 12 branch casts the same id to the same class.
            MyTextViewRegular text = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // drawerLayout fills both the first and the eighth of twenty arguments; several
            // neighbours share a type, such as the MyTextViewMedium placeholders and texts, so an
            // ordering mistake compiles without warning.
            return new MainBinding(drawerLayout, appNameText, conversationsFab, conversationsFastscroller, conversationsList, conversationsProgressBar, mainCoordinator, drawerLayout, mainMenu, menu, menuBarBinding, noConversationsPlaceholder,
                    noConversationsPlaceholder2, search, searchHolder, searchPlaceholder, searchResultsList, setAsDefaultText, setDefaultLayout, startChatText);
        }
        // Type 4, new conversation: a CoordinatorLayout root with a letter fast scroller and its
        // thumb, the contact list, a search menu, placeholders and a horizontal suggestions strip.
        case 4: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_new_conversation, null, false);

            int viewId = R.id.add_contact_divider;
            // add_contact_divider is an ImageView, as is the divider in the conversation details
            // layout.
            ImageView addContactDivider = (ImageView) ViewBindings.findChildViewById(rootView, R.id.add_contact_divider);
            if (addContactDivider == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.appNameText;
            TextView appNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.appNameText);
            if (appNameText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.bigNative;
            // bigNative is again an ADSSmallBannerNative in this layout.
            ADSSmallBannerNative banner = (ADSSmallBannerNative) ViewBindings.findChildViewById(rootView, R.id.bigNative);
            if (banner == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.contacts_letter_fastscroller;
            // FastScrollerView and FastScrollerThumbView come from the imported indicator fast
            // scroller library; the two are separate views and both must be present.
            FastScrollerView contactsLetterFastscroller = (FastScrollerView) ViewBindings.findChildViewById(rootView, R.id.contacts_letter_fastscroller);
            if (contactsLetterFastscroller == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.contacts_letter_fastscroller_thumb;
            FastScrollerThumbView contactsLetterFastscrollerThumb = (FastScrollerThumbView) ViewBindings.findChildViewById(rootView, R.id.contacts_letter_fastscroller_thumb);
            if (contactsLetterFastscrollerThumb == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.contacts_list;
            // contacts_list must be a MyRecyclerView; the vcard viewer branch casts the same id to
            // the same class.
            MyRecyclerView contactsList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.contacts_list);
            if (contactsList == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.icBack;
            // icBack is an ImageView; the later branches use ivBack for their back image instead,
            // and the two ids are distinct.
            ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icBack);
            if (icBack == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.mainLy;
            RelativeLayout mainLy1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainLy);
            if (mainLy1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.main_menu;
            // Same id and class as the main screen's search menu, held here as mainMenu1.
            MySearchMenu mainMenu1 = (MySearchMenu) ViewBindings.findChildViewById(rootView, R.id.main_menu);
            if (mainMenu1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // The root cast comes in the middle of the lookups, so the earlier ones must pass
            // before a wrong root type is detected.
            CoordinatorLayout newConversationCoordinator = (CoordinatorLayout) rootView;

            viewId = R.id.new_conversation_holder;
            RelativeLayout newConversationHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.new_conversation_holder);
            if (newConversationHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.no_contacts_placeholder;
            // Two contact placeholders follow, no_contacts_placeholder and
            // no_contacts_placeholder_2; both are MyTextViewMedium.
            MyTextViewMedium noContactsPlaceholder3 = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.no_contacts_placeholder);
            if (noContactsPlaceholder3 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.no_contacts_placeholder_2;
            MyTextViewMedium noContactsPlaceholder22 = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.no_contacts_placeholder_2);
            if (noContactsPlaceholder22 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.search;
            ImageView search = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search);
            if (search == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.suggestions_holder;
            // suggestions_holder is a LinearLayout, with a MyTextViewSemiBold label above the
            // scroll container.
            LinearLayout suggestionsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.suggestions_holder);
            if (suggestionsHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.suggestions_label;
            MyTextViewSemiBold suggestionsLabel = (MyTextViewSemiBold) ViewBindings.findChildViewById(rootView, R.id.suggestions_label);
            if (suggestionsLabel == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.suggestions_scrollview;
            // suggestions_scrollview is a framework HorizontalScrollView, so its content scrolls
            // sideways; a vertical ScrollView element would fail this cast.
            HorizontalScrollView suggestionsScrollview = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.suggestions_scrollview);
            if (suggestionsScrollview == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // newConversationCoordinator fills the first and the eighth of fourteen arguments.
            return new NewConversationBinding(newConversationCoordinator, appNameText, contactsLetterFastscroller, contactsLetterFastscrollerThumb, contactsList, icBack, mainMenu1, newConversationCoordinator,
                    noContactsPlaceholder3, noContactsPlaceholder22, search, suggestionsHolder, suggestionsLabel, suggestionsScrollview);
        }
        // Type 5, vcard viewer: the shortest branch, with only the contact list and a toolbar
        // under a CoordinatorLayout root.
        case 5: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_vcard_viewer, null, false);

            int viewId = R.id.contacts_list;
            // The variable is named contactsList1 to avoid clashing with nothing in this block
            // scope; each case body is its own block, so names could repeat, as other branches do.
            MyRecyclerView contactsList1 = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.contacts_list);
            if (contactsList1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.vcard_toolbar;
            MaterialToolbar vcardToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.vcard_toolbar);
            if (vcardToolbar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Root cast after both lookups; the root appears first and last in the constructor
            // call.
            CoordinatorLayout vcardCoordinator = (CoordinatorLayout) rootView;
            return new VcardViewerBinding(vcardCoordinator, contactsList1, vcardToolbar, vcardCoordinator);
        }
        // Type 6, blocked messages: the same shape as the archived conversations branch, with
        // block_ ids for the wrapper, holder, scroll container and toolbar.
        case 6: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_blocked_message, null, false);

            int viewId = R.id.block_coordinator_wrapper;
            // block_coordinator_wrapper and the next lookups share ids with the type 7 layout;
            // each branch inflates a separate tree, so the ids resolve independently.
            CoordinatorLayout blockCoordinatorWrapper = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.block_coordinator_wrapper);
            if (blockCoordinatorWrapper == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.block_holder;
            RelativeLayout blockHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.block_holder);
            if (blockHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.block_nested_scrollview;
            // block_nested_scrollview is cast to RelativeLayout, like the archived layout's nested
            // scroll container.
            RelativeLayout blockNestedScrollview = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.block_nested_scrollview);
            if (blockNestedScrollview == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.block_toolbar;
            // block_toolbar must be a MaterialToolbar; the binding receives it right after the two
            // root slots.
            MaterialToolbar blockToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.block_toolbar);
            if (blockToolbar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_fastscroller;
            RecyclerViewFastScroller conversationsFastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, R.id.conversations_fastscroller);
            if (conversationsFastscroller == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_list;
            MyRecyclerView conversationsList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.conversations_list);
            if (conversationsList == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_progress_bar;
            // This branch requires the progress indicator; the type 7 branch does not look it up.
            LinearProgressIndicator conversationsProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.conversations_progress_bar);
            if (conversationsProgressBar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // The root cast is named lastCoordinator and comes after the progress indicator
            // lookup.
            CoordinatorLayout lastCoordinator = (CoordinatorLayout) rootView;

            viewId = R.id.no_conversations_placeholder;
            MyTextViewMedium noConversationsPlaceholder = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.no_conversations_placeholder);
            if (noConversationsPlaceholder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Root in the first two slots, then toolbar, fast scroller, list and placeholder, the
            // same order as the archived conversations binding.
            return new BlockedMessageBinding(lastCoordinator, lastCoordinator, blockToolbar, conversationsFastscroller, conversationsList, noConversationsPlaceholder);
        }
        // Type 7, blocked numbers: the blocked message lookups minus the progress indicator.
        case 7: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_blocked_number, null, false);

            int viewId = R.id.block_coordinator_wrapper;
            CoordinatorLayout blockcoordinatorWrapper = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.block_coordinator_wrapper);
            if (blockcoordinatorWrapper == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.block_holder;
            // block2rHolder and the other odd variable names here are local only; the lookups
            // still use the same ids as the type 6 branch.
            RelativeLayout block2rHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.block_holder);
            if (block2rHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.block_nested_scrollview;
            RelativeLayout block2NestedScrollview = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.block_nested_scrollview);
            if (block2NestedScrollview == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.block_toolbar;
            MaterialToolbar blocktoolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.block_toolbar);
            if (blocktoolbar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_fastscroller;
            RecyclerViewFastScroller conversationsFastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, R.id.conversations_fastscroller);
            if (conversationsFastscroller == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.conversations_list;
            MyRecyclerView conversationsList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.conversations_list);
            if (conversationsList == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Root cast named lastCoordinator1, taken after the list lookup.
            CoordinatorLayout lastCoordinator1 = (CoordinatorLayout) rootView;

            viewId = R.id.no_conversations_placeholder;
            MyTextViewMedium noConversationsPlaceholder = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.no_conversations_placeholder);
            if (noConversationsPlaceholder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Unlike type 6, the root fills the first and fifth slots, with the toolbar second;
            // this order is specific to BlockedNumberBinding.
            return new BlockedNumberBinding(lastCoordinator1, blocktoolbar, conversationsFastscroller, conversationsList, lastCoordinator1, noConversationsPlaceholder);
        }
        // Type 8, blocked screen: a header with a back image and title, and two LinearLayout rows
        // each paired with a MyTextViewMedium label, one for blocked messages and one for blocked
        // numbers.
        case 8: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_blocked_screen, null, false);

            int viewId = R.id.blockText;
            // blockText is a plain TextView here, while the type 10 and type 13 layouts cast the
            // same id to MyTextViewMedium and MyTextViewSemiBold respectively.
            TextView blockText = (TextView) ViewBindings.findChildViewById(rootView, R.id.blockText);
            if (blockText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.ivBack;
            // ivBack is an ImageView in every branch that looks it up: types 8, 9, 10, 13 and the
            // default.
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llBlockedMessages;
            LinearLayout llBlockedMessages = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBlockedMessages);
            if (llBlockedMessages == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llBlockedNumber;
            LinearLayout llBlockedNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBlockedNumber);
            if (llBlockedNumber == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Root cast named block3Coordinator, placed after the two row lookups.
            CoordinatorLayout block3Coordinator = (CoordinatorLayout) rootView;

            viewId = R.id.mainHolder;
            // mainHolder is a RelativeLayout in each layout that has it; note it differs from
            // main_holder in the main layout, as ids are matched exactly.
            RelativeLayout mainHolder1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainHolder);
            if (mainHolder1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rlHeader;
            // rlHeader is a RelativeLayout; the same id appears in the language, main setting, set
            // theme and swipe action layouts.
            RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
            if (rlHeader == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_nested_scrollview;
            // Several layouts reuse settings_nested_scrollview, and in each it must be an androidx
            // NestedScrollView; a framework ScrollView element would fail this cast.
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.settings_nested_scrollview);
            if (nestedScrollView == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.tvBlockedMessages;
            MyTextViewMedium tvBlockedMessages = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.tvBlockedMessages);
            if (tvBlockedMessages == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.tvBlockedNumber;
            MyTextViewMedium tvBlockedNumber = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.tvBlockedNumber);
            if (tvBlockedNumber == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // The root fills the first and sixth of nine slots; the two row LinearLayouts and the
            // two label texts are same-typed pairs whose order must match the binding.
            return new BlockedScreenBinding(block3Coordinator, blockText, ivBack, llBlockedMessages, llBlockedNumber, block3Coordinator, nestedScrollView, tvBlockedMessages, tvBlockedNumber);
        }
        // Type 9, language: a back image, a title, a plain RecyclerView list and a next button
        // text under a CoordinatorLayout root.
        case 9: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_language, null, false);

            int viewId = R.id.ivBack;
            ImageView ivBack1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.languageText;
            // languageText is a plain TextView here but a MyTextViewMedium in the type 10 layout.
            TextView languageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.languageText);
            if (languageText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            CoordinatorLayout languageCoordinator = (CoordinatorLayout) rootView;

            viewId = R.id.mainHolder;
            RelativeLayout mainHolder2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainHolder);
            if (mainHolder2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.recyclerViewLanguage;
            // A plain RecyclerView, not MyRecyclerView, so any RecyclerView subclass in the layout
            // is accepted.
            RecyclerView recyclerViewLanguage = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerViewLanguage);
            if (recyclerViewLanguage == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rlHeader;
            RelativeLayout rlHeader1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
            if (rlHeader1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_nested_scrollview;
            NestedScrollView nestedScrollView1 = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.settings_nested_scrollview);
            if (nestedScrollView1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.tvNext;
            // tvNext is a MyTextViewMedium here and in the permission and set default layouts.
            MyTextViewMedium tvNext = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.tvNext);
            if (tvNext == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Five arguments, with the root first and third.
            return new LanguageBinding(languageCoordinator, ivBack1, languageCoordinator, recyclerViewLanguage, tvNext);
        }
        // Type 10, main settings: the longest flat branch, every lookup straight under the root,
        // covering the setting rows, their labels and values, four switches and the header.
        case 10: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_main_setting, null, false);

            int viewId = R.id.archivedText;
            MyTextViewMedium archivedText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.archivedText);
            if (archivedText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.autoCompressText;
            MyTextViewMedium autoCompressText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.autoCompressText);
            if (autoCompressText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.bigNative;
            // bigNative is an ADSMidNative in this layout, held as mid1.
            ADSMidNative mid1 = (ADSMidNative) ViewBindings.findChildViewById(rootView, R.id.bigNative);
            if (mid1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.blockText;
            // blockText is a MyTextViewMedium here, held as blockText1.
            MyTextViewMedium blockText1 = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.blockText);
            if (blockText1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.changeDateText;
            // changeDateText is a MyTextViewRegular; the regular and medium text classes alternate
            // through this branch, and each cast must match its element.
            MyTextViewRegular changeDateText = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.changeDateText);
            if (changeDateText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.customizeNotificationText;
            MyTextViewRegular customizeNotificationText = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.customizeNotificationText);
            if (customizeNotificationText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.dateTimeText;
            MyTextViewMedium dateTimeText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.dateTimeText);
            if (dateTimeText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.deliveryText;
            MyTextViewMedium deliveryText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.deliveryText);
            if (deliveryText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.fontSize;
            // fontSize and fontSizeText are separate views of different classes, MyTextViewRegular
            // and MyTextViewMedium.
            MyTextViewRegular fontSize = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.fontSize);
            if (fontSize == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.fontSizeText;
            MyTextViewMedium fontSizeText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.fontSizeText);
            if (fontSizeText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.ivBack;
            ImageView ivBack2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.languageText;
            MyTextViewMedium languageText1 = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.languageText);
            if (languageText1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llAutoCompress;
            // The fourteen LinearLayout rows follow, from llAutoCompress to llTheme, in
            // alphabetical order of their ids.
            LinearLayout llAutoCompress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAutoCompress);
            if (llAutoCompress == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llDateTime;
            LinearLayout llDateTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llDateTime);
            if (llDateTime == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llDeliveryConformation;
            // llDeliveryConformation is matched as written; the id must match the layout exactly.
            LinearLayout llDeliveryConformation = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llDeliveryConformation);
            if (llDeliveryConformation == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llFontSize;
            LinearLayout llFontSize = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llFontSize);
            if (llFontSize == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llLanguage;
            LinearLayout llLanguage1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llLanguage);
            if (llLanguage1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llManageArchive;
            LinearLayout llManageArchive = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llManageArchive);
            if (llManageArchive == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llManageBlockNumber;
            LinearLayout llManageBlockNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llManageBlockNumber);
            if (llManageBlockNumber == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llNightMode;
            LinearLayout llNightMode = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llNightMode);
            if (llNightMode == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llNotification;
            LinearLayout llNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llNotification);
            if (llNotification == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llSendMessage;
            LinearLayout llSendMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSendMessage);
            if (llSendMessage == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llStripeAccents;
            LinearLayout llStripeAccents = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llStripeAccents);
            if (llStripeAccents == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llSwipeAction;
            LinearLayout llSwipeAction = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSwipeAction);
            if (llSwipeAction == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llSyncMessages;
            // The id llSyncMessages is held in a variable named syncMessageLayout; the error path
            // still reports the id, not the variable.
            LinearLayout syncMessageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSyncMessages);
            if (syncMessageLayout == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llSystemFont;
            LinearLayout llSystemFont = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSystemFont);
            if (llSystemFont == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.llTheme;
            LinearLayout llTheme = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTheme);
            if (llTheme == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Root cast named mainCoordinator1, placed after the fourteen rows.
            CoordinatorLayout mainCoordinator1 = (CoordinatorLayout) rootView;

            viewId = R.id.mainHolder;
            RelativeLayout mainHolder3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainHolder);
            if (mainHolder3 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.manageArchivedText;
            MyTextViewRegular manageArchivedText = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.manageArchivedText);
            if (manageArchivedText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.manageBlockedText;
            MyTextViewMedium manageBlockedText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.manageBlockedText);
            if (manageBlockedText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.nightModeText;
            MyTextViewMedium nightModeText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.nightModeText);
            if (nightModeText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.nightModeValue;
            // nightModeValue is a MyTextViewRegular beside the MyTextViewMedium label
            // nightModeText.
            MyTextViewRegular nightModeValue = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.nightModeValue);
            if (nightModeValue == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.notificationText;
            MyTextViewMedium notificationText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.notificationText);
            if (notificationText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.progressBar;
            // A framework ProgressBar, unlike the Material LinearProgressIndicator used in the
            // list screens.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rl1;
            // rl1, rl2 and rl3 are three RelativeLayout containers, each required by the null
            // checks.
            RelativeLayout rl1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl1);
            if (rl1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rl2;
            RelativeLayout rl2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl2);
            if (rl2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rl3;
            RelativeLayout rl3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl3);
            if (rl3 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rlHeader;
            // rlHeader is held as rlHeader2, the third numbered copy among the branches.
            RelativeLayout rlHeader2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
            if (rlHeader2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.sendMessageText;
            MyTextViewMedium sendMessageText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.sendMessageText);
            if (sendMessageText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.sendMessagesEnterText;
            MyTextViewRegular sendMessagesEnterText = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.sendMessagesEnterText);
            if (sendMessagesEnterText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.setActionText;
            MyTextViewRegular setActionText = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.setActionText);
            if (setActionText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settingText;
            // settingText is the header title and is a MyTextViewSemiBold.
            MyTextViewSemiBold settingText = (MyTextViewSemiBold) ViewBindings.findChildViewById(rootView, R.id.settingText);
            if (settingText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_mms_file_size_limit;
            // The file size limit value and its holder come as a MyTextViewRegular and a
            // RelativeLayout.
            MyTextViewRegular settingsMmsFileSizeLimit = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.settings_mms_file_size_limit);
            if (settingsMmsFileSizeLimit == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_mms_file_size_limit_holder;
            RelativeLayout settingsMmsFileSizeLimitHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.settings_mms_file_size_limit_holder);
            if (settingsMmsFileSizeLimitHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_nested_scrollview;
            // settings_nested_scrollview is an androidx NestedScrollView here as in the other
            // settings-style layouts.
            NestedScrollView nestedScrollView2 = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.settings_nested_scrollview);
            if (nestedScrollView2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.stripeAccentsText;
            MyTextViewMedium stripeAccentsText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.stripeAccentsText);
            if (stripeAccentsText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.stripeRemoveText;
            MyTextViewRegular stripeRemoveText = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.stripeRemoveText);
            if (stripeRemoveText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.swipeActionText;
            MyTextViewMedium swipeActionText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.swipeActionText);
            if (swipeActionText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.switchDeliveryConfirmations;
            // android.widget.Switch, not an AppCompat or Material switch; the element for each of
            // the four switch ids must be this framework class or a subclass.
            Switch switchDeliveryConfirmations = (Switch) ViewBindings.findChildViewById(rootView, R.id.switchDeliveryConfirmations);
            if (switchDeliveryConfirmations == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.switchSendMessage;
            Switch switchSendMessage = (Switch) ViewBindings.findChildViewById(rootView, R.id.switchSendMessage);
            if (switchSendMessage == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.switchStripeAccents;
            Switch switchStripeAccents = (Switch) ViewBindings.findChildViewById(rootView, R.id.switchStripeAccents);
            if (switchStripeAccents == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.switchSystemFont;
            Switch switchSystemFont = (Switch) ViewBindings.findChildViewById(rootView, R.id.switchSystemFont);
            if (switchSystemFont == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.syncMessagesText;
            MyTextViewMedium syncMessagesText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.syncMessagesText);
            if (syncMessagesText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.syncText;
            MyTextViewRegular syncText = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.syncText);
            if (syncText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.text1;
            // text1 and text2 are MyTextViewSemiBold in this layout, while the type 12 layout has
            // a text2 that is a MyTextViewRegular.
            MyTextViewSemiBold text1 = (MyTextViewSemiBold) ViewBindings.findChildViewById(rootView, R.id.text1);
            if (text1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.text2;
            MyTextViewSemiBold text2 = (MyTextViewSemiBold) ViewBindings.findChildViewById(rootView, R.id.text2);
            if (text2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.themeText;
            MyTextViewMedium themeText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.themeText);
            if (themeText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.useSystemFont;
            // useSystemFont is the last lookup; once it passes, every required view of the
            // settings layout has been found.
            MyTextViewMedium useSystemFont = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.useSystemFont);
            if (useSystemFont == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // The root fills the first and the twenty-seventh slot; fourteen LinearLayout rows sit
            // side by side and many MyTextViewMedium labels follow, so a swapped pair compiles
            // without warning. Keep the order in step with the binding's parameter list.
            return new MainSettingBinding(mainCoordinator1, archivedText, autoCompressText, blockText1, changeDateText, customizeNotificationText, dateTimeText, deliveryText, fontSize, fontSizeText, ivBack2, languageText1,
                    llAutoCompress, llDateTime, llDeliveryConformation, llFontSize, llLanguage1, llManageArchive, llManageBlockNumber, llNightMode, llNotification, llSendMessage, llStripeAccents, llSwipeAction, llSystemFont, llTheme,
                    mainCoordinator1, mainHolder3, manageArchivedText, manageBlockedText, nightModeText, nightModeValue, notificationText, progressBar, rl3, sendMessageText, sendMessagesEnterText, setActionText, settingText,
                    settingsMmsFileSizeLimit, stripeAccentsText, stripeRemoveText, swipeActionText, switchDeliveryConfirmations, switchSendMessage, switchStripeAccents, switchSystemFont,
                    syncMessagesText, syncText, text1, text2, themeText, useSystemFont);
        }
        // Type 11, permissions: three Switch and LinearLayout pairs, a next button and an intro
        // text under a CoordinatorLayout root.
        case 11: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_permission, null, false);

            int viewId = R.id.callPermission1;
            // callPermission1 to callPermission3 are framework Switch views, one per permission
            // row.
            Switch callPermission1 = (Switch) ViewBindings.findChildViewById(rootView, R.id.callPermission1);
            if (callPermission1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.callPermission2;
            Switch callPermission2 = (Switch) ViewBindings.findChildViewById(rootView, R.id.callPermission2);
            if (callPermission2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.callPermission3;
            Switch callPermission3 = (Switch) ViewBindings.findChildViewById(rootView, R.id.callPermission3);
            if (callPermission3 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.lyPermission1;
            // The three rows lyPermission1 to lyPermission3 are LinearLayouts and are passed to
            // the binding right after the switches.
            LinearLayout lyPermission1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lyPermission1);
            if (lyPermission1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.lyPermission2;
            LinearLayout lyPermission2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lyPermission2);
            if (lyPermission2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.lyPermission3;
            LinearLayout lyPermission3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lyPermission3);
            if (lyPermission3 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Root cast named permissionCoordinator, placed after the six row lookups.
            CoordinatorLayout permissionCoordinator = (CoordinatorLayout) rootView;

            viewId = R.id.mainHolder;
            RelativeLayout mainHolder4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainHolder);
            if (mainHolder4 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.midNative;
            // midNative is an ADSSmallBannerNative, as is the midNative id in the type 12 layout.
            ADSSmallBannerNative midNative = (ADSSmallBannerNative) ViewBindings.findChildViewById(rootView, R.id.midNative);
            if (midNative == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_nested_scrollview;
            NestedScrollView nestedScrollView21 = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.settings_nested_scrollview);
            if (nestedScrollView21 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.tvNext;
            MyTextViewMedium tvNext1 = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.tvNext);
            if (tvNext1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.tvText1;
            // tvText1 is cast to a plain TextView, accepting any TextView subclass.
            TextView tvText1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvText1);
            if (tvText1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Ten arguments with the root first and eighth; the three switches and three rows are
            // same-typed runs whose order must match the binding.
            return new PermissionActivityBinding(permissionCoordinator, callPermission1, callPermission2, callPermission3, lyPermission1, lyPermission2, lyPermission3, permissionCoordinator, nestedScrollView21,
                    tvNext1);
        }
        // Type 12, set default: the layout resource is activity_set_defult, and the name must
        // match the resource file exactly.
        case 12: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_set_defult, null, false);

            int viewId = R.id.header;
            // header is a LinearLayout; this tree is separate from the main layout's, so this
            // lookup sees only this layout's header.
            LinearLayout header2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header);
            if (header2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            CoordinatorLayout setDefaultCoordinator = (CoordinatorLayout) rootView;

            viewId = R.id.mainHolder;
            RelativeLayout mainHolder5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainHolder);
            if (mainHolder5 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.midNative;
            ADSSmallBannerNative midNative1 = (ADSSmallBannerNative) ViewBindings.findChildViewById(rootView, R.id.midNative);
            if (midNative1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.setDefaultLayout;
            // setDefaultLayout is a RelativeLayout, the same id and class as in the main layout.
            RelativeLayout setDefaultLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.setDefaultLayout);
            if (setDefaultLayout1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_nested_scrollview;
            NestedScrollView nestedScrollView22 = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.settings_nested_scrollview);
            if (nestedScrollView22 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.text;
            MyTextViewRegular text3 = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.text);
            if (text3 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.text2;
            // text2 is a MyTextViewRegular here, held as text22.
            MyTextViewRegular text22 = (MyTextViewRegular) ViewBindings.findChildViewById(rootView, R.id.text2);
            if (text22 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.tvNext;
            MyTextViewMedium tvNext2 = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.tvNext);
            if (tvNext2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Four arguments: the root twice, then the scroll container and the next button.
            return new SetDefaultActivityBinding(setDefaultCoordinator, setDefaultCoordinator, nestedScrollView22, tvNext2);
        }
        // Type 13, set theme: a header with a back image and save text above a plain RecyclerView
        // theme list.
        case 13: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_set_theme, null, false);

            int viewId = R.id.blockText;
            // blockText is a MyTextViewSemiBold in this layout, the third class the same id takes
            // across branches.
            MyTextViewSemiBold blockText2 = (MyTextViewSemiBold) ViewBindings.findChildViewById(rootView, R.id.blockText);
            if (blockText2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.ivBack;
            ImageView ivBack3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack3 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Root cast named setTheneCoordinator, placed after the first two lookups.
            CoordinatorLayout setTheneCoordinator = (CoordinatorLayout) rootView;

            viewId = R.id.mainHolder;
            RelativeLayout mainHolder6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainHolder);
            if (mainHolder6 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rlHeader;
            RelativeLayout rlHeader3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
            if (rlHeader3 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.saveText;
            // saveText is a MyTextViewMedium in the header.
            MyTextViewMedium saveText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.saveText);
            if (saveText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_nested_scrollview;
            NestedScrollView nestedScrollView23 = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.settings_nested_scrollview);
            if (nestedScrollView23 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.theme_list;
            // theme_list is a plain RecyclerView, so any RecyclerView subclass is accepted.
            RecyclerView themeList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.theme_list);
            if (themeList == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Six arguments with the root first and third; saveText comes before the scroll
            // container.
            return new SetThemeActivityBinding(setTheneCoordinator, ivBack3, setTheneCoordinator, saveText, nestedScrollView23, themeList);
        }
        // Default branch, swipe actions: reached for type 14 and every other value outside 0 to
        // 13. Each side, left and right, has a card, an icon, a label, a value text and a show
        // container.
        default: {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View rootView = layoutInflater.inflate(R.layout.activity_swip_action, null, false);

            int viewId = R.id.bigNative;
            // bigNative is an ADSBigNative here, the same class as in the conversation details
            // layout.
            ADSBigNative bigNative = (ADSBigNative) ViewBindings.findChildViewById(rootView, R.id.bigNative);
            if (bigNative == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.card1;
            // card1 and card2 are androidx CardView elements.
            CardView cardOne = (CardView) ViewBindings.findChildViewById(rootView, R.id.card1);
            if (cardOne == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.card2;
            CardView cardTwo = (CardView) ViewBindings.findChildViewById(rootView, R.id.card2);
            if (cardTwo == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.changeLeftAction;
            // changeLeftAction and changeRightAction are MyTextViewSemiBold and go second and
            // third in the binding call.
            MyTextViewSemiBold changeLeftAction = (MyTextViewSemiBold) ViewBindings.findChildViewById(rootView, R.id.changeLeftAction);
            if (changeLeftAction == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.changeRightAction;
            MyTextViewSemiBold changeRightAction = (MyTextViewSemiBold) ViewBindings.findChildViewById(rootView, R.id.changeRightAction);
            if (changeRightAction == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.leftIcon;
            // leftIcon is an ImageView, mirrored later by rightIcon.
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftIcon);
            if (leftIcon == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.leftSwipeText;
            MyTextViewMedium leftSwipeText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.leftSwipeText);
            if (leftSwipeText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.leftSwipeValueText;
            MyTextViewMedium leftSwipeValueText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.leftSwipeValueText);
            if (leftSwipeValueText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // Root cast named layoutSwipeCoordinator, placed between the left-side and right-side
            // lookups.
            CoordinatorLayout layoutSwipeCoordinator = (CoordinatorLayout) rootView;

            viewId = R.id.mainHolder;
            RelativeLayout mainHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainHolder);
            if (mainHolder == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rightIcon;
            // The right-side lookups mirror the left ones: icon, label and value text, each with
            // the same class as its left partner.
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIcon);
            if (rightIcon == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rightSwipeText;
            MyTextViewMedium rightSwipeText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.rightSwipeText);
            if (rightSwipeText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rightSwipeValueText;
            MyTextViewMedium rightSwipeValueText = (MyTextViewMedium) ViewBindings.findChildViewById(rootView, R.id.rightSwipeValueText);
            if (rightSwipeValueText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rlHeader;
            // rlHeader, rlMain1 and rlMain2 are RelativeLayout containers, all required.
            RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlHeader);
            if (rlHeader == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rlMain1;
            RelativeLayout rlMain1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlMain1);
            if (rlMain1 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.rlMain2;
            RelativeLayout rlMain2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlMain2);
            if (rlMain2 == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.settings_nested_scrollview;
            // The scroll container is again an androidx NestedScrollView.
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.settings_nested_scrollview);
            if (nestedScrollView == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.showLeft;
            // showLeft and showRight are RelativeLayouts and go into the binding side by side, so
            // swapping them would compile.
            RelativeLayout showLeft = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.showLeft);
            if (showLeft == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.showRight;
            RelativeLayout showRight = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.showRight);
            if (showRight == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            viewId = R.id.swipeText;
            // swipeText is the header title, a MyTextViewSemiBold, and the last argument of the
            // binding.
            MyTextViewSemiBold swipeText = (MyTextViewSemiBold) ViewBindings.findChildViewById(rootView, R.id.swipeText);
            if (swipeText == null) {
              return throwMissingView("Missing required view with ID: ", rootView, viewId);
            }

            // The root fills the first and the eighth of fifteen arguments; the left-side views
            // come before it and the right-side views after, in matching order.
            return new SwipeActionActivityBinding(layoutSwipeCoordinator, changeLeftAction, changeRightAction, ivBack, leftIcon, leftSwipeText, leftSwipeValueText, layoutSwipeCoordinator, rightIcon,
                    rightSwipeText, rightSwipeValueText, nestedScrollView, showLeft, showRight, swipeText);
        }
        }
    }

  // Always throws; the return type only lets callers use it in a return statement.
  private ViewBinding throwMissingView(String message, View view, int viewId) {
    // getResourceName returns the package:type/entry form, so for archive_holder the message ends
    // in :id/archive_holder after the package name. An id with no matching resource makes this
    // call throw Resources.NotFoundException instead of the NullPointerException below.
    String resourceName = view.getResources().getResourceName(viewId);
    // concat adds no separator, so the message text passed by every caller ends in a space to keep
    // the name apart; the exception is thrown, never returned, so the declared return type is
    // never produced.
    throw new NullPointerException(message.concat(resourceName));
  }

/**
 * Builds the thread binding bottom-up: it finds the top-level views, descends into message_holder
 * and then into attachment_picker to build AttachmentPickerBinding, finishes message_holder as
 * ThreadMessageBinding, then builds ReplyDisabledBinding from short_code_holder before the final
 * ThreadBinding. Each sub-binding must be complete before the constructor that receives it is
 * called, which fixes this order.
 */
private final ViewBinding bindThreadView() {
      LayoutInflater layoutInflater = activity.getLayoutInflater();
      // Same inflation as the other branches: the activity's inflater, no parent and attachToRoot
      // false, so the thread tree comes back detached.
      View rootView = layoutInflater.inflate(R.layout.activity_thread, null, false);

  int viewId = R.id.add_contact_or_number;
  // add_contact_or_number must be a MyAutoCompleteTextView.
  MyAutoCompleteTextView addContactOrNumber = (MyAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.add_contact_or_number);
  if (addContactOrNumber == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.bigNative;
  // bigNative is an ADSSmallBannerNative in the thread layout.
  ADSSmallBannerNative bigNative = (ADSSmallBannerNative) ViewBindings.findChildViewById(rootView, R.id.bigNative);
  if (bigNative == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.confirm_inserted_number;
  // The two confirm controls are ImageViews and go into ThreadBinding right after the
  // auto-complete field.
  ImageView confirmInsertedNumber = (ImageView) ViewBindings.findChildViewById(rootView, R.id.confirm_inserted_number);
  if (confirmInsertedNumber == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.confirm_manage_contacts;
  ImageView confirmManageContacts = (ImageView) ViewBindings.findChildViewById(rootView, R.id.confirm_manage_contacts);
  if (confirmManageContacts == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.message_divider_one;
  // The two message dividers are kept as plain View, so any element class is accepted for them.
  View messageDividerOne = ViewBindings.findChildViewById(rootView, R.id.message_divider_one);
  if (messageDividerOne == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.message_divider_two;
  View messageDividerTwo = ViewBindings.findChildViewById(rootView, R.id.message_divider_two);
  if (messageDividerTwo == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.message_holder;
  // message_holder is found under rootView and kept as a plain View, because it is first used as
  // the search root for its own children and cast to ConstraintLayout only later.
  View messageHolder = ViewBindings.findChildViewById(rootView, R.id.message_holder);
  if (messageHolder == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.attachment_picker;
  // Searched under messageHolder, one level deeper; errors in this sub-tree pass messageHolder or
  // attachmentPicker to throwMissingView, which only changes where Resources are read from, not
  // the id printed.
  View attachmentPicker = ViewBindings.findChildViewById(messageHolder, R.id.attachment_picker);
  if (attachmentPicker == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.choose_location;
  // The picker has eight options: choose location, choose photo, pick contact, pick file, record
  // audio, record video, schedule message and take photo. Each is a LinearLayout row with an
  // AppCompatImageView icon and an AppCompatTextView label, all searched under attachmentPicker.
  LinearLayout chooseLocation = (LinearLayout) ViewBindings.findChildViewById(attachmentPicker, R.id.choose_location);
  if (chooseLocation == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.choose_location_icon;
  // AppCompatImageView extends ImageView, but this cast is to the AppCompat class, so a plain
  // ImageView element would fail it; the layout must declare AppCompatImageView or a subclass.
  AppCompatImageView chooseLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(attachmentPicker, R.id.choose_location_icon);
  if (chooseLocationIcon == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.choose_location_text;
  // AppCompatTextView labels follow the same rule: a plain TextView element with this id would
  // fail the cast.
  AppCompatTextView chooseLocationText = (AppCompatTextView) ViewBindings.findChildViewById(attachmentPicker, R.id.choose_location_text);
  if (chooseLocationText == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.choose_photo;
  LinearLayout choosePhoto = (LinearLayout) ViewBindings.findChildViewById(attachmentPicker, R.id.choose_photo);
  if (choosePhoto == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.choose_photo_icon;
  AppCompatImageView choosePhotoIcon = (AppCompatImageView) ViewBindings.findChildViewById(attachmentPicker, R.id.choose_photo_icon);
  if (choosePhotoIcon == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.choose_photo_text;
  AppCompatTextView choosePhotoText = (AppCompatTextView) ViewBindings.findChildViewById(attachmentPicker, R.id.choose_photo_text);
  if (choosePhotoText == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.pb_progress;
  // pb_progress is a framework ProgressBar inside the picker, separate from the option rows.
  ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(attachmentPicker, R.id.pb_progress);
  if (pbProgress == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.pick_contact;
  // pick_contact, with its icon and label, follows the same row, icon and label pattern as the
  // location and photo options.
  LinearLayout pickContact = (LinearLayout) ViewBindings.findChildViewById(attachmentPicker, R.id.pick_contact);
  if (pickContact == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.pick_contact_icon;
  AppCompatImageView pickContactIcon = (AppCompatImageView) ViewBindings.findChildViewById(attachmentPicker, R.id.pick_contact_icon);
  if (pickContactIcon == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.pick_contact_text;
  AppCompatTextView pickContactText = (AppCompatTextView) ViewBindings.findChildViewById(attachmentPicker, R.id.pick_contact_text);
  if (pickContactText == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.pick_file;
  // pick_file is the fourth option; its row is what AttachmentPickerBinding receives.
  LinearLayout pickFile = (LinearLayout) ViewBindings.findChildViewById(attachmentPicker, R.id.pick_file);
  if (pickFile == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.pick_file_icon;
  AppCompatImageView pickFileIcon = (AppCompatImageView) ViewBindings.findChildViewById(attachmentPicker, R.id.pick_file_icon);
  if (pickFileIcon == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.pick_file_text;
  AppCompatTextView pickFileText = (AppCompatTextView) ViewBindings.findChildViewById(attachmentPicker, R.id.pick_file_text);
  if (pickFileText == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.record_audio;
  // record_audio and record_video are two separate options, each with its own row, icon and label.
  LinearLayout recordAudio = (LinearLayout) ViewBindings.findChildViewById(attachmentPicker, R.id.record_audio);
  if (recordAudio == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.record_audio_icon;
  AppCompatImageView recordAudioIcon = (AppCompatImageView) ViewBindings.findChildViewById(attachmentPicker, R.id.record_audio_icon);
  if (recordAudioIcon == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.record_audio_text;
  AppCompatTextView recordAudioText = (AppCompatTextView) ViewBindings.findChildViewById(attachmentPicker, R.id.record_audio_text);
  if (recordAudioText == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.record_video;
  LinearLayout recordVideo = (LinearLayout) ViewBindings.findChildViewById(attachmentPicker, R.id.record_video);
  if (recordVideo == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.record_video_icon;
  AppCompatImageView recordVideoIcon = (AppCompatImageView) ViewBindings.findChildViewById(attachmentPicker, R.id.record_video_icon);
  if (recordVideoIcon == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.record_video_text;
  AppCompatTextView recordVideoText = (AppCompatTextView) ViewBindings.findChildViewById(attachmentPicker, R.id.record_video_text);
  if (recordVideoText == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.schedule_message;
  // schedule_message is an option inside the picker, separate from the scheduled message views
  // searched later under messageHolder.
  LinearLayout scheduleMessage = (LinearLayout) ViewBindings.findChildViewById(attachmentPicker, R.id.schedule_message);
  if (scheduleMessage == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.schedule_message_icon;
  AppCompatImageView scheduleMessageIcon = (AppCompatImageView) ViewBindings.findChildViewById(attachmentPicker, R.id.schedule_message_icon);
  if (scheduleMessageIcon == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.schedule_message_text;
  AppCompatTextView scheduleMessageText = (AppCompatTextView) ViewBindings.findChildViewById(attachmentPicker, R.id.schedule_message_text);
  if (scheduleMessageText == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.take_photo;
  // take_photo is the last option and the last lookup inside attachmentPicker.
  LinearLayout takePhoto = (LinearLayout) ViewBindings.findChildViewById(attachmentPicker, R.id.take_photo);
  if (takePhoto == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.take_photo_icon;
  AppCompatImageView takePhotoIcon = (AppCompatImageView) ViewBindings.findChildViewById(attachmentPicker, R.id.take_photo_icon);
  if (takePhotoIcon == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  viewId = R.id.take_photo_text;
  AppCompatTextView takePhotoText = (AppCompatTextView) ViewBindings.findChildViewById(attachmentPicker, R.id.take_photo_text);
  if (takePhotoText == null) {
    return throwMissingView("Missing required view with ID: ", attachmentPicker, viewId);
  }

  // attachmentPicker must have a ConstraintLayout root; the arguments here are in alphabetical
  // order of their ids, which puts pb_progress between the choose_ and pick_ rows.
  AttachmentPickerBinding attachmentPickerBinding = new AttachmentPickerBinding((ConstraintLayout)attachmentPicker, chooseLocation, choosePhoto, pbProgress, pickContact, pickFile, recordAudio, recordVideo,
            scheduleMessage, takePhoto);

  viewId = R.id.attachment_picker_divider;
  // The search returns to messageHolder after the picker block.
  View attachmentPickerDivider = ViewBindings.findChildViewById(messageHolder, R.id.attachment_picker_divider);
  if (attachmentPickerDivider == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.attachment_picker_holder;
  // attachment_picker_holder is a framework ScrollView; a NestedScrollView element would not
  // satisfy this cast.
  ScrollView attachmentPickerHolder = (ScrollView) ViewBindings.findChildViewById(messageHolder, R.id.attachment_picker_holder);
  if (attachmentPickerHolder == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.discard_scheduled_message;
  // discard_scheduled_message is an ImageView among the scheduled message controls.
  ImageView discardScheduledMessage = (ImageView) ViewBindings.findChildViewById(messageHolder, R.id.discard_scheduled_message);
  if (discardScheduledMessage == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  // The ConstraintLayout requirement on message_holder is checked only here, after the picker
  // sub-tree and three siblings have been found.
  ConstraintLayout messageHolderLayout = (ConstraintLayout) messageHolder;

  viewId = R.id.scheduled_message_button;
  // scheduled_message_button is a MyTextViewMedium, with its holder and icon following.
  MyTextViewMedium scheduledMessageButton = (MyTextViewMedium) ViewBindings.findChildViewById(messageHolder, R.id.scheduled_message_button);
  if (scheduledMessageButton == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.scheduled_message_holder;
  RelativeLayout scheduledMessageHolder = (RelativeLayout) ViewBindings.findChildViewById(messageHolder, R.id.scheduled_message_holder);
  if (scheduledMessageHolder == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.scheduled_message_icon;
  ImageView scheduledMessageIcon = (ImageView) ViewBindings.findChildViewById(messageHolder, R.id.scheduled_message_icon);
  if (scheduledMessageIcon == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.thread_add_attachment;
  ImageView threadAddAttachment = (ImageView) ViewBindings.findChildViewById(messageHolder, R.id.thread_add_attachment);
  if (threadAddAttachment == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.thread_attachments_recyclerview;
  // thread_attachments_recyclerview is a plain RecyclerView, so any RecyclerView subclass is
  // accepted.
  RecyclerView threadAttachmentsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(messageHolder, R.id.thread_attachments_recyclerview);
  if (threadAttachmentsRecyclerview == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.thread_character_counter;
  // thread_character_counter is a MyTextViewMedium.
  MyTextViewMedium threadCharacterCounter = (MyTextViewMedium) ViewBindings.findChildViewById(messageHolder, R.id.thread_character_counter);
  if (threadCharacterCounter == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.thread_select_sim_icon;
  // The sim icon is an ImageView and the sim number a plain TextView; both go into
  // ThreadMessageBinding.
  ImageView threadSelectSimIcon = (ImageView) ViewBindings.findChildViewById(messageHolder, R.id.thread_select_sim_icon);
  if (threadSelectSimIcon == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.thread_select_sim_number;
  TextView threadSelectSimNumber = (TextView) ViewBindings.findChildViewById(messageHolder, R.id.thread_select_sim_number);
  if (threadSelectSimNumber == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.thread_send_message;
  // thread_send_message must be a MyButton.
  MyButton threadSendMessage = (MyButton) ViewBindings.findChildViewById(messageHolder, R.id.thread_send_message);
  if (threadSendMessage == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  viewId = R.id.thread_type_message;
  // thread_type_message must be a MyEditText; it is the last lookup in the message_holder
  // sub-tree.
  MyEditText threadTypeMessage = (MyEditText) ViewBindings.findChildViewById(messageHolder, R.id.thread_type_message);
  if (threadTypeMessage == null) {
    return throwMissingView("Missing required view with ID: ", messageHolder, viewId);
  }

  // Rooted at messageHolderLayout, with the finished attachment picker binding as its second
  // argument; the order of the remaining views must match the binding's parameter list.
  ThreadMessageBinding threadMessageBinding = new ThreadMessageBinding(messageHolderLayout, attachmentPickerBinding, attachmentPickerDivider, attachmentPickerHolder, discardScheduledMessage, scheduledMessageButton,
          scheduledMessageHolder, threadAddAttachment, threadAttachmentsRecyclerview, threadSelectSimIcon, threadSelectSimNumber, threadSendMessage, threadTypeMessage);

  viewId = R.id.scroll_to_bottom_fab;
  // Back at rootView: scroll_to_bottom_fab must be a MyFloatingActionButton.
  MyFloatingActionButton scrollToBottomFab = (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.scroll_to_bottom_fab);
  if (scrollToBottomFab == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.selected_contacts;
  // selected_contacts is a LinearLayout.
  LinearLayout selectedContacts = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.selected_contacts);
  if (selectedContacts == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.short_code_holder;
  // short_code_holder is kept as a plain View, since it serves as the search root for the
  // reply-disabled views and is cast only when its binding is built.
  View shortCodeHolder = ViewBindings.findChildViewById(rootView, R.id.short_code_holder);
  if (shortCodeHolder == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.reply_disabled_info;
  // Searched under shortCodeHolder, so only a reply_disabled_info inside that sub-layout is found.
  AppCompatImageView replyDisabledInfo = (AppCompatImageView) ViewBindings.findChildViewById(shortCodeHolder, R.id.reply_disabled_info);
  if (replyDisabledInfo == null) {
    return throwMissingView("Missing required view with ID: ", shortCodeHolder, viewId);
  }

  viewId = R.id.reply_disabled_text;
  // reply_disabled_text is a MyTextViewMedium and the last lookup inside short_code_holder.
  MyTextViewMedium replyDisabledText = (MyTextViewMedium) ViewBindings.findChildViewById(shortCodeHolder, R.id.reply_disabled_text);
  if (replyDisabledText == null) {
    return throwMissingView("Missing required view with ID: ", shortCodeHolder, viewId);
  }

  // The reply-disabled binding is rooted at shortCodeHolder cast to RelativeLayout, so that
  // sub-layout's root element must be a RelativeLayout.
  ReplyDisabledBinding replyDisabledBinding = new ReplyDisabledBinding((RelativeLayout) shortCodeHolder, replyDisabledInfo, replyDisabledText,4);

  viewId = R.id.thread_add_contacts;
  // thread_add_contacts is a RelativeLayout searched under rootView.
  RelativeLayout threadAddContacts = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.thread_add_contacts);
  if (threadAddContacts == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  // Root cast named threadCoordinator; it comes after both sub-bindings are built, so failures in
  // the sub-trees are reported first.
  CoordinatorLayout threadCoordinator = (CoordinatorLayout) rootView;

  viewId = R.id.thread_holder;
  // thread_holder is a ConstraintLayout searched under rootView.
  ConstraintLayout threadHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.thread_holder);
  if (threadHolder == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.thread_messages_fastscroller;
  // The messages fast scroller is a RecyclerViewFastScroller, the same class as in the
  // conversation list layouts.
  RecyclerViewFastScroller threadMessagesFastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, R.id.thread_messages_fastscroller);
  if (threadMessagesFastscroller == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.thread_messages_list;
  // thread_messages_list must be a MyRecyclerView.
  MyRecyclerView threadMessagesList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.thread_messages_list);
  if (threadMessagesList == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  viewId = R.id.thread_toolbar;
  // thread_toolbar must be a MaterialToolbar and is the last lookup of the thread screen.
  MaterialToolbar threadToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.thread_toolbar);
  if (threadToolbar == null) {
    return throwMissingView("Missing required view with ID: ", rootView, viewId);
  }

  // threadCoordinator fills the first and the twelfth of fifteen slots; the two sub-bindings go in
  // seventh and tenth, after the dividers and before the add-contacts row.
  return new ThreadBinding(threadCoordinator, addContactOrNumber, confirmInsertedNumber, confirmManageContacts, messageDividerOne, messageDividerTwo, threadMessageBinding, scrollToBottomFab, selectedContacts, replyDisabledBinding, threadAddContacts, threadCoordinator, threadMessagesFastscroller, threadMessagesList, threadToolbar);
}
}
