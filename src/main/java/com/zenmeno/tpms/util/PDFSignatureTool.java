package com.zenmeno.tpms.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.evtavo.baisc.utils.FileUtils;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PDFSignatureTool {
    private static Image image;

    /**
     * PNG is lossless, so the quality value 100 is ignored by compress.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private static void fixText(String text, float x, float y, PdfWriter writer, float fontSize) {
    }

    private static boolean fixImage(PdfImportedPage template, PdfReader pdfReader, int pageNumber) {
        return false;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opacity -1 is PixelFormat.OPAQUE, which gets RGB_565. Anything with alpha gets
        // ARGB_8888. A drawable without intrinsic size reports -1 and makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns false on any empty path, on a missing source or image file, or when loading or
     * writing throws.
     */
    public static boolean signature(String originPath, String savePath, String signImagePath) {
        if (TextUtils.isEmpty(originPath) || TextUtils.isEmpty(savePath) || TextUtils.isEmpty(signImagePath)) {
            return false;
        }
        File originFile = new File(originPath);
        File signImageFile = new File(signImagePath);
        if (originFile.exists() && signImageFile.exists()) {
            try {
                return signature2(originPath, savePath, Image.getInstance(signImagePath));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            System.out.println("PDF签名>>>原文件或签名图片不存在");
            return false;
        }
    }

    /**
     * Copies every page of originPath onto A4 pages in savePath, then adds signImage. Returns true
     * only when the whole document was written.
     */
    public static boolean signature2(String originPath, String savePath, Image signImage) {
        if (!TextUtils.isEmpty(originPath)) {
            if (!TextUtils.isEmpty(savePath)) {
                File originFile = new File(originPath);
                File saveFile = new File(savePath);
                if (!originFile.exists() || signImage == null) {
                    System.out.println("PDF签名>>>原文件或签名图片不存在");
                    return false;
                }
                image = signImage;
                FileOutputStream outputStream = null;
                FileInputStream inputStream = null;
                try {
                    outputStream = new FileOutputStream(saveFile);
                    Document document = new Document(PageSize.A4);
                    PdfWriter writer = PdfWriter.getInstance(document, outputStream);
                    document.open();
                    PdfContentByte cb = writer.getDirectContent();
                    inputStream = new FileInputStream(originFile);
                    PdfReader pdfReader = new PdfReader(inputStream);
                    int pageSize = pdfReader.getNumberOfPages();
                    // PdfReader numbers pages from 1, so the loop runs 1 to pageSize inclusive.
                    for (int i = 1; i <= pageSize; i++) {
                        PdfImportedPage template = writer.getImportedPage(pdfReader, i);
                        document.newPage();
                        // Imported pages are drawn unscaled at the origin, so sizes other than A4
                        // are clipped or leave margins.
                        cb.addTemplate(template, 0.0f, 0.0f);
                        // On the last page, unless fixImage reports it placed the image, the
                        // signature is put on an extra page appended after it.
                        if (i != pageSize || fixImage(template, pdfReader, i)) {
                        } else {
                            document.newPage();
                            // Images wider than three fifths of the page are shrunk to 16%.
                            // Example: a 595-wide page gives a 357 limit, so an 800-wide image
                            // becomes 128.
                            if (image.getWidth() > (template.getWidth() / 5.0f) * 3.0f) {
                                image.scalePercent(16.0f);
                            }
                            // PDF coordinates start at the bottom left, so this is 30 points from
                            // the left edge, on the bottom edge.
                            image.setAbsolutePosition(30.0f, 0.0f);
                            document.add(image);
                        }
                    }
                    document.close();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    FileUtils.INSTANCE.closeIO(outputStream);
                    saveFile.delete();
                    return false;
                } finally {
                    FileUtils.INSTANCE.closeIO(inputStream, outputStream);
                }
            }
        }
        return false;
    }
}
