/*
 * Stand-in for the maker's engine bbs.framework, which can't be had: the tile map of a stage
 * and the camera. /tiles/<stage>.txt has a line a row of 32x32 tiles: '.' empty, '1'-'9' a tile.
 */
package bbs.framework.library;

import bbs.framework.models.BBSGame;

import javax.microedition.lcdui.Graphics;

public class BBSTile {
	private static final int SIZE = 32;
	public int fullW;
	public int fullH;
	/** The camera: the world position of the screen's top left corner. */
	public int viewX;
	public int viewY;
	private String[] rows = new String[0];
	private BBSGame game;

	public void createTiles(BBSGame game, int stage, int a, int b, int c, int d, boolean e) {
		this.game = game;
		rows = game.loadLines("/tiles/" + stage + ".txt");
		fullH = rows.length * SIZE;
		for (int i = 0; i < rows.length; i++) fullW = Math.max(fullW, rows[i].length() * SIZE);
	}

	/** The tile at that pixel, 0 when empty or off the map. */
	public int checkCollision(int x, int y) {
		if (x < 0 || y < 0 || y / SIZE >= rows.length || x / SIZE >= rows[y / SIZE].length()) return 0;
		char tile = rows[y / SIZE].charAt(x / SIZE);
		return tile == '.' ? 0 : tile - '0';
	}

	/** Centres the camera on (x, y), kept inside the map. */
	public void doAnimation(int x, int y, int time) {
		viewX = Math.max(0, Math.min(x - game.w / 2, fullW - game.w));
		viewY = Math.max(0, Math.min(y - game.h / 2, fullH - game.h));
	}

	public void drawTiles(BBSGame game, Graphics g, int stage) {
		for (int r = 0; r < rows.length; r++) {
			for (int c = viewX / SIZE; c < rows[r].length() && c * SIZE < viewX + game.w; c++) {
				if (checkCollision(c * SIZE, r * SIZE) == 0) continue;
				g.setColor(0x996633);
				g.fillRect(c * SIZE - viewX, r * SIZE - viewY, SIZE, SIZE);
				g.setColor(0x663311);
				g.drawRect(c * SIZE - viewX, r * SIZE - viewY, SIZE - 1, SIZE - 1);
			}
		}
	}
}
