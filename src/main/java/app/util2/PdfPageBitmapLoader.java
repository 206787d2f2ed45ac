/*
 * Glide ModelLoader that turns a PdfPage into a Bitmap through PdfPageFetcher; the page itself
 * is the cache key. PdfPageLoaderFactory registers it with Glide's registry.
 */
package app.util2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.tormenia.app.bean.PdfPage;

public class PdfPageBitmapLoader implements ModelLoader<PdfPage, Bitmap> {

    @Override
    public LoadData<Bitmap> buildLoadData(@NonNull PdfPage page, int width, int height, @NonNull Options options) {
        return new LoadData<>(new ObjectKey(page), new PdfPageFetcher(page));
    }

    @Override
    public boolean handles(@NonNull PdfPage page) {
        return page.getPdfFile() != null;
    }

    public static class PdfPageLoaderFactory implements ModelLoaderFactory<PdfPage, Bitmap> {
        @NonNull
        @Override
        public ModelLoader<PdfPage, Bitmap> build(@NonNull MultiModelLoaderFactory factory) {
            return new PdfPageBitmapLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
