/*
 * Builds the main AWT window of a structure editor, with a menu bar, a central DrawPanel and a
 * status label underneath. The scale, constrain and load dialogs and the member properties panel
 * all wrap the same DrawPanel. Menu picks reach actionPerformed, which finds the item by identity.
 * It mostly switches the DrawPanel into a drawing mode, sets the status text and shows or hides
 * the dialogs. Closing the frame resets the shared Member state and re-enables the button that
 * opened it.
 */
package BriroNex.Graphics;

import BriroNex.Sections.MemberPropertiesPanel;
import BriroNex.Support.Member;
import BriroNex.Tools.Connection;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Main frame of the editor. It listens to its own menu items (ActionListener) and to the
 * joint-number checkbox (ItemListener), and it routes each choice to the shared DrawPanel.
 */
public class MainFrame extends Frame implements ActionListener, ItemListener {
	//general components
	private DrawPanel drawPanel;
	/**
	 * Status line at the bottom of the frame. Each mode branch writes its instruction here, and
	 * DrawPanel gets the same label so it can write to it as well.
	 */
	private Label bottomLabel;
	/**
	 * Button passed in by whoever opens this frame. It is only touched in dispose, which enables
	 * it again once the window is gone.
	 */
	private Button startButton;
	/**
	 * The three dialogs below are built once in addPanels, each around the same DrawPanel. The
	 * branches then only toggle their visibility.
	 */
	private ScaleDialog scaleDialog;
	private ConstrainDialog constrainDialog;
	private LoadDialog loadDialog;
	/**
	 * Not final: New, Download and dispose each throw this panel away and build a fresh one on the
	 * current DrawPanel.
	 */
	private MemberPropertiesPanel memberPropertiesPanel;
	//main menu
	private MenuBar menuBar;
	//--Menu File
	private Menu file; private MenuItem newM, openM, overLayM, saveM;
	private MenuItem downloadM, overLayServerM, uploadM;
	private MenuItem newStructureXMLM, editStructureXMLM, viewStructureXMLM;
	private MenuItem printM, exitM;
	//--Menu Graphics
	private Menu graphics; private MenuItem panM;
	private Menu zoom; private MenuItem zoomWM, zoomOutM, zoomExtentsM, zoomScaleM, extentsM;
	private Menu grid; private CheckboxMenuItem gridOnCB; private MenuItem setGridSpacingM;
	private CheckboxMenuItem scaleCB, jointIDCB, orthoCB, snapCB;
	
	//--Menu Function
	private Menu function; private MenuItem addMemberM, editMemberM, constrainM, loadM;
	private MenuItem memberReleaseM;
	private Menu editJointCoordinates; private MenuItem editJointCoordinatesClickAndDragM, editJointCoordinatesTextInputM;
	private MenuItem removeMemberM, removeConstraintsM, unloadM;
	//-----Menu Units
	private Menu units; private Menu length; private Menu force;
	/**
	 * These unit checkboxes are handed to DrawPanel in addPanels, so DrawPanel can tick the right
	 * ones, for example after a file is opened.
	 */
	private CheckboxMenuItem mCB, cmCB, ftCB, inCB;
	private CheckboxMenuItem newtonsCB, kiloNewtonsCB, lbsCB, kipsCB;
	//--Menu Compute
	private Menu compute; private MenuItem stiffnessMatrixM, memberForcesM, reactionsM;
	private Menu displacedStructure; private MenuItem scaledDisplacedStructureM, actualDisplacedStructureM;
	private MenuItem viewDisplacementsX10M, viewDisplacementsX100M, viewDisplacementsX1000M, textOutputM;
	//--Menu Help
	private Menu help; private MenuItem gettingStartedM, aboutM;
	
	/**
	 * A Menu placed on the menu bar purely as a text readout of cursor coordinates. DrawPanel
	 * receives it so it can rewrite the label.
	 */
	private Menu coordinatesDisplay;
	/**
	 * Context popup attached to the frame. Its items reuse the zoom-window and load branches of
	 * actionPerformed through the zoomWP and loadP checks.
	 */
	private PopupMenu popDONOTHING;
	private MenuItem addMemberP;
	private MenuItem constrainP;
	private MenuItem loadP;
	private MenuItem zoomWP;
	private MenuItem zoomExtentsP;

	/**
	 * addMenu must run before addPanels, because addPanels passes coordinatesDisplay and the unit
	 * checkboxes to DrawPanel. Reversing the two calls would hand it nulls.
	 */
	public MainFrame(Button startButton) {
		setTitle("BriroNex - untitled.truss");
		addMenu();
		addPanels();
		// Closing the window calls this class's dispose override, so the reset steps there run on
		// every close, not just on Exit.
		addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e){
						dispose();
					}
				}
		);
		this.startButton = startButton;	
		// Initial values and the units prompt are applied only after the frame is shown, so
		// chooseUnits runs with the window already on screen.
		setSize(700,500);
		setVisible(true);
		drawPanel.setInitialValues();
		drawPanel.chooseUnits();
	}

	/**
	 * Tears the window down and then clears the model: Member.reset clears the member data and
	 * DrawPanel goes back to its initial values. The old properties panel is disposed and replaced
	 * by a fresh one. Finally the start button is enabled again.
	 */
	public void dispose() {
		super.dispose();
		Member.reset();
		drawPanel.setInitialValues();
		memberPropertiesPanel.dispose();
		memberPropertiesPanel = new MemberPropertiesPanel(drawPanel);
		drawPanel.setInitialValues();
		startButton.setEnabled(true);
	}

	/**
	 * Creates the status label and the DrawPanel, places them in the frame's BorderLayout (drawing
	 * CENTER, label SOUTH), then builds the dialogs. The dialogs are built last because each one
	 * needs the finished DrawPanel.
	 */
	public void addPanels() {
		bottomLabel = new Label("Select a Function from the Menu");
		bottomLabel.setAlignment(Label.CENTER);
		bottomLabel.setBackground(Color.lightGray);
		drawPanel = new DrawPanel(coordinatesDisplay, bottomLabel);
		// Crosshair cursor over the drawing area only; the rest of the frame keeps the default
		// cursor.
		drawPanel.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
		drawPanel.shareMenuItems(mCB, cmCB, ftCB, inCB, newtonsCB, kiloNewtonsCB, lbsCB, kipsCB);
		add(drawPanel, BorderLayout.CENTER);
		add(bottomLabel, BorderLayout.SOUTH);
		scaleDialog = new ScaleDialog(drawPanel);
		constrainDialog = new ConstrainDialog(drawPanel);
		loadDialog = new LoadDialog(drawPanel);
		memberPropertiesPanel = new MemberPropertiesPanel(drawPanel);	
	}
	
	/**
	 * Creates every menu, submenu and popup item, registers this frame as the listener on the
	 * items that have a branch in actionPerformed, and installs the bar. It also creates the unit
	 * checkboxes and the coordinate readout that addPanels later hands to DrawPanel.
	 */
	public void addMenu(){
		//MenuBar
		menuBar = new MenuBar();
		//File - - - - - - -
		file = new Menu("File");
		newM = new MenuItem("New");
		newM.addActionListener(this);
		openM = new MenuItem("Open");
		openM.addActionListener(this);
		overLayM = new MenuItem("Overlay");
		overLayM.addActionListener(this);
		saveM = new MenuItem("Save");
		saveM.addActionListener(this);
		
		downloadM = new MenuItem("Download from Server");
		downloadM.addActionListener(this);
		overLayServerM = new MenuItem("Overlay from Server");
		overLayServerM.addActionListener(this);
		uploadM = new MenuItem("Save to Server");
		uploadM.addActionListener(this);
		
		newStructureXMLM = new MenuItem("New StructureXML");
		newStructureXMLM.addActionListener(this);
		editStructureXMLM = new MenuItem("Edit StructureXML");
		editStructureXMLM.addActionListener(this);
		viewStructureXMLM = new MenuItem("View StructureXML");
		viewStructureXMLM.addActionListener(this);
		
		printM = new MenuItem("Print");
		exitM = new MenuItem("Exit");
		exitM.addActionListener(this);
		file.add(newM); file.addSeparator();
		// Exactly one group of file items is added. When Connection.getApplicationB() is true,
		// Open, Overlay and Save (local files) go in. Otherwise the three server items take their
		// place.
		if (Connection.getApplicationB()){
			file.add(openM); file.add(overLayM); file.add(saveM); file.addSeparator();
		} else if (!Connection.getApplicationB()) {
			file.add(downloadM); file.add(overLayServerM); file.add(uploadM); file.addSeparator();
		}
		file.add(newStructureXMLM); file.add(editStructureXMLM); file.add(viewStructureXMLM); file.addSeparator();
		file.add(printM); file.add(exitM);
		//Graphics - - - - - - -
		graphics = new Menu("Graphics");
		panM = new MenuItem("Pan");
		panM.addActionListener(this);
		zoom = new Menu("Zoom");
		zoomWM = new MenuItem("Window");
		zoomWM.addActionListener(this);
		zoomOutM = new MenuItem("Out");
		zoomExtentsM = new MenuItem("Extents");
		zoomScaleM = new MenuItem("Scale");
		zoomScaleM.addActionListener(this);
		extentsM = new MenuItem("Set Screen Dimensions");
		// Starts checked, so joint numbers are shown by default. Toggling it reaches
		// itemStateChanged rather than actionPerformed.
		jointIDCB = new CheckboxMenuItem("View Joint Numbers", true);
		jointIDCB.addItemListener(this);
		
		zoom.add(zoomWM); zoom.add(zoomScaleM);
		graphics.add(panM); graphics.add(zoom);
		graphics.add(jointIDCB);
		//function - - - - - - -
		function = new Menu("Function");
		addMemberM = new MenuItem("Add Member");
		addMemberM.addActionListener(this);
		editMemberM = new MenuItem("Enter Member Properties");
		editMemberM.addActionListener(this);
		constrainM = new MenuItem("Constrain Node");
		constrainM.addActionListener(this);
		loadM = new MenuItem("Load Node");
		loadM.addActionListener(this);
		memberReleaseM = new MenuItem("Member Moment Release");
		editJointCoordinates = new Menu("Edit Node Coordinates");
		editJointCoordinatesClickAndDragM = new MenuItem("Click and Drag Node");
		editJointCoordinatesClickAndDragM.addActionListener(this);
		editJointCoordinatesTextInputM = new MenuItem("Text Input");
		editJointCoordinatesTextInputM.addActionListener(this);
		removeMemberM = new MenuItem("Remove Member");
		removeMemberM.addActionListener(this);
		removeConstraintsM = new MenuItem("Remove Constraints");
		removeConstraintsM.addActionListener(this);
		unloadM = new MenuItem("Unload Node");
		unloadM.addActionListener(this);
		//Units
		units = new Menu("Units");
		length = new Menu("Length");
		force = new Menu("Force");
		// Metres and newtons start checked as the defaults. Exactly one item in each group starts
		// checked.
		mCB = new CheckboxMenuItem("meters [ m ] ", true);
		cmCB = new CheckboxMenuItem("centimeters [ cm ] ", false);
		ftCB = new CheckboxMenuItem("feet [ ft ] ", false);
		inCB = new CheckboxMenuItem("inches [ in ] ", false);
		newtonsCB = new CheckboxMenuItem("newtons [ N ] ", true);
		kiloNewtonsCB = new CheckboxMenuItem("kiloNewtons [ kN ] ", false);
		lbsCB = new CheckboxMenuItem("pounds [ lbs ] ", false);
		kipsCB = new CheckboxMenuItem("kips [ k ] ", false);
		
		function.add(addMemberM); function.add(editMemberM);
		function.add(constrainM); function.add(loadM); function.addSeparator();
		editJointCoordinates.add(editJointCoordinatesClickAndDragM);
		editJointCoordinates.add(editJointCoordinatesTextInputM);
		function.add(editJointCoordinates); function.addSeparator(); function.add(removeMemberM);
		function.add(removeConstraintsM); function.add(unloadM);
		length.add(mCB); length.add(cmCB); length.add(ftCB); length.add(inCB);
		force.add(newtonsCB); force.add(kiloNewtonsCB); force.add(lbsCB); force.add(kipsCB);
		units.add(length); units.add(force);
		//Compute - - - - - - -
		compute = new Menu("Compute");
		stiffnessMatrixM = new MenuItem("View Stiffness Matrix");
		stiffnessMatrixM.addActionListener(this);
		memberForcesM = new MenuItem("Member Forces");
		memberForcesM.addActionListener(this);
		reactionsM = new MenuItem("Reactions");
		reactionsM.addActionListener(this);
		displacedStructure = new Menu("View Displaced FrameVector ");
		scaledDisplacedStructureM = new MenuItem("Scaled"); 
		scaledDisplacedStructureM.addActionListener(this);
		actualDisplacedStructureM = new MenuItem("x1"); 
		actualDisplacedStructureM.addActionListener(this);
		viewDisplacementsX10M = new MenuItem("x10"); 
		viewDisplacementsX10M.addActionListener(this);
		viewDisplacementsX100M = new MenuItem("x100");
		viewDisplacementsX100M.addActionListener(this);
		viewDisplacementsX1000M = new MenuItem("x1000");
		viewDisplacementsX1000M.addActionListener(this);
		textOutputM = new MenuItem("Text Output");
		textOutputM.addActionListener(this);
		compute.add(stiffnessMatrixM); compute.add(memberForcesM); compute.add(reactionsM);
		displacedStructure.add(actualDisplacedStructureM); displacedStructure.add(viewDisplacementsX10M);
		displacedStructure.add(viewDisplacementsX100M);	displacedStructure.add(viewDisplacementsX1000M);
		displacedStructure.add(scaledDisplacedStructureM);
		compute.add(displacedStructure);
		compute.add(textOutputM);
		//Help - - - - - - -
		help = new Menu("Help");
		gettingStartedM = new MenuItem("Getting Started");
		gettingStartedM.addActionListener(this);
		aboutM = new MenuItem("About BriroNex");
		aboutM.addActionListener(this);
		help.add(gettingStartedM); help.addSeparator(); help.add(aboutM);
		
		//Coordinates - - - - - - -
		coordinatesDisplay = new Menu("[  x = +0.00E+00 m, "
				+"y = +0.00E+00 m, z = +0.00E+00 m  ]---[  xrel = +0.00E+00 m, "
				+"yrel = +0.00E+00 m, zrel = +0.00E+00 m  ] ");
		
		//Add menus to menu bar - - - - - - -
		menuBar.add(file); menuBar.add(graphics); menuBar.add(function);
		menuBar.add(compute); menuBar.add(help); menuBar.add(coordinatesDisplay);
		setMenuBar(menuBar);
		//Popup Menu
		popDONOTHING = new PopupMenu();
		addMemberP = new MenuItem("Add Member");
		constrainP = new MenuItem("Constrain Node");
		loadP = new MenuItem("Load Node");
		zoomWP = new MenuItem("Zoom Window");
		zoomExtentsP = new MenuItem("Zoom Extents");
		//adding components
		popDONOTHING.add(addMemberP);
		popDONOTHING.add(constrainP);
		popDONOTHING.add(loadP);
		popDONOTHING.addSeparator();
		popDONOTHING.add(zoomWP);
		popDONOTHING.add(zoomExtentsP);
		add(popDONOTHING);
	}

	/**
	 * A single else-if chain compares the event source with each item by reference. Mode-setting
	 * branches call setFunctionS on DrawPanel so later mouse clicks there are read in that mode.
	 * View branches instead call a DrawPanel method that shows a result at once.
	 */
	public void actionPerformed (ActionEvent e){
		//newM
		if (e.getSource() == newM){
			// New repeats dispose's model reset without closing the window, then asks for units
			// again through chooseUnits.
			Member.reset();
			drawPanel.setInitialValues();
			memberPropertiesPanel.dispose();
			memberPropertiesPanel = new MemberPropertiesPanel(drawPanel);
			drawPanel.chooseUnits();
		} //openM
		else if (e.getSource() == openM) {
				FileDialog fd = new FileDialog(this);
				fd.show();
				// FileDialog.getFile() returns null on cancel, which leaves the current drawing
				// as it is. Otherwise the drawing is reset and the file read from the folder
				// picked in the dialog.
				if (fd.getFile() == null) return;
				// The current structure is cleared before loading, so the file replaces it; the
				// Overlay branch below skips this step.
				drawPanel.reset();
				drawPanel.open(fd.getDirectory() + fd.getFile());
				// After opening, the unit checkboxes are re-ticked to match the units read from
				// the file.
				drawPanel.setCorrectMenuLengthUnits();
				drawPanel.setCorrectMenuForceUnits();
				setTitle("BriroNex- " + fd.getFile());
		} //overLayM
		else if (e.getSource() == overLayM) {
				FileDialog fd = new FileDialog(this);
				fd.show();
				if (fd.getFile() == null) return;
				// Overlay loads the chosen file on top of the current drawing, with no reset and
				// no title change.
				drawPanel.overLay(fd.getDirectory() + fd.getFile());
		} //saveM
		else if (e.getSource() == saveM) {
				// SAVE mode makes the dialog ask for a target name rather than an existing file.
				FileDialog fd = new FileDialog(this, "Save As", FileDialog.SAVE);
				fd.show();
				if (fd.getFile() == null) return;
				drawPanel.save(fd.getDirectory() + fd.getFile());
				setTitle("BriroNex- " + fd.getFile());
		} //downloadM
		else if (e.getSource() == downloadM){
			// Same reset as New, after which the structure comes from the server. The title is
			// taken from whatever name DrawPanel holds after the download.
			Member.reset();
			drawPanel.setInitialValues();
			memberPropertiesPanel.dispose();
			memberPropertiesPanel = new MemberPropertiesPanel(drawPanel);
			drawPanel.download();
			setTitle("BriroNex- " + drawPanel.getTitle());
			System.out.println("download...");
		} //overlayServerM
		else if (e.getSource() == overLayServerM){
			drawPanel.overLayServer();
		} //uploadM
		else if (e.getSource() == uploadM){
			drawPanel.upload();
			// The title is refreshed after upload, since the name used for the server copy is read
			// back from DrawPanel.
			setTitle("BriroNex- " + drawPanel.getTitle());
		} //newStructureXMLM
		else if (e.getSource() == newStructureXMLM){
			drawPanel.newStructureXML();
			drawPanel.setFunctionS(DrawPanel.OTHER);
		} //editStructureXMLM
		else if (e.getSource() == editStructureXMLM){
			drawPanel.editStructureXML();
			drawPanel.setFunctionS(DrawPanel.OTHER);
		} //viewStructureXMLM
		else if (e.getSource() == viewStructureXMLM){
			drawPanel.viewStructureXML();
			drawPanel.setFunctionS(DrawPanel.OTHER);
		} //exitM
		else if (e.getSource() == exitM) {
			// dispose runs first so Member data is reset and the start button is re-enabled before
			// the JVM exits.
			dispose(); System.exit(0);
		} //panM
		else if (e.getSource() == panM) {
			bottomLabel.setText("Click and drag mouse to Pan");
			// FIRSTPANCLICK marks the first step of a pan. DrawPanel handles the press and drag
			// that follow.
			drawPanel.setFunctionS(DrawPanel.FIRSTPANCLICK);
		} //zoomWM
		else if (e.getSource() == zoomWM || e.getSource() == zoomWP) {
			bottomLabel.setText("Click and drag mouse to zoom in on window");
			// The menu item and the popup item both map to this branch.
			drawPanel.setFunctionS(DrawPanel.FIRSTZOOMCLICK);
		}
		//zoomScaleM
		else if (e.getSource() == zoomScaleM) {
			// The dialog is shown only if hidden, so choosing Scale twice does not reopen it.
			if (!scaleDialog.isVisible()) scaleDialog.setVisible(true);
		} 
		//addMemberM
		else if (e.getSource() == addMemberM) {
			drawPanel.setFunctionS(DrawPanel.ADDMEMBER);
			bottomLabel.setText("Click, Drag and Drop to add Member");
		}
		//editMemberM
		else if (e.getSource() == editMemberM) {
			// The current length and force units are copied into the properties panel first, so it
			// reads values in the units the drawing uses.
			memberPropertiesPanel.setLengthUnits(drawPanel.getLengthUnits());
			memberPropertiesPanel.setForceUnits(drawPanel.getForceUnits());
			bottomLabel.setText("Left-Click on member[s]  to enter it's properties "
					+ "or rigth-Click to know it's properties");
			// The structure is marked modified as soon as an editing mode is entered, before any
			// edit is actually made.
			drawPanel.setFunctionS(DrawPanel.EDITMEMBERPROPERTIES);
			drawPanel.setModifiedB(true);
			if (!memberPropertiesPanel.isVisible()){ 
				memberPropertiesPanel.setVisible(true);
				// update runs only when the panel is newly shown; an already open panel keeps its
				// contents.
				memberPropertiesPanel.update();
			}
		}
		//constrainM
		else if (e.getSource() == constrainM) {
			bottomLabel.setText("Click on node[s]  to Constrain");
			drawPanel.setFunctionS(DrawPanel.CONSTRAIN);
			drawPanel.setModifiedB(true);
			// Constrain mode shows the constrain dialog and hides the properties panel, but leaves
			// the load dialog as it was.
			if (!constrainDialog.isVisible()) constrainDialog.setVisible(true);
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		}
		//loadM
		else if (e.getSource() == loadM || e.getSource() == loadP) {
			bottomLabel.setText("Click on node[s] to add load");
			// The constrain dialog is hidden so that only the load dialog stays open for this
			// mode.
			drawPanel.setFunctionS(DrawPanel.LOAD);
			drawPanel.setModifiedB(true);
			if (constrainDialog.isVisible()) constrainDialog.setVisible(false);
			// Unit labels are refreshed only when the load dialog is opened, so they follow any
			// unit change made while it was closed.
			if (!loadDialog.isVisible()){ loadDialog.setVisible(true); loadDialog.updateUnitsLabels(); }
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		}
		//editJointCoordinatesClickAndDragM
		else if (e.getSource() == editJointCoordinatesClickAndDragM){
			// This and the four editing branches after it all set a mode, mark the structure
			// modified and hide all three side dialogs, so no stale input form stays open.
			bottomLabel.setText("Click and drag a node to edit it's coordinates");
			drawPanel.setFunctionS(DrawPanel.FIRSTEDITJOINTCOORDINATESCLICK);
			drawPanel.setModifiedB(true);
			if (constrainDialog.isVisible()) constrainDialog.setVisible(false);
			if (loadDialog.isVisible()) loadDialog.setVisible(false);
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		}
		//editJointCoordinatesTextInputM
		else if (e.getSource() == editJointCoordinatesTextInputM){
			bottomLabel.setText("Click on a node to edit it's coordinates");
			drawPanel.setFunctionS(DrawPanel.EDITJOINTCOORDINATESTEXTINPUT);
			drawPanel.setModifiedB(true);
			if (constrainDialog.isVisible()) constrainDialog.setVisible(false);
			if (loadDialog.isVisible()) loadDialog.setVisible(false);
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		}// removeMemberM
		else if (e.getSource() == removeMemberM) {
			bottomLabel.setText("Click on Member to remove");
			drawPanel.setFunctionS(DrawPanel.REMOVEMEMBER);
			drawPanel.setModifiedB(true);
			if (constrainDialog.isVisible()) constrainDialog.setVisible(false);
			if (loadDialog.isVisible()) loadDialog.setVisible(false);
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		}// removeConstraintsM
		else if (e.getSource() == removeConstraintsM) {
			bottomLabel.setText("Click on a node to remove constraints");
			drawPanel.setFunctionS(DrawPanel.REMOVECONSTRAINTS);
			drawPanel.setModifiedB(true);
			if (constrainDialog.isVisible()) constrainDialog.setVisible(false);
			if (loadDialog.isVisible()) loadDialog.setVisible(false);
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		} 
		//unloadM
		else if (e.getSource() == unloadM) {
			bottomLabel.setText("Click on a node to remove load");
			drawPanel.setFunctionS(DrawPanel.UNLOAD);
			drawPanel.setModifiedB(true);
			if (constrainDialog.isVisible()) constrainDialog.setVisible(false);
			if (loadDialog.isVisible()) loadDialog.setVisible(false);
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		}
		//stiffnessMatrixM
		else if (e.getSource() == stiffnessMatrixM){
			// The matrix view is requested before the mode is set, so DrawPanel produces the view
			// while the previous mode is still active.
			drawPanel.viewStiffnessMatrix();
			// OTHER is the mode set before every view or output action in this menu.
			drawPanel.setFunctionS(DrawPanel.OTHER);
			if (constrainDialog.isVisible()) constrainDialog.setVisible(false);
			if (loadDialog.isVisible()) loadDialog.setVisible(false);
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		}//memberForcesM
		else if (e.getSource() == memberForcesM){
			bottomLabel.setText("Click on a Member to view it's Internal Forces");
			// Only a mode change. The forces appear later, when a member is clicked in
			// VIEWMEMBERFORCES mode.
			drawPanel.setFunctionS(DrawPanel.VIEWMEMBERFORCES);
		}//reactionsM
		else if (e.getSource() == reactionsM){
			// Reactions are shown at once. No mode is set here, so whatever mode was active stays
			// in force.
			drawPanel.viewReactions();
			if (constrainDialog.isVisible()) constrainDialog.setVisible(false);
			if (loadDialog.isVisible()) loadDialog.setVisible(false);
			if (memberPropertiesPanel.isVisible()) memberPropertiesPanel.setVisible(false);
		}//scaledDisplacedStructureM
		else if (e.getSource() == scaledDisplacedStructureM){
			// Each display branch switches to OTHER before asking DrawPanel for the view. The
			// scale in the view name is the factor applied to displacements, for example x10 draws
			// them ten times their computed size.
			drawPanel.setFunctionS(DrawPanel.OTHER);
			drawPanel.viewScaledDisplacements();
		}//actualDisplacedStructureM
		else if (e.getSource() == actualDisplacedStructureM){
			drawPanel.setFunctionS(DrawPanel.OTHER);
			drawPanel.viewActualDisplacements();
		}//viewDisplacementsX10M
		else if (e.getSource() == viewDisplacementsX10M){
			drawPanel.setFunctionS(DrawPanel.OTHER);
			drawPanel.viewDisplacementsX10();
		}//viewDisplacementsX100M
		else if (e.getSource() == viewDisplacementsX100M){
			drawPanel.setFunctionS(DrawPanel.OTHER);
			drawPanel.viewDisplacementsX100();
		}//viewDisplacementsX1000M
		else if (e.getSource() == viewDisplacementsX1000M){
			drawPanel.setFunctionS(DrawPanel.OTHER);
			drawPanel.viewDisplacementsX1000();
		}//textOutputM
		else if (e.getSource() == textOutputM){
			drawPanel.setFunctionS(DrawPanel.OTHER);
			drawPanel.viewTextOutput();
		}//gettingStartedM
		else if (e.getSource() == gettingStartedM){
			drawPanel.setFunctionS(DrawPanel.OTHER);
			drawPanel.gettingStarted();
		}//aboutM
		else if (e.getSource() == aboutM){
			drawPanel.setFunctionS(DrawPanel.OTHER);
			drawPanel.about();
		}
	}
	/**
	 * Only jointIDCB registers this listener. Its new state is copied into DrawPanel, and a
	 * repaint redraws the structure so the joint numbers appear or vanish at once.
	 */
	public void itemStateChanged(ItemEvent e){
		//jointIDCB
		if (e.getSource() == jointIDCB){
			if (e.getStateChange() == ItemEvent.SELECTED){
				drawPanel.setJointIDB(true);
				drawPanel.repaint();
			} else if (e.getStateChange() == ItemEvent.DESELECTED){
				drawPanel.setJointIDB(false);
				drawPanel.repaint();
			}
		}
	}

	/**
	 * Gives callers the one DrawPanel this frame owns, the same instance the dialogs and the
	 * properties panel work on.
	 */
	public DrawPanel getDrawPanel() {
		return drawPanel;
		}
	}
