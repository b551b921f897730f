/*
 * Drives each menu job and drawing mode with synthetic mouse events and menu picks, answering
 * dialogs and file choosers through the answering and choosing helpers, then checks the structure,
 * the view state in CT and the status text. At 50 pixels a metre the two-bar truss has joints at
 * (0, 0), (0, 3) and (4, 0) metres, and joint 2 carries Fy = -30.
 */
package BriroNex.Graphics;

import BriroNex.Gui;
import BriroNex.Support.Joint;
import BriroNex.Support.Member;
import BriroNex.Tools.CT;
import BriroNex.Tools.Compute;
import BriroNex.Tools.SimPad;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Label;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of MainFrame's menus and DrawPanel's modes. The two-bar truss is drawn with joint 0
 * at (350, 275), joint 1 at (350, 125) and joint 2 at (550, 275), 50 pixels a metre.
 */
public class JobsTest extends Gui {

	@Test
	public void newClearsTheStructure() {
		buildTwoBar();
		// The window New opens is answered with OK.
		answering(null, "OK", () -> menu("New"));
		assertEquals(0, structure().size());
	}

	@Test
	public void saveThenOpenGivesBackTheStructure() {
		buildTwoBar();
		choosing("two.truss", () -> menu("Save"));
		assertTrue(new java.io.File(folder, "two.truss").exists());
		answering(null, "OK", () -> menu("New"));
		choosing("two.truss", () -> menu("Open"));
		assertEquals("BriroNex- two.truss", mainFrame.getTitle());
		assertEquals(2, structure().size());
		// After reopening, the two members again share one Joint object at joint 2, not two equal
		// copies.
		assertSame(member(0).getJEnd(), member(1).getJEnd());
		assertEquals(3, member(1).getJStart().getEta(), 0);
		assertEquals(-30, member(1).getJEnd().getFy(), 0);
		assertEquals(50, CT.getZoomScale(), 0);
		// A cancelled Open keeps the drawing and the title.
		choosing(null, () -> menu("Open"));
		assertEquals("BriroNex- two.truss", mainFrame.getTitle());
		assertEquals(2, structure().size());
	}

	@Test
	public void overlayJoinsASavedStructure() {
		buildTwoBar();
		choosing("two.truss", () -> menu("Save"));
		build(new double[][] {{4, 0, 0, 0, 0, 0, 0, 0, 0}, {8, 0, 0, 0, 0, 0, 0, 0, 0}}, new int[][] {{0, 1}}, 1, 1);
		choosing("two.truss", () -> menu("Overlay"));
		assertEquals(3, structure().size());
		// The overlay's joint at (4, 0) lands on the target's first joint, so the overlaid member
		// from joint 1 to joint 2 ends on it, and four joints remain instead of five.
		assertSame(member(0).getJStart(), member(2).getJEnd());
		assertEquals(4, Compute.createUniqueJointsVector(structure()).size());
		// The next joint and member drawn get free numbers.
		assertEquals(4, Joint.getNumberOfJoints());
		assertEquals(3, Member.getNumberOfMembers());
	}

	@Test
	public void panMovesTheOrigin() {
		menu("Pan");
		mouse(MouseEvent.MOUSE_PRESSED, 100, 100, InputEvent.BUTTON1_MASK);
		drag(130, 120);
		mouse(MouseEvent.MOUSE_RELEASED, 130, 120, InputEvent.BUTTON1_MASK);
		// The 30-by-20 drag moves the origin from (350, 275), where joint 0 at (0, 0) is drawn, to
		// (380, 295).
		assertEquals(380, CT.getOriginX());
		assertEquals(295, CT.getOriginY());
	}

	@Test
	public void zoomWindowMovesTheBoxedArea() {
		menu("Window");
		mouse(MouseEvent.MOUSE_PRESSED, 300, 200, InputEvent.BUTTON1_MASK);
		mouse(MouseEvent.MOUSE_MOVED, 400, 300, 0);
		mouse(MouseEvent.MOUSE_PRESSED, 400, 300, InputEvent.BUTTON1_MASK);
		// The box's left edge moves to column 50 and its bottom edge to 50 rows above the panel's
		// bottom, unscaled, and the mode ends.
		assertEquals(50, 300 + CT.getOriginX() - 350);
		// 300 + originY - 275 is where the box's bottom edge, y = 300 before the zoom, now lands.
		assertEquals(drawPanel.getSize().height - 50, 300 + CT.getOriginY() - 275);
		assertEquals("Select a Function from the Menu", status());
	}

	@Test
	public void zoomScaleMultipliesAndIgnoresNonNumbers() {
		menu("Scale");
		ScaleDialog dialog = showing(ScaleDialog.class);
		field(dialog, 0).setText("2");
		press(find(dialog, Button.class, "Scale"));
		field(dialog, 0).setText("two");
		press(find(dialog, Button.class, "Scale"));
		// 2 is expected only if the press with "two" left the scale as the first press set it.
		assertEquals(2, CT.getZoomScale(), 0);
	}

	@Test
	public void viewJointNumbers() {
		CheckboxMenuItem numbers = (CheckboxMenuItem) item(mainFrame.getMenuBar(), "View Joint Numbers");
		mainFrame.itemStateChanged(new ItemEvent(numbers, ItemEvent.ITEM_STATE_CHANGED, numbers, ItemEvent.DESELECTED));
		assertFalse(drawPanel.getJointIDB());
		mainFrame.itemStateChanged(new ItemEvent(numbers, ItemEvent.ITEM_STATE_CHANGED, numbers, ItemEvent.SELECTED));
		assertTrue(drawPanel.getJointIDB());
	}

	@Test
	public void addMembersByDragAndFromAnExistingNode() {
		menu("Add Member");
		move(350, 275);
		mouse(MouseEvent.MOUSE_PRESSED, 350, 275, InputEvent.BUTTON1_MASK);
		// The press tracks the pointer from one pixel right and down of the new joint.
		drag(351, 276);
		drag(401, 276);
		mouse(MouseEvent.MOUSE_RELEASED, 401, 276, InputEvent.BUTTON1_MASK);
		assertEquals(1, structure().size());
		// In this fresh state the 50-pixel drag from 351 to 401 gives psi = 50, one unit a pixel.
		assertEquals(50, member(0).getJEnd().getPsi(), 0);
		move(400, 275);
		// Pressing on the end joint at (400, 275) starts the second member from that joint instead
		// of a new one.
		mouse(MouseEvent.MOUSE_PRESSED, 400, 275, InputEvent.BUTTON1_MASK);
		drag(400, 225);
		mouse(MouseEvent.MOUSE_RELEASED, 400, 225, InputEvent.BUTTON1_MASK);
		assertEquals(2, structure().size());
		assertSame(member(0).getJEnd(), member(1).getJStart());
		assertEquals(50, member(1).getJEnd().getEta(), 0);
		assertEquals(2, member(1).getJEnd().getJointID());
	}

	@Test
	public void removeMemberRenumbers() {
		buildTwoBar();
		menu("Remove Member");
		// (450, 275) is the midpoint of member 0; the remaining member's joints are renumbered 0
		// and 1 and it becomes member 0.
		click(450, 275);
		assertEquals(1, structure().size());
		assertEquals(0, member(0).getJStart().getJointID());
		assertEquals(3, member(0).getJStart().getEta(), 0);
		assertEquals(1, member(0).getJEnd().getJointID());
		assertEquals(0, member(0).getMemberID());
		assertEquals(2, Joint.getNumberOfJoints());
	}

	@Test
	public void aSmallerStructureForgetsTheHoveredMember() {
		buildTwoBar();
		menu("Remove Member");
		// Hovering here marks member 1 of the two-bar truss, an index the one-member structure
		// built next does not have.
		move(450, 200);
		build(new double[][] {{0, 0, 0, 0, 0, 0, 0, 0, 0}, {4, 0, 0, 0, 0, 0, 0, 0, 0}}, new int[][] {{0, 1}}, 1, 1);
		menu("Remove Member");
		move(100, 400);
		// (450, 275) lies on the new member's drawn segment, so the click removes it.
		click(450, 275);
		assertEquals(0, structure().size());
	}

	@Test
	public void dragANode() {
		buildTwoBar();
		menu("Click and Drag Node");
		move(550, 275);
		mouse(MouseEvent.MOUSE_PRESSED, 550, 275, InputEvent.BUTTON1_MASK);
		drag(550, 225);
		// While dragging, the menu at index 5 shows the relative y: 50 pixels at 50 a metre is 1.
		assertTrue(mainFrame.getMenuBar().getMenu(5).getLabel().contains("yrel= 1 meters"));
		mouse(MouseEvent.MOUSE_RELEASED, 550, 225, InputEvent.BUTTON1_MASK);
		// 50 pixels up at 50 pixels a metre.
		assertEquals(1, member(0).getJEnd().getEta(), 1e-9);
		assertEquals(4, member(0).getJEnd().getPsi(), 1e-9);
	}

	@Test
	public void typeNodeCoordinatesAndRefuseBadNumbers() {
		buildTwoBar();
		menu("Text Input");
		move(550, 275);
		Runnable pressNode = () -> mouse(MouseEvent.MOUSE_PRESSED, 550, 275, InputEvent.BUTTON1_MASK);
		answering(w -> field(w, 0).setText("5"), "OK", pressNode);
		assertEquals(5, member(0).getJEnd().getPsi(), 0);
		// One bad field refuses the whole entry, so neither the psi nor the 9 typed for eta is
		// applied.
		answering(w -> { field(w, 0).setText("x"); field(w, 1).setText("9"); }, "OK", pressNode);
		assertEquals(5, member(0).getJEnd().getPsi(), 0);
		assertEquals(0, member(0).getJEnd().getEta(), 0);
	}

	@Test
	public void removeConstraintsAndUnloadANode() {
		buildTwoBar();
		menu("Remove Constraints");
		// Clicking joint 0 clears its restraints; joint 1, the start of member 1, keeps Rx.
		click(350, 275);
		assertFalse(member(0).getJStart().getRx() || member(0).getJStart().getRy());
		assertTrue(member(1).getJStart().getRx());
		menu("Unload Node");
		// Unloading joint 2 clears its Fy of -30.
		click(550, 275);
		assertEquals(0, member(0).getJEnd().getFy(), 0);
	}

	@Test
	public void memberForcesDialogShowsTheForce() {
		buildTwoBar();
		menu("Member Forces");
		click(450, 200);
		MemberForcesDialog dialog = showing(MemberForcesDialog.class);
		assertNotNull(find(dialog, Label.class, "(Tension)"));
		String force = ((Label) all(dialog, Label.class).elementAt(0)).getText();
		// Only member 1 carries joint 2's Fy of -30 vertically, at slope 3/5, so N = 30 / 0.6 =
		// 50, in tension; characters 4 to 14 of the first label hold the number.
		assertEquals(50, Double.parseDouble(force.substring(4, 14)), 0.1);
	}

	@Test
	public void reactionsAndDisplacedViewsSolve() {
		buildTwoBar();
		menu("Reactions");
		// Member 1's 50 has a horizontal part of 50 × 4/5 = 40, which member 0 takes to joint 0 in
		// compression, so joint 0's x reaction is 40.
		assertEquals(40, member(0).getJStart().getRcx(), 1e-6);
		menu("x10");
		assertEquals("Displaced Structure - Scale Factor = 10", status());
		assertEquals(-0.63, member(0).getJEnd().getDy(), 1e-9);
		menu("Scaled");
		// The factor in the status must match displacementMagnification for the panel's size at
		// zoom 50.
		double scale = Compute.displacementMagnification(structure(), drawPanel.getSize().width, drawPanel.getSize().height, 50);
		assertEquals(scale, Double.parseDouble(status().substring(status().indexOf('=') + 1)), scale * 1e-3);
	}

	@Test
	public void zeroAreaWarningStopsOrContinues() {
		buildTwoBar();
		member(1).setA(0);
		Joint j0 = member(0).getJStart();
		// 99 marks whether the solve ran: stopping keeps it, going on resets it.
		j0.setRcx(99);
		answering(null, "Input Member Properties", () -> menu("Reactions"));
		assertEquals(99, j0.getRcx(), 0);
		assertEquals("Choose \"Enter Member Properties\" in the \"Function\" menu", status());
		menu("Enter Member Properties");
		// Going on, the solve finds joint 2's load with nothing to carry it.
		answering(null, "OK", () -> answering(null, "Continue", () -> menu("Reactions")));
		// 0 shows the reactions were reset although the solve failed.
		assertEquals(0, j0.getRcx(), 0);
	}

	@Test
	public void unstableStructureIsReported() {
		build(new double[][] {{0, 0, 0, 0, 0, 0, 0, 0, 0}, {4, 0, 0, 0, 0, 0, 1, 0, 0}}, new int[][] {{0, 1}}, 1, 1);
		answering(null, "OK", () -> menu("Reactions"));
		assertEquals("Select a Function from the Menu", status());
		// Out of its plane, nothing resists a load on the two-bar truss.
		buildTwoBar();
		member(0).getJEnd().setFz(5);
		answering(null, "OK", () -> menu("Reactions"));
	}

	@Test
	public void solvedThenMadeUnstableWarnsOnEveryViewAndClearsTheForces() {
		buildTwoBar();
		menu("Reactions");
		menu("Remove Constraints");
		click(350, 275);
		// Both presses warn: an earlier successful solve does not suppress the report.
		answering(null, "OK", () -> menu("Reactions"));
		answering(null, "OK", () -> menu("Reactions"));
		// Member forces from the first solve are cleared by the failed ones.
		assertEquals(0, member(0).getEFx(), 0);
		assertEquals(0, member(1).getEFx(), 0);
	}

	@Test
	public void gettingStartedAndAbout() {
		menu("Getting Started");
		assertTrue(text(showing(SimPad.class)).contains("Then click and drag mouse to add members"));
		menu("About BriroNex");
		assertEquals("About BriroNex", showing(SimPad.class).getTitle());
	}
}
