// Stand-in for TakePhoto (not served by any registry): the TakePhoto helper interface (capture / pick an image) and its result listener a_3.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;

import photo.TakeResult;

public interface a_2 {

    /** Pick from camera into outPutUri (crop options kept). */
    void b(Uri outPutUri, CropOptions options);

    /** Pick from gallery (crop options kept). */
    void d(Uri outPutUri, CropOptions options);

    /** Enable compression with the given config. */
    void c(CompressConfig config, boolean showCompressDialog);

    /** onCreate */
    void f(Bundle savedInstanceState);

    /** onSaveInstanceState */
    void a(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface a_3 {
        void takeSuccess(TakeResult result);

        void takeFail(TakeResult result, String msg);

        void takeCancel();
    }
}
