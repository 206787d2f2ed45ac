/*
 * Shows guide dialogs whose title and text depend on the device manufacturer. Each
 * manufacturer-aware show method lowercases Build.MANUFACTURER and tests three brand substrings in
 * a fixed order. It then passes two strings from SkinUtil.getString to showGuideDialog, whose
 * button calls PermissionSettings.openSettings. scheduleGuide decides after delays on the shared
 * HandlerHolder handler, and its runnables read and write the guideShown and allowGuide flags
 * through static accessors.
 */
package app.permission;

import android.activity.CommonActivity;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import app.crash.CrashHandler;
import app.dialog.DialogHelper;
import app.handler.HandlerHolder;
import app.skin.SkinUtil;
import app.util3.Logger;

public class PermissionGuide {
    public Activity activity;
    /**
     * Only setGuideShown writes this flag. While it is true, scheduleGuide shows nothing.
     */
    public boolean guideShown;
    /**
     * Starts true and is used up by the first delayed check for other brands on API 26 and up.
     * That check only flips it to false, so a dialog can appear on a later scheduleGuide call.
     */
    public boolean allowGuide = true;

    /**
     * The guide keeps the given activity, which the string lookups, the dialog and the settings
     * call all use.
     */
    public static PermissionGuide create(Activity activity) {
        PermissionGuide guide = new PermissionGuide();
        guide.activity = activity;
        return guide;
    }

    public void showGuideDialog(String dialogTitle, String dialogDescribe) {
        DialogHelper.getInstance().showDialog(activity,
                dialogTitle, dialogDescribe,
                "", "", new DialogHelper.DialogClickListener() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        // A failure to open settings is reported at level 1. The dialog is
                        // dismissed either way, because dismiss comes after the catch.
                        try {
                            PermissionSettings.openSettings(getActivity(PermissionGuide.this), true);
                        } catch (Exception e) {
                            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
                        }
                        dialog.dismiss();
                    }
                }, null);
    }

    public void showManufacturerGuide() {
        // The first-tested brand gets no dialog here. The second and third brands each get their
        // own pair of numbers for SkinUtil.getString, and every other brand gets a shared fallback
        // pair.
        String PHONE_BRAND = Build.MANUFACTURER;
        // vivo 机型不展示
        if (!PHONE_BRAND.toLowerCase().contains("vivo")) {
            if (PHONE_BRAND.toLowerCase().contains("xiaomi")) {
                showGuideDialog(SkinUtil.getString(activity, 2131820549), SkinUtil.getString(activity, 2131820551));
            } else if (PHONE_BRAND.toLowerCase().contains("meizu")) {
                showGuideDialog(SkinUtil.getString(activity, 2131820547), SkinUtil.getString(activity, 2131820546));
            } else {
                showGuideDialog(SkinUtil.getString(activity, 2131820548), SkinUtil.getString(activity, 2131820550));
            }
        }
    }

    public void showPopupGuide() {
        String PHONE_BRAND = Build.MANUFACTURER;
        // The first-tested brand and the fallback branch pass the same pair of numbers, so they
        // show the same dialog.
        if (PHONE_BRAND.toLowerCase().contains("vivo")) {
            showGuideDialog(SkinUtil.getString(activity, 2131820554), SkinUtil.getString(activity, 2131820544));
        } else if (PHONE_BRAND.toLowerCase().contains("xiaomi")) {
            showGuideDialog(SkinUtil.getString(activity, 2131820555), SkinUtil.getString(activity, 2131820556));
        } else if (PHONE_BRAND.toLowerCase().contains("meizu")) {
            showGuideDialog(SkinUtil.getString(activity, 2131820553), SkinUtil.getString(activity, 2131820552));
        } else {
            showGuideDialog(SkinUtil.getString(activity, 2131820554), SkinUtil.getString(activity, 2131820544));
        }
    }

    public void showAutoStartGuide() {
        String PHONE_BRAND = Build.MANUFACTURER;
        // As in showPopupGuide, the first-tested brand and the fallback use one pair of numbers.
        if (PHONE_BRAND.toLowerCase().contains("vivo")) {
            showGuideDialog(SkinUtil.getString(activity, 2131820559), SkinUtil.getString(activity, 2131820561));
        } else if (PHONE_BRAND.toLowerCase().contains("xiaomi")) {
            showGuideDialog(SkinUtil.getString(activity, 2131820560), SkinUtil.getString(activity, 2131820562));
        } else if (PHONE_BRAND.toLowerCase().contains("meizu")) {
            showGuideDialog(SkinUtil.getString(activity, 2131820558), SkinUtil.getString(activity, 2131820557));
        } else {
            showGuideDialog(SkinUtil.getString(activity, 2131820559), SkinUtil.getString(activity, 2131820561));
        }
    }

    public void showBatteryGuide() {
        // Same branching as showManufacturerGuide, with no dialog for the first-tested brand.
        String PHONE_BRAND = Build.MANUFACTURER;
        // vivo 机型不展示
        if (!PHONE_BRAND.toLowerCase().contains("vivo")) {
            if (PHONE_BRAND.toLowerCase().contains("xiaomi")) {
                showGuideDialog(SkinUtil.getString(activity, 2131820570), SkinUtil.getString(activity, 2131820572));
            } else if (PHONE_BRAND.toLowerCase().contains("meizu")) {
                showGuideDialog(SkinUtil.getString(activity, 2131820568), SkinUtil.getString(activity, 2131820567));
            } else {
                showGuideDialog(SkinUtil.getString(activity, 2131820569), SkinUtil.getString(activity, 2131820571));
            }
        }
    }

    /**
     * The location and notification guides each use one fixed pair, whatever the manufacturer.
     */
    public void showLocationGuide() {
        showGuideDialog(SkinUtil.getString(activity, 2131820564), SkinUtil.getString(activity, 2131820563));
    }

    public void showNotificationGuide() {
        showGuideDialog(SkinUtil.getString(activity, 2131820566), SkinUtil.getString(activity, 2131820565));
    }

    public void scheduleGuide() {

        // The first check runs 200 ms after the call and is skipped entirely once guideShown is
        // set.
        HandlerHolder.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String PHONE_BRAND = Build.MANUFACTURER;
                Logger.logInfo("", "---" + PHONE_BRAND.toLowerCase());
                if (isGuideShown(PermissionGuide.this)) {
                    return;
                }

                // For the three listed brands, showManufacturerGuide is called at once, though for
                // the first-tested brand it shows nothing.
                if (PHONE_BRAND.toLowerCase().contains("vivo")) {
                    showManufacturerGuide();
                } else if (PHONE_BRAND.toLowerCase().contains("xiaomi")) {
                    showManufacturerGuide();
                } else if (PHONE_BRAND.toLowerCase().contains("meizu")) {
                    showManufacturerGuide();
                } else {
                    // Android 8.0 及以上延迟判断后再展示厂商弹框
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Other brands wait 400 ms more, 600 ms in total. Example: on a fresh
                        // guide, allowGuide is true, so this pass only sets it to false. A later
                        // scheduleGuide call then shows the dialog if the activity is a
                        // CommonActivity whose getIsOnBackgroundRun() is false and guideShown is
                        // still false.
                        HandlerHolder.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAllowGuide(PermissionGuide.this)) {
                                    setAllowGuide(PermissionGuide.this, false);
                                } else if (!isAllowGuide(PermissionGuide.this) && getActivity(PermissionGuide.this) != null && getActivity(PermissionGuide.this) instanceof CommonActivity && !((CommonActivity) getActivity(PermissionGuide.this)).getIsOnBackgroundRun() && !isGuideShown(PermissionGuide.this)) {
                                    showManufacturerGuide();
                                }
                            }
                        }, 400);
                    } else {
                        // Below API 26, other brands get the dialog right after the first 200 ms.
                        showManufacturerGuide();
                    }
                }
            }
        }, 200);
    }

    /**
     * The nested runnables reach the guide's fields through these static accessors.
     */
    public static boolean isGuideShown(PermissionGuide guide) {
        return guide.guideShown;
    }

    public static boolean isAllowGuide(PermissionGuide guide) {
        return guide.allowGuide;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setAllowGuide(PermissionGuide guide, boolean allowGuide) {
        return guide.allowGuide = allowGuide;
    }

    public static Activity getActivity(PermissionGuide guide) {
        return guide.activity;
    }

    public void setGuideShown(boolean shown) {
        guideShown = shown;
    }
}
