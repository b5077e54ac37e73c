/*
 * Wraps one backing object in a single class that implements many callback interfaces, with an int
 * type tag picking which role the instance plays. Every method casts the shared final target field
 * to the class its role expects, so only the methods that match the chosen constructor can run; a
 * mismatched call fails with ClassCastException. Some methods switch on type to choose a branch:
 * menu mode changes, item selection, loader creation and toString. The static and file helpers
 * name, locate and write Lottie network cache files under the app cache directory, and decode
 * base64 image data URLs.
 */
package lottie.network.cache;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.k_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import app.ContextHolder;
import callback.ResourceCallback;
import clip.ClipDataCompatApi25;
import clipcompat.ClipDataCompatBase;
import data.Sink;
import delegate.HolderDelegate;
import entries.EntryFactory;
import factory.PairFactory;
import fonts.ContentSource;
import fonts.StyledEntry;
import loader.AssetFetcherFactory;
import loader.AssetUriLoader;
import loader.LoaderRegistry;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.ResourceLoader;
import loader.UriFetcherFactory;
import loader.UriLoader;
import menu.CascadingMenuEntry;
import menu.CascadingPopup;
import menu.HoverSubmenuTask;
import menu.MenuBuilderCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import pairs.EntryPair;
import provider.ContentQueryWrapper;
import proxy.ProxyFactory;
import request.ResourceRequest;
import sources.Source;
import text.StringSplitter;
import toolbar.ToolbarMenuHelper;
import util.CharTables;
import view.ContentInfoCompatImpl;
import view.WindowInsetsControl;
import view.WindowInsetsControlApi30;
import widget.MenuCallback;
import widget.MenuHoverListener;
import widget.MenuItemClickListener;
import widget.OverflowMenuPresenter;
import widget.ToolbarItemClickListener;

/**
 * Each constructor fixes both type and the runtime class of target, so the constructor chosen
 * decides which interface methods are usable.
 */
public final class NetworkCache implements MenuHoverListener, MenuCallback, MenuBuilderCallback, ContentQueryWrapper, ContentSource, ContentInfoCompatImpl, PairFactory, ResourceCallback, ModelLoaderFactory, AssetFetcherFactory, UriFetcherFactory {
    /** Selects which role this instance plays; {@link #target} is interpreted accordingly. */
    public int type;
    /**
     * Assigned exactly once per constructor; for example a ContentInfo for type 9, a ByteBuffer
     * for type 26 and a split-string iterator for type 29.
     */
    public final Object target;

    /**
     * Type 28 gets a ConcurrentHashMap, type 27 an empty ArrayDeque with initial capacity 0, and
     * every other value a default ArrayDeque.
     */
    public NetworkCache(int type) {
        this.type = type;
        if (type != 27) {
            if (type != 28) {
                target = new ArrayDeque<>();
                return;
            }
            target = new ConcurrentHashMap<>();
            return;
        }
        char[] chars = CharTables.chars;
        target = new ArrayDeque<>(0);
    }

    /**
     * The URL must start with "data:image", contain a comma and carry ";base64" right before that
     * comma. For "data:image/png;base64,..." the comma sits at index 21, so decoding starts at
     * index 22.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = url.indexOf(',');
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the text before the first comma counts as the header, so ";base64" elsewhere in the
        // URL does not satisfy this check.
        if (!url.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        indexOf++;
        // Flag 0 is Base64.DEFAULT; malformed payloads make Base64.decode throw
        // IllegalArgumentException, like the checks above.
        byte[] bytes = Base64.decode(url.substring(indexOf), 0);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * The temp flag changes only the extension, so temp and final names for the same URL and cache
     * type differ.
     */
    public static String cacheFileName(String url, CacheType cacheType, boolean temp) {
        String extension = cacheType.extension;
        if (temp) {
            extension = android.support.v4.media.b_2.z(".temp", extension);
        }
        String name = url.replaceAll("\\W+", "");
        // The sanitized name may use 242 characters minus the extension length; with a 5-character
        // extension that leaves 237.
        int maxLength = 242 - extension.length();
        // Names that would be too long are replaced by their MD5 hex digest.
        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is truncated to the limit instead, so two long URLs sharing
                // a prefix can map to the same file.
                name = name.substring(0, maxLength);
                return android.support.v4.media.b_2.k("lottie_cache_", name, extension);
            }
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                // For a Byte argument, %x adds 256 to negative values, so -1 becomes "ff"; the
                // 16-byte digest always yields 32 hex characters.
                builder.append(String.format("%02x", Byte.valueOf(hash[i])));
            }
            name = builder.toString();
        }
        return android.support.v4.media.b_2.k("lottie_cache_", name, extension);
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        switch (type) {
            case 5:
                {
                    MenuBuilderCallback callback = ((ActionMenuView) target).V;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                    return;
                }
            default:
                {
                    OverflowMenuPresenter presenter = ((Toolbar) target).A.T;
                    if (presenter == null || !presenter.isMenuShowing()) {
                        Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) target).j0.C).iterator();
                        if (iterator.hasNext()) {
                            android.support.v4.media.b_2.A(iterator.next());
                            throw null;
                        }
                    }
                    ((Toolbar) target).getClass();
                    return;
                }
        }
    }

    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuItemModel item) {
        Handler handler = ((CascadingPopup) target).handler;
        CascadingMenuEntry none = null;
        // A null token removes all callbacks and messages on the handler, so only the latest hover
        // task can be pending.
        handler.removeCallbacksAndMessages(null);
        int size = ((CascadingPopup) target).menuEntries.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((CascadingMenuEntry) ((CascadingPopup) target).menuEntries.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return;
        }
        i++;
        CascadingMenuEntry next = i < ((CascadingPopup) target).menuEntries.size() ? (CascadingMenuEntry) ((CascadingPopup) target).menuEntries.get(i) : none;
        HoverSubmenuTask task = new HoverSubmenuTask(this, next, item, menu, 0);
        // postAtTime uses the uptime clock, so the task runs 200 ms from now. The menu is the
        // token, which lets onItemHoverExit cancel it.
        long when = SystemClock.uptimeMillis() + 200L;
        ((CascadingPopup) target).handler.postAtTime(task, menu, when);
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        int i = type;
        boolean handled = false;
        switch (i) {
            case 5:
                {
                    MenuItemClickListener listener = ((ActionMenuView) target).d0;
                    if (listener != null) {
                        ToolbarMenuHelper helper = (ToolbarMenuHelper) listener;
                        Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) helper.target).j0.C).iterator();
                        if (iterator.hasNext()) {
                            android.support.v4.media.b_2.A(iterator.next());
                            throw null;
                        }
                        ToolbarItemClickListener clickListener = ((Toolbar) helper.target).l0;
                        if (clickListener != null && clickListener.onMenuItemClick(item)) {
                            handled = true;
                        }
                    }
                    return handled;
                }
            default:
                {
                    ((Toolbar) target).getClass();
                    return false;
                }
        }
    }

    @Override
    public final void start() {}

    @Override
    public final int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public final Object newPair() {
        EntryPair pair = (EntryPair) target;
        return new EntryFactory((Sink) pair.first, (Source) pair.second);
    }

    @Override
    public final void stop() {}

    @Override
    public final ModelLoader onStart(LoaderRegistry registry) {
        switch (type) {
            case 21:
                return new AssetUriLoader((AssetManager) target, this);
            case 24:
                return new ResourceLoader((Resources) target, registry.build(Uri.class, InputStream.class));
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void onItemHoverExit(MenuModel menu, MenuItem item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final k_2 createFetcher(AssetManager manager, String path) {
        return new k_2(manager, path, 1);
    }

    @Override
    public final Cursor query2(Uri uri, String[] projection, String[] selectionArgs) {
        // The constructor stores whatever acquireUnstableContentProviderClient returns, which is
        // null when no provider matches, so every query on such an instance yields null.
        if ((ContentProviderClient) target == null) {
            return null;
        }
        try {
            // The fixed selection "query = ?" binds the first selection argument. A
            // RemoteException is logged and turned into null, so callers handle null in both
            // cases.
            return ((ContentProviderClient) target).query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final e_2 createUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 1);
    }

    @Override
    public final int getIndex(Object entry) {
        return ((StyledEntry) entry).index;
    }

    @Override
    public final boolean isFlagged(Object entry) {
        return ((StyledEntry) entry).flagged;
    }

    @Override
    public final void release2() {
        if ((ContentProviderClient) target != null) {
            ((ContentProviderClient) target).release();
        }
    }

    @Override
    public final ContentInfo unwrap() {
        return (ContentInfo) target;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 9:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Tries the final, non-temp names for JSON, then ZIP, then GZIP, so unfinished temp downloads
     * are never returned. Returns null when none exists.
     */
    public final File onSave(String url) {
        File file = new File(cacheDir(), cacheFileName(url, CacheType.JSON, false));
        if (file.exists()) {
            return file;
        }
        File zipFile = new File(cacheDir(), cacheFileName(url, CacheType.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(cacheDir(), cacheFileName(url, CacheType.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * Reads a big-endian short at an absolute offset when at least two bytes remain. The type 26
     * buffer starts at position 0 with limit length, so for length 10, offset 8 reads bytes 8 and
     * 9 and offset 9 returns -1.
     */
    public final short onStartCommand(int offset) {
        return ((ByteBuffer) target).remaining() - offset >= 2 ? ((ByteBuffer) target).getShort(offset) : (short) -1;
    }

    /**
     * Consumes one segment per call from the type 29 iterator. Both an exhausted iterator and an
     * empty segment give null.
     */
    public final String getName() {
        boolean hasNext = ((Iterator) target).hasNext();
        String none = null;
        if (!hasNext) {
            return null;
        }
        String next = (String) ((Iterator) target).next();
        return next.length() != 0 ? next : none;
    }

    /**
     * Target must be a ContextHolder. A plain file occupying the directory name is deleted first
     * so mkdirs can create the directory; the results of delete and mkdirs are not checked.
     */
    public final File cacheDir() {
        Context context = (Context) ((ContextHolder) target).context;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Synchronized because the default queue is a plain ArrayDeque. Data and source are cleared
     * before queuing, so a queued request keeps no references to its previous contents.
     */
    public final synchronized void onStartCommand(ResourceRequest request) {
        request.data = null;
        request.source = null;
        ((Queue) target).offer(request);
    }

    /**
     * Writes into the temp-named file in 1 KB chunks and returns it. The inner finally closes the
     * output and the outer one closes the input even when reading or writing throws, but a partly
     * written file stays on disk.
     */
    public final File saveTempFile(String url, InputStream stream, CacheType cacheType) throws IOException {
        String fileName = cacheFileName(url, cacheType, true);
        File file = new File(cacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * May store null as target, which query2 and release2 guard against.
     */
    public NetworkCache(Context context, Uri uri) {
        type = 8;
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public NetworkCache(Uri contentUri, ClipDescription description, Uri linkUri) {
        type = 11;
        // API 25 and later get the API 25 clip implementation; older releases use the base one.
        target = Build.VERSION.SDK_INT >= 25 ? new ClipDataCompatApi25(contentUri, description, linkUri) : new ClipDataCompatBase(contentUri, description, linkUri);
    }

    public NetworkCache(ContentInfo info) {
        type = 9;
        // A null info throws NullPointerException before target is set.
        Objects.requireNonNull(info);
        target = (ContentInfo) info;
    }

    /**
     * On API 30 and later the API 30 control is used and its view field is set as well; earlier
     * releases use the base control.
     */
    public NetworkCache(View view) {
        type = 10;
        WindowInsetsControl control;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControlApi30 control30 = new WindowInsetsControlApi30(view);
            control = control30;
            control30.view = view;
        } else {
            control = new WindowInsetsControl(view);
        }
        target = control;
    }

    public NetworkCache(ViewGroup group) {
        type = 14;
        target = group.getOverlay();
    }

    /**
     * Shares type 10 with the View constructor but holds a controller, with no view, in the API 30
     * control.
     */
    public NetworkCache(WindowInsetsController controller) {
        type = 10;
        WindowInsetsControlApi30 control = new WindowInsetsControlApi30(null);
        control.controller = controller;
        target = control;
    }

    public NetworkCache(Object owner) {
        type = 23;
        // The delegate receives this instance, not owner.
        target = new HolderDelegate(this);
    }

    /**
     * The caller must supply a target whose class matches the casts that the given type's methods
     * perform.
     */
    public NetworkCache(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public NetworkCache(String value) {
        // A limit of -1 is passed unchanged to the splitter.
        this(value, -1);
    }

    public NetworkCache(String value, int limit) {
        type = 29;
        // Splits on ';' and keeps only the iterator, so the segments can be read once through
        // getName.
        target = StringSplitter.split(value, limit, ';').iterator();
    }

    public NetworkCache(InvocationHandler handler) {
        type = 15;
        target = (WebMessagePortBoundaryInterface) ProxyFactory.createProxy(WebMessagePortBoundaryInterface.class, handler);
    }

    public NetworkCache(byte[] bytes, int length) {
        type = 26;
        // The wrap leaves position at 0, and limit caps readable bytes at length even when the
        // array is longer.
        target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }
}
