/*
 * Renders one page of a local PDF file into a bitmap for Glide. loadData opens the file with
 * Pdfium, renders the page and reports the result through the callback. cleanup closes the
 * document kept in the pdfDocument field, and cancel only sets a flag that is checked when the
 * bitmap is delivered.
 */
package app.util2;

import android.app.BaseApplication;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.tormenia.app.bean.PdfPage;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

import app.io.TimeUtil;

public class PdfPageFetcher implements DataFetcher<Bitmap> {

    private static final String TAG = "PdfPageFetcher";

    /**
     * Supplies the PDF file and the page index to render.
     */
    public final PdfPage page;
    public volatile boolean cancelled;// cancel() 置位，取消后回调 null
    /**
     * Both fields are set by loadData and read by cleanup, so cleanup does nothing before a load
     * or after newDocument fails.
     */
    public PdfiumCore pdfiumCore;
    public PdfDocument pdfDocument;

    public PdfPageFetcher(PdfPage page) {
        this.page = page;
    }

    @Override
    public void cleanup() {
        if (pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
    }

    @Override
    public void cancel() {
        // Rendering is not interrupted; the flag only makes loadData pass null to onDataReady when
        // it is set before delivery.
        cancelled = true;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
        long startTime = TimeUtil.now();
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(page.getPdfFile(), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfiumCore = new PdfiumCore(BaseApplication.a);
            pdfDocument = pdfiumCore.newDocument(fd);
            pdfiumCore.openPage(pdfDocument, page.getPage());
            // The size is fixed at 200 by 200 whatever size Glide asked for; at 2 bytes per pixel
            // in RGB_565, each page takes 80,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, page.getPage(), 0, 0, 200, 200);
            if (bitmap != null)
                callback.onDataReady(cancelled ? null : bitmap);
            else
                callback.onLoadFailed(new Exception("pdf bitmap page " + page.getPage() + " load failed!"));
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.DEBUG);
            // Only IOException is caught, from opening the file or the document; other exceptions
            // propagate to Glide.
            callback.onLoadFailed(e);
        } finally {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                new StringBuilder().append("Finished pdf page fetcher fetch in ").append(TimeUtil.elapsed(startTime));
            }
        }
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Reported as local because the page is read from a file on the device.
        return DataSource.LOCAL;
    }

    @NonNull
    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }
}
