package com.daltania.util;

import java.util.Locale;

/**
 * 已压缩内容的文件扩展名(这些文件不再gzip)
 */
public enum CompressExtEnum {
    ZIP("zip"), GZ("gz"), TGZ("tgz"), RAR("rar"), SEVEN_Z("7z"), BZ2("bz2"), XZ("xz"), JAR("jar"), APK("apk"),
    JPG("jpg"), JPEG("jpeg"), PNG("png"), GIF("gif"), WEBP("webp"), MP3("mp3"), MP4("mp4");

    private final String ext;

    CompressExtEnum(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    /**
     * 文件名的扩展名是否为已压缩内容
     */
    public static boolean isCompressContent(String fileName) {
        if (fileName == null) {
            return false;
        }
        int index = fileName.lastIndexOf('.');
        if (index < 0 || index == fileName.length() - 1) {
            return false;
        }
        String fileExt = fileName.substring(index + 1).toLowerCase(Locale.US);
        for (CompressExtEnum compressExtEnum : values()) {
            if (compressExtEnum.ext.equals(fileExt)) {
                return true;
            }
        }
        return false;
    }
}
