/*
 * Grid cell that owns a three-color palette and one ColorPanel; updateColor takes a palette index
 * from var[0] and hands that color to the panel.
 */
import java.awt.Color;
import java.util.ArrayList;

public class ColorCell {
  ArrayList colors = new ArrayList();
  int index;
  ColorPanel panel;

//Konstruktor
  public ColorCell(int index) {
    colors.add(Color.darkGray);
    colors.add(Color.BLUE);
    colors.add(Color.white);
    this.index = index;
    panel = new ColorPanel((Color)colors.get( this.index ) );
  }

  public void updateColor(Object[] var) {
    int index = (int)var[0];
		panel.setColor(new Object[] {colors.get(index)} );
  }
}
