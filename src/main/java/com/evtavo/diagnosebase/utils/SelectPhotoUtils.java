/*
 * Launches an image-capture intent for a result and routes it through the fragment when one was
 * given, otherwise through the activity. The request-code constants let the caller's
 * onActivityResult tell the results apart. getCameraPhoto prefers the stock camera package when it
 * is installed and passes a FileProvider content URI as the output target. Any failure shows the
 * no-camera toast.
 */
package com.evtavo.diagnosebase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.evtavo.diagnosebase.bean.PhotoInfo;
import com.evtavo.tt.diagnosebases.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoUtils {


  /**
   * These codes are passed to startActivityForResult and come back with the result; only
   * TAKE_PICTURE is used here.
   */
  public static final int TAKE_PICTURE = 1;
  public static final int SELECET_A_PICTURE_AFTER_KIKAT = 2;
  public static final int RESULT_REQUEST_CODE = 3;
  public static final int RESULT_ZOOM_CODE = 4;
  public static final int UVC_CAMERA_PICTURE = 5;

  /**
   * The timestamp is taken once, at class initialisation, so this path stays the same for the life
   * of the process.
   */
  public static final String FILE_HEAD_NAME =
      Environment.getExternalStorageDirectory()+"/renvenix/" + System.currentTimeMillis() +".jpg";


  private static final String IMAGE_FILE_LOCATION = "file:///" + Environment
      .getExternalStorageDirectory().getPath()+"/"+"temp.jpg";// 用于保存调用相机拍照后所生成的文件
  private static boolean isKitKat;
  private static SelectPhotoUtils instance;

  private Activity activity;
  private Fragment fragment;

  private Context mContext;


  public SelectPhotoUtils(Context context, Fragment f) {
    mContext = context;
    fragment = f;

    isKitKat = true;

    // getActivity returns null when the fragment is not attached. startForResult still uses the
    // fragment in that case.
    activity = f.getActivity();
  }

  public SelectPhotoUtils(Context context, Activity activity) {
    mContext = context;
    isKitKat = true;
    // fragment stays null, so startForResult uses this activity.
    this.activity = activity;


  }

  /**
   * The fragment is preferred, so its onActivityResult receives the result. The activity is used
   * only when no fragment was given.
   */
  private void startForResult(Intent intent, int requestCode) {
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      activity.startActivityForResult(intent, requestCode);
    }
  }

  /**
   * 拍摄一张照片
   */
  public void getCameraPhoto(String file) {
    try {
      Intent intent = new Intent();
      // Returns null when that package is missing or has no launcher entry. The package
      // restriction is then skipped and the system resolves any camera app.
      Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage
          ("com.android.camera");
      if (launchIntent != null) {
        intent.setPackage("com.android.camera");
      }
      intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
      // 根据文件地址创建文件
      Uri uri = null;
      // The authority must match a FileProvider declared as package name plus ".fileprovider".
      // getUriForFile throws IllegalArgumentException for a file outside its configured paths,
      // which ends in the catch below.
      uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(file));
      // 设置系统相机拍摄照片完成后图片文件的存放地址
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);


      startForResult(intent, TAKE_PICTURE);

    } catch (Exception e) {
      e.printStackTrace();
      ToastUtils.showLong(R.string.diag_no_camera);
    }
  }

  private List<PhotoInfo> selectedList = new ArrayList<>();
}
