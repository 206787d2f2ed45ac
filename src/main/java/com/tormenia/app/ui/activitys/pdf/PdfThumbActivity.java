/*
 * Shows every page of a local PDF file as a thumbnail in a three-column grid and returns the
 * tapped page index to the caller. initValue reads the title, page count, file path and initial
 * page from the intent, and builds one PdfPage per index. It then registers a Glide loader that
 * turns a PdfPage into a Bitmap and hands the pages to PdfThumbAdapter. A child click sends the
 * position back with RESULT_OK and finishes, and PdfViewActivity then moves to that page. Without
 * a page count or an existing file, the screen shows only the title.
 */
package com.tormenia.app.ui.activitys.pdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormenia.app.bean.PdfPage;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tormenia.app.ui.adapters.PdfThumbAdapter;
import com.tormenia.app.ui.widget.ThumbViewerItemDecoration;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.FileUtils;
import app.util2.PdfPageBitmapLoader;

import app.util3.ContextUtil;

public class PdfThumbActivity extends CJMLCommonActivity {

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_PAGE_COUNT = "key_page_count";
    public static final String KEY_FILE_PATH = "key_file_path";
    /**
     * Zero-based page to highlight and scroll to on entry; the chosen page goes back under the
     * separate KEY_RESULT_SELECT_PAGE key.
     */
    public static final String KEY_SELECT_PAGE = "key_select_page";
    public static final String KEY_RESULT_SELECT_PAGE = "key_result_select_page";
    private RecyclerView recyclerView;
    private TextView head_title;

    @Override
    public void initControl() {
        head_title = (TextView) findViewById(R.id.head_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void initValue() {

        String title = getIntent().getStringExtra(KEY_TITLE);
        // A missing count defaults to 0, which stops setup right after the title is set.
        int pageCount = getIntent().getIntExtra(KEY_PAGE_COUNT, 0);
        final String filePath = getIntent().getStringExtra(KEY_FILE_PATH);
        int initSelectedPage = getIntent().getIntExtra(KEY_SELECT_PAGE, 0);

        // An empty or missing title falls back to the file name taken from the path.
        title = TextUtils.isEmpty(title) ? FileUtils.getFileName(filePath) : title;
        head_title.setText(title);

        if (pageCount == 0) {
            return;
        }
        final File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        // Pages are indexed 0 to pageCount-1; for example, a count of 3 gives PdfPage(file, 0),
        // (file, 1) and (file, 2). The initial capacity matches, so the list does not grow while
        // it is filled.
        List<PdfPage> pages = new ArrayList<>(pageCount);
        for (int i = 0; i < pageCount; i++) {
            pages.add(new PdfPage(file, i));
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (ContextUtil.isActivityDead(PdfThumbActivity.this)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(PdfThumbActivity.this).resumeRequests();
                    } else {
                        Glide.with(PdfThumbActivity.this).pauseRequests();
                    }
                }
            }
        });
        // Appends the PdfPage-to-Bitmap loader to Glide's shared registry, so the adapter can load
        // thumbnails from PdfPage models. This runs each time initValue gets past the file check.
        Glide.get(this).getRegistry().append(PdfPage.class, Bitmap.class, new PdfPageBitmapLoader.PdfPageLoaderFactory());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new ThumbViewerItemDecoration(this));
        PdfThumbAdapter adapter = new PdfThumbAdapter(pages);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The adapter position equals the zero-based page index, because the pages were
                // added in index order.
                intent.putExtra(KEY_RESULT_SELECT_PAGE, position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The incoming page is marked before the adapter is attached, and scrollToPosition below
        // brings that same index into view.
        adapter.setSelectedPage(initSelectedPage);
        recyclerView.setAdapter(adapter);

        recyclerView.scrollToPosition(initSelectedPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both setters run before super.onCreate, so they are set when the base class's onCreate
        // runs.
        setExtendsCJMLCommonActivity(false);
        setIsFlagTranslucentStatus(false);
        super.onCreate(savedInstanceState);
        setContentView(2131492925);
        init();
    }
}
