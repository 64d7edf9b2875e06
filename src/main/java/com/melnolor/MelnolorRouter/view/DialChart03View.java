/*
 * Draws a dial gauge with four equal colored ring bands, an inner tick scale labeled from 0 to
 * rlabelsMax, a pointer at mPercentage and a unit caption above the dial. Construction runs
 * chartRender once. setCurrentStatus clears the chart and runs the same axis, pointer and caption
 * steps again with a new percentage. The DialChart in chart holds all drawn state; onSizeChanged
 * gives it the view size and render draws it. rlabelsMax is read only while building, so
 * setRlabelsMax shows on the next setCurrentStatus, while setUnit replaces the caption at once.
 */
package com.melnolor.MelnolorRouter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.chart.DialChart;
import org.xclcharts.common.MathHelper;
import org.xclcharts.renderer.XEnum.Location;
import org.xclcharts.renderer.XEnum.PointerStyle;
import org.xclcharts.renderer.axis.RoundAxis;
import org.xclcharts.renderer.plot.PlotAttrInfo;
import org.xclcharts.view.GraphicalView;

public class DialChart03View extends GraphicalView {

	private String TAG = "DialChart03View";
	/**
	 * Holds every axis, the pointer and the caption; addAxis reaches its axes by list position, so
	 * they must be added in the order used there.
	 */
	private DialChart chart = new DialChart();

	//百分比
	private float mPercentage = 0f;
	/**
	 * Value written on the last tick label; read only when addAxis builds the labels.
	 */
	private int rlabelsMax = 100;
	/**
	 * Caption text read by addAttrInfo and replaced by setUnit.
	 */
	private String mUnit = "Mbps";

	public DialChart03View(Context context) {
		super(context);
		initView();
	}

	public DialChart03View(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public DialChart03View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView(){
		chartRender();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The chart lays itself out in the given width and height, so it follows view resizes.
		chart.setChartRange(w,h);
	}

	@Override
	public void render(Canvas canvas) {
		try{
			// Errors while drawing are logged, not thrown out of the draw pass.
			chart.render(canvas);
		} catch (Exception e){
			Log.e(TAG, e.toString());
		}
	}

	public void addAxis(){
		//圆环
		List<Float> ringPers = new ArrayList<Float>();
		// Each ring takes one quarter (1 divided by 4) of the dial, and the four colors below go
		// to the rings in the same order.
		float inner = MathHelper.getInstance().div(1, 4);
		float middle = MathHelper.getInstance().div(1, 4);
		float outer = MathHelper.getInstance().div(1, 4);
		float outer2 = MathHelper.getInstance().div(1, 4);
		ringPers.add(inner);
		ringPers.add(middle);
		ringPers.add(outer);
		ringPers.add(outer2);

		List<Integer> ringColors = new ArrayList<Integer>();
		ringColors.add(Color.rgb(242, 110, 131));
		ringColors.add(Color.rgb(238,204,71 ));
		ringColors.add(Color.rgb(42, 231, 250));
		ringColors.add(Color.rgb(140, 196, 27));

		// The 0.85f ratio is reused by the tick axis below; added first, this ring axis is plot
		// axis 0 and the tick axis becomes axis 1.
		chart.addStrokeRingAxis(0.95f,0.85f,ringPers,ringColors);

		List<String> detailers = new ArrayList<>();
		// Builds 101 labels, one per tick from 0 to 100, with text only on every tenth; with
		// rlabelsMax 50, tick 30 gets 50*30/100 = "15", and integer division truncates, so
		// rlabelsMax 33 at tick 10 gives "3".
		for(int i = 0; i <= 100; i++) {
			if(i%10 == 0){
				detailers.add(String.valueOf(rlabelsMax * i / 100));
			}else{
				detailers.add("");
			}
		}
		//R轴参数
		chart.addInnerTicksAxis(0.85f,detailers);
		((RoundAxis)chart.getPlotAxis().get(0)).getFillAxisPaint().setColor(Color.WHITE);
		((RoundAxis)chart.getPlotAxis().get(0)).getTickLabelPaint().setColor(Color.BLACK);
		((RoundAxis)chart.getPlotAxis().get(0)).getTickMarksPaint().setColor(Color.BLACK);
		((RoundAxis)chart.getPlotAxis().get(0)).setDetailModeSteps(9);

		//R轴内刻度值
		((RoundAxis)chart.getPlotAxis().get(1)).getFillAxisPaint().setColor(Color.TRANSPARENT);
		((RoundAxis)chart.getPlotAxis().get(1)).getTickLabelPaint().setColor(Color.BLACK);
		((RoundAxis)chart.getPlotAxis().get(1)).getTickMarksPaint().setColor(Color.BLACK);
		((RoundAxis)chart.getPlotAxis().get(1)).hideAxisLine();
		((RoundAxis)chart.getPlotAxis().get(1)).setDetailModeSteps(9);

		//显示指针
		chart.getPointer().setPointerStyle(PointerStyle.TRIANGLE);
		chart.getPointer().getPointerPaint().setStrokeWidth(3.0f);
		chart.getPointer().getPointerPaint().setStyle(Paint.Style.FILL);
		// Colors the pointer like the ring quarter it falls in: below 0.25 the first color, up to
		// and including 0.5 the second, up to 0.75 the third, up to 1 the fourth, so 0.5 itself
		// takes the second; values above 1, and NaN, which Float.compare orders above every
		// number, get yellow.
		if (Float.compare(mPercentage, 0.25f) == -1) {
			chart.getPointer().getPointerPaint().setColor(Color.rgb(242, 110, 131));
		} else if (Float.compare(mPercentage, 0.5f) == -1 || Float.compare(mPercentage, 0.5f) == 0){
				chart.getPointer().getPointerPaint().setColor(Color.rgb(238, 204, 71));
		} else if (Float.compare(mPercentage, 0.75f) == -1 || Float.compare(mPercentage, 0.75f) == 0){
				chart.getPointer().getPointerPaint().setColor(Color.rgb(42, 231, 250));
		} else if (Float.compare(mPercentage, 1) == -1 || Float.compare(mPercentage, 1) == 0){
				chart.getPointer().getPointerPaint().setColor(Color.rgb(140, 196, 27));
		} else {
			chart.getPointer().getPointerPaint().setColor(Color.YELLOW);
		}
		chart.getPointer().getBaseCirclePaint().setColor(Color.GREEN);
		chart.getPointer().setBaseRadius(10);
	}

	public void addPointer(){
	}

	private void addAttrInfo(){
		// Only the unit label is added; the other two paints are built but not registered.
		PlotAttrInfo PlotAttrInfo = chart.getPlotAttrInfo();

		Paint txtPaintM = new Paint();
		txtPaintM.setColor(Color.BLACK);
		txtPaintM.setTextAlign(Align.CENTER);
		txtPaintM.setTextSize(30f);
		txtPaintM.setAntiAlias(true);
		// Unit caption at the top at ratio 0.30f; setUnit repeats the same placement and paint
		// when it replaces it.
		PlotAttrInfo.addAttributeInfo(Location.TOP, mUnit, 0.30f, txtPaintM);

		Paint txtPaint = new Paint();
		txtPaint.setColor(Color.BLACK);
		txtPaint.setTextAlign(Align.CENTER);
		txtPaint.setTextSize(35f);
		txtPaint.setFakeBoldText(true);
		txtPaint.setAntiAlias(true);

		Paint TopLabPaint = new Paint();
		TopLabPaint.setColor(Color.BLACK);
		TopLabPaint.setTextAlign(Align.CENTER);
		TopLabPaint.setTextSize(30f);
		TopLabPaint.setFakeBoldText(true);
		TopLabPaint.setAntiAlias(true);
	}

	//设置内容背景
	public void chartRender() {
		try {
			chart.setApplyBackgroundColor(true);
			chart.setBackgroundColor(Color.WHITE);
			// mPercentage is still 0 here, so the pointer starts at the dial's start and takes the
			// first ring color.
			chart.getPointer().setPercentage(mPercentage);
			chart.getPointer().setLength(0.65f, 0.2f);

			addAxis();

			addPointer();

			addAttrInfo();


		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * Rebuilds on a cleared chart, e.g. percent 0.6 puts the pointer at 60% of the dial in the
	 * third ring color; background and pointer length are not set again here.
	 */
	public void setCurrentStatus(float percent){
		mPercentage = percent;
		chart.clearAll();
		chart.getPointer().setPercentage(mPercentage);
		addAxis();
		addPointer();
		addAttrInfo();
	}

	/**
	 * Clears existing caption entries first so only the new unit shows, and keeps it in mUnit so
	 * later rebuilds by setCurrentStatus show it too.
	 */
	public void setUnit(String unit) {
		PlotAttrInfo PlotAttrInfo = chart.getPlotAttrInfo();
		//清除当前属性信息
		PlotAttrInfo.clearPlotAttrInfo();

		Paint txtPaintM = new Paint();
		txtPaintM.setColor(Color.BLACK);
		txtPaintM.setTextAlign(Align.CENTER);
		txtPaintM.setTextSize(30f);
		txtPaintM.setAntiAlias(true);
		mUnit = unit;
		PlotAttrInfo.addAttributeInfo(Location.TOP, unit, 0.30f, txtPaintM);
	}

	/**
	 * Only stores the value; tick labels change on the next setCurrentStatus call.
	 */
	public void setRlabelsMax(int max){
		rlabelsMax = max;
	}
}
