package BriroNex.Support;

import java.io.Serializable;

/**
 * This class stores the geometry and properties of a Truss Member element.
 * It is made up of two Joint objects and some extra properties.
 */
public class Member implements Serializable
{
	//define some variables
	private int memberID;
	/**
	 * Joints are held by reference, so several members can share one Joint and see each other's
	 * changes.
	 */
	protected Joint jStart, jEnd;
	private double L;
	protected double sFx, eFx;
	private boolean sMR, eMR;
	public static int numberOfMembers = 0;
	
	private boolean hasPropertiesB = false;

	
	/**
	 * The default constructor for a Member
	 */
	public Member()
	{
		// Bare Joint() objects, so the joint count does not change.
		jStart = new Joint();
		jEnd = new Joint();
		
		sFx = 0;
		eFx = 0;
		
		sMR = false;
		eMR = false;
		
		// Takes the current count as ID, then advances it. Every constructor comes through here,
		// so each one increments the count.
		memberID = numberOfMembers;
		numberOfMembers++;
	}
	
	/**
	 * @param memberID		integer ID that ties this member to the memberVector
	 */
	public Member(int memberID)
	{
		this();
		// Replaces the counter-based ID set by this().
		this.memberID = memberID;
	}
			
	/**
	 * @param memberID		integer ID that ties this member to the memberVector
	 * @param jStart		start endpoint of member
	 * @param jEnd			end endpoint of member
	 */		
	public Member(int memberID, Joint jStart, Joint jEnd)
	{
		this(memberID);
		this.jStart = jStart;
		this.jEnd = jEnd;
	}
	
	/**
	 * Copy Constructor for the Member class
	 * @param other		the member to copy
	 */
	public Member(Member other)
	{
		// Shares the other member's joints. End forces, release flags and the properties flag are
		// not copied.
		this(other.memberID, other.jStart, other.jEnd);
	}
	
	/**
	 * Allows the user to obtain the Joint attached
	 * to the left side of the member.
	 * @return		The start Joint of the member.
	 */
	public Joint getJStart()
	{
		return jStart;
	}
	
	/**
	 * Allows the user to obtain the Joint attached
	 * to the right side of the member.
	 * @return		The end Joint of the member.
	 */
	public Joint getJEnd()
	{
		return jEnd;
	}
	
	/**
	 * Allows the user to obtain the unique
	 * ID of the member.
	 * @return		Unique ID of the member
	 */
	public int getMemberID()
	{
		return memberID;
	}

	/** 
	 * Allows the user to get the internal axial force in the start joint of the frame
	 * @return		internal axial force in the start joint of the frame.
	 */
	public double getSFx()
	{
		return sFx;
	}

	/** 
	 * Allows the user to get the internal axial force in the end joint of the frame
	 * @return		internal axial force in the end joint of the frame.
	 */
	public double getEFx()
	{
		return eFx;
	}

	/** 
	 * Allows the user to get the truss release flag in the start joint of the truss memeber
	 * @return		release flag in the start joint of the truss member.
	 */
	public boolean getSMR()
	{
		return sMR;
	}

	/** 
	 * Allows the user to get the truss release flag in the end joint of the truss memeber
	 * @return		release flag in the end joint of the truss member.
	 */
	public boolean getEMR()
	{
		return eMR;
	}
		
	public static int getNumberOfMembers()
	{
		return numberOfMembers;
	}
	
	/**
	 * This method is meant to reset everything back to zero.
	 */
	public static void reset()
	{
		// Also zeroes Joint's count.
		numberOfMembers = 0;
		Joint.reset();
	}

	public String toString()
	{
		return("Member");
	}
	
	/**
	 * A method for finding the length of a frame member.
	 * @return		The length of the frame member (from joint to joint)
	 */
	public double getL()
	{
		// Uses model coordinates, not screen x and y. For example, joints at (0,0,0) and (3,4,0)
		// give 5.
		return( Math.sqrt( 
			Math.pow (jEnd.getPsi() - jStart.getPsi(), 2) +
			Math.pow (jEnd.getEta() - jStart.getEta(), 2) +
			Math.pow (jEnd.getZeta() - jStart.getZeta(), 2) ) );
	}
	
	public void setMemberID( int id )
	{
		memberID = id;
	}
	
	public void setJStart( Joint jS )
	{
		jStart = jS;
	}

	public void setJEnd( Joint jE )
	{
		jEnd = jE;
	}

	/** 
	 * Allows the user to set the internal axial force in the start joint of the truss member
	 * @param d		internal axial force in the start joint of the truss member
	 */
	public void setSFx( double d )
	{
		sFx = d;
	}

	/** 
	 * Allows the user to set the internal axial force in the end joint of the truss member
	 * @param d		internal axial force in the end joint of the truss member
	 */
	public void setEFx( double d )
	{
		eFx = d;
	}

	/**
	 * Allows the user to set whether the truss member is released in the start joint
	 * @param b		released in the start joint of the truss member
	 */
	public void setSMR( boolean b )
	{
		sMR = b;
	}

	/**
	 * Allows the user to set whether the truss member is released in the end joint
	 * @param b		released in the end joint of the truss member
	 */
	public void setEMR( boolean b )
	{
		eMR = b;
	}


	/**
	 * Decreases the number of Members by one.
	 */
	public static void decreaseNumberOfMembers()
	{
		// Has no lower bound and can go negative.
		numberOfMembers--;
	}
	
	public void setHasPropertiesB(boolean b)
	{
		hasPropertiesB=b;
	}
	
	public boolean getHasPropertiesB()
	{
		return hasPropertiesB;
	}
}
