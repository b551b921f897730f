/*
 * Tests Compute's solver and geometry helpers on structures built straight from Joint and
 * FrameVector, with no window. Before each test the FrameVector and CT state is reset. Joints take
 * their IDs from Joint.NumberOfJoints and members are added through bar. solve builds the unique
 * joints vector, then finds reactions, member forces and displacements in that order. Expected
 * values are worked out by hand from statics: joint equilibrium for forces and bar elongation
 * N·L/(E·A) for displacements.
 */
package BriroNex.Tools;

import BriroNex.Support.Frame;
import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import Jama.Matrix;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ComputeTest {

	private FrameVector fv;

	/**
	 * Both resets run before every test, so counts and view settings left by an earlier test do
	 * not change IDs or screen positions here.
	 */
	@Before
	public void empty() {
		fv = new FrameVector();
		fv.reset();
		CT.reset();
	}

	private Joint joint(double x, double y, double z, boolean fixed) {
		Joint j = new Joint(Joint.NumberOfJoints, x, y, z);
		j.setRx(fixed);
		j.setRy(fixed);
		j.setRz(fixed);
		return j;
	}

	private Frame bar(Joint s, Joint e, double A, double E) {
		fv.add(s, e);
		// add appends, so the new Frame is the last element.
		Frame f = fv.elementAt(fv.size() - 1);
		f.setA(A);
		f.setE(E);
		return f;
	}

	private void solve() throws Exception {
		// The unique joints vector goes to reset before the three compute steps, which then run in
		// this order.
		Compute.reset(Compute.createUniqueJointsVector(fv));
		Compute.computeReactions(fv);
		Compute.computeMemberForces(fv);
		Compute.computeDisplacements(fv);
	}

	@Test
	public void planeTwoBarTruss() throws Exception {
		Joint j0 = joint(0, 0, 0, false), j1 = joint(0, 3, 0, false), j2 = joint(4, 0, 0, false);
		j0.setRx(true); j0.setRy(true); j1.setRx(true); j1.setRy(true);
		j2.setFy(-30);
		Frame horizontal = bar(j0, j2, 1, 1000), diagonal = bar(j1, j2, 1, 1000);
		solve();
		// At joint 2 the 5 m diagonal has a vertical share of 3/5, so 0.6·N = 30 and N = 50 in
		// tension; its horizontal share, 0.8·50 = 40, is taken by the horizontal bar in
		// compression.
		assertEquals(-40, horizontal.getEFx(), 1e-9);
		// The start end reports the same member force with the opposite sign to the end.
		assertEquals(40, horizontal.getSFx(), 1e-9);
		assertEquals(50, diagonal.getEFx(), 1e-9);
		// The horizontal bar shortens by 40·4/1000 = 0.16. The diagonal lengthens by 50·5/1000 =
		// 0.25 along (0.8, -0.6), so 0.8·(-0.16) - 0.6·dy = 0.25 and dy = -0.63.
		assertEquals(-0.16, j2.getDx(), 1e-9);
		assertEquals(-0.63, j2.getDy(), 1e-9);
		assertEquals(0, j2.getDz(), 0);
		assertEquals(40, j0.getRcx(), 1e-9);
		assertEquals(0, j0.getRcy(), 1e-9);
		assertEquals(-40, j1.getRcx(), 1e-9);
		assertEquals(30, j1.getRcy(), 1e-9);
		// The largest displacement drawn at a tenth of 400 pixels.
		assertEquals(40 / Math.hypot(0.16, 0.63), Compute.displacementMagnification(fv, 600, 400, 1), 1e-9);
	}

	@Test
	public void tripod() throws Exception {
		Joint apex = joint(0, 4, 0, false);
		apex.setFy(-12);
		Joint[] base = {joint(3, 0, 0, true), joint(-1.5, 0, 1.5 * Math.sqrt(3), true), joint(-1.5, 0, -1.5 * Math.sqrt(3), true)};
		for (Joint b : base) bar(b, apex, 2, 500);
		solve();
		for (int i = 0; i < 3; i++) {
			// Each 5 m leg rises 4, so 3·0.8·N = 12 and N = 5 in compression; each base then
			// carries 4 upward. Base 0 lies on +x, so its reaction pushes back by 5·3/5 = 3.
			assertEquals(-5, fv.elementAt(i).getEFx(), 1e-9);
			assertEquals(4, base[i].getRcy(), 1e-9);
		}
		assertEquals(-3, base[0].getRcx(), 1e-9);
		// Each leg shortens by 5·5/(2·500) = 0.025, and the apex drops by 0.025/0.8 = 0.03125,
		// straight down by symmetry.
		assertEquals(-0.03125, apex.getDy(), 1e-12);
		assertEquals(0, apex.getDx(), 1e-12);
		assertEquals(0, apex.getDz(), 1e-12);
	}

	@Test
	public void emptyAndUnstableStructuresThrow() {
		try {
			Compute.computeReactions(fv);
			// fail throws an AssertionError, an Error rather than an Exception, so the catch below
			// does not swallow it.
			fail("no members");
		}
		catch (Exception e) { }
		// A bar in the x-y plane with one end pinned can still turn about it.
		Joint j0 = joint(0, 0, 0, true), j1 = joint(3, 4, 0, false);
		bar(j0, j1, 1, 1);
		j1.setFy(1);
		try {
			Compute.computeDisplacements(fv);
			fail("mechanism");
		}
		catch (Exception e) { }
	}

	@Test
	public void oneBarStiffnessMatrix() {
		bar(joint(0, 0, 0, false), joint(3, 4, 0, false), 5, 100);
		Matrix K = Compute.getStructuralStiffnessMatrix(fv);
		// Three degrees of freedom per joint for two joints give six rows.
		assertEquals(6, K.getRowDimension());
		// E·A/L = 100·5/5 = 100, with cos 0.6 and sin 0.8: xx 100·0.36 = 36, xy 48, yy at the far
		// joint 64. The coupling from the first joint's y to the second's x is -48. The bar has no
		// z part, so that diagonal entry is 0.
		assertEquals(36, K.get(0, 0), 1e-9);
		assertEquals(48, K.get(0, 1), 1e-9);
		assertEquals(64, K.get(4, 4), 1e-9);
		assertEquals(-48, K.get(1, 3), 1e-9);
		assertEquals(0, K.get(2, 2), 0);
	}

	@Test
	public void zeroAreaOrModulus() {
		Frame f = bar(joint(0, 0, 0, false), joint(1, 0, 0, false), 1, 1);
		assertTrue(!Compute.zeroAreaZeroE(fv));
		f.setE(0);
		// A zero modulus and a negative area are both reported.
		assertTrue(Compute.zeroAreaZeroE(fv));
		f.setE(1);
		f.setA(-1);
		assertTrue(Compute.zeroAreaZeroE(fv));
	}

	@Test
	public void closestMemberPick() {
		// Screen (350, 275) to (450, 275), and (450, 275) up to (450, 175).
		Joint corner = joint(100, 0, 0, false);
		bar(joint(0, 0, 0, false), corner, 1, 1);
		bar(corner, joint(100, 100, 0, false), 1, 1);
		Vector selected = new Vector();
		// With origin (350, 275) and one pixel per unit, this point is 4 pixels below the first
		// bar, and it is chosen. The next point is 3 pixels right of the second bar. A point 10
		// pixels off matches neither.
		assertEquals(0, Compute.getIndexOfClosestEligibleMember(400, 279, fv, selected));
		assertEquals(1, Compute.getIndexOfClosestEligibleMember(453, 200, fv, selected));
		assertEquals(-1, Compute.getIndexOfClosestEligibleMember(400, 285, fv, selected));
		// Beyond the end of the segment, though on its line.
		assertEquals(-1, Compute.getIndexOfClosestEligibleMember(340, 275, fv, selected));
		// A member already in the selected list is never picked, even when it is the nearest one.
		selected.addElement(fv.elementAt(0));
		assertEquals(-1, Compute.getIndexOfClosestEligibleMember(400, 279, fv, selected));
		assertEquals(1, Compute.getIndexOfClosestEligibleMember(449, 272, fv, selected));
	}

	@Test
	public void overlayJoinsCoincidentJoints() {
		Joint shared = joint(1, 0, 0, false);
		bar(joint(0, 0, 0, false), shared, 1, 1);
		FrameVector other = new FrameVector();
		other.add(new Joint(0, 1, 0, 0), new Joint(1, 1, 2, 0));
		// The other member's start lies at (1, 0, 0), the shared joint's place. The new member
		// reuses that Joint object, and its far end and the member itself are numbered after those
		// already in fv.
		Compute.overLay(fv, other);
		assertEquals(2, fv.size());
		assertSame(shared, fv.elementAt(1).getJStart());
		assertEquals(2, fv.elementAt(1).getJEnd().getJointID());
		assertEquals(1, fv.elementAt(1).getMemberID());
		assertEquals(3, Compute.createUniqueJointsVector(fv).size());
	}

	@Test
	public void lengthUnitConversion() {
		fv.setLengthUnits(FrameVector.CM);
		Frame f = bar(joint(0, 0, 0, false), joint(250, 100, -50, false), 4, 2e4);
		Compute.setLengthUnits(fv, FrameVector.METERS);
		assertEquals(FrameVector.METERS, fv.getLengthUnits());
		// Converting centimetres to metres divides coordinates by 100, area by 10^4 (4 → 4e-4) and
		// multiplies modulus by 10^4 (2e4 → 2e8).
		assertEquals(2.5, f.getJEnd().getPsi(), 1e-12);
		assertEquals(1, f.getJEnd().getEta(), 1e-12);
		assertEquals(-0.5, f.getJEnd().getZeta(), 1e-12);
		assertEquals(4e-4, f.getA(), 1e-15);
		assertEquals(2e8, f.getE(), 1e-4);
	}

	@Test
	public void reorderAfterRemoval() {
		Joint j0 = joint(0, 0, 0, false), j1 = joint(1, 0, 0, false), j2 = joint(2, 0, 0, false);
		bar(j0, j1, 1, 1);
		bar(j1, j2, 1, 1);
		bar(j2, j0, 1, 1);
		fv.removeElementAt(0);
		// After the first bar is removed, joints are renumbered in the order the remaining members
		// meet them: j1, j2, then j0. Members are renumbered 0 and 1.
		Compute.reorderFrameVector(true, fv);
		assertEquals(0, j1.getJointID());
		assertEquals(1, j2.getJointID());
		assertEquals(2, j0.getJointID());
		assertEquals(0, fv.elementAt(0).getMemberID());
		assertEquals(1, fv.elementAt(1).getMemberID());
		assertEquals(2, Compute.jointsConnectedToJoint(fv, j2).size());
	}
}
