/**
 * Mutable grid coordinate: setPosition unboxes the first two array elements into x and y, and each
 * getter returns its field, ignoring its argument.
 */
public class Position{
  public int x;
  public int y;
  public int index;
  public int total;
  
  public Position(int x, int y){
    this.x = x;
    this.y = y;
  }
  
  public void setPosition(Object[] var){
    x=(int)var[0];
    y=(int)var[1];
  }
  
  public int getX(Object[] varArry){
    return x;  
  }
  
  public int getY(Object[] varArry){
    return y;  
  }
  
  public int getIndex(Object[] varArry){
    return index;  
  }
  
  public int getTotal(Object[] varArry){
    return total;  
  }
  
  public static int counter;
}
