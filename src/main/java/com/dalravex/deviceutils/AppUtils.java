package com.dalravex.deviceutils;

import android.content.Context;
import android.util.DisplayMetrics;

public class AppUtils {

    private static DisplayMetrics dm(Context context) { return context.getResources().getDisplayMetrics(); }

    public static int screenWidthPx(Context context) { return Math.max(dm(context).widthPixels, dm(context).heightPixels); }
    public static int screenHeightPx(Context context) { return Math.min(dm(context).widthPixels, dm(context).heightPixels); }

    // Design base resolution
    public static final int DESIGN_W = 1920;
    public static final int DESIGN_H = 1080;

    // Calculate design scale, never below 1
    public static float calculateDesignScale(Context context) {
        float scaleW = screenWidthPx(context) / (float) (DESIGN_W);
        float scaleH = screenHeightPx(context) / (float) (DESIGN_H);

        // Take the smaller scale factor to ensure all content fits on the screen
        float a = Math.min(scaleW, scaleH);

        if (a < 1)
        {
            a = 1;
        }

        return a;
    }

    /** Convert dp to pixels */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * (dm(context).density));
    }

    /** Convert pixels to dp */
    public static int pxToDp(Context context, float px) {
        return Math.round((px / dm(context).density));
    }

    /** Convert scalable pixels to px */
    public static int spToPx(Context context, float sp) {
        return Math.round(sp * dm(context).scaledDensity);
    }

    /** Convert pixels to sp */
    public static int pxToSp(Context context, float px) { return Math.round((px / dm(context).scaledDensity)); }

    // Design resolution scaling methods

    // design px to adapted px conversion
    public static int designPxToAdaptedPx(Context context, float designPx) {
        return Math.round((designPx) * calculateDesignScale(context));
    }

    // design px to adapted dp conversion
    public static int designPxToAdaptedDp(Context context, float designPx) {
        float adaptedPx = designPx * calculateDesignScale(context);
        return pxToDp(context, adaptedPx);
    }

    // design sp to adapted px conversion
    public static int designSpToAdaptedPx(Context context, float designSp) {
        return spToPx(context, designSp * calculateDesignScale(context));
    }

    // design sp to adapted dp conversion
    public static int designSpToAdaptedDp(Context context, float designSp) {
        int adaptedPx = designSpToAdaptedPx(context, designSp);
        return pxToDp(context, adaptedPx);
    }
}
