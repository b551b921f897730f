/*
 * Builds the two-bar truss through the GUI and reads the text that the main-frame menus show in a
 * SimPad. Numbers are picked from lines by their leading label with Gui.numbers. The expected
 * results are the hand-worked truss values, so the display must match the solver.
 */
package BriroNex.Tools;

import BriroNex.Gui;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OutputTest extends Gui {

	@Test
	public void textOutputShowsTheSolvedStructure() {
		buildTwoBar();
		menu("Text Output");
		SimPad pad = showing(SimPad.class);
		assertEquals("Text Results", pad.getTitle());
		String text = text(pad);
		// The first line for node 2 gives its x coordinate first and its x and y displacements at
		// positions 3 and 4.
		double[] node2 = numbers(text, "   Node   2:");
		assertEquals(4, node2[0], 0);
		assertEquals(-0.16, node2[3], 0.001);
		assertEquals(-0.63, node2[4], 0.001);
		// Searching only after the Applied Loads heading finds node 1's reactions, -40 and 30,
		// rather than its earlier lines.
		double[] node1 = numbers(text.substring(text.indexOf("Applied Loads")), "   Node   1:");
		assertEquals(-40, node1[3], 0.1);
		assertEquals(30, node1[4], 0.1);
		assertEquals(-40, numbers(text, "   Member 0  -  2:")[0], 0.1);
		assertEquals(50, numbers(text, "   Member 1  -  2:")[0], 0.1);
		// Searched after the properties heading: the diagonal's length 5 and modulus 1000.
		double[] properties = numbers(text.substring(text.indexOf("Member Properties")), "   Member 1  -  2:");
		assertEquals(5, properties[0], 0);
		assertEquals(1000, properties[2], 0);
		assertTrue(text.contains("+tive Member Force = Tension"));
	}

	@Test
	public void stiffnessMatrixRowsAreNumbered() {
		buildTwoBar();
		menu("View Stiffness Matrix");
		String text = text(showing(SimPad.class));
		// Three joints with three degrees of freedom each give nine rows.
		assertEquals(9, text.split("\n").length);
		// Joint 0's x row: the horizontal bar, E*A/L = 1000/4, to joint 2, second in member order.
		double[] row = numbers(text, "1:");
		assertEquals(9, row.length);
		assertEquals(250, row[0], 0);
		assertEquals(-250, row[3], 0);
		assertEquals(0, row[6], 0);
		// No bar has a z part, so joint 0's z row has 0 on its diagonal.
		assertEquals(0, numbers(text, "3:")[2], 0);
	}
}
