/*
 * Shows a bottom-anchored dialog for entering a 17-character VIN, with a single row of 17 cells
 * above a four-row on-screen keyboard. The cells are VinInputModel entries in mlist, shown by
 * VinInputItemEtAdapter. The selected cell index is the static VinInputItemEtAdapter.SELECT_TYPE,
 * which both the keyboard callbacks and cell taps read and write. Key presses travel from
 * VinInputItemAdapter through VinInputAdapter to the action set in init, which writes into the
 * selected cell. Cells can also be filled by setVin, or by pasting after a long press, and are
 * read back by joining all cell texts when the confirm view is tapped.
 */
package com.tormenia.app.widgets.vindialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.recycler.DividerGridItemDecoration;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.a_2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.crash.CrashHandler;

import app.util2.ClipboardUtils;

import app.util3.DimenUtil;
import app.util3.Logger;

import j2.DialogHelper;

import toast.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VinInputDialog extends Dialog implements View.OnLongClickListener {
    private String TAG = VinInputDialog.class.getSimpleName();
    /**
     * Keyboard rows filled by setData and handed to VinInputAdapter in init.
     */
    private List<VinInputItemEntity> list = new ArrayList<VinInputItemEntity>();
    private VinInputItemEtAdapter vinInputItemEtAdapter;
    /**
     * Holds 17 entries after init, one per VIN position, with empty strings marking blank cells.
     * It is refilled in place rather than replaced, so the list given to vinInputItemEtAdapter
     * stays the one on screen.
     */
    private List<VinInputModel> mlist;
    private Activity activity;

    public VinInputDialog(@NonNull Activity context) {
        super(context, 2131886328);
        // The content view must be set before init, which finds every view through the window.
        setContentView(2131493065);
        // SELECT_TYPE is static, so a value left by an earlier dialog would otherwise carry over;
        // resetting it puts the cursor on the first cell.
        VinInputItemEtAdapter.SELECT_TYPE = 0;
        this.activity = context;
        init();
    }

    /**
     * Blanks all 17 cells and moves the cursor back to the first one; does nothing if mlist is
     * null.
     */
    private void clearAll() {
        if (mlist != null) {
            mlist.clear();
            for (int i = 0; i < 17; i++) {
                try {
                    VinInputModel aModel = new VinInputModel("");
                    mlist.add(aModel);
                } catch (Exception e) {
                    CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
                }
            }
            VinInputItemEtAdapter.SELECT_TYPE = 0;
            if (vinInputItemEtAdapter != null) {
                vinInputItemEtAdapter.notifyDataSetChanged();
            }
        }
    }

    private void init() {
        RecyclerView recyclerViewFirst = (RecyclerView) this.getWindow().findViewById(2131297323);
        RecyclerView recyclerViewSecond = (RecyclerView) this.getWindow().findViewById(2131297324);
        TextView clearVin = this.getWindow().findViewById(2131297707);
        clearVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the cell texts to test whether anything was entered. Blank cells add
                // nothing, so an all-blank row gives an empty string and both the clear and its
                // message are skipped.
                StringBuffer codeBuffer = new StringBuffer();
                Iterator iterator = mlist.iterator();
                while (iterator.hasNext()) {
                    VinInputModel next = (VinInputModel) iterator.next();
                    codeBuffer.append(next.getName());
                }
                boolean flag = codeBuffer.toString() != null && codeBuffer.toString().length() > 0;
                if (flag) {
                    clearAll();
                    a_2.k("已清空数据", 2000);
                }
            }
        });

        ImageView closeDialog = this.getWindow().findViewById(2131297799);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the static cursor on close so the next dialog starts at cell 0.
                VinInputItemEtAdapter.SELECT_TYPE = 0;
                dismiss();
            }
        });

        // Seventeen columns put every VIN cell on a single grid row.
        recyclerViewFirst.setLayoutManager(new GridLayoutManager(activity, 17));
        // A 1 dp square view in a light colour is passed to the divider decoration as the line
        // drawn between cells.
        int size = (int) DimenUtil.dpToPxGlobal(1.0F);
        View line = new View(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(Color.parseColor("#EDF2F7"));
        recyclerViewFirst.addItemDecoration(new DividerGridItemDecoration(activity, 0, line));
        // Starts with 17 empty cells so every position exists before anything is typed or pasted.
        mlist = new ArrayList<>();
        for (int i = 0; i < 17; i++) {
            VinInputModel aModel = new VinInputModel("");
            mlist.add(aModel);
        }
        vinInputItemEtAdapter = new VinInputItemEtAdapter(mlist);
        // A long press on any cell reaches onLongClick, which offers to paste from the clipboard.
        vinInputItemEtAdapter.setOnLongClickListener(this);
        recyclerViewFirst.setAdapter(vinInputItemEtAdapter);
        // setData must fill list before VinInputAdapter is built from it below.
        setData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSecond.setLayoutManager(layoutManager);
        VinInputAdapter adapter = new VinInputAdapter(list);
        adapter.setOnKeyboardAction(new VinInputAdapter.OnKeyboardAction() {
            @Override
            public void onKeyboardClick(String value) {
                // Goes through the static instance, which is vinInputItemEtAdapter, since its
                // constructor stores itself there. changeValue writes the selected cell and moves
                // the cursor on.
                VinInputItemEtAdapter.adapter.changeValue(value);
            }

            @Override
            public void onPrevious() {
                // Moves the cursor one cell left, clamped at 0, without changing any cell: 0 stays
                // 0, and 5 becomes 4.
                if (VinInputItemEtAdapter.SELECT_TYPE > 0) {
                    VinInputItemEtAdapter.SELECT_TYPE = VinInputItemEtAdapter.SELECT_TYPE - 1;
                } else {
                    VinInputItemEtAdapter.SELECT_TYPE = 0;
                }
                VinInputItemEtAdapter.adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext() {
                // Moves the cursor one cell right, clamped at 16, the last of the 17 cells: 16
                // stays 16, and 3 becomes 4.
                if (VinInputItemEtAdapter.SELECT_TYPE < 16) {
                    VinInputItemEtAdapter.SELECT_TYPE = VinInputItemEtAdapter.SELECT_TYPE + 1;
                } else {
                    VinInputItemEtAdapter.SELECT_TYPE = 16;
                }
                VinInputItemEtAdapter.adapter.notifyDataSetChanged();
            }
        });
        recyclerViewSecond.setAdapter(adapter);
        Window window = this.getWindow();
        // The dialog takes the full display width and only the height its content needs, anchored
        // to the bottom; x and y offset it by 10 pixels from that edge.
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = d.getWidth();
        window.setGravity(Gravity.BOTTOM);
        lp.x = 10;
        lp.y = 10;
        window.setAttributes(lp);
    }

    /**
     * Builds four keyboard rows of 10, 10, 9 and 7 keys. The item type given to each row sets its
     * column count in VinInputAdapter. I, O and Q are included but shown disabled by
     * VinInputItemAdapter.
     */
    private void setData() {
        List<VinInputModel> zero = new ArrayList<>();
        zero.add(new VinInputModel("1"));
        zero.add(new VinInputModel("2"));
        zero.add(new VinInputModel("3"));
        zero.add(new VinInputModel("4"));
        zero.add(new VinInputModel("5"));
        zero.add(new VinInputModel("6"));
        zero.add(new VinInputModel("7"));
        zero.add(new VinInputModel("8"));
        zero.add(new VinInputModel("9"));
        zero.add(new VinInputModel("0"));
        List<VinInputModel> first = new ArrayList<>();
        first.add(new VinInputModel("Q"));
        first.add(new VinInputModel("W"));
        first.add(new VinInputModel("E"));
        first.add(new VinInputModel("R"));
        first.add(new VinInputModel("T"));
        first.add(new VinInputModel("Y"));
        first.add(new VinInputModel("U"));
        first.add(new VinInputModel("I"));
        first.add(new VinInputModel("O"));
        first.add(new VinInputModel("P"));
        List<VinInputModel> second = new ArrayList<>();
        second.add(new VinInputModel("A"));
        second.add(new VinInputModel("S"));
        second.add(new VinInputModel("D"));
        second.add(new VinInputModel("F"));
        second.add(new VinInputModel("G"));
        second.add(new VinInputModel("H"));
        second.add(new VinInputModel("J"));
        second.add(new VinInputModel("K"));
        second.add(new VinInputModel("L"));
        List<VinInputModel> three = new ArrayList<>();
        three.add(new VinInputModel("Z"));
        three.add(new VinInputModel("X"));
        three.add(new VinInputModel("C"));
        three.add(new VinInputModel("V"));
        three.add(new VinInputModel("B"));
        three.add(new VinInputModel("N"));
        three.add(new VinInputModel("M"));
        list.add(new VinInputItemEntity(VinInputItemEntity.FIRST_TYPE, zero));
        list.add(new VinInputItemEntity(VinInputItemEntity.SECOND_TYPE, first));
        list.add(new VinInputItemEntity(VinInputItemEntity.THREE_TYPE, second));
        list.add(new VinInputItemEntity(VinInputItemEntity.FOUR_TYPE, three));
    }

    /**
     * Call after construction, because tvOk is looked up from the content view. The result is
     * every cell's text joined in order, so gaps close up: cells 1, blank, 3 and the rest blank
     * give 13. A null listener leaves tvOk without a handler from here. Returns this for chaining.
     */
    public VinInputDialog setOnSureListener(final OnClickResultListener OnSuerListener) {
        TextView tvOk = getWindow().findViewById(2131297657);
        if (OnSuerListener != null) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuffer codeBuffer = new StringBuffer();
                    Iterator iterator = mlist.iterator();
                    while (iterator.hasNext()) {
                        VinInputModel next = (VinInputModel) iterator.next();
                        codeBuffer.append(next.getName());
                    }
                    OnSuerListener.OnClickResul(VinInputDialog.this, codeBuffer.toString());
                }
            });
        }
        return this;
    }

    /**
     * Fills the cells from vin, one character per cell: a 5-character string fills cells 0 to 4
     * and blanks the other 12, and anything past the 17th character is dropped. The cursor stays
     * where it was.
     */
    public VinInputDialog setVin(@NonNull String vin) {
        mlist.clear();
        for (int i = 0; i < 17; i++) {
            try {
                if (i < vin.length()) {
                    VinInputModel aModel = new VinInputModel(String.valueOf(vin.charAt(i)));
                    mlist.add(aModel);
                } else {
                    VinInputModel aModel = new VinInputModel("");
                    mlist.add(aModel);
                }
            } catch (Exception e) {
                CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
                Logger.logDebug(TAG, "onLongClick: " + e);
            }
        }
        if (vinInputItemEtAdapter != null) {
            vinInputItemEtAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Same as calling the constructor, returning the dialog so setters can be chained onto it.
     */
    public static VinInputDialog creat(Activity context) {
        return new VinInputDialog(context);
    }

    /**
     * Asks for confirmation before pasting; only the confirm listener pastes, after closing the
     * prompt. Returning false leaves the long click unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        DialogHelper.getInstance().showConfirmDialog(activity, "是否粘贴内容到输入框？", "", "取消", "确定", null, new DialogHelper.DialogClickListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                dialog.dismiss();
                onCopyContent();
            }
        }, 1);
        return false;
    }

    /**
     * Copies clipboard text into the cells as setVin does: clipboard text ABC gives A, B, C and 14
     * blanks, and longer text is cut at 17 characters. Null or empty clipboard text, or a null
     * mlist, ends in a toast instead. Failures go to the crash handler and the log rather than
     * being thrown.
     */
    private void onCopyContent() {
        try {
            final String str = ClipboardUtils.getClipboardText(activity);
            if (str != null && str.length() > 0) {
                if (mlist != null) {
                    mlist.clear();
                    for (int i = 0; i < 17; i++) {
                        try {
                            if (i < str.length() && i < 17) {
                                String charAt = Character.toString(str.charAt(i));
                                VinInputModel aModel = new VinInputModel(charAt);
                                mlist.add(aModel);
                            } else {
                                VinInputModel aModel = new VinInputModel("");
                                mlist.add(aModel);
                            }
                        } catch (Exception e) {
                            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
                            Logger.logDebug(TAG, "onLongClick: " + e);
                        }
                    }
                    if (vinInputItemEtAdapter != null) {
                        vinInputItemEtAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
            ToastHelper.showToast(activity, "没有粘贴内容");
        } catch (Exception e) {
            CrashHandler.getInstance().handleExceptionWithLevel(e, 1);
            Logger.logDebug(TAG, "onLongClick: " + e);
        }
    }

    /**
     * Receives the dialog, so the caller can dismiss it, and the joined VIN text.
     */
    public interface OnClickResultListener {
        void OnClickResul(Dialog dialog, String result);
    }
}
