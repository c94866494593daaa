// Stand-in for DemoDatasetFactory of JFreeChart's demo code, which no registry serves: only the
// call that ChartApplet makes, handed on to JCommon's DefaultCategoryDataset.
package com.jrefinery.chart.demo;

import com.jrefinery.data.CategoryDataset;
import com.jrefinery.data.DefaultCategoryDataset;

public class DemoDatasetFactory {

  /**
   * Rows of data are series and columns are categories; null cells stay null.
   */
  public static CategoryDataset createCategoryDataset(Number[][] data,
      String[] categories, String[] series) {
    return new DefaultCategoryDataset(series, categories, data);
  }
}
