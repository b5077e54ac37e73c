/*
 * Wraps one pair of fields, payload and mode, whose meaning depends on which factory or
 * constructor built the instance and which method is later called. For DRM, openSession opens a
 * convert session, convertBytes feeds it chunks, and saveConvertedFile closes it and writes the
 * trailing data into the output file, so the calls must run in that order. The same pair also
 * drives a Glide bitmap-to-bytes transcode, a bottom sheet state change, an offset view into an
 * int array, a Uri holder and a splash-screen step. Methods that cast payload throw
 * ClassCastException when called on an instance built for another use.
 */
package app.media;

import android.content.Context;
import android.drm.DrmConvertedStatus;
import android.drm.DrmManagerClient;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dalvilor.chat.Advertisement.NativeAdMarker;
import com.dalvilor.chat.activities.SplashActivity;

import app.generated.misc.AdsHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One class whose payload and mode mean different things per use: a DRM client and convert session
 * id, a compress format and quality, an int array and offset, a bottom sheet and state, a Uri, or a splash activity and step.
 */
public final class DrmConvertSession implements AccessibilityViewCommand, ResourceTranscoder, NativeAdMarker {
    public Object payload;
    public int mode;

    /**
     * Returns null, closing any client it created, when the context is null, the MIME type is
     * empty, opening throws, or the session id is negative; mimeType must not be null because
     * equals is called on it.
     */
    public static DrmConvertSession openSession(Context context, String mimeType) {
        DrmManagerClient drmClient = null;
        int sessionId = -1;
        if (context != null && !mimeType.equals("")) {
            try {
                drmClient = new DrmManagerClient(context);
                sessionId = drmClient.openConvertSession(mimeType);
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalStateException ignored) {
            }
        }

        // If openConvertSession threw, the client exists but sessionId is still -1, so this branch
        // closes the client instead of leaving it open.
        if (drmClient == null || sessionId < 0) {
            if (drmClient != null) {
                drmClient.close();
            }
            return null;
        }
        return new DrmConvertSession(drmClient, sessionId);
    }

    public DrmConvertSession(Object payload, int mode) {
        this.payload = payload;
        this.mode = mode;
    }

    /**
     * Behaves like the other two-argument constructor with the arguments swapped.
     */
    public DrmConvertSession(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    // kind selects which payload this instance carries; the second argument is not used
    public DrmConvertSession(int kind, int extra) {
        // Kind 3 sets up the JPEG transcoder used by transcode; any other kind leaves payload null
        // and mode 0.
        switch (kind) {
            case 3:
                payload = Bitmap.CompressFormat.JPEG;
                mode = 100;
                return;
            default:
                mode = 0;
                payload = null;
                return;
        }
    }

    /**
     * mode holds half the length, so readIntAt indexes from the middle: with size 10, mode is 5,
     * readIntAt(-5) reads element 0 and readIntAt(4) reads element 9.
     */
    public DrmConvertSession(int size) {
        payload = new int[size];
        mode = ((int[]) payload).length / 2;
    }

    public int readIntAt(int index) {
        return ((int[]) payload)[index + mode];
    }

    /**
     * Passes the first length bytes of input to the open session, using mode as the session id,
     * and returns the converted bytes; it returns null on a non-OK status, missing data or an
     * IllegalArgumentException or IllegalStateException. length must not exceed input.length or
     * arraycopy throws.
     */
    public byte[] convertBytes(int length, byte[] input) {
        byte[] convertedData = null;
        DrmConvertedStatus status;

        try {
            // Copying only when the lengths differ lets a caller reuse a larger buffer that holds
            // fewer valid bytes.
            if (length != input.length) {
                byte[] truncatedInput = new byte[length];
                System.arraycopy(input, 0, truncatedInput, 0, length);
                status = ((android.drm.DrmManagerClient) payload).convertData(mode, truncatedInput);
            } else {
                status = ((android.drm.DrmManagerClient) payload).convertData(mode, input);
            }

            if (status != null && status.statusCode == DrmConvertedStatus.STATUS_OK) {
                byte[] data = status.convertedData;
                if (data != null) {
                    convertedData = data;
                }
            }
            return convertedData;
        } catch (IllegalArgumentException ignored) {
            return convertedData;
        } catch (IllegalStateException ignored) {
            return convertedData;
        }
    }

    /**
     * Closes the session whose id is mode, and returns false when payload is null, the id is
     * negative, closing fails, or writing fails.
     */
    public boolean saveConvertedFile(String path) {
        if (payload != null) {
            int sessionId = mode;

            if (sessionId >= 0) {
                DrmConvertedStatus status = null;

                try {
                    status = ((android.drm.DrmManagerClient) payload).closeConvertSession(sessionId);
                } catch (IllegalStateException ignored) {
                }
                RandomAccessFile file = null;

                // The file is written only when closing succeeded and returned data; true only
                // once the trailing data is written.
                if (status != null && status.statusCode == DrmConvertedStatus.STATUS_OK && status.convertedData != null) {
                    try {
                        file = new RandomAccessFile(path, "rw");
                        // The closing data is written at the offset the DRM framework reports,
                        // placed by seek rather than appended to the end.
                        file.seek(status.offset);
                        file.write(status.convertedData);
                        return true;
                    } catch (FileNotFoundException ignored) {
                    } catch (IOException ignored) {
                    } catch (IllegalArgumentException ignored) {
                    } catch (SecurityException ignored) {
                    } finally {
                        // The finally block also closes the file on the success path, after return
                        // true has been chosen.
                        if (file != null) {
                            try {
                                file.close();
                            } catch (IOException ignored) {
                            }
                        }

                    }
                }
            }
        }
        return false;
    }

    /**
     * Compresses the bitmap with payload as the format and mode as the quality, for example JPEG
     * at 100 from the kind-3 constructor; the input resource is recycled only after compress has
     * read it.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.payload, this.mode, stream);
        resource.recycle();
        BytesResource out = new BytesResource(stream.toByteArray());

        return out;
    }

    /**
     * The synchronized accessors lock on this instance, so getters see values stored by the
     * synchronized setters on other threads; direct writes to the public fields bypass that lock.
     */
    public synchronized int getMode() {
        return mode;
    }

    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        // Always reports the command as handled after asking the bottom sheet to move to the state
        // held in mode.
        BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) this.payload;
        behavior.setState(mode);
        return true;
    }

    public synchronized Uri getUri() {
        return (Uri) payload;
    }

    /**
     * Modes 0 and 2 dismiss the shared progress dialog, then fetch remote config when online or
     * show the offline dialog; any other mode only dismisses it. AdsHelper.progressDialog must
     * already be set.
     */
    public void handleSplashStep() {
        switch (mode) {
        case 0: {
            AdsHelper.progressDialog.dismiss();
            SplashActivity activity = (SplashActivity) payload;

            if (AdsHelper.isOnline(activity)) {
                activity.fetchRemoteConfig();
            } else {
                activity.showOfflineDialog();
            }
            return;
        }

        case 2: {
            AdsHelper.progressDialog.dismiss();
            SplashActivity activity = (SplashActivity) payload;

            if (AdsHelper.isOnline(activity)) {
                activity.fetchRemoteConfig();
            } else {
                activity.showOfflineDialog();
            }
            return;
        }

        default:
            AdsHelper.progressDialog.dismiss();
            return;
        }
    }

    public synchronized void setUri(Uri uri) {
        payload = uri;
    }

    public synchronized void setMode(int mode) {
        if (!(mode >= 0) && !(mode <= 2)) {
            throw new IllegalArgumentException("Bad state: " + mode);
        }

        this.mode = mode;
    }
}
