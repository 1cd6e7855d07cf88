/*
 * JPanel showing a single background color; setColor reads the Color from var[0], sets it, then
 * repaints.
 */
import java.awt.Color;

import javax.swing.JPanel;

public class ColorPanel extends JPanel {
  private static final long serialVersionUID = 1L;

//Konstruktor
  public ColorPanel(Color color) {
    setBackground(color);
  }
//Methoden
  public void setColor(Object[] var) {
    Color color = (Color) var[0];
    setBackground(color);
    repaint();
  }
}
