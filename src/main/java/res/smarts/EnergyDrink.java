/*
 * A pickup smart holding an energy amount. On each tick it announces sEnergyDrink to every other
 * smart, and the "drunk" command hides its sprite.
 */
package res.smarts;

import bbs.framework.game.BBSSmartGame;
import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSGame;
import bbs.framework.models.BBSSmartSprite;

import game.ChasingManObjects;

/**
 * A drink that keeps its energy. Antonio drinks it only while it is visible, and "drunk" hides it.
 */
public class EnergyDrink extends BBSSmartSprite {

	public EnergyDrink(BBSSprite[] sprite, int x, int y, int sType, int oid, int energy) {
		super(sprite, sType, oid);
		// Sorted after the tent (-2) and before smarts left at zorder 0.
		this.zorder = -1;
		this.energy = energy;
	}

	public static BBSSmartSprite create(BBSGame game, int x, int y, int sType, int oid, int energy) {
		return (new EnergyDrink(new BBSSprite[] {
				new BBSSprite(game, "sprites/enerji.sif", 0, 100 , 0, x, y, 0)
		}, 0, 0, sType, oid, energy));
	}

	public void doAnimation(BBSSmartGame smartGame, int time) {
		// Sent on every tick, even once hidden; BBSSmartGame.interract passes it to all smarts but
		// this one.
		smartGame.interract(this, ChasingManObjects.sEnergyDrink);
	}

	public void trigger(String command, int[] pars) {
		if (command.equals("drunk")) rSprite[0].visible = false;
	}

	public int interract(BBSSmartGame game, BBSSmartSprite sprite, int action) {
		return 0;
	}
}
