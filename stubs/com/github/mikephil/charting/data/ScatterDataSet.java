// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the points of a scatter chart and how each is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    private IShapeRenderer shapeRenderer;
    private float scatterShapeSize = 15f;

    public ScatterDataSet(List<Entry> values, String label) { super(values, label); }

    public IShapeRenderer getShapeRenderer() { return shapeRenderer; }
    public void setShapeRenderer(IShapeRenderer renderer) { shapeRenderer = renderer; }
    public float getScatterShapeSize() { return scatterShapeSize; }
    public void setScatterShapeSize(float size) { scatterShapeSize = size; }
}
