package com.dalvilor.chat.Advertisement;

/**
 * The ad layer's process-wide singleton; callers only read it.
 */
public final class ADSAppManage {
    public static final ADSAppManage instance = new ADSAppManage();

    private ADSAppManage() {
    }
}
