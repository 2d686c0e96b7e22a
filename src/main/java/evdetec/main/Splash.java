package evdetec.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Splash extends Canvas implements Runnable {
	// The display for this MIDlet
	private Display display;
	// Resource that will be shown on the screen
	private Image image;
	private Image image2;
	// Text that will be shown on the screen
	private String text;
	// Next screen that will be shown after the splash screen has been shown for
	// a while
	private Displayable nextDisplayable;
	// The minimum time to show the splash screen
	private int minShowTime;
	private boolean stopShowingTimeCounter;
	private int image_y;
	private int image_x;
	private int pb_h;
	private int pb_w;
	private int pb_x;
	private int pb_y;
	private int pb_FillWidth;
	private int pb_CompleteFillWidth;
	private boolean updateProgressOnly;
	private boolean repaintWholeCanvas = true;
	private int BACKGROUND_COLOR = 0xffffff;

	public Splash(Display display) {
		this.display = display;
		setFullScreenMode(true);
		try {
			this.image = Image.createImage("/SplashImage1.png");
			this.image2 = Image.createImage("/SplashImage2.png");
		} catch (Exception exc) {
			System.err.print("Failed to load an image in splash screen");
			return;
		}
		text = "©2010 Acme";
		layoutContent();
	}

	private void layoutContent() {
		int canvasH = this.getHeight();
		int canvasW = this.getWidth();
		int center_x = canvasW / 2;

		int empty_h = canvasH - this.image.getHeight();

		this.image_y = empty_h * 35 / 100;
		this.image_x = center_x;

		// pb: progress bar
		empty_h = canvasH - (this.image_y + this.image.getHeight());

		int pb_margin_total = empty_h * 35 / 100;
		this.pb_y = pb_margin_total + (this.image_y + this.image.getHeight());

		this.pb_w = canvasW * 60 / 100;
		this.pb_x = (canvasW - this.pb_w) / 2;
		this.pb_h = canvasH / 40;
		if (pb_h > 12) {
			this.pb_h = 12;
		}
		if (pb_h < 6) {
			this.pb_h = 6;
		}
		pb_CompleteFillWidth = pb_w - 2;
	}

	// Paint method for the Canvas
	protected void paint(Graphics g) {
		// repaint whole canvas only on certain situations
		if (repaintWholeCanvas) {
			repaintWholeCanvas = false;

			// Fill the background with white color
			g.setColor(BACKGROUND_COLOR);
			g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());

			// Place the image horizontally centered on the canvas
			if (image != null)
				g.drawImage(image, image_x, image_y, Graphics.TOP | Graphics.HCENTER);

			g.setColor(0x0);
			// Place the second image below the progress bar
			if (text != null) {
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

				g.drawImage(image2, g.getClipWidth() / 2, pb_y + (g.getClipHeight() - pb_y) * 6 / 10,
						Graphics.HCENTER | Graphics.VCENTER);
			}

			// Draw a rect for the progressbar
			g.setColor(0x0);
			g.drawRect(pb_x, pb_y, pb_w - 1, pb_h - 1);
		}
		// clear previous fill color
		g.setColor(BACKGROUND_COLOR);
		// fill width is pb_w-2
		g.fillRect(pb_x + 1, pb_y + 1, pb_CompleteFillWidth, pb_h - 2);

		// draw the new fill color
		g.setColor(0x3590CF);
		g.fillRect(pb_x + 1, pb_y + 1, pb_FillWidth, pb_h - 2);

	}

	public void setProgress(int progressPercent) {
		pb_FillWidth = pb_CompleteFillWidth * progressPercent / 100;
		repaint();
	}

	/**
	 * Show the splash screen, and after minimum showtime show the next screen
	 * 
	 * @param minShowTime
	 *            Minimum time to show the splash screen in milliseconds
	 */
	public void show(int minShowTime) {
		stopShowingTimeCounter = false;
		nextDisplayable = null;
		this.minShowTime = minShowTime;
		// Display the splash screen
		display.setCurrent(this);
		// Use a separate thread to implement the timer
		Thread thShowingTimeCounter = new Thread(this);
		thShowingTimeCounter.start();
	}

	public void setNextDisplayable(Displayable nextDisplayable) {
		this.nextDisplayable = nextDisplayable;
	}

	public void showNextDisplayable() {
		stopShowingTimeCounter = true;
		// Show the next screen
		display.setCurrent(nextDisplayable);
	}

	// This is the timer implementation
	public void run() {
		repaintWholeCanvas = true;
		int counter = 0;
		int step = 100;
		while (true) {
			// Wait for a while
			try {
				Thread.sleep(step);
			} catch (Exception exc) {
			}
			if (stopShowingTimeCounter)
				break;
			counter += step;
			if (counter < minShowTime) {
				int progress = counter * 100 / minShowTime;
				if (progress < 95) {
					setProgress(progress);
				}
				continue;
			}
			// After the timeout has been reached
			if (nextDisplayable != null) {
				// Show the next screen
				setProgress(100);
				serviceRepaints();
				showNextDisplayable();
				break;
			}
		}
	}

	public void stopShowingTimeCounter() {
		stopShowingTimeCounter = true;
	}

	public void waitTillNextDisplayableViewed() {
		while (nextDisplayable != display.getCurrent()) {
			try {
				Thread.sleep(100);
			} catch (Exception ex) {

			}
		}

	}

	public void setText(String text) {
		this.text = text;
		repaint();
	}

	protected void keyPressed(int keycode) {
		userAction();
	}

	protected void pointerPressed(int x, int y) {
		userAction();
	}

	private void userAction() {
		// is the next screen known yet?
		if (nextDisplayable != null) {
			// skip the rest of the splash and show the next screen
			showNextDisplayable();
		}
	}

}
