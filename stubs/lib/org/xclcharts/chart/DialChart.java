// Stand-in for XCL-Charts' DialChart (not served by any registry): a 270-degree dial with rings, tick labels and a pointer.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.RoundAxis;
import org.xclcharts.renderer.plot.PlotAttrInfo;

import java.util.ArrayList;
import java.util.List;

public class DialChart {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final List<RoundAxis> axes = new ArrayList<>();
    private final Pointer pointer = new Pointer();
    private final PlotAttrInfo plotAttrInfo = new PlotAttrInfo();
    private final Paint backgroundPaint = new Paint();
    private boolean applyBackground;
    private float width;
    private float height;

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackground = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void addStrokeRingAxis(float outerRadius, float innerRadius, List<Float> percentages, List<Integer> colors) {
        axes.add(new RoundAxis(outerRadius, innerRadius, percentages, colors, null));
    }

    public void addInnerTicksAxis(float radius, List<String> labels) {
        axes.add(new RoundAxis(radius, radius, null, null, labels));
    }

    public List<RoundAxis> getPlotAxis() {
        return axes;
    }

    public Pointer getPointer() {
        return pointer;
    }

    public PlotAttrInfo getPlotAttrInfo() {
        return plotAttrInfo;
    }

    /** Drops the axes and the attribute texts. */
    public void clearAll() {
        axes.clear();
        plotAttrInfo.clearPlotAttrInfo();
    }

    public void render(Canvas canvas) {
        if (width <= 0 || height <= 0) return;
        if (applyBackground) canvas.drawRect(0, 0, width, height, backgroundPaint);
        float cx = width / 2;
        float cy = height / 2;
        float radius = Math.min(width, height) / 2;
        for (RoundAxis axis : axes) axis.render(canvas, cx, cy, radius, START_ANGLE, SWEEP_ANGLE);
        plotAttrInfo.render(canvas, cx, cy, radius);
        pointer.render(canvas, cx, cy, radius);
    }

    public static class Pointer {

        private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint baseCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private XEnum.PointerStyle style = XEnum.PointerStyle.TRIANGLE;
        private float percentage;
        private float length = 0.65f;
        private float tail;
        private float baseRadius = 10f;

        /**
         * Here the style is only stored: render draws a straight line for every style, while
         * XCL-Charts draws a triangular pointer for TRIANGLE.
         */
        public void setPointerStyle(XEnum.PointerStyle style) {
            this.style = style;
        }

        public Paint getPointerPaint() {
            return pointerPaint;
        }

        public Paint getBaseCirclePaint() {
            return baseCirclePaint;
        }

        public void setBaseRadius(float radius) {
            baseRadius = radius;
        }

        /** 0 to 1 of the dial; values outside are drawn at its ends. */
        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        /** Tip and tail lengths as fractions of the radius. */
        public void setLength(float length, float tail) {
            this.length = length;
            this.tail = tail;
        }

        void render(Canvas canvas, float cx, float cy, float radius) {
            double a = Math.toRadians(START_ANGLE + SWEEP_ANGLE * Math.max(0f, Math.min(1f, percentage)));
            float cos = (float) Math.cos(a);
            float sin = (float) Math.sin(a);
            canvas.drawLine(cx - radius * tail * cos, cy - radius * tail * sin,
                    cx + radius * length * cos, cy + radius * length * sin, pointerPaint);
            canvas.drawCircle(cx, cy, baseRadius, baseCirclePaint);
        }
    }
}
