package BriroNex.Tools;

import BriroNex.Support.Frame;
import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import Jama.Matrix;

import java.util.Vector;

/**
 * Static helpers for the structure and its analysis as a pin-jointed space truss by the direct
 * stiffness method. Joint i of createUniqueJointsVector owns rows 3i, 3i+1 and 3i+2 (x, y, z) of
 * the structural stiffness matrix; psi, eta and zeta are x, y and z.
 */
public class Compute {

    /**
     * Metres per length unit, indexed by FrameVector's length codes (m, cm, ft, in).
     */
    private static final double[] METRES = {1.0, 0.01, 0.3048, 0.0254};

    /**
     * Each Joint object once, compared by reference, in member order with the start joint before
     * the end joint.
     */
    public static Vector createUniqueJointsVector(FrameVector frameVector) {
        Vector joints = new Vector(0);
        for (int i = 0; i < frameVector.size(); i++) {
            Frame f = frameVector.elementAt(i);
            if (!joints.contains(f.getJStart())) joints.addElement(f.getJStart());
            if (!joints.contains(f.getJEnd())) joints.addElement(f.getJEnd());
        }
        return joints;
    }

    /**
     * The index of the member whose drawn segment lies nearest the screen point (x, y), at most
     * 6 pixels away and not in selectedMembers, or -1 when there is none.
     */
    public static int getIndexOfClosestEligibleMember(int x, int y, FrameVector frameVector, Vector selectedMembers) {
        int index = -1;
        double closest = 6;
        for (int i = 0; i < frameVector.size(); i++) {
            Frame f = frameVector.elementAt(i);
            if (selectedMembers.contains(f)) continue;
            double x1 = screenX(f.getJStart()), y1 = screenY(f.getJStart());
            double x2 = screenX(f.getJEnd()), y2 = screenY(f.getJEnd());
            double lengthSquared = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
            // t is where the foot of the perpendicular falls along the segment, kept between its
            // ends.
            double t = 0;
            if (lengthSquared > 0)
                t = Math.max(0, Math.min(1, ((x - x1) * (x2 - x1) + (y - y1) * (y2 - y1)) / lengthSquared));
            double distance = Math.sqrt(Math.pow(x - (x1 + t * (x2 - x1)), 2) + Math.pow(y - (y1 + t * (y2 - y1)), 2));
            if (distance <= closest) {
                closest = distance;
                index = i;
            }
        }
        return index;
    }

    private static double screenX(Joint j) {
        return CT.getOriginX() + CT.getZoomScale() * (j.getPsi() - Math.cos(Math.PI / 6) * j.getZeta());
    }

    private static double screenY(Joint j) {
        return CT.getOriginY() - CT.getZoomScale() * (j.getEta() - Math.sin(Math.PI / 6) * j.getZeta());
    }

    /**
     * The joints at the far end of every member that has this joint at one end.
     */
    public static Vector jointsConnectedToJoint(FrameVector frameVector, Joint joint) {
        Vector joints = new Vector(0);
        for (int i = 0; i < frameVector.size(); i++) {
            Frame f = frameVector.elementAt(i);
            if (f.getJStart() == joint) joints.addElement(f.getJEnd());
            else if (f.getJEnd() == joint) joints.addElement(f.getJStart());
        }
        return joints;
    }

    /**
     * Numbers the joints 0..n-1 in createUniqueJointsVector order and, when members is true, the
     * members 0..m-1 in vector order.
     */
    public static void reorderFrameVector(boolean members, FrameVector frameVector) {
        Vector joints = createUniqueJointsVector(frameVector);
        for (int i = 0; i < joints.size(); i++)
            ((Joint) joints.elementAt(i)).setJointID(i);
        if (members)
            for (int i = 0; i < frameVector.size(); i++)
                frameVector.elementAt(i).setMemberID(i);
    }

    public static Matrix getStructuralStiffnessMatrix(FrameVector frameVector) {
        Vector joints = createUniqueJointsVector(frameVector);
        Matrix K = new Matrix(3 * joints.size(), 3 * joints.size());
        for (int m = 0; m < frameVector.size(); m++) {
            Frame f = frameVector.elementAt(m);
            double[] c = direction(f);
            double k = f.getE() * f.getA() / f.getL();
            int s = 3 * joints.indexOf(f.getJStart());
            int e = 3 * joints.indexOf(f.getJEnd());
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    double kij = k * c[i] * c[j];
                    K.set(s + i, s + j, K.get(s + i, s + j) + kij);
                    K.set(e + i, e + j, K.get(e + i, e + j) + kij);
                    K.set(s + i, e + j, K.get(s + i, e + j) - kij);
                    K.set(e + i, s + j, K.get(e + i, s + j) - kij);
                }
            }
        }
        return K;
    }

    /**
     * The unit vector from the start joint to the end joint.
     */
    private static double[] direction(Frame f) {
        double L = f.getL();
        return new double[] {(f.getJEnd().getPsi() - f.getJStart().getPsi()) / L,
            (f.getJEnd().getEta() - f.getJStart().getEta()) / L,
            (f.getJEnd().getZeta() - f.getJStart().getZeta()) / L};
    }

    public static boolean zeroAreaZeroE(FrameVector frameVector) {
        for (int i = 0; i < frameVector.size(); i++) {
            Frame f = frameVector.elementAt(i);
            if (f.getA() <= 0 || f.getE() <= 0) return true;
        }
        return false;
    }

    public static void reset(Vector joints) {
        for (int i = 0; i < joints.size(); i++) {
            Joint j = (Joint) joints.elementAt(i);
            j.setDx(0); j.setDy(0); j.setDz(0);
            j.setDMx(0); j.setDMy(0); j.setDMz(0);
            j.setRcx(0); j.setRcy(0); j.setRcz(0);
            j.setRcmx(0); j.setRcmy(0); j.setRcmz(0);
        }
    }

    /**
     * Solves K d = F for the joint displacements. Restrained directions, and unloaded directions
     * that no member stiffens, keep d = 0.
     */
    private static double[] solve(FrameVector frameVector, Vector joints, Matrix K) throws Exception {
        if (frameVector.size() == 0)
            throw new Exception("There are no members to compute");
        int n = 3 * joints.size();
        int[] free = new int[n];
        int nFree = 0;
        for (int i = 0; i < n; i++) {
            Joint j = (Joint) joints.elementAt(i / 3);
            if (!restrained(j, i % 3) && (K.get(i, i) != 0 || load(j, i % 3) != 0))
                free[nFree++] = i;
        }
        double[] d = new double[n];
        if (nFree > 0) {
            int[] rows = new int[nFree];
            System.arraycopy(free, 0, rows, 0, nFree);
            Matrix F = new Matrix(nFree, 1);
            for (int i = 0; i < nFree; i++)
                F.set(i, 0, load((Joint) joints.elementAt(rows[i] / 3), rows[i] % 3));
            Matrix Kff = K.getMatrix(rows, rows);
            if (Kff.rank() < nFree)
                throw new Exception("The structure is unstable");
            Matrix dFree = Kff.solve(F);
            for (int i = 0; i < nFree; i++)
                d[rows[i]] = dFree.get(i, 0);
        }
        return d;
    }

    private static boolean restrained(Joint j, int direction) {
        if (direction == 0) return j.getRx();
        if (direction == 1) return j.getRy();
        return j.getRz();
    }

    private static double load(Joint j, int direction) {
        if (direction == 0) return j.getFx();
        if (direction == 1) return j.getFy();
        return j.getFz();
    }

    /**
     * Stores K d - F as the reaction at each restrained direction. The members' forces are
     * cleared first, so that a failed solve leaves none of an earlier one.
     */
    public static void computeReactions(FrameVector frameVector) throws Exception {
        for (int m = 0; m < frameVector.size(); m++) {
            frameVector.elementAt(m).setEFx(0);
            frameVector.elementAt(m).setSFx(0);
        }
        Vector joints = createUniqueJointsVector(frameVector);
        Matrix K = getStructuralStiffnessMatrix(frameVector);
        double[] d = solve(frameVector, joints, K);
        Matrix R = K.times(new Matrix(d, d.length));
        for (int i = 0; i < joints.size(); i++) {
            Joint j = (Joint) joints.elementAt(i);
            if (j.getRx()) j.setRcx(R.get(3 * i, 0) - j.getFx());
            if (j.getRy()) j.setRcy(R.get(3 * i + 1, 0) - j.getFy());
            if (j.getRz()) j.setRcz(R.get(3 * i + 2, 0) - j.getFz());
        }
    }

    /**
     * Stores the axial force N = (E*A/L) c . (d_end - d_start), tension positive, as eFx and -N
     * as sFx.
     */
    public static void computeMemberForces(FrameVector frameVector) throws Exception {
        Vector joints = createUniqueJointsVector(frameVector);
        double[] d = solve(frameVector, joints, getStructuralStiffnessMatrix(frameVector));
        for (int m = 0; m < frameVector.size(); m++) {
            Frame f = frameVector.elementAt(m);
            double[] c = direction(f);
            int s = 3 * joints.indexOf(f.getJStart());
            int e = 3 * joints.indexOf(f.getJEnd());
            double stretch = 0;
            for (int i = 0; i < 3; i++)
                stretch += c[i] * (d[e + i] - d[s + i]);
            double N = f.getE() * f.getA() / f.getL() * stretch;
            f.setEFx(N);
            f.setSFx(-N);
        }
    }

    public static void computeDisplacements(FrameVector frameVector) throws Exception {
        Vector joints = createUniqueJointsVector(frameVector);
        double[] d = solve(frameVector, joints, getStructuralStiffnessMatrix(frameVector));
        for (int i = 0; i < joints.size(); i++) {
            Joint j = (Joint) joints.elementAt(i);
            j.setDx(d[3 * i]);
            j.setDy(d[3 * i + 1]);
            j.setDz(d[3 * i + 2]);
        }
    }

    /**
     * The factor that draws the largest joint displacement at a tenth of the smaller panel side,
     * or 1 when nothing moves.
     */
    public static double displacementMagnification(FrameVector frameVector, int width, int height, double zoomScale) {
        Vector joints = createUniqueJointsVector(frameVector);
        double max = 0;
        for (int i = 0; i < joints.size(); i++) {
            Joint j = (Joint) joints.elementAt(i);
            max = Math.max(max, Math.sqrt(j.getDx() * j.getDx() + j.getDy() * j.getDy() + j.getDz() * j.getDz()));
        }
        if (max == 0) return 1;
        return 0.1 * Math.min(width, height) / (zoomScale * max);
    }

    /**
     * Converts the structure from its own length unit to units: coordinates times r, A times r^2
     * and E divided by r^2, r being the old unit over the new one.
     */
    public static void setLengthUnits(FrameVector frameVector, int units) {
        double r = METRES[frameVector.getLengthUnits()] / METRES[units];
        Vector joints = createUniqueJointsVector(frameVector);
        for (int i = 0; i < joints.size(); i++) {
            Joint j = (Joint) joints.elementAt(i);
            j.setPsi(j.getPsi() * r);
            j.setEta(j.getEta() * r);
            j.setZeta(j.getZeta() * r);
        }
        for (int i = 0; i < frameVector.size(); i++) {
            Frame f = frameVector.elementAt(i);
            f.setA(f.getA() * r * r);
            f.setE(f.getE() / (r * r));
        }
        frameVector.setLengthUnits(units);
    }

    /**
     * Adds the overlay's members to target. An overlay joint at the coordinates of a target joint
     * is replaced by that joint; the other overlay joints, and the members, are numbered after the
     * target's.
     */
    public static void overLay(FrameVector target, FrameVector overlay) {
        Vector targetJoints = createUniqueJointsVector(target);
        Vector overlayJoints = createUniqueJointsVector(overlay);
        int nextJointID = 0;
        for (int i = 0; i < targetJoints.size(); i++)
            nextJointID = Math.max(nextJointID, ((Joint) targetJoints.elementAt(i)).getJointID() + 1);
        Joint[] joined = new Joint[overlayJoints.size()];
        for (int i = 0; i < overlayJoints.size(); i++) {
            Joint o = (Joint) overlayJoints.elementAt(i);
            for (int k = 0; k < targetJoints.size() && joined[i] == null; k++) {
                Joint t = (Joint) targetJoints.elementAt(k);
                if (t.getPsi() == o.getPsi() && t.getEta() == o.getEta() && t.getZeta() == o.getZeta())
                    joined[i] = t;
            }
            if (joined[i] == null) {
                o.setJointID(nextJointID++);
                joined[i] = o;
            }
        }
        int nextMemberID = target.size();
        for (int i = 0; i < overlay.size(); i++) {
            Frame f = overlay.elementAt(i);
            f.setJStart(joined[overlayJoints.indexOf(f.getJStart())]);
            f.setJEnd(joined[overlayJoints.indexOf(f.getJEnd())]);
            f.setMemberID(nextMemberID++);
            target.add(f);
        }
    }
}
