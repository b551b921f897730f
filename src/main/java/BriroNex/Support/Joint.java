package BriroNex.Support;

import java.io.Serializable;

/**
 * This class stores the geometry and properties of a joint.
 */	

public class Joint implements Serializable
{
	// Define some variables.
	private int JointID;
	/**
	 * x and y are screen positions; psi, eta and zeta are model coordinates.
	 */
	private double x = 0.0, y = 0.0, eta, zeta, psi = 0.0, Fx, Fy, Fz, FMx, FMy, FMz, dx, dy, dz,
		dmx, dmy,dmz;

	private boolean Rx,Ry,Rz,Mx,My,Mz;

	private double rcx,rcy,rcz,rcmx,rcmy,rcmz;

	/**
	 * Only Joint(int) increments this, so a bare Joint() is not counted. Every constructor that
	 * chains through Joint(int), copies included, is counted.
	 */
	public static int NumberOfJoints = 0;
	
	/**
	 * Constructor for default type joints.
	 * Creates a Joint with a default joint ID of 0
	 */
	public Joint()
	{
		// Every other constructor runs this first, so a joint built with Joint(int) keeps eta at
		// -100000 until it is set.
		eta = -100000;
		zeta = 0;
		Fx = Fy = Fz = 0;
		FMx = FMy = FMz = 0;

		Rx = Ry = Rz = false;
		Mx = My = Mz = false;
		
	}

	/**
	 * Constructor that allows the user to define
	 * a ID for a joint.
	 * @param JointID	A unique ID for the joint.
	 */
	public Joint(int JointID)
	{
		// Defaults are set before the ID so later constructors only overwrite what they receive.
		this();
		this.JointID = JointID;
		++NumberOfJoints;
	}

	/**
	 * Constructor that allows the user to define
	 * a ID for a joint and a position in the eta
	 * and zeta plane.
	 * @param JointID	A unique ID for the joint.
	 * @param psi		Joint position along 
	 * longitudinal axis
	 * @param eta		Joint position in the 1st perpendicular axis
	 * @param zeta		Joint position in the 2nd perpendicular axis
	 */
	public Joint(int JointID, double psi, double eta, double zeta)
	{
		this(JointID);
		this.psi = psi;
		this.eta = eta;
		this.zeta = zeta;
	}

	/**
	 * Constructor that allows the user to define
	 * a ID for a joint and a position in the psi
	 * and eta plane and a position in the GUI 
	 * window.
	 * @param JointID	A unique ID for the joint.
	 * @param x			x-axis position of joint
	 * on the screen.
	 * @param y			y-axis position of joint
	 * on the screen.
	 * @param psi		Joint position along 
	 * longitudinal axis
	 * @param eta		joint position in the 1st perpendicular axis
	 */
	public Joint(int JointID, double x, double y, double psi, double eta)
	{
		// Zeta keeps the 0 set by this().
		this(JointID);
		this.x = x;
		this.y = y;
		this.psi = psi;
		this.eta = eta;
	}

	public Joint(int JointID, double x, double y, double psi, double eta, double zeta)
	{
		this(JointID, x, y, psi, eta);
		this.zeta = zeta;
	}
	
	
	/**
	 * Constructor making a joint from another joint
	 * @param other		the joint to copy
	 */
	public Joint(Joint other)
	{
		// Copies the ID and coordinates only. Loads, supports, displacements and reactions start
		// from the defaults, and the copy increments NumberOfJoints.
		this(other.JointID, other.x, other.y, other.psi, other.eta, other.zeta);
	}
	
	/**
	 * Decreases the number of joints by one.
	 */
	public static void decreaseNJoint()
	{
		// Has no lower bound; calls without a matching creation drive the count negative.
		NumberOfJoints--;
	}


	
	/**
	 * A method for finding out the x position of a joint
	 * @return			the x position of the joint
	 */
	public double getX()
	{
		return x;
	}

	/**
	 * A method for finding out the y position of a joint
	 * @return			the y position of the joint
	 */
	public double getY()
	{
		return y;
	}
	
	/**
	 * A method for finding out the eta position of a joint
	 * @return			the eta position of the joint
	 */
	public double getEta()
	{
		return eta;
	}

	/**
	 * A method for finding out the zeta position of a joint
	 * @return			the zeta position of the joint
	 */
	public double getZeta()
	{
		return zeta;
	}

	/**
	 * A method for finding out the psi position of a joint
	 * @return			the psi position of the joint
	 */
	public double getPsi()
	{
		return psi;
	}

	/**
	 * A method for finding out the ID of a joint
	 * @return			the ID of the joint
	 */
	public int getJointID()
	{
		return JointID;
	}

	/** 
	 * Allows the user to get the X-Axis User-Input Joint Force of the X-Axis
	 * Implied Joint Load.
	 * @return		X-Axis Joint Force input by the user.
	 */
	public double getFx()
	{
		return Fx;
	}

	/** 
	 * Allows the user to get the Y-Axis User-Input Joint Force of the Y-Axis
	 * Implied Joint Load.
	 * @return		Y-Axis Joint Force input by the user.
	 */
	public double getFy()
	{
		return Fy;
	}

	/** 
	 * Allows the user to get the Z-Axis User-Input Joint Force of the Z-Axis
	 * Implied Joint Load.
	 * @return		Z-Axis Joint Force input by the user.
	 */
	public double getFz()
	{
		return Fz;
	}

	/** 
	 * Allows the user to get the Joint MOMENT of the X-AXIS
	 * Implied Joint Load.
	 * @return		X-Axis Joint MOMENT input by the user.
	 */
	public double getFMx()
	{
		return FMx;
	}

	/** 
	 * Allows the user to get the Joint MOMENT of the Y-AXIS
	 * Implied Joint Load.
	 * @return		Y-Axis Joint MOMENT input by the user.
	 */
	public double getFMy()
	{
		return FMy;
	}

	/** 
	 * Allows the user to get the Joint MOMENT of the Z-AXIS
	 * Implied Joint Load.
	 * @return		Z-Axis Joint MOMENT input by the user.
	 */
	public double getFMz()
	{
		return FMz;
	}

	/**
	 * Allows the user to get the X-Axis Support's Boolean status
	 * @return		X-Axis Support Status of user entered Joint.
	 */
	public boolean getRx()
	{
		return Rx;
	}
	
	/**
	 * Allows the user to get the Y-Axis Support's Boolean status
	 * @return		Y-Axis Support Status of user entered Joint.
	 */
	public boolean getRy()
	{
		return Ry;
	}
	
	/**
	 * Allows the user to get the Z-Axis Support's Boolean status
	 * @return		Z-Axis Support Status of user entered Joint.
	 */
	public boolean getRz()
	{
		return Rz;
	}
	
	/**
	 * Allows the user to get the Moment Support about the X-Axis Boolean status
	 * @return		Moment Support about the X-Axis Status of user entered Joint.
	 */
	public boolean getMx()
	{
		return Mx;
	}
	
	/**
	 * Allows the user to get the Moment Support about the Y-Axis Boolean status
	 * @return		Moment Support about the Y-Axis Status of user entered Joint.
	 */
	public boolean getMy()
	{
		return My;
	}
	
	/**
	 * Allows the user to get the Moment Support about the Z-Axis Boolean status
	 * @return		Moment Support about the Z-Axis Status of user entered Joint.
	 */
	public boolean getMz()
	{
		return Mz;
	}

	/**
	 * Displacements and reactions are never set by a constructor and stay 0.0 until their setters
	 * run.
	 */
	public double getDx()  {return dx;}

	public double getDy()  {return dy;}

	public double getDz()  {return dz;}

	public double getDMx()  {return dmx;}

	public double getDMy()  {return dmy;}

	public double getDMz()  {return dmz;}
	
	public double getRcx()  {return rcx;}

	public double getRcy()  {return rcy;}

	public double getRcz()  {return rcz;}

	public double getRcmx()  {return rcmx;}

	public double getRcmy()  {return rcmy;}

	public double getRcmz()  {return rcmz;}
	
	public static int getNumberOfJoints()
	{
		return NumberOfJoints;
	}
	
	/**
	 * Overwrites the count outright, e.g. to match a loaded set of joints.
	 */
	public static void setNumberOfJoints(int n)
	{
		NumberOfJoints = n;
	}
	
	public static void reset()
	{
		NumberOfJoints = 0;
	}

	/**
	 * Returns the same text for every joint; the ID is not included.
	 */
	public String toString()
	{
		return("Joint");
	}
	
	public void setX(double x)
	{
		this.x = x;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public void setEta(double eta)
	{
		this.eta = eta;
	}

	public void setZeta(double zeta)
	{
		this.zeta = zeta;
	}

	public void setPsi(double psi)
	{
		this.psi = psi;
	}

	public void setJointID(int jid)
	{
		JointID = jid;
	}
	
	/**
	 * Sets the Fx force at the joint
	 * @param d		the Fx to add to the joint
	 */
	public void setFx(double d)
	{
		// Replaces the previous force rather than adding to it.
		Fx = d;
	}

	/**
	 * Sets the Fy force at the joint
	 * @param d		the Fy to add to the joint
	 */
	public void setFy(double d)
	{
		Fy = d;
	}

	/**
	 * Sets the Fz force at the joint
	 * @param d		the Fz to add to the joint
	 */
	public void setFz(double d)
	{
		Fz = d;
	}

	/**
	 * Sets the Mx moment at the joint
	 * @param d		the Mx to add to the joint
	 */
	public void setFMx(double d)
	{
		FMx = d;
	}

	/**
	 * Sets the My moment at the joint
	 * @param d		the My to add to the joint
	 */
	public void setFMy(double d)
	{
		FMy = d;
	}

	/**
	 * Sets the Mz moment at the joint
	 * @param d		the Mz to add to the joint
	 */
	public void setFMz(double d)
	{
		FMz = d;
	}

	/**
	 * Sets the X-Axis Support status at the joint
	 * @param b		the X-Axis Support status to add
	 */
	public void setRx(boolean b)
	{
		// Support flags start false from the no-arg constructor.
		Rx = b;
	}
	
	/**
	 * Sets the Y-Axis Support status at the joint
	 * @param b		the Y-Axis Support status to add
	 */
	public void setRy(boolean b)
	{
		Ry = b;
	}
	
	/**
	 * Sets the Z-Axis Support status at the joint
	 * @param b		the Z-Axis Support status to add
	 */
	public void setRz(boolean b)
	{
		Rz = b;
	}
	
	/**
	 * Sets the Moment Support status about the X-Axis at the joint
	 * @param b		the Moment Support about the X-Axis status to add
	 */
	public void setMx(boolean b)
	{
		Mx = b;
	}
	
	/**
	 * Sets the Moment Support status about the Y-Axis at the joint
	 * @param b		the Moment Support about the Y-Axis status to add
	 */
	public void setMy(boolean b)
	{
		My = b;
	}
	
	/**
	 * Sets the Moment Support status about the Z-Axis at the joint
	 * @param b		the Moment Support about the Z-Axis status to add
	 */
	public void setMz(boolean b)
	{
		Mz = b;
	}

	public void setDx( double d ) {dx = d;}
	public void setDy( double d ) {dy = d;}
	public void setDz( double d ) {dz = d;}

	public void setDMx( double d ) {dmx = d;}
	public void setDMy( double d ) {dmy = d;}
	public void setDMz( double d ) {dmz = d;}
	
	public void setRcx( double d ) {rcx = d;}
	public void setRcy( double d ) {rcy = d;}
	public void setRcz( double d ) {rcz = d;}

	public void setRcmx( double d ) {rcmx = d;}
	public void setRcmy( double d ) {rcmy = d;}
	public void setRcmz( double d ) {rcmz = d;}
	
	/**
	 * Changes the psi eta and zeta coordinates into screen coordinates.
	 * @param originX	screen x-position of the origin
	 * @param originY	screen y-position of the origin
	 */
	public void setXYFromPsiEtaZeta(int originX, int originY)
	{
		// Oblique projection drawing zeta at 30 degrees. Eta is negated because screen y grows
		// downward. For psi 100, eta 50, zeta 20 and origin (350,275): x = 450 - 17.32 = 432.68
		// and y = 225 + 10 = 235.
		final double SDB_ANGLE = Math.PI / 6;
		final double COS = Math.cos( SDB_ANGLE );
		final double SIN = Math.sin( SDB_ANGLE );
		// setPsi, setEta and setZeta do not update x and y, so this must be called again after
		// changing them.
		x = ( psi + originX - (zeta * COS ) );
		y = ( -eta + originY + ( zeta * SIN ) );
	}

}
