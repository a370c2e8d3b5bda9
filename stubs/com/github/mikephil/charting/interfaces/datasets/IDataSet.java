// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface IDataSet<T extends Entry> {
    List<T> getValues();
    String getLabel();
    int getEntryCount();
    T getEntryForIndex(int index);
    int getColor();
    YAxis.AxisDependency getAxisDependency();
}
