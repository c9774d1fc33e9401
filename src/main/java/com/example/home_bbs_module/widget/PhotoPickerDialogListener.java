/*
 * Lets one object serve PhotoPickerDialog as both a list item click listener and a permission
 * result callback. Item clicks and grants go to static PhotoPickerDialog methods together with the
 * stored dialog.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class PhotoPickerDialogListener implements OnItemClickListener, OnPermissionCallback {
    public final PhotoPickerDialog dialog;

    public PhotoPickerDialogListener(PhotoPickerDialog photoPickerDialog) {
        this.dialog = photoPickerDialog;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onDenied(List list, boolean z) {
        // Unlike the other two callbacks, denial passes this listener rather than the dialog to
        // com.hjq.permissions.b.a. It also passes the denied list and flag.
        com.hjq.permissions.b.a(this, list, z);
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onGranted(List list, boolean z) {
        PhotoPickerDialog.onPermissionGranted(this.dialog, list, z);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PhotoPickerDialog.onPhotoItemClick(this.dialog, baseQuickAdapter, view, i);
    }
}
