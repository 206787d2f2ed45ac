/*
 * Full-screen pager that shows a message's images one per page and lets the user save or forward
 * the image on screen. onCreate builds the views, then reads the image list, the starting image
 * and the message from the intent and passes them to CustomImageVideoScanPresenter, which tracks
 * the current page. The adapter reports taps: a plain tap closes the screen, the download action
 * saves the current image, and a long press opens a transfer page whose callback also saves. On
 * Android 10 and above saving goes straight to the presenter; below that it first goes through a
 * permission request.
 */
package com.tencent.qcloud.tuikit.tuichat.component.customimagescan;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.transfer.ICallBack;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ViewPagerLayoutManager;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;

public class CustomImageVideoScanActivity extends FragmentActivity {
    private static final String TAG = CustomImageVideoScanActivity.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private ImageView mDownloadView;

    private ViewPagerLayoutManager mLayoutManager;
    private CustomImageVideoScanAdapter mAdapter;
    private CustomImageVideoScanPresenter mImageVideoScanPresenter;

    private ArrayList<String> mImages;
    /**
     * Filled from the intent in initData and passed unchanged to the transfer page; stays null if
     * initData returns early.
     */
    private TUIMessageBean mCurrentMessageBean = null;

    /**
     * Builds the pager and wires the adapter, recycler view and layout manager into a new
     * presenter; must run before initData, which calls that presenter.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);

        // The presenter later registers its page listener on this layout manager, which is how it
        // learns which page is on screen.
        mLayoutManager = new ViewPagerLayoutManager(this,RecyclerView.HORIZONTAL);
        mAdapter = new CustomImageVideoScanAdapter();

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mImageVideoScanPresenter = new CustomImageVideoScanPresenter();
        mImageVideoScanPresenter.setAdapter(mAdapter);
        mImageVideoScanPresenter.setRecyclerView(mRecyclerView);
        mImageVideoScanPresenter.setViewPagerLayoutManager(mLayoutManager);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickDownLoadItem(String url) {
                // The url argument is not used: saveLocal saves the image at the presenter's
                // current page, so page tracking decides what gets saved.
                TUIChatLog.d(TAG, "onClick");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mImageVideoScanPresenter.saveLocal(CustomImageVideoScanActivity.this);
                } else {
                    // Below Android 10 the save waits for the permission request; a denial only
                    // shows a failure toast.
                    PermissionHelper.requestPermission(3,
                            new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    mImageVideoScanPresenter.saveLocal(CustomImageVideoScanActivity.this);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtil.toastShortMessage(getString(R.string.save_failed));
                                }
                            });
                }
            }

            @Override
            public void onClickItem() {
                // A plain tap on a page closes the viewer.
                finish();
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            // A long press hands the message and the pressed url, with the type "image", to the
            // transfer page.
            @Override
            public void onLongClickItem(String url) {
                //long click to transfer
                TransferMessageAgent.showSendWeChatPage(mCurrentMessageBean, url, "image", new ICallBack() {
                    // Runs when the transfer page calls back; the argument is ignored and the
                    // image on screen is saved under the same Android-version and permission rules
                    // as the download action.
                    @Override
                    public void callBackInfoSet(@Nullable java.lang.Object o) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            mImageVideoScanPresenter.saveLocal(CustomImageVideoScanActivity.this);
                        } else {
                            PermissionHelper.requestPermission(3,
                                    new PermissionHelper.PermissionCallback() {
                                        @Override
                                        public void onGranted() {
                                            mImageVideoScanPresenter.saveLocal(CustomImageVideoScanActivity.this);
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtil.toastShortMessage(getString(R.string.save_failed));
                                        }
                                    });
                        }
                    }
                });
            }
        });

    }

    /**
     * Reads the extras and starts the presenter in non-forward mode. The starting image is found
     * by value, so it must equal one list entry; if it does not, the position stays -1 and saving
     * does nothing until the user swipes to a page.
     */
    public void initData() {
        // With no intent nothing is loaded and the pager stays empty.
        if (getIntent() == null) {
            return;
        }

        mImages = getIntent().getStringArrayListExtra("open_message_scan");
        String currentImage = getIntent().getStringExtra("slideImageInfo");
        mCurrentMessageBean = (TUIMessageBean) getIntent().getSerializableExtra("messageBean");

        mImageVideoScanPresenter.init(mCurrentMessageBean, currentImage, mImages, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so the title
        // and full-screen flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_video_scan_layout);

        // Order matters: initData uses the presenter that initView creates.
        initView();
        initData();
    }

    @Override
    public void onPause() {
        TUIChatLog.i(TAG, "onPause");
        super.onPause();
        // Leaving the screen asks the adapter, through the presenter, to destroy page views using
        // the last release direction.
        if (mImageVideoScanPresenter != null) {
            mImageVideoScanPresenter.releaseUI();
        }
    }

    /**
     * Callbacks the activity registers on the adapter for the download action and for a plain tap.
     */
    public interface OnItemClickListener {
        void onClickDownLoadItem(String url);
        void onClickItem();
    }

    public interface OnItemLongClickListener {
        void onLongClickItem(String url);
    }
}
