/*
 * Checks the XML pad that the main frame's StructureXML menus open, on a structure first built as
 * the two-bar truss. Applying the edit pad must rebuild the same structure, with shared joints,
 * joint IDs, properties and view settings. A changed text must win when applied again. The view
 * pad's own menu saves, opens, clears, copies and closes. XML cut short must keep only the members
 * read in full. Each test opens the pad from a main-frame menu, finds the showing pad by class and
 * then works on its text area and buttons.
 */
package BriroNex.Graphics;

import BriroNex.Gui;
import BriroNex.Support.Frame;
import BriroNex.Support.Joint;
import BriroNex.Tools.CT;

import java.awt.Button;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.io.File;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StructureXMLTest extends Gui {

	/**
	 * Only the edit pad has an Apply button; in the view pad find returns null, as the view test
	 * checks.
	 */
	private void apply(XMLPad pad) {
		press(find(pad, Button.class, "Apply"));
	}

	@Test
	public void editAndApplyGivesBackTheSameStructure() {
		buildTwoBar();
		// Joint 1 leaves an ID gap, as a click without a drag in Add Member does.
		member(1).getJStart().setJointID(7);
		// Changed before the pad opens, so the value of 2000 checked after Apply can only come
		// from the XML the pad wrote.
		member(0).setE(2000);
		menu("Edit StructureXML");
		XMLPad pad = showing(XMLPad.class);
		apply(pad);
		assertEquals(2, structure().size());
		Frame horizontal = member(0), diagonal = member(1);
		// Both members must end on one Joint object, not on two equal copies, or the truss would
		// come apart at joint 2.
		assertSame(horizontal.getJEnd(), diagonal.getJEnd());
		Joint j1 = diagonal.getJStart(), j2 = diagonal.getJEnd();
		assertEquals(7, j1.getJointID());
		assertEquals(3, j1.getEta(), 0);
		assertTrue(j1.getRx() && j1.getRy() && !j1.getRz());
		assertEquals(4, j2.getPsi(), 0);
		assertEquals(-30, j2.getFy(), 0);
		assertEquals(2000, horizontal.getE(), 0);
		assertEquals(1, diagonal.getA(), 0);
		// These come from the graphics element that build wrote, so Apply restores the view as
		// well as the members.
		assertEquals(350, CT.getOriginX());
		assertEquals(50, CT.getZoomScale(), 0);
		// Applied again after an edit, the edit is what counts.
		TextArea text = find(pad, TextArea.class, null);
		// Only joint 2 lies at x 4, so this edit moves only that joint, and the check below shows
		// it is still shared.
		text.setText(text.getText().replace("x = \"4.000\"", "x = \"6.000\""));
		apply(pad);
		assertEquals(6, member(1).getJEnd().getPsi(), 0);
		assertSame(member(0).getJEnd(), member(1).getJEnd());
	}

	private void padMenu(XMLPad pad, String label) {
		// Sends the action straight to the pad as its menu would, without going through the event
		// queue.
		pad.actionPerformed(new ActionEvent(item(pad.getMenuBar(), label), ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test
	public void viewAndThePadsOwnMenu() {
		buildTwoBar();
		menu("View StructureXML");
		XMLPad pad = showing(XMLPad.class);
		TextArea text = find(pad, TextArea.class, null);
		String xml = text.getText();
		// The pad writes attributes with spaces around '=', unlike the compact XML that build
		// gives it.
		assertTrue(xml.contains("<Member jStart = \"2\" jEnd = \"1\">"));
		assertNull(find(pad, Button.class, "Apply"));
		choosing("pad.xml", () -> padMenu(pad, "Save As..."));
		assertTrue(new File(folder, "pad.xml").exists());
		// Saved in a missing folder, the error shows in a dialog and the text stays.
		answering(null, "OK", () -> choosing(folder + "missing" + File.separator, "pad.xml", () -> padMenu(pad, "Save As...")));
		assertEquals(xml, text.getText());
		padMenu(pad, "New");
		assertEquals("", text.getText());
		// Opening the file just saved must give back the exact text that New had cleared.
		choosing("pad.xml", () -> padMenu(pad, "Open..."));
		assertEquals(xml, text.getText());
		padMenu(pad, "Select All");
		padMenu(pad, "Copy");
		assertEquals(xml, text.getSelectedText());
		padMenu(pad, "Close");
		assertFalse(pad.isDisplayable());
	}

	@Test
	public void brokenXMLLeavesNoHalfBuiltMember() {
		buildTwoBar();
		menu("Edit StructureXML");
		XMLPad pad = showing(XMLPad.class);
		TextArea text = find(pad, TextArea.class, null);
		String xml = text.getText();
		// Cut inside the second Member, after its properties.
		text.setText(xml.substring(0, xml.lastIndexOf("<memberRelease")));
		answering(null, "OK", () -> apply(pad));
		assertEquals(1, structure().size());
	}
}
