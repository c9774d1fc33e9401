/*
 * Keeps the chart's zoom and pan state and applies it to renderer axes. X zoom doubles or halves
 * the renderer's X grid span, while Y zoom and panning live in shared static fields that ZoomInY,
 * ZoomOutY and moveYPos change. The resetAxis methods read those fields each time they recompute
 * the visible Y window from a series' min and max. Callers set up a renderer once with
 * initSingleDataStreamRenderer, then call resetAxis or resetTextDataStreamAxis as data arrives,
 * passing the latest x value as start. Text-valued streams are first turned into integer codes by
 * addTextDataItem. Because the Y state is static, every caller shares it until resetUtilsValue
 * restores it.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.evtavo.diagnosebase.chart.model.XYSeries;
import com.evtavo.diagnosebase.chart.renderer.DataStreamSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.DefaultRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYMultipleSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer;
import com.evtavo.tt.diagnosebases.R;

import java.text.NumberFormat;
import java.util.Map;

public abstract class DataStreamUpdatingUtils {

	/**
	 * Doubles the visible X span while it is below GraphConfiguration.getMaxDataStreamNum(), e.g.
	 * 100 becomes 200. The check runs before doubling, so the result can be up to twice that
	 * maximum. The view is redrawn even when the span did not change.
	 */
	public static void ZoomInX(View view, DefaultRenderer renderer){
		int maxGraphFPSNum = GraphConfiguration.getMaxDataStreamNum();
		int xGridRange = renderer.getXGridRange();
		if(xGridRange < maxGraphFPSNum){
			xGridRange*=2;
			renderer.setXGridRange(xGridRange);
		}
		view.invalidate();
	}
	
	/**
	 * Halves the X span while it is above GraphConfiguration.getMinZoomOutDSNum(). For
	 * multi-series renderers the label count depends on the span before halving: below
	 * getMaxGraphFPSNum() it is 12 (94 layout) or 9, otherwise 24 or 18. So halving 400 to 200
	 * with a maximum of 200 keeps the denser set.
	 */
	@SuppressLint("SuspiciousIndentation")
	public static void ZoomOutX(View view, DefaultRenderer renderer){
		int minGraphFPS = GraphConfiguration.getMinZoomOutDSNum();
		int xGridRange = renderer.getXGridRange();
		if(xGridRange > minGraphFPS){
			renderer.setXGridRange(xGridRange/2);
			if(renderer instanceof XYMultipleSeriesRenderer){
				if(xGridRange < GraphConfiguration.getMaxGraphFPSNum()){
					if(GraphConfiguration.isDataStreamFor94){
						((XYMultipleSeriesRenderer) renderer).setXLabels(12);
					}else{
						((XYMultipleSeriesRenderer) renderer).setXLabels(9);
					}
				}else{
					if(GraphConfiguration.isDataStreamFor94){
						((XYMultipleSeriesRenderer) renderer).setXLabels(24);
					}else{
						((XYMultipleSeriesRenderer) renderer).setXLabels(18);
					}
				}
			}
		}
		view.invalidate();
	}
	
	public static int MIN_Y_LEVEL = 1;
	public static int MAX_Y_LEVEL = 4;
	/**
	 * Y zoom factor: 1 shows the full six-interval range, and ZoomOutY/ZoomInY move it among 1, 2
	 * and 4, showing a half or a quarter of that range.
	 */
	public static int currentYLevel = 1;
	/**
	 * Pan offset counted in zoomed steps; positive values move the window toward higher values. It
	 * is kept within MinMovePos..MaxMovePos.
	 */
	public static int movePos = 0;
	/**
	 * Pan bounds are ±(currentYLevel-1)*3, which keep the zoomed window inside the unzoomed range;
	 * they stay 0 until the first Y zoom.
	 */
	public static int MinMovePos,MaxMovePos;
	
	/**
	 * Halves the level (4→2→1), then recomputes the bounds and clamps movePos, e.g. level 4 with
	 * movePos 9 becomes level 2 with movePos 3.
	 */
	public static void ZoomInY(View view){
		if(currentYLevel == MIN_Y_LEVEL){
			return;
		}
		currentYLevel/=2;
		setMaxMinMovePos();
		view.invalidate();
	}
	
	/**
	 * Doubles the level (1→2→4) and recomputes the pan bounds.
	 */
	public static void ZoomOutY(View view){
		if(currentYLevel == MAX_Y_LEVEL){
			return;
		}
		currentYLevel*=2;
		setMaxMinMovePos();
		view.invalidate();
	}
	
	/**
	 * Shifts the Y window by one zoomed step. It does nothing at level 1, where the full range is
	 * already shown, and at either pan bound.
	 */
	public static void moveYPos(View view, boolean isUp){
		if(currentYLevel == MIN_Y_LEVEL){
			return;
		}
		if(isUp){
			if(movePos == MaxMovePos){
				return;
			}
			movePos++;
		}else{
			if(movePos == MinMovePos){
				return;
			}
			movePos--;
		}
		view.invalidate();
	}
	
	/**
	 * Level 2 gives -3..3 and level 4 gives -9..9. At level 4 a step is a quarter interval and the
	 * half window is three quarters of an interval, so movePos 9 puts the window top exactly at
	 * six intervals.
	 */
	private static void setMaxMinMovePos(){
		MinMovePos = 0 - (currentYLevel-1)*3;
		MaxMovePos = (currentYLevel-1)*3;
		if(movePos < MinMovePos){
			movePos = MinMovePos;
		}
		if(movePos > MaxMovePos){
			movePos = MaxMovePos;
		}
	}
	
	/**
	 * The pan bounds are left as they were: moveYPos ignores them at level 1, and the next Y zoom
	 * recomputes them.
	 */
	public static void resetUtilsValue(){
		currentYLevel = 1;
		movePos = 0;
	}
	
	/**
	 * Sizes, margins and the grid, axis and label colours come from integer resources. The X axis
	 * starts at 0..getMaxGraphFPSNum(), with the grid span set to the same value. Each call
	 * appends one line series renderer in the given colour, so it is meant to run once per
	 * renderer.
	 */
	public static void initSingleDataStreamRenderer(DataStreamSeriesRenderer renderer, int color, Context context) {
		renderer.setInScroll(true);
		renderer.setAntialiasing(true);
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setApplyBackgroundColor(true);
		renderer.setAxisTitleTextSize(context.getResources().getInteger(R.integer.grap_AxisTitleTextSize));
		renderer.setChartTitleTextSize(context.getResources().getInteger(R.integer.grap_ChartTitleTextSize));
		renderer.setLabelsTextSize(context.getResources().getInteger(R.integer.grap_LabelsTextSize));
		renderer.setMargins(new int[]{context.getResources().getInteger(R.integer.grap_Margins_top), 
				context.getResources().getInteger(R.integer.grap_Margins_left), 
				context.getResources().getInteger(R.integer.grap_Margins_bottom), 
				context.getResources().getInteger(R.integer.grap_Margins_right)});
		renderer.setShowGrid(true);
		int grid_a = context.getResources().getInteger(R.integer.graph_grid_alpha);
		int grid_R = context.getResources().getInteger(R.integer.graph_grid_red);
		int grid_G = context.getResources().getInteger(R.integer.graph_grid_green);
		int grid_B = context.getResources().getInteger(R.integer.graph_grid_blue);
		renderer.setGridColor(Color.argb(grid_a, grid_R, grid_G, grid_B));
		
		int axes_a = context.getResources().getInteger(R.integer.graph_axes_alpha);
		int axes_R = context.getResources().getInteger(R.integer.graph_axes_red);
		int axes_G = context.getResources().getInteger(R.integer.graph_axes_green);
		int axes_B = context.getResources().getInteger(R.integer.graph_axes_blue);
		renderer.setAxesColor(Color.argb(axes_a, axes_R, axes_G, axes_B));
		renderer.setLabelsColor(Color.BLACK);
		
		int xl_a = context.getResources().getInteger(R.integer.graph_XLables_alpha);
		int xl_R = context.getResources().getInteger(R.integer.graph_XLables_red);
		int xl_G = context.getResources().getInteger(R.integer.graph_XLables_green);
		int xl_B = context.getResources().getInteger(R.integer.graph_XLables_blue);
		renderer.setXLabelsColor(Color.argb(xl_a, xl_R, xl_G, xl_B));
		
		int yl_a = context.getResources().getInteger(R.integer.graph_YLables_alpha);
		int yl_R = context.getResources().getInteger(R.integer.graph_YLables_red);
		int yl_G = context.getResources().getInteger(R.integer.graph_YLables_green);
		int yl_B = context.getResources().getInteger(R.integer.graph_YLables_blue);
		renderer.setYLabelsColor(Color.argb(yl_a, yl_R, yl_G, yl_B));
		
		renderer.setYLabelsPadding(3);
		renderer.setShowTickMarks(false);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setYLabels(6);
		renderer.setYInnerLabels(5);
		renderer.setYLabelsAngle(0);
		// Grouping is turned off so large Y labels print as plain digits without separators.
		NumberFormat yFormat = NumberFormat.getInstance();
		yFormat.setGroupingUsed(false);
		renderer.setYLabelFormat(yFormat);
		
		NumberFormat xFormat = NumberFormat.getInstance();
		// 整数位
		xFormat.setMaximumFractionDigits(0);
		renderer.setXLabelFormat(xFormat);
		
		if(GraphConfiguration.isDataStreamFor94){
			renderer.setXLabels(12);
			renderer.setXLabelsShowSec(true);
		}else{
			renderer.setXLabels(9);
		}
		renderer.setXLabelsAngle(30f);
		
		renderer.setXAxisMin(0);
		renderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum());
		renderer.setXGridRange(GraphConfiguration.getMaxGraphFPSNum());
		
		renderer.setPointSize(3f);
		renderer.setShowLegend(false);
		
		
		XYSeriesRenderer xyRenderer = new XYSeriesRenderer();
		xyRenderer.setColor(color);
		xyRenderer.setLineWidth(3f);
		xyRenderer.setDisplayChartValues(false);
		xyRenderer.setFillPoints(false);
		renderer.addSeriesRenderer(xyRenderer);
	}
	
	/**
	 * Sets axes for a text stream whose points are the codes from addTextDataItem. X shows the
	 * last span of units ending at start (start 250 with span 100 gives 150..250), or 0..span
	 * until start passes the span. Y runs from 0 over six steps of the derived interval.
	 */
	public static void resetTextDataStreamAxis(DataStreamSeriesRenderer renderer, XYSeries series, long start) {
		int xGridRange = renderer.getXGridRange();
		if (start > xGridRange) {
			start -= xGridRange;
			renderer.setXAxisMin(start);
			renderer.setXAxisMax(start + xGridRange);
		} else {
			renderer.setXAxisMin(0);
			renderer.setXAxisMax(xGridRange);
		}

		// The cast drops any fractional part of the largest code.
		int maxY = (int) series.getMaxY();
		int textDataStreamInterval = getTextDataStreamInterval(maxY);
		renderer.setYInnerLabels(textDataStreamInterval);
		renderer.setYAxisMin(0);
		renderer.setYAxisMax(textDataStreamInterval * 6);
	}
	
	/**
	 * Same arithmetic as the single-renderer overload, written to the scale at xyRendererIndex.
	 */
	public static void resetTextDataStreamAxis(XYMultipleSeriesRenderer renderer, XYSeries series, long start, int xyRendererIndex) {
		int xGridRange = renderer.getXGridRange();
		if (start > xGridRange) {
			start -= xGridRange;
			renderer.setXAxisMin(start, xyRendererIndex);
			renderer.setXAxisMax(start + xGridRange, xyRendererIndex);
		} else {
			renderer.setXAxisMin(0, xyRendererIndex);
			renderer.setXAxisMax(xGridRange, xyRendererIndex);
		}

		int maxY = (int) series.getMaxY();
		int textDataStreamInterval = getTextDataStreamInterval(maxY);
		renderer.setYInnerLabels(textDataStreamInterval, xyRendererIndex);
		renderer.setYAxisMin(0, xyRendererIndex);
		renderer.setYAxisMax(textDataStreamInterval * 6, xyRendererIndex);
	}
	
	/**
	 * Rounds maxY/6 up and caps it at 10. maxY 7 gives 2 (axis 0..12), maxY 100 gives 10 (axis
	 * 0..60), and maxY 0 gives 0, which makes the axis 0..0.
	 */
	private static int getTextDataStreamInterval(int maxY) {
		int interval = 1;
		int pd = maxY / 6;
		if (maxY % 6 > 0) {
			interval = pd + 1;
		} else {
			interval = pd;
		}

		if (interval > 10) {
			interval = 10;
		}
		return interval;
	}
	
	/**
	 * Slides the X window to end at start, then sets Y from the series range, the step from
	 * caculateInterVal, and the static zoom level and pan offset. All of this runs while holding
	 * the series' monitor.
	 */
	public static void resetAxis(DataStreamSeriesRenderer renderer, XYSeries series ,long start) {
		synchronized (series) {
			int xGridRange = renderer.getXGridRange();
			
			double minY = series.getMinY();
			double maxY = series.getMaxY();
			
			if (start > xGridRange) {
				renderer.setXAxisMin(start - xGridRange);
				renderer.setXAxisMax(start);
			} else {
				renderer.setXAxisMin(0);
				renderer.setXAxisMax(xGridRange);
			}
			// 计算中值
			double interval = caculateInterVal(minY, maxY);
			// For nonnegative data the unzoomed window is 0..6*interval. Zooming shrinks the step
			// to interval/level and the half window to three such steps, around a centre shifted
			// by movePos steps. E.g. interval 50, level 2, movePos 1 gives step 25, centre 175 and
			// window 100..250.
			double zoomVale = interval/currentYLevel;
			double centerVale = zoomVale*3;
			double centerY = 3*interval + movePos*zoomVale;
			double yMin = 0,yMax = 0;
			
			// All-zero data gets interval 0.2 here, because caculateInterVal treats maxY 0 as the
			// mixed-sign case; at level 1 that gives 0..1.2.
			if (maxY >= 0 && minY >= 0) {
				yMin = centerY - centerVale;
				yMax = centerY + centerVale;
			} else {
				// 若没有找到合适的刻度，上下限都保持为0
				for (int i = 0; i <= 6; i++) {
					// Picks the smallest multiple of interval (0 to 6) that reaches down to minY
					// and adds six steps upward; if that still falls short of maxY, both ends
					// widen by three steps. E.g. minY -20 and maxY 30 give interval 10, i=2 and
					// range -20..40.
					if (Math.abs(minY) <= (i * interval)) {
						yMin = -(i * interval);
						yMax = yMin+(6*interval);
						
						if(yMax < maxY){
							yMax+=3*interval;
							yMin-=3*interval;
						}
						break;
					}
				}
				// Applies the same zoom and pan as the nonnegative case, measured in sixths of the
				// chosen range, which is two intervals when the range was widened.
				double mark = (yMax - yMin)/6;
				double zoomMark = mark/currentYLevel;
				double halfRange = zoomMark*3;
				double center = movePos*zoomMark + (mark*3 + yMin);
				yMin = center - halfRange;
				yMax = center + halfRange;
				
			}

			
			renderer.setYAxisMin(yMin);
			renderer.setYAxisMax(yMax);
			renderer.setYInnerLabels(5);		
		}
	}
	
	/**
	 * Same X and Y arithmetic as the other resetAxis, written to the scale at xyRendererIndex. It
	 * holds the renderer's monitor instead of the series' and leaves the inner label count
	 * unchanged.
	 */
	public static void resetAxis(XYMultipleSeriesRenderer renderer, XYSeries series ,double start, int xyRendererIndex) {
		synchronized (renderer) {
			int xGridRange = renderer.getXGridRange();
			
			double minY = series.getMinY();
			double maxY = series.getMaxY();
			
			if (start > xGridRange) {
				renderer.setXAxisMin(start - xGridRange, xyRendererIndex);
				renderer.setXAxisMax(start, xyRendererIndex);
			} else {
				renderer.setXAxisMin(0, xyRendererIndex);
				renderer.setXAxisMax(xGridRange, xyRendererIndex);
			}
			// 计算中值
			double interval = caculateInterVal(minY, maxY);
			double zoomVale = interval/currentYLevel;
			double centerVale = zoomVale*3;
			double centerY = 3*interval + movePos*zoomVale;
			double yMin = 0,yMax = 0;
			
			if (maxY >= 0 && minY >= 0) {
				yMin = centerY - centerVale;
				yMax = centerY + centerVale;
			} else {
				// 若没有找到合适的刻度，上下限都保持为0
				for (int i = 0; i <= 6; i++) {
					if (Math.abs(minY) <= (i * interval)) {
						yMin = -(i * interval);
						yMax = yMin+(6*interval);
						
						if(yMax < maxY){
							yMax+=3*interval;
							yMin-=3*interval;
						}
						break;
					}
				}
				double mark = (yMax - yMin)/6;
				double zoomMark = mark/currentYLevel;
				double halfRange = zoomMark*3;
				double center = movePos*zoomMark + (mark*3 + yMin);
				yMin = center - halfRange;
				yMax = center + halfRange;
				
			}

			
			renderer.setYAxisMin(yMin, xyRendererIndex);
			renderer.setYAxisMax(yMax, xyRendererIndex);
		}
	}
	
	/**
	 * Encodes text as y codes in order of first appearance, starting at 1: "ON", "OFF", "ON"
	 * become 1, 2, 1. The caller owns the map and must pass the same one for a stream so the codes
	 * stay stable.
	 */
	public static void addTextDataItem(XYSeries series, Map<String, Integer> textValuesMap, double x, String value) {
		if (!textValuesMap.containsKey(value)) {
        	int y = textValuesMap.size() + 1;
        	textValuesMap.put(value, y);
        	series.add(x, y);
        } else {
        	int y = textValuesMap.get(value);
        	series.add(x, y);
        }
	}

	/**
	 * Chooses a Y step so that six steps cover the data. With maxY > 0 and minY >= 0 the bands
	 * test maxY; otherwise they test the combined size |minY|+|maxY|. E.g. maxY 120 gives 30
	 * (0..180) and maxY 600 gives 100 (0..600). Values between bands get 1, such as maxY exactly
	 * 6, or a mixed-sign size above 4 and up to 6.
	 */
	private static double caculateInterVal(double minY, double maxY) {

		if (maxY > 0 && minY >= 0) {
			if (maxY > 600000) {
				if (maxY < 1500000) {
					return 250000;
				} else if (maxY < 3000000) {
					return 500000;
				}
				return 1000000;
			} else if (maxY > 60000) {
				if (maxY < 150000) {
					return 25000;
				} else if (maxY < 300000) {
					return 50000;
				} 
				return 100000;
			} else if (maxY > 6000) {
				if (maxY < 15000) {
					return 2500;
				} else if (maxY < 30000) {
					return 5000;
				}
				return 10000;
			} else if (maxY > 600) {
				if (maxY < 1500) {
					return 250;
				} else if (maxY < 3000) {
					return 500;
				} else if (maxY < 5000) {
					return 1000;
				} else if (maxY < 7500) {
					return 1250;
				} 
				return 1000;
			} else if (maxY > 60) {
				if (maxY < 180) {
					return 30;
				} else if (maxY < 300) {
					return 50;
				} 
				return 100;
			} else if (maxY > 6) {
				if (maxY < 30) {
					return 5;
				} else if (maxY < 60) {
					return 10;
				} 
				return 20;
			} else if (maxY < 6) {
				if (maxY <= 1) {
					return 0.2;
				} else if (maxY <= 2) {
					return 0.4;
				} else if (maxY <= 4) {
					return 0.8;
				} 
				return 1;
			}
		} else {
			minY = Math.abs(minY);
			double Y = minY+Math.abs(maxY);
			if (Y > 600000) {
				if (Y < 1500000) {
					return 250000;
				} else if (Y < 3000000) {
					return 500000;
				} 
				return 1000000;
			} else if (Y > 60000) {
				if (Y < 150000) {
					return 25000;
				} else if (Y < 300000) {
					return 50000;
				} 
				return 100000;
			} else if (Y > 6000) {
				if (Y < 15000) {
					return 2500;
				} else if (Y < 30000) {
					return 5000;
				} 
				return 10000;
			} else if (Y > 600) {
				if (Y < 1500) {
					return 250;
				} else if (Y < 3000) {
					return 500;
				} else if (maxY <= 5000) {
					return 1000;
				} else if (Y < 7500) {
					return 1250;
				} 
				return 1000;
			} else if (Y > 60) {
				if (Y < 180) {
					return 30;
				} else if (Y < 300) {
					return 50;
				} 
				return 100;
			} else if (Y > 6) {
				if (Y < 30) {
					return 5;
				} else if (Y < 60) {
					return 10;
				} 
				return 20;
			} else if (Y < 6) {
				if (Y <= 1) {
					return 0.2;
				} else if (Y <= 2) {
					return 0.4;
				} else if (Y <= 4) {
					return 0.8;
				}
			}
		}
		return 1;
	}
}
