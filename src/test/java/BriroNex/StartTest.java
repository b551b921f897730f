/*
 * Starts the program through its main method and presses the start window's button, answering the
 * OK dialog that opens with the main frame. The button must be disabled while the MainFrame is
 * open and enabled again once it is disposed.
 */
package BriroNex;

import BriroNex.Graphics.MainFrame;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Window;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest {

	/**
	 * This class does not extend Gui, so it has to dispose its own windows between tests.
	 */
	@After
	public void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void startButtonOpensMainFrameUntilItCloses() {
		Start.main(new String[0]);
		Frame start = Gui.showing(Frame.class);
		Button startB = Gui.find(start, Button.class, "Start BriroNex");
		Gui.answering(null, "OK", () -> Gui.press(startB));
		MainFrame mainFrame = Gui.showing(MainFrame.class);
		assertNotNull(mainFrame);
		assertFalse(startB.isEnabled());
		mainFrame.dispose();
		assertTrue(startB.isEnabled());
	}
}
