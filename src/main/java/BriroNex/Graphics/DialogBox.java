/*
 * Builds the modal AWT dialogs that the truss editor uses for file download, overlay and upload,
 * screen extents, grid spacing, initial units, joint coordinates and model warnings, plus one
 * non-modal window that shows a member's properties. Each constructor takes an option code, lays
 * out only the components for that case, and then calls setVisible(true). For a modal dialog that
 * call blocks the caller until a button or a window close disposes the hidden owner frame.
 * actionPerformed copies field text into result fields according to which button fired, and then
 * disposes the dialog. The caller reads the getters only after the constructor returns.
 * DialogBoxWindowListener closes the dialog the same way but records no result.
 */
package BriroNex.Graphics;

import BriroNex.Support.FrameVector;
import BriroNex.Tools.CT;
import BriroNex.Tools.Connection;
import BriroNex.Tools.df;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/*
*  This is the DialogBox class which provides the dialog boxes for Truss Works.
*/
public class DialogBox 
  extends Dialog
  implements ActionListener, ItemListener {

  /**
   * Option codes run from 0 to 9. Each constructor's switch acts only on the codes it lists, and
   * any other code adds no components and never calls setVisible, so the constructor returns at
   * once with an empty dialog.
   */
  public static final int DOWNLOAD = 0;
  public static final int OVERLAY  = DOWNLOAD + 1;
  public static final int UPLOAD   = DOWNLOAD + 2;
  public static final int EXTENTS  = DOWNLOAD + 3;
  public static final int EDITJOINTCOORDINATES = DOWNLOAD + 4;
  public static final int SETGRIDSPACING = DOWNLOAD + 5;
  public static final int INITIALVALUES  = DOWNLOAD + 6;
  public static final int ZEROAREAZEROE  = DOWNLOAD + 7;
  public static final int SINGULARCASE   = DOWNLOAD + 8;
  public static final int MEMBERPROPERTIES   = DOWNLOAD + 9;

  /**
   * Stays null unless the Download, Overlay or Upload button was pressed, so a null URL after
   * return means the user cancelled or closed the window.
   */
  private String urlS = null;

  private String fileS = null;
  private double h;
  private double w;
  private double xValue;
  private double yValue;
  private double zValue;
  /**
   * Set by every Cancel button and by a rejected joint coordinate. Closing the window does not set
   * it.
   */
  boolean badValueB = false;

  /**
   * Starts true, so only the Continue button on the zero-value dialog clears it. Stop or a window
   * close both leave it meaning "stop".
   */
  private boolean stopComputationB = true;
  
  Panel urlP;
  Label urlL;
  TextField urlT;
  
  Panel fileP;
  Label fileL;
  TextField fileT;
  
  Panel hP;
  Label hL;
  TextField hT;
  Label lengthUnitsL1;

  Panel orP;
  Label orL;
  
  Panel wP;
  Label wL;
  TextField wT;
  Label lengthUnitsL2;
  
  Panel xP;
  Label xL;
  TextField xT;
  Label lengthUnitsL3;
  
  Panel yP;
  Label yL;
  TextField yT;
  Label lengthUnitsL4;
  
  Panel zP;
  Label zL;
  TextField zT;
  Label lengthUnitsL5;

  Panel buttonP;
  Button okB;
  Button okB2;
  Button okB3;
  Button openB;
  Button cancelB;

  /**
   * Only the grid and initial-values OK buttons change this, so any other exit returns 10, and an
   * unparsable entry also resets it to 10.
   */
  private double grid = 10; // Initial grid value
  Panel gridP;
  Label gridL;
  TextField gridT;
  Label gridLengthUnitsL;

  Panel gridButtonP;
  Button gridOkB;
  Button gridCancelB;

  Panel kiloNewtonsMetersP;
  Panel newtonsCentimetersP;
  Panel kipsFeetP;
  Panel poundsInchesP;

  Panel initialValuesButtonP;
  Button initialValuesOkB;
  Button initialValuesCancelB;

  /**
   * The group keeps exactly one unit box checked, and kilonewtons/meters starts selected.
   * getLengthUnits and getForceUnits read these boxes whether or not the initial-values dialog was
   * shown.
   */
  private CheckboxGroup unitsG = new CheckboxGroup();
  private Checkbox kiloNewtonsMetersX = new Checkbox("KiloNewtons/meters",
						    unitsG, true);
  private Checkbox newtonsCentimetersX = new Checkbox("Newtons/centimeters",
						      unitsG, false);
  private Checkbox kipsFeetX = new Checkbox("Kips/feet",
					    unitsG, false);
  private Checkbox poundsInchesX = new Checkbox("Pounds/inches",
						unitsG, false);

  TextArea zeroAzeroET;
  Panel zeroAzeroEButtonP;
  Button zeroAzeroEStopB;
  Button zeroAzeroEContinueB;

  Panel singularP;
  Label singularL;
  Button singularOKB;

  Panel memberPropertiesIDP;
  Panel memberPropertiesAP;
  Panel memberPropertiesEP;
  Panel memberPropertiesOKBP;
  Label memberPropertiesIDL;
  Label memberPropertiesAL;
  Label memberPropertiesEL;
  Button memberPropertiesOKB;

/*
*  @param string a String to be inserted in a MessageBox.
*
*  This creates a DialogBox to display a String.
*/
  public DialogBox(String string) {

    // A fresh invisible Frame is the owner, so disposing it from actionPerformed or the window
    // listener also takes this dialog down.
    super(new Frame(), "BriroNex", true);

    addWindowListener(new DialogBoxWindowListener(this));

    Container containerP = new Panel();
    containerP.setLayout(new FlowLayout(FlowLayout.CENTER));
    containerP.add(new Label(string));

    Container buttonP = new Panel();
    buttonP.setLayout(new FlowLayout(FlowLayout.CENTER));
    // okB matches no branch in actionPerformed, so pressing it only disposes the dialog.
    okB = new Button("    OK    ");
    okB.addActionListener(this);
    buttonP.add(okB);

    setLayout(new GridLayout(2,1));
    add(containerP);
    add(buttonP);
    // Width grows with message length, at 6 pixels per character; for example, a 50-character
    // message gives a 300 by 120 dialog.
    setSize(string.length() * 6, 120);
    setVisible(true);

  }

/*
*  @param option is a switch to branch to the various dialog boxes.
*
*  This DialogBox creates dialog boxes for downloading a model, uploading
*  a model, overlaying a model, setting the initial values, or reporting
*  an invalid structure.
*/
  public DialogBox(int option) {

    super(new Frame(), "BriroNex", true);

    addWindowListener(new DialogBoxWindowListener(this));

    // This constructor handles DOWNLOAD, OVERLAY, UPLOAD, INITIALVALUES and SINGULARCASE. The
    // other codes belong to the constructors below.
    switch (option) {
    case DOWNLOAD:
      setTitle("BriroNex - Download File");

      urlP = new Panel();
      urlP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      urlL = new Label("URL:");
      // The URL field starts as the server's saved-files folder built from Connection.getHost(),
      // and the user may edit it before pressing Download.
      urlT = new TextField("http://" + Connection.getHost() + "/saved/", 40);
      System.out.println("URL download" + urlT.getText());
      urlP.add(urlL);
      urlP.add(urlT);

      fileP = new Panel();
      fileP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      fileL = new Label("File:");
      fileT = new TextField("sample.truss", 40);
      fileP.add(fileL);
      fileP.add(fileT);

      buttonP = new Panel();
      buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));      
      openB = new Button("   Download   ");
      openB.addActionListener(this);
      cancelB = new Button("   Cancel   ");
      cancelB.addActionListener(this);
      buttonP.add(openB);
      buttonP.add(cancelB);

      setLayout(new GridLayout(3,1));
      add(urlP);
      add(fileP);
      add(buttonP);
      setSize(450, 150);
      setVisible(true);
      break;

    case OVERLAY:
      setTitle("BriroNex - Overlay File");

      urlP = new Panel();
      urlP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      urlL = new Label("URL:");
      urlT = new TextField("http://" + Connection.getHost() + "/saved/", 40);
      urlP.add(urlL);
      urlP.add(urlT);

      fileP = new Panel();
      fileP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      fileL = new Label("File:");
      fileT = new TextField("sample.truss", 40);
      fileP.add(fileL);
      fileP.add(fileT);

      buttonP = new Panel();
      buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));      
      openB = new Button("   Overlay   ");
      openB.addActionListener(this);
      cancelB = new Button("   Cancel   ");
      cancelB.addActionListener(this);
      buttonP.add(openB);
      buttonP.add(cancelB);

      setLayout(new GridLayout(3,1));
      add(urlP);
      add(fileP);
      add(buttonP);
      setSize(450, 150);
      setVisible(true);
      break;

    case UPLOAD:
      setTitle("BriroNex - Upload File");

      // urlT is built but never added to the layout, so getURL after an upload returns the host
      // text exactly as created here.
      urlT = new TextField(Connection.getHost(), 40);
      System.out.println("URL upload" + urlT.getText());
  
      fileP = new Panel();
      fileP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      fileL = new Label("File:");
      fileT = new TextField("untitled.truss", 20);
      fileP.add(fileL);
      fileP.add(fileT);

      buttonP = new Panel();
      buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));      
      openB = new Button("   Upload   ");
      openB.addActionListener(this);
      cancelB = new Button("   Cancel   ");
      cancelB.addActionListener(this);
      buttonP.add(openB);
      buttonP.add(cancelB);

      setLayout(new GridLayout(2,1));
      add(fileP);
      add(buttonP);
      setSize(300, 120);
      setVisible(true);
      break;

    // Only this case registers the item listener, and it creates lengthUnitsL1, lengthUnitsL2 and
    // gridLengthUnitsL, which itemStateChanged rewrites.
    case INITIALVALUES:
      setTitle("BriroNex - Set Initial Values");

      kiloNewtonsMetersX.addItemListener(this);
      newtonsCentimetersX.addItemListener(this);
      kipsFeetX.addItemListener(this);
      poundsInchesX.addItemListener(this);

      kiloNewtonsMetersP = new Panel();
      kiloNewtonsMetersP.setLayout(new FlowLayout(FlowLayout.LEFT));
      kiloNewtonsMetersP.add(kiloNewtonsMetersX);

      newtonsCentimetersP = new Panel();
      newtonsCentimetersP.setLayout(new FlowLayout(FlowLayout.LEFT));
      newtonsCentimetersP.add(newtonsCentimetersX);

      kipsFeetP = new Panel();
      kipsFeetP.setLayout(new FlowLayout(FlowLayout.LEFT));
      kipsFeetP.add(kipsFeetX);

      poundsInchesP = new Panel();
      poundsInchesP.setLayout(new FlowLayout(FlowLayout.LEFT));
      poundsInchesP.add(poundsInchesX);

      hP = new Panel();
      hP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      hL = new Label("Input height, H");
      hT = new TextField("", 4);
      // The unit labels start as meters to match the checkbox that is selected first.
      lengthUnitsL1 = new Label("meters    ");
      hP.add(hL);
      hP.add(hT);
      hP.add(lengthUnitsL1);

      orP = new Panel();
      orP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      orL = new Label("or                    ");
      orP.add(orL);

      wP = new Panel();
      wP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      wL = new Label("Input length, L");
      // Height starts blank and length starts at 40, so pressing OK without edits gives w = 40,
      // and h falls to 0 because an empty string does not parse.
      wT = new TextField("40", 4);
      lengthUnitsL2 = new Label("meters    ");
      wP.add(wL);
      wP.add(wT);
      wP.add(lengthUnitsL2);

      gridP = new Panel();
      gridP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      gridL = new Label("Grid spacing (Snap resolution) = ");
      gridT = new TextField("1", 4);
      gridLengthUnitsL = new Label("meters    ");
      gridP.add(gridL);
      gridP.add(gridT);
      gridP.add(gridLengthUnitsL);

      initialValuesButtonP = new Panel();
      initialValuesButtonP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      initialValuesOkB = new Button("    OK    ");
      initialValuesOkB.addActionListener(this);
      initialValuesCancelB = new Button("   Cancel   ");
      initialValuesCancelB.addActionListener(this);
      initialValuesButtonP.add(initialValuesOkB);
      initialValuesButtonP.add(initialValuesCancelB);

      setLayout(new GridLayout(9,1));
      add(kiloNewtonsMetersP);
      add(newtonsCentimetersP);
      add(kipsFeetP);
      add(poundsInchesP);
      add(hP);
      add(orP);
      add(wP);
      add(gridP);
      add(initialValuesButtonP);
      setSize(400, 400);
      setVisible(true);
      break;

    // No title is set here, so this dialog keeps the "BriroNex" title from the super call. Its OK
    // button only disposes the dialog.
    case SINGULARCASE:
      singularP = new Panel();
      singularP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      singularL = new Label("Your structure doesn't seem to be valid, please recheck it.");
      singularP.add(singularL);
      singularOKB = new Button(" OK ");
      singularOKB.addActionListener(this);
      singularP.add(singularOKB);
      add(singularP);
      setSize(350, 120);
      setVisible(true);
      break;

    }

  }

/*
*  @param option is a switch to branch to the various dialog boxes.
*  @param units is the current display units for the File/Screen Dimensions
*         dialog box.
*
*  This DialogBox creates dialog boxes for the File/Screen Dimensions
*  dialog box and input a new grid spacing.
*/
  public DialogBox(int option, String units) {

    super(new Frame(), "BriroNex", true);

    addWindowListener(new DialogBoxWindowListener(this));

    switch (option) {
    // Both fields start blank, and the same units string labels height and length, because H and L
    // are in the caller's current length unit.
    case EXTENTS:
      setTitle("BriroNex - Set Screen Dimensions");

      hP = new Panel();
      hP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      hL = new Label("Input a value for height, H");
      hT = new TextField("", 4);
      lengthUnitsL1 = new Label(units);
      hP.add(hL);
      hP.add(hT);
      hP.add(lengthUnitsL1);

      orP = new Panel();
      orP.setLayout(new FlowLayout(FlowLayout.CENTER));
      orL = new Label("or");
      orP.add(orL);

      wP = new Panel();
      wP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      wL = new Label("Input a value for length, L");
      wT = new TextField("", 4);
      lengthUnitsL2 = new Label(units);
      wP.add(wL);
      wP.add(wT);
      wP.add(lengthUnitsL2);

      buttonP = new Panel();
      buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));      
      okB2 = new Button("    OK    ");
      okB2.addActionListener(this);
      cancelB = new Button("   Cancel   ");
      cancelB.addActionListener(this);
      buttonP.add(okB2);
      buttonP.add(cancelB);

      setLayout(new GridLayout(4,1));
      add(hP);
      add(orP);
      add(wP);
      add(buttonP);
      setSize(300, 280);
      setVisible(true);
      break;

    case SETGRIDSPACING:
      setTitle("BriroNex - Set Grid Spacing");

      gridP = new Panel();
      gridP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      gridL = new Label("(Snap resolution) grid spacing = ");
      // The field is prefilled from CT.getGridSpacing(), but Cancel or a window close still
      // returns the field default of 10, not this shown value.
      gridT = new TextField("" + CT.getGridSpacing(), 4);
      gridLengthUnitsL = new Label(units);
      gridP.add(gridL);
      gridP.add(gridT);
      gridP.add(gridLengthUnitsL);

      gridButtonP = new Panel();
      gridButtonP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      gridOkB = new Button("    OK    ");
      gridOkB.addActionListener(this);
      gridCancelB = new Button("   Cancel   ");
      gridCancelB.addActionListener(this);
      gridButtonP.add(gridOkB);
      gridButtonP.add(gridCancelB);

      setLayout(new GridLayout(2,1));
      add(gridP);
      add(gridButtonP);
      setSize(400, 130);
      setVisible(true);
      break;

    }

  }

/*
*  @param option is a switch to branch to the various dialog boxes.
*
*  This DialogBox creates the dialog box for editing a joint.
*/
  public DialogBox(int option, String units,
		   String xString, String yString, String zString) {

    super(new Frame(), "BriroNex", true);

    addWindowListener(new DialogBoxWindowListener(this));

    switch (option) {

    case EDITJOINTCOORDINATES:
      setTitle("BriroNex - Edit Node Coordinates");

      xP = new Panel();
      xP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      xL = new Label(" x = ");
      // Fields start with the caller's formatted coordinates, so OK without edits parses them
      // back. The values are kept as doubles and not rounded.
      xT = new TextField(xString, 8);
      lengthUnitsL3 = new Label(units);
      xP.add(xL);
      xP.add(xT);
      xP.add(lengthUnitsL3);

      yP = new Panel();
      yP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      yL = new Label(" y = ");
      yT = new TextField(yString, 8);
      lengthUnitsL4 = new Label(units);
      yP.add(yL);
      yP.add(yT);
      yP.add(lengthUnitsL4);

      zP = new Panel();
      zP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      zL = new Label(" z = ");
      zT = new TextField(zString, 8);
      lengthUnitsL5 = new Label(units);
      zP.add(zL);
      zP.add(zT);
      zP.add(lengthUnitsL5);

      buttonP = new Panel();
      buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));      
      okB3 = new Button("    OK    ");
      okB3.addActionListener(this);
      cancelB = new Button("   Cancel   ");
      cancelB.addActionListener(this);
      buttonP.add(okB3);
      buttonP.add(cancelB);

      setLayout(new GridLayout(4,1));
      add(xP);
      add(yP);
      add(zP);
      add(buttonP);
      setSize(250, 200);
      setVisible(true);
      break;

    }

  }

/*
*  @param option is a switch to branch to the various dialog boxes.
*  @param memberVector the members to check.
*
*  This DialogBox lists the members with zero area or zero modulus of
*  elasticity.
*/
  public DialogBox(int option, FrameVector memberVector) {

    super(new Frame(), "BriroNex", true);

    addWindowListener(new DialogBoxWindowListener(this));

    switch (option) {
    case ZEROAREAZEROE:

      setTitle("BriroNex - Zero Value Member[s]");

      // Both scans below append to one text area, so a member with zero A and zero E is listed
      // once under each heading.
      zeroAzeroET = new TextArea();
      zeroAzeroET.setBackground(new Color(61, 92, 247));
      zeroAzeroET.setFont(new Font("Courier", Font.PLAIN, 12));
      zeroAzeroET.setText("");

      // andB stays true until the first match, so the heading is appended only once, and it is
      // skipped entirely when no member qualifies.
      boolean andB = true;
      for (int i = 0; i < memberVector.size();i++) {
	BriroNex.Support.Frame f = memberVector.elementAt(i);
	// The check is <= 0, so a negative area is reported along with an exact zero.
	if (f.getA() <= 0) {
	  if (andB) {
	    zeroAzeroET.append("\n   --------------------------\n   The following members have\n   zero cross-sectional Area\n\n");	    
	  }
	  andB = false;
	  String string = "";
	  String string1 = "";
	  String string2 = "";
	  // Pads IDs to a three-character column. The start ID is padded on the right and the end ID
	  // on the left, so start 7 and end 12 print as "   Member 7  -  12".
	  if (f.getJStart().getJointID()<10) {
	    string2 = "" + f.getJStart().getJointID() + "  ";
	  } else {
	    if (f.getJStart().getJointID()<100) {
	      string2 = "" + f.getJStart().getJointID() + " ";
	    } else {
	      string2 = "" + f.getJStart().getJointID() + "";
	    }
	  }
	  if (f.getJStart().getJointID()<10) {
	    string = "  " + f.getJStart().getJointID();
	  } else {
	    if (f.getJStart().getJointID()<100) {
	      string = " " + f.getJStart().getJointID();
	    } else {
	      string = "" + f.getJStart().getJointID();
	    }
	  }
	  // IDs of 100 or more get no padding, so one of 1000 or more widens its line and breaks the
	  // column alignment.
	  if (f.getJEnd().getJointID()<10) {
	    string1 = "  " + f.getJEnd().getJointID();
	  } else {
	    if (f.getJEnd().getJointID()<100) {
	      string1 = " " + f.getJEnd().getJointID();
	    } else {
	      string1 = "" + f.getJEnd().getJointID();
	    }
	  }
	  zeroAzeroET.append("   Member " + string2 + "-" + string1 + "\n");
	}
      }

      // Resetting the flag lets the modulus heading print on its own first match, independent of
      // the area scan.
      andB = true;
      for (int i = 0; i < memberVector.size();i++) {
	BriroNex.Support.Frame f = memberVector.elementAt(i);
	// Same rule as the area scan: any E at or below zero is listed.
	if (f.getE() <= 0) {
	  if (andB) {
	    zeroAzeroET.append("\n   --------------------------\n   The following members have\n   zero Modulus of Elasticity\n\n");	    
	  }
	  andB = false;
	  String string = "";
	  String string1 = "";
	  String string2 = "";
	  if (f.getJStart().getJointID()<10) {
	    string2 = "" + f.getJStart().getJointID() + "  ";
	  } else {
	    if (f.getJStart().getJointID()<100) {
	      string2 = "" + f.getJStart().getJointID() + " ";
	    } else {
	      string2 = "" + f.getJStart().getJointID() + "";
	    }
	  }
	  if (f.getJStart().getJointID()<10) {
	    string = "  " + f.getJStart().getJointID();
	  } else {
	    if (f.getJStart().getJointID()<100) {
	      string = " " + f.getJStart().getJointID();
	    } else {
	      string = "" + f.getJStart().getJointID();
	    }
	  }
	  if (f.getJEnd().getJointID()<10) {
	    string1 = "  " + f.getJEnd().getJointID();
	  } else {
	    if (f.getJEnd().getJointID()<100) {
	      string1 = " " + f.getJEnd().getJointID();
	    } else {
	      string1 = "" + f.getJEnd().getJointID();
	    }
	  }
	  zeroAzeroET.append("   Member " + string2 + "-" + string1 + "\n");
	}
      }

      // The Stop button sets stopComputationB true and Continue sets it false. Both then dispose
      // the dialog, and the caller reads getStopComputationB.
      zeroAzeroEButtonP = new Panel();
      zeroAzeroEButtonP.setLayout(new FlowLayout(FlowLayout.CENTER));      
      zeroAzeroEStopB = new Button("Input Member Properties");
      zeroAzeroEStopB.addActionListener(this);
      zeroAzeroEContinueB = new Button("       Continue        ");
      zeroAzeroEContinueB.addActionListener(this);
      zeroAzeroEButtonP.add(zeroAzeroEStopB);
      zeroAzeroEButtonP.add(zeroAzeroEContinueB);

      setLayout(new BorderLayout());
      add(zeroAzeroET, "Center");
      add(zeroAzeroEButtonP, "South");
      setSize(400, 400);
      setVisible(true);
      break;
    }
  }

/*
*  @param memberVector the members of the model.
*  @param memberIndex the index of the member to show.
*
*  This non-modal DialogBox shows the area and modulus of elasticity of
*  a member.
*/
  public DialogBox(FrameVector memberVector, int memberIndex) {

    // The false flag makes this dialog non-modal, so setVisible returns at once and the caller
    // keeps running while it is shown.
    super(new Frame(), "BriroNex", false);

    addWindowListener(new DialogBoxWindowListener(this));
    String lengthUnits = "";
    // The length codes match getLengthUnits. An unrecognised code leaves the suffix empty.
    switch (memberVector.getLengthUnits()) {
    case FrameVector.METERS:
      lengthUnits = "m";
      break;
    case FrameVector.CM:
      lengthUnits = "cm";
      break;
    case FrameVector.FEET:
      lengthUnits = "ft";
      break;	
    case FrameVector.INCHES:
      lengthUnits = "in";
      break;	
    }
    String massUnits = "";
    // The force codes match getForceUnits. An unrecognised code leaves the symbol empty.
    switch (memberVector.getForceUnits()) {
    case FrameVector.NEWTONS:
      massUnits = "N";
      break;
    case FrameVector.KILONEWTONS:
      massUnits = "kN";
      break;
    case FrameVector.LBS:
      massUnits = "lbs";
      break;	
    case FrameVector.KIPS:
      massUnits = "K";
      break;	
    }

    memberPropertiesIDP = new Panel();
    memberPropertiesIDP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    // memberIndex is shown exactly as passed and is also used as the FrameVector index below, so
    // the label shows the position in the vector.
    memberPropertiesIDL = new Label("The properties of member #" +
				    memberIndex);
    memberPropertiesIDP.add(memberPropertiesIDL);

    memberPropertiesAP = new Panel();
    memberPropertiesAP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    // Area is printed to four places with the squared length unit; for example, kilonewtons/meters
    // gives a label ending in "m^2".
    memberPropertiesAL = new Label(
	   "Cross Sectional Area: " +
	   df.format4(memberVector.elementAt(memberIndex).getA()) +
	   " " + lengthUnits + "^2");
    memberPropertiesAP.add(memberPropertiesAL);

    memberPropertiesEP = new Panel();
    memberPropertiesEP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    // Modulus units are force over squared length; for example, KILONEWTONS with METERS prints
    // "kN/m^2". A code that neither switch knows leaves a blank in that part of the unit.
    memberPropertiesEL = new Label(
	   "Modulus of Elasticity: " +
	   df.format4(memberVector.elementAt(memberIndex).getE()) +
	   " " + massUnits + "/" + lengthUnits + "^2");
    memberPropertiesEP.add(memberPropertiesEL);

    memberPropertiesOKBP = new Panel();
    memberPropertiesOKBP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    memberPropertiesOKB = new Button(" OK ");
    memberPropertiesOKB.addActionListener(this);
    memberPropertiesOKBP.add(memberPropertiesOKB);

    setLayout(new GridLayout(4,1));
    add(memberPropertiesIDP);
    add(memberPropertiesAP);
    add(memberPropertiesEP);
    add(memberPropertiesOKBP);
    setSize(350, 200);
    setVisible(true);
  }

/*
*  @param itemEvent
*
*  These methods activate only if the radio button is turned on.
*/
  public void itemStateChanged(ItemEvent itemEvent) {

    // Only the three unit labels change. Numbers already typed into H, L or grid are not
    // converted, so 40 meters becomes 40 feet when the user switches to kips/feet.
    if (itemEvent.getSource()==kiloNewtonsMetersX) {
      lengthUnitsL1.setText("meters");
      lengthUnitsL2.setText("meters");
      gridLengthUnitsL.setText("meters");

    } else {
      if (itemEvent.getSource()==newtonsCentimetersX) {
        lengthUnitsL1.setText("centimeters");
        lengthUnitsL2.setText("centimeters");
        gridLengthUnitsL.setText("centimeters");

      } else {
	if (itemEvent.getSource()==kipsFeetX) {
          lengthUnitsL1.setText("feet");
          lengthUnitsL2.setText("feet");
	  gridLengthUnitsL.setText("feet");

	} else {
	  if (itemEvent.getSource()==poundsInchesX) {
            lengthUnitsL1.setText("inches");
            lengthUnitsL2.setText("inches");
	    gridLengthUnitsL.setText("inches");
	  }
	}
      }
    }



  }

/*
*
*  @param actionEvent
*
*  These methods activate when the user presses the Open, OK, or Cancel buttons.
*/
  public void actionPerformed(ActionEvent actionEvent) {
    /* OpenB active only from download, overlay and upload dialog boxes */
    if (actionEvent.getSource()==openB) {
      // The text is copied only when openB is pressed. For Cancel, urlS and fileS stay null.
      urlS = urlT.getText();
      fileS = fileT.getText();

    } else {
      // Text that Double.valueOf rejects becomes 0, so "abc" in H returns getH() = 0, the same as
      // the field's default.
      if (actionEvent.getSource()==okB2) {
	try {
	  if (hT.getText() != "") {
	    h = Double.valueOf(hT.getText()).doubleValue();
	  }
	}
	catch (Exception e) { h = 0; }

	try {
	  if (wT.getText() != "") {
	    w = Double.valueOf(wT.getText()).doubleValue();
	  }
	}
	catch (Exception e) { w = 0 ; }

      } else {
	// Each coordinate parses on its own. A rejected one sets badValueB, but the others still
	// update, and the rejected one keeps its earlier value, 0 by default.
	if (actionEvent.getSource()==okB3) {
	  try {
	    if (xT.getText() != "") {
	      xValue = Double.valueOf(xT.getText()).doubleValue();
	    }
	  }
	  catch (Exception e) { badValueB=true; }
	  
	  try {
	    if (yT.getText() != "") {
	      yValue = Double.valueOf(yT.getText()).doubleValue();
	    }
	  }
	  catch (Exception e) { badValueB=true; }

	  try {
	    if (zT.getText() != "") {
	      zValue = Double.valueOf(zT.getText()).doubleValue();
	    }
	  }
	  catch (Exception e) { badValueB=true; }

	} else {
	  // A rejected grid entry falls back to 10 rather than keeping the value that was prefilled
	  // from CT.getGridSpacing().
	  if (actionEvent.getSource()==gridOkB) {
	    try {
	      if (gridT.getText() != "") {
		grid = Double.valueOf(gridT.getText()).doubleValue();
	      }
	    }
	    catch (Exception e) { grid = 10; }

	  } else {
	    // Reads the same three fields as the extents and grid cases with the same fallbacks: 0 for
	    // H and L, and 10 for the grid.
	    if (actionEvent.getSource()==initialValuesOkB) {
	      try {
		if (hT.getText() != "") {
		  h = Double.valueOf(hT.getText()).doubleValue();
		}
	      }
	      catch (Exception e) { h = 0; }

	      try {
		if (wT.getText() != "") {
		  w = Double.valueOf(wT.getText()).doubleValue();
		}
	      }
	      catch (Exception e) { w = 0 ; }

	      try {
		if (gridT.getText() != "") {
		  grid = Double.valueOf(gridT.getText()).doubleValue();
		}
	      }
	      catch (Exception e) { grid = 10; }

	    } else {
	      // All three Cancel buttons only set badValueB. Fields already parsed keep their values,
	      // so a caller must test getBadValue before using them.
	      if (actionEvent.getSource()==cancelB) {
		badValueB=true;

	      } else {
		if (actionEvent.getSource()==initialValuesCancelB) {
		  badValueB=true;

		} else {
		  if (actionEvent.getSource()==gridCancelB) {
		    badValueB=true;

		  } else {
		    if (actionEvent.getSource()==zeroAzeroEStopB) {
		      stopComputationB=true;
		    } else {
		      if (actionEvent.getSource()==zeroAzeroEContinueB) {
			stopComputationB=false;
		      } else {
			// The singular and member-properties OK buttons change no state and fall through to
			// the shared dispose below.
			if (actionEvent.getSource()==singularOKB) {
			} else {
			  if (actionEvent.getSource()==memberPropertiesOKB) {
			  }
			}
		      }
		    }
		  }
		}
	      }
	    }
	  }
	}
      }
    }
    /* Everything does the same thing for these buttons */
    // Disposing the hidden owner frame also disposes this dialog.
    getOwner().dispose();
  }

/*
*  This returns urlS.
*/
  public String getURL() {
    // Null unless the Download, Overlay or Upload button closed the dialog.
    return urlS;
  }

/*
*  This returns fileS.
*/
  public String getFileName() {
    return fileS;
  }

/*
*  This returns badValueB.
*/
  public boolean getBadValue() {
    return badValueB;
  }

/*
*  This returns stopComputationB.
*/
  public boolean getStopComputationB() {
    return stopComputationB;
  }

/*
*  This returns h.
*/
  public double getH() {
    // H and L are filled independently. The caller decides which to use when both or neither are
    // given, and an empty or bad entry reads as 0.
    return h;
  }

/*
*  This returns w.
*/
  public double getW() {
    return w;
  }

/*
*  This returns xValue.
*/
  public double getXValue() {
    return xValue;
  }

/*
*  This returns yValue.
*/
  public double getYValue() {
    return yValue;
  }

/*
*  This returns zValue.
*/
  public double getZValue() {
    return zValue;
  }

/*
*  This returns grid.
*/
  public double getGridSpacing() {
    // Returns 10 unless an OK in the grid or initial-values dialog parsed a new value.
    return grid;
  }

/*
*  This sends an integer corresponding to the length units selected 
*/
  public int getLengthUnits() {
    // The result falls to INCHES when none of the first three boxes is checked, which means
    // pounds/inches.
    if (kiloNewtonsMetersX.getState()) {
      return FrameVector.METERS;
    } else {
      if (newtonsCentimetersX.getState()) {
	return FrameVector.CM;
      } else {
	if (kipsFeetX.getState()) {
	  return FrameVector.FEET;
	} else {
	  return FrameVector.INCHES;
	}
      }
    }
  }

/*
*  This sends an integer corresponding to the force units selected 
*/
  public int getForceUnits() {
    // Each box pairs its force unit with the length unit that getLengthUnits gives for it.
    if (kiloNewtonsMetersX.getState()) {
      return FrameVector.KILONEWTONS;
    } else {
      if (newtonsCentimetersX.getState()) {
	return FrameVector.NEWTONS;
      } else {
	if (kipsFeetX.getState()) {
	  return FrameVector.KIPS;
	} else {
	  return FrameVector.LBS;
	}
      }
    }
  }

}
