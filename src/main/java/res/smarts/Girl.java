/*
 * Moves a running figure right across the level. It jumps when no push tile is found under it and
 * lands when one is found again. Each frame it reports its x to the object passed in as energy. A
 * "caught" trigger stops it and plays a catch sequence, then hides it and shows a second sprite
 * drawn 40 pixels to the left.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManGame;
import game.ChasingManObjects;

public class Girl extends BBSSmartSprite {

	private BBSSprite antonio;		
	private BBSSmartSprite energyObj;	
	private final int  fsRun = 1;
	private final int  fsJump = 2;	
	private final int fsCatch = 3;
	private final int fsDagilmis = 4;
	private int vx;
	private int vy;
	private boolean pushed;
	
	public Girl(BBSSprite[] sprite, int x, int y, int sType, int oid,  BBSSmartSprite energy) {
		super(sprite, sType, oid);
		this.zorder = -1;
		
		energyObj = energy;
		
		//running
		rSprite[0].addFrameSet(new int[] {0,1,2,3,4,5}, 150, false);
		//jumping
		rSprite[0].addFrameSet(new int[] {2}, 150, false);
		//catch
		rSprite[0].addFrameSet(new int[] {0,0,0,0,0,0,0}, 360, true);
		//scattered
		rSprite[1].addFrameSet(new int[] {0}, 180, true);
		
		animCounter = rSprite[1].setFrameSet(this.fsRun, 0);		
		animCounter = rSprite[0].setFrameSet(this.fsRun, 0);
		
		vx = 8;
		vy = 0;
		pushed = false;
		
		rSprite[0].visible = true;
		rSprite[1].visible = false;
		
	}	
	
	public static BBSSmartSprite create(BBSGame game, int x, int y, int sType, int oid, String pngName, BBSSmartSprite energy) {
		return (new Girl(new BBSSprite[] {
				new BBSSprite(game, "sprites/kiz_"+pngName+".sif", 0, 100 , 0, x, y, 0),
				new BBSSprite(game, "sprites/kd"+pngName+".sif", 0, 100 , 0, x, y, 0)
		}, 0, 0, sType, oid, energy));
	}
	
	public void doAnimation(BBSSmartGame smartGame, int time) {
		if (antonio == null) antonio = ((ChasingManGame)smartGame).antonio.rSprite[0];
		smartGame.interract(this, ChasingManObjects.sGirl);
		
		switch(rSprite[0].state)
		{
		case fsRun:            
			if (rSprite[0].doAnimation(fsRun, 0, time, true))
			{
				rSprite[0].x = rSprite[0].x + vx;
			}
			break;
		case fsJump:
			if (rSprite[0].doAnimation(fsJump, 0, time, true))
			{
				rSprite[0].x = rSprite[0].x + vx;
				rSprite[0].y = rSprite[0].y + vy;
				// Gravity: vy grows by one per step, so a jump started at -5 climbs 5+4+3+2+1 = 15
				// pixels before it starts to fall.
				vy++;
			}
			break;
		case fsCatch:
			if (rSprite[0].doAnimation(fsCatch, 0, time, false))	                
				animCounter--;
			// When the countdown set by setFrameSet reaches zero, the caught sprite is hidden and
			// the fsDagilmis state takes over.
			if (animCounter == 0) 
			{
				rSprite[0].visible = false;
				rSprite[0].state = fsDagilmis;
			}
			break;
		case fsDagilmis:
			rSprite[1].visible = true;
			rSprite[1].x = rSprite[0].x - 40;
			// rSprite[1] has only one frame set, which is played here under fsRun.
			rSprite[1].doAnimation(this.fsRun, 0, time, false);
			break;
		}
		
		if(rSprite[0].state != this.fsCatch)
		{
			// Skipped while caught, so the catch sequence is not interrupted by a jump or a
			// landing.
			pushed =  smartGame.factory.checkTileInteraction(rSprite[0], smartGame.tileSet, ChasingManObjects.tPush) > 0;
			if(!pushed && rSprite[0].state != fsJump)
			{
				animCounter = rSprite[0].setFrameSet(fsJump, 0);
				vy = -5;
			}
			if(pushed && rSprite[0].state == fsJump)
			{
				animCounter = rSprite[0].setFrameSet(fsRun, 0);
				vy = 0;
				// Snaps y down to a 32-pixel row on landing, e.g. 77 becomes 64.
				rSprite[0].y = rSprite[0].y/32*32;
			}
		}
		
		// Sent every frame after movement, so the overlay uses this frame's x.
		energyObj.trigger("gupdate", new int[] {rSprite[0].x});
		
	}
	
	public void trigger(String command, int[] pars) {		
		if (command.equals("caught"))
		{
			animCounter = rSprite[0].setFrameSet(fsCatch, 0);
			vx = 0;
			vy = 0;
		}		
	}

	public int interract(BBSSmartGame game, BBSSmartSprite sprite, int action) {			
		return 0;
	}
	

}
