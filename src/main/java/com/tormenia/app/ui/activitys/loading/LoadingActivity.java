/*
 * Startup screen that, after the privacy protocol is accepted, initialises app services and then
 * routes the user. Deep-link or extra-bearing intents go to the main tab, advert or login screen;
 * a saved account goes to the advert screen; otherwise a guide pager is shown once before login.
 * The pager shows image URLs cached as JSON in preferences, or three bundled bitmaps that
 * onDestroy recycles. A preference flag keyed by the class name plus loadImage_Version records
 * that the guide was seen. Download callbacks reaching onHandlerData either warm the image cache
 * or start a skin update check.
 */
package com.tormenia.app.ui.activitys.loading;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiConfig;

import stack.ActivityStack;

import com.tormenia.app.R;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.configs.AppConfigJson;
import com.tormenia.app.dialog.PrivacyProtocolHelper;
import com.tormenia.app.ui.activitys.main.MainTabActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import app.crash.AppInitializer;
import app.crash.CrashHandler;

import data.PrefsHelper;
import session.UserSession;

import display.ImageDisplayer;

import app.util2.ActivityNavigator;
import app.util2.AppPrefs;

import listener.DownloadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import push.PushTokenManager;

import skin.SkinManager;

import app.util3.AppInfoUtil;
import util.StatusBarUtil;

public class LoadingActivity extends AppCompatActivity implements DownloadListener {


    /**
     * Intent extra whose presence alone, like a cjmlapp URI, makes shouldForward route the launch.
     */
    private static final String KEY_EXT_INFO = "key_ext_info";
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    private DisplayImageOptions options;
    private String versionName = "";
    private ViewPager mViewPager;


    /**
     * Preference key for the guide-image version string; init reads it into loadImage_Version,
     * with the current static value as default.
     */
    public static final String LOADIMAGE_VERSION_KEY = "LOADIMAGE_VERSION_KEY";
    /**
     * Remote guide image URLs decoded from the APP_LOADING_IMAGES_KEY preference; null or empty
     * means the bundled bitmaps are used instead.
     */
    private List<String> loading_images;
    /**
     * Stays empty unless no remote images are cached, in which case init replaces it with a
     * fixed-size list of three decoded drawables.
     */
    private List<Bitmap> loading_default_images = new ArrayList<>();

    /**
     * Static, so the value loaded in init lasts for the process; it forms part of the guide flag
     * key, e.g. LoadingActivity3.00 with this default.
     */
    public static String loadImage_Version = "3.00";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setup(this, null);

        // A second launcher start while the task is already running just closes this instance
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            // Only launcher MAIN intents are dropped; other intents reaching a non-root instance,
            // such as deep links, continue to the normal setup.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_loading);

        // Nothing else is initialised until the user accepts; rejecting closes the screen without
        // starting any SDK or service.
        PrivacyProtocolHelper.showProtocolDialog(this, new PrivacyProtocolHelper.ProtocolCallback() {
            @Override
            public void onAgree() {
                init();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the bundled fallback bitmaps are recycled here; images shown through the image
        // loader are not touched.
        for (Bitmap bitmap : loading_default_images) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        super.onDestroy();
    }


    /**
     * Reuses the incoming intent so its extras and data reach the target, starts it with no
     * transition animation, then closes this screen.
     */
    private void finishThis(Class<?> target) {
        Intent intentUrl = getIntent();
        intentUrl.setClass(this, target);
        ActivityNavigator.startActivityNoAnim(this, intentUrl);
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        finish();
    }

    /**
     * Target order: the main tab if it is already in the activity stack, else the advert screen
     * for a logged-in user, else login. Unlike finishThis, this leaves the loading screen open.
     */
    private void forwardByIntent(Intent intent) {
        Class<?> target;
        if (ActivityStack.getInstance().findActivity(MainTabActivity.class) != null) {
            target = MainTabActivity.class;
        } else if (UserSession.getInstance().isLoggedIn()) {
            target = AdvertActivity.class;
        } else {
            target = LoginActivity.class;
        }
        intent.setClass(this, target);
        startActivity(intent);
    }

    private boolean shouldForward(Intent intent) {
        Uri data = intent.getData();
        // TextUtils.equals accepts a null scheme, so a data URI without a scheme simply does not
        // match.
        boolean uriMatch = data != null && TextUtils.equals(data.getScheme(), "cjmlapp");
        return uriMatch || intent.hasExtra(KEY_EXT_INFO);
    }


    public void init() {

        // Registration happens only after the protocol is accepted, so a rejected launch is never
        // tracked by the activity stack.
        ActivityStack.getInstance().addActivity(this);
        CJMLApplication.instance.initSdk();
        CJMLApplication.instance.initServices();

        MobclickAgent.onEvent(LoadingActivity.this, "100000", "开机启动");


        try {
            // A failure here is reported with level 1 but does not stop the launch.
            AppInitializer.initImageLoader(LoadingActivity.this);

        } catch (Exception e) {
            CrashHandler.getInstance()
                    .handleExceptionWithLevel(e, 1);
        }

        try {
            versionName = AppInfoUtil.getVersionName();
        } catch (Exception e) {
            versionName = ApiConfig.versionName;
        }

        // Must run before the flag key is built below, because that key embeds this version.
        loadImage_Version = PrefsHelper.getInstance().getString(LOADIMAGE_VERSION_KEY, loadImage_Version);


        Intent incoming = getIntent();
        // Forwarded intents skip the saved-account and guide handling entirely.
        if (shouldForward(incoming)) {
            forwardByIntent(incoming);
            return;
        }

        // A saved, non-empty account restores the session and refreshes the push token before the
        // advert screen starts.
        if (AppPrefs.getUserTicket(this) != null && AppPrefs.getUserTicket(this).length() > 0) {
            UserSession.getInstance().setAccount(AppPrefs.getUserTicket(this));
            PushTokenManager.getInstance()
                    .refresh();
            // The first-login flag is passed on as the string 1, or 123 otherwise.
            String isFirstLoginApp = AppPrefs.isOnlyCustomer(this) ? "1" : "123";
            UserSession.getInstance().setFirstLoginFlag(isFirstLoginApp);
            finishThis(AdvertActivity.class);


            // Marks the guide as seen for this version, then clears the AppPrefs store; both run
            // after the advert screen has already been started.
            PrefsHelper.getInstance().putBoolean(LoadingActivity.class.getSimpleName() + loadImage_Version, false, true);
            AppPrefs.clearPrefs(LoadingActivity.this);
        } else {
            // The guide pages are shown only once per loading image version
            final String KEY = LoadingActivity.class.getSimpleName() + loadImage_Version;
            // Defaults to true, so a fresh install or a new loadImage_Version shows the guide;
            // e.g. a version of 3.01 gives a key that has never been set.
            boolean init = PrefsHelper.getInstance().getBoolean(KEY, true);
            if (init) {
                String cacheImage = PrefsHelper.getInstance().getString("APP_LOADING_IMAGES_KEY", "");
                try {
                    if (!TextUtils.isEmpty(cacheImage)) {
                        // Malformed JSON throws into the catch below, which sends the user to
                        // login instead of showing the guide.
                        loading_images = new Gson().fromJson(cacheImage, new TypeToken<List<String>>() {
                        }.getType());
                    }
                    // The three drawables are decoded only when no remote URLs were found.
                    if (loading_images == null || loading_images.size() == 0) {
                        loading_default_images = Arrays
                                .asList(BitmapFactory.decodeResource(getResources(), R.drawable.start_page),
                                        BitmapFactory.decodeResource(getResources(), R.drawable.start_image2),
                                        BitmapFactory.decodeResource(getResources(), R.drawable.start_image3));
                    }

                } catch (Exception e) {
                    finishThis(LoginActivity.class);
                    return;
                }

                try {
                    // Display options for remote guide images; RGB_565 uses half the memory per
                    // pixel of ARGB_8888.
                    options = new DisplayImageOptions.Builder()
                            .showImageOnLoading(0)
                            .showImageForEmptyUri(0)
                            .showImageOnFail(0)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .delayBeforeLoading(1)
                            .displayer(new ImageDisplayer(0))
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();
                } catch (Exception e) {
                    finishThis(LoginActivity.class);
                    return;
                }

                mViewPager = (ViewPager) findViewById(R.id.loading_viewpager);
                mViewPager.setVisibility(View.VISIBLE);
                mViewPager.setAdapter(mPagerAdapter);
                if (loading_images != null && !loading_images.isEmpty()) {
                    // Keeping every page alive avoids re-inflating and reloading while swiping;
                    // e.g. three cached URLs give an off-screen limit of three.
                    mViewPager.setOffscreenPageLimit(loading_images.size());
                } else {
                    mViewPager.setOffscreenPageLimit(loading_default_images.size());
                }

                // Written as soon as the pager is shown, so the guide appears only once even if
                // the user leaves partway.
                PrefsHelper.getInstance().putBoolean(LoadingActivity.class.getSimpleName() + loadImage_Version, false, true);
            } else {
                // Guide already seen for this version: logged-in users go to the advert screen,
                // others to login.
                if (UserSession.getInstance().isLoggedIn()) {
                    finishThis(AdvertActivity.class);
                } else {
                    finishThis(LoginActivity.class);
                }
            }
        }
    }

    /**
     * Pages follow the same source rule as init: remote URLs when present, otherwise the bundled
     * bitmaps.
     */
    public PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            if (loading_images == null || loading_images.isEmpty()) {
                return loading_default_images.size();
            } else {
                return loading_images == null ? 0 : loading_images.size();
            }
        }

        @Override
        public View instantiateItem(ViewGroup arg0, final int arg1) {
            // Each page inflates a fresh view and returns that view as its key, which is why
            // isViewFromObject compares by identity and destroyItem removes it directly.
            View convertView = View.inflate(LoadingActivity.this, R.layout.sub_loading_view_pager, null);
            arg0.addView(convertView);
            ImageView mImageView = (ImageView) convertView.findViewById(R.id.loading_view);
            if (loading_images != null && !loading_images.isEmpty()) {

                mImageLoader.displayImage(loading_images.get(arg1), mImageView, options, null);

            } else {
                mImageView.setImageBitmap(loading_default_images.get(arg1));
            }
            // Tapping any page ends the guide and goes to login.
            mImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    finishThis(LoginActivity.class);
                }
            });
            return convertView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as in finishThis, see this newest intent.
        setIntent(intent);
        if (shouldForward(intent)) {
            forwardByIntent(intent);
        }
    }

    @Override
    public void onHandlerData(Message msg) {
        // Only messages with what 50505 are handled; arg1 0 carries a list of image URLs and arg1
        // 1 carries an AppConfigJson.
        if (msg.what == 50505) {
            if (msg.arg1 == 0) {
                try {
                    // Preload the images into the loader's cache
                    List<String> images = (List<String>) msg.obj;
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            // Each URL gets its own detached ImageView, which is never added to a
                            // layout.
                            ImageView imageView = new ImageView(this);
                            mImageLoader.displayImage(images.get(i), imageView, options, null);
                        }
                    }
                } catch (Exception e) {
                    // A bad cast or loader error is reported rather than thrown.
                    CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
                }
            } else if (msg.arg1 == 1) {
                if (msg.obj != null) {
                    AppConfigJson configJson = (AppConfigJson) msg.obj;

                    // Hands the config's skin version and minimum replacement version to the skin
                    // manager, which decides whether to update.
                    SkinManager.getInstance(this).checkSkinUpdate(this, configJson.getSkinVersion(), configJson.getReplaceSkinMinVersion());
                }
            }
        }
    }

    /**
     * Left empty without calling super, so the back key cannot close the loading screen.
     */
    @Override
    public void onBackPressed() {
    }
}
