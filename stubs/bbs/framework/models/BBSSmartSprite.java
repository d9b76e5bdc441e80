/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: a game object made of
 * sprites, animated on each tick and drawn by zorder (lower first).
 */
package bbs.framework.models;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.helper.BBSKeys;
import bbs.framework.library.BBSSprite;

import javax.microedition.lcdui.Graphics;

public abstract class BBSSmartSprite {
	public BBSSprite[] rSprite;
	public int sType;
	public int oid;
	public int zorder;
	public int animCounter;
	public int energy;

	public BBSSmartSprite(BBSSprite[] sprite, int sType, int oid) {
		rSprite = sprite;
		this.sType = sType;
		this.oid = oid;
	}

	public abstract void doAnimation(BBSSmartGame game, int time);
	public abstract void trigger(String command, int[] pars);
	public abstract int interract(BBSSmartGame game, BBSSmartSprite sprite, int action);

	public void keyPress(BBSSmartGame game, BBSKeys keys, int time) {}

	public boolean draw(BBSSmartGame game, Graphics g, int spriteNo) {
		BBSSprite s = rSprite[spriteNo];
		if (s == null || !s.visible) return false;
		s.draw(g, game.tileSet);
		return true;
	}
}
