// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain bar chart. Draws the bars of its BarData over
// dashed grid lines with the right axis' labels, the x labels through its XAxisRenderer under them, and the marker
// over the selected bar; a tap on a bar selects it (a second tap or a tap elsewhere clears it). Legend and
// description are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    private static final int Y_LABEL_COUNT = 5;

    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, transformer);
    private BarData data;
    private MarkerView marker;
    private Highlight highlight;
    private String noDataText = "Нет данных";
    private float extraBottomOffset;
    private boolean doubleTapToZoomEnabled = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Both axes span the same values, so they share one transformer. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return transformer;
    }

    public XAxisRenderer getXAxisRenderer() {
        return xAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    /** The stand-in does not zoom; the flag is only kept. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    private List<BarEntry> entries() {
        List<BarEntry> entries = new ArrayList<>();
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) entries.addAll(set.getEntries());
        }
        return entries;
    }

    private float yMax() {
        float max = 0f;
        for (BarEntry entry : entries()) max = Math.max(max, entry.getY());
        return max > 0 ? max * 1.1f : 1f;
    }

    /** Lays out the content area and the transformer for the current data and size. */
    private void prepare() {
        List<BarEntry> entries = entries();
        float xMin = 0f;
        float xMax = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float x = entries.get(i).getX();
            xMin = i == 0 ? x : Math.min(xMin, x);
            xMax = i == 0 ? x : Math.max(xMax, x);
        }
        float half = data.getBarWidth() / 2;
        paint.setTextSize(Utils.convertDpToPixel(axisRight.getTextSize()));
        float yLabelWidth = axisRight.isDrawLabelsEnabled()
                ? paint.measureText(axisRight.getValueFormatter().getFormattedValue(yMax())) + Utils.convertDpToPixel(8f) : 0f;
        float xLabelHeight = Utils.convertDpToPixel(xAxis.getTextSize() + 8f);
        viewPortHandler.setContent(Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f), getWidth() - yLabelWidth - Utils.convertDpToPixel(8f),
                getHeight() - xLabelHeight - Utils.convertDpToPixel(extraBottomOffset));
        float yMin = axisRight.getAxisMinimum();
        transformer.prepare(xMin - half, xMax - xMin + 2 * half, yMin, yMax() - yMin);
        int labels = Math.min(xAxis.getLabelCount(), entries.size());
        xAxis.mEntries = new float[labels];
        for (int i = 0; i < labels; i++) {
            int index = labels == 1 ? 0 : Math.round(i * (entries.size() - 1) / (float) (labels - 1));
            xAxis.mEntries[i] = entries.get(index).getX();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (entries().isEmpty()) {
            if (!noDataText.isEmpty()) {
                paint.setColor(Color.GRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        prepare();
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        BarEntry selected = null;
        for (BarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                boolean isSelected = highlight != null && highlight.getX() == entry.getX();
                if (isSelected) selected = entry;
                // The selected bar is filled with the set's highlight color in place of its own;
                // MPAndroidChart keeps the bar's color and draws the highlight color over it at
                // the set's highlight alpha.
                paint.setColor(isSelected ? set.getHighLightColor() : set.getColor(i));
                canvas.drawRect(barRect(entry), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    RectF bar = barRect(entry);
                    // Bar values are formatted with the right axis' formatter here, while
                    // MPAndroidChart formats them with the data set's own value formatter.
                    canvas.drawText(axisRight.getValueFormatter().getFormattedValue(entry.getY()), bar.centerX(), bar.top - 4, paint);
                }
            }
        }
        xAxisRenderer.renderAxisLabels(canvas);
        if (selected != null && marker != null) {
            RectF bar = barRect(selected);
            marker.refreshContent(selected, highlight);
            marker.draw(canvas, bar.centerX(), bar.top, getWidth(), getHeight());
        }
    }

    private RectF barRect(BarEntry entry) {
        float half = data.getBarWidth() / 2;
        float[] points = {entry.getX() - half, entry.getY(), entry.getX() + half, axisRight.getAxisMinimum()};
        transformer.pointValuesToPixel(points);
        return new RectF(points[0], points[1], points[2], points[3]);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        float min = axis.getAxisMinimum();
        // Five labels and grid lines are always spaced evenly from the axis minimum to the top;
        // the axis' own label count is ignored here, whereas MPAndroidChart takes the count from
        // the axis.
        float step = (yMax() - min) / (Y_LABEL_COUNT - 1);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = min + i * step;
            float[] point = {0f, value};
            transformer.pointValuesToPixel(point);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                paint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(viewPortHandler.contentLeft(), point[1], viewPortHandler.contentRight(), point[1], paint);
                paint.setPathEffect(null);
            }
            // Only the right axis is labelled in this stub; MPAndroidChart also draws the left
            // axis' labels when that axis is enabled.
            if (axis == axisRight && axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                paint.setTypeface(axis.getTypeface());
                paint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), viewPortHandler.contentRight() + Utils.convertDpToPixel(4f), point[1], paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP || entries().isEmpty()) return super.onTouchEvent(event);
        prepare();
        Highlight tapped = null;
        for (BarEntry entry : entries()) {
            RectF bar = barRect(entry);
            if (event.getX() >= bar.left && event.getX() <= bar.right) tapped = new Highlight(entry.getX(), entry.getY());
        }
        boolean same = tapped != null && highlight != null && tapped.getX() == highlight.getX();
        highlightValue(same ? null : tapped);
        performClick();
        return true;
    }
}
