/*
 * Draws a frame structure onto an AWT Graphics in an oblique view, where each joint's eta, psi and
 * zeta values are scaled by CT.getZoomScale() and offset from CT.getOriginX()/getOriginY(). The
 * mapping is x = originX + psi − cos30·zeta and y = originY − eta + sin30·zeta, so psi runs right,
 * eta up and zeta down-left at 30 degrees. Most methods repeat this mapping inline and then draw
 * members, joint and member IDs, support symbols, load and reaction arrows, or the deflected
 * shape. Arrows go through VectorHead, and support symbols through constraints. The highlight and
 * selection methods call constraints again for a member's two joints, so those symbols end up on
 * top. Only the fixed colours and fonts are kept between calls, and no method restores g's colour
 * or font afterwards.
 */
package BriroNex.Tools;

import BriroNex.Support.Frame;
import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import BriroNex.Support.Member;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

public class Draw  {

	/**
	 * The colours and fonts are shared by all the drawing methods. Each method sets the colour it
	 * needs on g just before drawing, so after a call g keeps whatever colour and font were set
	 * last.
	 */
	private static Color backgroundColor	    = Color.white;   
   private static Color gridC                 = new Color(238,238,238); // lite gray
	private static Color borderC               = Color.orange;   
   private static Color extentsArrowC			 = Color.black;
	private static Color initialExtentsArrowC	 = Color.black;
 	private static Color borderTextC           = new Color(241,102,9);
   private static Color vectorHeadC           = new Color(226,157,24);
	private static Color originC               = new Color(207,207,207);
	private static Color memberC               = new Color(89,89,89);
	private static Color displacedStructureC   = new Color(18,207,85);
	private static Color insidePinC            = Color.white;	
   private static Color pinC                  = Color.black;	
   private static Color constraintsC          = Color.black;
   private static Color loadsC                = Color.blue;
   private static Color reactionsC            = Color.red;
   private static Color insideConstraintsC    = new Color (248,243,151);
   private static Color originTextC           = new Color(48,88,168);
   private static Color jointIDC              = new Color(48,88,168);
   private static Color memberIDC             = Color.red;
	private static Color highlightMemberC 	    = Color.red;
	private static Color selectedMembersC	    = new Color(101,163,255);
	private static Color selectedJointsC       = new Color(39,100,255);
   private static Color zeroAreaZeroEMembersC = Color.red;
    
    
   private static Font borderFont         = new Font("Helvetica", Font.PLAIN, 9);
   private static Font extentsFont        = new Font("Helvetica", Font.BOLD, 12);
   private static Font loadsFont          = new Font("Helvetica", Font.PLAIN, 10);
   private static Font reactionsFont      = new Font("Helvetica", Font.PLAIN, 10);
	private static Font jointIDFont        = new Font("Helvetica", Font.BOLD, 11);
	private static Font memberIDFont       = new Font("Helvetica", Font.PLAIN, 10);
  

	public static final int BORDER         = 50;
	
 	//----------------------------------------------------------             
  	public static void origin(Graphics g, int originX, int originY, Dimension size) {
	//----------------------------------------------------------                    
    	double tanThetaL1 = Math.tan(Math.PI / 6);   // 30 degrees, in radians
  		// No colour is set here, so the axes use g's current colour. The horizontal axis spans the
  		// full width at originY, and the vertical axis runs only from the top edge down to the
  		// origin.
  		g.drawLine(0, originY, size.width, originY);
  		g.drawLine(originX, 0, originX, originY);
  		// This slanted axis passes through the origin and reaches both edges, with y changing by
  		// tan30 per pixel of x. With originX = 100, originY = 200 and width 400, the left end is
  		// at y ≈ 200 + 57.7 = 257 and the right end at y ≈ 200 − 173 = 26, so the line rises to
  		// the right. Extended down-left, it matches the direction zeta takes in the joint mapping.
  		g.drawLine(0, (int)(originY+originX*tanThetaL1), 
				size.width, (int)(originY-tanThetaL1*(size.width-originX))); 			
	}

	//-----------------------
	public static void currentFrameVector(Graphics g, Dimension size, 
													  Enumeration members, 
													  boolean paintFreeEnd,
													  int DELAY) {
	//-----------------------
	
		double sinThetaL1 = Math.sin(Math.PI / 6);
		double cosThetaL1 = Math.cos(Math.PI / 6);

		while (members.hasMoreElements()) {

			// Each element is cast to Frame, so a non-Frame element throws ClassCastException. The
			// start joint is always drawn; the end joint and the member line depend on the check
			// further down.
			Member m = (Frame) members.nextElement();
	
			// Example with zoom 2, psi 10, eta 5, zeta 4 and origin (300,300): U3 = 20, U1 = 10
			// and U2 = 8, which gives XJ1 = (int)(320 − 6.93) = 313 and YJ1 = (int)(300 − 10 + 4)
			// = 294.
			double U2 = m.getJStart().getZeta()*CT.getZoomScale();
			double U3 = m.getJStart().getPsi()*CT.getZoomScale();
			double U1 = m.getJStart().getEta()*CT.getZoomScale();
			int XJ1 = (int)(CT.getOriginX()+U3-cosThetaL1*U2);
			int YJ1 = (int)(CT.getOriginY()-U1+sinThetaL1*U2);
		
			double U2End = m.getJEnd().getZeta()*CT.getZoomScale();
			double U3End = m.getJEnd().getPsi()*CT.getZoomScale();
			double U1End = m.getJEnd().getEta()*CT.getZoomScale();
			int XJ2 = (int)(CT.getOriginX()+U3End-cosThetaL1*U2End);
			int YJ2 = (int)(CT.getOriginY()-U1End+sinThetaL1*U2End);
						
			// The blue dot sits on the start joint, and its ID label is placed 5 px left of it and
			// 10 px above.
			GraphicsUtil.drawCircle(g,(int)(CT.getOriginX()+U3-cosThetaL1*U2),
																(int)(CT.getOriginY()-U1+sinThetaL1*U2),
																2, 2, Color.blue);
			GraphicsUtil.drawString(g, Integer.toString(m.getJStart().getJointID()),
																 XJ1-5,YJ1-10, jointIDFont,Color.blue); 						
			
			// The green guides tie the joint to its foot at eta = 0, y = originY + sin30·U2. They
			// are a 20 px horizontal tick there, a vertical drop line from the foot up to the
			// joint, and a slanted tick. U2 is cast to int before the sin30 factor, so the foot
			// height uses truncated zeta.
			g.setColor(Color.green);
			g.drawLine(XJ1-10, (int)(CT.getOriginY()+sinThetaL1*(int)(U2)), XJ1+10,
																			 (int)(CT.getOriginY()+sinThetaL1*(int)(U2)));	    
			g.drawLine(XJ1, (int)(CT.getOriginY()+sinThetaL1*(int)(U2)),XJ1, YJ1);			

			// The slanted tick spans zeta ±10 around the foot. Its ends shift by cos30·10 ≈ 8.66
			// px in x and 5 px in y, which is the same slope as the zeta direction.
			g.drawLine((int)(XJ1-cosThetaL1*10.0),
						  (int)(CT.getOriginY()+sinThetaL1*(int)(U2+10.0)),
						  (int)(XJ1+cosThetaL1*10.0),
						  (int)(CT.getOriginY()+sinThetaL1*(int)(U2-10.0)));	    
	
			// The end joint's dot, label, guides and the member line itself are drawn only when
			// the end joint's eta differs from -100000.0, or when paintFreeEnd is true. Otherwise
			// only the start joint of this member appears.
			if (((m.getJEnd().getEta() != -100000.0) ||(paintFreeEnd))) {
				GraphicsUtil.drawString(g, Integer.toString(m.getJEnd().getJointID()),
																	 XJ2-5,YJ2-10, jointIDFont,Color.blue);
				GraphicsUtil.drawCircle(g,(int)(CT.getOriginX()+U3End-cosThetaL1*U2End),
																	(int)(CT.getOriginY()-U1End+sinThetaL1*U2End),
																	 2, 2, Color.blue);		   
			   g.drawLine(XJ2-10, (int)(CT.getOriginY()+sinThetaL1*(int)(U2End)),
																XJ2+10, (int)(CT.getOriginY()+sinThetaL1*(int)(U2End)));	    
	   		g.drawLine(XJ2, (int)(CT.getOriginY()+sinThetaL1*(int)(U2End)),XJ2, YJ2);							 	

		 		g.drawLine((int)(XJ2-cosThetaL1*10.0),
					   (int)(CT.getOriginY()+sinThetaL1*(int)(U2End+10.0)),
					   (int)(XJ2+cosThetaL1*10.0),
					   (int)(CT.getOriginY()+sinThetaL1*(int)(U2End-10.0)));	    
	
// Actually draw the frame element

				if (m.getHasPropertiesB())
 					g.setColor(Color.red); else
					g.setColor(Color.gray);
   		
				// The colour was chosen just above: red when getHasPropertiesB() is true and gray
				// otherwise, which is the same rule removeHighlightMember uses.
				GraphicsUtil.drawLine(g,XJ1, YJ1,XJ2, YJ2, 4);		      				
	   	}
 	 
		}
	}

	//-------------------------
	public static void projection(Graphics g, int X, int Y, double zeta, double psi) {
	//-------------------------
    	double sinThetaL1 = Math.sin(Math.PI / 6);
    	double cosThetaL1 = Math.cos(Math.PI / 6);

		// Three lines start at the point (X, originY + sin30·psi): one runs zeta pixels to the
		// left, one runs to (X + cos30·psi, originY), and one runs to (X, Y). No zoom scale is
		// applied to zeta or psi here. For example, psi = 20 puts the start 10 px below originY,
		// and the slanted line ends 17 px to the right of X.
		g.drawLine(X,(int)(CT.getOriginY()+sinThetaL1*psi), (int)(X-zeta),(int)(CT.getOriginY()+sinThetaL1*psi));	    
		g.drawLine(X,(int)(CT.getOriginY()+sinThetaL1*psi), (int)(X+cosThetaL1*psi), CT.getOriginY());
		g.drawLine(X,(int)(CT.getOriginY()+sinThetaL1*psi), X,Y);				
						    		
	}

	//-------------------------
	public static void memberID(Graphics g,FrameVector members) {
	//-------------------------
  		double sinTheta = Math.sin(Math.PI / 6);
		double cosTheta = Math.cos(Math.PI / 6);
		
		// The colour and font are set once, before the loop, and every label drawn in the loop
		// uses them.
		g.setColor(memberIDC);
		g.setFont(memberIDFont);
	
		int i;
		Member m;

    	int numMembers = members.size();
		for (i = 0; i < numMembers; i++) {		
	    	m = members.elementAt(i);
			
   	    	double Zeta = 	m.getJStart().getZeta()*CT.getZoomScale();
   	    	double Psi =  	m.getJStart().getPsi()*CT.getZoomScale();
  		   double Eta =  	m.getJStart().getEta()*CT.getZoomScale();
		   int XJ1 = (int)(CT.getOriginX()+Psi-cosTheta*Zeta);
		   int YJ1 = (int)(CT.getOriginY()-Eta+sinTheta*Zeta);
		
 	    	double Zeta2 = 	m.getJEnd().getZeta()*CT.getZoomScale();
   	    	double Psi2 =  	m.getJEnd().getPsi()*CT.getZoomScale();
  		   double Eta2 =  	m.getJEnd().getEta()*CT.getZoomScale();
		   int XJ2 = (int)(CT.getOriginX()+Psi2-cosTheta*Zeta2);
		   int YJ2 = (int)(CT.getOriginY()-Eta2+sinTheta*Zeta2);

			// Integer division truncates the midpoint: XJ1 = 10 and XJ2 = 15 give 12, not 12.5.
			double medianX =(XJ1+XJ2)/2;
			double medianY =(YJ1+YJ2)/2;

			// A label is skipped when the end joint's screen x or y is exactly 0. Otherwise it is
			// drawn 10 px above the truncated midpoint of the two projected ends.
			if  	 ((XJ2 != 0) && (YJ2 != 0))		
			      g.drawString("" + m.getMemberID(), (int)medianX, (int)medianY-10);
		   
      }
	}          
	 
	//------------------------------------------------------ 
	public static void constraints(Graphics g, Vector joints) {
	//------------------------------------------------------

  		double sinTheta = Math.sin(Math.PI / 6);
		double cosTheta = Math.cos(Math.PI / 6);

		Joint j;
    	int xMid, yMid;
		boolean rx, ry, mz;

       int numJoints = joints.size();
		// A cast to Joint is made for each element. The symbol is picked from the three flags rx,
		// ry and mz, and the branches cover seven combinations; with all three false nothing is
		// drawn. Every symbol is filled with insideConstraintsC first and then outlined with
		// constraintsC, so the outline stays on top of the fill.
		for (int i = 0; i < numJoints; i++) {		
	    	j = (Joint) joints.elementAt(i);

 	    	double Zeta = 	j.getZeta()*CT.getZoomScale();
   	    	double Psi =  	j.getPsi()*CT.getZoomScale();
  		   double Eta =  	j.getEta()*CT.getZoomScale();

		   xMid = (int)(CT.getOriginX()+Psi-cosTheta*Zeta);
		   yMid = (int)(CT.getOriginY()-Eta+sinTheta*Zeta);

			rx = j.getRx();
			ry = j.getRy();
			mz = j.getMz();

			// With all three flags set, a 10x10 square centred on the joint sits on a ground line
			// along its bottom edge.
			if (rx && ry && mz) {                                 // xyz

				g.setColor(insideConstraintsC);
				g.fillRect(xMid-5,yMid-5,10,10);	

				g.setColor(constraintsC);
				g.drawRect(xMid-5,yMid-5,10,10);	   	  

				g.drawLine(xMid-7, yMid+5, xMid+7, yMid+5);
							
				// j1 takes the values 0, 2, …, 14, which gives eight hatch strokes. Each stroke
				// runs 2 px left and 2 px down from the ground line, starting at 7 px left of the
				// joint and ending at 7 px right.
				for (int j1 = 0; j1 <= 14; j1+= 2) {		
			      g.drawLine(xMid-7+j1,yMid+5,xMid-9+j1, yMid+7);

				}
				
			}  else
			if (rx && ry && !mz) {                                // xy pinned

				// A triangle has its apex on the joint and its 10 px base 10 px lower, and it
				// stands on a hatched ground line at that base.
				int[] pPolyY = new int[3];
			   int[] pPolyX = new int[3];

				pPolyY[0] = yMid;                    pPolyX[0]=xMid;  
				pPolyY[1] = yMid+10;                 pPolyX[1]=xMid-5; 
				pPolyY[2] = yMid+10;                 pPolyX[2]=xMid+5; 
 	
				g.setColor(insideConstraintsC);
			   g.fillPolygon(pPolyX,pPolyY,3); 

				g.setColor(constraintsC);
			   g.drawPolygon(pPolyX,pPolyY,3);
				
				g.drawLine(xMid-7, yMid+10, xMid+7, yMid+10);
							
				for (int j1 = 0; j1 <= 14; j1+= 2) {		
			      g.drawLine(xMid-7+j1,yMid+10,xMid-9+j1, yMid+12);
				}
				
			}  else
			if (rx && !ry && mz) {                                // x way pinned

				// A square has three 3 px rollers stacked down its left side and a vertical
				// hatched wall 10 px left of the joint.
				g.setColor(insideConstraintsC);
				g.fillRect(xMid-5,yMid-5,10,10);	
				g.fillOval(xMid-9,yMid-5,3,3);
				g.fillOval(xMid-9,yMid-2,3,3);
				g.fillOval(xMid-9,yMid+1,3,3);

				g.setColor(constraintsC);
				g.drawRect(xMid-5,yMid-5,10,10);	   
				g.drawOval(xMid-9,yMid-5,3,3);
				g.drawOval(xMid-9,yMid-2,3,3);
				g.drawOval(xMid-9,yMid+1,3,3);

				g.drawLine(xMid-10, yMid-7, xMid-10, yMid+7);

				// The wall hatching repeats the ground pattern turned vertically: eight strokes
				// from x − 12 to x − 10, each rising 2 px.
				for (int j1 = 0; j1 <= 14; j1+= 2) {		
 			      g.drawLine(xMid-12,yMid-7+j1,xMid-10, yMid-9+j1);
				} 
				
			}  else
			if (rx && !ry && !mz) {                               // x way free
				// A triangle has its apex on the joint and a vertical base 10 px to its left.
				// Rollers sit beyond the base, and the hatched wall is at xMid − 15.
				int[] pPolyY = new int[3];
			   int[] pPolyX = new int[3];

				pPolyY[0] = yMid;                    pPolyX[0]=xMid;  
				pPolyY[1] = yMid-5;                  pPolyX[1]=xMid-10; 
				pPolyY[2] = yMid+5;                  pPolyX[2]=xMid-10;
 	
				g.setColor(insideConstraintsC);
			   g.fillPolygon(pPolyX,pPolyY,3); 
				g.fillOval(xMid-14,yMid-5,3,3);
				g.fillOval(xMid-14,yMid-2,3,3);
				g.fillOval(xMid-14,yMid+1,3,3);

				g.setColor(constraintsC);
			   g.drawPolygon(pPolyX,pPolyY,3);
				g.drawOval(xMid-14,yMid-5,3,3);
				g.drawOval(xMid-14,yMid-2,3,3);
				g.drawOval(xMid-14,yMid+1,3,3);

				g.drawLine(xMid-15, yMid-7, xMid-15, yMid+7);
							
				for (int j1 = 0; j1 <= 14; j1+= 2) {		
				   g.drawLine(xMid-17, yMid-7+j1, xMid-15, yMid-9+j1);
				} 
				
			}  else
			if (!rx && ry && mz) {                                 // y way pinned

				// A square has three rollers in a row beneath it and hatched ground at yMid + 9.
				g.setColor(insideConstraintsC);
				g.fillRect(xMid-5,yMid-5,10,10);	
				g.fillOval(xMid-5,yMid+5,3,3);
				g.fillOval(xMid-2,yMid+5,3,3);
				g.fillOval(xMid+1,yMid+5,3,3);

				g.setColor(constraintsC);
				g.drawRect(xMid-5,yMid-5,10,10);	   
				g.drawOval(xMid-5,yMid+5,3,3);
				g.drawOval(xMid-2,yMid+5,3,3);
				g.drawOval(xMid+1,yMid+5,3,3);

				g.drawLine(xMid-7, yMid+9, xMid+7, yMid+9);
							
				for (int j1 = 0; j1 <= 14; j1+= 2) {		
				      g.drawLine(xMid-7+j1,yMid+9,xMid-9+j1, yMid+11);
				} 
				
			}  else
			if (!rx && ry && !mz) {                               // y way free
			
				// The triangle is the same as in the second case, with three rollers added under
				// its base and the ground moved down to yMid + 14.
				int[] pPolyY = new int[3];
			   int[] pPolyX = new int[3];

				pPolyY[0] = yMid;                    pPolyX[0]=xMid;  
				pPolyY[1] = yMid+10;                 pPolyX[1]=xMid-5; 
				pPolyY[2] = yMid+10;                 pPolyX[2]=xMid+5;
 	
				g.setColor(insideConstraintsC);
			   g.fillPolygon(pPolyX,pPolyY,3); 
				g.fillOval(xMid-5,yMid+10,3,3);
				g.fillOval(xMid-2,yMid+10,3,3);
				g.fillOval(xMid+1,yMid+10,3,3);

				g.setColor(constraintsC);
			   g.drawPolygon(pPolyX,pPolyY,3);
				g.drawOval(xMid-5,yMid+10,3,3);
				g.drawOval(xMid-2,yMid+10,3,3);
				g.drawOval(xMid+1,yMid+10,3,3);

				g.drawLine(xMid-7, yMid+14, xMid+7, yMid+14);
							
				for (int j1 = 0; j1 <= 14; j1+= 2) {		
				      g.drawLine(xMid-7+j1,yMid+14,xMid-9+j1, yMid+16);
				} 
			}  else
			if (!rx && !ry && mz) {                              // rotation only

				// When only mz is set, a bare square is drawn with no ground line or hatching.
				g.setColor(insideConstraintsC);
				g.fillRect(xMid-5,yMid-5,10,10);	

				g.setColor(constraintsC);
				g.drawRect(xMid-5,yMid-5,10,10);	   
			}
		}
 	}            

	//----------------------------------------------------------------
	public static void reactions(Graphics g, Vector joints, String units, 
												String memberUnits) {
	//----------------------------------------------------------------

		g.setColor(reactionsC);
		// The colour and font are set once for the arrows and labels. VectorHead later sets the
		// colour to reactionsC again, so the labels stay in that colour.
		g.setFont(reactionsFont);
	  		       	  	     
	  	 double cosTheta = Math.cos(Math.PI / 6);
		 double sinTheta= Math.sin(Math.PI / 6);
      
		 Joint j;
    	 int xMid, yMid;
	 	 
	 	 int numJoints = joints.size();
		 for (int i = 0; i < numJoints; i++) {		
	    		j = (Joint) joints.elementAt(i);

 	    		double Zeta = 	j.getZeta()*CT.getZoomScale();  
   	    		double Psi =  	j.getPsi()*CT.getZoomScale();
  		   double Eta =  	j.getEta()*CT.getZoomScale();

		   xMid = (int)(CT.getOriginX()+Psi-cosTheta*Zeta);
		   yMid = (int)(CT.getOriginY()-Eta+sinTheta*Zeta);
			
			// The horizontal arrow is 33 px long. It points left when getRx() is true and getRcx()
			// is negative. Otherwise it points right when getRx() is true or getRcx() is positive,
			// which includes getRx() true with a reaction of exactly 0. When getRx() is false and
			// getRcx() ≤ 0, nothing is drawn.
			if (j.getRx() && (j.getRcx() < 0.0)) {
				// false means the points are already screen pixels. A scale of 0.75 makes the head
				// 7.5 px long and 3 px wide on each side.
				VectorHead(g, reactionsC, false, 0.75,
							xMid, yMid, xMid-33, yMid);				  	    	  
  		    	g.drawString((""+(df.format4(Math.abs(j.getRcx()))) + " " + 
			 		 				 			(units)),xMid-80, yMid-2);    	     
			} else 
			if ((j.getRx()) || (j.getRcx() > 0.0)) {
				VectorHead(g, reactionsC, false, 0.75, 
							xMid, yMid, xMid+33, yMid);				  	    	  
  		    	g.drawString((""+(df.format4(Math.abs(j.getRcx()))) + " " + 
			 		 				 			(units)), xMid+30, yMid-2+15);    	     
			              
			}
			// Screen y grows downward, so a negative getRcy() gets a downward arrow to yMid + 33,
			// and the other case gets an upward one. The rule is the same as for x, using getRy()
			// and getRcy().
			if (j.getRy() && (j.getRcy() < 0.0)) {		
				VectorHead(g, reactionsC, false, 0.75, 
							xMid, yMid, xMid, yMid+33);				  	    	  
  		    	g.drawString((""+(df.format4(Math.abs(j.getRcy()))) + " " + 
			 		 				 			(units)), xMid+3, yMid+36);    	     
			} else
			if (j.getRy() || (j.getRcy() > 0.0)) {		
				VectorHead(g, reactionsC, false, 0.75, 
							xMid, yMid, xMid, yMid-33);				  	    	  
  		    	g.drawString((""+(df.format4(Math.abs(j.getRcy()))) + " " + 
			 		 				 			(units)), xMid+3, yMid-30);    	     
			}
			
			 
			// The z arrow runs 40 px along the slanted axis: 40·cos30 → 34 px across and 20 px
			// vertically. A positive getRcz() points down-left, the zeta direction, and a negative
			// one points up-right. Both branches require getRz(), so with getRz() false nothing is
			// drawn.
			if (j.getRz() && (j.getRcz() > 0.0)) { 
			      VectorHead(g, reactionsC, false, 0.75,
					  				xMid, yMid, xMid-(int)(40.0*cosTheta),
					 				yMid+(int)(40.0*sinTheta));
  		     	g.drawString((""+(df.format4(Math.abs(j.getRcz())))+" "+
									      (units)),xMid-90, yMid+30);   
					
			} else	
			if (j.getRz() && (j.getRcz() < 0.0)) {
				VectorHead(g, reactionsC, false, 0.75,
							  xMid, yMid,xMid+(int)(40.0*cosTheta),
							  yMid-(int)(40.0*sinTheta));

  		     	g.drawString((""+(df.format4(Math.abs(j.getRcz()))) + " " +
			 		 				        (units)),xMid+40,yMid-15);   	     
			}
		}
 	}            

	//--------------------------------------------------------------
	public static void loads(Graphics g, Vector joints, String units,
												String memberUnits) {
	// --------------------------------------------------------------
		g.setColor(loadsC);
		g.setFont(loadsFont);
	  		       	  	     
 		double cosTheta = Math.cos(Math.PI / 6);
		double sinTheta= Math.sin(Math.PI / 6);
      
	 	Joint j;
    		int xMid, yMid;
	 	 
 	 	int numJoints = joints.size();
		for (int i = 0; i < numJoints; i++) {		
	    	j = (Joint) joints.elementAt(i);

 	    	double Zeta = 	j.getZeta()*CT.getZoomScale();  
   	    	double Psi =  	j.getPsi()*CT.getZoomScale();
  	    	double Eta =  	j.getEta()*CT.getZoomScale();

		  	xMid = (int)(CT.getOriginX()+Psi-cosTheta*Zeta);
		  	yMid = (int)(CT.getOriginY()-Eta+sinTheta*Zeta);

    		// Load arrows depend only on sign, so a component of exactly 0 gets no arrow and no
    		// label. A positive Fx points 33 px right and a negative one 33 px left.
    		if (j.getFx() > 0.0) {
				VectorHead(g, loadsC, false, 0.75, xMid, yMid, xMid+33, yMid);				  	    	  
  		     	// The label shows the magnitude formatted by df.format4 followed by the units
  		     	// text, since the arrow already carries the sign.
  		     	g.drawString((""+(df.format4(Math.abs(j.getFx()))) + " " + 
			 		 				 			(units)),xMid+30, yMid-2);    	     
			} else if (j.getFx() < 0.0) {
				VectorHead(g, loadsC, false, 0.75, xMid, yMid, xMid-33, yMid);				  	    	  
  		     	g.drawString((""+(df.format4(Math.abs(j.getFx()))) + " " + 
			 		 				 			(units)),xMid-90, yMid-2);    	     
			}

			// A positive Fy points up (yMid − 33) because screen y grows downward.
			if (j.getFy() > 0.0) {
				VectorHead(g, loadsC, false, 0.75, xMid, yMid, xMid, yMid-33);				  	    	  
  		     	g.drawString((""+(df.format4(Math.abs(j.getFy()))) + " " + 
			 		 				 			(units)), xMid+3, yMid-30);    	     
			} else if (j.getFy() < 0.0) {
				VectorHead(g, loadsC, false, 0.75, xMid, yMid, xMid, yMid+33);				  	    	  
  		     	g.drawString((""+(df.format4(Math.abs(j.getFy()))) + " " + 
			 		 				 			(units)), xMid+3, yMid+36);    	     
			}

			// Fz uses the same slanted 40 px arrows as the z reactions: positive points down-left
			// and negative points up-right.
			if (j.getFz() > 0.0) { 
			      VectorHead(g, loadsC, false, 0.75, xMid, yMid, 
					 			     xMid-(int)(40.0*cosTheta), yMid+(int)(40.0*sinTheta));
  		     	g.drawString((""+(df.format4(Math.abs(j.getFz()))) + " " +
			 		 				 			(units)),xMid-90,yMid+30);   
			} else if (j.getFz() < 0.0) {
				VectorHead(g, loadsC, false, 0.75, xMid, yMid,
							  xMid+(int)(40.0*cosTheta), yMid-(int)(40.0*sinTheta));

  		     	g.drawString((""+(df.format4(Math.abs(j.getFz())))+" "+
									      (units)),xMid+40,yMid-15);   	     
			}
		}
 	}            
	
	//-------------------------------------------------------------------------------
   public static void VectorHead(Graphics g, Color vectorC, boolean useScreenXYC, 
										   double scale, double x1, double y1, double x2, double y2) {
	//-------------------------------------------------------------------------------

	   double cosTheta = Math.cos(Math.PI / 6);
	   double sinTheta = Math.sin(Math.PI / 6);

		// When useScreenXYC is true, both points are first mapped through CT.X and CT.Y. When it
		// is false, they are taken as screen pixels.
		if (useScreenXYC) {
			x1 = CT.X(x1); y1 = CT.Y(y1);
			x2 = CT.X(x2); y2 = CT.Y(y2);
		}
		
		// The colour stays set after return, so any text the caller draws next is in vectorC.
		g.setColor(vectorC);
	   
   	// The head is a triangle built with the shaft pointing along +x. The tip is at the origin and
   	// the back corners are at (A, B) and (C, D), which is 10·scale behind the tip and 4·scale to
   	// each side.
   	double A = -10.0*scale;         // length of vector head
   	double B = 4.0*scale;           // width of vector head
    	double C = -10.0*scale;	         // length of vector head
   	double D = -4.0*scale;          // width of vector head

		// atan of the slope gives only the acute angle, and abs drops its sign. The branches below
		// then move alpha into the right quadrant, so it becomes the direction from point 1 to
		// point 2 in screen terms, from 0 to 2π with y downward. For example, (0,0)→(−10,10) gives
		// π/4, and the first branch turns it into 3π/4, pointing left and down. When x1 equals x2
		// the ratio is infinite and alpha is π/2, which the third branch turns into 3π/2 when y2
		// is above y1. If both points coincide, 0/0 yields NaN and the int casts give 0 for both
		// back corners.
		double alpha = Math.abs(Math.atan((y2-y1)/(x2-x1)));
      	  
       if ((x2 < x1) & (y2 >= y1)) {
     		alpha = Math.PI-alpha;
      } else
     	if ((x2 < x1) & (y2 < y1)) {
      	 alpha = Math.PI+alpha;
       } else
     	if ((x2 >= x1) & (y2 < y1)) {
      	 alpha = Math.PI*2-alpha;
       } 
		
    	// The back corners are rotated by alpha and then moved to the tip. With scale 0.75 and
    	// alpha 0, they land at (x2 − 7.5, y2 + 3) and (x2 − 7.5, y2 − 3) before truncation.
    	int xPoly [] = {(int)x2, (int)(x2+Math.cos(alpha)*A-Math.sin(alpha)*B),
                   (int)(x2+Math.cos(alpha)*C-Math.sin(alpha)*D)};
    	int yPoly [] = {(int)y2,(int)(y2+Math.sin(alpha)*A+Math.cos(alpha)*B),
                   (int)(y2+Math.sin(alpha)*C+Math.cos(alpha)*D)};

	   // The shaft is drawn first and the filled head second, both in vectorC.
	   g.drawLine((int)x1,(int)y1,(int)x2,(int)y2);   
		g.fillPolygon(xPoly,yPoly,3);
	}
	
  //-------------------------------------------------------------------------------------------------
	public static void displacedStructure(Graphics g, FrameVector members, double displacementScale) {
  //-------------------------------------------------------------------------------------------------

       double cosTheta = Math.cos(Math.PI / 6);
       double sinTheta = Math.sin(Math.PI / 6);
		// One colour is used for the whole deflected shape.
		g.setColor(displacedStructureC);
		
		Member m;
    	int numMembers = members.size();
		for (int i = 0; i < numMembers; i++) {		
	    	m = members.elementAt(i);
						
			Joint JS = m.getJStart();
			Joint JE = m.getJEnd();			

   	   double Zeta = 	m.getJStart().getZeta()*CT.getZoomScale();
   	   double Psi =  	m.getJStart().getPsi()*CT.getZoomScale();
  		  double Eta =  	m.getJStart().getEta()*CT.getZoomScale();
			int XJ1 = (int)(CT.getOriginX()+Psi-cosTheta*Zeta);
			int YJ1 = (int)(CT.getOriginY()-Eta+sinTheta*Zeta);
		
 	   	double Zeta2 = 	m.getJEnd().getZeta()*CT.getZoomScale();
   	   double Psi2 =  	m.getJEnd().getPsi()*CT.getZoomScale();
  		  double Eta2 =  	m.getJEnd().getEta()*CT.getZoomScale();
			int XJ2 = (int)(CT.getOriginX()+Psi2-cosTheta*Zeta2);
			int YJ2 = (int)(CT.getOriginY()-Eta2+sinTheta*Zeta2);
			     
			// Each member is drawn as one straight line between its two displaced ends.
			// Displacements are mapped like coordinates (getDx to the right, getDy up, getDz
			// down-left at 30 degrees) and multiplied by zoom and displacementScale. For example,
			// zoom 2, displacementScale 50 and Dx 0.01 shift an end 1 px to the right.
			g.drawLine((int)(XJ1+CT.getZoomScale()*displacementScale*
											(JS.getDx()-cosTheta*JS.getDz())),
					     (int)(YJ1+CT.getZoomScale()*displacementScale*
											(-JS.getDy()+sinTheta*JS.getDz())),
						  (int)(XJ2+CT.getZoomScale()*displacementScale*
											(JE.getDx()-cosTheta*JE.getDz())),
					     (int)(YJ2+CT.getZoomScale()*displacementScale*
											(-JE.getDy()+sinTheta*JE.getDz())));

      }	
	}
	
	//-----------------------------------------------
	public static void highlightMember(Graphics g, Member m) {
	//-----------------------------------------------		

		int pinRadius = 17;
   
   	double cosTheta = Math.cos(Math.PI / 6);
   	double sinTheta = Math.sin(Math.PI / 6);

	   Joint JS = m.getJStart();
		Joint JE = m.getJEnd();

      double Zeta = 	m.getJStart().getZeta()*CT.getZoomScale();
   	double Psi =  	m.getJStart().getPsi()*CT.getZoomScale();
  		double Eta =  	m.getJStart().getEta()*CT.getZoomScale();
		int XJ1 = (int)(CT.getOriginX()+Psi-cosTheta*Zeta);
		int YJ1 = (int)(CT.getOriginY()-Eta+sinTheta*Zeta);
		
 	   double Zeta2 = 	m.getJEnd().getZeta()*CT.getZoomScale();
      double Psi2 =  	m.getJEnd().getPsi()*CT.getZoomScale();
  		double Eta2 =  	m.getJEnd().getEta()*CT.getZoomScale();
		int XJ2 = (int)(CT.getOriginX()+Psi2-cosTheta*Zeta2);
		int YJ2 = (int)(CT.getOriginY()-Eta2+sinTheta*Zeta2);
		     		
		// The member is redrawn in yellow over its usual line, using the same endpoints and the
		// same last argument, 4.
		g.setColor(Color.yellow);	
		GraphicsUtil.drawLine(g,XJ1, YJ1,XJ2, YJ2, 4);		      

      // The offsets below are the x and y parts of a 17 px step along the member, truncated. For
      // ends (100,200) and (130,160), the length is 50, dXJ1 = (int)10.2 = 10 and dYJ1 = (int)13.6
      // = 13. If both ends share a pixel, 17/0 is infinite, infinity times 0 is NaN, and the casts
      // give 0, so the pins sit on the joints.
      double frameLength = Math.sqrt((XJ1-XJ2)*(XJ1-XJ2)+(YJ1-YJ2)*(YJ1-YJ2));
		    
		int dXJ1 = (int)(pinRadius/frameLength*Math.abs(XJ2-XJ1));
		int dYJ1 = (int)(pinRadius/frameLength*Math.abs(YJ2-YJ1));
		
	//  drawPins (circles of diameter pinRadius/2 centred on the pin point)
	
		// start joint
		
		if (m.getSMR()) {
	    	// The start pin is drawn only when getSMR() is true. The signs move the pin from the
	    	// start toward the end joint: +x when the end lies to the right, and −y when the end
	    	// has the smaller y. In the example the centre is (110,187). The oval box begins
	    	// pinRadius/4 = 4 px up and left of that point and is 8 px wide, so it is centred
	    	// there. The white fill covers the member line under the pin before the outline is
	    	// drawn.
	    	if (XJ2 > XJ1) {
      	 		if (YJ1 > YJ2) {					
			  			g.setColor(insidePinC);
			  			g.fillOval(XJ1+dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     			g.setColor(highlightMemberC);
			  			g.drawOval(XJ1+dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		
					} else {
			  			g.setColor(insidePinC);
			  			g.fillOval(XJ1+dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     			g.setColor(highlightMemberC);
			  			g.drawOval(XJ1+dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      	}
	    	} else {
      	 		if (YJ1 > YJ2) {
                    g.setColor(insidePinC);
                    g.fillOval(XJ1-dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);
                    g.setColor(highlightMemberC);
                    g.drawOval(XJ1-dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);
		        } else {
			  			g.setColor(insidePinC);
			  			g.fillOval(XJ1-dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      		g.setColor(highlightMemberC);
			  			g.drawOval(XJ1-dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      	}
	      	}
	   }

		// end joint

		if (m.getEMR()) {
      	// The end pin is drawn when getEMR() is true. Its signs are reversed so it steps back
      	// toward the start, and the same offsets are reused; in the example its centre is
      	// (120,173).
      	if (XJ2 > XJ1) {
      	 	if (YJ1 > YJ2) {
               g.setColor(insidePinC);
               g.fillOval(XJ2-dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     		g.setColor(highlightMemberC);
			  		g.drawOval(XJ2-dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      } else {
			  		g.setColor(insidePinC);
			  		g.fillOval(XJ2-dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     		g.setColor(highlightMemberC);
			  		g.drawOval(XJ2-dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      }
	     } else {
      	 	if (YJ1 > YJ2) {					
			  		g.setColor(insidePinC);
			  		g.fillOval(XJ2+dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     		g.setColor(highlightMemberC);
			  		g.drawOval(XJ2+dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	

				} else {
			  		g.setColor(insidePinC);
			  		g.fillOval(XJ2+dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     		g.setColor(highlightMemberC);
			  		g.drawOval(XJ2+dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      }
	      }      
		}	

		// A two-joint Vector passed to constraints redraws both support symbols last, so they sit
		// on top of the yellow line and the pins.
		Vector mJoints = new Vector(0);	
		mJoints.addElement(JS);
		mJoints.addElement(JE);
		constraints (g, mJoints);	
      
	}

	//--------------------------------------------------
  	public static void removeHighlightMember(Graphics g, Member m) {
	//--------------------------------------------------	

		int pinRadius = 17;
   
   	double cosTheta = Math.cos(Math.PI / 6);
   	double sinTheta = Math.sin(Math.PI / 6);

      Joint JS = m.getJStart();
		Joint JE = m.getJEnd();

      double Zeta = 	m.getJStart().getZeta()*CT.getZoomScale();
   	double Psi =  	m.getJStart().getPsi()*CT.getZoomScale();
  		double Eta =  	m.getJStart().getEta()*CT.getZoomScale();
		int XJ1 = (int)(CT.getOriginX()+Psi-cosTheta*Zeta);
		int YJ1 = (int)(CT.getOriginY()-Eta+sinTheta*Zeta);
		
 	   double Zeta2 = 	m.getJEnd().getZeta()*CT.getZoomScale();
      double Psi2 =  	m.getJEnd().getPsi()*CT.getZoomScale();
  		double Eta2 =  	m.getJEnd().getEta()*CT.getZoomScale();
		int XJ2 = (int)(CT.getOriginX()+Psi2-cosTheta*Zeta2);
		int YJ2 = (int)(CT.getOriginY()-Eta2+sinTheta*Zeta2);
		     		
		// The colour rule matches currentFrameVector's member line. The line is drawn with the
		// same endpoints and last argument as highlightMember's yellow line.
		if (!m.getHasPropertiesB())
 				g.setColor(Color.gray); else
   		g.setColor(Color.red);

		GraphicsUtil.drawLine(g,XJ1, YJ1,XJ2, YJ2, 4);		      

      double frameLength = Math.sqrt((XJ1-XJ2)*(XJ1-XJ2)+(YJ1-YJ2)*(YJ1-YJ2));
		    
		int dXJ1 = (int)(pinRadius/frameLength*Math.abs(XJ2-XJ1));
		int dYJ1 = (int)(pinRadius/frameLength*Math.abs(YJ2-YJ1));
	   		
		//  drawPins (circles of diameter pinRadius/2 centred on the pin point)
	
		// start joint
		
		if (m.getSMR()) {
         
 	    	// The pin placement and sizes match highlightMember; only the outline colour differs,
 	    	// pinC instead of highlightMemberC.
 	    	if (XJ2 > XJ1) {
      	 		if (YJ1 > YJ2) {					
			  			g.setColor(insidePinC);
			  			g.fillOval(XJ1+dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     			g.setColor(pinC);
			  			g.drawOval(XJ1+dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		
					} else {
			  			g.setColor(insidePinC);
			  			g.fillOval(XJ1+dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     			g.setColor(pinC);
			  			g.drawOval(XJ1+dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      	}
	    	} else {
      	 		if (YJ1 > YJ2) {
               g.setColor(insidePinC);
               g.fillOval(XJ1-dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     			g.setColor(pinC);
			  			g.drawOval(XJ1-dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	

		      } else {
			  			g.setColor(insidePinC);
			  			g.fillOval(XJ1-dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     			g.setColor(pinC);
			  			g.drawOval(XJ1-dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      }
	      }
	   }

		// end joint

		if (m.getEMR()) {
      	// The end pin follows the same reversed-sign placement as in highlightMember.
      	if (XJ2 > XJ1) {
      	 	if (YJ1 > YJ2) {
               g.setColor(insidePinC);
               g.fillOval(XJ2-dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     		g.setColor(pinC);
			  		g.drawOval(XJ2-dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      } else {
			  		g.setColor(insidePinC);
			  		g.fillOval(XJ2-dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     		g.setColor(pinC);
			  		g.drawOval(XJ2-dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      }
	     } else {
      	 	if (YJ1 > YJ2) {					
			  		g.setColor(insidePinC);
			  		g.fillOval(XJ2+dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     		g.setColor(pinC);
			  		g.drawOval(XJ2+dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	

				} else {
			  		g.setColor(insidePinC);
			  		g.fillOval(XJ2+dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     		g.setColor(pinC);
			  		g.drawOval(XJ2+dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      }
	      } 	      
		}	

		// The supports are redrawn on top of the restored line and pins.
		Vector mJoints = new Vector(0);	
		mJoints.addElement(JS);
		mJoints.addElement(JE);
		constraints (g, mJoints);	
      
	}

	//-------------------------------------------------
	public static void selectedMembers(Graphics g, Vector members) {
	//-------------------------------------------------

       int pinRadius = 17;
	    Member m;
		Joint JS, JE;
		
    	int numMembers = members.size();
		for (int i = 0; i < numMembers; i++) {		
		
	   	// Each element is cast to Member, so a non-Member element throws ClassCastException.
	   	m = (Member) members.elementAt(i);  

	   	JS = m.getJStart();
	   	JE = m.getJEnd(); 

	   	// The screen points here come from CT.X and CT.Y applied to the joints' getX() and getY(),
	   	// not from the zeta, psi and eta mapping the other member methods use.
	   	int XJ1 = CT.X(JS.getX());
	   	int YJ1 = CT.Y(JS.getY());
		
	   	int XJ2 = CT.X(JE.getX());
	   	int YJ2 = CT.Y(JE.getY());
		     		
 			// The selected member is drawn in selectedMembersC over whatever lies beneath it.
 			g.setColor(selectedMembersC);	
			GraphicsUtil.drawLine(g,XJ1, YJ1,XJ2, YJ2, 4);		      

         // The pin step is computed as in highlightMember, including the case of ends that share a
         // pixel.
         double frameLength = Math.sqrt((XJ1-XJ2)*(XJ1-XJ2)+(YJ1-YJ2)*(YJ1-YJ2));
		    
		   int dXJ1 = (int)(pinRadius/frameLength*Math.abs(XJ2-XJ1));
		   int dYJ1 = (int)(pinRadius/frameLength*Math.abs(YJ2-YJ1));
		
		   //  drawPins (circles of diameter pinRadius/2 centred on the pin point)

			// start joint

			if (m.getSMR()) {
                
                
	    		// The start pin is placed exactly as in highlightMember but outlined in
	    		// selectedMembersC.
	    		if (XJ2 > XJ1) {
      		 		if (YJ1 > YJ2) {					
			  				g.setColor(insidePinC);
			  				g.fillOval(XJ1+dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     				g.setColor(selectedMembersC);
			  				g.drawOval(XJ1+dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		
						} else {
			  				g.setColor(insidePinC);
			  				g.fillOval(XJ1+dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     				g.setColor(selectedMembersC);
			  				g.drawOval(XJ1+dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      		}
	    		} else {
      		 		if (YJ1 > YJ2) {
			  				g.setColor(insidePinC);
			  				g.fillOval(XJ1-dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     				g.setColor(selectedMembersC);
			  				g.drawOval(XJ1-dXJ1-pinRadius/4, YJ1-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	

		      		} else {
			  				g.setColor(insidePinC);
			  				g.fillOval(XJ1-dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     				g.setColor(selectedMembersC);
			  				g.drawOval(XJ1-dXJ1-pinRadius/4, YJ1+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      		}
	      		}
	   		}

			// end joint

			if (m.getEMR()) {
      			
	    		// The end pin uses the same reversed signs as highlightMember's end pin.
	    		if (XJ2 > XJ1) {
      		 		if (YJ1 > YJ2) {
               			g.setColor(insidePinC);
               			g.fillOval(XJ2-dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     				g.setColor(selectedMembersC);
			  				g.drawOval(XJ2-dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	

		      		} else {
			  				g.setColor(insidePinC);
			  				g.fillOval(XJ2-dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     				g.setColor(selectedMembersC);
			  				g.drawOval(XJ2-dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      		}
	     		} else {
      		 		if (YJ1 > YJ2) {					
			  				g.setColor(insidePinC);
			  				g.fillOval(XJ2+dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     				g.setColor(selectedMembersC);
			  				g.drawOval(XJ2+dXJ1-pinRadius/4, YJ2+dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	

						} else {
			  				g.setColor(insidePinC);
			  				g.fillOval(XJ2+dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		     				g.setColor(selectedMembersC);
			  				g.drawOval(XJ2+dXJ1-pinRadius/4, YJ2-dYJ1-pinRadius/4, pinRadius/2, pinRadius/2);	
		      		}
	      		} 
				 	      
			}	

		   // A new two-joint Vector is built for each member, so a joint shared by two selected
		   // members has its support symbol drawn once for each of them.
		   Vector mJoints = new Vector(0);	
		   mJoints.addElement(JS);
		   mJoints.addElement(JE);
		   constraints (g, mJoints);	
    	}
	}
}
