/*
 * Universal-image-loader displayer used by the guide pages: puts the loaded bitmap in the view and,
 * when a duration above 0 is given and the bitmap came from the network or disk, fades it in over
 * that many milliseconds.
 */
package display;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class ImageDisplayer implements BitmapDisplayer {
    private final int durationMillis;

    public ImageDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
        View view = imageAware.getWrappedView();
        if (durationMillis > 0 && view != null && loadedFrom != LoadedFrom.MEMORY_CACHE) {
            FadeInBitmapDisplayer.animate(view, durationMillis);
        }
    }
}
