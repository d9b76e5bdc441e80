/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: the MIDlet that starts the
 * game. Only what the game calls and what makes it run.
 */
package bbs.framework.starter;

import bbs.framework.models.BBSGame;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public abstract class BBSStarter extends MIDlet {
	private BBSGame game;

	public abstract BBSGame getGame();
	public abstract String getUrl();

	protected void startApp() {
		if (game == null) {
			game = getGame();
			Display.getDisplay(this).setCurrent(game);
			game.start();
		}
	}

	protected void pauseApp() {}

	public void destroyApp(boolean unconditional) {
		if (game != null) game.stop();
	}
}
