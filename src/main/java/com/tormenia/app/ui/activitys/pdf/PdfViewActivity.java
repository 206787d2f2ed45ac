/*
 * Downloads a PDF from a URL, renders it in a PDFView, and offers a table of contents, a choice of
 * reading mode and a screenshot share. initValue sets the title and calls loadFile. On a
 * successful download, load2PdfView configures the viewer, and its load-complete callback shows
 * the page counter and attaches the button listeners. The page-change callback keeps mCurrentPage
 * and mPageCount current. Those values are passed to the catalogue and thumbnail screens, which
 * are started for result, and onActivityResult applies the page they return. onDestroy cancels the
 * download handle.
 */
package com.tormenia.app.ui.activitys.pdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormenia.app.bean.CatalogueNodeData;
import com.tormenia.app.dialog.ReadModeDialog;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.FileUtils;
import app.util2.GuidelinePrefs;
import app.util2.ScreenUtil2;

import download.PdfDownloader;

public class PdfViewActivity extends CJMLCommonActivity {

    public final static String KEY_TITLE = "key_title";
    public final static String KEY_URL = "key_url";
    private TextView head_title;
    private RelativeLayout rly_container;
    /**
     * Handle returned by the downloader, kept so onDestroy can cancel it.
     */
    private PdfDownloader downloadService;
    private PDFView pdfView;
    /**
     * Built from the document's bookmarks on the first openCatalogue call and reused afterwards;
     * it is rebuilt while it is empty.
     */
    private ArrayList<CatalogueNodeData> catalogueNodeData;

    /**
     * The two request codes let onActivityResult tell a catalogue result from a thumbnail result.
     */
    private final static int REQUEST_CODE_CATALOGUE = 1;
    private final static int REQUEST_CODE_THUMB_SELECT = 2;
    private View ll_catalogue;
    private View ll_mode;
    private View ll_share;
    private String mTitle;
    /**
     * Set by the viewer callbacks; it stays 0 until a load completes, and is passed to the
     * thumbnail screen.
     */
    private int mPageCount;
    /**
     * Set only after a successful download; mode reloads and the thumbnail screen read it.
     */
    private File mPdfFile;
    // zero-based，从零开始计数
    private int mCurrentPage = 0;
    // 1:single 2:series 3:thumb
    private int mMode = 2;
    private TextView tv_catalogue;

    @Override
    public void initControl() {
        setOnDrawerBackEnabled(false);
        head_title = (TextView) findViewById(R.id.head_title);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        ll_catalogue = findViewById(R.id.ll_catalogue);
        ll_mode = findViewById(R.id.ll_mode);
        ll_share = findViewById(R.id.ll_share);
        tv_catalogue = (TextView) findViewById(R.id.tv_catalogue);
        setImmersionBar(this, (RelativeLayout) findViewById(R.id.rl_head));
        // A ceiling of Float.MAX_VALUE means zooming in has no practical upper limit.
        pdfView.setMaxZoom(Float.MAX_VALUE);
    }

    @Override
    public void initValue() {
        String url = getIntent().getStringExtra(KEY_URL);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        // Without a title, the name is taken from the URL after its query string is stripped.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = FileUtils.getFileName(FileUtils.stripQuery(url));
        }
        head_title.setText(mTitle);
        loadFile(url);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so the base class still handles its own views before the
        // bottom buttons are checked.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.ll_catalogue) {
            openCatalogue();
        } else if (i == R.id.ll_mode) {
            showReadModeDialog();
        } else if (i == R.id.ll_share) {
            screenshotShare();
        }
    }

    // 保存bookmark到catalogue中
    private void bookmarkToCatalogues(List<CatalogueNodeData> catalogues, List<PdfDocument.Bookmark> bookmarks, int level) {
        // Walks the bookmarks depth-first and keeps their order, turning each one into a collapsed
        // node at the given level. If the list from a() is non-empty, it is converted into a new
        // list one level deeper and set as the node's subset. For example, called with level 1, a
        // bookmark holding two children gives one level-1 node whose subset has two level-2 nodes.
        for (PdfDocument.Bookmark bookmark : bookmarks) {
            CatalogueNodeData catalogue = new CatalogueNodeData();
            catalogue.setName(bookmark.getTitle());
            // The value from b() is narrowed to int to become the page number.
            catalogue.setPageNum((int) bookmark.getPageIdx());
            catalogue.setTreeLevel(level);
            catalogue.setExpanded(false);
            catalogues.add(catalogue);
            if (bookmark.getChildren() != null && bookmark.getChildren().size() > 0) {
                ArrayList<CatalogueNodeData> childrenCatalogues = new ArrayList<>();
                catalogue.setSubset(childrenCatalogues);
                bookmarkToCatalogues(childrenCatalogues, bookmark.getChildren(), level + 1);
            }
        }
    }

    private void showGuideline(boolean single) {
        // The overlay fills the container below rl_head; the boolean picks which image it shows,
        // and a single tap removes it.
        rly_container = (RelativeLayout) findViewById(R.id.rly_container);
        final ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_head);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(single ? 2131231054 : 2131231053);
        rly_container.addView(imageView, layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rly_container.removeView(imageView);
            }
        });
    }

    /**
     * Each preference flag works as "still to show": while it reads true, the guideline is
     * displayed and the flag is set to false, so each mode's guideline appears only once.
     */
    private void checkAndShowGuideline(boolean isSingleMode) {
        if (isSingleMode) {
            if (GuidelinePrefs.isSingleGuidelineShown(this)) {
                showGuideline(true);
                GuidelinePrefs.setSingleGuidelineShown(this, false);
            }
        } else {
            if (GuidelinePrefs.isSeriesGuidelineShown(this)) {
                showGuideline(false);
                GuidelinePrefs.setSeriesGuidelineShown(this, false);
            }
        }
    }

    private void load2PdfView(File file, boolean isSingleMode) {
        // Any exception from configuring the viewer is printed and the current screen is left as
        // it is.
        try {
            // 首次以该模式加载时显示视图指引
            checkAndShowGuideline(isSingleMode);

            // The builder receives mCurrentPage and isSingleMode, so a reload after a mode switch
            // gets the page the reader was on.
            pdfView.fromFile(file)
                    .defaultPage(mCurrentPage)   //打开到第几页
                    .swipeHorizontal(isSingleMode)
                    .pageFitPolicy(FitPolicy.BOTH)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int pageCount) {
                            mPageCount = pageCount;//获取总共多少页
                            tv_catalogue.setVisibility(View.VISIBLE);
                            // The counter is shown one-based; for example, with mCurrentPage 0 and
                            // 12 pages, the format receives 1 and 12.
                            tv_catalogue.setText(String.format(getString(2131821461), mCurrentPage + 1, pageCount));
                            // The catalogue button is made visible only when the document has a
                            // table of contents, but its listener is attached either way.
                            if (!pdfView.getTableOfContents().isEmpty()) {
                                ll_catalogue.setVisibility(View.VISIBLE);
                            }
                            // The button listeners are attached only here, after a document has
                            // finished loading.
                            ll_catalogue.setOnClickListener(PdfViewActivity.this);
                            ll_mode.setOnClickListener(PdfViewActivity.this);
                            ll_share.setOnClickListener(PdfViewActivity.this);
                        }
                    })
                    .spacing(10)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int currentPage, int pageCount) {
                            mPageCount = pageCount;
                            tv_catalogue.setText(String.format(getString(2131821461), currentPage + 1, pageCount));
                            // Saved so that a later mode switch, catalogue or thumbnail screen
                            // starts from the page being read.
                            mCurrentPage = currentPage;
                        }
                    })
                    .pageSnap(isSingleMode)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openCatalogue() {
        // The catalogue list is passed as a Serializable extra, which PdfCatalogueActivity casts
        // back to ArrayList<CatalogueNodeData>.
        if (catalogueNodeData == null || catalogueNodeData.isEmpty()) {
            catalogueNodeData = new ArrayList<>();
            List<PdfDocument.Bookmark> bookmarks = pdfView.getTableOfContents();
            bookmarkToCatalogues(catalogueNodeData, bookmarks, 1);
        }

        Intent intent = new Intent(this, PdfCatalogueActivity.class);
        intent.putExtra(PdfCatalogueActivity.KEY_CATALOGUES, catalogueNodeData);
        intent.putExtra(PdfCatalogueActivity.KEY_TITLE, mTitle);
        startActivityForResult(intent, REQUEST_CODE_CATALOGUE);
    }

    private void showReadModeDialog() {

        // The dialog and its listener are created once and reused; setMode before show preselects
        // the current mode.
        if (mReadModeDialog == null) {
            mReadModeDialog = new ReadModeDialog(this, 2131886649);
            mReadModeDialog.setOnReadModeSelectListener(new ReadModeDialog.OnReadModeSelectListener() {
                @Override
                public void onModeSelected(int mode) {
                    // Modes 1 and 2 reload the already downloaded file in the viewer. Mode 3 opens
                    // the thumbnail grid without changing mMode, so the dialog still shows the
                    // previous mode next time.
                    if (mode == 1) {
                        mMode = mode;
                        load2PdfView(mPdfFile, true);
                    }
                    if (mode == 2) {
                        mMode = mode;
                        load2PdfView(mPdfFile, false);
                    }
                    if (mode == 3) {
                        Intent intent = new Intent(PdfViewActivity.this, PdfThumbActivity.class);
                        intent.putExtra(PdfThumbActivity.KEY_FILE_PATH, mPdfFile.getAbsolutePath());
                        // mPageCount is still 0 if no load has completed, and in that case the
                        // thumbnail screen shows only its title.
                        intent.putExtra(PdfThumbActivity.KEY_PAGE_COUNT, mPageCount);
                        intent.putExtra(PdfThumbActivity.KEY_SELECT_PAGE, mCurrentPage);
                        intent.putExtra(PdfThumbActivity.KEY_TITLE, mTitle);
                        startActivityForResult(intent, REQUEST_CODE_THUMB_SELECT);
                    }

                }
            });
        }
        mReadModeDialog.setMode(mMode);
        mReadModeDialog.show();
    }

    /**
     * Created on the first showReadModeDialog call and kept for reuse.
     */
    public ReadModeDialog mReadModeDialog;

    private void screenshotShare() {
        Bitmap bitmap = getScreenshot(this);
        createBitmapAndShare(bitmap);
    }

    /**
     * Captures the window's decor view through its drawing cache and scales it to the screen size
     * reported by ScreenUtil2.
     */
    private Bitmap getScreenshot(Activity act) {
        View view = act.getWindow().getDecorView();
        view.setSystemUiVisibility(View.INVISIBLE);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // createScaledBitmap with filtering produces a separate bitmap, so the cache can be
        // destroyed right after.
        Bitmap bmp = Bitmap.createScaledBitmap(view.getDrawingCache(), ScreenUtil2.getScreenWidth(this), ScreenUtil2.getScreenHeight(this), true);
        view.destroyDrawingCache();
        view.setSystemUiVisibility(View.VISIBLE);
        return bmp;
    }

    private void loadFile(String url) {
        // The loading view is shown before the download starts and is hidden in both callbacks.
        setLoadingViewVisible("加载文档中...");
        downloadService = PdfDownloader.getInstance().download(this, url, new PdfDownloader.DownloadCallback() {
            @Override
            public void onFailed() {
                setLoadingViewGone();
                android.widget.a_2.j("pdf 加载失败");
            }

            @Override
            public void onSuccess(File file) {
                setLoadingViewGone();
                // The viewer is loaded only if the file exists; otherwise the loading view is
                // simply hidden.
                if (file.exists()) {
                    mPdfFile = file;
                    // The first load uses the non-single mode, matching mMode's default of 2.
                    load2PdfView(file, false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used. The page extra defaults to mCurrentPage, so a missing
        // value causes no move. For example, if the current page is 4 and the catalogue returns 9,
        // mCurrentPage becomes 9 and E(9) is called on the viewer.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CATALOGUE) {
                int selectPage = data.getIntExtra(PdfCatalogueActivity.KEY_SELECT_PAGE, mCurrentPage);
                if (selectPage != mCurrentPage) {
                    mCurrentPage = selectPage;
                    pdfView.jumpTo(selectPage);
                }
            }
            if (requestCode == REQUEST_CODE_THUMB_SELECT) {
                // The thumbnail screen's position is a zero-based page index, compared and applied
                // just like the catalogue result.
                int selectPage = data.getIntExtra(PdfThumbActivity.KEY_RESULT_SELECT_PAGE, mCurrentPage);
                if (selectPage != mCurrentPage) {
                    mCurrentPage = selectPage;
                    pdfView.jumpTo(selectPage);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both setters run before super.onCreate, so they are set when the base class's onCreate
        // runs.
        setExtendsCJMLCommonActivity(false);
        setIsFlagTranslucentStatus(false);
        super.onCreate(savedInstanceState);
        setContentView(2131492926);
        init();
    }

    @Override
    public void onDestroy() {
        // downloadService is null if loadFile never stored a handle; when present, it is cancelled
        // before the base class's onDestroy.
        if (downloadService != null) {
            downloadService.cancel();
        }
        super.onDestroy();
    }

}
