/*
 * Takes positions, a fall or catch signal and a stamina value through trigger, turns the fall and
 * catch flags into game state changes in doAnimation, and paints a status overlay in draw. Girl
 * sends its x through "gupdate" every frame. The static stage set by create picks which head image
 * draw loads, so it is shared by every instance.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Energy extends BBSSmartSprite {

	private int AntonioX;
	private int GirlX;
	private int dist;
	private boolean lost;
	private boolean win;
	private static int stage;
	public int stamina;
	
	
	public Energy(BBSSprite[] sprite, int sType, int oid) {
		super(sprite, sType, oid);
		this.zorder = 2;
		AntonioX = 0;
		GirlX = 0;
		dist = 0;
		lost = false;
		win = false;
		stamina = 0;
	}	
	
	public static BBSSmartSprite create(BBSGame game, int sType, int oid, int newStage) {
		
		stage = newStage;
		
		return (new Energy(new BBSSprite[] {
				new BBSSprite(game, "sprites/blank.sif", 0, 0, 0, 0, 0, 0)
		}, sType, oid));
	}
	
	public void doAnimation(BBSSmartGame smartGame, int time) {		
		// A fall ends the run as a loss; if a catch is also flagged, the win branch below runs
		// afterwards and its gameState is the one that stays.
		if(lost)
		{
			((ChasingManGame)smartGame).win = false;	
			smartGame.gameState = 9;
		}
		
		if(win)
		{
			smartGame.stage++;
			
			// Stages count up to 5: a catch on stage 5 makes it 6, which reports an overall win
			// and resets stage to 1.
			if(smartGame.stage < 6)
			{
				smartGame.gameState = 3;
			}
			else
			{
				((ChasingManGame)smartGame).win = true;	
				smartGame.stage = 1;
				smartGame.gameState = 9;
			}
		}
		
	}
	
	public void trigger(String command, int[] pars) {

				
		if(command.equals("aupdate"))	AntonioX = pars[0];
		if(command.equals("gupdate"))	GirlX = pars[0];
		if(command.equals("fall")) lost = true;
		if(command.equals("catch")) win = true;
		if(command.equals("stamina"))
		{
			stamina = pars[0];
			// Negative stamina is clamped to zero so the bar height in draw never goes below zero.
			if(stamina < 0 )
				stamina = 0;
		}
		
	}   
	public int interract(BBSSmartGame game, BBSSmartSprite sprite, int action) {			
		return 0;
	}
	
	public boolean draw(BBSSmartGame game, Graphics g, int spriteNo) {
		
		// Multiplying before dividing keeps precision in integer math: x 640 on a 1920-wide tile
		// set with a 240-wide screen maps to 80.
		int antonio = AntonioX * game.w / game.tileSet.fullW;
		int girl = GirlX * game.w / game.tileSet.fullW;
		
		g.setColor(255, 0, 0);
		g.fillRect(antonio, 24, girl-antonio, 4);
		
		// The bar is stamina/5 tall and centred vertically: stamina 500 on a 320-high screen gives
		// height 100 starting at y 110.
		g.fillRect(4, (game.h-stamina/5)/2 , 4, stamina/5);
		g.setColor(0, 0, 0);
		g.drawRect(4, (game.h-stamina/5)/2 , 4, stamina/5);
		
		Image kafa =game.loadImage("sprites/kafa.png");
		Image kizKafa =game.loadImage("sprites/kafa_"+String.valueOf(stage)+".png");
		
		g.drawRect(0, 24, game.w, 4);	
		g.drawImage(kafa, antonio, 28, Graphics.TOP | Graphics.HCENTER);
		g.drawImage(kizKafa, girl, 0, Graphics.TOP | Graphics.HCENTER);
		
		return true;
		
	}
	

}
