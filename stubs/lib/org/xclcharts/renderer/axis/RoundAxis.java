// Stand-in for XCL-Charts' RoundAxis (not served by any registry): a dial's coloured ring or its tick labels.
package org.xclcharts.renderer.axis;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class RoundAxis {

    private final float outer;
    private final float inner;
    private final List<Float> percentages;
    private final List<Integer> colors;
    private final List<String> labels;
    private final Paint fillAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean axisLine = true;
    private int detailModeSteps;

    /** A ring between outer and inner (fractions of the radius), split by percentages; or tick labels at outer. */
    public RoundAxis(float outer, float inner, List<Float> percentages, List<Integer> colors, List<String> labels) {
        this.outer = outer;
        this.inner = inner;
        this.percentages = percentages;
        this.colors = colors;
        this.labels = labels;
        tickLabelPaint.setTextAlign(Paint.Align.CENTER);
        tickLabelPaint.setTextSize(20f);
        tickMarksPaint.setStrokeWidth(2f);
        tickMarksPaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getFillAxisPaint() {
        return fillAxisPaint;
    }

    public Paint getTickLabelPaint() {
        return tickLabelPaint;
    }

    public Paint getTickMarksPaint() {
        return tickMarksPaint;
    }

    public void hideAxisLine() {
        axisLine = false;
    }

    /** Kept only: the stand-in draws one mark per label. */
    public void setDetailModeSteps(int steps) {
        detailModeSteps = steps;
    }

    /** Draws clockwise from startAngle over sweepAngle degrees. */
    public void render(Canvas canvas, float cx, float cy, float radius, float startAngle, float sweepAngle) {
        canvas.drawCircle(cx, cy, radius * (labels == null ? inner : outer), fillAxisPaint);
        if (labels == null) {
            float r = radius * (outer + inner) / 2;
            RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(radius * (outer - inner));
            float angle = startAngle;
            for (int i = 0; i < percentages.size(); i++) {
                ring.setColor(colors.get(i));
                canvas.drawArc(oval, angle, sweepAngle * percentages.get(i), false, ring);
                angle += sweepAngle * percentages.get(i);
            }
            return;
        }
        float r = radius * outer;
        if (axisLine) {
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), startAngle, sweepAngle, false, tickMarksPaint);
        }
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isEmpty()) continue;
            double a = Math.toRadians(startAngle + sweepAngle * i / Math.max(1, labels.size() - 1));
            float cos = (float) Math.cos(a);
            float sin = (float) Math.sin(a);
            canvas.drawLine(cx + r * cos, cy + r * sin, cx + r * 0.9f * cos, cy + r * 0.9f * sin, tickMarksPaint);
            canvas.drawText(labels.get(i), cx + r * 0.78f * cos, cy + r * 0.78f * sin, tickLabelPaint);
        }
    }
}
