// Stand-in for TUIKit core's BaseLightActivity (not served by any registry): the plain AppCompat base of TUIKit's light-themed screens.
package com.tencent.qcloud.tuicore.component.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseLightActivity extends AppCompatActivity {
}
