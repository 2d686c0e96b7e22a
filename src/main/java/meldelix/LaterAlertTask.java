package meldelix;

import java.util.TimerTask;

final class LaterAlertTask extends TimerTask { //this class controls showing of the next Form (or Displayable) after showing an alert for specific period of time
	private final CommonLibrary commonLibrary;

	LaterAlertTask(CommonLibrary commonLibrary){
		this.commonLibrary = commonLibrary;
	}

	/**
	 * Runs on the timer thread and reads laterAlert and its next screen when it fires, not when
	 * scheduled.
	 */
	public void run() {
		commonLibrary.display.setCurrent(commonLibrary.laterAlert, commonLibrary.nextDispAfterLaterAlert);
	}
}
