/*
 * Starts the image and video scan activity with three image URLs and the one that was tapped. It
 * checks that the list holds all three and opens on the tapped image, and that a tap on the shown
 * page finishes the activity. The main looper is idled after setup() so that posted layout and
 * scroll work has run before the views are read.
 */
package com.tencent.qcloud.tuikit.tuichat.component.customimagescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomImageVideoScanActivityTest {

    @Test
    public void slideImageOpensAtTheTappedImageAndTapCloses() {
        // the intent CustomTextMessageHolder builds when a slide image is tapped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomImageVideoScanActivity.class);
        intent.putStringArrayListExtra("open_message_scan",
                new ArrayList<>(Arrays.asList("https://img.example/a.jpg", "https://img.example/b.jpg", "https://img.example/c.jpg")));
        intent.putExtra("messageBean", ChatMessageBuilder.buildTextMessage("slides"));
        // The second of the three URLs is named as the tapped one, so the expected starting
        // adapter position is 1.
        intent.putExtra("slideImageInfo", "https://img.example/b.jpg");
        CustomImageVideoScanActivity a = Robolectric.buildActivity(CustomImageVideoScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rv = a.findViewById(R.id.recycler);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The first laid-out child mapping to position 1 shows that the list opened on b.jpg
        // rather than scrolling from the start.
        assertEquals(1, rv.getChildAdapterPosition(rv.getChildAt(0)));
        // The test expects a click on the visible page to close the whole screen, not to move
        // between pages.
        rv.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }
}
