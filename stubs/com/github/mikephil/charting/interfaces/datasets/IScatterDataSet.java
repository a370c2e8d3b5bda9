// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: a scatter data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IDataSet<Entry> {}
