/*
 * Compresses picked images with Luban into a CMP folder under the app's external files directory
 * and sends each result back through the key-value callback. Luban gives each output a timestamped
 * CMP_ name that keeps the source extension. On success the file is renamed again so its name
 * carries its pixel width and height, and the callback then gets the new path. A compression error
 * or a failed rename gives the callback null for that source.
 */
package com.example.home_bbs_module.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ImageFileCompressEngine implements CompressFileEngine {

    /**
     * @param context     上下文
     * @param source      压缩前的图片地址
     * @param call        压缩结果回调
     */
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
        // The target directory is created first so that it exists before Luban writes into it;
        // files already there are left alone.
        String path = PathUtils.getExternalAppFilesPath() + "/CMP";
        FileUtils.createOrExistsDir(new File(path));
        Luban.with(context)
                .setTargetDir(path)
                .load(source)
                .ignoreBy(0)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String source) {
                        // The last dot sets the suffix, so "photo.v2.png" keeps ".png" and a name
                        // with no dot gets ".jpg".
                        int index = source.lastIndexOf(".");
                        // 获取原生文件名后缀(.jpg/.png/.jpeg) 如果获取不到, 给默认值(.jpg)
                        String extension = index != -1 ? source.substring(index) : ".jpg";
                        String name = DateUtils.getCreateFileName("CMP_") + extension;
                        return name;
                    }
                }).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Local image paths are always compressed; any other path is compressed
                        // unless it is a GIF.
                        if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                            return true;
                        }
                        return !PictureMimeType.isUrlHasGif(path);
                    }
                }).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            // 对压缩后的图片重新进行命名
                            String path = compressFile.getAbsolutePath();

                            int index = path.lastIndexOf(".");
                            // 获取原生文件名后缀(.jpg/.png/.jpeg) 如果获取不到, 给默认值(.jpg)
                            String extension = index != -1 ? path.substring(index) : ".jpg";
                            // The compressed file is decoded only to read its size. For example, a
                            // 1080x720 result passes the prefix "width=1080height=720_CMP_" to the
                            // timestamped name, and its extension is added after that.
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            String name = DateUtils.getCreateFileName("width=" + bitmap.getWidth() + "height=" + bitmap.getHeight() + "_CMP_") + extension;
                            // The callback receives the renamed path, or null when the rename did
                            // not succeed.
                            call.onCallback(source, renameFileAndGetPath(compressFile.getAbsolutePath(), name));
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // A null result tells the listener that this source has no compressed
                            // file.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }

    // 自定义一个重命名文件并获取路径的函数
    public String renameFileAndGetPath(String oldPath, String newName) {
        // 创建原始文件对象
        File originalFile = new File(oldPath);

        // 检查文件是否存在
        if (originalFile.exists()) {
            // 获取文件所在的目录
            String directoryPath = originalFile.getParent();

            // 创建新文件对象
            File newFile = new File(directoryPath, newName);

            // 尝试重命名文件
            boolean success = originalFile.renameTo(newFile);

            // The new path is returned only when the file existed and renameTo reported success.
            // The new file stays in the same directory.
            if (success) {
                // 如果重命名成功，返回新文件的路径
                return newFile.getAbsolutePath();
            } else {
                // 如果重命名失败，返回 null
                return null;
            }
        } else {
            // 文件不存在，返回 null
            return null;
        }
    }
}
