// Stand-in for AndroidPdfViewer's OnDrawListener (the library is not served).
package com.github.barteksc.pdfviewer.listener;

public interface OnDrawListener {
    void onLayerDrawn(android.graphics.Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
