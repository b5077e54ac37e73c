/*
 * Video lifecycle callback whose end-of-video handler only runs the base class behaviour.
 */
package com.dalvilor.chat.Advertisement;

import com.google.android.gms.ads.VideoController;

public final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
