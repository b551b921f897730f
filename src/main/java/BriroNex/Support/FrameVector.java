package BriroNex.Support;

import java.io.Serializable;
import java.util.Vector;

/**
 * This class stores Frame elements in an expanding Vector and keeps
 * track of the project being worked on.
 */
public class FrameVector implements Serializable {
	//define some variables
	private Vector frameV;
	/**
	 * Only a new vector starts with this name; reset() assigns "untitled".
	 */
	private String fileName = "untitled.frame";
	
	/**
	 * Length codes run 0 to 3 and force codes 4 to 7. The setters accept any int, and the string
	 * getters return null for a code outside their own range.
	 */
	public static final int METERS = 0;
	public static final int CM = 1;
	public static final int FEET = 2;
	public static final int INCHES = 3;
	public static final int NEWTONS = 4;
	public static final int KILONEWTONS = 5;
	public static final int LBS = 6;
	public static final int KIPS = 7;
	//defaults are m and N
	private int lengthUnits = METERS;
	private int forceUnits = NEWTONS;
	
	//defaults are zoom 1.0 and origin (350,275)
	private double zoomScale = 1.0;
	/**
	 * These defaults are repeated in reset(); change both together.
	 */
	private int originX = 350;
	private int originY = 275;
	
	
	/**
	 * Constructor that creates an empty frameVector.
	 */
	public FrameVector () {
		// Starts with capacity 0 and grows as frames are added.
		frameV = new Vector(0);
	}

	/**
	 * Allows the user to add joints from the JOINT object class to the vector.
	 * @param j1		The start Joint of the new frame.
	 * @param j2		The end Joint of the new frame.
	 */
	public void add(Joint j1, Joint j2) {
		// The new ID equals the index the frame lands at only while no frame before it has been
		// removed.
		Frame f1 = new Frame(frameV.size(), j1, j2);
		frameV.addElement(f1);
	}

	/**
	 * Allows the user to add Frames from the FRAME object class to the vector.
	 * @param f1		The Frame added to the vector.
	 */
	public void add(Frame f1) {
		// Keeps the frame's own ID; no renumbering is done.
		frameV.addElement(f1);
	}
	
	/**
	 * Returns the internal vector.
	 * @return		The vector which holds frame objects.
	 */
	public Vector getFrameV(){
		// Returns the live Vector itself. Removals made through it skip the member count update
		// done by removeElementAt.
		return this.frameV;
	}

	/**
	 * Allows the user to obtain the number of frames in the vector.
	 * @return		The number of frames in the vector.
	 */
	public int size() {
		return frameV.size();
	}


	/**
	 * Allows the user to obtain any desired Frame within the vector.
	 * @param i		The int entered is the index of the frame desired.
	 * @return		The Frame at the element of i.
	 */
	public Frame elementAt(int i) {
		// Throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
		return (Frame) frameV.elementAt(i);
	}

	/**
	 * Allows the user to remove any desired Frame within the vector.
	 * @param i		The int entered is the index of the frame to remove.
	 */
	public void removeElementAt(int i) {
		frameV.removeElementAt(i);
		// Keeps Member's static count in step with a single removal.
		Member.decreaseNumberOfMembers();
	}

	/**
	 * Allows the user to remove all the Frames within the vector.
	 */
	public void removeAllElements() {
		// Counters are left unchanged; reset() is the path that zeroes them.
		frameV.removeAllElements();
	}
	
	/**
	 * Allows the user to change the file name 'untitled.frame'
	 * to something else.
	 * @param fileName		String containing the new file name.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	/**
	 * Allows the user to get the current file name string.
	 * @return		String containing the current file name.
	 */	
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * Allows the user to get the current file name string.
	 * @return		String containing the current file name.
	 */	
	public String toString() {
		// Lists that display this object show the file name.
		return fileName;
	}
	
	/**
	 * Allows the user to get the left joint of the desired frame.
	 * @param i		Integer representing the desired frame from the vector.
	 * @return		The start Joint of the desired frame.
	 */
	public Joint getJStart( int i ){
		return ((Frame)frameV.elementAt(i)).getJStart();
	}
	
	/**
	 * Allows the user to get the right joint of the desired frame.
	 * @param i		Integer representing the desired frame from the vector.
	 * @return		The end Joint of the desired frame.
	 */
	public Joint getJEnd( int i ){
		return ((Frame)frameV.elementAt(i)).getJEnd();
	}
	
	/**
	 * Allows the user to set the current length units.
	 * @param units		units of length, either m, cm, ft, or in
	 */
	public void setLengthUnits(int units) {
		lengthUnits = units;
	}
	
	/**
	 * Allows the user to get the current length units.
	 * @return		units of length, either m, cm, ft, or in
	 */
	public int getLengthUnits() {
		return lengthUnits;
	}
	
	/**
	 * Allows the user to get the current length units.
	 * @return		units of length, meters, centimeters, feet or inches.
	 */
	public String getLengthUnitsString() {
		switch(lengthUnits) {
			case METERS: return "meters";
			case CM: return "centimeters";
			case FEET: return "feet";
			case INCHES: return "inches";
			default: return null;
		}
	}
	
	/**
	 * Allows the user to get the current length units.
	 * @return		units of length, m, cm, ft or in.
	 */
	public String getShortLengthUnitsString() {
		switch(lengthUnits) {
			case METERS: return "m";
			case CM: return "cm";
			case FEET: return "ft";
			case INCHES: return "in";
			default: return null;
		}
	}
	
	/**
	 * Allows the user to set the current force units.
	 * @param units		units of force, either N, kN, lb, or kip
	 */
	public void setForceUnits(int units) {
		forceUnits = units;
	}
	
	/**
	 * Allows the user to get the current force units.
	 * @return		units of force, either N, kN, lb, or kip
	 */
	public int getForceUnits() {
		return forceUnits;
	}
	
	/**
	 * Allows the user to get the current force units.
	 * @return		units of force, newtons, kiloNewtons, pounds, or kips.
	 */
	public String getForceUnitsString() {
		switch(forceUnits) {
			case NEWTONS: return "newtons";
			case KILONEWTONS: return "kiloNewtons";
			case LBS: return "pounds";
			case KIPS: return "kips";
			default: return null;
		}
	}
	
	/**
	 * Allows the user to get the current force units.
	 * @return		short form of units of force, either N, kN, lbs, or kips
	 */
	public String getShortForceUnitsString() {
		switch(forceUnits) {
			case NEWTONS: return "N";
			case KILONEWTONS: return "kN";
			case LBS: return "lbs";
			case KIPS: return "kips";
			default: return null;
		}
	}
	
	/**
	 * Allows the user to set the zoom scale.
	 * @param d		Double representation of zoom scale.
	 */
	public void setZoomScale(double d) {
		zoomScale = d;
	}
	
	/**
	 * Allows the user to get the zoom scale.
	 * @return		Double representation of zoom scale.
	 */
	public double getZoomScale() {
		return zoomScale;
	}
	
	/**
	 * Allows the user to set the origin of the FrameV.
	 * @param xVal		The absolute x-position of origin.
	 * @param yVal		The absolute y-position of origin.
	 */
	public void setOrigin(int xVal, int yVal) {
		originX = xVal;
		originY = yVal;
	}
	
	/**
	 * Allows the user to get the x-position of the origin.
	 * @return		The absolute x-position of the origin.
	 */
	public int getOriginX() {
		return originX;
	}
	
	/**
	 * Allows the user to get the y-position of the origin.
	 * @return		The absolute y-position of the origin.
	 */
	public int getOriginY() {
		return originY;
	}


	/**
	 * This method removes all the Frames from the vector as well as
	 * reseting all instance variables back to their default values.
	 */
	public void reset() {
		frameV.removeAllElements();
		fileName = "untitled";
		
		lengthUnits = METERS;
		forceUnits = NEWTONS;
		
		zoomScale = 1.0;
		originX = 350;
		originY = 275;
		// Chains to Member.reset and Joint.reset, zeroing all three static counters.
		Frame.reset(); //resets the number of static members in the Frame class
	}

	
}
