/*
 * Tracks which page of the image pager is on screen and saves that page's image to the gallery.
 * The owning activity must give it the adapter, recycler view and layout manager through the
 * setters before calling init, which fills the adapter, scrolls to the starting image and
 * registers a page listener. That listener keeps mCurrentPosition in step with the selected page
 * and, when a page is released, records the direction in mIndex and asks the adapter to destroy
 * views. saveLocal has Glide download the current url to a file, then copies that file to the
 * gallery through ThreadHelper and shows a toast with the result.
 */
package com.tencent.qcloud.tuikit.tuichat.component.customimagescan;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ThreadHelper;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.OnViewPagerListener;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ViewPagerLayoutManager;
import com.tencent.qcloud.tuikit.tuichat.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;

public class CustomImageVideoScanPresenter {

    private static final String TAG = CustomImageVideoScanPresenter.class.getSimpleName();

    private RecyclerView mRecyclerView;

    private ViewPagerLayoutManager mViewPagerLayoutManager;

    private CustomImageVideoScanAdapter mAdapter;

    private String mChatID;

    //判断当前位置以处理下一页视频和上一页的状态
    private int mCurrentPosition = -1;
    /**
     * Direction of the last page release: 0 after moving forward, 1 after moving back; passed to
     * the adapter's destroyView.
     */
    private int mIndex = 0;
    /**
     * Stored by init; both branches there run the same steps.
     */
    private boolean mIsForwardMode = false;

    /**
     * Needs all three setters to have run and a non-null images list. Example: images [a, b, c]
     * with currentImage b scrolls to 1 and sets mCurrentPosition to 1; a currentImage not in the
     * list gives -1.
     */
    public void init(TUIMessageBean messageInfo,String currentImage, List<String> images, boolean isForwardMode) {
        mIsForwardMode = isForwardMode;
        if (mIsForwardMode){
            mAdapter.setDataSource(messageInfo, images);
            mAdapter.notifyDataSetChanged();
            int skipToIndex = images.indexOf(currentImage);
            mRecyclerView.scrollToPosition(skipToIndex);
            mCurrentPosition = skipToIndex;
        }else {
            mAdapter.setDataSource(messageInfo, images);
            mAdapter.notifyDataSetChanged();
            int skipToIndex = images.indexOf(currentImage);
            mRecyclerView.scrollToPosition(skipToIndex);
            mCurrentPosition = skipToIndex;
        }

        // Only this listener moves mCurrentPosition after a swipe; without it saveLocal would keep
        // saving the starting image.
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            // The released position is not used; only the direction reaches the adapter, through
            // mIndex.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                int index = 0;

                if(isNext){
                    index = 0;
                }else{
                    index = 1;
                }
                mIndex = index;
                releaseUI();
            }

            // This is the position saveLocal reads.
            @Override
            public void onPageSelected(int position,boolean isBottom,boolean isTop) {
                mCurrentPosition = position;
            }
        });
    }

    /**
     * Does nothing while no adapter is set; otherwise passes the recycler view and the last
     * release direction to the adapter's destroyView. The activity also calls this from onPause.
     */
    public void releaseUI(){
        if(mAdapter != null) mAdapter.destroyView(mRecyclerView,mIndex);
    }

    /**
     * Saves only when the position lies inside the adapter's data: with 3 items, positions 0 to 2
     * save and -1 or 3 do nothing. The entry is cast to String, so the data source must hold url
     * strings.
     */
    public void saveLocal(Context context) {
        TUIChatLog.d(TAG, "mCurrentPosition = " + mCurrentPosition);
        if (mAdapter != null && mCurrentPosition >= 0 && mCurrentPosition < mAdapter.getItemCount()) {
            String url = (String) mAdapter.getDataSource().get(mCurrentPosition);
            // Uses the application context, so the load is not tied to the lifecycle of the
            // calling activity.
            Glide.with(TUILogin.getAppContext())
                    .asFile()
                    .load(url)
                    .listener(new RequestListener<File>() {
                        // A failed download ends with no toast; returning false lets Glide carry
                        // on with its normal failure handling.
                        @Override
                        public boolean onLoadFailed(
                                @Nullable GlideException e,
                                Object model,
                                Target<File> target,
                                boolean isFirstResource
                        ) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                File resource,
                                Object model,
                                Target<File> target,
                                DataSource dataSource,
                                boolean isFirstResource
                        ) {
                            // The downloaded file's local path, not the original url, is what gets
                            // copied to the gallery.
                            String dstPath = resource.getAbsolutePath();
                            saveImage(TUILogin.getAppContext(), dstPath);
                            // Returning false lets Glide still deliver the resource to its target.
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * Here url holds a local file path; the copy runs as a task on ThreadHelper.INST, and the
     * toast reports FileUtil's boolean result.
     */
    private void saveImage(final Context context, final String url) {
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                if (FileUtil.saveImageToGallery(context, url)) {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_success));
                } else {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_failed));
                }
            }
        });
    }

    /**
     * Same flow as saveImage, but through FileUtil.saveVideoToGallery.
     */
    private void saveVideo(final Context context, final String url) {
        ThreadHelper.INST.execute(new Runnable() {
            @Override
            public void run() {
                if (FileUtil.saveVideoToGallery(context, url)) {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_success));
                } else {
                    ToastUtil.toastShortMessage(context.getString(R.string.save_failed));
                }
            }
        });
    }

    /**
     * All three setters must be called before init and saveLocal; the presenter only keeps these
     * references and never creates them.
     */
    public void setAdapter(CustomImageVideoScanAdapter adapter) {
        mAdapter = adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setViewPagerLayoutManager(ViewPagerLayoutManager viewPagerLayoutManager) {
        mViewPagerLayoutManager = viewPagerLayoutManager;
    }

}
