/*
 * Turns each parsed stage line into a smart sprite and answers the collision questions that the
 * sprites ask. objectFactory branches on the type name in params[0] and reads params[1..3]
 * differently for each type. The check methods take a mode constant from this class and return a
 * hit result. Antonio calls them each tick for ground contact and from interract for hits with
 * obstacles, the girl and drinks.
 */
package game;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.library.BBSTile;
import bbs.framework.models.BBSObjectFactory;
import bbs.framework.models.BBSSmartSprite;

import res.smarts.Antonio;
import res.smarts.Cadir;
import res.smarts.Energy;
import res.smarts.EnergyDrink;
import res.smarts.Engel;
import res.smarts.Girl;
import res.smarts.Kasa;
import res.smarts.UstEngel;

public class ChasingManObjects extends BBSObjectFactory {
	/**
	 * The o constants are object type ids passed to create; the s constants are interaction modes.
	 * The two sets overlap in value (oantonio and sEngel are both 1), so they must not be mixed.
	 */
	public static final int oantonio   =1;
	public static final int oEnergy    =2;
	public static final int oGirl      =3;
	public static final int oCadir     =4;
	public static final int oEngel     =5;
	public static final int oUstEngel  =6;
	public static final int oEnergyDrink=7;
	public static final int oKasa      =8;
	public static final int sEngel     =1;
	public static final int sUstEngel  =2;
	public static final int sGirl      =3;
	public static final int sKasa      =4;
	public static final int sEnergyDrink=5;
	/**
	 * The only tile mode handled by checkTileInteraction.
	 */
	public static final int tPush      =1;
	
	/**
	 * Integer.parseInt throws NumberFormatException on a non-numeric field. A type name that
	 * matches no branch is skipped without error. "Kutu" lines create Kasa sprites.
	 */
	public void objectFactory(BBSSmartGame game, String [] params,int id){
		String type=params[0];
		if(type.equals("Antonio")) {
			((ChasingManGame)game).antonio=Antonio.create(game, Integer.parseInt(params[1]), Integer.parseInt(params[2]), oantonio, id, game.getSmart(Integer.parseInt(params[3])));
			game.addSmart(((ChasingManGame)game).antonio);
		} else
			if(type.equals("Energy")) {
				game.addSmart(Energy.create(game, oEnergy, id, game.stage));
			} else 
				if(type.equals("Girl")) {
					game.addSmart(Girl.create(game, Integer.parseInt(params[1]), Integer.parseInt(params[2]), oGirl, id, String.valueOf(game.stage), game.getSmart(Integer.parseInt(params[3]))));
				} else
					if(type.equals("Cadir")) {
						game.addSmart(Cadir.create(game, Integer.parseInt(params[1]), Integer.parseInt(params[2]), oCadir, id));
					} else
	            		if(type.equals("Engel")) {
	            			game.addSmart(Engel.create(game, params[1], params[2], oEngel, id, params[3]));
	            		} else
		            		if(type.equals("UstEngel")) {
				            	game.addSmart(UstEngel.create(game, params[1], params[2], oUstEngel ,id, params[3]));
		            		} else
			            		if(type.equals("Kutu")) {
			            			game.addSmart(Kasa.create(game, Integer.parseInt(params[1]), Integer.parseInt(params[2]), oKasa, id, params[3]));
			            		} else 
				            		if(type.equals("EnergyDrink")) {
				            			game.addSmart(EnergyDrink.create(game, Integer.parseInt(params[1]), Integer.parseInt(params[2]), oEnergyDrink, id, Integer.parseInt(params[3])));
				            		}
		
	}
	
	/**
	 * Returns 0 for any mode except tPush. For tPush it returns the tile collision value at the
	 * sprite's x,y, and Antonio treats a value above 0 as standing on ground.
	 */
	public int checkTileInteraction(BBSSprite bbss,BBSTile bbst,int mode){
		int ret=0;
		switch(mode)
		{
		case tPush:
			ret=bbst.checkCollision(bbss.x,bbss.y);
		}
		return ret;
	}	
	
	/**
	 * sKasa, sEnergyDrink and sGirl share a box test. The two positions must be closer than half
	 * the source frame's width and half its height. With a 40x60 frame, dx 19 and dy 29 is a hit,
	 * while dx 20 misses. sEngel and every other mode return false.
	 */
	public boolean checkSpriteInteraction(BBSSprite source,BBSSprite destination,int mode){
		switch(mode){
		case sEngel:
			return false;
		case sKasa:
			return Math.abs(destination.x-source.x) < ((source.getFrameWidth())/2) && 
			Math.abs(destination.y-source.y) < ((source.getFrameHeight())/2);
		case sEnergyDrink:
			return Math.abs(destination.x-source.x) < ((source.getFrameWidth())/2) && 
			Math.abs(destination.y-source.y) < ((source.getFrameHeight())/2);
		case sGirl:
			return Math.abs(destination.x-source.x) < ((source.getFrameWidth())/2) && 
			Math.abs(destination.y-source.y) < ((source.getFrameHeight())/2);
		}
		return false;
	}	
	
	/**
	 * Tests the destination against each position in Engel's or UstEngel's static arrays, using
	 * the source frame picked by rType[i]. Engel allows a vertical gap up to frame height minus 5,
	 * and UstEngel up to the full height. With a 30x20 Engel frame, dx under 15 and dy under 15
	 * hit. The first matching position ends the search.
	 */
	public boolean checkSmartSpriteInteraction(BBSSmartSprite source,BBSSprite destination,int mode){
		boolean retval = false;
		switch(mode){
		case sEngel:
		for(int i=0;i<Engel.xPos.length;i++){
			retval=(Math.abs(destination.x-Engel.xPos[i]) < (source.rSprite[Engel.rType[i]].getFrameWidth()/2) && 
				Math.abs(destination.y-Engel.yPos[i]) < (source.rSprite[Engel.rType[i]].getFrameHeight()-5));
			if(retval) return retval;
		}
		return false;
		case sUstEngel:
		for(int i=0;i<UstEngel.xPos.length;i++){
			retval=(Math.abs(destination.x-UstEngel.xPos[i]) < (source.rSprite[UstEngel.rType[i]].getFrameWidth()/2) && 
				Math.abs(destination.y-UstEngel.yPos[i]) < (source.rSprite[UstEngel.rType[i]].getFrameHeight()));
			if(retval) return retval;
		}
		return false;
		}
		return false;
	}	
	

}
