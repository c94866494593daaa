/*
 * Fills a two-by-two window with GraphBean charts of sample data: three beans that share the same
 * datasets and differ only in flag, and one combined bean that takes two category datasets with a
 * value range for each. Each bean gets its data and ranges before its create call, and is added to
 * the frame after it.
 */
import com.jrefinery.data.DefaultCategoryDataset;
import com.jrefinery.data.DefaultPieDataset;

import java.awt.GridLayout;

import javax.swing.JFrame;

import rendalix.GraphBean;

/**
 * Shows GraphBean's four charts in one window: line, 3D bar, pie and the combined chart.
 */
public class GraphBeanExample {

  public static void main(String[] args) {
    String[] months = {"一月", "二月", "三月", "四月"};
    DefaultCategoryDataset sales = new DefaultCategoryDataset(
        new String[] {"北京", "上海"}, months,
        new Number[][] {{120, 150, 90, 180}, {80, 130, 160, 140}});
    // The growth series runs from -1.0 to 4.0, so the lower plot's range of -2 to 5 set below
    // holds every point.
    DefaultCategoryDataset rates = new DefaultCategoryDataset(
        new String[] {"增长率"}, months, new Number[][] {{2.5, -1.0, 4.0, 3.2}});
    DefaultPieDataset shares = new DefaultPieDataset();
    shares.setValue("华北", Integer.valueOf(35));
    shares.setValue("华东", Integer.valueOf(45));
    shares.setValue("华南", Integer.valueOf(20));

    JFrame frame = new JFrame("GraphBean");
    frame.getContentPane().setLayout(new GridLayout(2, 2));
    // Per the tests, C1 gives a line chart, C2 a 3D bar chart and C3 a pie, so every bean is
    // handed both the category and the pie dataset.
    String[] flags = {"C1", "C2", "C3"};
    for (int i = 0; i < flags.length; i++) {
      GraphBean bean = new GraphBean(400, 280);
      bean.setFlag(flags[i]);
      bean.setTitle("销量 " + flags[i]);
      bean.setCategoryDset(sales);
      bean.setPieDset(shares);
      bean.setYMin(0);
      // The fixed range of 0 to 200 holds the largest sales value, 180.
      bean.setYMax(200);
      bean.creategraph();
      frame.getContentPane().add(bean);
    }
    GraphBean combined = new GraphBean(400, 280);
    combined.setTitle("销量与增长率");
    combined.setCategoryDset1(sales);
    combined.setYMin1(0);
    combined.setYMax1(200);
    combined.setCategoryDset2(rates);
    combined.setYMin2(-2);
    combined.setYMax2(5);
    // creategraph3 builds the stacked chart from the numbered datasets and ranges, with no flag
    // set.
    combined.creategraph3();
    frame.getContentPane().add(combined);

    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(900, 700);
    frame.setVisible(true);
  }
}
