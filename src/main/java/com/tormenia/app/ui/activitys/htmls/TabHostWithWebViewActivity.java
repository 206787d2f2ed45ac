/*
 * Base of the main tab screen, whose tab pages are web pages. It adds nothing of its own: the tab
 * bar and the page switching live in MainTabActivity, and other screens only use this type to hold
 * the MainTabActivity found in the activity stack.
 */
package com.tormenia.app.ui.activitys.htmls;

import androidx.appcompat.app.AppCompatActivity;

public class TabHostWithWebViewActivity extends AppCompatActivity {
}
