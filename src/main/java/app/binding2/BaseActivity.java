/*
 * Base activity that applies the saved night mode, language, accent colour, font choice and text
 * size as a theme before creation. It snapshots those settings and recreates itself on resume when
 * any of them has changed. Runtime permission requests go one at a time through requestPermission
 * and come back in onRequestPermissionsResult, which share permissionCallback and REQUEST_CODE.
 * Subclasses register a scroll target and toolbar with setScrollTarget and layout views with
 * setLayoutViews. Scroll changes then animate the status bar colour, and onConfigurationChanged
 * uses the stored views to make room for the system bars.
 */
package app.binding2;

import android.content.pm.PackageManager;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import animators.AnimatorUpdateHandler;
import app.messages.OptionListBuilder;
import com.google.android.material.appbar.MaterialToolbar;
import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyRecyclerView;
import extensions.ConversationAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import utils.ActivityUtils;

@SuppressWarnings("all")
public abstract class BaseActivity extends AppCompatActivity {

	public static final int DEFAULT_VALUE = 0;
	/**
	 * Request code sent with every permission request; onRequestPermissionsResult ignores results
	 * carrying any other code.
	 */
	public final int REQUEST_CODE;
	/**
	 * Callback for the permission request in flight, given true when the first requested
	 * permission was granted. It is cleared at the start of each request and in onDestroy.
	 */
	public Function1 permissionCallback;

	/**
	 * Night-mode snapshot taken in onCreate; this field and themeName, themeAccent, themeFont and
	 * themeSize are compared in onResume to detect changed settings.
	 */
	public int themeMode;

	public String themeName = "";
	public int themeAccent;
	public int themeFont;
	public int themeSize;
	/**
	 * Scrollable view whose offset getStatusBarTargetColor checks; set by setScrollTarget.
	 */
	public ScrollingView scrollTarget;
	public CoordinatorLayout coordinatorLayout;
	public View contentView;
	public int lastScrollOffset;
	/**
	 * Running status-bar colour animation, if any; starting a new one ends this one first.
	 */
	public ValueAnimator colorAnimator;
	public Toolbar toolbar;
	/**
	 * When true, onConfigurationChanged adjusts margins and padding for the system bars.
	 */
	public boolean showInsets;
	/**
	 * When true, styleToolbar leaves the status bar style alone.
	 */
	public boolean toolbarOnly;

	public BaseActivity() {
		super();
		this.REQUEST_CODE = 100;
	}

	/**
	 * Gives the toolbar a fully opaque back arrow with the back content description, sets its
	 * navigation click listener, then applies styleToolbar. mutate() keeps the alpha change from
	 * reaching other drawables loaded from the same resource.
	 */
	public static void setupToolbar(BaseActivity activity, MaterialToolbar toolbar) {
		Resources resources = activity.getResources();
		Drawable drawable = resources.getDrawable(R.drawable.ic_arrow_left);
		drawable.mutate().setAlpha(255);
		toolbar.setNavigationIcon(drawable);
		toolbar.setNavigationContentDescription(R.string.back);
		toolbar.setNavigationOnClickListener(new ActivityClickListener(activity, 6));
		activity.styleToolbar(toolbar);
	}

	/**
	 * Tints every menu item icon black. A null menu does nothing, and items that are null, have no
	 * icon or throw while being read are skipped.
	 */
	public static void tintMenuIcons(BaseActivity activity, Menu menu) {
		if (menu != null) {
			int color = ContextCompat.getColor(activity, R.color.black);
			int size = menu.size();
			for (int i = 0; i < size; i++) {
				try {
					MenuItem item = menu.getItem(i);
					if (item != null) {
						Drawable icon = item.getIcon();
						if (icon != null) {
							icon.setTint(color);
						}
					}
				} catch (Exception unused) {
					continue;
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The settings are read and setTheme runs before super.onCreate so the theme is in place
		// before any view is inflated. The font flag is stored as 1 or 0 so it compares with the
		// same encoding in onResume.
		this.themeMode = ActivityUtils.getConfig(this).getNightMode();
		this.themeName = ActivityUtils.getConfig(this).getLanguage();
		this.themeAccent = ActivityUtils.getConfig(this).getThemeColor();
		this.themeFont = ActivityUtils.getConfig(this).isUsingSystemFont() ? 1 : 0;
		this.themeSize = ActivityUtils.getConfig(this).textSizeIndex();
		this.setTheme(OptionListBuilder.getThemeRes(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the callback so it is not kept past the activity's life.
		this.permissionCallback = null;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home item hides the keyboard and closes the screen; every other item goes
		// to the default handling.
		if (item.getItemId() == android.R.id.home) {
			ActivityUtils.hideKeyboard(this);
			this.finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		this.setTheme(OptionListBuilder.getThemeRes(this));
		super.onPause();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results with another request code or an empty grant array are ignored. Only the first
		// grant result decides the Boolean, which matches requestPermission asking for one
		// permission at a time.
		if (requestCode == this.REQUEST_CODE && grantResults.length != 0) {
			Function1 callback = this.permissionCallback;
			if (callback != null) {
				callback.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED);
			}

		}
	}

	@Override
	public void onResume() {
		// Any difference from the onCreate snapshot recreates the activity so onCreate reads and
		// applies the new values. For example, a night mode changed to another value in a
		// different screen triggers it, while unchanged settings skip the recreate.
		if (ActivityUtils.getConfig(this).getNightMode() != this.themeMode || !Intrinsics.areEqual(ActivityUtils.getConfig(this).getLanguage(), this.themeName) || ActivityUtils.getConfig(this).getThemeColor() != this.themeAccent || (ActivityUtils.getConfig(this).isUsingSystemFont() ? 1 : 0) != this.themeFont || ActivityUtils.getConfig(this).textSizeIndex() != this.themeSize) {
			this.recreate();
		}

		super.onResume();
		Context baseContext = this.getBaseContext();
		// The saved language is applied again on every resume, whether or not a recreate was
		// requested above.
		ActivityUtils.applyLanguage(this, ActivityUtils.getConfig(baseContext).getLanguage());
	}

	/**
	 * On API 33 and above a runtime request is made for permission id 17, with the callback
	 * wrapped in a ConversationAction. Below that the callback receives true at once.
	 */
	public final void requestPostNotifications(Function1 callback) {
		if (Build.VERSION.SDK_INT >= 33) {
			this.requestPermission(17, new ConversationAction(callback, 5));
		} else {
			callback.invoke(Boolean.TRUE);
		}
	}

	/**
	 * Any earlier callback is dropped first, so only the latest request can be answered. If the
	 * permission is already held, the callback runs at once with true and no dialog appears.
	 * Otherwise the callback is stored and a one-element request is sent with REQUEST_CODE.
	 */
	public final void requestPermission(int permissionId, Function1 callback) {
		this.permissionCallback = null;
		if (ActivityUtils.hasPermission(this, permissionId)) {
			callback.invoke(Boolean.TRUE);
		} else {
			this.permissionCallback = callback;
			String[] permissions = new String[]{ActivityUtils.getPermissionName(this, permissionId)};
			ActivityCompat.requestPermissions(this, permissions, this.REQUEST_CODE);
		}

	}

	/**
	 * Reacts only when the offset crosses the top. Going from 0 to a positive offset animates to
	 * the theme background colour, and returning to 0 animates to getStatusBarTargetColor.
	 * Scrolling from 40 to 80, for example, changes nothing.
	 */
	public final void updateStatusBarColor(int scrollY, int oldScrollY) {
		if (scrollY > 0 && oldScrollY == 0) {
			this.animateStatusBarColor(this.getWindow().getStatusBarColor(), ActivityUtils.getThemeBackgroundColor(this));
		} else if (scrollY == 0 && oldScrollY > 0) {
			this.animateStatusBarColor(this.getWindow().getStatusBarColor(), this.getStatusBarTargetColor());
		}

	}

	/**
	 * Does nothing until setScrollTarget has supplied a toolbar. end() jumps the previous animator
	 * to its final colour before the new one starts from fromColor, so two colour animations never
	 * overlap. Colours are interpolated per ARGB channel.
	 */
	public final void animateStatusBarColor(int fromColor, int toColor) {
		if (this.toolbar != null) {
			if (this.colorAnimator != null) {
				this.colorAnimator.end();
			}

			this.colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{fromColor, toColor});
			this.colorAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 4));
			this.colorAnimator.start();
		}

	}

	/**
	 * Stores the target and toolbar, then attaches the scroll listener that matches the target's
	 * type. A target that is neither a RecyclerView nor a NestedScrollView gets no listener.
	 */
	public final void setScrollTarget(MyRecyclerView scrollTarget, MaterialToolbar toolbar) {
		this.scrollTarget = scrollTarget;
		this.toolbar = toolbar;
		if (scrollTarget instanceof RecyclerView) {
			scrollTarget.setOnScrollChangeListener(new ScrollOffsetListener(scrollTarget, this));
		} else if ((Object) scrollTarget instanceof NestedScrollView) {
			((NestedScrollView) (Object) scrollTarget).setOnScrollChangeListener(new ToolbarScrollListener(this));
		}

	}

	public final int getStatusBarTargetColor() {
		// Returns white only when the target is a RecyclerView or NestedScrollView at offset 0.
		// Any other type, a null target or a non-zero offset gives the theme background colour.
		return !(this.scrollTarget instanceof RecyclerView) && !(this.scrollTarget instanceof NestedScrollView) || this.scrollTarget == null || this.scrollTarget.computeVerticalScrollOffset() != 0 ? ActivityUtils.getThemeBackgroundColor(this) : this.getResources().getColor(R.color.white, this.getTheme());
	}

	/**
	 * Stores the views and flags that setMargins, styleToolbar and onConfigurationChanged read
	 * later, then styles the status bar.
	 */
	public final void setLayoutViews(CoordinatorLayout coordinatorLayout, ViewGroup contentView, boolean showInsets, boolean toolbarOnly) {
		this.coordinatorLayout = coordinatorLayout;
		this.contentView = contentView;
		this.showInsets = showInsets;
		this.toolbarOnly = toolbarOnly;
		this.applyStatusBarStyle();
	}

	/**
	 * Reads the dark-theme flag from the base context's config on each call, so the status bar
	 * icons follow the current setting.
	 */
	public final void applyStatusBarStyle() {
		this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
		View decorView = this.getWindow().getDecorView();
		int visibility = decorView.getSystemUiVisibility();
		Context baseContext = this.getBaseContext();
		// The light-status-bar flag is set for a light theme and cleared for a dark one; all other
		// visibility flags keep their values.
		if (ActivityUtils.getConfig(baseContext).isDarkTheme()) {
			visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		} else {
			visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}

		decorView.setSystemUiVisibility(visibility);
	}

	/**
	 * Uses the same icon tinting as tintMenuIcons and adds an opaque overflow icon. The status bar
	 * is restyled only when toolbarOnly is false.
	 */
	public final void styleToolbar(Toolbar toolbar) {
		int color = ContextCompat.getColor(this, R.color.black);
		if (!this.toolbarOnly) {
			this.applyStatusBarStyle();
		}

		Resources resources = this.getResources();
		Drawable drawable = resources.getDrawable(R.drawable.ic_three_dots);
		drawable.mutate().setAlpha(255);
		toolbar.setOverflowIcon(drawable);
		Menu menu = toolbar.getMenu();
		int size = menu.size();
		for (int i = 0; i < size; i++) {
			try {
				MenuItem item = menu.getItem(i);
				if (item != null) {
					Drawable icon = item.getIcon();
					if (icon != null) {
						icon.setTint(color);
					}
				}
			} catch (Exception unused) {
				continue;
			}
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Nothing is adjusted unless setLayoutViews asked for insets.
		if (this.showInsets) {
			Window window;
			int navBar;
			detectNavBar: {
				// navBar ends up as the bar height when that is positive, 1 when no height is
				// reported but gesture mode is detected, and 0 otherwise. A failed resource lookup
				// counts as no bar.
				navBar = ActivityUtils.getNavigationBarHeight(this);
				if (navBar <= 0) {
					try {
						int identifier = this.getResources().getIdentifier("config_navBarInteractionMode", "integer", "android");
						// gesture navigation is handled like a visible navigation bar
						if (identifier > 0 && this.getResources().getInteger(identifier) == 2) {
							navBar = 1;
							break detectNavBar;
						}
					} catch (Exception ignored) {
					}

					navBar = 0;
				}
			}

			// (v | flag) - flag removes the flag whether or not it was set. With no bar, both margins
			// return to 0.
			if (navBar <= 0) {
				window = this.getWindow();
				// clears the layout-hide-navigation flag
				window.getDecorView().setSystemUiVisibility((window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) - View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
				this.setMargins(0, 0);
			} else {
				window = this.getWindow();
				window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
				// navBar is reused here, first for the resource identifier and then for its pixel
				// size. A missing resource leaves the identifier value of 0, so the top margin
				// becomes 0.
				navBar = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
				if (navBar > 0) {
					navBar = this.getResources().getDimensionPixelSize(navBar);
				}

				// Top margin is the status bar height and bottom is the navigation bar height.
				// When the bar was found only through gesture mode, this second height lookup was
				// not positive above.
				this.setMargins(navBar, ActivityUtils.getNavigationBarHeight(this));
				ConversationAction insetsAction = new ConversationAction(this, 4);
				// A view holds one insets listener, so this replaces any listener set on an
				// earlier configuration change.
				this.getWindow().getDecorView().setOnApplyWindowInsetsListener(new WindowInsetsListener(insetsAction, 1));
			}
		}

	}

	/**
	 * bottomMargin becomes both the content view's bottom padding and the coordinator layout's
	 * bottom margin, while topMargin goes only to the coordinator's top margin. Margins change
	 * only when the coordinator's params are FrameLayout params, and a null view skips its part.
	 */
	public final void setMargins(int topMargin, int bottomMargin) {
		if (this.contentView != null) {
			View view = this.contentView;
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomMargin);
		}

		FrameLayout.LayoutParams params;
		findTopParams: {
			View layout = this.coordinatorLayout;
			if (layout != null) {
				ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
				if (layoutParams instanceof FrameLayout.LayoutParams) {
					params = (FrameLayout.LayoutParams) layoutParams;
					break findTopParams;
				}
			}

			params = null;
		}

		if (params != null) {
			params.topMargin = topMargin;
		}

		View layout = this.coordinatorLayout;
		if (layout != null) {
			ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
			if (layoutParams instanceof FrameLayout.LayoutParams) {
				params = (FrameLayout.LayoutParams) layoutParams;
			} else {
				params = null;
			}
		} else {
			params = null;
		}

		if (params != null) {
			params.bottomMargin = bottomMargin;
		}

	}

}
