/*
 * Draws x/y line charts into a rectangle of a canvas for the chart subclasses. Each subclass
 * gathers its series and passes them with its renderer to drawXY. drawXY fills the background,
 * insets the plot by the margins, and draws the grid, the x axis line and the x labels once from
 * scale 0. Then, for each series, it draws that scale's y axis and labels and the series' line.
 * Subclasses can skip a series or change its colour by overriding drawsSeries and seriesColor, and
 * any axis range the renderer leaves unset is taken from the series itself through range.
 */
package com.evtavo.diagnosebase.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.evtavo.diagnosebase.chart.model.XYSeries;
import com.evtavo.diagnosebase.chart.renderer.DefaultRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYMultipleSeriesRenderer;
import com.evtavo.diagnosebase.chart.renderer.XYSeriesRenderer;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

/**
 * A chart drawn into a rectangle of a canvas. The x/y drawing shared by the data-stream charts is
 * here: background, grid, axes, labels of each scale, and each series as a line within its scale's
 * x window (x values are sample numbers).
 */
public abstract class AbstractChart {
    /**
     * Set by startTimer and cleared by stopRefreshTimer; within this class it is only read back
     * through isRefreshing.
     */
    private boolean mRefreshing;

    /**
     * Draws into the rectangle at (x, y) of the given size; each subclass shown here passes this
     * on to drawXY with its own series list.
     */
    public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

    public abstract DefaultRenderer getRenderer();

    /** Marks the chart as refreshed continuously (live data); the view repaints it on its own timer. */
    public void startTimer() {
        mRefreshing = true;
    }

    public void stopRefreshTimer() {
        mRefreshing = false;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Draws series i against scale i (the last scale when there are fewer scales than series). */
    protected void drawXY(Canvas canvas, int x, int y, int width, int height, Paint paint,
                          XYMultipleSeriesRenderer r, List<XYSeries> series) {
        paint.setAntiAlias(r.isAntialiasing());
        paint.setTypeface(r.getTextTypeface());
        if (r.isApplyBackgroundColor()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(r.getBackgroundColor());
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
        // Example: a 400x300 rectangle at (0, 0) with the default margins {20, 30, 10, 20} gives a
        // plot from x 30 to 380 and from y 20 to 290.
        int[] m = r.getMargins();
        RectF plot = new RectF(x + m[1], y + m[0], x + width - m[3], y + height - m[2]);
        // Nothing but the background is drawn when the margins leave no room, and this also keeps
        // the later divisions by plot width and height off zero.
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        int scales = r.getScalesCount();
        // The grid and the x labels use scale 0 and the first series; with no series and no range
        // set, range falls back to [0, 1].
        double[] xr = range(r.getXAxisMin(0), r.getXAxisMax(0), series.isEmpty() ? null : series.get(0), true);
        // Example: with no inner labels on scale 0 and 5 y labels, six horizontal lines are drawn
        // at a spacing of plot height / 5; the floor of 1 keeps the divisor from being zero.
        int yLines = Math.max(1, r.getYInnerLabels(0) > 0 ? r.getYInnerLabels(0) : r.getYLabels());
        int xLines = Math.max(1, r.getXLabels());
        paint.setStrokeWidth(1f);
        paint.setColor(r.getGridColor());
        if (r.isShowGrid() || r.isShowGridY()) {
            for (int i = 0; i <= yLines; i++) {
                float gy = plot.bottom - plot.height() * i / yLines;
                canvas.drawLine(plot.left, gy, plot.right, gy, paint);
            }
        }
        if (r.isShowGrid() || r.isShowGridX()) {
            for (int i = 0; i <= xLines; i++) {
                float gx = plot.left + plot.width() * i / xLines;
                canvas.drawLine(gx, plot.top, gx, plot.bottom, paint);
            }
        }
        if (r.isShowAxes() || r.isShowGridXBaseline()) {
            paint.setColor(r.getAxesColor());
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
        if (r.isShowLabels()) {
            paint.setTextSize(r.getLabelsTextSize());
            paint.setColor(r.getXLabelsColor());
            paint.setTextAlign(Paint.Align.CENTER);
            NumberFormat xf = r.getXLabelFormat();
            // Each text label is placed at its x value within scale 0's range, so with xr = [0,
            // 100] and a plot from x 30 to 380, a label at 50 is centred at x 205. Labels outside
            // the range are still drawn, outside the plot.
            for (Map.Entry<Double, String> e : r.getXTextLabels().entrySet()) {
                float lx = (float) (plot.left + (e.getKey() - xr[0]) / (xr[1] - xr[0]) * plot.width());
                canvas.drawText(e.getValue(), lx, plot.bottom + r.getLabelsTextSize() * 4 / 3, paint);
            }
            // Numeric x labels are drawn only when no text labels are set. Example: for xr = [0,
            // 100] and 5 x labels they read 0, 20, 40, 60, 80 and 100, each followed by "s" when
            // seconds are on.
            for (int i = 0; i <= xLines && r.getXTextLabels().isEmpty(); i++) {
                double v = xr[0] + (xr[1] - xr[0]) * i / xLines;
                String label = (xf != null ? xf.format(v) : String.valueOf(Math.round(v))) + (r.isXLabelsShowSec() ? "s" : "");
                canvas.drawText(label, plot.left + plot.width() * i / xLines, plot.bottom + r.getLabelsTextSize() * 4 / 3, paint);
            }
        }
        for (int s = 0; s < series.size(); s++) {
            // Series past the last scale share that scale: with 2 scales, series 2 and later use
            // scale 1.
            int scale = Math.min(s, scales - 1);
            XYSeries xy = series.get(s);
            // Each series gets its own x window and y range, so the grid labels drawn from scale 0
            // can differ from the window of a later series.
            double[] sx = range(r.getXAxisMin(scale), r.getXAxisMax(scale), xy, true);
            double[] sy = range(r.getYAxisMin(scale), r.getYAxisMax(scale), xy, false);
            // Only a series that has a scale of its own draws a y axis, so a shared last scale
            // draws its axis once. The axis is drawn before the check below, so it appears even
            // for a series whose line is skipped.
            if (s < scales) {
                drawYLabels(canvas, paint, r, scale, plot, sy, yLines);
            }
            // A line is skipped when there are no series renderers, when the series has no
            // renderer of its own outside a special chart, or when the subclass says so.
            if (r.getSeriesRenderers().isEmpty() || (s >= r.getSeriesRenderers().size() && !r.isSpecialDataStreamChart())
                    || !drawsSeries(s, series.size())) {
                continue;
            }
            // A special chart reuses the last renderer for series beyond the renderer list.
            XYSeriesRenderer sr = r.getSeriesRendererAt(Math.min(s, r.getSeriesRenderers().size() - 1));
            drawLine(canvas, paint, sr, seriesColor(s, series.size(), sr), r.getPointSize(), xy, plot, sx, sy);
            // The value text stacks one line per series from the top left of the plot: with a size
            // of 12, series 0 has its baseline at plot.top + 12 and series 1 at plot.top + 24.
            if (r.isDynamicShowOverrideText() && xy.getCurrentValue() != null && !xy.getCurrentValue().isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(sr.getColor());
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setTextSize(r.getLegendValueTextSize());
                // Example: for the title "RPM" and the value "800", the text reads "RPM 800" when
                // the flag is set and "RPM: 800" otherwise.
                String sep = xy.isComBineSplitTitleValue() ? " " : ": ";
                canvas.drawText(xy.getTitle() + sep + xy.getCurrentValue(), plot.left + 4,
                        plot.top + r.getLegendValueTextSize() * (s + 1), paint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, Paint paint, XYMultipleSeriesRenderer r, int scale, RectF plot,
                             double[] sy, int yLines) {
        // A right-aligned scale puts its axis on the plot's right edge, with left-aligned labels
        // past the padding. Any other alignment puts the axis on the left edge, with labels ending
        // the padding's distance to the left of it.
        boolean right = r.getYAxisAlign(scale) == Paint.Align.RIGHT;
        float axisX = right ? plot.right : plot.left;
        paint.setStyle(Paint.Style.FILL);
        if (r.isShowAxes()) {
            paint.setColor(r.getYAxisColor());
            canvas.drawLine(axisX, plot.top, axisX, plot.bottom, paint);
        }
        if (!r.isShowLabels()) {
            return;
        }
        paint.setColor(r.getYLabelsColor(scale));
        paint.setTextSize(r.getLabelsTextSize());
        paint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float labelX = right ? axisX + r.getYLabelsPadding() : axisX - r.getYLabelsPadding();
        Map<String, Integer> texts = r.getYLabelMap(scale);
        // Text labels, keyed by their text with their y value, replace the numeric labels. yOf
        // clamps their positions, so an out-of-range label sits on the plot's edge.
        if (!texts.isEmpty()) {
            for (Map.Entry<String, Integer> e : texts.entrySet()) {
                canvas.drawText(e.getKey(), labelX, yOf(e.getValue(), plot, sy), paint);
            }
            return;
        }
        NumberFormat yf = r.getYLabelFormat(scale);
        for (int i = 0; i <= yLines; i++) {
            double v = sy[0] + (sy[1] - sy[0]) * i / yLines;
            // Without a format the raw double is written, for example "20.0".
            canvas.drawText(yf != null ? yf.format(v) : String.valueOf(v), labelX, yOf(v, plot, sy), paint);
        }
    }

    /** Whether series {@code index} of {@code count} is drawn. */
    protected boolean drawsSeries(int index, int count) {
        // The base class draws every series; SpecialDataStreamChart overrides this to leave the
        // newest series to its top chart.
        return true;
    }

    /** The colour series {@code index} of {@code count} is drawn in. */
    protected int seriesColor(int index, int count, XYSeriesRenderer sr) {
        return sr.getColor();
    }

    /**
     * Points outside the x window are skipped, and the first point kept starts the path. Because
     * of this, the points on either side of a skipped gap are joined directly, and an empty window
     * draws nothing. Point circles use the stroke style, so they are drawn as outlines.
     */
    private void drawLine(Canvas canvas, Paint paint, XYSeriesRenderer sr, int color, float pointSize, XYSeries xy,
                          RectF plot, double[] sx, double[] sy) {
        paint.setColor(color);
        paint.setStrokeWidth(sr.getLineWidth());
        paint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        boolean started = false;
        int count = xy.getItemCount();
        for (int i = 0; i < count; i++) {
            double vx = xy.getX(i);
            if (vx < sx[0] || vx > sx[1]) {
                continue;
            }
            float px = (float) (plot.left + (vx - sx[0]) / (sx[1] - sx[0]) * plot.width());
            float py = yOf(xy.getY(i), plot, sy);
            if (started) {
                path.lineTo(px, py);
            } else {
                path.moveTo(px, py);
                started = true;
            }
            if (sr.isFillPoints()) {
                canvas.drawCircle(px, py, pointSize, paint);
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Clamps to the range, so values outside it sit on the plot edge. Example: with sy = [0, 100]
     * and a plot from y 20 to 290, v = 50 maps to 155, and v = 150 maps to 20.
     */
    private static float yOf(double v, RectF plot, double[] sy) {
        double clamped = Math.max(sy[0], Math.min(sy[1], v));
        return (float) (plot.bottom - (clamped - sy[0]) / (sy[1] - sy[0]) * plot.height());
    }

    /** The axis range set on the renderer, or the series' own range where none is set; never empty. */
    private static double[] range(double min, double max, XYSeries s, boolean xAxis) {
        if (min == Double.MAX_VALUE && s != null && s.getItemCount() > 0) {
            min = xAxis ? s.getMinX() : s.getMinY();
        }
        if (max == -Double.MAX_VALUE && s != null && s.getItemCount() > 0) {
            max = xAxis ? s.getMaxX() : s.getMaxY();
        }
        if (min == Double.MAX_VALUE) {
            min = 0;
        }
        if (max == -Double.MAX_VALUE || max <= min) {
            max = min + 1;
        }
        return new double[]{min, max};
    }
}
