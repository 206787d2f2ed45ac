// Stand-in for TakePhoto (not served by any registry): the helper: starts the camera or the gallery picker and reports the image path.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;

import photo.TakeImage;
import photo.TakeResult;

public class b_2 implements a_2 {
    private static final int REQUEST_CAPTURE = 1006;
    private static final int REQUEST_PICK = 1005;
    private static final String KEY_OUT = "takephoto_out_uri";

    private final Activity activity;
    private final a_2.a_3 listener;
    private Uri outPutUri;

    public b_2(Activity activity, a_2.a_3 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Crop options are ignored here, so nothing is cropped, unlike TakePhoto.
     */
    @Override
    public void b(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        try {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            if (listener != null) listener.takeFail(TakeResult.of(null), e.toString());
        }
    }

    @Override
    public void d(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_PICK);
        } catch (Exception e) {
            if (listener != null) listener.takeFail(TakeResult.of(null), e.toString());
        }
    }

    /**
     * Empty here, so nothing is compressed, unlike TakePhoto, which applies this config.
     */
    @Override
    public void c(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void f(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT);
        }
    }

    @Override
    public void a(Bundle outState) {
        if (outState != null && outPutUri != null) {
            outState.putParcelable(KEY_OUT, outPutUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) return;
        if (listener == null) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == REQUEST_PICK && data != null && data.getData() != null ? data.getData() : outPutUri;
        if (uri == null) {
            listener.takeFail(TakeResult.of(null), "no image");
            return;
        }
        // A content URI from the gallery is reported as its URI string, where TakePhoto gives a
        // file path.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        listener.takeSuccess(TakeResult.of(new TakeImage(path)));
    }
}
