/*
 * Reads the MMS center system property on its own thread into the DeviceModel field that
 * get_MMSC_Value reads once this thread has finished.
 */
package meldelix;

final class MmscReader extends Thread{
	private final DeviceModel deviceModel;

	MmscReader(DeviceModel deviceModel){
		this.deviceModel=deviceModel;
	}
	public void run() {
		// The value written here is used only if run ends before get_MMSC_Value stops waiting.
		deviceModel.MMSC_Value_FromThread = System.getProperty("wireless.messaging.mms.mmsc");
	}
}
