package game;

import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSLoader;

import javax.microedition.lcdui.Graphics;

/**
 * LOADING in the given font over a bar that fills as stageLoading counts its progress.
 */
public class ChasingManLoader extends BBSLoader {
	private int font;

	public ChasingManLoader(BBSGame game, int font){
		super(game);
		this.font=font;
	}

	public void draw(Graphics g){
		g.setColor(0,0,0);
		g.fillRect(0,0,game.w,game.h);
		game.drawText(g, game.w/2, game.h/2-30, "LOADING", null, font, Graphics.HCENTER);
		g.setColor(255,255,255);
		g.drawRect(10, game.h/2, game.w-20, 8);
		if(maxValue>0) g.fillRect(10, game.h/2, (game.w-20)*value/maxValue, 8);
	}
}
