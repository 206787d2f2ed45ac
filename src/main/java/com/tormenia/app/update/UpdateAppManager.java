/*
 * Runs the in-app update flow. updateApp and updateAppNew ask the server for version info, turn
 * forceUp into whether to prompt and whether the update is mandatory, and pass the result to
 * cusUpdateDia. The prompt leads to showDownloadDialog, which runs an UpdateManager download with
 * a progress dialog and then tries to install; on failure showErrorDialog offers a browser
 * download, plus a retry after download errors. A date key stored under "checkUpdate" in
 * PrefsHelper stops optional prompts from repeating within the same day. In mandatory mode the
 * prompt, install and error dialogs cannot be cancelled, and their negative button exits the app
 * instead of dismissing.
 */
package com.tormenia.app.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import stack.ActivityStack;
import app.api.ApiRequests;
import net.NetworkCallback;
import data.PrefsHelper;
import toast.ToastHelper;
import app.util3.CrashReporter;
import app.util3.DateUtils;
import app.util3.StringUtil;

import com.telnero.utils.ToastUtil;

import reflect.ReflectPayload;

public class UpdateAppManager {

    public interface OnUpdateInfoListenner {
        public void update(boolean isForce);
        public void cancelUpdate();
        public void noUpdate();
    }

    /**
     * Shows the update prompt. It returns early only when all three hold: the stored key equals
     * today's key, the check was automatic (isClick false), and the update is optional. A manual
     * check or a mandatory update always shows the prompt. For example, once "later" stores
     * today's key, background checks return early until the yy-MM-dd string changes on the next
     * day.
     */
    private static void cusUpdateDia(final Context mContext, String versionNew, String memo,
                                     final String download_url, final boolean is_force_update, boolean isClick) {

        final String todayKey = getTodayKey();

        String oldKey = PrefsHelper.getInstance().getString("checkUpdate", "");

        if (oldKey.equals(todayKey) && !isClick && !is_force_update) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        // The prompt can be dismissed with back or an outside touch only when the update is
        // optional, so a mandatory prompt must end in either updating or exiting.
        builder.setCancelable(is_force_update ? false : true);
        builder.setTitle("发现新版本！");
        if (!StringUtil.isBlankText(versionNew)) memo = "更新内容：\n" + memo;
        builder.setMessage(memo);
        builder.setPositiveButton("立即更新",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The force flag is passed on so that the progress, install and error
                        // dialogs keep the same exit-or-cancel behaviour.
                        showDownloadDialog(mContext, download_url, is_force_update);
                    }
                });
        if (is_force_update == false) {
            // Only this "later" button records today's key. Dismissing the dialog by cancelling
            // stores nothing, so the next automatic check shows the prompt again.
            builder.setNegativeButton("稍后再说",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //保存最后一次提示的日期
                            PrefsHelper.getInstance().putString("checkUpdate", getTodayKey(), true);
                        }
                    });
        } else {
            // A mandatory update offers no dismissal; the negative button closes every activity
            // through ActivityStack.
            builder.setNegativeButton("退出程序",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityStack.getInstance().exitApp();
                        }
                    });
        }
        builder.show();
    }

    /**
     * Shows a 0–100 horizontal progress dialog and starts a new UpdateManager download. Callbacks
     * arrive through UpdateManager's Handler, which passes the percentage to the dialog. Every
     * call, including a retry from showErrorDialog, creates a new UpdateManager and download
     * thread.
     */
    private static void showDownloadDialog(final Context mContext, final String download_url, final boolean is_force_update) {
        final UpdateManager um;

        final ProgressDialog progressDialog = new ProgressDialog(mContext, AlertDialog.THEME_HOLO_LIGHT);
        progressDialog.setProgress(0);
        progressDialog.setTitle("正在下载请稍后");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // The progress dialog cannot be dismissed by the user; it closes only in downloadFinish or
        // downloadError.
        progressDialog.setCancelable(false);
        progressDialog.show();

        um = new UpdateManager(mContext);
        um.downloadApk(download_url, new UpdateManager.OnDownloadListenner() {
            @Override
            public void downloadProgress(int process) {
                progressDialog.setProgress(process);
            }

            @Override
            public void downloadFinish() {
                // The progress dialog is closed before any install attempt, so it is gone on both
                // the success and the error path.
                progressDialog.cancel();
                try {
                    // Installation is attempted at once. If this succeeds, the "download complete"
                    // dialog below is still shown, and its button calls installApk again.
                    // installApk returns silently when the file does not exist.
                    um.installApk();
                } catch (Exception e) {
                    // After an install failure the file has already been downloaded, so showRetry
                    // is false: only the browser download and the cancel or exit button are
                    // offered.
                    showErrorDialog(mContext, download_url, is_force_update, "安装出错，请到浏览器下载", false);
                    return;
                }

                final AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                normalDialog.setTitle("提示");
                normalDialog.setMessage("下载完成请立即安装！");
                normalDialog.setCancelable(false);
                normalDialog.setPositiveButton("立即安装",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    um.installApk();
                                    normalDialog.show();
                                } catch (Exception e) {
                                    showErrorDialog(mContext, download_url, is_force_update, "安装出错，请到浏览器下载", false);
                                }
                            }
                        });

                // The negative button follows the same rule as the prompt: exit for a mandatory
                // update, plain dismiss otherwise.
                if (is_force_update) {
                    normalDialog.setNegativeButton("退出程序",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityStack.getInstance().exitApp();
                                }
                            });
                } else {
                    normalDialog.setNegativeButton("取消", null);
                }
                normalDialog.show();
            }

            @Override
            public void downloadError() {
                progressDialog.cancel();
                // A download failure passes showRetry true, and that retry button calls
                // showDownloadDialog again from the start.
                showErrorDialog(mContext, download_url, is_force_update, "下载出错，请检查您的网络是否畅通", true);
            }
        });
    }

    /**
     * Builds the non-cancellable failure dialog. The negative button exits or dismisses depending
     * on is_force_update, the neutral button (present only when showRetry is true) restarts the
     * download, and the positive button hands download_url to an external viewer.
     */
    private static void showErrorDialog(final Context mContext, final String download_url,
                                        final boolean is_force_update, final String message, boolean showRetry) {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(message);
        normalDialog.setCancelable(false);

        if (is_force_update) {
            normalDialog.setNegativeButton("退出程序",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityStack.getInstance().exitApp();
                        }
                    });
        } else {
            normalDialog.setNegativeButton("取消",
                    null);
        }

        if (showRetry) {
            normalDialog.setNeutralButton("重试",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showDownloadDialog(mContext, download_url, is_force_update);
                        }
                    });
        }

        // Opens download_url with ACTION_VIEW so another app, normally a browser, can fetch the
        // APK. If no activity can handle it, the exception is sent to CrashReporter and swallowed.
        normalDialog.setPositiveButton("浏览器下载",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (is_force_update) {
                            normalDialog.show();
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(download_url));
                            mContext.startActivity(intent);
                        } catch (Exception ex) {
                            CrashReporter.reportCaughtException(ex, "startBrowser");
                        }
                    }
                });
        normalDialog.show();
    }

    /**
     * Today's date as yy-MM-dd. The key is only compared for equality, so it only has to change
     * once per day.
     */
    private static String getTodayKey() {
        return DateUtils.formatNow("yy-MM-dd");
    }

    private static String TAG = "UpdateAppManager";

    /**
     * Runs a version check through ApiRequests.checkVersion. forceUp 1 means an optional prompt, 2
     * a mandatory one, and any other value means no prompt. isClick marks a check the user
     * started: only then are the "already latest" message and server error messages shown, and
     * only then is the once-per-day limit skipped.
     */
    public static void updateApp(final Activity activity, final boolean isClick) {
        ApiRequests.checkVersion(activity, new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload data) {
                // Only payloads of this kind with non-null data are handled. Anything else is
                // ignored without feedback, even when isClick is true.
                if (data.kind == 2097190) {
                    if (data.data != null) {
                        UpdateMoudle thismode = (UpdateMoudle) data.data;
                        if (thismode.isSucess() && thismode.getBody() != null) {
                            int forceUp = thismode.getBody().getForceUp();
                            boolean showUpdateDia = false;
                            boolean is_force_update = false;
                            // Example: forceUp 0 leaves showUpdateDia false, so a manual check
                            // shows "already latest" and an automatic check does nothing.
                            if (forceUp == 1) {
                                showUpdateDia = true;
                            } else if (forceUp == 2) {
                                showUpdateDia = true;
                                is_force_update = true;
                            }
                            String memo = thismode.getBody().getMemo();
                            String download_url = thismode.getBody().getUrl();
                            if (showUpdateDia) {
                                cusUpdateDia(activity, thismode.getBody().getVersionNew(), memo, download_url, is_force_update, isClick);
                            } else {
                                if (isClick) {
                                    ToastHelper.show(activity, "已经是最新版本");
                                }
                            }
                        } else {
                            if (isClick) {
                                // When the server reports failure or sends no body, its message is
                                // shown, but only for a manual check.
                                ToastHelper.show(activity, thismode.getMessage());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the same forceUp decision and isClick rules as updateApp, but calls checkVersionActive,
     * expects its own payload kind, and shows messages with ToastUtil.
     */
    public static void updateAppNew(final Activity activity, final boolean isClick) {
        ApiRequests.checkVersionActive(activity, new NetworkCallback() {
            @Override
            public void NetWorkCall(ReflectPayload data) {
                if (data.kind == 2097238) {
                    if (data.data != null) {
                        UpdateMoudle thismode = (UpdateMoudle) data.data;
                        if (thismode.isSucess() && thismode.getBody() != null) {
                            int forceUp = thismode.getBody().getForceUp();
                            boolean showUpdateDia = false;
                            boolean is_force_update = false;
                            if (forceUp == 1) {
                                showUpdateDia = true;
                            } else if (forceUp == 2) {
                                showUpdateDia = true;
                                is_force_update = true;
                            }
                            String memo = thismode.getBody().getMemo();
                            String download_url = thismode.getBody().getUrl();
                            if (showUpdateDia) {
                                cusUpdateDia(activity, thismode.getBody().getVersionNew(), memo, download_url, is_force_update, isClick);
                            } else {
                                if (isClick) {
                                    ToastUtil.show(activity, "已经是最新版本");
                                }
                            }
                        } else {
                            if (isClick) {
                                ToastUtil.show(activity, thismode.getMessage());
                            }
                        }
                    }
                }
            }
        });
    }
}
