package com.boco.chart;

import com.jrefinery.chart.CategoryPlot;
import com.jrefinery.chart.ChartRenderingInfo;
import com.jrefinery.chart.JFreeChart;
import com.jrefinery.chart.Plot;
import com.jrefinery.chart.event.PlotChangeEvent;
import com.jrefinery.chart.event.PlotChangeListener;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds one chart from several category plots, drawn one above the other in array order. Each
 * plot keeps its own axes, and so its own value range.
 */
public class CombinedCategoryPlotFactor {

  private JFreeChart chart;

  public CombinedCategoryPlotFactor(String title, CategoryPlot[] plots,
                                    boolean legend) {
    chart = new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT,
                           new StackedPlot(plots), legend);
  }

  public JFreeChart getCombinedCategoryChart() {
    return chart;
  }

  //各子图横向占满，平分高度
  private static class StackedPlot extends Plot implements PlotChangeListener {
    private CategoryPlot[] plots;

    StackedPlot(CategoryPlot[] plots) {
      super(null);
      this.plots = plots;
      // The legend lists the series of all plots in order and takes their colours from this
      // plot, so each plot's series get the colours of their places in that list.
      int first = 0;
      for (int i = 0; i < plots.length; i++) {
        Paint[] paint = new Paint[plots[i].getSeriesCount()];
        for (int j = 0; j < paint.length; j++) {
          paint[j] = getSeriesPaint(first + j);
        }
        plots[i].setSeriesPaint(paint);
        first += paint.length;
        plots[i].addChangeListener(this);
      }
    }

    public void draw(Graphics2D g2, Rectangle2D plotArea,
                     ChartRenderingInfo info) {
      double height = plotArea.getHeight() / plots.length;
      for (int i = 0; i < plots.length; i++) {
        plots[i].draw(g2, new Rectangle2D.Double(plotArea.getX(),
            plotArea.getY() + i * height, plotArea.getWidth(), height), info);
      }
    }

    public List getLegendItemLabels() {
      List labels = new ArrayList();
      for (int i = 0; i < plots.length; i++) {
        labels.addAll(plots[i].getLegendItemLabels());
      }
      return labels;
    }

    public String getPlotType() {
      return "Combined Category Plot";
    }

    public void zoom(double percent) {
      for (int i = 0; i < plots.length; i++) {
        plots[i].zoom(percent);
      }
    }

    public void plotChanged(PlotChangeEvent event) {
      notifyListeners(new PlotChangeEvent(this));
    }
  }
}
