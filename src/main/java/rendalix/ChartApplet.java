/*
 * Reads the dataString and title applet parameters, parses the data into series names and groups
 * of integer values, and shows them as a 3D bar chart inside a scroll pane. init has to run split
 * before buildZhu, because buildZhu reads dataName and chartGrpVec, which split fills. buildZhu
 * then turns those into a category dataset for a GraphBean, places the bean in ZhuPanel and sets
 * up the horizontal scroll bar.
 */
package rendalix;

import com.jrefinery.chart.demo.DemoDatasetFactory;
import com.jrefinery.data.CategoryDataset;

import java.awt.BorderLayout;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class ChartApplet extends JApplet {


  JPanel rootPanel;
  JScrollPane ZhuPanel;
  JPanel Zhu = new JPanel();

  //滚动条的单位增量
  private final int unitIncrement = 2;

  //滚动条的块值
  private final int blockIncrement = 20;

  //滚动条的初始值
  private int initScrollBarValue = 780;

  private int graphBeanWidth = 400;
  private int graphBeanHeight = 100;

  //Applet是否可以滚动
  private boolean isScrollable = false;

  //节点数据
  String dataString;
  //标题名
  String title;


  public GraphBean gbean;
  Vector grpVec = new Vector();
  Vector dataName = new Vector();
  Vector chartChildren = new Vector();
  Vector chartGrpVec = new Vector();
  chartObj chartChild;
  chartGrp chartGroup;
  String sTitle;
  int width = 0, heigh = 0;

  //Initialize the applet
  public void init() {
    rootPanel = new JPanel();
    ZhuPanel = new JScrollPane();
    dataString = this.getParameter("dataString");
    // When the parameter is absent, the title reads "null柱状图".
    title = this.getParameter("title") + "柱状图";
    // split must come first. A missing dataString parameter makes split throw a
    // NullPointerException.
    split(dataString);
    buildZhu(title);

    rootPanel.setLayout(new BorderLayout());
    rootPanel.add(ZhuPanel, BorderLayout.CENTER);
    this.getContentPane().add(rootPanel);
  }

  void buildZhu(String _title) {
    // Sizing reads the first group; with no groups the width is 0. With 5 or more groups and at
    // most 5 values in the first group, neither branch runs and width and heigh keep their earlier
    // values (0 on the first call). Example: 3 groups of 4 values give 80 x 200.
    if (chartGrpVec.size() < 5) {
      width = chartGrpVec.isEmpty() ? 0
          : ( ( (chartGrp) chartGrpVec.get(0)).getChildVec().size() * 20);
      heigh = 200;
    }
    else if ( ( (chartGrp) chartGrpVec.get(0)).getChildVec().size() > 5) {
      width = ( ( (chartGrp) chartGrpVec.get(0)).getChildVec().size() * 80);
      heigh = 700;
    }
    // GraphBean keeps only the width, as its chart panel width, so heigh never reaches the chart.
    gbean = new GraphBean(width,heigh);
    // C2 selects the 3D vertical bar branch of GraphBean.creategraph.
    gbean.setFlag("C2");

    sTitle = _title;

    gbean.setTitle(sTitle);

    // Because the range starts at 0 to 1, the scaled axis always covers 0 and reaches at least
    // 1.2.
    double ymin = 0;
    double ymax = 1;
    int xCount = 1;

    //生成数据
    int iCount1 = dataName.size();
    int iCount2 = chartGrpVec.size();

    String serisname[] = new String[iCount1];
    String categeryname[] = new String[iCount2];
    // Rows are series, taken from a value's position within its group, and columns are groups. A
    // group with fewer values than there are names leaves null cells.
    Float flot[][] = new Float[iCount1][iCount2];

    for (int i = 0; i < iCount1; i++) {
      serisname[i] = dataName.get(i).toString();
    }

    for (int i = 0; i < iCount2; i++) {
      categeryname[i] = ( (chartGrp) chartGrpVec.get(i)).getName();
    }

    for (int i = 0; i < chartGrpVec.size(); i++) {
      for (int j = 0; j < ( (chartGrp) chartGrpVec.get(i)).getChildVec().size(); j++) {
        String sflotchild = String.valueOf(((chartObj) ( (chartGrp)
            chartGrpVec.get(i)).getChildVec().get(j)).getData());

        // Example: the data "A,B|g1,3,5|g2,7,2" gives flot[0][0]=3, flot[1][0]=5, flot[0][1]=7 and
        // flot[1][1]=2.
        flot[j][i] = new Float(sflotchild);
        // This ends as the value count of the last group that has any values, so 4 values give an
        // x length of 60 below.
        xCount = ( (chartGrp) chartGrpVec.get(i)).getChildVec().size();

        double dtemp = Double.parseDouble(sflotchild);
        if (dtemp > ymax) {
          ymax = dtemp;
        }
        if (dtemp < ymin) {
          ymin = dtemp;
        }
      }
    }

    CategoryDataset data = DemoDatasetFactory.createCategoryDataset(flot,
        categeryname, serisname);
    gbean.setCategoryDset(data);
    // Both bounds are scaled by 1.2, so ymax 7 becomes 8.4, ymin -5 becomes -6, and a ymin of 0
    // stays 0.
    gbean.setYMin(ymin * 1.2);
    gbean.setYMax(ymax * 1.2);
    xCount = xCount * 15;
    gbean.setXLength(xCount);

    gbean.creategraph();

    //将gbean加到ZhuPanel面板中
    this.ZhuPanel.getViewport().add(gbean, null);
    this.ZhuPanel.setSize(500, 350);
    this.ZhuPanel.setVerticalScrollBarPolicy(JScrollPane.
                                             VERTICAL_SCROLLBAR_AS_NEEDED);

    // This overrides the initial 780, so the bar starts at 400 within a 0 to 800 range and has an
    // extent of 20.
    initScrollBarValue = graphBeanWidth;

    JScrollBar jScrollBarH = this.ZhuPanel.getHorizontalScrollBar();

    jScrollBarH.setValues(initScrollBarValue, //The initial value
                          20, //The size determining collapsed view
                          0, //The minimum value
                          graphBeanWidth * 2); //The maximum value
    jScrollBarH.setUnitIncrement(unitIncrement); //The unit increment
    jScrollBarH.setBlockIncrement(blockIncrement); //The block increment
    this.ZhuPanel.repaint();
  }

  /**
   * This is the comma-only form of the two-argument getVector below and behaves the same way.
   */
  private Vector getVector(String string) {
    StringTokenizer token = new StringTokenizer(string, ",");
    Vector vector = new Vector();

    if (! string.trim().equals("")) {
      try {
        while (token.hasMoreElements()) {
          vector.add(token.nextElement().toString());
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    return vector;
  }

  public void log(String error) {
    System.out.println(error);
  }

  /**
   * The first "|" segment holds the series names. Each later segment is a group name followed by
   * integers, and the k-th value takes the k-th name. Groups are appended to chartGrpVec, which
   * split does not clear, so a second call adds to the earlier groups while dataName is replaced.
   */
  public void split(String string) {

    grpVec = getVector(string, "|");

    for (int i = 0; i < grpVec.size(); i++) {
      String childStr = (String) grpVec.get(i);

      Vector childVec = getVector(childStr, ",");

      if (i == 0) {
        dataName = childVec;
      }
      else {
        chartGroup = new chartGrp();
        chartGroup.setName( (String) childVec.get(0));
        for (int k = 1; k < childVec.size(); k++) {
          chartChild = new chartObj();
          // A non-integer value throws NumberFormatException out of split. A value with no
          // matching name throws from dataName.get.
          chartChild.setData(Integer.parseInt( (String) childVec.get(k)));
          chartChild.setName( (String) dataName.get(k - 1));

          chartGroup.addChild(chartChild);
        }
        chartGrpVec.addElement(chartGroup);
      }
    }
  }

  /**
   * The string is split on any character in flag, and blank input returns an empty vector.
   * StringTokenizer skips empty tokens, so "3,,5" yields two values, and in split the later value
   * moves onto the earlier series name.
   */
  private Vector getVector(String string, String flag) {
    StringTokenizer token = new StringTokenizer(string, flag);
    Vector vector = new Vector();

    if (! string.trim().equals("")) {
      try {
        while (token.hasMoreElements()) {
          vector.add(token.nextElement().toString());
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    return vector;
  }

}
