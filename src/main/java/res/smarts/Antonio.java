/*
 * Runs the player as a state machine over four sprites. rSprite[1] plays the intro, rSprite[0]
 * runs, jumps, skids and falls, and rSprite[2] and rSprite[3] play the ending catch. The state of
 * rSprite[0] and animCounter together decide each tick's behaviour. keyPress and interract switch
 * frame sets, and doAnimation counts them down, moves the sprite, applies gravity and snaps it to
 * the ground. Progress is reported to energyObj through trigger calls: stamina, fall, aupdate and
 * catch.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.helper.BBSKeys;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManObjects;

public class Antonio extends BBSSmartSprite {
	private BBSSmartSprite energyObj;
	/**
	 * Frame-set ids for rSprite[0], numbered from 1 in the order the constructor adds them.
	 */
	private final int fsRun     =1;
	private final int fsFastRun =2;
	private final int fsSkid    =3;
	private final int fsJump    =4;
	private final int fsFall    =5;
	private final int fsLoose   =6;
	private final int fsFallDown=7;
	private final int fsFastLoose=8;
	private final int fsGetUp   =9;
	private final int fsCatch  =10;
	private byte vx;
	private byte vy;
	private boolean pushed=false;
	private boolean fastrun=false;
	/**
	 * Pixels dropped per tick while the sprite is neither on a tile nor jumping.
	 */
	private byte gravity;
	/**
	 * Ticks left in which obstacle hits are ignored; set to 100 after a hit or a get-up.
	 */
	private int immunity=0;
	/**
	 * Grows by one each run tick and shrinks by one each fast-run tick. A fast run needs more than
	 * 300 to start.
	 */
	private int stamina=500;

    public Antonio(BBSSprite [] sprite, int x, int y, int sType, int oid, BBSSmartSprite energy) {
    	super(sprite, sType, oid);
    	energyObj=energy;
    	zorder=-1;
    	rSprite[0].addFrameSet(new int [] {0,1,2,3,4,5},150,false);
    	rSprite[0].addFrameSet(new int [] {23,24,25},90,false);
    	rSprite[0].addFrameSet(new int [] {0, 6,7,7,7,7, 7,7,7,8,9},150,false);
    	rSprite[0].addFrameSet(new int [] {10,10,11,11,12,12,13,13,13},90,false);
    	rSprite[0].addFrameSet(new int [] {15,16,17,18,18,18,18},150,false);    	
    	rSprite[0].addFrameSet(new int [] {19,20,21,22},180,false);
    	rSprite[0].addFrameSet(new int [] {12},90,false);
    	rSprite[0].addFrameSet(new int [] {26,27,28,18},150,false);
    	rSprite[0].addFrameSet(new int [] {29,30,31,32,33,33,32,31,32,33,33,32,31,32,33,33,32,31},150,false);
    	rSprite[0].addFrameSet(new int [] {19,20,21,22},180,true);
    	rSprite[1].addFrameSet(new int [] {0, 1,2,0,1,2,0, 1,2,0,1,2,0,1,2,0,1,2,0, 1,2,3,4,5,6,7,8,9},300,true);
    	rSprite[2].addFrameSet(new int [] {0, 1,2,3,4,5,3, 4,5,3,4,5,3,4,5,3,4,5,3, 4,5,3,4,5,6,7,8,8,8},300,true);
    	rSprite[3].addFrameSet(new int [] {7, 7,7,1,2,3,4, 5,6,1,2,3,4,5,6,1,2,3,4, 5,6,1,2,3,7,7,7,7,7},300,true);
    	// Each call overwrites animCounter, so only the value from rSprite[1] survives, and it
    	// drives the intro.
    	animCounter=rSprite[2].setFrameSet(1,0);
    	animCounter=rSprite[3].setFrameSet(1,0);

    	animCounter=rSprite[0].setFrameSet(1,0);
    	animCounter=rSprite[1].setFrameSet(1,0);

    	rSprite[0].visible=false;
    	rSprite[1].visible=true;

    	rSprite[2].visible=false;
    	rSprite[3].visible=false;
    	
    	// The sprite starts still; the intro sets vx to 6 when it ends.
    	vx=0; vy=0; gravity=4;
    }
	public static BBSSmartSprite create(BBSGame game, int x, int y, int sType, int oid, BBSSmartSprite energy) {
    	return new Antonio(
    		new BBSSprite[] {
    			new BBSSprite(game,"sprites/ka2.sif",0,98,0,x,y,0),
    			new BBSSprite(game,"sprites/ka1.sif",0,100,0,x,y,0),
    			new BBSSprite(game,"sprites/ka3.sif",0,100,0,x,y+15,0),
    			new BBSSprite(game,"sprites/ka4.sif",0,100,0,x,y+15,0)
    		},0,0,sType, oid, energy
    	);
	}
    public void doAnimation(BBSSmartGame game, int time) {
    	if(immunity>0) immunity--;
    	// Intro phase: when its counter runs out, the run sprite takes over at walking speed 6.
    	if(rSprite[1].visible){
    		if(animCounter>0){
    			if(rSprite[1].doAnimation(fsRun, 0, time, false)) animCounter--;
        	} else {
   				animCounter=rSprite[0].setFrameSet(fsRun,0);
   				rSprite[0].visible=true;
   				rSprite[1].visible=false;
   				rSprite[0].y=rSprite[0].y+2;//adjust transition between 2 sprites
   				vx=6;
        	}
    	}
    	if(rSprite[0].visible)
    	{
    		if(animCounter>0){
	    		switch(rSprite[0].state){
		    		case fsRun:
		    			// animCounter is not decremented here, so running lasts until a key or a
		    			// hit changes the frame set.
		    			if(rSprite[0].doAnimation(fsRun,0,time,true)) rSprite[0].x=rSprite[0].x+vx;
		    			stamina++;
		    			energyObj.trigger("stamina", new int [] {stamina});
		    		break;
		    		case fsFastRun:
		    			// Holding right raises animCounter in keyPress, which stretches the fast
		    			// run. Once stamina drops below 0 it is pinned at 0 and the sprite drops
		    			// back to a normal run.
		    			if(rSprite[0].doAnimation(fsFastRun,0,time,true))
		    			{
			    			rSprite[0].x=rSprite[0].x+vx;
		    				animCounter--;
		    			}
		    			stamina--;
		    			if (stamina<0) {
		    				stamina=0;
		    				animCounter=rSprite[0].setFrameSet(fsRun,0);
		    				vx=6;vy=0;fastrun=false;
		    			}
		    			energyObj.trigger("stamina", new int [] {stamina});
		    		break;
		    		case fsSkid:
		    			if(rSprite[0].doAnimation(fsSkid,0,time,true))
		    			{
		    				rSprite[0].x=rSprite[0].x+vx;
		    				animCounter--;
		    			}
		    		break;
		    		case fsJump:
		    			if(rSprite[0].doAnimation(fsJump,0,time,true))
		    			{
		    				rSprite[0].x=rSprite[0].x+vx;
		    				// vy drops by one each step, so the rise slows and then turns into a
		    				// descent. Starting a normal run with vy 4, y changes by -8, -6, -4
		    				// and -2.
		    				if(fastrun) rSprite[0].y=rSprite[0].y-vy*3; else rSprite[0].y=rSprite[0].y-vy*2;
		    				vy--;
		    				animCounter--;
		    			}
		    		break;
		    		case fsFall:
		    			if(rSprite[0].doAnimation(fsFall,0,time,true))
		    			{
		    				// Slides at half speed, e.g. 3 for vx 6, and then stands still to get
		    				// up.
		    				rSprite[0].x=rSprite[0].x+vx/2;
			    			animCounter--;
		    			}
		    			if(animCounter==0)
		    			{
			    			vx=0;
		    				animCounter=rSprite[0].setFrameSet(fsGetUp,0);
		    			}
		    		break;
		    		case fsLoose:
		    		// Both losing states share the same handling, including the get-up at the end.
		    		case fsFastLoose:
		    			if(rSprite[0].doAnimation(fsFastLoose,0,time,true))
		    			{
		    				rSprite[0].x=rSprite[0].x+vx/2;
		    				animCounter--;
		    			}
		    			if(animCounter==0)
		    			{
			    			vx=0;
		    				animCounter=rSprite[0].setFrameSet(fsGetUp,0);
		    			}
		    		break;
		    		case fsGetUp:
		    			if(rSprite[0].doAnimation(fsGetUp,0,time,true)){
		    				animCounter--;
		    				// Renewed on every get-up step, so protection lasts 100 ticks after
		    				// the final one.
		    				immunity=100;
		    			}
		    		break;
		    		case fsCatch:
		    			if(rSprite[2].doAnimation(1,0,time,true)) {
		    				rSprite[3].doAnimation(1,0,time,true);
		    				animCounter--;
		    			}
		    			// The main sprite is hidden and the catch pair is shown 10 pixels ahead,
		    			// restarting the catch counter.
		    			if(animCounter==0) {
		    				rSprite[2].visible=true;
		    				rSprite[3].visible=true;
		    				rSprite[2].x=rSprite[0].x+10;
		    				rSprite[3].x=rSprite[0].x+10;
		    				rSprite[0].visible=false;
			    			animCounter=rSprite[2].setFrameSet(1,0);
			    			animCounter=rSprite[3].setFrameSet(1,0);
		    			}
		    		break;
	    		}
    		} else {
				// A finished frame set returns to a normal run at speed 6.
				animCounter=rSprite[0].setFrameSet(fsRun,0);
				vx=6;
				vy=0;fastrun=false;
    		}
    		if(rSprite[0].state!=fsCatch){
	    		pushed=game.factory.checkTileInteraction(rSprite[0], game.tileSet, ChasingManObjects.tPush)>0;
	    		// Off the ground, the sprite drifts forward vx/3 and drops by gravity. On the
	    		// ground, y is snapped down to a multiple of 32, e.g. 70 becomes 64. Jumps are
	    		// left out so a rising jump is not snapped back.
	    		if(!pushed && rSprite[0].state!=fsJump){
	    			rSprite[0].x+=(vx)/3;
	    			rSprite[0].y+=gravity;
	    			rSprite[0].doAnimation(fsFallDown, 0, time, false);
	    		} else {
	    			// A landing from the fall-down state resumes the run with no vertical speed.
	    			if(rSprite[0].state==fsFallDown) {animCounter=rSprite[0].setFrameSet(fsRun,0);vy=0;}
	    			if(rSprite[0].state!=fsJump) rSprite[0].y=(rSprite[0].y/32)*32;
	    		}
    		}
    		// Once the sprite is more than 10 pixels below the map's full height, "fall" is
    		// reported.
    		if(rSprite[0].y>game.tileSet.fullH+10) energyObj.trigger("fall", null);
    		energyObj.trigger("aupdate", new int [] {rSprite[0].x});
    	}
    	if(rSprite[2].visible) {					// catch animation
			if(rSprite[2].doAnimation(1,0,time,true)) {
				rSprite[3].doAnimation(1,0,time,true);
				animCounter--;
			}
			if (animCounter==0) {
				// Setting the counter back to 1 means the next advance brings it to zero again,
				// and "catch" is reported once more.
				animCounter=1;//stop
				energyObj.trigger("catch", null);
			}
    	}
		// The view looks a quarter screen ahead in the facing direction. With w 240 and faceTo 1,
		// x+60 is passed.
		game.tileSet.doAnimation(rSprite[0].x+((game.w)/4)*rSprite[0].faceTo, rSprite[0].y,game.currentTimeMillis);
    }

    /**
     * Incoming commands are ignored.
     */
    public void trigger(String command, int [] pars){}

    /**
     * Returns 1 when a hit is handled and 0 otherwise. Engel and Kasa hits knock the runner down,
     * set immunity, make the other sprite explode and vibrate for 200 ms.
     */
    public int interract(BBSSmartGame game, BBSSmartSprite sprite, int action){
    	// Checks run in order and the first match wins.
    	if ( (immunity==0) && (action==ChasingManObjects.sEngel) && (game.factory.checkSmartSpriteInteraction(sprite,rSprite[0],ChasingManObjects.sEngel))){
    		animCounter=rSprite[0].setFrameSet(fsFall,0);
			immunity=100;
			sprite.trigger("explode",null);
			if(game.vibration) {game.vibrate(200);}
    		return 1;
    	} else
    	if ( (immunity==0) && (action==ChasingManObjects.sKasa) && (game.factory.checkSpriteInteraction(sprite.rSprite[0],rSprite[0],ChasingManObjects.sKasa))){
    		animCounter=rSprite[0].setFrameSet(fsFall,0);
			immunity=100;
			sprite.trigger("explode",null);
			if(game.vibration) {game.vibrate(200);}
    		return 1;
    	} else
    	if ( (immunity==0) && (action==ChasingManObjects.sUstEngel) && (game.factory.checkSmartSpriteInteraction(sprite,rSprite[0],ChasingManObjects.sUstEngel))
    	  && (rSprite[0].state!=fsSkid)){
    		if(rSprite[0].state==fsRun) animCounter=rSprite[0].setFrameSet(fsLoose,0);
    		if(rSprite[0].state==fsFastRun) animCounter=rSprite[0].setFrameSet(fsFastLoose,0);
			immunity=100;
			if(game.vibration) {game.vibrate(100);}
    		return 1;
    	} else
    	if ( (rSprite[0].state!=fsCatch) && (rSprite[0].visible==true) && (action==ChasingManObjects.sGirl) && (game.factory.checkSpriteInteraction(sprite.rSprite[0],rSprite[0],ChasingManObjects.sGirl))){
    		animCounter=rSprite[0].setFrameSet(fsCatch,0);
    		vx=0;
    		sprite.trigger("caught",null);
			if(game.vibration) {game.vibrate(600);}
    		return 1;
    	} else
    	if ( (action==ChasingManObjects.sEnergyDrink) && (sprite.rSprite[0].visible==true) && (game.factory.checkSpriteInteraction(sprite.rSprite[0],rSprite[0],ChasingManObjects.sEnergyDrink))){
    		// The drink counts only while it is visible, and the new stamina is reported at once.
    		stamina=stamina+sprite.energy;
    		sprite.trigger("drunk",null);
   			energyObj.trigger("stamina", new int [] {stamina});
			if(game.vibration) {game.vibrate(100);}
    		return 1;
    	} 
 		return 0;
    }

    public void keyPress(BBSSmartGame game,BBSKeys kcol,int time) {
    	if (rSprite[0].visible){
	    	if (rSprite[0].state!=fsCatch){
	    		// Only on the ground. The checks are not exclusive: right and up pressed together
	    		// in a run with stamina over 300 start a fast run and then a jump with fastrun
	    		// set.
	    		if(pushed) {
	    			if ((rSprite[0].state==fsFastRun) && (stamina>0) && (kcol.right)) {
		    			animCounter++;
		    			fastrun=true;
	    			}
	    			if ((rSprite[0].state==fsRun) && (stamina>300) && (kcol.right)){
	    				animCounter=rSprite[0].setFrameSet(fsFastRun,0);
	    				fastrun=true;
	    			}
	    			if ( (rSprite[0].state==fsRun || rSprite[0].state==fsFastRun) && (kcol.up)){
	    				animCounter=rSprite[0].setFrameSet(fsJump,0);
	    				// The jump's starting upward speed equals the counter of the jump frame
	    				// set.
	    				vy=(byte)animCounter;
	    			}
	    			if ( ( (rSprite[0].state==fsRun) || (rSprite[0].state==fsFastRun) ) && (kcol.down)){
	    				animCounter=rSprite[0].setFrameSet(fsSkid,0);
	    			}
	    		}
	    	}
    	}
    }


}
