/*
 * Arrow keys write a direction code into the shared static PathThread.mode; 1 and 2 form one pair,
 * 3 and 4 another, and a key is ignored while its partner's code is set.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class KeyHandler extends KeyAdapter {
	
	// a key never turns straight into the opposite direction
	public void keyPressed(KeyEvent e){
		int key = e.getKeyCode();
		
		switch(key){
		case KeyEvent.VK_LEFT:
			
			if(PathThread.mode != 1)
			PathThread.mode = 2;
			break;
		case KeyEvent.VK_RIGHT:
			
			if(PathThread.mode == 2)break;
			PathThread.mode = 1;
			break;
		case KeyEvent.VK_UP:
			
			if(PathThread.mode != 4)
			PathThread.mode = 3;
			break;
		case KeyEvent.VK_DOWN:
			
			if(PathThread.mode == 3)
			break;
			PathThread.mode = 4;
			break;
			
		}
	}
	
}
