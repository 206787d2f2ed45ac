/*
 * Renders a custom chat message made of an optional title line, a vertical list of item rows and
 * an optional bottom description, and routes taps on them to other screens or to agent calls. Each
 * constructor inflates the same layout, wires a RecyclerView to an adapter that shares the mList
 * instance, and installs a row click listener. setData then refills mList and builds the title and
 * bottom text from ListItemInfo pieces. Row taps act on the open_file and lwv fct values, while
 * title and bottom links compare fct with FunctionEnun values and can also call
 * TransferMessageAgent. The optional ClickMoreLayer receives long clicks, popup results and the
 * title view, so it must be set before setData for onSelectableText to reach it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.transfer.ICallBack;
import com.tencent.qcloud.tuicore.transfer.TransferMessageAgent;
import com.tencent.qcloud.tuicore.util.LinearLayoutColorDivider;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomListInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionEnun;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.FunctionObjectInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.ListItemInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.MoreInfo;
import com.tencent.qcloud.tuikit.tuichat.util.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomMessageView extends LinearLayout {
    private TextView mTvTitle, mTvBottom;
    private CustomMessageAdapter mCustomMessageAdapter;
    /**
     * Backing list handed to the adapter by reference. Both setData overloads change it in place
     * with clear then addAll rather than assigning a new list, so the adapter keeps reading the
     * same instance; reassigning this field would leave the adapter showing stale rows.
     */
    private List<ListItemInfo> mList = new ArrayList<>();
    /**
     * Optional host callback, null until setClickMoreLayer is called. Every use checks it for
     * null, so long clicks, popup results and the selectable title hook are dropped silently while
     * it is unset.
     */
    private ClickMoreLayer mClickMoreLayer;
    private RecyclerView recyclerView;

    /**
     * Programmatic constructor. The two attribute constructors below repeat this same setup line
     * for line, so any change to the layout, divider or click routing must be made in all three.
     */
    public CustomMessageView(Context context) {
        super(context);
        View view = inflate(getContext(), R.layout.view_custom_message, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvBottom = view.findViewById(R.id.tv_bottom);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The divider is drawn in a transparent colour, so it only adds the
        // chat_pop_menu_item_space_width gap between vertically stacked rows.
        recyclerView.addItemDecoration(new LinearLayoutColorDivider(getContext(), R.color.transparent,
                R.dimen.chat_pop_menu_item_space_width, LinearLayout.VERTICAL));
        // The adapter is built on mList itself, which is why setData mutates the list and then
        // calls notifyDataSetChanged instead of passing a new list.
        mCustomMessageAdapter = new CustomMessageAdapter(mList);
        recyclerView.setAdapter(mCustomMessageAdapter);
        mCustomMessageAdapter.setOnItemClickListener(new CustomMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row view's tag must hold that row's ListItemInfo; the position
                // argument is not used for the lookup.
                ListItemInfo listItemInfo = (ListItemInfo) view.getTag();
                // TextUtils.equals accepts null, so a row with a null or unknown fct matches
                // neither branch and the tap does nothing.
                if (TextUtils.equals("open_file", listItemInfo.fct)) {
                    FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                    Bundle bundle = new Bundle();
                    bundle.putString("key_url",
                            listItemInfo.fco == null ? "" : functionObjectInfo.link);
                    String title = "";
                    if (listItemInfo.rdo != null) {
                        // The title is the text before the first dot of cnt: "report.v2.pdf" gives
                        // indexOf 6 and the title "report", while "report" with no dot is used
                        // whole. A null rdo leaves the title empty.
                        int dotIndex = listItemInfo.rdo.cnt.indexOf(".");
                        title = dotIndex >= 0 ? listItemInfo.rdo.cnt.substring(0, dotIndex) : listItemInfo.rdo.cnt;
                    }
                    bundle.putString("key_title", title);
                    TUICore.startActivity("PdfViewActivity", bundle);
                } else if (TextUtils.equals("lwv", listItemInfo.fct)) {
                    Bundle bundle = new Bundle();
                    String url = "";
                    if (listItemInfo.fco != null) {
                        url = listItemInfo.fco.url;
                    }
                    // With a null fco the URL is an empty string and the next check falls to
                    // WebViewActivity.
                    bundle.putString("LINK_URL_KEY", url);
                    // Only an fco with isOuterPage set goes to Html5Activity; all other lwv rows,
                    // including those with no fco, open WebViewActivity.
                    if (listItemInfo.fco != null && listItemInfo.fco.isOuterPage) {
                        TUICore.startActivity("Html5Activity", bundle);
                    } else {
                        TUICore.startActivity("WebViewActivity", bundle);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long clicks are not handled here but forwarded unchanged to the host, if one is
                // set.
                if (mClickMoreLayer != null) {
                    mClickMoreLayer.onItemLongClick(view, position);
                }
            }
        });
    }

    /**
     * Inflation constructor with XML attributes; same setup as the programmatic constructor.
     */
    public CustomMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.view_custom_message, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvBottom = view.findViewById(R.id.tv_bottom);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearLayoutColorDivider(getContext(), R.color.transparent,
                R.dimen.chat_pop_menu_item_space_width, LinearLayout.VERTICAL));
        mCustomMessageAdapter = new CustomMessageAdapter(mList);
        recyclerView.setAdapter(mCustomMessageAdapter);
        mCustomMessageAdapter.setOnItemClickListener(new CustomMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ListItemInfo listItemInfo = (ListItemInfo) view.getTag();
                if (TextUtils.equals("open_file", listItemInfo.fct)) {
                    FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                    Bundle bundle = new Bundle();
                    bundle.putString("key_url",
                            listItemInfo.fco == null ? "" : functionObjectInfo.link);
                    String title = "";
                    if (listItemInfo.rdo != null) {
                        int dotIndex = listItemInfo.rdo.cnt.indexOf(".");
                        title = dotIndex >= 0 ? listItemInfo.rdo.cnt.substring(0, dotIndex) : listItemInfo.rdo.cnt;
                    }
                    bundle.putString("key_title", title);
                    TUICore.startActivity("PdfViewActivity", bundle);
                } else if (TextUtils.equals("lwv", listItemInfo.fct)) {
                    Bundle bundle = new Bundle();

                    String url = "";
                    if (listItemInfo.fco != null) {
                        url = listItemInfo.fco.url;
                    }
                    bundle.putString("LINK_URL_KEY", url);
                    if (listItemInfo.fco != null && listItemInfo.fco.isOuterPage) {
                        TUICore.startActivity("Html5Activity", bundle);
                    } else {
                        TUICore.startActivity("WebViewActivity", bundle);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (mClickMoreLayer != null) {
                    mClickMoreLayer.onItemLongClick(view, position);
                }
            }
        });
    }

    /**
     * Inflation constructor with a default style attribute; same setup as the other two.
     */
    public CustomMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.view_custom_message, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvBottom = view.findViewById(R.id.tv_bottom);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearLayoutColorDivider(getContext(), R.color.transparent,
                R.dimen.chat_pop_menu_item_space_width, LinearLayout.VERTICAL));
        mCustomMessageAdapter = new CustomMessageAdapter(mList);
        recyclerView.setAdapter(mCustomMessageAdapter);
        mCustomMessageAdapter.setOnItemClickListener(new CustomMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ListItemInfo listItemInfo = (ListItemInfo) view.getTag();
                if (TextUtils.equals("open_file", listItemInfo.fct)) {
                    FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                    Bundle bundle = new Bundle();
                    bundle.putString("key_url",
                            listItemInfo.fco == null ? "" : functionObjectInfo.link);
                    String title = "";
                    if (listItemInfo.rdo != null) {
                        int dotIndex = listItemInfo.rdo.cnt.indexOf(".");
                        title = dotIndex >= 0 ? listItemInfo.rdo.cnt.substring(0, dotIndex) : listItemInfo.rdo.cnt;
                    }
                    bundle.putString("key_title", title);
                    TUICore.startActivity("PdfViewActivity", bundle);
                } else if (TextUtils.equals("lwv", listItemInfo.fct)) {
                    Bundle bundle = new Bundle();
                    String url = "";
                    if (listItemInfo.fco != null) {
                        url = listItemInfo.fco.url;
                    }
                    bundle.putString("LINK_URL_KEY", url);
                    if (listItemInfo.fco != null && listItemInfo.fco.isOuterPage) {
                        TUICore.startActivity("Html5Activity", bundle);
                    } else {
                        TUICore.startActivity("WebViewActivity", bundle);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (mClickMoreLayer != null) {
                    mClickMoreLayer.onItemLongClick(view, position);
                }
            }
        });
    }

    /**
     * Replaces the rows and rebuilds the title and bottom text from one CustomListInfo. data.list
     * must be non-null because ArrayList.addAll throws on null. A null title or desc hides the
     * matching TextView, and a non-null but empty one shows it with only the builder's initial
     * space.
     */
    public void setData(CustomListInfo data) {
        mList.clear();
        mList.addAll(data.list);
        mCustomMessageAdapter.notifyDataSetChanged();
        if (data.title != null) {
            mTvTitle.setVisibility(VISIBLE);
            // Pieces are appended in list order onto a builder seeded with a single space, so the
            // visible title is the concatenation of the accepted pieces.
            SpannableStringUtils.Builder titleBuilder = SpannableStringUtils.getBuilder(" ");
            for (ListItemInfo listItemInfo : data.title) {
                // A text piece is appended only when rdo is present and cnt is non-empty. Pieces
                // whose rdt is neither text nor link are skipped entirely.
                if (TextUtils.equals("text", listItemInfo.rdt)) {
                    if (listItemInfo.rdo != null
                            && !TextUtils.isEmpty(listItemInfo.rdo.cnt)
                            && !TextUtils.isEmpty(listItemInfo.rdo.cnt)) {
                        titleBuilder.append(listItemInfo.rdo.cnt);
                    }
                } else if (TextUtils.equals("link", listItemInfo.rdt)) {
                    // A link piece has its cnt appended first and its click span set right after
                    // on the same builder; keep this order so each span follows the text it was
                    // built for.
                    titleBuilder.append(listItemInfo.rdo.cnt);
                    ClickableSpan onDefendListener = new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            // Actions are chosen by comparing fct with FunctionEnun values in
                            // turn: open file, launch web view, copy to input (no action),
                            // advanced popup, API and command. An fct matching none of them does
                            // nothing.
                            if (TextUtils.equals(listItemInfo.fct, FunctionEnun.OPEN_FILE.getValue())) {
                                FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                                Bundle bundle = new Bundle();
                                bundle.putString("key_url",
                                        listItemInfo.fco == null ? "" : functionObjectInfo.link);
                                String title = "";
                                if (listItemInfo.rdo != null) {
                                    // Same title rule as for list rows: the text before the first
                                    // dot of cnt, for example "guide.pdf" gives "guide".
                                    int dotIndex = listItemInfo.rdo.cnt.indexOf(".");
                                    title = dotIndex >= 0
                                            ? listItemInfo.rdo.cnt.substring(0, dotIndex) : listItemInfo.rdo.cnt;
                                }
                                bundle.putString("key_title", title);
                                TUICore.startActivity("PdfViewActivity", bundle);
                            } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.LAUNCH_WEBVIEW.getValue())) {
                                Bundle bundle = new Bundle();

                                String url = "";
                                if (listItemInfo.fco != null) {
                                    url = listItemInfo.fco.url;
                                }
                                bundle.putString("LINK_URL_KEY", url);
                                if (listItemInfo.fco != null && listItemInfo.fco.isOuterPage) {
                                    TUICore.startActivity("Html5Activity", bundle);
                                } else {
                                    TUICore.startActivity("WebViewActivity", bundle);
                                }
                            } else {
                                if (TextUtils.equals(listItemInfo.fct, FunctionEnun.COPY_TO_INPUT.getValue())) {
                                    // copying to the input box is not handled here
                                } else {
                                    if (TextUtils.equals(listItemInfo.fct, FunctionEnun.ADVANCED_POPUP.getValue())) {
                                        FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                                        // Asks the agent for extra information using the link's
                                        // command and key. The result arrives later through the
                                        // callback rather than as a return value.
                                        TransferMessageAgent.getMoreInformation(
                                                functionObjectInfo.command,
                                                functionObjectInfo.key,
                                                new ICallBack() {
                                                    @Override
                                                    public void callBackInfoSet(@Nullable Object object) {
                                                        // Any result that is not a MoreInfo, including null,
                                                        // is ignored, so the host only ever receives
                                                        // MoreInfo objects.
                                                        if (object != null && object instanceof MoreInfo) {
                                                            MoreInfo moreInfo = (MoreInfo) object;
                                                            // The returned object's command is overwritten with
                                                            // the link's own command before it is forwarded, so
                                                            // the host always sees the command that triggered
                                                            // the request.
                                                            moreInfo.command = listItemInfo.fco.command;
                                                            if (mClickMoreLayer != null) {
                                                                mClickMoreLayer.onMoreLay(moreInfo);
                                                            }
                                                        }
                                                    }
                                                });
                                    } else {
                                        if (TextUtils.equals(listItemInfo.fct, FunctionEnun.API.getValue())) {
                                            FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                                            // Fires the API request with the link's api and param.
                                            // The empty callback means the response is neither
                                            // shown nor checked here.
                                            TransferMessageAgent.interfaceRequest(
                                                    functionObjectInfo.api,
                                                    functionObjectInfo.param,
                                                    new ICallBack() {
                                                        @Override
                                                        public void callBackInfoSet(@Nullable Object object) {
                                                        }
                                                    });
                                        } else {
                                            if (TextUtils.equals(listItemInfo.fct, FunctionEnun.CMD.getValue())) {
                                                FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                                                // Runs the command with the link's param, passing
                                                // showloading through unchanged; the result is
                                                // ignored here.
                                                TransferMessageAgent.runCmmand(
                                                        functionObjectInfo.param,
                                                        functionObjectInfo.showloading,
                                                        new ICallBack() {
                                                            @Override
                                                            public void callBackInfoSet(@Nullable Object object) {
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Links are drawn in a fixed colour and without an underline,
                            // overriding the default ClickableSpan styling applied by super.
                            ds.setColor(Color.parseColor("#377DE8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    titleBuilder.setClickSpan(onDefendListener);
                }
            }
            mTvTitle.setText(titleBuilder.create());
            // The title view is handed to the host only after its text is set, so anything the
            // host does with it sees the final spans.
            if (mClickMoreLayer != null) {
                mClickMoreLayer.onSelectableText(mTvTitle);
            }
        } else {
            mTvTitle.setVisibility(GONE);
        }
        // Same piece rules as the title, except that a text piece here also needs a non-empty bsg
        // in rdo, so one with only cnt is dropped from the bottom text.
        if (data.desc != null) {
            mTvBottom.setVisibility(VISIBLE);
            SpannableStringUtils.Builder titleBuilder = SpannableStringUtils.getBuilder(" ");
            for (ListItemInfo listItemInfo : data.desc) {
                if (TextUtils.equals("text", listItemInfo.rdt)) {
                    if (listItemInfo.rdo != null
                            && !TextUtils.isEmpty(listItemInfo.rdo.cnt)
                            && !TextUtils.isEmpty(listItemInfo.rdo.bsg)) {
                        titleBuilder.append(listItemInfo.rdo.cnt);
                    }
                } else if (TextUtils.equals("link", listItemInfo.rdt)) {
                    // As in the title, the link text is appended and its click span is set
                    // directly after it.
                    titleBuilder.append(listItemInfo.rdo.cnt);
                    ClickableSpan onDefendListener = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (TextUtils.equals(listItemInfo.fct, FunctionEnun.OPEN_FILE.getValue())) {
                                FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                                Bundle bundle = new Bundle();
                                bundle.putString("key_url",
                                        listItemInfo.fco == null ? "" : functionObjectInfo.link);
                                String title = "";
                                if (listItemInfo.rdo != null) {
                                    int dotIndex = listItemInfo.rdo.cnt.indexOf(".");
                                    title = dotIndex >= 0
                                            ? listItemInfo.rdo.cnt.substring(0, dotIndex) : listItemInfo.rdo.cnt;
                                }
                                bundle.putString("key_title", title);
                                TUICore.startActivity("PdfViewActivity", bundle);
                            } else if (TextUtils.equals(listItemInfo.fct, FunctionEnun.LAUNCH_WEBVIEW.getValue())) {
                                Bundle bundle = new Bundle();
                                String url = "";
                                if (listItemInfo.fco != null) {
                                    url = listItemInfo.fco.url;
                                }
                                bundle.putString("LINK_URL_KEY", url);
                                if (listItemInfo.fco != null && listItemInfo.fco.isOuterPage) {
                                    TUICore.startActivity("Html5Activity", bundle);
                                } else {
                                    TUICore.startActivity("WebViewActivity", bundle);
                                }
                            } else {
                                if (TextUtils.equals(listItemInfo.fct, FunctionEnun.COPY_TO_INPUT.getValue())) {
                                    // copying to the input box is not handled here
                                } else {
                                    if (TextUtils.equals(listItemInfo.fct, FunctionEnun.ADVANCED_POPUP.getValue())) {
                                        FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                                        // Same popup flow as the title link: the result is used
                                        // only if it is a MoreInfo, gets this link's command, and
                                        // is passed to the host.
                                        TransferMessageAgent.getMoreInformation(functionObjectInfo.command, functionObjectInfo.key, new ICallBack() {
                                            @Override
                                            public void callBackInfoSet(@Nullable Object object) {
                                                if (object != null && object instanceof MoreInfo) {
                                                    MoreInfo moreInfo = (MoreInfo) object;
                                                    moreInfo.command = listItemInfo.fco.command;
                                                    if (mClickMoreLayer != null) {
                                                        mClickMoreLayer.onMoreLay(moreInfo);
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        if (TextUtils.equals(listItemInfo.fct, FunctionEnun.API.getValue())) {
                                            FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                                            // Fire-and-forget API call; the response is discarded.
                                            TransferMessageAgent.interfaceRequest(functionObjectInfo.api, functionObjectInfo.param, new ICallBack() {
                                                @Override
                                                public void callBackInfoSet(@Nullable Object object) {

                                                }
                                            });
                                        } else {
                                            if (TextUtils.equals(listItemInfo.fct, FunctionEnun.CMD.getValue())) {
                                                FunctionObjectInfo functionObjectInfo = listItemInfo.fco;
                                                // Fire-and-forget command run; the showloading flag
                                                // is passed through and the result is discarded.
                                                TransferMessageAgent.runCmmand(functionObjectInfo.param, functionObjectInfo.showloading, new ICallBack() {
                                                    @Override
                                                    public void callBackInfoSet(@Nullable Object object) {

                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#377DE8"));
                            ds.setUnderlineText(false);
                        }
                    };
                    titleBuilder.setClickSpan(onDefendListener);
                }
            }
            // ClickableSpan.onClick is only reached when the TextView has a movement method such
            // as LinkMovementMethod, so without this line taps on the bottom links would do
            // nothing.
            mTvBottom.setMovementMethod(LinkMovementMethod.getInstance());
            mTvBottom.setText(titleBuilder.create());
        } else {
            // A null desc hides the bottom view and keeps any previous text in it.
            mTvBottom.setVisibility(GONE);
        }
    }

    /**
     * Replaces only the list rows; the title and bottom views keep whatever an earlier
     * setData(CustomListInfo) put in them.
     */
    public void setData(List<ListItemInfo> list) {
        mList.clear();
        mList.addAll(list);
        mCustomMessageAdapter.notifyDataSetChanged();
    }

    /**
     * Pass null to stop events reaching the host; every caller of the field checks for null first.
     */
    public void setClickMoreLayer(ClickMoreLayer clickMoreLayer) {
        mClickMoreLayer = clickMoreLayer;
    }

    /**
     * Host hooks: onMoreLay receives popup data fetched for a link, onItemLongClick receives row
     * long clicks with the adapter position, and onSelectableText receives the title TextView each
     * time a title is built.
     */
    public interface ClickMoreLayer {
        void onMoreLay(MoreInfo moreInfo);

        void onItemLongClick(View view, int position);

        void onSelectableText(View view);
    }
}
