package BriroNex;

import BriroNex.Graphics.DrawPanel;
import BriroNex.Graphics.MainFrame;
import BriroNex.Support.Frame;
import BriroNex.Support.Member;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.Timeout;

import static org.junit.Assert.assertTrue;

/**
 * Opens a MainFrame as the start button does, and drives it the way a user does: menus, mouse
 * events on the DrawPanel and modal dialogs answered from another thread.
 */
public abstract class Gui {

	/**
	 * A modal dialog that no test answers would block for good.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	/**
	 * The folder that choosing picks files in, away from the working directory.
	 */
	protected static final String folder = new java.io.File("target/chosen").getAbsolutePath() + java.io.File.separator;

	protected Button startB;
	protected MainFrame mainFrame;
	protected DrawPanel drawPanel;

	@Before
	public void openMainFrame() {
		Member.reset();
		new java.io.File(folder).mkdirs();
		startB = new Button("Start BriroNex");
		startB.setEnabled(false);
		answering(null, "OK", () -> mainFrame = new MainFrame(startB));
		drawPanel = mainFrame.getDrawPanel();
	}

	@After
	public void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Runs action while another thread waits for a showing window with the button, fills it in
	 * and presses the button.
	 */
	protected static void answering(Consumer<Window> fill, String button, Runnable action) {
		boolean[] pressed = new boolean[1];
		Thread answer = new Thread(() -> {
			for (int i = 0; i < 200 && !pressed[0]; i++) {
				for (Window w : Window.getWindows()) {
					Button b = w.isShowing() ? find(w, Button.class, button) : null;
					if (b != null && !pressed[0]) {
						if (fill != null) fill.accept(w);
						pressed[0] = true;
						press(b);
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		answer.start();
		action.run();
		try { answer.join(); } catch (InterruptedException e) { }
		assertTrue("no window with " + button, pressed[0]);
	}

	/**
	 * Runs action while another thread picks the file in folder, or cancels for a null file, in
	 * the FileDialog it shows.
	 */
	protected static void choosing(String file, Runnable action) {
		choosing(folder, file, action);
	}

	protected static void choosing(String dir, String file, Runnable action) {
		// A dialog answered before may still report showing for a moment, so only a new one counts.
		java.util.List<Window> before = java.util.Arrays.asList(Window.getWindows());
		Thread answer = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof java.awt.FileDialog && w.isShowing() && !before.contains(w)) {
						// GTK's dialog misses a hide that comes while it is still opening.
						try { Thread.sleep(500); } catch (InterruptedException e) { return; }
						((java.awt.FileDialog) w).setDirectory(dir);
						((java.awt.FileDialog) w).setFile(file);
						w.setVisible(false);
						return;
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		answer.start();
		action.run();
	}

	/**
	 * The numbers on the first line of text that starts with prefix, after the prefix.
	 */
	protected static double[] numbers(String text, String prefix) {
		for (String line : text.split("\n")) {
			if (line.startsWith(prefix)) {
				String[] words = line.substring(prefix.length()).trim().split("\\s+");
				double[] n = new double[words.length];
				for (int i = 0; i < n.length; i++) n[i] = Double.parseDouble(words[i]);
				return n;
			}
		}
		throw new AssertionError("no line " + prefix + " in " + text);
	}

	protected static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ""));
	}

	/**
	 * The n-th component of a type in a container, or the one with a label when label is not
	 * null.
	 */
	protected static <T extends Component> T find(Container c, Class<T> type, String label) {
		Vector all = all(c, type);
		for (int i = 0; i < all.size(); i++) {
			Component k = (Component) all.elementAt(i);
			String text = k instanceof Button ? ((Button) k).getLabel() : k instanceof Label ? ((Label) k).getText() : null;
			if (label == null || label.equals(text == null ? null : text.trim()))
				return type.cast(k);
		}
		return null;
	}

	protected static Vector all(Container c, Class type) {
		Vector found = new Vector();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.addElement(k);
			if (k instanceof Container) found.addAll(all((Container) k, type));
		}
		return found;
	}

	protected static TextField field(Container c, int n) {
		return (TextField) all(c, TextField.class).elementAt(n);
	}

	/**
	 * The showing window of a type.
	 */
	protected static <T extends Window> T showing(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing()) return type.cast(w);
		return null;
	}

	protected static String text(Window w) {
		return find(w, TextArea.class, null).getText();
	}

	protected void menu(String label) {
		MenuItem item = item(mainFrame.getMenuBar(), label);
		mainFrame.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));
	}

	protected static MenuItem item(MenuBar bar, String label) {
		for (int i = 0; i < bar.getMenuCount(); i++) {
			MenuItem m = item(bar.getMenu(i), label);
			if (m != null) return m;
		}
		return null;
	}

	private static MenuItem item(Menu menu, String label) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem m = menu.getItem(i);
			if (m.getLabel().trim().equals(label)) return m;
			if (m instanceof Menu && (m = item((Menu) m, label)) != null) return m;
		}
		return null;
	}

	protected String status() {
		return find(mainFrame, Label.class, null).getText();
	}

	protected void mouse(int id, int x, int y, int modifiers) {
		MouseEvent e = new MouseEvent(drawPanel, id, System.currentTimeMillis(), modifiers, x, y, 1, false);
		if (id == MouseEvent.MOUSE_MOVED) drawPanel.mouseMoved(e);
		else if (id == MouseEvent.MOUSE_DRAGGED) drawPanel.mouseDragged(e);
		else if (id == MouseEvent.MOUSE_PRESSED) drawPanel.mousePressed(e);
		else drawPanel.mouseReleased(e);
	}

	/**
	 * DrawPanel tracks the pointer on every second event, so each move is sent twice.
	 */
	protected void move(int x, int y) {
		mouse(MouseEvent.MOUSE_MOVED, x, y, 0);
		mouse(MouseEvent.MOUSE_MOVED, x, y, 0);
	}

	protected void drag(int x, int y) {
		mouse(MouseEvent.MOUSE_DRAGGED, x, y, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_DRAGGED, x, y, InputEvent.BUTTON1_MASK);
	}

	protected void click(int x, int y) {
		move(x, y);
		mouse(MouseEvent.MOUSE_PRESSED, x, y, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_RELEASED, x, y, InputEvent.BUTTON1_MASK);
	}

	/**
	 * Builds a structure through New StructureXML, drawn at 50 pixels a metre: joints are rows of x, y, z, Rx, Ry, Rz (1 for
	 * true), Fx, Fy, Fz; members are pairs of joint positions, all with area A and modulus E.
	 */
	protected void build(double[][] joints, int[][] members, double A, double E) {
		String xml = "<StructureXML><units length=\"meters\" force=\"kiloNewtons\"></units>"
			+ "<graphics zoomScale=\"50\" originX=\"350\" originY=\"275\"></graphics><uniqueJoints>";
		for (int i = 0; i < joints.length; i++) {
			double[] j = joints[i];
			xml += "<Joint JointID=\"J:" + i + "\"><coordinates x=\"" + j[0] + "\" y=\"" + j[1] + "\" z=\"" + j[2] + "\"/>"
				+ "<constraints Rx=\"" + (j[3] == 1) + "\" Ry=\"" + (j[4] == 1) + "\" Rz=\"" + (j[5] == 1)
				+ "\" Mx=\"false\" My=\"false\" Mz=\"false\"/>"
				+ "<loads Fx=\"" + j[6] + "\" Fy=\"" + j[7] + "\" Fz=\"" + j[8] + "\" FMx=\"0\" FMy=\"0\" FMz=\"0\"/></Joint>";
		}
		xml += "</uniqueJoints><members>";
		for (int[] m : members)
			xml += "<Member jStart=\"" + m[0] + "\" jEnd=\"" + m[1] + "\"><properties A=\"" + A + "\" J=\"0\" Iy=\"0\" Iz=\"0\" E=\"" + E
				+ "\" G=\"0\" B=\"0\"/><memberRelease sMR=\"false\" eMR=\"false\"/></Member>";
		String text = xml + "</members></StructureXML>";
		menu("New StructureXML");
		Window pad = showing(BriroNex.Graphics.XMLPad.class);
		find(pad, TextArea.class, null).setText(text);
		press(find(pad, Button.class, "Ok"));
	}

	/**
	 * The two-bar plane truss: joints 0 (0,0) and 1 (0,3) pinned, joint 2 (4,0) loaded with
	 * Fy = -30; member 0 from joint 0 to 2, member 1 from joint 1 to 2, EA = 1000. Member 0 carries
	 * -40 (compression), member 1 +50 (tension).
	 */
	protected void buildTwoBar() {
		build(new double[][] {{0, 0, 0, 1, 1, 0, 0, 0, 0}, {0, 3, 0, 1, 1, 0, 0, 0, 0}, {4, 0, 0, 0, 0, 0, 0, -30, 0}},
			new int[][] {{0, 2}, {1, 2}}, 1, 1000);
	}

	protected Frame member(int i) {
		return structure().elementAt(i);
	}

	protected BriroNex.Support.FrameVector structure() {
		try {
			java.lang.reflect.Field f = DrawPanel.class.getDeclaredField("frameVector");
			f.setAccessible(true);
			return (BriroNex.Support.FrameVector) f.get(drawPanel);
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
