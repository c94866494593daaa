/*
 * One integer bar value with its series name, set by split and read back through getData in
 * buildZhu.
 */
package rendalix;

public class chartObj {
  public String name;
  public int data;

  public void setName(String _name) {
    this.name = _name;
  }

  public void setData(int _data) {
    this.data = _data;
  }

  public String getName() {
    return this.name;
  }

  public int getData() {
    return this.data;
  }

}
