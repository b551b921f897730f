/*
 * GUI tests that open each of the three node and member dialogs from the menu on the two-bar
 * truss, pick joints or members by clicking at their drawn pixels, press the dialog's buttons and
 * check what reached the joints and members.
 */
package BriroNex.Graphics;

import BriroNex.Gui;
import BriroNex.Sections.MemberPropertiesPanel;
import BriroNex.Support.Joint;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Label;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The two-bar truss is drawn with joint 0 at (350, 275), joint 1 at (350, 125) and joint 2 at
 * (550, 275).
 */
public class FunctionWindowsTest extends Gui {

	@Test
	public void constrainPickedNodes() {
		buildTwoBar();
		menu("Constrain Node");
		ConstrainDialog dialog = showing(ConstrainDialog.class);
		// A click away from every joint picks none, not the joint last hovered.
		move(350, 275);
		click(100, 400);
		click(550, 275);
		find(dialog, Checkbox.class, null).setState(false);
		((Checkbox) all(dialog, Checkbox.class).elementAt(2)).setState(true);
		press(find(dialog, Button.class, "Constrain"));
		Joint j2 = member(0).getJEnd();
		assertTrue(j2.getRz());
		assertFalse(j2.getRx());
		// Joint 0 keeps the Rx it already had, showing only joint 2 was picked.
		assertTrue(member(0).getJStart().getRx());
	}

	@Test
	public void loadPickedNodesAndRefuseBadNumbers() {
		buildTwoBar();
		menu("Load Node");
		LoadDialog dialog = showing(LoadDialog.class);
		assertNotNull(find(dialog, Label.class, "kiloNewtons-meters"));
		click(550, 275);
		field(dialog, 0).setText("5");
		// The blank Fy field loads as 0.
		field(dialog, 1).setText("");
		press(find(dialog, Button.class, "Load"));
		Joint j2 = member(0).getJEnd(), j0 = member(0).getJStart();
		assertEquals(5, j2.getFx(), 0);
		assertEquals(0, j2.getFy(), 0);
		click(350, 275);
		// With "five" nothing is applied, so joint 0, now picked, keeps an Fx of 0.
		field(dialog, 0).setText("five");
		press(find(dialog, Button.class, "Load"));
		assertEquals(0, j0.getFx(), 0);
		assertNotNull(find(dialog, Label.class, "Please enter numbers only"));
	}

	@Test
	public void propertiesGoToSelectedMembersOnly() {
		buildTwoBar();
		menu("Enter Member Properties");
		MemberPropertiesPanel panel = showing(MemberPropertiesPanel.class);
		assertNotNull(find(panel, Label.class, "kN/m^2"));
		// (450, 200) is the midpoint of joint 1 at (350, 125) and joint 2 at (550, 275), on member
		// 1.
		click(450, 200);
		field(panel, 0).setText("2");
		field(panel, 1).setText("3");
		press(find(panel, Button.class, "Apply to Selected"));
		assertEquals(2, member(1).getA(), 0);
		assertEquals(3, member(1).getE(), 0);
		// Member 0, not picked, keeps its area of 1.
		assertEquals(1, member(0).getA(), 0);
		// One bad field stops even Apply to All.
		field(panel, 0).setText("x");
		press(find(panel, Button.class, "Apply to All"));
		assertEquals(1, member(0).getA(), 0);
	}
}
