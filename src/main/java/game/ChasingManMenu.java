/*
 * Draws the title menu and turns up, down and fire into a wrapping selection and its action: start
 * stage 1, flip the music or vibration flag, or close the MIDlet. The loop loads state 3 in the
 * same tick that delivered the fire key.
 */
package game;

import bbs.framework.helper.BBSKeys;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSMenu;

import javax.microedition.lcdui.Graphics;

/**
 * NEW GAME, MUSIC on/off, VIBRATION on/off and EXIT. Up and down choose, fire takes. The chosen
 * item is drawn red, the others white.
 */
public class ChasingManMenu extends BBSMenu {
	private int selected=0;

	public ChasingManMenu(BBSGame game){super(game);}

	public void draw(Graphics g){
		// Built on each draw, so the labels always match the current flags.
		String items [] = {
			"NEW GAME", game.music?"MUSIC ON":"MUSIC OFF", game.vibration?"VIBRATION ON":"VIBRATION OFF", "EXIT"
		};
		g.setColor(0,0,0);
		g.fillRect(0,0,game.w,game.h);
		game.drawText(g, game.w/2, game.h/4, "CHASING MAN", null, 0, Graphics.HCENTER);
		for(int i=0;i<items.length;i++) {
			game.drawText(g, game.w/2, game.h/2+i*20, items[i], null, i==selected?1:3, Graphics.HCENTER);
		}
	}

	public void keyPress(BBSKeys kcol){
		// Adding 3 mod 4 steps back with wrap-around, so 0 goes to 3.
		if(kcol.up) selected=(selected+3)%4;
		if(kcol.down) selected=(selected+1)%4;
		if(kcol.fire) {
			switch(selected){
			case 0:
				game.stage=1;
				game.gameState=3;
				break;
			case 1:
				game.music=!game.music;
				break;
			case 2:
				game.vibration=!game.vibration;
				break;
			case 3:
				// destroyApp stops the game loop before notifyDestroyed ends the MIDlet.
				game.starter.destroyApp(true);
				game.starter.notifyDestroyed();
			}
		}
	}
}
