/*
 * A scenery smart with one sprite from cadir.sif that ignores ticks, triggers and interactions.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

/**
 * The tent: scenery drawn behind the runners, with no interaction.
 */
public class Cadir extends BBSSmartSprite {

	public Cadir(BBSSprite[] sprite, int x, int y, int sType, int oid) {
		super(sprite, sType, oid);
		// The lowest zorder here, so createSmarts sorts it first and it is drawn under the others.
		this.zorder = -2;
	}

	public static BBSSmartSprite create(BBSGame game, int x, int y, int sType, int oid) {
		// The position goes to the sprite; the constructor's x and y get 0.
		return (new Cadir(new BBSSprite[] {
				new BBSSprite(game, "sprites/cadir.sif", 0, 100 , 0, x, y, 0)
		}, 0, 0, sType, oid));
	}

	public void doAnimation(BBSSmartGame smartGame, int time) {
	}

	public void trigger(String command, int[] pars) {
	}

	public int interract(BBSSmartGame game, BBSSmartSprite sprite, int action) {
		return 0;
	}
}
