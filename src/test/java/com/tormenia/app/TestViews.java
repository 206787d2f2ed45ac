package com.tormenia.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/** Test support: finds an on-screen key or label by the text it shows. */
public final class TestViews {

    private TestViews() {
    }

    /** The first TextView below root (an EditText, such as an input cell, is passed over) showing label, or null. */
    public static View withText(View root, String label) {
        if (root instanceof TextView && !(root instanceof EditText) && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
