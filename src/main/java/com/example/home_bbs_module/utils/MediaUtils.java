/*
 * Static helpers for videos and files. One reads the frame at time zero with
 * MediaMetadataRetriever and saves it as a JPEG at quality 60 in a target folder, creating the
 * folder if needed. The other renames a file inside its own directory and returns the new path, or
 * null.
 */
package com.example.home_bbs_module.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaUtils {

    /**
     * 获取视频的第一帧图片，并将其保存到指定目录下（如果指定文件夹不存在则创建），以指定文件名命名图片
     * @param context 上下文
     * @param videoPath 视频路径
     * @param targetDir 目标存储目录
     * @param imageName 图片文件名
     * @return 获取成功返回true，否则返回false
     */
    public static boolean getFirstVideoFrameAndSave(Context context, String videoPath, String targetDir, String imageName) {
        boolean success = false;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The retriever is released in the finally block on every path, including the early return
        // when the folder cannot be made.
        try {
            // 设置视频来源为本地文件
            retriever.setDataSource(videoPath);

            // 获取第一帧
            Bitmap bitmap = retriever.getFrameAtTime(0);

            // getFrameAtTime returns null when no frame can be read. In that case nothing is
            // written and false is returned.
            if (bitmap != null) {
                // 确保目标目录存在
                File targetDirectory = new File(targetDir);
                // mkdirs runs only when the folder is missing, and if it fails the method returns
                // false before writing anything.
                if (!targetDirectory.exists() && !targetDirectory.mkdirs()) {
                    return false;
                }

                // 创建输出文件
                File imageFile = new File(targetDirectory, imageName);
                FileOutputStream fileOutputStream = new FileOutputStream(imageFile);

                // 将位图保存到文件中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                fileOutputStream.close();

                success = true;
            }
        }catch (IOException | IllegalArgumentException | IllegalStateException e){
            e.printStackTrace();
        }finally {
            try {
                // An IOException from release is wrapped in a RuntimeException, so it escapes the
                // method even after a saved frame.
                retriever.release();
            }catch (IOException e){
                throw new RuntimeException(e);
            }
        }
        return success;
    }

    public static String renameFileAndGetPath(String oldPath, String newName) {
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

            // Returns null both when the source is missing and when renameTo fails, so callers
            // cannot tell these cases apart.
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
