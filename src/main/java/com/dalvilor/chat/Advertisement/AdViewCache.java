package com.dalvilor.chat.Advertisement;

import android.view.View;

import java.util.HashMap;

/**
 * The last native ad view each slot showed, by slot key.
 */
public final class AdViewCache {
    /**
     * A plain HashMap, and a put for a key replaces that slot's earlier view.
     */
    public static final HashMap<Integer, View> adViews = new HashMap<>();
}
