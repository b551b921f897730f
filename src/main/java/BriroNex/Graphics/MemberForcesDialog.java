package BriroNex.Graphics;

import BriroNex.Support.Frame;
import BriroNex.Tools.CT;
import BriroNex.Tools.Draw;
import BriroNex.Tools.df;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Non-modal window for one member: a diagram of the member laid horizontal fills the centre, and
 * its end-force text sits in a white panel on the east side.
 */
public class MemberForcesDialog extends Dialog implements ActionListener {

  Panel infoP, topP, botP;
  Button closeB;

  // Colors
  private Color  axialFC    = Color.black,
                 shearFC    = Color.black,
                 momentFC   = Color.black,
                 loadsTextC = Color.red;
  private Color  lengthC    = Color.blue,
                 originC    = new Color(29, 177, 106),
                 memberC    = Color.black,
                 jointIDC   = new Color(48, 88, 168);

  // Fonts
  private Font   loadsFont   = new Font("Helvetica", Font.PLAIN, 10);
  private Font   jointIDFont = new Font("Helvetica", Font.BOLD, 12);

  // Units for text displayed in the information part of the dialog box
  private String  forceUnitsS, momentUnitsS, lengthUnitsS;

  public MemberForcesDialog(Frame frame, String forceUnits, String lengthUnits) {

    // The BriroNex Frame passed in is a structural member, not a window, so a fresh AWT Frame is
    // used as owner. The last argument false makes the dialog non-modal.
    super(new java.awt.Frame(), "BriroNex - Internal Member Forces", false);

    // Each unit string starts with a space so it can follow a formatted number directly. For
    // example, "kN" and "m" give " kN", " kN-m" and " m".
    forceUnitsS  = " " + forceUnits;
    momentUnitsS = " " + forceUnits + "-" + lengthUnits;
    lengthUnitsS = " " + lengthUnits;

    // Create panel for the information part of the dialog box
    infoP = new Panel();
    infoP.setBackground(Color.white);
      botP = new Panel();
      botP.setLayout(new FlowLayout(FlowLayout.RIGHT));
        // Create a "Close" for the bottom panel of the information panel
        closeB = new Button("     Close     ");
        closeB.addActionListener(this);
      botP.add(closeB);
    // Set the layout and add in components
    infoP.setLayout(new BorderLayout());
    // ForcesTextPanel reads the unit strings above, so they must be set before this panel is
    // built.
    infoP.add(new ForcesTextPanel(this, frame), "Center");
    infoP.add(botP, "South");
    add(infoP, "East");

    // Create panel to hold the drawing
    add(new MemberForcesPanel(this, frame), "Center");

    // Add a window listener
    addWindowListener(
      new WindowAdapter() {

        public void windowClosing(WindowEvent event) {

          // The hidden owner frame is disposed, and this dialog with it.
          getOwner().dispose();

        }

      }
    );

    // Format the dialog box
    pack();
    // This fixed size replaces whatever size pack() chose.
    setSize(600, 420);

    setVisible(true);

  }

  /**
   * Close is the only component with this listener, so every action ends the dialog.
   */
  public void actionPerformed(ActionEvent event) {

    getOwner().dispose();

  }

  /**
   * Draws the member rotated to lie horizontally through the panel centre, with an arrow beyond
   * each end.
   */
  static class MemberForcesPanel extends Panel {

    private int    radius, ox, oy, border, r1, r2, r3;
    private double sinT, cosT, theta, zoomLevel;

    private final MemberForcesDialog dialog;

    Frame          frame;
    double         xs, ys, xe, ye;

    public MemberForcesPanel(MemberForcesDialog dialog, Frame frame) {

      this.dialog = dialog;
      // Margin between the panel edge and the reference member
      border = 100;
      r1     = 15;  // inter-vector spacing
      r2     = 30;  // vector length
      r3     = 8;
      // Angle for the 3D-remembrance Z axis, 45 degrees in radians
      theta=Math.PI/4;

      // Set the background color
      setBackground(Color.white);

      // Get the coordinates of the extreme end nodes
      frame.getJStart().setXYFromPsiEtaZeta(CT.getOriginX(), CT.getOriginY());
      // Screen positions are recomputed from the current origin before being read below.
      frame.getJEnd().setXYFromPsiEtaZeta(CT.getOriginX(), CT.getOriginY());
      xs = frame.getJStart().getX();
      ys = frame.getJStart().getY();
      xe = frame.getJEnd().getX();
      ye = frame.getJEnd().getY();

      // Rotation parameters to put the frame nodes in line
      sinT = -(ye-ys)/Math.sqrt((xe-xs)*(xe-xs) + (ye-ys)*(ye-ys));
      // These are the sine and cosine of the member direction, with y negated because screen y
      // grows downward. For a start at (0,0) and end at (3,4), sinT = -0.8 and cosT = 0.6. If both
      // ends coincide, both values are 0/0, which is NaN.
      cosT =  (xe-xs)/Math.sqrt((xe-xs)*(xe-xs) + (ye-ys)*(ye-ys));

      this.frame = frame;

    }

    // paint() performs the drawing from scratch
    public void paint(Graphics g) {

      // Grab the size of the panel
      int w = getSize().width;
      int h = getSize().height;

      // Determine the radius of the reference circle and the centered offsets
      radius = Math.min(w, h)/2 - border;
      ox = w / 2;
      oy = h / 2;

      // Create constants for the reference member endpoints
      int xs = X(-radius, 0.0), ys = Y(-radius, 0.0),
          xe = X( radius, 0.0), ye = Y( radius, 0.0);
        
      // Create constants for the remembrance axes
      int origX = X( -radius, 0.0), origY = Y( -radius, 0.0),
          posXX = X( -radius/2, 0.0), posXY = Y( -radius/2, 0.0),
          posYX = X( -radius, radius/2), posYY = Y( -radius, radius/2),
          d1x = (int) Math.abs(radius/2*Math.cos(theta)),
          d1y = (int) Math.abs(radius/2*Math.sin(theta)),
          posZX = X( -radius-d1x, -d1y), posZY = Y( -radius-d1x, -d1y);
        
      // Draw the remembrance axes
      // Draw arrowheads for the axes
      Draw.VectorHead(g, dialog.originC, false, 0.75, origX, origY, posXX, posXY); // X axis
      Draw.VectorHead(g, dialog.originC, false, 0.75, origX, origY, posYX, posYY); // Y axis
      Draw.VectorHead(g, dialog.originC, false, 0.75, origX, origY, posZX, posZY); // Z axis
      // Label the axes
      g.setColor(dialog.originC);
      g.drawString("X", posXX+3, posXY);
      g.drawString("L", posXX+10, posXY+7);
      g.drawString("Y", posYX+3, posYY);
      g.drawString("L", posYX+10, posYY+7);
      g.drawString("Z", posZX+3, posZY);
      g.drawString("L", posZX+10, posZY+7);

      // Draw the reference member
      g.setColor(dialog.memberC);
      // The line starts at the X-axis arrow tip, -radius/2, so the arrow itself draws the first
      // quarter of the member.
      g.drawLine(posXX, posXY, xe, ye);
      // Draw the joint IDs
      int sJointID = frame.getJStart().getJointID(), eJointID = frame.getJEnd().getJointID();
      g.setFont(dialog.jointIDFont);
      g.setColor(dialog.jointIDC);
      g.drawString("" + sJointID, xs+7, ys);
      g.drawString("" + eJointID, xe+7, ye);
      
      // Compute the projected x and y horizontal spacings for overlapping vectors
      d1x = (int) Math.abs(r2*Math.cos(theta));
      int d2x = (int) Math.abs(r1*Math.cos(theta)),
          d3x = (int) Math.abs(r3*Math.cos(theta));
      d1y = (int) Math.abs(r2*Math.sin(theta));
      int d2y = (int) Math.abs(r1*Math.sin(theta)),
          d3y = (int) Math.abs(r3*Math.sin(theta));
      
      int x1a=X(-radius - r1 - r2 - r1 - r2, 0.0);
      int y1a=Y(-radius - r1 - r2 - r1 - r2, 0.0);

      int x2a=X(-radius - r1 - r2 - r1 - r3, 0.0);
      int y2a=Y(-radius - r1 - r2 - r1 - r3, 0.0);

      int x3a=X(-radius - r1 - r2 - r1, 0.0);
      int y3a=Y(-radius - r1 - r2 - r1, 0.0);

      int x4a=X(-radius - r1 - r2, 0.0);
      int y4a=Y(-radius - r1 - r2, 0.0);

      int x1=X(-radius - r1, 0.0);
      int y1=Y(-radius - r1, 0.0);

      int x2=X(-radius - r1 - d1x - d2x - d1x, -d1y - d2y - d1y);
      int y2=Y(-radius - r1 - d1x - d2x - d1x, -d1y - d2y - d1y);

      int x3=X(-radius - r1 - d1x - d2x - d1x + d3x, -d1y - d2y - d1y + d3y);
      int y3=Y(-radius - r1 - d1x - d2x - d1x + d3x, -d1y - d2y - d1y + d3y);

      int x4=X(-radius - r1 - d1x - d2x, -d1y - d2y);
      int y4=Y(-radius - r1 - d1x - d2x, -d1y - d2y);

      int x5=X(-radius - r1, r2);
      int y5=Y(-radius - r1, r2);

      int x6=X(-radius - r1, r2+r1);
      int y6=Y(-radius - r1, r2+r1);

      int x7=X(-radius - r1, r2+r1+r2-r3);
      int y7=Y(-radius - r1, r2+r1+r2-r3);

      int x8=X(-radius - r1, r2+r1+r2);
      int y8=Y(-radius - r1, r2+r1+r2);

      // Arrow of length r2 pointing outward past the start joint, from -radius-15 to -radius-45
      // along the member.
      Draw.VectorHead(g, dialog.shearFC, false, 0.80, x1, y1, x4a, y4a);
      
      int x1b = X( radius + r1, 0.0);
      int y1b = Y( radius + r1, 0.0);
      int x2b = X( radius + r1 + r2, 0.0);
      int y2b = Y( radius + r1 + r2, 0.0);
      int x3b = X( radius + r1 + r2 + r1, 0.0);
      int y3b = Y( radius + r1 + r2 + r1, 0.0);
      int x4b = X( radius + r1 + r2 + r1 + r2 - r3, 0.0);
      int y4b = Y( radius + r1 + r2 + r1 + r2 - r3, 0.0);
      int x5b = X( radius + r1 + r2 + r1 + r2, 0.0);
      int y5b = Y( radius + r1 + r2 + r1 + r2, 0.0);
      
      x1 = X( 2*radius - radius - r1 - d1x - d2x - d1x,
              -d1y - d2y - d1y);
      y1 = Y( 2*radius - radius - r1 - d1x - d2x - d1x,
              -d1y - d2y - d1y);

      x2 = X( 2*radius - radius - r1 - d1x - d2x - d1x + d3x,
              -d1y - d2y - d1y + d3y);
      y2 = Y( 2*radius - radius - r1 - d1x - d2x - d1x + d3x,
              -d1y - d2y - d1y + d3y);

      x3 = X( 2*radius - radius - r1 - d1x - d2x,
              -d1y - d2y);
      y3 = Y( 2*radius - radius - r1 - d1x - d2x,
              -d1y - d2y);

      x4 = X( 2*radius - radius - r1 - d1x,
              -d1y);
      y4 = Y( 2*radius - radius - r1 - d1x,
              -d1y);

      x5 = X( radius + r1, r2);
      y5 = Y( radius + r1, r2);

      x6 = X( radius + r1, r2 + r1);
      y6 = Y( radius + r1, r2 + r1);

      x7 = X( radius + r1, r2 + r1 + r2 - r3 );
      y7 = Y( radius + r1, r2 + r1 + r2 - r3 );

      x8 = X( radius + r1, r2 + r1 + r2 );
      y8 = Y( radius + r1, r2 + r1 + r2 );

      // Matching outward arrow past the end joint, from radius+15 to radius+45.
      Draw.VectorHead(g, dialog.shearFC, false, 0.80, x1b, y1b, x2b, y2b);
      
      // Label the vectors
      g.setFont(dialog.loadsFont);
      g.setColor(dialog.loadsTextC);
      g.drawString("Fx", x4a, y4a);
      g.drawString("Fx", x2b, y2b);
      
      // Label the length
      g.setColor(dialog.lengthC);
      // The length label sits at the panel centre, 10 pixels below the member line.
      g.drawString("L", ox, oy + 10);

    }

    // Convert member coordinates to screen coordinates by rotation and offset
    public int X(double u, double v) {
      // u runs along the member and v across it. The cast truncates before the centre offset is
      // added. ox and oy are only set in paint(), so the results are centred only after a paint.
      return (int) (cosT * u - sinT * v) + ox;
    }

    public int Y(double u, double v) {
      return (int) (-sinT * u - cosT * v) + oy;
    }

  }  // End MemberForcesPanel class

  static class ForcesTextPanel extends Panel {

    private Label   sFxL, sFyL, sFzL, sMxL, sMyL, sMzL,
                    eFxL, eFyL, eFzL, eMxL, eMyL, eMzL, lL, 
                    forceTypeL;
    private final MemberForcesDialog dialog;

    public ForcesTextPanel(MemberForcesDialog dialog, Frame frame) {

      this.dialog = dialog;
      
      // Grab joint ID numbers
      int i = frame.getJStart().getJointID(), j = frame.getJEnd().getJointID();

      // Create the labels which will appear in the dialog box
      sFyL = new Label ("Fy" + i + " = " + df.format(frame.getSFy()) + dialog.forceUnitsS, Label.LEFT);
      sFzL = new Label ("Fz" + i + " = " + df.format(frame.getSFz()) + dialog.forceUnitsS, Label.LEFT);
      sMxL = new Label ("Mx" + i + " = " + df.format(frame.getSMx()) + dialog.momentUnitsS, Label.LEFT);
      sMyL = new Label ("My" + i + " = " + df.format(frame.getSMy()) + dialog.momentUnitsS, Label.LEFT);
      sMzL = new Label ("Mz" + i + " = " + df.format(frame.getSMz()) + dialog.momentUnitsS, Label.LEFT);

      eFxL = new Label ("Fx = " + df.format(frame.getEFx()) + dialog.forceUnitsS, Label.LEFT);
      eFyL = new Label ("Fy" + j + " = " + df.format(frame.getEFy()) + dialog.forceUnitsS, Label.LEFT);
      eFzL = new Label ("Fz" + j + " = " + df.format(frame.getEFz()) + dialog.forceUnitsS, Label.LEFT);
      eMxL = new Label ("Mx" + j + " = " + df.format(frame.getEMx()) + dialog.momentUnitsS, Label.LEFT);
      eMyL = new Label ("My" + j + " = " + df.format(frame.getEMy()) + dialog.momentUnitsS, Label.LEFT);
      eMzL = new Label ("Mz" + j + " = " + df.format(frame.getEMz()) + dialog.momentUnitsS, Label.LEFT);

      lL = new Label ("L = " + df.format4(frame.getL()) + dialog.lengthUnitsS, Label.LEFT);

      // Sign of the end axial force: negative means compression and positive means tension.
      // Exactly zero gets an empty label so the grid row still exists.
      if (frame.getEFx() < 0)
        forceTypeL = new Label("(Compression)");
      else if (frame.getEFx() > 0)
        forceTypeL = new Label("(Tension)");
      else
        forceTypeL = new Label("");

      // Set the layout and add in components

      setLayout(new GridLayout(10, 0));

      add(eFxL);
      add(forceTypeL);
      add(new Label(""));
      add(new Label(""));
      add(lL);

    }

  }  // End ForcesTextPanel class

}  // End MemberForcesDialog class
