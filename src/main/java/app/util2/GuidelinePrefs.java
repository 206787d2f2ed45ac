package app.util2;

import android.content.Context;

import app.util3.PrefsUtil;

/**
 * Guideline 相关持久化工具
 */
public final class GuidelinePrefs {

    /**
     * 设置单张引导图标识显示
     *
     * @param context Context
     * @param enable  是否允许
     */
    public static void setSingleGuidelineShown(Context context, boolean enable) {
        PrefsUtil.putBooleanPref(context, "cjml_pdf_operate", "key_single_guideline_show", enable);
    }

    /**
     * 单张引导图标识是否显示
     *
     * @param context Context
     * @return 是否允许
     */
    public static boolean isSingleGuidelineShown(Context context) {
        return PrefsUtil.getBooleanPref(context, "cjml_pdf_operate", "key_single_guideline_show", true);
    }

    /**
     * 设置连续引导图标识显示
     *
     * @param context Context
     * @param enable  是否允许
     */
    public static void setSeriesGuidelineShown(Context context, boolean enable) {
        PrefsUtil.putBooleanPref(context, "cjml_pdf_operate", "key_series_guideline_show", enable);
    }

    /**
     * 连续引导图标识是否显示
     *
     * @param context Context
     * @return 是否允许
     */
    public static boolean isSeriesGuidelineShown(Context context) {
        return PrefsUtil.getBooleanPref(context, "cjml_pdf_operate", "key_series_guideline_show", true);
    }
}
