import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class KeyHandler extends KeyAdapter {
	
	// a key never turns straight into the opposite direction
	public void keyPressed(KeyEvent e){
		int key = e.getKeyCode();
		
		switch(key){
		case KeyEvent.VK_LEFT:
			
			if(d.g != 1)
			d.g = 2;
			break;
		case KeyEvent.VK_RIGHT:
			
			if(d.g == 2)break;
			d.g = 1;
			break;
		case KeyEvent.VK_UP:
			
			if(d.g != 4)
			d.g = 3;
			break;
		case KeyEvent.VK_DOWN:
			
			if(d.g == 3)
			break;
			d.g = 4;
			break;
			
		}
	}
	
}
