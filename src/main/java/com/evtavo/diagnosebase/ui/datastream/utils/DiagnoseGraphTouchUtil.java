/*
 * Turns touch gestures on a data-stream chart into the zoom and pan calls of
 * DataStreamUpdatingUtils. A single finger that moves mostly vertically, once the press is older
 * than spanTime, pans the Y window one step. A two-finger pinch changes either the renderer's X
 * span or the Y zoom level, chosen by whether the fingers lie more vertically than horizontally.
 * Lifting a single finger reports a click to the optional listener, which is also told when a
 * press starts and ends. A renderer must be set through setDataStreamGraphicalView or
 * setDefaultRenderer before a horizontal pinch reaches ZoomInX or ZoomOutX.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.evtavo.diagnosebase.chart.DataStreamGraphicalView;
import com.evtavo.diagnosebase.chart.renderer.DefaultRenderer;

public class DiagnoseGraphTouchUtil implements View.OnTouchListener {

	private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int DRAG_MOVE = 3;
    /**
     * Gesture state: DRAG after the first finger goes down, DRAG_MOVE after its first move, and
     * ZOOM once a second finger lands.
     */
    private int mode = NONE;
    
    /**
     * Set once the single-finger pan decision is made, so a gesture pans at most one step.
     */
    private boolean isChagePos = false;
    private int spanTime = 100;
    private float lestMoveDis = 5f;
    private PointF startPoint = new PointF();
    private float oriDis = 1f;
    /**
     * Set by distance(): true when the fingers are farther apart vertically than horizontally,
     * which routes a pinch to the Y zoom.
     */
    private boolean changeForY = false;
    /**
     * Time of the press; in ZOOM mode it is reused as the time of the last pinch check, limiting
     * steps to one per spanTime.
     */
    private long fristActionDown = 0;
    DefaultRenderer mRenderer;
    DataStreamGraphicalView graphView;
    OnDiagnoseGraphTouchUtilListener mListener;
    
    public interface OnDiagnoseGraphTouchUtilListener {
    	void onACTION_DOWNListener(View v, boolean isMoveable);
    	void OnSingleClickListener(View v);
    }
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        int actionEvent = action & MotionEvent.ACTION_MASK;
        long time = System.currentTimeMillis();
        
        switch (actionEvent) {
        case MotionEvent.ACTION_DOWN:
        	fristActionDown = time;
        	startPoint.set(event.getX(), event.getY());
        	
        	if(mListener!=null){
        		mListener.onACTION_DOWNListener(view, true);
        	}
        	
        	mode = DRAG;
        	isChagePos = false;
        	break;
            // pointer表示操作的是第几个触点
        case MotionEvent.ACTION_POINTER_DOWN:
            //记录两根手指的距离，用于后面计算放大缩小的程度
            oriDis = distance(event);
            mode = ZOOM;
            break;
        // Lifting in DRAG or DRAG_MOVE counts as a click however far the finger moved. Lifting a
        // pointer in ZOOM mode returns to NONE, so the remaining finger does nothing until a new
        // press.
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        	if(mListener!=null){
        		mListener.onACTION_DOWNListener(view, false);
        	}
        	if (mode == DRAG || mode == DRAG_MOVE) {
				if (mListener != null) {
					mListener.OnSingleClickListener(view);
				}
			} else{
            	mode=NONE;
			}
            break;
        // Cancel is graded by the press's age, shown here with the default spanTime of 100 ms.
        // Above 100 ms a drag reports a click. From 51 to 100 ms a moved drag reports one only if
        // the final point equals the press point exactly. Younger presses just reset.
        case MotionEvent.ACTION_CANCEL:
        	if(mListener!=null){
        		mListener.onACTION_DOWNListener(view, false);
        	}
        	
        	if(time - fristActionDown>spanTime){
        		if (mode == DRAG || mode == DRAG_MOVE) {
        			if (mListener != null) {
        				mListener.OnSingleClickListener(view);
        			}
        			return true;
				} else{
                	mode=NONE;
        		}
        	}else if((time - fristActionDown)>spanTime/2){
				if (mode == DRAG_MOVE) {
					PointF posPoint = new PointF();
					posPoint.set(event.getX(), event.getY());
					if (posPoint.equals(startPoint)) {
						if (mListener != null) {
							mListener.OnSingleClickListener(view);
						}
					}
					return true;
				}
        	}else{
            	mode=NONE;
            	
            	return true;
        	}
        	
            mode=NONE;
            break;
        case MotionEvent.ACTION_MOVE:
            if (mode == DRAG) {
                //是一个手指拖动
            	this.mode = DRAG_MOVE;
            } else if(mode == DRAG_MOVE){
            	// The pan decision is taken once, at the first move after spanTime. If that move
            	// is mostly horizontal or too short, isChagePos is already set and the gesture
            	// never pans.
            	if(!isChagePos){
            		if(time - fristActionDown < spanTime){
            			break;
            		}
            		isChagePos  = true;
            		PointF posPoint = new PointF();
	                posPoint.set(event.getX(), event.getY());
            		int moveYPos = ValueNeedMoveYPos(posPoint, startPoint);
            		if(moveYPos == 0){
            			break;
            		}
            		// A downward drag (positive screen y) passes isUp true, which raises movePos.
            		DataStreamUpdatingUtils.moveYPos(view, moveYPos==1);
            	}
            }else if (mode == ZOOM) {
            	
            	// The timestamp is refreshed even when the distance change then proves too small.
            	if(time - fristActionDown < spanTime){
        			break;
        		}else{        			
        			fristActionDown = time;
        		}
            	
                //两个手指滑动，判断倍数并放大缩小
                float newDist = distance(event);
                //当两点距离变化大于lestMoveDis，则视为进行了放大或缩小
                if (Math.abs(newDist - oriDis) > lestMoveDis) {
                    //放大、缩小倍数
                    float scale = newDist / oriDis;
                    mRenderer.getXGridRange();
                    // Fingers moving together (scale below 1) call the ZoomIn methods, which
                    // double the X span or halve the Y level; spreading them calls the ZoomOut
                    // methods.
                    if(scale<1){
	                    if(!changeForY){
	    					DataStreamUpdatingUtils.ZoomInX(view, mRenderer);
	    				}else{
	    					DataStreamUpdatingUtils.ZoomInY(view);
	    				}
                    }else{
	                    if(!changeForY){
	    					DataStreamUpdatingUtils.ZoomOutX(view, mRenderer);
	    				}else{
	    					DataStreamUpdatingUtils.ZoomOutY(view);
	    				}
                    }
                    
                    // Later steps compare against this distance, so a continuous pinch steps again
                    // after another lestMoveDis of change.
                    oriDis=newDist;
                    view.invalidate();//重绘
                }
            }
            break;
        }
		return true;
	}
    
    /**
     * Measures the distance between the first two pointers and records the pinch direction. If a
     * pointer index is missing, the exception is caught and oriDis is returned, so no zoom step
     * follows.
     */
    private float distance(MotionEvent event) {
        float result;
        try {
        	float xDis = event.getX(0) - event.getX(1);
        	float yDis = event.getY(0) - event.getY(1);
        	
        	changeForY = Math.abs(yDis) > Math.abs(xDis);
            result = (float) Math.sqrt(xDis * xDis + yDis * yDis);
        } catch (IllegalArgumentException ex) {
        	ex.printStackTrace();
        	return oriDis;
        }
        return result;
    }
    
	/**
	 * Returns 1 for a downward move and -1 for an upward one. It returns 0 when the move is no
	 * more vertical than horizontal or shorter than lestMoveDis. E.g. (100,100) to (110,140) gives
	 * 1.
	 */
	private int ValueNeedMoveYPos(PointF nextPos, PointF prePos){
    	int result = -1;
    	float verticalSpace = nextPos.y-prePos.y;
    	float horizontalSpace = nextPos.x - prePos.x;
    	if(Math.abs(verticalSpace) <= Math.abs(horizontalSpace) || Math.abs(verticalSpace) < lestMoveDis){
    		result = 0;
    	}else{
    		if(verticalSpace > 0){
    			result = 1;
    		}else{
    			result = -1;
    		}
    	}
    	
    	return result;
    }
    
    public void setLestMoveDis(float lestMoveDis) {
		this.lestMoveDis = lestMoveDis;
	}
    
    public void setSpenTime(int spanTime) {
		this.spanTime = spanTime;
	}
    
    /**
     * Takes the renderer from the view's chart; a null view leaves the current renderer in place.
     */
    public void setDataStreamGraphicalView(DataStreamGraphicalView graphView) {
		this.graphView = graphView;
		if(graphView!=null){
			mRenderer = graphView.getChart().getRenderer();
		}
	}
    
    public void setOnDiagnoseGraphTouchUtilListener(OnDiagnoseGraphTouchUtilListener l) {
		this.mListener = l;
	}
    
    public void setDefaultRenderer(DefaultRenderer renderer) {
		this.mRenderer = renderer;
	}
}
