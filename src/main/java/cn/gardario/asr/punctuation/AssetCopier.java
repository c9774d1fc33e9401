package cn.gardario.asr.punctuation;

import android.content.Context;

import cn.gardario.utils.Md5Utils;
import cn.gardario.utils.UscLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies bundled assets to the file system, skipping files whose digest already matches.
 */
public class AssetCopier {

    /**
     * Splits only on '/'. A null path or one without a slash does nothing. A failed mkdirs
     * surfaces later as a failure to open the target.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static void ensureParentDirectory(String filePath) {
        if (filePath == null) return;
        int lastSlash = filePath.lastIndexOf('/');
        if (lastSlash < 0) return;
        File parentDir = new File(filePath.substring(0, lastSlash));
        parentDir.mkdirs();
    }

    /** Copy an asset to a file unconditionally. Returns true on success. */
    private static boolean copyAssetToFile(Context context, String assetName, File targetFile) {
        ensureParentDirectory(targetFile.getAbsolutePath());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetName);
            // Truncates an existing target. After a failure the partly written file is not
            // deleted.
            out = new FileOutputStream(targetFile);
            // Copies in 10 KB chunks until read returns -1.
            byte[] buffer = new byte[10240];
            while (true) {
                int len = in.read(buffer, 0, buffer.length);
                if (len == -1) {
                    break;
                }
                out.write(buffer, 0, len);
            }
            in.close();
            in = null;
            out.close();
            return true;
        } catch (Exception e) {
            // Every exception is logged and turned into a false return.
            UscLogger.verbose("getAssetsModelFlie Exception fileName=" + assetName);
            try {
                if (in != null) in.close();
            } catch (IOException e1) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException e1) {
            }
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e1) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException e1) {
            }
        }
        return false;
    }

    /**
     * Copies an asset to {@code targetPath} unless the file there already exists and passes the
     * digest check against {@code expectedMd5}.
     *
     * @param context Context
     * @param assetName name of the asset
     * @param targetPath absolute destination path
     * @param expectedMd5 expected digest of the file
     * @return true if the existing file is valid or the copy succeeded
     */
    public static boolean copyAssetIfChanged(Context context, String assetName,
                                             String targetPath, String expectedMd5) {
        File f = new File(targetPath);
        // A missing file or a digest mismatch leads to a full overwrite from the asset.
        if (f.exists() && Md5Utils.verifyDigest(expectedMd5, f)) {
            return true;
        }
        return copyAssetToFile(context, assetName, f);
    }

}
