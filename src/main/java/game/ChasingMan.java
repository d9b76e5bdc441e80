/*
 * Starts the framework by handing it a ChasingManGame bound to this starter.
 */
package game;

import bbs.framework.models.BBSGame;
import bbs.framework.starter.BBSStarter;

public class ChasingMan extends BBSStarter {
	public BBSGame getGame() {
		return new ChasingManGame(this);
	}

	public String getUrl() {
		return "";
	}	
}
