/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: a sprite with timed frame
 * sets. There is no art: the .sif resource gives the frame size, and the sprite is drawn as a
 * rectangle of that size.
 */
package bbs.framework.library;

import bbs.framework.helper.BBSFunctions;
import bbs.framework.models.BBSGame;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class BBSSprite {
	/** World position of the feet: the bottom centre of the frame. */
	public int x;
	public int y;
	public boolean visible = true;
	/** The frame set last set; ids are 1, 2, ... in the order added. */
	public int state;
	/** 1 faces right. */
	public int faceTo = 1;
	private int width;
	private int height;
	private int color;
	private Vector frameSets = new Vector();
	private Vector delays = new Vector();
	private int lastStep;

	public BBSSprite(BBSGame game, String sif, int a, int b, int c, int x, int y, int d) {
		String[] size = BBSFunctions.splitString(game.loadLines("/" + sif)[0], ",");
		width = Integer.parseInt(size[0].trim());
		height = Integer.parseInt(size[1].trim());
		color = 0x808080 | sif.hashCode();
		this.x = x;
		this.y = y;
	}

	public void addFrameSet(int[] frames, int delay, boolean loop) {
		frameSets.addElement(frames);
		delays.addElement(Integer.valueOf(delay));
	}

	/** Starts frame set `set` and returns its frame count. */
	public int setFrameSet(int set, int start) {
		state = set;
		return ((int[]) frameSets.elementAt(set - 1)).length;
	}

	/** Steps frame set `set` once its delay has passed since the last step. */
	public boolean doAnimation(int set, int start, int time, boolean loop) {
		state = set;
		if (time - lastStep < ((Integer) delays.elementAt(set - 1)).intValue()) return false;
		lastStep = time;
		return true;
	}

	/** The sprite is drawn as a plain rectangle, so no frame shows. */
	public void setFrame(int frame) {
	}

	public int getFrameWidth() {
		return width;
	}

	public int getFrameHeight() {
		return height;
	}

	public void draw(Graphics g, BBSTile view) {
		g.setColor(color);
		g.fillRect(x - width / 2 - view.viewX, y - height - view.viewY, width, height);
	}
}
