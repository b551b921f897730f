package BriroNex.Support;

/**
 * This class stores the geometry and properties of a 3D Frame element.  It
 * builds upon the Member class it extends.
 */
public class Frame extends Member
{
	//define some instance variables
	private double A,E,G,J,Iy,Iz,B,sFy,eFy,sFz,eFz,sMx,eMx,sMy,eMy,sMz,eMz;
	
	//define some class variables
	public static int numberOfFrames = 0;
	
	/**
	 * Goes through Member(), which creates two new joints and takes the next member count as its
	 * ID.
	 */
	public Frame() {
		super();
		numberOfFrames++;
	}
	
	/**
	 * Constructor to build a Frame from two Joint objects.
	 * @param memberID The unique ID of the frame member.
	 * @param iStart	The start Joint of the frame member.
	 * @param iEnd		The end Joint of the frame member.
	 */
	public Frame( int memberID, Joint iStart, Joint iEnd)
	{
		// The Member chain increments the member count and then overwrites the ID with memberID.
		super(memberID, iStart, iEnd);
		numberOfFrames++;
	}
	
	/**
	 * Allows the user to set a value for A, the Cross-sectional area of
	 * the frame member.
	 * @param d		Cross-sectional area of the frame member.
	 */
	public void setA( double d )
	{
		A = d;

		// Only a nonzero value raises the flag, and a later zero never lowers it. Once any setter
		// gets a nonzero value the frame reports properties for good.
		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for E, the modulus of
	 * elasticity of the frame member.
	 * @param d		Modulus of elasticity of the frame member.
	 */
	public void setE( double d )
	{
		E = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for G, the shear modulus of
	 * elasticity of the frame member.
	 * @param d		Shear modulus of elasticity of the frame member.
	 */
	public void setG( double d )
	{
		G = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for J, the polar moment of
	 * inertia of the frame member.
	 * @param d		Polar moment of inertia of the frame member.
	 */
	public void setJ( double d )
	{
		J = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for Iy, the moment of inertia about
	 * the local y axis of the frame member.
	 * @param d		Moment of inertia about the y axis of the frame member.
	 */
	public void setIy( double d )
	{
		Iy = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for Iz, the moment of inertia about
	 * the local z axis of the frame member.
	 * @param d		Moment of inertia about the z axis of the frame member.
	 */
	public void setIz( double d )
	{
		Iz = d;

		if (d!=0) setHasPropertiesB(true);
	}


	/**
	 * Allows the user to set a value for B, the rotation about the local
	 * x axis of the frame member.
	 * @param d		Rotation about the member's x axis.
	 */
	public void setB( double d )
	{
		B = d;

		// A rotation of exactly zero leaves the flag as it was, the same as never setting it.
		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for sFy, the Starting (i) joint entered
	 * Y-Axis Force of the Y-Axis Implied Joint Load.
	 * @param d		Input Starting Force effected on the frame.
	 */
	public void setSFy( double d )
	{
		sFy = d;

		// Load setters raise the same flag as section properties, so the flag alone cannot tell a
		// loaded frame from a described one.
		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for eFy, the Ending joint entered
	 * Y-Axis Force of the Y-Axis Implied Joint Load.
	 * @param d		Input Ending Force effected on the frame.
	 */
	public void setEFy( double d )
	{
		eFy = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for sFz, the Starting (i) joint entered
	 * Z-Axis Force of the Z-Axis Implied Joint Load.
	 * @param d		Input Starting Force effected on the frame.
	 */
	public void setSFz( double d )
	{
		sFz = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for eFz, the Ending joint entered
	 * Z-Axis Force of the Z-Axis Implied Joint Load.
	 * @param d		Input Ending Force effected on the frame.
	 */
	public void setEFz( double d )
	{
		eFz = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for sMx, the Starting (i) joint entered
	 * X-Axis MOMENT of the Implied Joint Load.
	 * @param d		Input Starting Moment effected on the Frame.
	 */
	public void setSMx( double d )
	{
		sMx = d;

		// The x-axis end forces are sFx and eFx, held in Member, while the x-axis moments live
		// here.
		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for eMx, the Ending joint entered
	 * X-Axis MOMENT of the Implied Joint Load.
	 * @param d		Input Ending Moment effected on the Frame.
	 */
	public void setEMx( double d )
	{
		eMx = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for sMy, the Starting (i) joint entered
	 * Y-Axis MOMENT of the Y-Axis Implied Joint Load.
	 * @param d		Input Starting Moment effected on the Frame.
	 */
	public void setSMy( double d )
	{
		sMy = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for eMy, the Ending joint entered
	 * Y-Axis MOMENT of the Y-Axis Implied Joint Load.
	 * @param d		Input Ending Moment effected on the Frame.
	 */
	public void setEMy( double d )
	{
		eMy = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for sMz, the Starting (i) joint entered
	 * Z-Axis MOMENT of the Z-Axis Implied Joint Load.
	 * @param d		Input Starting Moment effected on the Frame.
	 */
	public void setSMz( double d )
	{
		sMz = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to set a value for eMz, the Ending joint entered
	 * Z-Axis MOMENT of the Z-Axis Implied Joint Load.
	 * @param d		Input Ending Moment effected on the Frame.
	 */
	public void setEMz( double d )
	{
		eMz = d;

		if (d!=0) setHasPropertiesB(true);
	}

	/**
	 * Allows the user to get the Cross-sectional area of a frame member.
	 * @return		Cross-sectional area of the frame member.
	 */
	public double getA()
	{
		// All section values and end loads are 0.0 until set, so an unset value and an explicit
		// zero look the same.
		return A;
	}

	/**
	 * Allows the user to get the modulus of elasticity of a frame member.
	 * @return		modulus of elasticity of the frame member.
	 */
	public double getE()
	{
		return E;
	}

	/**
	 * Allows the user to get the shear modulus of elasticity of a frame
	 * member.
	 * @return		shear modulus of elasticity of the frame member.
	 */
	public double getG()
	{
		return G;
	}

	/**
	 * Allows the user to get the polar moment of inertia of a frame
	 * member.
	 * @return		polar moment of inertia of the frame member.
	 */
	public double getJ()
	{
		return J;
	}

	/**
	 * Allows the user to get the moment of inertia about the local y axis
	 * of a frame member.
	 * @return		Moment of inertia about the local y axis of the
	 * frame member.
	 */
	public double getIy()
	{
		return Iy;
	}

	/**
	 * Allows the user to get the moment of inertia about the local z axis
	 * of a frame member.
	 * @return		Moment of inertia about the local z axis of the
	 * frame member.
	 */
	public double getIz()
	{
		return Iz;
	}

	/**
	 * Allows the user to get the a value for B, the rotation about the x axis
	 * of the frame member.
	 * @return		Rotation about the x axis of the frame member.
	 */
	public double getB()
	{
		return B;
	}

	/**
	 * Allows the user to get a value for sFy, the Y-Axis Starting Force of
	 * the Y-Axis Implied Joint Load.
	 * @return		Y-Axis Starting Force input by the user.
	 */
	public double getSFy()
	{
		return sFy;
	}

	/**
	 * Allows the user to get a value for eFy, the Y-Axis Ending Force of
	 * the Y-Axis Implied Joint Load.
	 * @return		Y-Axis Ending Force input by the user.
	 */
	public double getEFy()
	{
		return eFy;
	}

	/**
	 * Allows the user to get a value for sFz, the Z-Axis Starting Force of
	 * the Z-Axis Implied Joint Load.
	 * @return		Z-Axis Starting Force input by the user.
	 */
	public double getSFz()
	{
		return sFz;
	}

	/**
	 * Allows the user to get a value for eFz, the Z-Axis Ending Force of
	 * the Z-Axis Implied Joint Load.
	 * @return		Z-Axis Ending Force input by the user.
	 */
	public double getEFz()
	{
		return eFz;
	}

	/**
	 * Allows the user to get a value for sMx, the X-Axis Starting
	 * MOMENT of the Implied Joint Load.
	 * @return		X-Axis Starting MOMENT input by the user.
	 */
	public double getSMx()
	{
		return sMx;
	}

	/**
	 * Allows the user to get a value for eMx, the X-Axis Ending
	 * MOMENT of the Implied Joint Load.
	 * @return		X-Axis Ending MOMENT input by the user.
	 */
	public double getEMx()
	{
		return eMx;
	}

	/**
	 * Allows the user to get a value for sMy, the Starting (i) joint MOMENT
	 * of the Y-AXIS Implied Joint Load.
	 * @return		Y-Axis Starting MOMENT input by the user.
	 */
	public double getSMy()
	{
		return sMy;
	}

	/**
	 * Allows the user to get a value for eMy, the Ending joint MOMENT
	 * of the Y-AXIS Implied Joint Load.
	 * @return		Y-Axis Ending MOMENT input by the user.
	 */
	public double getEMy()
	{
		return eMy;
	}

	/**
	 * Allows the user to get a value for sMz, the Starting (i) joint MOMENT
	 * of the Z-AXIS Implied Joint Load.
	 * @return		Z-Axis Starting MOMENT input by the user.
	 */
	public double getSMz()
	{
		return sMz;
	}

	/**
	 * Allows the user to get a value for eMz, the Ending joint MOMENT
	 * of the Z-AXIS Implied Joint Load.
	 * @return		Z-Axis Ending MOMENT input by the user.
	 */
	public double getEMz()
	{
		return eMz;
	}

	/**
	 * Allows the user to get the number of frames currently on the workspace.
	 * @return		Number of frames on the workspace.
	 */
	public static int getNumberOfFrames()
	{
		return numberOfFrames;
	}

	/**
	 * Allows the user to reset the number of frames to 0.
	 */
	public static void reset()
	{
		// Member.reset also zeroes the joint count, so this returns the frame, member and joint
		// counters to 0 together.
		Member.reset();
		numberOfFrames = 0;
	}
}
