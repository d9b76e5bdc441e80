/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: the states of the loop,
 * the stage's smart sprites and the screen painted for each state.
 */
package bbs.framework.game;

import bbs.framework.helper.BBSFunctions;
import bbs.framework.helper.BBSKeys;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;
import bbs.framework.starter.BBSStarter;

import javax.microedition.lcdui.Graphics;

public abstract class BBSSmartGame extends BBSGame {
	private BBSSmartSprite[] smarts = new BBSSmartSprite[0];
	private boolean playing;

	public BBSSmartGame(BBSStarter starter) {
		super(starter);
	}

	public void tick(int time) {
		currentTimeMillis = time;
		BBSKeys keys = takeKeys();
		if (keys != null) {
			if (gameState == 1) menu.keyPress(keys);
			else if (gameState == 4 || gameState == 9) keyPress(keys, time);
		}
		if (gameState == 3) {
			if (playing) stageEnd();
			// The old stage's smarts and tracks go with it.
			smarts = new BBSSmartSprite[0];
			loadedTracks.removeAllElements();
			playingTrack = null;
			stageLoading();
			stageStart();
			playing = true;
			gameState = 4;
		} else if (gameState == 4) {
			BBSSmartSprite[] all = smarts;
			for (int i = 0; i < all.length; i++) all[i].doAnimation(this, time);
			stageAnimation(time);
		}
		repaint();
	}

	public void paint(Graphics g) {
		switch (gameState) {
		case 1:
			menu.draw(g);
			break;
		case 3:
			loader.draw(g);
			break;
		case 4:
			stageDraw(g);
			BBSSmartSprite[] all = smarts;
			for (int i = 0; i < all.length; i++)
				for (int j = 0; j < all[i].rSprite.length; j++) all[i].draw(this, g, j);
			break;
		case 9:
			stageDraw(g);
		}
	}

	/** Ends the stage and shows the menu, which has one page here. */
	public void callMenu(int page) {
		stageEnd();
		playing = false;
		gameState = 1;
	}

	/** The rows of /levels/<stage>.txt, fields split by ",". */
	public String[][] loadObjects(int stage) {
		String[] lines = loadLines("/levels/" + stage + ".txt");
		String[][] rows = new String[lines.length][];
		for (int i = 0; i < lines.length; i++) rows[i] = BBSFunctions.splitString(lines[i], ",");
		return rows;
	}

	public void addSmart(BBSSmartSprite smart) {
		BBSSmartSprite[] more = new BBSSmartSprite[smarts.length + 1];
		System.arraycopy(smarts, 0, more, 0, smarts.length);
		more[smarts.length] = smart;
		smarts = more;
	}

	/** The smart with that object id (its row number), or null. */
	public BBSSmartSprite getSmart(int oid) {
		for (int i = 0; i < smarts.length; i++) if (smarts[i].oid == oid) return smarts[i];
		return null;
	}

	/** Orders the smarts by zorder, lower first, keeping the order they were added in. */
	public void createSmarts() {
		for (int i = 1; i < smarts.length; i++) {
			BBSSmartSprite s = smarts[i];
			int j = i;
			for (; j > 0 && smarts[j - 1].zorder > s.zorder; j--) smarts[j] = smarts[j - 1];
			smarts[j] = s;
		}
	}

	/** Tells every other smart what source does. */
	public void interract(BBSSmartSprite source, int action) {
		BBSSmartSprite[] all = smarts;
		for (int i = 0; i < all.length; i++) if (all[i] != source) all[i].interract(this, source, action);
	}
}
