/*
 * Shows a structure as editable XML text in an AWT window and rebuilds the structure from that
 * text. In EDIT and VIEW modes addXMLText writes the units, view settings, unique joints and
 * members of the shared FrameVector, and each member names its joints by index in the joint list.
 * NEW mode starts from a placeholder comment instead. The Ok and Apply buttons send the text
 * through XmlParser to the inner MyHandler. MyHandler stores each attribute in a field of this
 * window and turns those fields into Joint and Frame objects as each element closes, appending
 * joints to jointsVector and members to frameVector. Afterwards the DrawPanel is marked modified
 * and repainted.
 */
package BriroNex.Graphics;

import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import BriroNex.Support.Member;
import BriroNex.Tools.CT;
import BriroNex.Tools.Compute;
import BriroNex.Tools.Connection;
import BriroNex.Tools.Formatter;
import BriroNex.xml.XmlException;
import BriroNex.xml.XmlHandler;
import BriroNex.xml.XmlParser;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class XMLPad extends Frame implements ActionListener {
	/**
	 * Mode values passed to the constructor; setLayout switches on them to choose the buttons and
	 * the initial text.
	 */
	final static public int NEW = 0;
	final static public int EDIT = 1;
	final static public int VIEW = 2;
	int mode;

	private MenuBar menuBar;
	private Menu file;
	private MenuItem newM, openM, saveM, closeM;
	private Menu edit;
	private MenuItem copyM, pasteM, selectAllM;
	private TextArea textArea;
	private Font f = new Font("Courier", Font.PLAIN, 12);	

	private Panel buttonPanel;
	private Button okB, cancelB, applyB;

	private String windowTitle = "BriroNex - ";
	
	private Color yellow1 = new Color(239, 217, 69);
	private Color yellow2 = new Color(254, 250, 204);
	private Color blue1 = new Color(108, 133, 255);
	private Color blue2 = new Color(61, 92, 247);

	private int tabSize = 1;

	private DrawPanel drawPanel;
	private FrameVector frameVector;
	private BriroNex.Support.Frame frame;

	/**
	 * Values read from the units and graphics elements, held here until their element closes.
	 */
	private int lengthUnits, forceUnits;
	private double zoomScale;
	private int originX, originY;

	/**
	 * Joints read in the current parse, in document order; Member jStart and jEnd indices are
	 * resolved against this list, and it is emptied before each parse.
	 */
	private Vector jointsVector;
	/**
	 * Joint being built: created when coordinates closes, then updated by constraints and loads,
	 * and appended when Joint closes.
	 */
	private Joint joint;
	private int JointID;
	/**
	 * Per-joint attribute values. Like every scratch field here they are never reset between
	 * elements, so an attribute left out of one joint keeps the value from the joint before.
	 */
	private double x, y, z, Fx, Fy, Fz, FMx, FMy, FMz;
	private boolean Rx, Ry, Rz, Mx, My, Mz; 

	/**
	 * Member attribute values, consumed when properties and memberRelease close.
	 */
	private Joint jStart, jEnd;
	private boolean sMR, eMR;
	private double A, E, G, J, Iy, Iz, B;


	public XMLPad(DrawPanel drawPanel, FrameVector frameVector, int mode) {
		this.mode = mode;
		setTitle(windowTitle + "StuctureXML");
		this.drawPanel = drawPanel;
		this.frameVector = frameVector;
		jointsVector = new Vector(0);
		// Runs after mode and frameVector are assigned, because its switch reads mode and EDIT and
		// VIEW serialize frameVector through addXMLText.
		setLayout();
		
		// Closing the window disposes it without applying the text.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		
		pack();
		// Replaces the packed size with a fixed 550 by 600 window.
		setSize(550, 600);
		setVisible(true);
	}


	/**
	 * Builds the menus, the text area and the mode-specific buttons. This no-argument overload is
	 * separate from Container.setLayout(LayoutManager), which it calls at the end to put the text
	 * in the center and the buttons at the bottom.
	 */
	public void setLayout() {
		menuBar = new MenuBar();
		file = new Menu("File");
		newM = new MenuItem("New");
		newM.addActionListener(this);

		openM = new MenuItem("Open...");
		openM.addActionListener(this);
		saveM = new MenuItem("Save As...");
		saveM.addActionListener(this);
		closeM = new MenuItem("Close");
		closeM.addActionListener(this);
		file.add(newM);
		
		// Open and Save As are added only when Connection.getApplicationB() returns true;
		// otherwise the File menu holds just New and Close.
		if (Connection.getApplicationB()) {
			file.add(openM);
			file.add(saveM);
			file.addSeparator();
		}
		file.add(closeM);

		edit = new Menu("Edit");
		copyM = new MenuItem("Copy");
		copyM.addActionListener(this);
		pasteM = new MenuItem("Paste");
		pasteM.addActionListener(this);
		selectAllM = new MenuItem("Select All");
		selectAllM.addActionListener(this);

		edit.add(copyM);
		edit.addSeparator();
		edit.add(selectAllM);

		menuBar.add(file);
		menuBar.add(edit);
		setMenuBar(menuBar);

		textArea = new TextArea();
		textArea.setBackground(yellow1);
		textArea.setFont(f);

		buttonPanel = new Panel();
		// A mode other than the three constants leaves the button panel empty and the text area
		// blank.
		switch(mode) {
			case NEW:
				okB = new Button("Ok");
				okB.addActionListener(this);
				buttonPanel.add(okB);
				textArea.setText("");
				textArea.append("<!-- Copy XML from local file and paste here -->");
				break;

			case EDIT:
				applyB = new Button("Apply");
				applyB.addActionListener(this);

				cancelB = new Button("Close");
				cancelB.addActionListener(this);

				buttonPanel.add(applyB);
				buttonPanel.add(cancelB);
				textArea.setText("");
				textArea.append("<!-- Edit as you will -->\n");
				// The structure is appended below the leading comment line.
				addXMLText();
				break;

			case VIEW:
				cancelB = new Button("Close");
				cancelB.addActionListener(this);
				buttonPanel.add(cancelB);

				textArea.setText("");
				textArea.append("<!-- To Save, copy and paste the following text into a local .xml text file -->\n");
				addXMLText();
				break;
		}

		setLayout(new BorderLayout());
		add(textArea, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
	}


	/**
	 * Dispatches by comparing the event source with each menu item and button. Buttons not created
	 * in the current mode stay null and so never match.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == newM) {
			textArea.setText("");
		}

		else if (e.getSource() == openM) {
			FileDialog d = new FileDialog(this);
			// The dialog starts in ../saved relative to the working directory, and the file is
			// read from the folder picked in it. A cancel returns a null file and keeps the text.
			d.setDirectory("../saved/");
			d.show();
			if (d.getFile() == null) return;

			textArea.setText("");
			try {
				FileReader inputFile = new FileReader(d.getDirectory() + d.getFile());
				BufferedReader in = new BufferedReader(inputFile);

				String s;
				// readLine drops line terminators, so each line is ended again with a newline.
				while ((s = in.readLine()) != null) {
					textArea.append(s + "\n");
				}
				in.close();
			}
			catch (IOException err) {
				// On a read error the message replaces any text already loaded.
				textArea.setText("Error: " + err);
			}
		}

		else if (e.getSource() == saveM) {
			FileDialog d = new FileDialog(this, "Save As", FileDialog.SAVE);
			d.setDirectory("../saved/");
			d.show();
			if (d.getFile() == null) return;

			try {
				FileWriter outputFile = new FileWriter(d.getDirectory() + d.getFile());
				// The whole text is copied into a char array and written in one call; FileWriter
				// uses the platform default charset.
				String s = textArea.getText();
				char c[] = new char[s.length()];
				s.getChars(0, s.length(), c, 0);
				outputFile.write(c);
				outputFile.close();
			}
			catch (IOException err) {
				// On failure the message is shown in a dialog and the text is kept.
				new DialogBox("Error opening file: " + err);
			}
		}

		else if (e.getSource() == closeM)
			dispose();

		else if (e.getSource() == copyM) {
			textArea.getSelectedText();
		}
		
		else if (e.getSource() == selectAllM) {			
			textArea.selectAll();
		}
		
		else if (e.getSource() == okB) {
			// Ok replaces the whole structure by emptying both vectors before parsing. The window
			// closes even if parsing fails; the error has then already been shown, and members
			// completed before it stay in frameVector.
			frameVector.removeAllElements();
			jointsVector.removeAllElements();
			createStrucureFromXML();
			drawPanel.setModifiedB(true);
			drawPanel.repaint();
			dispose();
		}
		
		else if (e.getSource() == cancelB) {
			dispose();
		}

		else if (e.getSource() == applyB) {
			// Apply keeps the window open for further edits. It does not clear frameVector in this
			// method; it calls Member.reset and drawPanel.setInitialValues before rebuilding.
			Member.reset();
			drawPanel.setInitialValues();
			// Emptied so that member indices refer only to joints read in this parse.
			jointsVector.removeAllElements();

			createStrucureFromXML();
			drawPanel.setModifiedB(true);
			drawPanel.repaint();
		}
	}


	/**
	 * Appends an internal DTD followed by the current structure. Coordinates and view settings go
	 * through Formatter.format(value, 2, 3), while loads and member properties use Java's default
	 * number-to-string form. Booleans are written as true or false, and the handler reads them
	 * back with Double.valueOf and Boolean.valueOf.
	 */
	public void addXMLText() {
		add("<?xml version=\"1.0\"?>\n");
		add("<!DOCTYPE StructureXML");
		add("  [");
		add("  <!ELEMENT StructureXML (units, uniqueJoints, members)>");
		add("    <!ELEMENT units EMPTY>");
		add("    <!ATTLIST units length (meters | centimeters | feet | inches) #REQUIRED");
		add("                    force (newtons | kiloNewtons | pounds | kips) #REQUIRED>");
		add("        <!ATTLIST graphics zoomScale CDATA #REQUIRED");
		add("                              originX CDATA #REQUIRED");
		add("                              originY CDATA #REQUIRED>");
		add("    <!ELEMENT uniqueJoints (Joint*)>");
		add("      <!ELEMENT Joint (coordinates, constraints, loads)>");
		add("      <!ATTLIST Joint JointID ID #REQUIRED>");
		add("        <!ELEMENT coordinates EMPTY>");
		add("        <!ATTLIST coordinates x CDATA #REQUIRED");
		add("                              y CDATA #REQUIRED");
		add("                              z CDATA #REQUIRED>");
		add("        <!ELEMENT constraints EMPTY>");
		add("        <!ATTLIST constraints Rx (true | false) #REQUIRED");
		add("                              Ry (true | false) #REQUIRED");
		add("                              Rz (true | false) #REQUIRED");
		add("                              Mx (true | false) #REQUIRED");
		add("                              My (true | false) #REQUIRED");
		add("                              Mz (true | false) #REQUIRED>");
		add("        <!ELEMENT loads EMPTY>");
		add("        <!ATTLIST loads Fx CDATA #REQUIRED");
		add("                        Fy CDATA #REQUIRED");
		add("                        Fz CDATA #REQUIRED");
		add("                       FMx CDATA #REQUIRED");
		add("                       FMy CDATA #REQUIRED");
		add("                       FMz CDATA #REQUIRED>");
		add("    <!ELEMENT members (Member*)>");
		add("      <!ELEMENT Member (properties, memberRelease)>");
		add("      <!ATTLIST Member jStart CDATA #REQUIRED jEnd CDATA #REQUIRED>");
		add("        <!ELEMENT properties EMPTY>");
		add("        <!ATTLIST properties A CDATA #REQUIRED");
		add("                             J CDATA #REQUIRED");
		add("                            Iy CDATA #REQUIRED");
		add("                            Iz CDATA #REQUIRED");
		add("                             E CDATA #REQUIRED");
		add("                             G CDATA #REQUIRED");
		add("                             B CDATA #REQUIRED>");
		add("        <!ELEMENT memberRelease EMPTY>");
		add("        <!ATTLIST memberRelease sMR (true | false) #REQUIRED");
		add("                                eMR (true | false) #REQUIRED>");
		add("  ]");
		add(">\n");

		add("<StructureXML>\n");
		add("  <!-- Valid length attributes are meters, centimeters, feet, inches -->");
		add("  <!-- Valid force attributes are newtons, kiloNewtons, pounds, kips -->");
		// The unit names come from frameVector and are read back only if they match one of the
		// four names the handler checks.
		add("  <units length = \"" + frameVector.getLengthUnitsString() + "\" force = \"" + frameVector.getForceUnitsString() + "\"></units>\n");
		add("      <graphics zoomScale = \"" + Formatter.format(frameVector.getZoomScale(), 2, 3) + "\" originX = \"" + Formatter.format(frameVector.getOriginX(), 2, 3) + "\" originY = \"" + Formatter.format(frameVector.getOriginY(), 2, 3) + "\"></graphics>");

		add("  <uniqueJoints>");
		// Members are written with their joints' positions in this unique-joint list, which is
		// how the handler reads jStart and jEnd.
		Vector uniqueJointsVector = Compute.createUniqueJointsVector(frameVector);
		for (int i = 0; i < uniqueJointsVector.size(); i++) {
			Joint tempJoint = (Joint) uniqueJointsVector.elementAt(i);
			// The J: prefix written here is stripped again by substring(2) in the handler.
			add("    <Joint JointID = \"J:" + tempJoint.getJointID() + "\">");
			add("      <coordinates x = \"" + Formatter.format(tempJoint.getPsi(), 2, 3) + "\" y = \"" + Formatter.format(tempJoint.getEta(), 2, 3) + "\" z = \"" + Formatter.format(tempJoint.getZeta(), 2, 3) + "\"></coordinates>");
			add("      <constraints Rx = \"" + tempJoint.getRx() + "\" Ry = \"" + tempJoint.getRy() + "\" Rz = \"" + tempJoint.getRz() + "\"");
			add("                   Mx = \"" + tempJoint.getMx() + "\" My = \"" + tempJoint.getMy() + "\" Mz = \"" + tempJoint.getMz() + "\"></constraints>");
			add("      <loads Fx = \"" + tempJoint.getFx() + "\" Fy = \"" + tempJoint.getFy() + "\" Fz = \"" + tempJoint.getFz() + "\"");
			add("             FMx = \"" + tempJoint.getFMx() + "\" FMy = \"" + tempJoint.getFMy() + "\" FMz = \"" + tempJoint.getFMz() + "\"></loads>");
			add("    </Joint>");
		}
		add("  </uniqueJoints>\n");

		add("  <members>");
		for (int i = 0; i < frameVector.size(); i++) {
			BriroNex.Support.Frame tempFrame = frameVector.elementAt(i);
			// jStart and jEnd are positions in uniqueJointsVector. The handler resolves them
			// against jointsVector, which fills in the same order, so uniqueJoints must come
			// before members in the text.
			add("    <Member jStart = \"" + uniqueJointsVector.indexOf(tempFrame.getJStart()) + "\" jEnd = \"" + uniqueJointsVector.indexOf(tempFrame.getJEnd()) + "\">");
			add("      <properties A = \"" + tempFrame.getA() + "\" J = \"" + tempFrame.getJ() + "\" Iy = \"" + tempFrame.getIy() + "\" Iz = \"" + tempFrame.getIz() + "\"");
			add("                  E = \"" + tempFrame.getE() + "\" G = \"" + tempFrame.getG() + "\" B = \"" + tempFrame.getB() + "\"></properties>");
			add("      <memberRelease sMR = \"" + tempFrame.getSMR() + "\" eMR = \"" + tempFrame.getEMR() + "\"></memberRelease>");
			add("    </Member>");
		}
		add("  </members>\n");

		add("</StructureXML>");
	}


	/**
	 * Appends one line. A string that already ends in a newline therefore leaves a blank line
	 * after it. This is an overload of its own, not one of Container's add methods.
	 */
	public void add(String s) {
		textArea.append(s + "\n");
	}

	

	/**
	 * Parses the whole text area with a fresh handler. Any exception from the parser, from the
	 * handler's error(), or from a malformed number is caught here and its text shown in a
	 * DialogBox; whatever was built before it stays in place.
	 */
	public void createStrucureFromXML() {
		XmlParser parser = new XmlParser();
		parser.setHandler(new MyHandler());

		try {
			String s = textArea.getText();
			// The text is parsed from memory, with no public or system ID.
			parser.parse(null, null, new CharArrayReader(s.toCharArray()));
		} catch (Exception e) {
			new DialogBox("" + e);
		}
	}

	/*****************************************************************
	* Implementation of the SAX interface that the parser uses to
	* create the renderable internal representation.
	***************************************************************/
	class MyHandler implements XmlHandler { 
		public void startDocument() throws Exception { } 
		public void endDocument() throws Exception { }

		public void startElement(String elementName) throws Exception { }

		public Object resolveEntity(String publicId, String systemId) throws Exception {
			return null;
		}

		public void startExternalEntity(String entityName) throws Exception { }
		public void endExternalEntity(String entityName) throws Exception { }
		public void doctypeDecl(String name, String publicID, String systemID) throws Exception { }

		public void charData(char[] ch, int start, int length) throws Exception { }
		public void ignorableWhitespace(char[] ch, int start, int length) throws Exception { }
		public void processingInstruction(String target, String data) throws Exception { }

		/**
		 * Turns a parse error into an XmlException, which ends the parse and reaches the catch in
		 * createStrucureFromXML.
		 */
		public void error(String publicId, String systemId,
			int lineNumber, int tokenNumber) throws XmlException, Exception {
			throw new XmlException(publicId, systemId, lineNumber, tokenNumber);
		}


		/**
		 * Called for each attribute. It matches the key against every attribute name of the
		 * format, regardless of which element carries it, and stores the converted value in the
		 * window's fields for endElement to use. Keys it does not match are ignored.
		 */
		public void attribute(String key, String value, boolean isSpecified) throws Exception {

			// units
			if (key.equals("length")) {
				// A name outside the four listed leaves lengthUnits unchanged.
				if ( value.equals("meters") ) {
					lengthUnits = FrameVector.METERS;
				}
				else if ( value.equals("centimeters")) {
					lengthUnits = FrameVector.CM;
				}
				else if ( value.equals("feet")) {
					lengthUnits = FrameVector.FEET;
				}
				else if ( value.equals("inches")) {
					lengthUnits = FrameVector.INCHES;
				}
			}
			else if (key.equals("force")) {
				// As with length, a force name outside the four listed leaves forceUnits
				// unchanged; matching is case-sensitive, so kilonewtons is not accepted.
				if ( value.equals("newtons") ) {
					forceUnits = FrameVector.NEWTONS;
				}
				else if ( value.equals("kiloNewtons") ) {
					forceUnits = FrameVector.KILONEWTONS;
				}
				else if ( value.equals("pounds") ) {
					forceUnits = FrameVector.LBS;
				}
				else if ( value.equals("kips") ) {
					forceUnits = FrameVector.KIPS;
				}
			}

			// graphics
			else if (key.equals("zoomScale")) {
				// Double.valueOf ignores surrounding whitespace, unlike Integer.parseInt, so no
				// trim is needed here.
				zoomScale = Double.valueOf(value);
			}
			else if (key.equals("originX")) {
				// The origin must be integer text, read trimmed because Formatter writes a space
				// before a positive number. A decimal such as "12.00" throws
				// NumberFormatException, and createStrucureFromXML shows it in a dialog.
				originX = Integer.parseInt(value.trim());
			}
			else if (key.equals("originY")) {
				originY = Integer.parseInt(value.trim());
			}

			// uniqueJoints
			else if (key.equals("JointID")) {
				// For example, J:7 becomes 7 and then the integer 7. A value shorter than two
				// characters throws StringIndexOutOfBoundsException.
				String temp = value.substring(2, value.length());
				JointID = Integer.valueOf(temp);
			}
			else if (key.equals("x")) {
				x = Double.valueOf(value);
			}
			else if (key.equals("y")) {
				y = Double.valueOf(value);
			}
			else if (key.equals("z")) {
				z = Double.valueOf(value);
			}

			else if (key.equals("Rx")) {
				// Boolean.valueOf gives true only for true in any letter case; any other text,
				// such as yes, gives false.
				Rx = Boolean.valueOf(value);
			}
			else if (key.equals("Ry")) {
				Ry = Boolean.valueOf(value);
			}
			else if (key.equals("Rz")) {
				Rz = Boolean.valueOf(value);
			}
			else if (key.equals("Mx")) {
				Mx = Boolean.valueOf(value);
			}
			else if (key.equals("My")) {
				My = Boolean.valueOf(value);
			}
			else if (key.equals("Mz")) {
				Mz = Boolean.valueOf(value);
			}

			else if (key.equals("Fx")) {
				Fx = Double.valueOf(value);
			}
			else if (key.equals("Fy")) {
				Fy = Double.valueOf(value);
			}
			else if (key.equals("Fz")) {
				Fz = Double.valueOf(value);
			}
			else if (key.equals("FMx")) {
				FMx = Double.valueOf(value);
			}
			else if (key.equals("FMy")) {
				FMy = Double.valueOf(value);
			}
			else if (key.equals("FMz")) {
				FMz = Double.valueOf(value);
			}

			// member
			else if (key.equals("jStart")) {
				// For example, jStart 0 picks the first Joint read in this parse. An index outside
				// jointsVector throws ArrayIndexOutOfBoundsException, which createStrucureFromXML
				// reports.
				int index = Integer.valueOf(value);
				jStart = (Joint) jointsVector.elementAt(index);
			}
			else if (key.equals("jEnd")) {
				int index = Integer.valueOf(value);
				jEnd = (Joint) jointsVector.elementAt(index);
			}

			else if (key.equals("A")) {
				A = Double.valueOf(value);
			}
			else if (key.equals("J")) {
				J = Double.valueOf(value);
			}
			else if (key.equals("Iy")) {
				Iy = Double.valueOf(value);
			}
			else if (key.equals("Iz")) {
				Iz = Double.valueOf(value);
			}
			else if (key.equals("E")) {
				E = Double.valueOf(value);
			}
			else if (key.equals("G")) {
				G = Double.valueOf(value);
			}
			else if (key.equals("B")) {
				B = Double.valueOf(value);
			}

			else if (key.equals("sMR")) {
				sMR = Boolean.valueOf(value);
			}
			else if (key.equals("eMR")) {
				eMR = Boolean.valueOf(value);
			}
		}


		/**
		 * Builds objects from the stored fields as each element closes, so all of an element's
		 * attributes must arrive before its end. Within a Joint, coordinates must close before
		 * constraints and loads, because those update the joint it creates. Within a Member,
		 * properties must close before memberRelease.
		 */
		public void endElement(String elementName) throws Exception {
			if (elementName.equals("units")) {
				frameVector.setLengthUnits(lengthUnits);
				frameVector.setForceUnits(forceUnits);
			}

			else if (elementName.equals("graphics")) {
				frameVector.setOrigin(originX, originY);
				frameVector.setZoomScale(zoomScale);
				// CT is given the values read back from frameVector, so both hold the same origin
				// and zoom.
				CT.setOrigin(frameVector.getOriginX(), frameVector.getOriginY());
				CT.setZoomScale(frameVector.getZoomScale());
			}

			else if (elementName.equals("coordinates")) {
				joint = new Joint(JointID, x, y, z);
				// The joint's screen position is derived from its model coordinates and the
				// drawing panel's current origin.
				joint.setXYFromPsiEtaZeta(drawPanel.getXOrigin(), drawPanel.getYOrigin());
			}

			else if (elementName.equals("constraints")) {
				joint.setRx(Rx);
				joint.setRy(Ry);
				joint.setRz(Rz);
				joint.setMx(Mx);
				joint.setMy(My);
				joint.setMz(Mz);
			}

			else if (elementName.equals("loads")) {
				joint.setFx(Fx);
				joint.setFy(Fy);
				joint.setFz(Fz);
				joint.setFMx(FMx);
				joint.setFMy(FMy);
				joint.setFMz(FMz);
			}

			else if (elementName.equals("Joint")) {
				// Appended in document order, the order that jStart and jEnd indices refer to.
				jointsVector.addElement(joint);
			}

			else if (elementName.equals("properties")) {
				// The member ID is the number of members already in frameVector. For example, the
				// first member read after Ok empties frameVector gets 0.
				frame = new BriroNex.Support.Frame(frameVector.size(), jStart, jEnd);

				frame.setA(A);
				frame.setE(E);
				frame.setG(G);
				frame.setJ(J);
				frame.setIy(Iy);
				frame.setIz(Iz);
				frame.setB(B);
			}

			else if (elementName.equals("memberRelease")) {
				frame.setSMR(sMR);
				frame.setEMR(eMR);
			}

			else if (elementName.equals("Member")) {
				// A member is added only when its Member element closes, so one whose parse stops
				// earlier is left out.
				frameVector.add(frame);
			}
		}
	}
}
