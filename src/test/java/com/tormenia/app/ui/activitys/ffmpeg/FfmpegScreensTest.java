/*
 * Checks two video screens under Robolectric. CombinedVideoActivity must show the music name from
 * its CombinedVideoInfo extra and ignore a save tap made before any video exists.
 * SyntheticVideoActivity must open a picker once its sample images are in place and finish when
 * the picker returns an OK result with no data.
 */
package com.tormenia.app.ui.activitys.ffmpeg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tormenia.app.R;
import com.tormenia.app.bean.CombinedVideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FfmpegScreensTest {

    @Test
    public void combinedShowsInfoIgnoresEarlySave() {
        // Granted before the activity is built, so setup runs with storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Arguments are an image list, a music address, the name expected in tv_music_name, and
        // two strings that are not checked here.
        CombinedVideoInfo info = new CombinedVideoInfo(Collections.singletonList("https://cdn.example/p/1.jpg"),
                "https://cdn.example/m/song.mp3", "Song A", "t", "d");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CombinedVideoActivity.class)
                .putExtra("combinedVideoInfo", info);
        CombinedVideoActivity a = Robolectric.buildActivity(CombinedVideoActivity.class, intent).setup().get();
        assertEquals("Song A", ((TextView) a.findViewById(R.id.tv_music_name)).getText().toString());
        // no video yet: saving does nothing
        a.findViewById(R.id.tv_down).performClick();
        ShadowLooper.idleMainLooper();
        // After idling the looper, no dialog with that tag exists, which shows the save tap did
        // nothing.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("sureSaveDialogFragment"));
    }

    @Test
    public void syntheticOpensPickerClosesOnEmptyPick() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Ten files, dragonball1.jpg to dragonball10.jpg, are created in a synthetic folder under
        // both the external and the internal files roots. createNewFile leaves any existing file
        // as it is.
        for (File base : new File[]{app.getExternalFilesDir(""), app.getFilesDir()}) {
            File dir = new File(base, "synthetic");
            dir.mkdirs();
            for (int i = 1; i <= 10; i++) {
                try { new File(dir, "dragonball" + i + ".jpg").createNewFile(); } catch (Exception e) { throw new AssertionError(e); }
            }
        }
        SyntheticVideoActivity a = Robolectric.buildActivity(SyntheticVideoActivity.class).setup().get();
        assertNotNull(a.findViewById(R.id.tv_one));
        // 10 samples present: picker opens
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        // The top-right button shows the expected toast. The picker result is then returned as OK
        // with a null data intent, which finishes the screen.
        a.txtCommonTopRight.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }
}
