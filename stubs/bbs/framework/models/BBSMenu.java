/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: the menu screen, drawn
 * in state 1 and given the key presses there.
 */
package bbs.framework.models;

import bbs.framework.helper.BBSKeys;

import javax.microedition.lcdui.Graphics;

public abstract class BBSMenu {
	protected BBSGame game;

	public BBSMenu(BBSGame game) {
		this.game = game;
	}

	public abstract void draw(Graphics g);
	public abstract void keyPress(BBSKeys keys);
}
