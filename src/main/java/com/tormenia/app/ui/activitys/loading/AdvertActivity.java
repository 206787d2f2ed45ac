/*
 * Splash advert screen that waits for three asynchronous events before it finishes: the user-check
 * reply, the advert reply, and one location callback. finishFlag counts the events that have
 * arrived, and flag tracks the advert display: 1 while an advert is showing and its 3-second timer
 * is pending, -1 once it has been left. An advert URL saved on the previous launch is shown at
 * once. The freshly fetched advert is saved for the next launch and also shown, with its own
 * 3-second timer. Leaving the advert launches MainTabActivity through start().
 */
package com.tormenia.app.ui.activitys.loading;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tormenia.app.R;
import com.tormenia.app.global.AdvertContains;
import com.tormenia.app.modles.advert.AdvertBean;
import com.tormenia.app.modles.advert.AdvertMoudle;
import com.tormenia.app.modles.login.LoginMoudle;
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity;
import com.tormenia.app.ui.activitys.main.MainTabActivity;

import data.PrefsHelper;
import session.UserSession;

import app.location.LocationTool;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.List;

import app.util2.ActivityNavigator;

import app.util3.Logger;

import reflect.ReflectPayload;

import app.permission.PermissionUtils;

import app.api.ApiRequests;
import app.crash.CrashHandler;
import stack.ActivityStack;
import user.UserInfoStore;

/**
 * 广告
 */
public class AdvertActivity extends CJMLPermissionsActivity implements LocationTool.LocationCallback {
    private String TAG = AdvertActivity.class.getSimpleName();
    /**
     * 广告图片
     */
    private ImageView img_advert;
    private TextView tv_next;

    /**
     * 0 means no advert is showing, 1 means an advert is showing and its timer is pending, and -1
     * means the user or the timer has already launched the main screen.
     */
    private int flag = 0;
    /**
     * Set only from the cached advert in extracted(); the fetch branch declares a local with the
     * same name, so this field keeps the cached value.
     */
    private String adJumpUrl;
    private Handler handler;

    /**
     * These UserSession keys carry the advert image URL and its jump URL from one launch to the
     * next.
     */
    private final String SAVE_JUMP_ADVERT_URL_KEY = "SAVE_JUMP_ADVERT_URL_KEY";
    private final String SAVE_ADVER_URL_KEY = "SAVE_ADVER_URL_KEY";
    private LocationTool mLocationTool;

    @Override
    public boolean isCheckClipboard() {
        return false;
    }

    @Override
    public void NetWorkCall(ReflectPayload reflectPayload) {
        super.NetWorkCall(reflectPayload);
        switch (reflectPayload.kind) {
            // 验证当前用户
            case 131078:
                // Counted before the data is checked, so a failed or empty reply still moves the
                // finish count forward.
                finishFlag++;
                Logger.logInfo(TAG, "EInterface_checkUserv2--finishFlag:" + finishFlag);
                if (reflectPayload.data != null) {
                    LoginMoudle loginModule = (LoginMoudle) reflectPayload.data;
                    if (loginModule != null) {
                        if (loginModule.isSucess(this)) {
							UserInfoStore.saveUserInfo(loginModule.getBody(), false);
							// 是否是游客
							UserSession.getInstance().setLogin(loginModule.getBody() != null && !loginModule.getBody().isTourist());
							if (ActivityStack.getInstance().findActivity(MainTabActivity.class) != null) {
								ActivityStack.getInstance().findActivity(MainTabActivity.class).reloadMenu();
							}
							// 根据服务端返回的isUserTracking更新是否上传用户轨迹的配置
							PrefsHelper.getInstance().putBoolean(CrashHandler.debugKeyName, "1".equals(loginModule.getBody().getIsUserTracking()),true);
						}
                    }
                }
                finishActivity();
                break;
            // 获取广告
            case 131077:
                finishFlag++;
                Logger.logInfo(TAG, "EInterface_getadvert--finishFlag:" + finishFlag);
                AdvertMoudle advertMoudle = (AdvertMoudle) reflectPayload.data;
                if (advertMoudle != null) {
                    if (advertMoudle.isSucess(this)) {
                        String url = "";
                        String adJumpUrl = "";
                        // The whole advert list is kept in AdvertContains, but only the splash
                        // slot is displayed here.
                        if (advertMoudle.getBody() != null && advertMoudle.getBody().getAdvert() != null && advertMoudle.getBody().getAdvert().size() > 0) {
                            AdvertContains.getInstance().setAdvert(advertMoudle.getBody().getAdvert());
                            List<AdvertBean> beans = advertMoudle.getBody().getAdvert();
                            // 只取第一个广告位为1（开屏广告）的广告
                            for (int i = 0; i < beans.size(); i++) {
                                if (beans.get(i).getAdvertSpaceId() == 1) {
                                    if (beans.get(i).getAdvertInfo() != null && beans.get(i).getAdvertInfo().size() > 0 && beans.get(i).getAdvertInfo().get(0) != null) {
                                        url = beans.get(i).getAdvertInfo().get(0).getAdvertLogo();
                                        adJumpUrl = beans.get(i).getAdvertInfo().get(0).getAdvertUrl();
                                        Glide.with(this).load(url).into(new DrawableImageViewTarget(img_advert));
                                    }
                                    break;
                                }
                            }
                            // The flag and timer are set even when no space-1 advert was found, in
                            // which case the saved URLs become empty.
                            flag = 1;
                            handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.logInfo(TAG, "postDelayed flag:" + flag);
                                    // The runnable acts only if flag is still 1; a tap on the
                                    // advert or skip button sets -1 first, so the main screen is
                                    // not launched twice.
                                    if (flag == 1) {
                                        flag = -1;
                                        start("");
                                    }
                                }
                            }, 3000);

                            UserSession.getInstance().putString(SAVE_ADVER_URL_KEY, url);
                            UserSession.getInstance().putString(SAVE_JUMP_ADVERT_URL_KEY, adJumpUrl);
                        } else {
                            // An empty advert list clears both saved URLs, so the next launch goes
                            // straight to the main screen.
                            UserSession.getInstance().putString(SAVE_ADVER_URL_KEY, "");
                            UserSession.getInstance().putString(SAVE_JUMP_ADVERT_URL_KEY, "");
                        }
                    }
                }
                finishActivity();
                break;
            default:
                // Any other reply kind also counts toward the three events.
                finishFlag++;
                finishActivity();
                break;
        }
    }

    private int finishFlag = 0;

    private void finishActivity() {
        // 3 means both network replies and one location callback have arrived, in any order. While
        // an advert is showing (flag 1), the screen stays until start() runs.
        if (finishFlag == 3 && flag != 1) {
            ActivityNavigator.finishActivityNoAnim(this);
            Logger.logInfo(TAG, "finishActivity--finishFlag:" + finishFlag);
        }
    }

    private void extracted() {
        // Both requests are sent before the cached advert is shown; their replies arrive later in
        // NetWorkCall.
        ApiRequests.checkUser(this, this);
        ApiRequests.getAdvert(this, this);
        //禁止边缘滑出
        setOnDrawerBackEnabled(false);
        String adUrl = UserSession.getInstance().getString(SAVE_ADVER_URL_KEY, "");
        if (adUrl != null && adUrl.length() > 0) {
            Glide.with(this).load(adUrl).into(new DrawableImageViewTarget(img_advert));
            adJumpUrl = UserSession.getInstance().getString(SAVE_JUMP_ADVERT_URL_KEY, "");
            // The skip button becomes visible only in the cached-advert path.
            tv_next.setVisibility(View.VISIBLE);
            flag = 1;
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.logInfo(TAG, "postDelayed flag:" + flag);
                    if (flag == 1) {
                        flag = -1;
                        start("");
                    }
                }
            }, 3000);
            Logger.logInfo(TAG, "if (adUrl != null && adUrl.length() > 0) {flag:" + flag);
        } else {
            Logger.logInfo(TAG, " } else {flag:" + flag);
            // With no cached advert, the main screen is launched at once with flag still 0;
            // finishActivity() then closes this screen once the count reaches 3.
            start("");
        }
    }

    private void start(String adJumpUrl) {
        // Forwards the "key_ext_info" extra and the original launch intent to the main screen
        // along with the jump URL.
        MainTabActivity.startMainTabActivity(this, adJumpUrl, 0, 0, getIntent().getStringExtra("key_ext_info"), 0,getIntent());
        Logger.logInfo(TAG, "start flag:" + flag);
        // This screen finishes here only when all three events are counted and the advert has been
        // left. Otherwise finishActivity() or a location callback finishes it later.
        if (finishFlag == 3 && flag == -1) {
            ActivityNavigator.finishActivityNoAnim(this);
        }
    }

    /**
     * Left empty so the back key cannot leave the splash screen while it is still waiting.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_advert: // 点击广告
                // Sets -1 before start() so the pending timer runnable sees the advert as left and
                // does nothing.
                flag = -1;
                start(adJumpUrl);
                break;
            case R.id.tv_next: // 下一步
                flag = -1;
                start("");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setExtendsCJMLCommonActivity(false);
        // Window features must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        img_advert = findViewById(R.id.img_advert);
        if (img_advert != null) {
            img_advert.setOnClickListener(this);
        }

        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        mLocationTool = LocationTool.create(getActivity(), this);
        // A location request is made here only when both location permissions are already held.
        if (PermissionUtils.hasPermissions(getActivity(), 10005, android.Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mLocationTool.requestLocation();
        }
        extracted();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mLocationTool != null) {
                // Only the reference is dropped; no stop call is made on the tool.
                mLocationTool = null;
            }
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
        }
    }

    @Override
    public void onLocationData(Location location) {


    }

    @Override
    public void onLocationSuccess() {
        Logger.logInfo(TAG, "onLocationSuccess--finishFlag:" + finishFlag);
        // A location callback arriving after both network replies (count 2) finishes the screen,
        // unless an advert is still showing. An earlier callback just adds one to the count, and
        // the later network replies then reach 3.
        if (finishFlag == 2 && flag != 1) {
            ActivityNavigator.finishActivityNoAnim(this);
        } else {
            finishFlag++;
        }
    }

    @Override
    public void onLocationonFailed() {
        Logger.logInfo(TAG, "onLocationonFailed--finishFlag:" + finishFlag);
        if (finishFlag == 2 && flag != 1) {
            ActivityNavigator.finishActivityNoAnim(this);
        } else {
            finishFlag++;
        }
    }

    @Override
    public void onPermisstionRequestSuccess(int requestCode) {
        // After the permission is granted, the location request that onCreate skipped is made.
        if (mLocationTool != null) {
            mLocationTool.requestLocation();
        }
    }

}
