package inapp.variants;

import android.content.Context;

import customtabs.CustomTabsHelper;

/**
 * Helper to open clicked URLs in Chrome tabs.
 */
public final class ChromeTabOpener {

    public static final ChromeTabOpener INSTANCE = new ChromeTabOpener();

    private ChromeTabOpener() {}

    /**
     * Always true, so open never returns false before trying the helper.
     */
    private boolean hasChromeTabLibrary() {
        return true;
    }

    /**
     * Open the given URL in Chrome Custom Tabs.
     *
     * @return false if the tab library is unavailable, otherwise whether the tab could be opened.
     */
    public boolean open$com_onesignal_inAppMessages(String url, boolean firstTimeClick, Context context) {
        if (!hasChromeTabLibrary()) return false;

        // The result is whatever the helper reports for the Chrome package.
        return CustomTabsHelper.open(
                context,
                "com.android.chrome",
                new ChromeTabCallback(url, firstTimeClick, context)
        );
    }
}
