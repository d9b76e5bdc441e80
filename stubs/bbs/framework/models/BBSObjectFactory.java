/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: what the game's object
 * factory fills.
 */
package bbs.framework.models;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.library.BBSTile;

public abstract class BBSObjectFactory {
	public abstract void objectFactory(BBSSmartGame game, String[] params, int id);
	public abstract int checkTileInteraction(BBSSprite sprite, BBSTile tiles, int mode);
	public abstract boolean checkSpriteInteraction(BBSSprite source, BBSSprite destination, int mode);
	public abstract boolean checkSmartSpriteInteraction(BBSSmartSprite source, BBSSprite destination, int mode);
}
