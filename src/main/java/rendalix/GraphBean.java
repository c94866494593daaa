/*
 * Swing panel that builds a JFreeChart chart from data set on it beforehand and shows that chart
 * in a ChartPanel at its center. Callers set the title, flag, datasets and y ranges through the
 * setters, then call one of two methods. creategraph picks a line, 3D bar or pie chart by flag.
 * creategraph3 combines two line plots, one from categoryDset1 and one from categoryDset2, each
 * with its own y range. Building any instance also replaces the font resources in the global
 * UIManager defaults.
 */
package rendalix;

import com.boco.chart.CombinedCategoryPlotFactor;
import com.jrefinery.chart.CategoryAxis;
import com.jrefinery.chart.CategoryItemRenderer;
import com.jrefinery.chart.CategoryPlot;
import com.jrefinery.chart.ChartFactory;
import com.jrefinery.chart.ChartPanel;
import com.jrefinery.chart.HorizontalCategoryAxis;
import com.jrefinery.chart.JFreeChart;
import com.jrefinery.chart.LineAndShapeRenderer;
import com.jrefinery.chart.ValueAxis;
import com.jrefinery.chart.VerticalCategoryPlot;
import com.jrefinery.chart.VerticalNumberAxis;
import com.jrefinery.data.CategoryDataset;
import com.jrefinery.data.DefaultPieDataset;
import com.jrefinery.data.XYDataset;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class GraphBean extends JPanel {
  private BorderLayout borderLayout1 = new BorderLayout();

  private String title;

  //维度数据集合
  private CategoryDataset categoryDset;
  //生成数据类型标志(C1--line;C2--Bar;C3--Pie)
  private String flag;
  //连续型数据集合
  private XYDataset XYDSet;
  //饼型数据集合
  private DefaultPieDataset pieDset;
  //柱形图，纵坐标的最小值，最大值
  private double YMin;
  private double YMax;
  //柱形图，横坐标长度
  private int XLength;

  //混合图形，使用两个数据集合
  private CategoryDataset categoryDset1;
  private CategoryDataset categoryDset2;
  private double YMax1;
  private double YMin1;
  private double YMax2;
  private double YMin2;
  /**
   * This is the chart panel width for the line, bar and combined charts. It stays 800 only when
   * the no-argument constructor is used.
   */
  private int len = 800; //外部接受到的图片长度

  /**
   * Only width is kept. The chart panel height is fixed at 280, so height has no effect.
   */
  public GraphBean(int width, int height) {
    try {
    len = width; //接受到的图片长度
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public GraphBean() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The font goes through setUIFont, which edits the shared UIManager defaults. The change
   * therefore reaches Swing components created after any GraphBean, not just this panel.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    //置字体
    Font myFont = new Font("宋体", Font.PLAIN, 12);
    FontUIResource fontRes = new FontUIResource(myFont);
    setUIFont(fontRes);
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setCategoryDset(CategoryDataset categoryDset) {
    this.categoryDset = categoryDset;
  }

  public void setFlag(String flag) {
    this.flag = flag;
  }

  public void setXYDSet(XYDataset XYDSet) {
    this.XYDSet = XYDSet;
  }

  public XYDataset getXYDSet() {
    return XYDSet;
  }

  public String getTitle() {
    return title;
  }

  public String getFlag() {
    return flag;
  }

  public CategoryDataset getCategoryDset() {
    return categoryDset;
  }

  public void setPieDset(DefaultPieDataset pieDset) {
    this.pieDset = pieDset;
  }

  public DefaultPieDataset getPieDset() {
    return pieDset;
  }

  //生成图形
  public void creategraph() {
    // A null flag throws NullPointerException here, so setFlag must be called first. A flag other
    // than C1, C2 or C3 adds nothing and only repaints.
    String sFlag = getFlag();

    //如果是折线图(Category Data)
    if (sFlag.equals("C1")) {
      String stitle = getTitle();
      CategoryDataset CData = getCategoryDset();

      double ymin = getYMin();
      double ymax = getYMax();

      JFreeChart chart = ChartFactory.createLineChart(stitle, "",
          "", CData, true);
      CategoryPlot plot = chart.getCategoryPlot();

      //横轴分类标签竖直显示
      HorizontalCategoryAxis axis = (HorizontalCategoryAxis) plot.getDomainAxis();
      axis.setVerticalCategoryLabels(true);

      //显示Category name
      axis.setTickLabelsVisible(true);

      ValueAxis ca = plot.getRangeAxis();
      // Auto range is switched off so the axis spans getYMin to getYMax as given. If the setters
      // were never called, both values are 0.
      ca.setAutoRange(false);
      ca.setRange(ymin, ymax);

      // The chart panel uses width len and height 280. Each call to creategraph adds a further
      // ChartPanel to this panel.
      ChartPanel panel = new ChartPanel(chart, len, 280, 400, 100, 1000, 250,
                                        true, true, true, true, true, true);
      this.add(panel, BorderLayout.CENTER);
    }

    //如果是柱形图(Category Data)
    if (sFlag.equals("C2")) {
      String stitle = getTitle();
      CategoryDataset CData = getCategoryDset();

      double ymin = getYMin();
      double ymax = getYMax();

      // The axis and panel setup matches the line branch, and only the factory call differs.
      // ChartApplet uses this branch and passes ranges already scaled by 1.2.
      JFreeChart chart = ChartFactory.createVerticalBarChart3D(stitle, "",
          "", CData, true);
      CategoryPlot plot = chart.getCategoryPlot();

      //横轴分类标签竖直显示
      HorizontalCategoryAxis axis = (HorizontalCategoryAxis) plot.getDomainAxis();
      axis.setVerticalCategoryLabels(true);

      //显示Category name
      axis.setTickLabelsVisible(true);

      ValueAxis ca = plot.getRangeAxis();
      ca.setAutoRange(false);
      ca.setRange(ymin, ymax);

      ChartPanel panel = new ChartPanel(chart, len, 280, 400, 100, 1000, 250,
                                        true, true, true, true, true, true);
      this.add(panel, BorderLayout.CENTER);
    }

    //如果是饼型图(Pie Data)
    if (sFlag.equals("C3")) {
      String stitle = getTitle();
      DefaultPieDataset CData = getPieDset();
      // This branch reads only title and pieDset. The y range and len do not apply, and the panel
      // uses ChartPanel's single-argument constructor.
      JFreeChart chart = ChartFactory.createPieChart(stitle, CData, true);
      ChartPanel chartPanel = new ChartPanel(chart);
      this.add(chartPanel, BorderLayout.CENTER);
    }

    this.repaint();

  }

  /**
   * This method ignores flag and categoryDset. It builds two vertical category plots with
   * line-and-shape renderers, each from its own dataset and its own fixed range (YMin1 to YMax1
   * and YMin2 to YMax2), and hands both plots with the title to CombinedCategoryPlotFactor. Unset
   * ranges are 0 to 0.
   */
  public void creategraph3() {
    String stitle = getTitle();
    CategoryDataset CData1 = getCategoryDset1();
    CategoryDataset CData2 = getCategoryDset2();

    double ymin1 = getYMin1();
    double ymin2 = getYMin2();
    double ymax1 = getYMax1();
    double ymax2 = getYMax2();

    CategoryAxis categoryAxis1 = new HorizontalCategoryAxis();
    ValueAxis valueAxis1 = new VerticalNumberAxis();
    // Each value axis has auto range off, so the two plots keep separate fixed scales.
    valueAxis1.setAutoRange(false);
    valueAxis1.setRange(ymin1, ymax1);
    CategoryItemRenderer renderer1 = new LineAndShapeRenderer();

    VerticalCategoryPlot plot = new VerticalCategoryPlot(CData1, categoryAxis1,
                                    valueAxis1, renderer1);

    CategoryAxis categoryAxis2 = new HorizontalCategoryAxis();
    ValueAxis valueAxis2 = new VerticalNumberAxis();
    valueAxis2.setAutoRange(false);
    valueAxis2.setRange(ymin2, ymax2);
    CategoryItemRenderer renderer2 = new LineAndShapeRenderer();
    VerticalCategoryPlot plot1 = new VerticalCategoryPlot(CData2, categoryAxis2,
          valueAxis2, renderer2);

    CategoryPlot[] plots = new CategoryPlot[2];
    plots[0] = plot;
    plots[1] = plot1;

    CombinedCategoryPlotFactor factor = new CombinedCategoryPlotFactor(stitle,
        plots, true);
    // The combined chart gets the same width len and height 280 as the single charts, and it is
    // likewise added to the center.
    ChartPanel panel = new ChartPanel(factor.
                                      getCombinedCategoryChart(), len, 280, 400,
                                      100, 1000, 250,
                                      true, true, true,
                                      true, true, true);
    this.add(panel, BorderLayout.CENTER);
    this.repaint();
  }

  //纵坐标的最小值
  public void setYMin(double YMin) {
    this.YMin = YMin;
  }

  public double getYMin() {
    return YMin;
  }

  //纵坐标的最大值
  public void setYMax(double YMax) {
    this.YMax = YMax;
  }

  public double getYMax() {
    return YMax;
  }

  //横坐标的长度
  public void setXLength(int xLength) {
    XLength = xLength;
  }

  public int getXLength() {
    return XLength;
  }

  //混合图形，第一个数据集的设置与获得
  public void setCategoryDset1(CategoryDataset categoryDset1) {
    this.categoryDset1 = categoryDset1;
  }

  public CategoryDataset getCategoryDset1() {
    return categoryDset1;
  }

  //混合图形，第二个数据集的设置与获得
  public void setCategoryDset2(CategoryDataset categoryDset2) {
    this.categoryDset2 = categoryDset2;
  }

  public CategoryDataset getCategoryDset2() {
    return categoryDset2;
  }

  //第一个数据集纵坐标的最大值
  public void setYMax1(double YMax1) {
    this.YMax1 = YMax1;
  }

  public double getYMax1() {
    return YMax1;
  }

  //第一个数据集纵坐标的最小值
  public void setYMin1(double YMin1) {
    this.YMin1 = YMin1;
  }

  public double getYMin1() {
    return YMin1;
  }

  //第二个数据集纵坐标的最大值
  public void setYMax2(double YMax2) {
    this.YMax2 = YMax2;
  }

  public double getYMax2() {
    return YMax2;
  }

  //第二个数据集纵坐标的最小值
  public void setYMin2(double YMin2) {
    this.YMin2 = YMin2;
  }

  public double getYMin2() {
    return YMin2;
  }

  //设置界面字体
  public static void setUIFont(FontUIResource f) {
    // Only entries whose value is a FontUIResource are replaced, so any plain Font values keep
    // their settings. The change is global and is redone each time a GraphBean is constructed.
    for (Enumeration keys = UIManager.getDefaults().keys();
         keys.hasMoreElements(); ) {
      Object key = keys.nextElement();
      Object value = UIManager.get(key);
      if (value instanceof FontUIResource) {
        UIManager.put(key, f);
      }
    }
  }
}
