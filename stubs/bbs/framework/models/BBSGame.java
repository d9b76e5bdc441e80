/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: the game's screen, its
 * 50 ms loop, keys, images, text, the sound device's stand-in (no device here: tracks are only
 * tracked) and vibration.
 */
package bbs.framework.models;

import bbs.framework.helper.BBSFunctions;
import bbs.framework.helper.BBSKeys;
import bbs.framework.library.BBSTile;
import bbs.framework.starter.BBSStarter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BBSGame extends Canvas implements Runnable {
	public BBSStarter starter;
	public int w;
	public int h;
	/** 1 menu, 3 load the current stage, 4 play, 9 result screen. */
	public int gameState = 1;
	public int stage = 1;
	public boolean music = true;
	public boolean vibration = true;
	/** The game's clock in ms, as given to the last tick. */
	public int currentTimeMillis;
	public BBSMenu menu;
	public BBSLoader loader;
	public BBSObjectFactory factory;
	public BBSTile tileSet;
	public Vector loadedTracks = new Vector();
	public String playingTrack;
	private Hashtable images = new Hashtable();
	private BBSKeys keys = new BBSKeys();
	private int pressed;
	private int held;
	private volatile boolean running;

	public BBSGame(BBSStarter starter) {
		this.starter = starter;
		setFullScreenMode(true);
		w = getWidth();
		h = getHeight();
		factory = getObjectFactory();
		menu = getGameMenu();
		loader = getGameLoader();
	}

	protected abstract BBSObjectFactory getObjectFactory();
	public abstract String[] getGameFonts();
	public abstract BBSMenu getGameMenu();
	public abstract BBSLoader getGameLoader();
	public abstract BBSStory getGameStory();
	public abstract void stageLoading();
	public abstract void stageStart();
	public abstract void stageEnd();
	public abstract void stageDraw(Graphics g);
	public abstract void stageAnimation(int time);
	public abstract void keyPress(BBSKeys keys, int time);

	/** One step of the loop at the game's clock time (ms). */
	public abstract void tick(int time);

	public void start() {
		running = true;
		new Thread(this).start();
	}

	public void stop() {
		running = false;
	}

	/** Ticks every 50 ms of the game's clock, which waits for a tick that takes longer. */
	public void run() {
		long start = System.currentTimeMillis();
		for (int time = 0; running; time += 50) {
			tick(time);
			try {
				Thread.sleep(Math.max(0, start + time + 50 - System.currentTimeMillis()));
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public synchronized void keyPressed(int keyCode) {
		int action = 1 << getGameAction(keyCode);
		pressed |= action;
		held |= action;
	}

	public synchronized void keyReleased(int keyCode) {
		held &= ~(1 << getGameAction(keyCode));
	}

	/** The keys pressed since the last call, with those still held; null when none was pressed. */
	protected synchronized BBSKeys takeKeys() {
		if (pressed == 0) return null;
		int k = pressed | held;
		pressed = 0;
		keys.up = (k & 1 << UP) != 0;
		keys.down = (k & 1 << DOWN) != 0;
		keys.right = (k & 1 << RIGHT) != 0;
		keys.fire = (k & 1 << FIRE) != 0;
		return keys;
	}

	/** The non-blank lines of a text resource. */
	public String[] loadLines(String name) {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try {
			InputStream in = getClass().getResourceAsStream(name);
			for (int b = in.read(); b >= 0; b = in.read()) text.write(b);
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(name + ": " + e);
		}
		Vector lines = new Vector();
		String[] all = BBSFunctions.splitString(new String(text.toByteArray()), "\n");
		for (int i = 0; i < all.length; i++) if (all[i].trim().length() > 0) lines.addElement(all[i].trim());
		String[] ret = new String[lines.size()];
		lines.copyInto(ret);
		return ret;
	}

	/** A MIDP image from the resource /<name>, kept once loaded. */
	public Image loadImage(String name) {
		Image image = (Image) images.get(name);
		if (image == null) {
			try {
				image = Image.createImage("/" + name);
			} catch (IOException e) {
				throw new RuntimeException(name + ": " + e);
			}
			images.put(name, image);
		}
		return image;
	}

	/**
	 * Text in the system font. The font index picks a name in getGameFonts(): its colour word gives
	 * the colour, 24 a large font and 12 a small one. anchor is the horizontal MIDP anchor.
	 */
	public void drawText(Graphics g, int x, int y, String text, Object unused, int font, int anchor) {
		String name = getGameFonts()[font];
		g.setColor(name.endsWith("red") ? 0xFF0000 : name.endsWith("white") ? 0xFFFFFF : 0x000000);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, name.indexOf("24") >= 0 ? Font.SIZE_LARGE : Font.SIZE_SMALL));
		g.drawString(text, x, y, anchor | Graphics.TOP);
	}

	public void loadMusic(String track) {
		if (!loadedTracks.contains(track)) loadedTracks.addElement(track);
	}

	/** Plays a loaded track in place of the one playing. */
	public void playMusic(String track) {
		if (loadedTracks.contains(track)) playingTrack = track;
	}

	public void stopMusic(String track) {
		if (track.equals(playingTrack)) playingTrack = null;
	}

	public void vibrate(int ms) {
		Display.getDisplay(starter).vibrate(ms);
	}
}
