/*
 * Runs each stage of the chase game on the BBS framework. stageLoading builds the tiles, starts
 * loading music and creates every object listed for the stage through ChasingManObjects, which
 * also stores the player sprite in antonio. stageStart and stageEnd play and stop the stage's
 * track. Drawing and key handling take one of two paths, keyed on gameState 9. In that state the
 * win or lose screen is shown and the fire key returns to the menu. Otherwise the tiles are drawn
 * and keys go to antonio.
 */
package game;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.helper.BBSKeys;
import bbs.framework.library.BBSTile;
import bbs.framework.models.BBSLoader;
import bbs.framework.models.BBSMenu;
import bbs.framework.models.BBSObjectFactory;
import bbs.framework.models.BBSSmartSprite;
import bbs.framework.models.BBSStory;
import bbs.framework.starter.BBSStarter;

import javax.microedition.lcdui.Graphics;

public class ChasingManGame extends BBSSmartGame {
	public BBSSmartSprite antonio;
	/**
	 * Public, so other code can set it; in this file it only chooses which end screen stageDraw
	 * shows.
	 */
	public boolean win=true;
	/**
	 * Reset to -1 on every load and decremented on each end-screen draw; keyPress accepts fire
	 * only while it is negative.
	 */
	private int wn;
	public ChasingManGame (BBSStarter inst){super(inst);}

	protected BBSObjectFactory getObjectFactory(){return new ChasingManObjects();}
	public String [] getGameFonts(){
		return new String [] {
	        "badaboombb24sred","badaboombb12sred","badaboombb24swhite","badaboombb12swhite","badaboombb24sblack","badaboombb12sblack"
		};
	}
	public BBSMenu getGameMenu(){return new ChasingManMenu(this);}
	public BBSLoader getGameLoader(){return new ChasingManLoader(this,2);}
	public BBSStory getGameStory(){return null;}
	
	public void stageLoading(){
		wn=-1;
		tileSet = new BBSTile();
		String[][] objs;
		objs = loadObjects(stage);
		// Matches the progress calls below: one before the loop, one per object and one after
		// createSmarts. With 10 objects the maximum is 12 and exactly 12 calls are made.
		loader.setMaxValue(objs.length+2);
		// Stages 1 to 5 create identical tiles; odd stages load cm1 and even stages load cm2. For
		// any other stage number no tiles are created, though tileSet is still a fresh BBSTile.
		if(stage==1) {
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);
	        if(music) loadMusic("cm1");
		}
		if(stage==2) {
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);
	        if(music) loadMusic("cm2");
		}
		if(stage==3) {
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);
	        if(music) loadMusic("cm1");
		}
		if(stage==4) {
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);
	        if(music) loadMusic("cm2");
		}
		if(stage==5) {
			tileSet.createTiles(this, stage, 5, 0, 0, 4, false);
	        if(music) loadMusic("cm1");
		}

		loader.progress(this);
		for(int cnt=0;cnt<objs.length;cnt++) {
			factory.objectFactory(this,objs[cnt],cnt);
			loader.progress(this);
		}
		objs = null;
		// Runs only after the factory has added every object, so the whole stage is in place
		// first.
		createSmarts();
		loader.progress(this);

	}
	/**
	 * Track names must match the ones loaded in stageLoading for the same stage.
	 */
	public void stageStart(){
		if(stage==1) playMusic("cm1");
		if(stage==2) playMusic("cm2");
		if(stage==3) playMusic("cm1");
		if(stage==4) playMusic("cm2");
		if(stage==5) playMusic("cm1");
	}
	public void stageEnd(){	
		if(stage==1) stopMusic("cm1");
		if(stage==2) stopMusic("cm2");
		if(stage==3) stopMusic("cm1");
		if(stage==4) stopMusic("cm2");
		if(stage==5) stopMusic("cm1");
	}
	public void stageDraw(Graphics g) {
		if(gameState==9){
			if(win){
			  g.drawImage(loadImage("menu/win.png"),w/2,h/2,Graphics.HCENTER|Graphics.VCENTER);
    		  drawText(g, w/2, h/2, "CONGRATULATIONS", null, 4, Graphics.HCENTER);
			} else {
			  g.drawImage(loadImage("menu/loose.png"),w/2,h/2,Graphics.HCENTER|Graphics.VCENTER);
    		  drawText(g, w/2, h/2, "GAME OVER", null, 4, Graphics.HCENTER);
			}
    		wn--;
		} else {
	    	// Clears the screen to black so no earlier frame shows around the tiles.
	    	g.setColor(0,0,0);
	    	g.fillRect(0,0,w,h);
	    	tileSet.drawTiles(this,g,stage);
		}
	}
	
	public void stageAnimation(int i){

	} 
	
	public void keyPress(BBSKeys kcol, int time){
		if(gameState==9){
			// After returning to menu 2, wn is put back to -1 for the next end screen.
			if(wn<0 && kcol.fire){
				callMenu(2);
				wn=-1;
			}
		} else {
		   // Relies on the factory having set antonio from an "Antonio" line during stageLoading.
		   antonio.keyPress(this,kcol,time);
		}
	}

}
