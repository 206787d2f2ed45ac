/*
 * Shows a PDF's table of contents as a list and returns the chosen entry's page to the caller. The
 * caller passes a title and an ArrayList of CatalogueNodeData as extras. initDefaultString fills
 * the header and the list using the views that initControl looked up, so initControl must run
 * first. onTitleSelected is called back by the adapter and returns the node's page number under
 * KEY_SELECT_PAGE with RESULT_OK, then finishes.
 */
package com.tormenia.app.ui.activitys.pdf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormenia.app.bean.CatalogueNodeData;
import com.tormenia.app.ui.activitys.CJMLCommonActivity;
import com.tormenia.app.ui.adapters.PdfCataloguesAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;

public class PdfCatalogueActivity extends CJMLCommonActivity implements PdfCataloguesAdapter.TitleSelectListener {

    public static final String KEY_CATALOGUES = "key_catalogues";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_SELECT_PAGE = "key_select_page";

    private RecyclerView recyclerView;
    private TextView head_title;

    @Override
    public void initControl() {
        head_title = (TextView) findViewById(R.id.head_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void initDefaultString() {

        String title = getIntent().getStringExtra(KEY_TITLE);
        head_title.setText(title);

        // The list arrives as a Serializable extra; if it is missing, the screen keeps only the
        // title and shows no list.
        ArrayList<CatalogueNodeData> catalogues = (ArrayList<CatalogueNodeData>) getIntent().getSerializableExtra(KEY_CATALOGUES);
        if (catalogues == null) {
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PdfCataloguesAdapter adapter = new PdfCataloguesAdapter(PdfCatalogueActivity.this, catalogues);
        // The activity registers itself as the listener, so taps in the adapter reach
        // onTitleSelected.
        adapter.setOnChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both setters run before super.onCreate, so they are already in place when the base
        // class's onCreate runs.
        setExtendsCJMLCommonActivity(false);
        setIsFlagTranslucentStatus(false);
        super.onCreate(savedInstanceState);
        setContentView(2131492924);
        init();
    }

    @Override
    public void onTitleSelected(CatalogueNodeData treeNode) {
        Intent intent = new Intent();
        // PdfViewActivity reads this with its current page as the default and moves only if the
        // value differs.
        intent.putExtra(KEY_SELECT_PAGE, treeNode.getPageNum());
        setResult(RESULT_OK, intent);
        finish();
    }
}
