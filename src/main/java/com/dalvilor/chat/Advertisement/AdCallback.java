/*
 * Callback holding one argument-free action for its holder to run.
 */
package com.dalvilor.chat.Advertisement;

public interface AdCallback {
    void onAction();
}
