/*
 * Stacks a full-size CameraLensView under a ScannerView and, on every layout pass, sizes and
 * places the scanner over the lens's hollow rectangle. Its start, pause, resume and stop calls
 * only forward to ScannerView, which animates the scan line. After bindLifecycle is given an
 * owner, one shared observer drives those calls from the owner's lifecycle events.
 */
package com.evtavo.vinscanner;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import jsc.kit.cameramask.CameraLensView;

public class CameraMaskView extends FrameLayout {

    private CameraLensView cameraLensView;

    private ScannerView scannerView;

    private LifecycleOwner mLifecycleOwner;

    private final LifecycleEventObserver mEventObserver = (lifecycleOwner, event) -> dispatchLifecycleEvent(lifecycleOwner, event);

    public CameraMaskView(@NonNull Context context) {
        this(context, null);
    }

    public CameraMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cameraLensView  = new CameraLensView(context);
        // The lens view gets this view's attributes and style, so XML attributes set on this view
        // configure the lens.
        cameraLensView.init(context, attrs, defStyleAttr);
        scannerView = new ScannerView(context);
        addView(cameraLensView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second so it draws above the lens; WRAP_CONTENT is only a starting size, since
        // onLayout replaces the size and margins.
        addView(scannerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * ON_START and ON_RESUME start and resume the line and ON_PAUSE pauses it. Only ON_DESTROY
     * calls stop(), which releases the animator. ON_CREATE and ON_STOP change nothing.
     */
    private void dispatchLifecycleEvent(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                start();
                break;
            case ON_DESTROY:
                stop();
                break;
            case ON_RESUME:
                resume();
                break;
            case ON_PAUSE:
                pause();
                break;
            default:
                break;
        }
    }

    /**
     * 根据空心的坐标位置重新设置扫描线
     *
     * @param realLocationRectF 空心的坐标位置
     */
    private void reLocationScannerBarView(@NonNull Rect realLocationRectF) {
        // The cast holds because the scanner was added with FrameLayout params, which extend
        // MarginLayoutParams. A hollow rect from (40,200) to (680,520) gives a 640 by 320 scanner
        // set 40 in from the left and 200 down.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) scannerView.getLayoutParams();
        params.width = realLocationRectF.width();
        params.height = realLocationRectF.height();
        params.leftMargin = realLocationRectF.left;
        params.topMargin = realLocationRectF.top;
        scannerView.setLayoutParams(params);
    }

    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // A null owner clears the stored owner and registers nothing, so later attaches also skip
        // registration.
        mLifecycleOwner = lifecycleOwner;
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(mEventObserver);
        }
    }

    public CameraLensView getCameraLensView() {
        return cameraLensView;
    }

    public ScannerView getScannerView() {
        return scannerView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(mEventObserver);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect rectF = cameraLensView.getCameraLensRect();
        reLocationScannerBarView(rectF);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**暂停绘制扫描线*/
    public void pause() {
        scannerView.pause();
    }

    /**重新开始绘制扫描线*/
    public void resume() {
        scannerView.resume();
    }

    /**（重新）开始绘制扫描线*/
    public void start() {
        scannerView.start();
    }

    /**停止绘制扫描线*/
    public void stop() {
        scannerView.stop();
    }
}
