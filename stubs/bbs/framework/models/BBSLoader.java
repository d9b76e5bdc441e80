/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: the loading screen, drawn
 * in state 3. progress() counts one step and repaints at once, so the screen moves while the
 * stage loads.
 */
package bbs.framework.models;

import bbs.framework.game.BBSSmartGame;

import javax.microedition.lcdui.Graphics;

public abstract class BBSLoader {
	protected BBSGame game;
	public int maxValue;
	public int value;

	public BBSLoader(BBSGame game) {
		this.game = game;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		value = 0;
	}

	public void progress(BBSSmartGame game) {
		value++;
		game.repaint();
		game.serviceRepaints();
	}

	public abstract void draw(Graphics g);
}
