/*
 * Callback telling a caller that the ad step is over and its action may go on.
 */
package com.dalvilor.chat.Advertisement;

public interface AdCompletionListener {
    void onAdCompleted();
}
