/*
 * Tests ChartApplet by starting it with only its two parameters, then checking the chart, dataset,
 * axis range and scroll pane that init builds, how empty fields in the data string are dropped,
 * and what log writes to standard output.
 */
package rendalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.jrefinery.chart.ChartPanel;
import com.jrefinery.chart.JFreeChart;
import com.jrefinery.chart.TextTitle;
import com.jrefinery.chart.ValueAxis;
import com.jrefinery.data.CategoryDataset;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ChartAppletTest {

  /**
   * The stub serves only parameters from the map, and its other methods return null or do nothing,
   * so init runs without a browser.
   */
  private ChartApplet start(String dataString, String title) {
    final Map params = new HashMap();
    params.put("dataString", dataString);
    params.put("title", title);
    ChartApplet applet = new ChartApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String name) { return (String) params.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    applet.init();
    return applet;
  }

  @Test
  public void initShowsBarChartOfTheParameters() {
    // The first segment names the series, and each later segment, split on "|", is a category
    // followed by one value per series.
    ChartApplet applet = start("收入,支出|北京,120,-30|上海,300,80|广州,90,40", "2026年");
    JFreeChart chart = ((ChartPanel) applet.gbean.getComponent(0)).getChart();

    // The title parameter comes back with a fixed suffix appended.
    assertEquals("2026年柱状图", ((TextTitle) chart.getTitle(0)).getText());
    CategoryDataset data = chart.getCategoryPlot().getCategoryDataset();
    assertEquals(Arrays.asList("北京", "上海", "广州"), data.getCategories());
    assertEquals("收入", data.getSeriesName(0));
    assertEquals("支出", data.getSeriesName(1));
    assertEquals(300, data.getValue(0, "上海").intValue());
    assertEquals(-30, data.getValue(1, "北京").intValue());
    ValueAxis range = chart.getCategoryPlot().getRangeAxis();
    assertFalse(range.isAutoRange());
    // The axis is fixed at 1.2 times the smallest and largest values: -30 gives -36 and 300 gives
    // 360.
    assertEquals(-30 * 1.2, range.getMinimumAxisValue(), 1e-6);
    assertEquals(300 * 1.2, range.getMaximumAxisValue(), 1e-6);
    // The chart bean must be the view of the applet's scroll pane.
    assertSame(applet.gbean, applet.ZhuPanel.getViewport().getView());
  }

  @Test
  public void emptyFieldsAreSkipped() {
    // The empty series name, the empty segment between the two bars and the empty value are all
    // expected to be dropped, so the 2 lands in the second series.
    ChartApplet applet = start("甲,,乙||北京,1,,2", "t");
    CategoryDataset data = ((ChartPanel) applet.gbean.getComponent(0)).getChart()
        .getCategoryPlot().getCategoryDataset();
    assertEquals(2, data.getSeriesCount());
    assertEquals(Arrays.asList("北京"), data.getCategories());
    assertEquals(2, data.getValue(1, "北京").intValue());
  }

  @Test
  public void logPrintsTheLine() {
    // System.out is swapped for a buffer and restored in finally, so later tests print normally
    // even if log throws.
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      new ChartApplet().log("出错了");
    }
    finally {
      System.setOut(out);
    }
    // log is called on an applet that was never initialised, and it must write the text once,
    // ending in the platform line separator.
    assertEquals("出错了" + System.lineSeparator(), buffer.toString());
  }
}
