/*
 * A named group of chartObj values: split builds one group per data segment, and buildZhu reads
 * each group as one chart category.
 */
package rendalix;

import java.util.Vector;

public class chartGrp {

  public Vector childVec = new Vector();
  public String name;

  public void addChild(chartObj _obj) {
    this.childVec.addElement(_obj);
  }

  public void setName(String _name) {
    this.name = _name;
  }

  public String getName() {
    return this.name;
  }

  public Vector getChildVec() {
    return childVec;
  }
}
