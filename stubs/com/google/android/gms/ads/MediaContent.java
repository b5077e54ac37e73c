// Stand-in for Google Mobile Ads' MediaContent: the media of a native ad (the test ad has an image, no video).
package com.google.android.gms.ads;

public final class MediaContent {
    private final boolean hasVideo;
    private final VideoController videoController = new VideoController();

    public MediaContent(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
