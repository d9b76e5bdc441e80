/*
 * Boots the MIDlet headless in MicroEmulator and takes the game from the display once it is
 * current. It then calls tick itself, 50 ms of clock per call. A proxy swapped in for the
 * emulator's device counts vibrate calls. Every test shares the one game and starts from the menu.
 * Helpers press keys, load a stage and find smarts by object id. The tests check states, stamina,
 * visibility, tracks and vibration counts.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bbs.framework.library.BBSSprite;
import bbs.framework.models.BBSSmartSprite;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;

import res.smarts.Antonio;
import res.smarts.Cadir;
import res.smarts.Energy;
import res.smarts.EnergyDrink;
import res.smarts.Engel;
import res.smarts.Girl;
import res.smarts.Kasa;
import res.smarts.UstEngel;

/**
 * The game as the MIDlet starts it in MicroEmulator, with the loop stopped and its tick driven
 * by a made clock, so that every run repeats exactly.
 */
public class ChasingManTest {
	/**
	 * One game for all tests, so each test must reset what it changes.
	 */
	private static ChasingManGame game;
	private static int stateAtStart;
	/**
	 * Only tick advances it, so frame delays depend on tick counts, not real time.
	 */
	private static int time;
	private static int vibrations;

	@BeforeClass
	public static void startMidlet() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "game.ChasingMan"});
		// Polls until the emulator has a current MIDlet, then takes its displayable as the game.
		while (game == null) {
			Thread.sleep(20);
			if (MIDletBridge.getCurrentMIDlet() != null) game = (ChasingManGame) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		}
		// The loop thread sleeps at most one step between checks of running, so the pause lets it
		// leave before the tests tick.
		game.stop();
		Thread.sleep(100);
		stateAtStart = game.gameState;
		// Counts the vibrations that reach the emulated device.
		Field device = DeviceFactory.class.getDeclaredField("device");
		device.setAccessible(true);
		final Device real = (Device) device.get(null);
		// Every Device call is forwarded to the saved device; only calls named vibrate are
		// counted.
		device.set(null, Proxy.newProxyInstance(Device.class.getClassLoader(), new Class[] {Device.class}, (proxy, method, args) -> {
			if (method.getName().equals("vibrate")) vibrations++;
			return method.invoke(real, args);
		}));
	}

	@Before
	public void backToMenu() {
		// Undoes the menu test's toggles; callMenu ends any stage and sets state 1.
		game.music = true;
		game.vibration = true;
		game.callMenu(2);
	}

	/**
	 * The clock moves before each call, so the first tick after time t runs at t+50.
	 */
	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) game.tick(time += 50);
	}

	/**
	 * The release clears the held bit, but the pressed bit waits for takeKeys in the next tick,
	 * which sees a single press.
	 */
	private static void press(int gameAction) {
		game.keyPressed(game.getKeyCode(gameAction));
		game.keyReleased(game.getKeyCode(gameAction));
		tick(1);
	}

	private static void paint() {
		game.paint(Image.createImage(game.w, game.h).getGraphics());
	}

	/** Loads the stage and lets Antonio's opening (28 frames of 300 ms) run out. */
	private static Energy play(int stage) {
		game.stage = stage;
		game.gameState = 3;
		// The first tick loads the stage. The 170 more ticks give 8500 ms, past the 28 × 300 =
		// 8400 ms opening.
		tick(1 + 170);
		return (Energy) smart(Energy.class);
	}

	/** The last smart of that type. */
	private static BBSSmartSprite smart(Class type) {
		BBSSmartSprite found = null;
		// Later ids overwrite earlier ones, so the highest matching oid below 20 wins.
		for (int id = 0; id < 20; id++) if (type.isInstance(game.getSmart(id))) found = game.getSmart(id);
		return found;
	}

	/** fsLoose goes on as fsFastLoose. */
	private static boolean tripped() {
		return game.antonio.rSprite[0].state == 6 || game.antonio.rSprite[0].state == 8;
	}

	private static void catchGirl() {
		// Catching sets a state other than 4: 3 for the next stage, 9 after the last. The loop
		// stops before the loader's tick runs.
		game.antonio.rSprite[0].x = smart(Girl.class).rSprite[0].x - 8;
		for (int i = 0; i < 400 && game.gameState == 4; i++) tick(1);
	}

	@Test
	public void startShowsTheMenu() {
		assertEquals(1, stateAtStart);
	}

	@Test
	public void newGameCountsEachRowAndPlaysStageOne() {
		// The same tick hands fire to the menu and then loads stage 1, so one press reaches state
		// 4.
		press(Canvas.FIRE);
		assertEquals(4, game.gameState);
		assertEquals(1, game.stage);
		// One progress step per level row plus two; equal to maxValue, so the bar is full.
		assertEquals(game.loadObjects(1).length + 2, game.loader.value);
		assertEquals(game.loader.maxValue, game.loader.value);
		assertEquals("cm1", game.playingTrack);
	}

	@Test
	public void musicAndVibrationOffFromTheMenu() {
		// Down, fire turns music off. Down, fire turns vibration off. Up, up, fire is back on NEW
		// GAME.
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		press(Canvas.UP);
		press(Canvas.UP);
		press(Canvas.FIRE);
		tick(170);
		assertNull(game.playingTrack);
		int before = vibrations;
		// 20 px before the first obstacle; he is knocked down (state 5) but no vibration reaches
		// the device.
		game.antonio.rSprite[0].x = Engel.xPos[0] - 20;
		tick(10);
		assertEquals(5, game.antonio.rSprite[0].state);
		assertEquals(before, vibrations);
	}

	@Test
	public void rightSprintsAboveThreeHundredUpJumpsDownSkids() {
		Energy energy = play(1);
		BBSSprite a = game.antonio.rSprite[0];
		press(Canvas.RIGHT);
		assertEquals(2, a.state);
		// Capped at 1000 ticks. Right is pressed again only above 300 stamina, until he leaves the
		// sprint state 2.
		for (int i = 0; i < 1000 && a.state == 2; i++) {
			a.x = 480;
			if (energy.stamina > 300) press(Canvas.RIGHT); else tick(1);
		}
		assertTrue(energy.stamina < 300);
		// Below 300 stamina, right gives the run state 1 instead of a sprint.
		press(Canvas.RIGHT);
		assertEquals(1, a.state);
		press(Canvas.DOWN);
		assertEquals(3, a.state);
		tick(40);
		int y = a.y;
		press(Canvas.UP);
		tick(3);
		assertEquals(4, a.state);
		// A smaller y is higher on screen, so up lifted him.
		assertTrue(a.y < y);
	}

	@Test
	public void obstaclesKnockDownAndSignsTripUnlessSkidding() {
		play(1);
		int before = vibrations;
		game.antonio.rSprite[0].x = Engel.xPos[0] - 20;
		tick(10);
		assertEquals(5, game.antonio.rSprite[0].state);
		assertEquals(before + 1, vibrations);

		play(1);
		// Row id 40 is outside the level's ids, so it only adds this obstacle beside the loaded
		// ones.
		game.factory.objectFactory(game, new String[] {"Engel", "700", "192", "cit"}, 40);
		game.antonio.rSprite[0].x = 680;
		tick(10);
		assertEquals(5, game.antonio.rSprite[0].state);

		play(1);
		// Rows named Kutu build this type; after knocking him down it disappears within 30 ticks.
		Kasa box = (Kasa) smart(Kasa.class);
		game.antonio.rSprite[0].x = box.rSprite[0].x - 20;
		tick(10);
		assertEquals(5, game.antonio.rSprite[0].state);
		tick(30);
		assertFalse(box.rSprite[0].visible);

		play(1);
		game.antonio.rSprite[0].x = UstEngel.xPos[0] - 20;
		tick(10);
		assertTrue(tripped());

		play(1);
		game.antonio.rSprite[0].x = UstEngel.xPos[0] - 20;
		before = vibrations;
		// Skidding (down) from the same spot never trips in 40 ticks and causes no vibration.
		press(Canvas.DOWN);
		for (int i = 0; i < 40; i++) {
			tick(1);
			assertFalse(tripped());
		}
		assertEquals(before, vibrations);
	}

	@Test
	public void drinkAddsItsEnergyAndHides() {
		Energy energy = play(1);
		BBSSmartSprite drink = smart(EnergyDrink.class);
		int before = energy.stamina;
		// 4 px before the drink, so contact comes within the next ticks.
		game.antonio.rSprite[0].x = drink.rSprite[0].x - 4;
		tick(4);
		assertFalse(drink.rSprite[0].visible);
		// Stamina rises by at least the drink's energy.
		assertTrue(energy.stamina >= before + drink.energy);
	}

	@Test
	public void catchingTheGirlLoadsTheNextStage() {
		play(1);
		catchGirl();
		tick(1);
		assertEquals(4, game.gameState);
		assertEquals(2, game.stage);
		assertEquals("cm2", game.playingTrack);
	}

	@Test
	public void fallShowsGameOverAndFireReturnsToMenu() {
		play(1);
		int gap = 0;
		while (game.tileSet.checkCollision(gap, 192) != 0) gap += 32;
		game.antonio.rSprite[0].x = gap + 8;
		for (int i = 0; i < 100 && game.gameState == 4; i++) tick(1);
		assertEquals(9, game.gameState);
		assertFalse(game.win);
		for (int i = 0; i < 200; i++) paint();
		// In state 9, fire goes to the game's keyPress, which returns to the menu and stops the
		// track.
		press(Canvas.FIRE);
		assertEquals(1, game.gameState);
		assertNull(game.playingTrack);
	}

	@Test
	public void catchingHerInStageFiveWinsAndResetsToStageOne() {
		play(5);
		catchGirl();
		assertEquals(9, game.gameState);
		assertTrue(game.win);
		// Winning the last stage sets stage back to 1 for the next game.
		assertEquals(1, game.stage);
	}

	@Test
	public void everyRowTypeBuildsItsObject() {
		Class[] types = {Antonio.class, Energy.class, Girl.class, Cadir.class, Engel.class, UstEngel.class, Kasa.class, EnergyDrink.class};
		// Same order as types; indexOf maps a row's first field to its class, and Kutu maps to
		// Kasa.
		String[] names = {"Antonio", "Energy", "Girl", "Cadir", "Engel", "UstEngel", "Kutu", "EnergyDrink"};
		for (int stage = 1; stage <= 5; stage++) {
			play(stage);
			String[][] rows = game.loadObjects(stage);
			for (int id = 0; id < rows.length; id++)
				assertTrue(rows[id][0], types[java.util.Arrays.asList(names).indexOf(rows[id][0])].isInstance(game.getSmart(id)));
		}
		// An unknown type builds nothing, so id 40 stays empty.
		game.factory.objectFactory(game, new String[] {"Unknown", "1", "2"}, 40);
		assertNull(game.getSmart(40));
	}

	@Test
	public void everyScreenPaints() {
		play(1);
		paint();
		// Without a tick, state 3 only paints the loader; the stage is not reloaded.
		game.gameState = 3;
		paint();
		game.gameState = 9;
		game.win = true;
		paint();
		game.win = false;
		paint();
		game.callMenu(2);
		paint();
	}
}
