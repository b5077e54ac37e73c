/*
 * Inflates the big native-ad placeholder layout and passes its ad container and line view to
 * NativeAdManager.showNativeAd with the "big" style key.
 */
package com.dalvilor.chat.Advertisement.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dalvilor.chat.Advertisement.NativeAdManager;
import com.dalvilor.chat.R;

public class ADSBigNative extends LinearLayout {
    /**
     * Static and shared by all instances, so each constructor run replaces it with the line view
     * of the newest instance.
     */
    public static LinearLayout fullLine;



    public ADSBigNative(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_big_native_ad_load, this, true);

        // In the layout editor preview, it stops after inflating, so no ad request runs.
        if(isInEditMode()){
            return;
        }


        fullLine = (LinearLayout) findViewById(R.id.llline_full);

        LinearLayout fullNative = (LinearLayout) findViewById(R.id.llnative_full);
        NativeAdManager.showNativeAd(context,fullNative,fullLine,"big");
    }


}
