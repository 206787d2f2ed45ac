// Stand-in for AndroidPdfViewer's PDFView (not served by any registry): shows a PDF file page by page, rendered with the served pdfium-android.
/*
 * A RecyclerView listing the pages of the file given to fromFile(...).load(). Each page is rendered
 * by PdfiumCore into a bitmap sized to the view (fit policy WIDTH/HEIGHT/BOTH); pages scroll
 * vertically, or horizontally with swipeHorizontal, and pageSnap stops on whole pages. jumpTo
 * scrolls to a page, and the page change listener hears about the first visible page. Zooming is
 * not done here; setMaxZoom only keeps the value.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends RecyclerView {

    private final PdfiumCore pdfiumCore;
    private PdfDocument document;
    private ParcelFileDescriptor descriptor;
    private int pageCount;
    private int currentPage = -1;
    private float maxZoom = 3f;
    private FitPolicy fitPolicy = FitPolicy.WIDTH;
    private int spacingPx;
    private boolean horizontal;
    private OnPageChangeListener pageChangeListener;
    private PagerSnapHelper snapHelper;
    private ItemDecoration spacingDecoration;
    private final LruCache<Integer, Bitmap> cache = new LruCache<Integer, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(Integer key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public PDFView(@NonNull Context context) {
        this(context, null);
    }

    public PDFView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pdfiumCore = new PdfiumCore(context);
        setBackgroundColor(Color.LTGRAY);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                notifyPage();
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return Math.max(currentPage, 0);
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        if (document == null) {
            return new ArrayList<>();
        }
        return pdfiumCore.getTableOfContents(document);
    }

    /**
     * This stub ignores a page outside 0..pageCount-1, whereas AndroidPdfViewer's jumpTo clamps it
     * to the first or last page.
     */
    public void jumpTo(int page) {
        if (page < 0 || page >= pageCount) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(page, 0);
        } else {
            scrollToPosition(page);
        }
        post(this::notifyPage);
    }

    public void recycle() {
        setAdapter(null);
        cache.evictAll();
        if (document != null) {
            pdfiumCore.closeDocument(document);
            document = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (Exception ignored) {
            }
            descriptor = null;
        }
        pageCount = 0;
        currentPage = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void notifyPage() {
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || pageCount == 0) {
            return;
        }
        int page = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
        if (page == NO_POSITION) {
            page = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        }
        if (page != NO_POSITION && page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page, pageCount);
            }
        }
    }

    /**
     * This stub draws each page whole into one bitmap sized to the view and reuses it from an 8 MB
     * cache, while AndroidPdfViewer renders pages in tiles at the current zoom.
     */
    private Bitmap renderPage(int page, int viewWidth, int viewHeight) {
        Bitmap cached = cache.get(page);
        if (cached != null) {
            return cached;
        }
        pdfiumCore.openPage(document, page);
        int pw = Math.max(1, pdfiumCore.getPageWidthPoint(document, page));
        int ph = Math.max(1, pdfiumCore.getPageHeightPoint(document, page));
        float scaleW = viewWidth / (float) pw;
        float scaleH = viewHeight / (float) ph;
        float scale;
        switch (fitPolicy) {
            case HEIGHT:
                scale = scaleH;
                break;
            case BOTH:
                scale = Math.min(scaleW, scaleH);
                break;
            default:
                scale = scaleW;
        }
        int w = Math.max(1, (int) (pw * scale));
        int h = Math.max(1, (int) (ph * scale));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        pdfiumCore.renderPageBitmap(document, bitmap, page, 0, 0, w, h);
        cache.put(page, bitmap);
        return bitmap;
    }

    private class PageAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new LayoutParams(
                    horizontal ? Math.max(1, getWidth()) : ViewGroup.LayoutParams.MATCH_PARENT,
                    horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(!horizontal);
            return new ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            int w = Math.max(1, getWidth());
            int h = Math.max(1, getHeight());
            try {
                imageView.setImageBitmap(renderPage(position, w, h));
            } catch (Exception e) {
                imageView.setImageBitmap(null);
            }
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private FitPolicy policy = FitPolicy.WIDTH;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private int spacing;
        private boolean pageSnap;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            this.policy = policy;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChange = listener;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        /** Opens the file and shows it; a file pdfium cannot open leaves the view empty. */
        public void load() {
            recycle();
            horizontal = swipeHorizontal;
            fitPolicy = policy;
            pageChangeListener = onPageChange;
            spacingPx = (int) (spacing * getResources().getDisplayMetrics().density);
            // This stub opens and counts the pages on the calling thread, so onLoad runs before
            // load() returns. AndroidPdfViewer decodes in the background and reports a failed open
            // to its error listener, while this stub only prints the stack trace.
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                document = pdfiumCore.newDocument(descriptor);
                pageCount = pdfiumCore.getPageCount(document);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            setLayoutManager(new LinearLayoutManager(getContext(),
                    horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
            if (spacingDecoration != null) {
                removeItemDecoration(spacingDecoration);
            }
            spacingDecoration = new ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                           @NonNull State state) {
                    if (horizontal) {
                        outRect.set(0, 0, spacingPx, 0);
                    } else {
                        outRect.set(0, 0, 0, spacingPx);
                    }
                }
            };
            addItemDecoration(spacingDecoration);
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(null);
                snapHelper = null;
            }
            if (pageSnap) {
                snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(PDFView.this);
            }
            setAdapter(new PageAdapter());
            if (onLoad != null) {
                onLoad.loadComplete(pageCount);
            }
            jumpTo(Math.min(Math.max(defaultPage, 0), Math.max(pageCount - 1, 0)));
        }
    }
}
