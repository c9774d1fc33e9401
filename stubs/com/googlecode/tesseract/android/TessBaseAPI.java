// Stand-in for tess-two's TessBaseAPI (Tesseract OCR, a native library, not usable here). It reads the text that an
// image carries as marked pixels: a pixel whose blue is 0xA5 holds one character, its code in red (high byte) and
// green (low byte); the marked pixels of one row make one line.
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

public class TessBaseAPI {
    public static final int TEXT_MARK = 0xA5;

    private Bitmap image;

    public boolean init(String datapath, String language) {
        return datapath != null && language != null;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public String getUTF8Text() {
        StringBuilder text = new StringBuilder();
        for (int y = 0; image != null && y < image.getHeight(); y++) {
            StringBuilder line = new StringBuilder();
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getPixel(x, y);
                if ((p & 0xFF) == TEXT_MARK) line.append((char) ((p >> 8) & 0xFFFF));
            }
            if (line.length() > 0) text.append(text.length() > 0 ? "\n" : "").append(line);
        }
        return text.toString();
    }

    public void end() {
        image = null;
    }
}
