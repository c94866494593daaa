/*
 * Tests GraphBean: each flag given to creategraph must yield its chart type with a fixed value
 * range, an unknown flag must add nothing, creategraph3 must stack two plots with their own ranges
 * and legend colours, and construction must reset the Swing label font. Each chart is read back
 * from the bean's first component and rendered once before it is checked.
 */
package rendalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jrefinery.chart.CategoryPlot;
import com.jrefinery.chart.ChartPanel;
import com.jrefinery.chart.HorizontalCategoryAxis;
import com.jrefinery.chart.JFreeChart;
import com.jrefinery.chart.LineAndShapeRenderer;
import com.jrefinery.chart.PiePlot;
import com.jrefinery.chart.ValueAxis;
import com.jrefinery.chart.VerticalBarRenderer3D;
import com.jrefinery.data.DefaultCategoryDataset;
import com.jrefinery.data.DefaultPieDataset;

import java.awt.Font;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.UIManager;

import org.junit.Test;

public class GraphBeanTest {

  /**
   * The values run from 1 to 6, so the bounds the tests set differ from any range fitted to the
   * data, and matching them shows the bounds were applied.
   */
  private static DefaultCategoryDataset data(String first, String second) {
    return new DefaultCategoryDataset(new String[] {first, second},
        new String[] {"一月", "二月", "三月"},
        new Number[][] {{1, 5, 3}, {4, 2, 6}});
  }

  /**
   * Rendering to an image runs the chart's draw code, so a fault while drawing fails the test as
   * well as a fault while building.
   */
  private static JFreeChart chartOf(GraphBean bean) {
    JFreeChart chart = ((ChartPanel) bean.getComponent(0)).getChart();
    assertNotNull(chart.createBufferedImage(400, 300));
    return chart;
  }

  private static void assertFixedRange(ValueAxis axis, double min, double max) {
    assertFalse(axis.isAutoRange());
    assertEquals(min, axis.getMinimumAxisValue(), 1e-9);
    assertEquals(max, axis.getMaximumAxisValue(), 1e-9);
  }

  /**
   * The line and bar tests share this; only the flag differs, with bounds of -2 and 9 around data
   * from 1 to 6.
   */
  private static JFreeChart categoryChart(String flag) {
    GraphBean bean = new GraphBean(500, 300);
    bean.setFlag(flag);
    bean.setTitle("销量");
    bean.setCategoryDset(data("甲", "乙"));
    bean.setYMin(-2);
    bean.setYMax(9);
    bean.creategraph();
    return chartOf(bean);
  }

  @Test
  public void lineChart() {
    CategoryPlot plot = categoryChart("C1").getCategoryPlot();
    assertTrue(plot.getRenderer() instanceof LineAndShapeRenderer);
    // The line chart is expected to turn its category labels vertical.
    assertTrue(((HorizontalCategoryAxis) plot.getDomainAxis()).getVerticalCategoryLabels());
    assertFixedRange(plot.getRangeAxis(), -2, 9);
  }

  @Test
  public void barChart3D() {
    CategoryPlot plot = categoryChart("C2").getCategoryPlot();
    assertTrue(plot.getRenderer() instanceof VerticalBarRenderer3D);
    assertFixedRange(plot.getRangeAxis(), -2, 9);
  }

  @Test
  public void pieChart() {
    DefaultPieDataset pie = new DefaultPieDataset();
    pie.setValue("东", Integer.valueOf(3));
    pie.setValue("西", Integer.valueOf(7));
    // The no-argument constructor is enough for a pie, which takes no value range.
    GraphBean bean = new GraphBean();
    bean.setFlag("C3");
    bean.setPieDset(pie);
    bean.creategraph();
    PiePlot plot = (PiePlot) chartOf(bean).getPlot();
    assertEquals(pie, plot.getPieDataset());
  }

  @Test
  public void unknownFlagAddsNoChart() {
    GraphBean bean = new GraphBean();
    bean.setFlag("C9");
    // An unrecognised flag makes creategraph add no component at all, so there is no ChartPanel to
    // read.
    bean.creategraph();
    assertEquals(0, bean.getComponentCount());
  }

  @Test
  public void combinedChartStacksTwoPlotsWithTheirOwnRanges() throws Exception {
    GraphBean bean = new GraphBean(600, 400);
    bean.setTitle("对比");
    bean.setCategoryDset1(data("甲", "乙"));
    bean.setCategoryDset2(data("丙", "丁"));
    bean.setYMin1(0);
    bean.setYMax1(10);
    bean.setYMin2(-5);
    bean.setYMax2(50);
    bean.creategraph3();
    JFreeChart chart = chartOf(bean);

    // The legend lists the upper plot's series first, then the lower plot's.
    assertEquals(Arrays.asList("甲", "乙", "丙", "丁"), chart.getPlot().getLegendItemLabels());
    // The plots are read by reflection from the combined plot's private field named plots, so
    // renaming that field breaks this test.
    Field field = chart.getPlot().getClass().getDeclaredField("plots");
    field.setAccessible(true);
    CategoryPlot[] plots = (CategoryPlot[]) field.get(chart.getPlot());
    assertEquals(2, plots.length);
    assertEquals("甲", plots[0].getCategoryDataset().getSeriesName(0));
    assertFixedRange(plots[0].getRangeAxis(), 0, 10);
    assertFixedRange(plots[1].getRangeAxis(), -5, 50);
    // The legend colours the third label from the combined plot: the lower plot's first line
    // must have that colour.
    assertEquals(chart.getPlot().getSeriesPaint(2), plots[1].getSeriesPaint(0));
  }

  @Test
  public void constructionSetsTheSwingDefaultFont() {
    // The label font is set to bold 20 first, so the checks show that construction replaces it
    // with plain 12-point 宋体; UIManager defaults are global, so the change stays for later code in
    // the same JVM.
    UIManager.put("Label.font", new javax.swing.plaf.FontUIResource("Dialog", Font.BOLD, 20));
    new GraphBean();
    Font font = UIManager.getFont("Label.font");
    assertEquals("宋体", font.getName());
    assertEquals(Font.PLAIN, font.getStyle());
    assertEquals(12, font.getSize());
  }
}
