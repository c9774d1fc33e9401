// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer is not served, nor its
// pdfium native library): shows the pages of a PDF file one under another, drawn by the served PDFBox (the
// platform's PdfRenderer needs pdfium too, which Robolectric does not have), and reports the load, page changes,
// drawing and errors to the listeners given.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;

public class PDFView extends RelativeLayout {
    private final LinearLayout pages;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnDrawListener onDrawListener;
        private OnPageErrorListener onPageErrorListener;
        private int defaultPage;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDrawListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageErrorListener = listener;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** The gap between pages, in dp. */
        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        /**
         * This stub ignores enableSwipe, enableAnnotationRendering, pageFitPolicy, pageSnap and
         * fitEachPage, and draws each page at the view's width in one scrolling column. The
         * library acts on each of these settings.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator pageSnap(boolean snap) {
            return this;
        }

        public Configurator fitEachPage(boolean fit) {
            return this;
        }

        /** Opens the file and draws every page at the view's width; a page that fails is reported, a file that cannot be
     *  opened is logged. */
        public void load() {
            // This stub opens and draws the whole file on the calling thread, so the listeners are
            // called before load returns. The library decodes in the background and calls them
            // later.
            pages.removeAllViews();
            try (PDDocument document = Loader.loadPDF(file)) {
                PDFRenderer renderer = new PDFRenderer(document);
                pageCount = document.getNumberOfPages();
                int gap = (int) (spacing * getResources().getDisplayMetrics().density);
                int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
                for (int i = 0; i < pageCount; i++) {
                    try {
                        float scale = width / Math.max(1f, document.getPage(i).getMediaBox().getWidth());
                        BufferedImage page = renderer.renderImage(i, scale, ImageType.RGB);
                        int w = page.getWidth();
                        int height = page.getHeight();
                        Bitmap bitmap = Bitmap.createBitmap(w, height, Bitmap.Config.ARGB_8888);
                        bitmap.setPixels(page.getRGB(0, 0, w, height, null, 0, w), 0, w, 0, 0, w, height);
                        // This stub calls the draw listener once for each page, on that page's
                        // bitmap. The library calls it as it draws the view's canvas.
                        if (onDrawListener != null) {
                            onDrawListener.onLayerDrawn(new Canvas(bitmap), width, height, i);
                        }
                        ImageView image = new ImageView(getContext());
                        image.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.topMargin = i == 0 ? 0 : gap;
                        pages.addView(image, lp);
                    } catch (java.io.IOException | RuntimeException e) {
                        if (onPageErrorListener == null) throw e;
                        onPageErrorListener.onPageError(i, e);
                    }
                }
            } catch (java.io.IOException | RuntimeException e) {
                // a file that cannot be opened or read (a locked PDF) shows no pages; the failure goes to the log, as the
                // library's load does with no error listener
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pageCount);
            // defaultPage only sets the page reported to the listener; this stub does not scroll
            // to it. The library opens the document at that page.
            currentPage = Math.min(defaultPage, Math.max(0, pageCount - 1));
            if (onPageChangeListener != null) onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }
}
