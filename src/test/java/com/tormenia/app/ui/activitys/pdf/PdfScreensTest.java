/*
 * Exercises three PDF screens: the download failure path of PdfViewActivity, the expandable
 * chapter list of PdfCatalogueActivity and the page grid of PdfThumbActivity. A one-page PDF is
 * built from ASCII text and either served from a local HttpServer or written to a temporary file.
 * The catalogue and thumbnail tests lay out the RecyclerView by hand before reading its children.
 * Both of those screens answer a tap by finishing with RESULT_OK and the chosen page in the result
 * intent, and missing or unusable extras are expected to leave the RecyclerView without an
 * adapter.
 */
package com.tormenia.app.ui.activitys.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tormenia.app.TestBackend;
import com.tormenia.app.application.CJMLApplication;
import com.tormenia.app.bean.CatalogueNodeData;
import com.tormenia.app.ui.activitys.ShowImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import app.util2.DeepLinkRouter;

@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest {

    /**
     * A minimal PDF: a catalog, a page tree holding one page, and a 200 by 200 media box, with no
     * cross-reference table.
     */
    private static final byte[] PDF = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
    private HttpServer server;

    private String serve() throws Exception {
        // Port 0 lets the system choose a free port, and the returned base URL includes it.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/docs/manual.pdf", ex -> {
            // The exact body length is sent so the client reads the whole file.
            ex.sendResponseHeaders(200, PDF.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(PDF);
            }
        });
        // HttpServer picks the longest matching context path, so only requests outside the PDF
        // path reach this catch-all, where -1 sends the 404 with no body.
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /** A missing file (404) and an address okhttp cannot parse both end in the failure toast. */
    @Test
    public void failedDownloadsShowTheFailureToast() throws Exception {
        String base = serve();
        for (String url : new String[]{base + "/missing.pdf", "not a url"}) {
            // Reset for each URL so a toast left over from the first pass cannot satisfy the
            // second wait.
            ShadowToast.reset();
            Intent intent = new Intent().putExtra(PdfViewActivity.KEY_URL, url).putExtra(PdfViewActivity.KEY_TITLE, "T");
            PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
            // The title extra is shown at once, before the outcome of the download is known.
            assertEquals("T", ((TextView) pdf.findViewById(com.tormenia.app.R.id.head_title)).getText().toString());
            TestBackend.await(() -> "pdf 加载失败".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** The catalogue expands a chapter on tap and returns a leaf's page; no list leaves only the title. */
    @Test
    public void catalogueExpandsChaptersAndReturnsThePage() {
        CatalogueNodeData leaf = new CatalogueNodeData();
        leaf.setName("1.1 Brakes");
        leaf.setPageNum(7);
        CatalogueNodeData chapter = new CatalogueNodeData();
        chapter.setName("1 Chassis");
        chapter.setSubset(new ArrayList<>(Arrays.asList(leaf)));
        Intent intent = new Intent().putExtra(PdfCatalogueActivity.KEY_TITLE, "Manual")
                .putExtra(PdfCatalogueActivity.KEY_CATALOGUES, new ArrayList<>(Arrays.asList(chapter)));
        PdfCatalogueActivity cat = Robolectric.buildActivity(PdfCatalogueActivity.class, intent).setup().get();
        RecyclerView list = cat.findViewById(com.tormenia.app.R.id.recyclerView);
        // RecyclerView creates child views only after measure and layout, so without this
        // getChildAt would return null.
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // The tap only changes the adapter's items, and laying out again makes the new child row
        // exist.
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The view of the leaf row is itself a TextView.
        assertEquals("1.1 Brakes", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertTrue(cat.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cat).getResultCode());
        // The default of -1 tells a missing extra apart from a real page.
        assertEquals(7, shadowOf(cat).getResultIntent().getIntExtra(PdfCatalogueActivity.KEY_SELECT_PAGE, -1));

        PdfCatalogueActivity empty = Robolectric.buildActivity(PdfCatalogueActivity.class,
                new Intent().putExtra(PdfCatalogueActivity.KEY_TITLE, "Manual")).setup().get();
        // With no catalogue extra the list gets no adapter at all, leaving only the title.
        assertNull(((RecyclerView) empty.findViewById(com.tormenia.app.R.id.recyclerView)).getAdapter());
    }

    /** The thumbnail grid has one cell per page and returns the tapped index; no count or no file shows no grid. */
    @Test
    public void thumbnailsReturnTheTappedPage() throws Exception {
        File file = File.createTempFile("doc", ".pdf");
        java.nio.file.Files.write(file.toPath(), PDF);
        Intent intent = new Intent().putExtra(PdfThumbActivity.KEY_FILE_PATH, file.getAbsolutePath())
                .putExtra(PdfThumbActivity.KEY_PAGE_COUNT, 3).putExtra(PdfThumbActivity.KEY_SELECT_PAGE, 1);
        PdfThumbActivity thumb = Robolectric.buildActivity(PdfThumbActivity.class, intent).setup().get();
        assertEquals(file.getName(), ((TextView) thumb.findViewById(com.tormenia.app.R.id.head_title)).getText().toString());
        RecyclerView grid = thumb.findViewById(com.tormenia.app.R.id.recyclerView);
        layout(grid);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The third cell is labelled "3", so labels count from 1.
        assertEquals("3", ((TextView) grid.getChildAt(2).findViewById(com.tormenia.app.R.id.page_text)).getText().toString());
        grid.getChildAt(2).findViewById(com.tormenia.app.R.id.thumb_img).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(thumb).getResultCode());
        // Tapping that cell returns 2, so the result index counts from 0, one less than the label.
        assertEquals(2, shadowOf(thumb).getResultIntent().getIntExtra(PdfThumbActivity.KEY_RESULT_SELECT_PAGE, -1));

        // new Intent(intent) copies the good extras, and putExtra then overrides one of them with
        // either a page count of 0 or the path of a file that does not exist.
        for (Intent bad : new Intent[]{new Intent(intent).putExtra(PdfThumbActivity.KEY_PAGE_COUNT, 0),
                new Intent(intent).putExtra(PdfThumbActivity.KEY_FILE_PATH, file.getAbsolutePath() + ".gone")}) {
            PdfThumbActivity t = Robolectric.buildActivity(PdfThumbActivity.class, bad).setup().get();
            assertNull(((RecyclerView) t.findViewById(com.tormenia.app.R.id.recyclerView)).getAdapter());
        }
    }

    private static void layout(View v) {
        // Exact 1080 by 1920 specs give the list a known size in which the few rows fit.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
