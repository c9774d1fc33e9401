// Stand-in for AndroidPdfViewer's FitPolicy (the library is not served): what a page is fitted to.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
