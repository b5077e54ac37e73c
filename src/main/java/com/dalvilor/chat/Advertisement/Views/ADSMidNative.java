/*
 * Inflates the mid native-ad placeholder layout and passes its ad container and line view to
 * NativeAdManager.showNativeAd with the "small" style key.
 */
package com.dalvilor.chat.Advertisement.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalvilor.chat.Advertisement.NativeAdManager;
import com.dalvilor.chat.R;

public class ADSMidNative extends LinearLayout {
    /**
     * Static and shared by all instances, so it holds the line view of whichever instance was
     * built last.
     */
    public static LinearLayout fullLine;


    public ADSMidNative(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mid_native_load, this, true);
        if(isInEditMode()){
            return;
        }

        fullLine =  findViewById(R.id.llline_full);

        LinearLayout fullNative =  findViewById(R.id.llnative_full);

        NativeAdManager.showNativeAd(context,fullNative,fullLine,"small");
    }
}
