/*
 * Shows a standing object with an animated arrow 10 pixels above it. An "explode" trigger hides
 * the arrow and plays a six-frame sequence, after which the object itself is hidden. The image
 * file comes from pngName in create.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManGame;
import game.ChasingManObjects;

public class Kasa extends BBSSmartSprite {

	private BBSSprite antonio;		
	private final int  fsStand = 1;
	private final int fsExplode = 2;	
	
	public Kasa(BBSSprite[] sprite, int x, int y, int sType, int oid) {
		super(sprite, sType, oid);
		this.zorder = -1;
		
		//stand
		rSprite[0].addFrameSet(new int[] {0}, 150, false);		
		//explode
		rSprite[0].addFrameSet(new int[] {0,1,2,3,4,5}, 150, true);
		rSprite[0].doAnimation(fsStand, 1, 0, true);
		
		//down-up arrow
		rSprite[1].addFrameSet(new int[] {0,1}, 150, true);
		rSprite[1].doAnimation(fsStand, 1, 0, true);
		rSprite[1].y = rSprite[0].y -10;
		
	}	
	
	public static BBSSmartSprite create(BBSGame game, int x, int y, int sType, int oid, String pngName) {
		return (new Kasa(new BBSSprite[] {
				new BBSSprite(game, "sprites/"+pngName+".sif", 0, 100 , 0, x, y, 0),				
				new BBSSprite(game, "sprites/yukariOk.sif", 0, 0, 0, x, y, 0)
		}, 0, 0, sType, oid));
	}
	
	
	public void doAnimation(BBSSmartGame smartGame, int time) {
		if (antonio == null) antonio = ((ChasingManGame)smartGame).antonio.rSprite[0];
		// Each frame the game's interract is called with this object and the sKasa code.
		smartGame.interract(this, ChasingManObjects.sKasa);	
		switch(rSprite[0].state)
		{
		case fsStand:	               
			rSprite[0].doAnimation(fsStand, 0, time, true);
			rSprite[1].doAnimation(fsStand, 0, time, true);
			break;
		case fsExplode:
			// animCounter is set by setFrameSet when the explosion starts and counts down on each
			// true return from doAnimation; at zero the sprite is hidden.
			if (rSprite[0].doAnimation(fsExplode, 0, time, true))	                
				animCounter--; 
			if (animCounter == 0) 
			{
				rSprite[0].visible = false;
			}
			break;
		  }
	}
	
	public void trigger(String command, int[] pars) {		    	
		
		if(command.equals("explode"))
		{
			animCounter = rSprite[0].setFrameSet(fsExplode, 0);
			rSprite[1].visible = false;
		}
		
	}
	
	public int interract(BBSSmartGame game, BBSSmartSprite sprite, int action) {			
		return 0;
	}
	
}
