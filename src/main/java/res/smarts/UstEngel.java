/*
 * Lays out signs the way Engel lays out obstacles, but with five type names (tabela01 to tabela05)
 * in slots 0 to 4 and an arrow sprite in slot 5. create parses slash-separated x, y and type lists
 * into static arrays that every instance shares. draw reuses each loaded slot for every position
 * of its type and paints the arrow above each item.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.helper.BBSFunctions;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManGame;
import game.ChasingManObjects;

import javax.microedition.lcdui.Graphics;

public class UstEngel extends BBSSmartSprite {

	private BBSSprite antonio;		
	private final int fsStand = 1;
	public static  int[] xPos;
	public static  int[] yPos;
	public static  int[] rType;
	
	
	public UstEngel(BBSSprite[] sprite, int x, int y, int sType, int oid) {
		super(sprite, sType, oid);
		this.zorder = -1;
		
		// Only types named in the list were loaded; the other slots stay null and are skipped.
		for(int i = 0; i < 5; i++)
		{
			if(rSprite[i] != null)
			{
				rSprite[i].addFrameSet(new int[] {0}, 150, true);
				rSprite[i].doAnimation(this.fsStand, 1, 0, true);
			}
		}
		rSprite[5].addFrameSet(new int[] {0,0,1,1}, 150, true);
		rSprite[5].doAnimation(this.fsStand, 1, 0, true);
	}	
	
	public static BBSSmartSprite create(BBSGame game, String x, String y, int sType, int oid, String types) {
		
		String[] tX = BBSFunctions.splitString(x, "/");
		String[] tY = BBSFunctions.splitString(y, "/");
		String[] tType = BBSFunctions.splitString(types, "/");
		
		xPos = new int[tType.length];
		yPos = new int[tType.length];
		rType = new int[tType.length];
		
		BBSSprite[] rExists = new BBSSprite[6];
		for(int j = 0; j< 6 ; j++)
			rExists[j] = null;
		
		// Precondition: the x, y and type lists have equal counts; a type name matched by none of
		// the branches leaves rType[i] at 0.
		for(int i = 0; i < tX.length; i++ )
		{
			xPos[i] = Integer.parseInt(tX[i]);
			yPos[i] = Integer.parseInt(tY[i]);
			
			if(tType[i].equals("tabela01"))
			{	rType[i] = 0;
			rExists[0] = new BBSSprite(game, "sprites/tabela01.sif", 0, 100, 0, 0, 0, 0);
			}
			else if(tType[i].equals("tabela02"))
			{
				rType[i] = 1;
				rExists[1] = new BBSSprite(game, "sprites/tabela02.sif", 0, 100, 0, 0, 0, 0);
			}
			else if(tType[i].equals("tabela03"))
			{
				rType[i] = 2;
				rExists[2] =  new BBSSprite(game, "sprites/tabela03.sif", 0, 100, 0, 0, 0, 0);
			}
			else if(tType[i].equals("tabela04"))
			{
				rType[i] = 3;
				rExists[3] =  new BBSSprite(game, "sprites/tabela04.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("tabela05"))
			{
				rType[i] = 4;
				rExists[4] =  new BBSSprite(game, "sprites/tabela05.sif", 0, 100, 0, 0, 0, 0);
			}
			
		}
		rExists[5] =  new BBSSprite(game, "sprites/asagiOk.sif", 0, 100, 0, 0, 0, 0);
		
		tX = null;
		tY = null;
		tType = null;
		
		return (new UstEngel(rExists, 0, 0, sType, oid));
	}
	
	
	public void doAnimation(BBSSmartGame smartGame, int time) {
		if (antonio == null) antonio = ((ChasingManGame)smartGame).antonio.rSprite[0];
		// Each frame the game's interract is called with this object and the sUstEngel code.
		smartGame.interract(this, ChasingManObjects.sUstEngel);	
	}
	
	public void trigger(String command, int[] pars) {		    	
			
	}
	
	public int interract(BBSSmartGame game, BBSSmartSprite sprite, int action) {			
		return 0;
	}
	
	public boolean draw(BBSSmartGame game, Graphics g, int spriteNo) {
		
		// Only the call with spriteNo 0 paints, and it draws the whole layout.
		if(spriteNo == 0)	
		{
			for(int i = 0 ; i < rType.length; i++ )
			{
				if (rSprite[rType[i]] != null)
				{
					rSprite[rType[i]].x = xPos[i];
					rSprite[rType[i]].y = yPos[i];
					rSprite[rType[i]].setFrame(0);
					
					rSprite[5].x = xPos[i];
					// The arrow is placed one item height above the item: an item at y 200 with a
					// 48-pixel frame puts the arrow at y 152.
					rSprite[5].y = yPos[i] - rSprite[rType[i]].getFrameHeight();
					
					super.draw(game, g, rType[i]);
					super.draw(game, g, 5);
					
					// Steps the arrow's fsStand animation once for each item drawn.
					rSprite[5].doAnimation(this.fsStand, 0, 0, true);
				}
			}
		}
		return true;
	}

}
