/*
 * Places a list of obstacle sprites read from slash-separated strings and draws each one with an
 * animated arrow beneath it. create parses the x, y and type lists into the static arrays xPos,
 * yPos and rType. It loads one sprite per type name into a fixed slot and always puts the arrow in
 * slot 22. draw reuses each loaded slot for every position of that type, moving it before each
 * paint, so one sprite can appear many times. Because the arrays are static, every Engel draws the
 * layout from the most recent create call.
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

public class Engel extends BBSSmartSprite {

	private BBSSprite antonio;		
	private final int fsStand = 1;
	/**
	 * One entry per placed obstacle; rType holds the slot index, 0 to 21, into rSprite.
	 */
	public static  int[] xPos;
	public static  int[] yPos;
	public static  int[] rType;
	
	public Engel(BBSSprite[] sprite, int x, int y, int sType, int oid) {
		super(sprite, sType, oid);
		this.zorder = -1;
		
		// Slots for type names absent from the level stay null and are skipped here and in draw.
		for(int i = 0; i < 22; i++)
		{
			if(rSprite[i] != null)
			{
				rSprite[i].addFrameSet(new int[] {0}, 150, true);
				rSprite[i].doAnimation(fsStand, 1, 0, true);
			}
		}
		
		// Frames 0,0,1,1 hold each arrow image for two steps.
		rSprite[22].addFrameSet(new int[] {0,0,1,1}, 150, true);
		rSprite[22].doAnimation(fsStand, 1, 0, true);
		rSprite[22].y = y -10;
		
	}	
	
	public static BBSSmartSprite create(BBSGame game, String x, String y, int sType, int oid, String types) {
		
		String[] tX = BBSFunctions.splitString(x, "/");
		String[] tY = BBSFunctions.splitString(y, "/");
		String[] tType = BBSFunctions.splitString(types, "/");
		
		xPos = new int[tType.length];
		yPos = new int[tType.length];
		rType = new int[tType.length];
		BBSSprite[] rExists = new BBSSprite[23];
		
		for(int i = 0; i < 5; i++ )
		rExists[i] = null;
		
		// Precondition: the x, y and type lists have the same number of entries, e.g. x "10/50", y
		// "0/0" and types "kok/cit" give two obstacles using slots 5 and 1.
		for(int i = 0; i < tX.length; i++ )
		{
			xPos[i] = Integer.parseInt(tX[i]);
			yPos[i] = Integer.parseInt(tY[i]);
			

			
			// A repeated type name reloads its slot, leaving one sprite per type; a name matched
			// by none of the branches leaves rType[i] at its default 0.
			if(tType[i].equals("ahsapengel"))
			{	rType[i] = 0;
			rExists[0] = new BBSSprite(game, "sprites/ahsapengel.sif", 0, 100, 0, 0, 0, 0);
			}
			else if(tType[i].equals("cit"))
			{
				rType[i] = 1;
				rExists[1] = new BBSSprite(game, "sprites/cit.sif", 0, 100, 0, 0, 0, 0);
			}
			else if(tType[i].equals("denizyildizi"))
			{
				rType[i] = 2;
				rExists[2] =  new BBSSprite(game, "sprites/denizyildizi.sif", 0, 100, 0, 0, 0, 0);
			}
			else if(tType[i].equals("diken"))
			{
				rType[i] = 3;
				rExists[3] =  new BBSSprite(game, "sprites/diken.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("engeluzay"))
			{
				rType[i] = 4;
				rExists[4] =  new BBSSprite(game, "sprites/engeluzay.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("kok"))
			{
				rType[i] = 5;
				rExists[5] =  new BBSSprite(game, "sprites/kok.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("kova"))
			{
				rType[i] = 6;
				rExists[6] =  new BBSSprite(game, "sprites/kova.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("kutuk"))
			{
				rType[i] = 7;
				rExists[7] =  new BBSSprite(game, "sprites/kutuk.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("midye"))
			{
				rType[i] = 8;
				rExists[8] =  new BBSSprite(game, "sprites/midye.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot01"))
			{
				rType[i] = 9;
				rExists[9] =  new BBSSprite(game, "sprites/robot01.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot02"))
			{
				rType[i] = 10;
				rExists[10] =  new BBSSprite(game, "sprites/robot02.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot03"))
			{
				rType[i] = 11;
				rExists[11] =  new BBSSprite(game, "sprites/robot03.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot04"))
			{
				rType[i] = 12;
				rExists[12] =  new BBSSprite(game, "sprites/robot04.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot05"))
			{
				rType[i] = 13;
				rExists[13] =  new BBSSprite(game, "sprites/robot05.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot06"))
			{
				rType[i] = 14;
				rExists[14] =  new BBSSprite(game, "sprites/robot06.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot07"))
			{
				rType[i] = 15;
				rExists[15] =  new BBSSprite(game, "sprites/robot07.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot08"))
			{
				rType[i] = 16;
				rExists[16] =  new BBSSprite(game, "sprites/robot08.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("robot09"))
			{
				rType[i] = 17;
				rExists[17] =  new BBSSprite(game, "sprites/robot09.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("sandalye"))
			{
				rType[i] = 18;
				rExists[18] =  new BBSSprite(game, "sprites/sandalye.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("taslar"))
			{
				rType[i] = 19;
				rExists[19] =  new BBSSprite(game, "sprites/taslar.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("totem01"))
			{
				rType[i] = 20;
				rExists[20] =  new BBSSprite(game, "sprites/totem01.sif", 0, 100, 0, 0, 0, 0);
			}
			else	if(tType[i].equals("totem02"))
			{
				rType[i] = 21;
				rExists[21] =  new BBSSprite(game, "sprites/totem02.sif", 0, 100, 0, 0, 0, 0);
			}
		}
		// The arrow is loaded regardless of the type list, so slot 22 is never null when the
		// constructor sets up its frames.
		rExists[22] =  new BBSSprite(game, "sprites/yukariOk.sif", 0, 100, 0, 0, 0, 0);
		
		tX = null;
		tY = null;
		tType = null;
		
		return (new Engel(rExists, 0, 0, sType, oid));
	}
	
	
	public void doAnimation(BBSSmartGame smartGame, int time) {
		// The sprite of the game's antonio object is looked up once, on the first frame, and
		// cached.
		if (antonio == null) antonio = ((ChasingManGame)smartGame).antonio.rSprite[0];
		// Each frame the game's interract is called with this object and the sEngel code.
		smartGame.interract(this, ChasingManObjects.sEngel);	
	}
	
	public void trigger(String command, int[] pars) {		    	
			
	}
	
	public int interract(BBSSmartGame game, BBSSmartSprite sprite, int action) {			
		return 0;
	}
	
	public boolean draw(BBSSmartGame game, Graphics g, int spriteNo) {
		
		// Drawing happens only on the call with spriteNo 0; calls for other indices return true
		// without painting.
		if(spriteNo == 0)	
		{
			for(int i = 0 ; i < rType.length; i++ )
			{
				if (rSprite[rType[i]] != null)
				{
					// The shared slot sprite is moved to this obstacle's spot and reset to frame 0
					// before painting, since the same sprite serves every obstacle of its type.
					rSprite[rType[i]].x = xPos[i];
					rSprite[rType[i]].y = yPos[i];
					rSprite[rType[i]].setFrame(0);
					
					// The arrow sits 10 pixels below the obstacle's y.
					rSprite[22].x = xPos[i];
					rSprite[22].y = yPos[i]+10;
					
					super.draw(game, g, rType[i]);
					super.draw(game, g, 22);
					
					// The arrow's fsStand animation is stepped once after each obstacle it is
					// drawn under.
					rSprite[22].doAnimation(fsStand, 0, 0, true);
				}
			}
		}
		return true;
	}
	
}
