// Stand-in for XCL-Charts' PlotAttrInfo (not served by any registry): text labels placed around a chart's centre.
package org.xclcharts.renderer.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

public class PlotAttrInfo {

    private final List<Object[]> infos = new ArrayList<>();

    /** radiusPercentage: distance from the centre as a fraction of the radius. */
    public void addAttributeInfo(XEnum.Location location, String text, float radiusPercentage, Paint paint) {
        infos.add(new Object[]{location, text, radiusPercentage, paint});
    }

    public void clearPlotAttrInfo() {
        infos.clear();
    }

    public void render(Canvas canvas, float cx, float cy, float radius) {
        for (Object[] info : infos) {
            // TOP is the only location: above the centre.
            canvas.drawText((String) info[1], cx, cy - radius * (Float) info[2], (Paint) info[3]);
        }
    }
}
