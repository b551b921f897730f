/*
 * Hosts the drawing canvas of a 3D frame editor. Mouse events are routed by the mode in functionS
 * to build members from joints, select joints and members, drag a joint, pan and zoom, while paint
 * redraws the whole structure held in frameVector. Pointer motion becomes model coordinates psi,
 * eta and zeta through computePSIETAZETA under a 30-degree oblique projection, and the hover
 * searches set highlightedJoint and HNBoolean, which the press and release handlers read
 * afterwards. Transient feedback is drawn in XOR mode, so each step erases the previous shape by
 * drawing it again from the stored old position. Edits set modifiedB, and the result views call
 * solve only while it is set; save, open, overlay, upload and download move the FrameVector as one
 * serialized object, and reads go through a stream that resolves only a limited set of class
 * names.
 */
package BriroNex.Graphics;

import Jama.Matrix;
import BriroNex.Support.Frame;
import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import BriroNex.Support.Member;
import BriroNex.Tools.CT;
import BriroNex.Tools.Compute;
import BriroNex.Tools.Connection;
import BriroNex.Tools.Draw;
import BriroNex.Tools.GraphicsUtil;
import BriroNex.Tools.SimPad;
import BriroNex.Tools.df;

import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Menu;
import java.awt.Panel;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Where most of the graphical events take place.
 */
public  class DrawPanel extends Panel implements MouseListener, MouseMotionListener

{

    /**
     * Screen position of the model origin, kept here alongside CT's own origin. The defaults are
     * the centre of the 700 by 550 panel (700 / 2 = 350, 550 / 2 = 275), and both the pan drag and
     * changeOrigin update this copy together with CT.
     */
    private int xOrigin = 350;
    private int yOrigin = 275;
    /**
     * Origin before the latest change. Its difference from xOrigin is the shift applied to the
     * stored pointer positions in changeOrigin and during a pan.
     */
    private int xOriginOld = xOrigin;
    private int yOriginOld = yOrigin;
    /**
     * Last pointer position handled by computePSIETAZETA, in pixels. The hover searches measure
     * joint distances from it, and several press handlers read it instead of the event's own
     * coordinates.
     */
    private int xPos = xOrigin;
    private int yPos = yOrigin;
    private int xInitial = 300;
    private int yInitial = 200;
    private int xnew = 0;
    private int ynew = 0;
    private int znew = 0;
    /**
     * Pointer position from the previous handled event. XOR drawing draws shapes here a second
     * time to erase them before drawing at the new position.
     */
    private int xPosOld = xPos;
    private int yPosOld = yPos;
    /**
     * Set in the two-argument constructor to cos 30°, sin 30° and tan 30°, about 0.866, 0.5 and
     * 0.577. These are the angles of the oblique projection, in which positive depth is drawn down
     * and to the left.
     */
    private double C;
    private double S;
    private double T;
    /**
     * Depth coordinate of the pointer; eta and psi below are its vertical and horizontal
     * coordinates. All three are kept multiplied by the zoom scale, so dividing by
     * CT.getZoomScale() gives model units: psi 200 at scale 2 is 100 in the model.
     */
    private double zeta;
    private double zetaOld;
    private double eta;
    private double etaOld;
    private double psi;
    private double psiOld;
    private double zetaOrigin;
    private double etaOrigin;
    private double psiOrigin;
    /**
     * Screen and model deltas of one pointer step, written by computePSIETAZETA. dy is negated so
     * that upward motion is positive.
     */
    private double dx;
    private double dy;
    private double deta;
    private double dpsi;
    private double dzeta;
    private double factor;
    private double phi;
    /**
     * Counts calls to moving, drawMovingArrow and draggingNode. Each of them does its work only
     * when the count is even, so every second event is handled.
     */
    private int iteration;
    /**
     * Reset to zero by initializeXY, which is all this class does with them.
     */
    int X;
    int Y;
    int XOld;
    int YOld;
    private Menu coordinatesDisplay;
    private FrameVector frameVector;
    private int numJoints = 0;
    Frame myFrame;
    Label bottomLabel;
    /**
     * Set once a first joint has been placed in free space. While it is set, an ADDMEMBER press
     * must start on a highlighted joint. It is cleared when the only member is discarded on
     * release, or by setInitialValues.
     */
    boolean firstJointBoolean = false;
    /**
     * Set by every ADDMEMBER press. While it is still false and no member exists, moving draws the
     * green guide that follows the pointer.
     */
    boolean firstPressBoolean = false;
    boolean secondJointBoolean = false;
    /**
     * Set by an ADDMEMBER press that found no joint to start from, so the drag and release that
     * follow it do nothing.
     */
    boolean doNothingBoolean = false;
    boolean firstReleasedBoolean  = true;
    boolean changeBoolean = false;
    /**
     * Joint found by the last hover search. It keeps its value after the pointer leaves, so
     * handlers test HNBoolean before using it.
     */
    Joint highlightedJoint = null;
    /**
     * Index into frameVector of the member nearest the pointer, or a negative value when Compute
     * finds none.
     */
    private int indexOfClosestEligibleMember;
    /**
     * Index of the member currently drawn highlighted, or -1 when there is none, so the next hover
     * can erase that highlight first.
     */
    private int lastEligibleIndex;
    /**
     * Members picked in EDITMEMBERPROPERTIES. editPropertiesOfSelectedMembers applies the dialog
     * values to them and then empties the vector.
     */
    private Vector selectedMembersV;
    /**
     * Joints picked in CONSTRAIN or LOAD mode. A joint clicked twice is held twice, and each copy
     * receives the same values.
     */
    private Vector selectedJointsV = new Vector(0);
    /**
     * Joints that have received constraints or loads. These vectors only grow until
     * setInitialValues clears them.
     */
    private Vector constrainedJointsV = new Vector(0);
    private Vector loadedJointsV = new Vector(0);
    private Vector jointsConnectedToJoint = new Vector(0);
    /**
     * True while the pointer is within TOLERANCE pixels of some member end.
     */
    boolean HNBoolean = false;
    /**
     * Cleared at the first entry into a joint highlight in highlightNode. While it is set and the
     * structure has exactly one member, that entry skips erasing the old projection guide.
     */
    boolean fnhBoolean = true;
    /**
     * Passed to Draw.currentFrameVector. An ADDMEMBER press sets it false, and the following
     * release sets it true.
     */
    boolean SNBoolean = false;
    /**
     * Current interaction mode, one of the constants below. The mouse handlers switch on it, and
     * the pan and zoom modes advance it themselves from the first click to the second.
     */
    private int functionS;
    /**
     * Mode codes for functionS, set from outside through setFunctionS.
     */
    public static final int DONOTHING = 0;
    public static final int ADDMEMBER = 2;
    public static final int ADDENDJOINT = 3;
    public static final int CONSTRAIN = 4;
    public static final int LOAD = 5;
    public static final int RELEASEMOMENT = 6;
    public static final int EDITMEMBERPROPERTIES = 7;
    public static final int FIRSTEDITJOINTCOORDINATESCLICK = 8;
    public static final int SECONDEDITJOINTCOORDINATESCLICK = 9;
    public static final int EDITJOINTCOORDINATESTEXTINPUT = 10;
    public static final int REMOVEMEMBER = 11;
    public static final int REMOVECONSTRAINTS = 12;
    public static final int UNLOAD = 13;
    public static final int FIRSTPANCLICK = 14;
    public static final int SECONDPANCLICK = 15;
    public static final int FIRSTZOOMCLICK = 16;
    public static final int SECONDZOOMCLICK = 17;
    public static final int VIEWMEMBERFORCES = 18;
    public static final int OTHER = 19;
    /**
     * Colours for the XOR joint box and the zoom rubber band. XOR against backgroundColor makes a
     * second draw restore the background.
     */
    private Color backgroundColor = Color.white;
    private Color lineC = new Color(97,160,225);
    private Color zoomC = new Color(97,160,225);
    private Color boxC = new Color(221,36,36);
    private Color crossC = new Color(221,36,36);
    private boolean boxB;
    private boolean crossB;
    private int last_Lx;
    private int last_Ly;
    private int firstPanX;
    private int firstPanY;
    private int firstZoomX;
    private int firstZoomY;
    private int XORBoxLastX;
    private int XORBoxLastY;
    private int XORCrossLastX;
    private int XORCrossLastY;
    private double zoomScale = 1;
    private boolean gridB = true;
    private boolean scaleB = false;
    private boolean jointIDB = true;
    private boolean memberIDB = false;
    private boolean constraintsB = true;
    private boolean loadsB = true;
    private boolean displacementsB = false;
    private boolean reactionsB = false;
    private boolean extentsB = false;
    private boolean initialExtentsB = false;
    private boolean orthoB = false;
    private boolean snapB = true;
    private boolean zeroAzeroEB = false;
    private boolean saveBufferB = false;
    private SimPad simPad;
    private XMLPad xMLPad;
    private Joint j = null;
    /**
     * Pixel radius for joint hovering. An end counts only when its screen distance is under 15, so
     * an end 9 pixels right and 12 down, at distance sqrt(81 + 144) = 15, does not count.
     */
    private static int TOLERANCE = 15;
    /**
     * Factor handed to Draw.displacedStructure. It is set by the displacement view methods.
     */
    private double displacementMagnification;
    private boolean savedB = false;
    /**
     * True when the structure may differ from the last solve. The view methods solve only while it
     * is set, and they clear it before solving.
     */
    private boolean modifiedB = true;
    /**
     * Unit menu items received through shareMenuItems. The setCorrectMenu methods dereference
     * them, so shareMenuItems must run before chooseUnits.
     */
    private CheckboxMenuItem mCB;
    private CheckboxMenuItem cmCB;
    private CheckboxMenuItem ftCB;
    private CheckboxMenuItem inCB;
    private CheckboxMenuItem newtonsCB;
    private CheckboxMenuItem kiloNewtonsCB;
    private CheckboxMenuItem lbsCB;
    private CheckboxMenuItem kipsCB;

    /**
     * Sets only the size. frameVector and selectedMembersV stay null and no mouse listeners are
     * registered; the two-argument constructor is the one that prepares the panel for the methods
     * below.
     */
    public DrawPanel()
    //When the program starts up without specifying any values, the panel size is set to 500 by 350
    {
        setSize(500,350);
    }

    /**
     * Centres the origin in both this panel's copy and CT, registers the panel as its own mouse
     * listener, and creates the empty structure. With the 700 by 550 size the origin lands at
     * (350, 275).
     */
    public DrawPanel(Menu coordinatesDisplay, Label bottomLabel)
    //When the program starts up, the panel size is set to 700 by 550
    {
        setSize(700,550);
        xOrigin = getSize().width / 2;
        yOrigin = getSize().height / 2;
        CT.setOrigin (getSize().width / 2, getSize().height / 2);
        setBackground(Color.white);
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        this.coordinatesDisplay = coordinatesDisplay;
        // A placeholder joint, so highlightedJoint is not null before the first hover search.
        highlightedJoint = new Joint();
        C= Math.cos (Math.PI / 6);
        S = Math.sin (Math.PI / 6);
        T = Math.tan(Math.PI / 6);
        this.bottomLabel = bottomLabel;
        frameVector = new FrameVector();
        selectedJointsV = new Vector(0);
        selectedMembersV = new Vector(0); //vector to hold selected members for current change in member properties
    }

    /**
     * Every mode change drops the current member and joint selections and the hover record, whose
     * index may not fit a structure loaded or built since. Entering VIEWMEMBERFORCES
     * solves only if the structure changed since the last solve. The listed editing modes mark the
     * structure changed so the next view solves again, and modes not listed leave modifiedB alone.
     */
    public void setFunctionS (int i)
    {
        functionS = i;
        selectedMembersV.removeAllElements();
        selectedJointsV.removeAllElements();
        lastEligibleIndex = -1;
        if (i == VIEWMEMBERFORCES)
        {
            if (modifiedB)
            {
                modifiedB = false;
                solve();
            }
            reactionsB = false;
            displacementsB = false;
            repaint();
        }
        else if (i == DONOTHING || i == ADDMEMBER || i == CONSTRAIN || i == LOAD || i == REMOVEMEMBER || i == EDITMEMBERPROPERTIES ||
        i == FIRSTEDITJOINTCOORDINATESCLICK || i == SECONDEDITJOINTCOORDINATESCLICK || i == EDITJOINTCOORDINATESTEXTINPUT ||
        i == REMOVECONSTRAINTS || i == UNLOAD || i == EDITMEMBERPROPERTIES || i == OTHER)
        {
            reactionsB = false;
            displacementsB = false;
            modifiedB = true;
            repaint();
        }
    }

    /**
     * Copies the start joint's model coordinates into the tracking fields, and its stored screen
     * position, truncated to int, into xPos and yPos. setPEZXYOld does the same for the old
     * copies.
     */
    public void setPEZXY(Frame i)
    {
        setPsi(i.getJStart().getPsi());
        setEta(i.getJStart().getEta());
        setZeta(i.getJStart().getZeta());
        setXPos((int) i.getJStart().getX());
        setYPos((int) i.getJStart().getY());
    }

    public void setPEZXYOld(Frame i)
    {
        setPsiOld(i.getJStart().getPsi());
        setEtaOld(i.getJStart().getEta());
        setZetaOld(i.getJStart().getZeta());
        setXPosOld((int) i.getJStart().getX());
        setYPosOld((int) i.getJStart().getY());
    }

    public void setHNBoolean(boolean i)
    {
        HNBoolean = i;
    }

    public void setFirstPressBoolean(boolean i)
    {
        firstPressBoolean = i;
    }

    public void setFirstJointBoolean(boolean i)
    {
        firstJointBoolean = i;
    }

    public void setSecondJointBoolean (boolean i)
    {
        secondJointBoolean = i;
    }

    public void setDoNothingBoolean (boolean i)
    {
        doNothingBoolean = i;
    }

    public void setXPos (int i)
    {
        xPos = i;
    }

    public void setYPos (int i)
    {
        yPos = i;
    }

    public void setPsi (double i)
    {
        psi = i;
    }

    public void setPsiOld (double i)
    {
        psiOld = i;
    }

    public void setXPosOld (int i)
    {
        xPosOld = i;
    }

    public void setYPosOld (int i)
    {
        yPosOld = i;
    }
    public void initializeXY()
    {
        X = 0;
        Y = 0;
        XOld = 0;
        YOld = 0;
    }

    public void setPsiOrigin (double i)
    {
        psiOrigin = i;
    }

    public void setEtaOrigin (double i)
    {
        etaOrigin = i;
    }

    public void setZetaOrigin (double i)
    {
        zetaOrigin = i;
    }

    public void setXOrigin (int i)
    {
        xOrigin = i;
    }

    public void setYOrigin (int i)
    {
        yOrigin = i;
    }

    public void setEta (double i)
    {
        eta = i;
    }

    public void setZeta (double i)
    {
        zeta = i;
    }

    public void setEtaOld (double i)
    {
        etaOld = i;
    }

    public void setZetaOld (double i)
    {
        zetaOld = i;
    }

    /**
     * Keeps references to the menu's unit items so chooseUnits can tick the one that matches the
     * chosen units.
     */
    public void shareMenuItems(CheckboxMenuItem mCB, CheckboxMenuItem cmCB,CheckboxMenuItem ftCB,CheckboxMenuItem inCB,
    CheckboxMenuItem newtonsCB,CheckboxMenuItem kiloNewtonsCB,
    CheckboxMenuItem lbsCB, CheckboxMenuItem kipsCB)
    {
        this.mCB = mCB;
        this.cmCB = cmCB;
        this.ftCB = ftCB;
        this.inCB = inCB;
        this.newtonsCB = newtonsCB;
        this.kiloNewtonsCB  = kiloNewtonsCB;
        this.lbsCB = lbsCB;
        this.kipsCB = kipsCB; //kilopounds
    }

    public void setJointIDB(boolean i)
    {
        jointIDB = i;
    }

    public boolean getJointIDB()
    {
        return jointIDB;
    }

    public boolean getSecondJointBoolean()
    {
        return secondJointBoolean;
    }

    public double getPsiOrigin()
    {
        return psiOrigin;
    }

    public double getEtaOrigin()
    {
        return etaOrigin;
    }

    public double getZetaOrigin()
    {
        return zetaOrigin;
    }

    public int getXOrigin()
    {
        return xOrigin;
    }

    public int getYOrigin()
    {
        return yOrigin;
    }

    public int getXPos()
    {
        return xPos;
    }

    public int getYPos()
    {
        return yPos;
    }

    /**
     * The unit getters delegate to frameVector, so after open or download they report the loaded
     * structure's units.
     */
    public int getForceUnits()
    {
        return frameVector.getForceUnits();
    }
    public int getLengthUnits()
    {
        return frameVector.getLengthUnits();
    }

    public String getForceUnitsString()
    {
        return frameVector.getForceUnitsString();
    }
    public String getLengthUnitsString()
    {
        return frameVector.getLengthUnitsString();
    }

    /**
     * Redraws everything from frameVector: the origin marker, the members, the IDs from
     * Draw.memberID when jointIDB is set, the constraints and loads, then the reactions and
     * displaced shape when their flags are set. The joint list is built once and shared by the
     * constraint, load and reaction passes.
     */
    public void paint (Graphics g)
    {
        Vector uniqueJoints = Compute.createUniqueJointsVector(frameVector);
        Dimension d = getSize();
        Draw.origin(g,CT.getOriginX(),CT.getOriginY(),d);
        Draw.currentFrameVector(g,d,frameVector.getFrameV().elements(), SNBoolean,frameVector.size());
        if (jointIDB)
        {
            Draw.memberID(g,frameVector);
        }
        // The label shows the tracked psi, eta and zeta cast to int. These are zoom-scaled values,
        // unlike the divided values shown while drawing, and the relative parts read zero.
        coordinatesDisplay.setLabel("[  x = " + (int) psi + " " + frameVector.getLengthUnitsString() +  " , y = " + (int) eta  + " "
        + frameVector.getLengthUnitsString() + " , z = " + (int) (zeta) + " " + frameVector.getLengthUnitsString() + "  ]---[  xrel= " +
        0.0 + " " + frameVector.getLengthUnitsString() + ", yrel= " + 0.0 + " " + frameVector.getLengthUnitsString() + ", zrel= " +
        0.0 + " " + frameVector.getLengthUnitsString()  + "  ]  ");
        Draw.constraints(g, uniqueJoints);
        String forceUnitsString = getForceUnitsString();
        // fL is the unit label for moments: the force and length strings joined by a dash.
        String fL = getForceUnitsString() +"-"+ getLengthUnitsString();
        Draw.loads(g,uniqueJoints,forceUnitsString,fL);
        if (reactionsB)
        {
            Draw.reactions(g,uniqueJoints,forceUnitsString, fL);
        }
        if (displacementsB)
        {
            Draw.displacedStructure(g, frameVector,displacementMagnification);
        }
    }

    /**
     * Recentres the origin on the current panel size. For example, widening from 700 to 900 pixels
     * moves xOrigin from 350 to 450, and both stored pointer positions shift by the same 100, so
     * the next XOR erase lands on what was drawn.
     */
    public void changeOrigin()
        //when origin changes, xPos, xPosOld, yPos, yPosOld also have to change.
    {
        xOriginOld = xOrigin;
        yOriginOld = yOrigin;
        getSize();
        xOrigin = getSize().width / 2;
        yOrigin = getSize().height / 2;

        CT.setOrigin(xOrigin,yOrigin);
        xPos = xPos + xOrigin - xOriginOld;
        yPos = yPos + yOrigin - yOriginOld;
        xPosOld = xPosOld + xOrigin - xOriginOld;
        yPosOld = yPosOld + yOrigin - yOriginOld;
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    /**
     * Acts on the press according to functionS. The member and joint cases use the hover state
     * left by mouseMoved (HNBoolean, highlightedJoint, xPos and yPos) rather than the event
     * position; the pan and zoom cases use the event's own x and y.
     */
    public void mousePressed(MouseEvent me)
    {
        int x = me.getX();
        int y = me.getY();
        double vx = CT.getVX(x);
        double vy = CT.getVY(y);
        double cosVal = Math.cos(Math.PI / 6);
        double sinVal = Math.sin(Math.PI / 6);
        switch (functionS)
        {
            case ADDMEMBER:
            {
                // Only the first member can start in free space. Once firstJointBoolean is set, a
                // press away from every joint sets doNothingBoolean, and the drag and release that
                // follow are ignored.
                firstPressBoolean = true;
                if ((HNBoolean != true) && (firstJointBoolean != true))
                {
                    // The new joint takes the current Joint.NumberOfJoints as its first argument
                    // and the tracked coordinates divided by the zoom scale, so it is stored in
                    // model units.
                    Joint jointStart = new Joint(Joint.NumberOfJoints, psi / CT.getZoomScale(), eta / CT.getZoomScale(), zeta / CT.getZoomScale());
                    myFrame = new Frame();
                    // The member is added before it has an end. The release either gives it one or
                    // removes it again as the last element.
                    frameVector.getFrameV().addElement(myFrame);
                    myFrame.setJStart(jointStart);
                    double zeta1 = myFrame.getJStart().getZeta() * CT.getZoomScale();
                    double psi1 = myFrame.getJStart().getPsi() * CT.getZoomScale();
                    double eta1 = myFrame.getJStart().getEta() * CT.getZoomScale();
                    // Projects the start back to the screen: x = psi + originX - zeta·cos30 and y
                    // = originY - eta + zeta·sin30. At zoom 1 with origin (350, 275), a joint at
                    // (100, 50, 20) lands at 350 + 100 - 17.3 = 432 across and 275 - 50 + 10 = 235
                    // down.
                    int x1 = (int) (psi1 + CT.getOriginX() - zeta1 * cosVal);
                    int y1 = (int) (CT.getOriginY() - eta1 + zeta1 * sinVal);
                    setXPos (x1);
                    setYPos (y1);
                    setXPosOld (x1+1);
                    setYPosOld (y1+1);
                    GraphicsUtil.drawCircle(getGraphics(),x1, y1, 5, 5,Color.blue);
                    SNBoolean = false;
                    firstJointBoolean = true;
                    doNothingBoolean = false;
                    modifiedB = true;
                    repaint();
                }
                else if (HNBoolean == true)
                {
                    myFrame = new Frame();
                    frameVector.getFrameV().addElement(myFrame);
                    // The start is the hovered Joint object itself, so members meeting there share
                    // one instance. The release compares joints with == on that basis.
                    Joint jointStart = highlightedJoint;
                    myFrame.setJStart(jointStart);
                    double zeta1 = myFrame.getJStart().getZeta() * CT.getZoomScale();
                    double psi1 = myFrame.getJStart().getPsi() * CT.getZoomScale();
                    double eta1 = myFrame.getJStart().getEta() * CT.getZoomScale();
                    int x1 = (int) (psi1 + CT.getOriginX() - zeta1 * cosVal);
                    int y1 = (int) (CT.getOriginY() - eta1 + zeta1 * sinVal);
                    // setPEZXY copies model coordinates, and the setters after it replace them
                    // with zoom-scaled ones. This keeps psi, eta and zeta in the same scaled form
                    // as the rest of the tracking.
                    setPEZXY(myFrame);
                    setPEZXYOld(myFrame);
                    setPsi (psi1);
                    setEta (eta1);
                    setZeta (zeta1);
                    setPsiOld (psi1);
                    setEtaOld (eta1);
                    setZetaOld (zeta1);
                    setXPos (x1);
                    setYPos (y1);
                    setXPosOld (x1);
                    setYPosOld (y1);
                    GraphicsUtil.drawCircle(getGraphics(),(int)myFrame.getJStart().getX(), (int) myFrame.getJStart().getY(), 5, 5,Color.blue);
                    SNBoolean = false;
                    doNothingBoolean = false;
                    modifiedB = true;
                    repaint();
                }
                else
                {
                    doNothingBoolean = true;
                }
                break;
            }
            case EDITMEMBERPROPERTIES:
            {
                if (frameVector.size() > 0)
                {

                    // Uses xPos and yPos, the last hovered position, and passes selectedMembersV
                    // along with the structure to Compute's nearest-member search.
                    indexOfClosestEligibleMember = Compute.getIndexOfClosestEligibleMember(xPos,yPos,frameVector,selectedMembersV);
                    if (indexOfClosestEligibleMember >= 0)
                    {
                        // The modifiers must equal BUTTON3_MASK exactly. A plain right press opens
                        // the properties dialog for this one member; a right press with a modifier
                        // key held falls to the selecting branch.
                        if (me.getModifiers() == InputEvent.BUTTON3_MASK)
                        {
                            DialogBox memberPropertiesDialogBox = new DialogBox(frameVector,indexOfClosestEligibleMember);
                        }
                        else
                        {
                            // Adds the member to the selection and draws it as selected.
                            // lastEligibleIndex is cleared so the next hover does not erase that
                            // drawing as if it were a plain highlight.
                            selectedMembersV.addElement(frameVector.elementAt(indexOfClosestEligibleMember));
                            Draw.selectedMembers(getGraphics(),selectedMembersV);
                            lastEligibleIndex = -1;
                        }
                    }
                }
                modifiedB = true;
                break;
            }
            case FIRSTEDITJOINTCOORDINATESCLICK:
            {
                // Collects the joints joined to the pressed joint, so draggingNode can draw rubber
                // lines to each of them while the joint moves.
                jointsConnectedToJoint =   Compute.jointsConnectedToJoint(frameVector,highlightedJoint);
                Graphics g2d = getGraphics();
                g2d.setXORMode(Color.white);
                modifiedB = true;
                // The tracked coordinates start at the joint, in scaled units as in ADDMEMBER, so
                // the deltas from computePSIETAZETA accumulate from the joint's position during
                // the drag.
                psi = highlightedJoint.getPsi() * CT.getZoomScale();
                eta = highlightedJoint.getEta() * CT.getZoomScale();
                zeta =  highlightedJoint.getZeta() * CT.getZoomScale();
                psiOld = psi;
                etaOld = eta;
                zetaOld = zeta;
                break;
            }
            case SECONDEDITJOINTCOORDINATESCLICK:
            {
                break;
            }
            case EDITJOINTCOORDINATESTEXTINPUT:
            {
                // The dialog is prefilled with the joint's current model coordinates, formatted by
                // df. A bad value leaves the joint unchanged, but the selection is still cleared
                // and the structure is still marked changed.
                if ((frameVector.size() > 0) && HNBoolean)
                {
                    String xValue = df.format(highlightedJoint.getPsi());
                    String yValue = df.format(highlightedJoint.getEta());
                    String zValue = df.format(highlightedJoint.getZeta());
                    DialogBox dialogBox_4_Entries = new DialogBox(DialogBox.EDITJOINTCOORDINATES,frameVector.getLengthUnitsString(),
                    xValue,yValue,zValue);
                    if (!dialogBox_4_Entries.getBadValue())
                    {
                        highlightedJoint.setPsi(dialogBox_4_Entries.getXValue());
                        highlightedJoint.setEta(dialogBox_4_Entries.getYValue());
                        highlightedJoint.setZeta(dialogBox_4_Entries.getZValue());
                        // The stored screen position is recomputed with the projection, from the
                        // xOrigin and yOrigin fields and without a zoom factor.
                        highlightedJoint.setX(highlightedJoint.getPsi() - cosVal * highlightedJoint.getZeta()+xOrigin);
                        highlightedJoint.setY( - highlightedJoint.getEta() + sinVal * highlightedJoint.getZeta()+ yOrigin);
                    }
                    selectedJointsV.removeAllElements();
                    modifiedB = true;
                    repaint();
                }
                break;
            }
            case VIEWMEMBERFORCES:
            {
                if (frameVector.size() > 0)
                {
                    indexOfClosestEligibleMember = Compute.getIndexOfClosestEligibleMember(xPos,yPos,frameVector,selectedMembersV);
                    if (indexOfClosestEligibleMember >= 0)
                    {
                        // Opens the force dialog for the member under the pointer, labelled with
                        // the structure's current unit strings.
                        Frame frame = frameVector.elementAt(indexOfClosestEligibleMember);
                        String forceUnitsString = getForceUnitsString();
                        String lengthUnitsString = getLengthUnitsString();
                        MemberForcesDialog memberForcesDialog = new MemberForcesDialog(frame,forceUnitsString,lengthUnitsString);
                        lastEligibleIndex = -1;
                    }
                }
                break;
            }
            case REMOVEMEMBER:
            {
                if (frameVector.size() > 0)
                {
                    indexOfClosestEligibleMember = Compute.getIndexOfClosestEligibleMember(xPos,yPos,frameVector,selectedMembersV);

                    if (indexOfClosestEligibleMember >= 0)
                    {
                        // After removal, the remaining members are reordered and the joint counter
                        // is set to the number of joints left. Removing an end member of a
                        // two-member chain over three joints leaves two joints, so
                        // Joint.NumberOfJoints becomes 2.
                        frameVector.removeElementAt(indexOfClosestEligibleMember);
                        Compute.reorderFrameVector(true, frameVector);

                        numJoints = Compute.createUniqueJointsVector(frameVector).size();
                        Joint.setNumberOfJoints(numJoints);
                        repaint();
                        lastEligibleIndex = -1;
                    }
                }
                reactionsB = false;
                displacementsB = false;
                modifiedB = true;
                break;
            }
            case REMOVECONSTRAINTS:
            {
                break;
            }
            case FIRSTPANCLICK:
            {
                // The first pan press records the anchor and switches to SECONDPANCLICK.
                // mouseDragged then moves the origin, and the release returns the mode to
                // FIRSTPANCLICK.
                firstPanX = x;
                firstPanY = y;
                functionS = SECONDPANCLICK;
                break;
            }
            case SECONDPANCLICK:
            {
                break;
            }
            case FIRSTZOOMCLICK:
            {
                // The first zoom press fixes one corner and puts the moving corner on it.
                // mouseMoved then draws the rubber band, and the next press completes the zoom.
                firstZoomX = x;
                last_Lx = x;
                firstZoomY = y;
                last_Ly = y;
                functionS = SECONDZOOMCLICK;
                break;
            }
            case SECONDZOOMCLICK:
            {

                int temp;
                // Swaps corners so that firstZoom holds the left and top edges and last_L holds
                // the right and bottom. A drag from (300, 200) back to (100, 50) becomes (100, 50)
                // to (300, 200).
                if (last_Lx < firstZoomX)
                {
                    temp = last_Lx;
                    last_Lx = firstZoomX;
                    firstZoomX = temp;
                }
                if (last_Ly < firstZoomY)
                {
                    temp = last_Ly;
                    last_Ly = firstZoomY;
                    firstZoomY = temp;
                }
                // Screen y grows downward, so the bottom edge last_Ly gives the lowest virtual y.
                // The new extents are the rectangle's width and height in virtual units.
                double minimum_vx = CT.getVX(firstZoomX);
                double minimum_vy = CT.getVY(last_Ly);
                CT.setVirtualExtents(CT.getVX(last_Lx) - CT.getVX(firstZoomX),CT.getVY(firstZoomY)-CT.getVY(last_Ly));
                // xShift and yShift are the distances of the rectangle's lower-left corner, under
                // the new extents, from a point 50 pixels in from the left and bottom edges.
                // Moving the origin by them places the corner at that point.
                int xShift = CT.X(minimum_vx) - 50;
                int yShift = getSize().height - CT.Y(minimum_vy) - 50;
                CT.setOrigin(CT.getOriginX() - xShift, CT.getOriginY() + yShift);
                repaint();
                // The zoom is one-shot: the mode returns to DONOTHING and the prompt to choose a
                // function is shown again.
                functionS = DONOTHING;
                bottomLabel.setText("Select a Function from the Menu");
                break;
            }
        }//end switch/case
    }

    /**
     * Completes the press according to functionS. ADDMEMBER closes or discards the member begun in
     * mousePressed, and the joint modes act on highlightedJoint.
     */
    public void mouseReleased(MouseEvent me)
    {
        switch (functionS)
        {
            case ADDMEMBER:
            {
                if ((doNothingBoolean != true))
                {
                    if (HNBoolean != true)
                    {
                        // A member started in free space gets a new end joint at the tracked
                        // release point, in model units, even if another joint lies under the
                        // pointer.
                        Joint jointEnd = new Joint(Joint.NumberOfJoints, psi / CT.getZoomScale(), eta / CT.getZoomScale(), zeta / CT.getZoomScale());
                        // A release at exactly the start coordinates means there was no drag, so
                        // the member is discarded. If it was the only member, the joint counter
                        // returns to 0 and firstJointBoolean is cleared, so the next press may
                        // start in free space again.
                        if ((myFrame.getJStart().getPsi() == jointEnd.getPsi()) && (myFrame.getJStart().getEta() == jointEnd.getEta())
                        && (myFrame.getJStart().getZeta() == jointEnd.getZeta()))
                        {
                            if (frameVector.size() == 1)
                            {
                                firstPressBoolean = true;
                                firstJointBoolean = false;
                                Joint.setNumberOfJoints(0);
                            }
                            frameVector.removeElementAt(frameVector.size() - 1);
                        }
                        else
                        {
                            myFrame.setJEnd(jointEnd);
                            modifiedB = true;
                            firstReleasedBoolean = false;
                        }
                    }
                    else if (myFrame.getJStart() != highlightedJoint)
                    {
                        // Checks each member except the new last one for a member that already
                        // joins the same two joints, in either direction. A match removes the new
                        // member.
                        for (int i=0;i<frameVector.size()-1;i++)
                        {
                            if ( ((frameVector.elementAt(i).getJStart() == highlightedJoint) &&
                            (frameVector.elementAt(i).getJEnd() == myFrame.getJStart()))
                            || ( (frameVector.elementAt(i).getJStart() == myFrame.getJStart()) &&
                            (frameVector.elementAt(i).getJEnd() == highlightedJoint)))
                            {
                                frameVector.removeElementAt(frameVector.size() - 1);
                            }
                            else
                            {
                                myFrame.setJEnd(highlightedJoint);
                            }
                        }
                    }
                    else
                    {
                        // The release came back onto the joint the member started from, so the
                        // member is discarded.
                        frameVector.removeElementAt(frameVector.size() - 1);
                        firstReleasedBoolean = false;
                    }
                    // Each handled release marks the structure changed and sets SNBoolean before
                    // repainting.
                    SNBoolean = true;
                    modifiedB = true;
                    repaint();
                }
                break;
            }
            case CONSTRAIN:
            {
                // highlightedJoint keeps the last joint found, so this mode and the other joint
                // modes below act only while a joint is under the pointer.
                if (HNBoolean)
                {
                    // Adds the hovered joint to selectedJointsV and marks it with a blue box.
                    // constrainSelectedJoints later applies the chosen restraints to every joint
                    // collected here.
                    selectedJointsV.addElement(highlightedJoint);
                    drawBoxSelectedJoint(highlightedJoint,Color.blue);
                }
                break;
            }
            case LOAD:
            {
                if (HNBoolean)
                {
                    // Same collection as CONSTRAIN. loadSelectedJoints later applies the chosen
                    // loads.
                    selectedJointsV.addElement(highlightedJoint);
                    drawBoxSelectedJoint(highlightedJoint,Color.blue);
                }
                break;
            }
            case RELEASEMOMENT:
            {
                break;
            }
            case FIRSTEDITJOINTCOORDINATESCLICK:
            {
                // On release, the joint pressed on takes the pointer as its screen position and
                // the accumulated psi, eta and zeta, unscaled, as its model coordinates. The
                // connected list is emptied so the next press collects it again.
                if (HNBoolean)
                {
                    highlightedJoint.setX(me.getX());
                    highlightedJoint.setY(me.getY());
                    highlightedJoint.setPsi(psi / CT.getZoomScale());
                    highlightedJoint.setEta(eta / CT.getZoomScale());
                    highlightedJoint.setZeta(zeta / CT.getZoomScale());
                }
                jointsConnectedToJoint.removeAllElements();
                modifiedB = true;
                repaint();
                break;
            }
            case REMOVECONSTRAINTS:
            {
                if (HNBoolean)
                {
                    // Clears all six restraint flags of the hovered joint. The reaction and
                    // displacement views are switched off because they no longer match the
                    // structure.
                    highlightedJoint.setRx(false);
                    highlightedJoint.setRy(false);
                    highlightedJoint.setRz(false);
                    highlightedJoint.setMx(false);
                    highlightedJoint.setMy(false);
                    highlightedJoint.setMz(false);
                }
                reactionsB = false;
                displacementsB = false;
                modifiedB = true;
                repaint();
                break;
            }
            case UNLOAD:
            {
                if (HNBoolean)
                {
                    // Zeroes the three forces and three moments on the hovered joint.
                    highlightedJoint.setFx(0);
                    highlightedJoint.setFy(0);
                    highlightedJoint.setFz(0);
                    highlightedJoint.setFMx(0);
                    highlightedJoint.setFMy(0);
                    highlightedJoint.setFMz(0);
                }
                reactionsB = false;
                displacementsB = false;
                modifiedB = true;
                repaint();
                break;
            }
            case FIRSTPANCLICK:
            {
                break;
            }
            case SECONDPANCLICK:
            {
                // The release ends one pan drag and re-arms FIRSTPANCLICK, so each new press
                // starts a fresh pan from its own anchor.
                functionS = FIRSTPANCLICK;
                break;
            }
            case FIRSTZOOMCLICK:
            {
                break;
            }
            case SECONDZOOMCLICK:
            {
                break;
            }
        }//end switch/case
    }

    public void mouseEntered(MouseEvent me)
    {
    }

    public void mouseExited(MouseEvent me)
    {
    }

    /**
     * A drag feeds the rubber member line in ADDMEMBER, moves the origin during a pan, and moves
     * the joint in FIRSTEDITJOINTCOORDINATESCLICK.
     */
    public void mouseDragged(MouseEvent me)
    {
        int x = me.getX();
        int y = me.getY();
        switch(functionS)
        {
            case ADDMEMBER:
            {

                if (doNothingBoolean != true)
                {
                    drawMovingArrow(me.getX(),me.getY());
                }
                break;
            }
            case SECONDPANCLICK:
            {
                // The origin follows the pointer. dy1 is the upward delta and is then subtracted,
                // so a drag from (100, 100) to (110, 95) moves the origin by +10 and -5 pixels.
                // The anchor moves to the current point, so each event adds only its own step.
                int dx1 = x - firstPanX;
                int dy1 = -(y - firstPanY);
                int newOriginX = CT.getOriginX() + dx1;
                int newOriginY = CT.getOriginY() - dy1;
                firstPanX = x;
                firstPanY = y;
                xOriginOld = CT.getOriginX();
                yOriginOld = CT.getOriginY();
                CT.setOrigin(newOriginX,newOriginY);
                xOrigin = CT.getOriginX();
                yOrigin = CT.getOriginY();
                // The stored pointer positions shift with the origin so XOR erasing stays aligned,
                // then the tracked coordinates are re-derived from the shifted position.
                xPos = xPos + xOrigin - xOriginOld;
                yPos = yPos + yOrigin - yOriginOld;
                xPosOld = xPosOld + xOrigin - xOriginOld;
                yPosOld = yPosOld + yOrigin - yOriginOld;
                computePSIETAZETA(xPos,yPos);
                repaint();
                break;
            }
            case FIRSTEDITJOINTCOORDINATESCLICK:
            {
                draggingNode(me.getX(),me.getY());
                break;
            }
        }//end switch/case
    }

    /**
     * Every editing mode runs the hover search through moving. During the second zoom step the
     * rubber band follows the pointer instead.
     */
    public void mouseMoved(MouseEvent me)
    {
        int x = me.getX();
        int y = me.getY();
        switch (functionS)
        {
            case ADDMEMBER:
            case CONSTRAIN:
            case LOAD:
            case RELEASEMOMENT:
            case EDITMEMBERPROPERTIES:
            case FIRSTEDITJOINTCOORDINATESCLICK:
            case EDITJOINTCOORDINATESTEXTINPUT:
            case REMOVEMEMBER:
            case REMOVECONSTRAINTS:
            case UNLOAD:
            case VIEWMEMBERFORCES:
            {
                moving(me.getX(),me.getY());
                break;
            }
            case SECONDZOOMCLICK:
            {
                rubberBandWindow(x,y);
                break;
            }
        }//end switch/case
    }

    /**
     * Turns a screen step into a model step under the 30° projection and adds it to psi, eta and
     * zeta. A 2D step cannot fix three coordinates, so the slope decides which one stays put: flat
     * steps move psi and depth, steep steps move eta and depth. Each branch keeps the projected
     * step equal to the pointer's, since the screen moves dpsi - C·dzeta across and deta - S·dzeta
     * up.
     */
    public void computePSIETAZETA(int xPos,int yPos)
    {
        int x = xPos;
        int y = yPos;
        setXPos (x);
        setYPos (y);
        // Steps are measured from the last handled position. dy is negated so that upward pointer
        // motion is positive, like eta.
        dx = x - xPosOld;
        dy = -(y - yPosOld);
        // A purely horizontal or vertical step maps straight to psi or eta, with no change in
        // depth.
        if ((dy == 0) || (dx == 0))
        {
            dzeta = 0;
            deta = dy;
            dpsi = dx;
        }
        else if(((dy/dx > 0) && (S/C > dy/dx)) || ((dy/dx < 0) && (-S/C < (dy/dx))))
        {
            dzeta = - dy/S;
            dpsi = dx - (C/S) * dy;
            deta = 0;
        }
        else if(((dx/dy) > 0) && (C/S > (dx/dy)))
        {
            dpsi = 0;
            deta = dy - (S/C) *dx;
            dzeta = - dx/C;
        }
        else if((dx/dy < 0) && (-C/S < dx/dy))
        {
            dpsi = 2*dx;
            deta = dy + (S/C) *dx;
            dzeta = dx/C;
        }
        else
        {
            System.out.println("Problem");
        }
        // The deltas accumulate, so the tracked coordinates depend on every handled step since
        // they were last set, not only on the current pointer position.
        zeta = zeta + dzeta;
        eta = eta + deta;
        psi = psi + dpsi;
    }

    /**
     * Hover search used while a member is being drawn. Each member's two ends are projected to the
     * screen, boxed in magenta when within TOLERANCE of xPos and yPos and boxed over in white
     * otherwise. Ends are counted per member, so no end is near exactly when the not-near count
     * equals twice the member count. The rest toggles the green XOR guide as HNBoolean changes,
     * and changeBoolean records whether it changed on this call.
     */
    public void highlightNode(Graphics g)
    {
        Enumeration eMembers = frameVector.getFrameV().elements();
        int numberNotHighlighted  = 0;
        double cosVal = Math.cos(Math.PI / 6);
        double sinVal = Math.sin (Math.PI / 6);
        while (eMembers.hasMoreElements())
        {
            Member myMember = (Frame) eMembers.nextElement();
            double zetaStart = myMember.getJStart().getZeta() * CT.getZoomScale();
            double psiStart = myMember.getJStart().getPsi() * CT.getZoomScale();
            double etaStart = myMember.getJStart().getEta() * CT.getZoomScale();
            int xStart = (int) (psiStart + CT.getOriginX() - zetaStart * cosVal);
            int yStart = (int) (CT.getOriginY() - etaStart + zetaStart * sinVal);
            double zetaEnd = myMember.getJEnd().getZeta() * CT.getZoomScale();
            double psiEnd = myMember.getJEnd().getPsi() * CT.getZoomScale();
            double etaEnd = myMember.getJEnd().getEta() * CT.getZoomScale();
            int xEnd = (int) (psiEnd + CT.getOriginX() - zetaEnd * cosVal);
            int yEnd = (int) (CT.getOriginY() - etaEnd + zetaEnd * sinVal);
            // Boxes are drawn in paint mode, so a white box overwrites an earlier magenta box in
            // the same place instead of toggling it.
            g.setPaintMode();
            // When several ends are near, highlightedJoint ends up as the last of them in member
            // order.
            if (Math.sqrt(Math.pow((xPos - xStart),2) + Math.pow((yPos - yStart),2)) < TOLERANCE)
            {
                GraphicsUtil.drawRect(g,xStart - 8, yStart - 8,  16, 16,Color.magenta);
                highlightedJoint = myMember.getJStart();
            }
            else
            {
                g.setColor(Color.white);
                GraphicsUtil.drawRect(g,xStart -8, yStart-8, 16, 16,Color.white);
                numberNotHighlighted ++;
            }
            if (Math.sqrt(Math.pow((xPos - xEnd),2) + Math.pow((yPos - yEnd),2)) < TOLERANCE)
            {
                GraphicsUtil.drawRect(g,xEnd - 8, yEnd-8,  16, 16,Color.magenta);
                highlightedJoint = myMember.getJEnd();
            }
            else
            {
                GraphicsUtil.drawRect(g,xEnd-8, yEnd-8, 16, 16,Color.white);
                numberNotHighlighted ++;
            }
        }
        // On entering a joint, the old guide is erased once. fnhBoolean skips that erase on the
        // very first entry when the structure has one member.
        if (2 * frameVector.getFrameV().size() != numberNotHighlighted)
        {
            if (HNBoolean != true)
            {
                HNBoolean = true;
                changeBoolean = true;
                g.setXORMode(Color.white);
                g.setColor(Color.green);
                if (!((frameVector.size() == 1) && (fnhBoolean == true)))
                {
                    Draw.projection (g,xPosOld,yPosOld,psiOld,zetaOld);
                }
                fnhBoolean = false;
            }
            else
            {
                changeBoolean = false;
            }
        }
        else
        {
            // Leaving a joint draws the old guide twice, which cancels out because it was erased
            // on entry, so only the new guide appears. While the pointer stays away, the old guide
            // is erased and the new one drawn.
            if (HNBoolean == true)
            {
                HNBoolean = false;
                changeBoolean = true;
                g.setXORMode(Color.white);
                g.setColor(Color.green);
                Draw.projection(g,xPosOld,yPosOld,psiOld,zetaOld);
            }
            else
            {
                changeBoolean = false;
            }
            g.setXORMode(Color.white);
            g.setColor(Color.green);
            Draw.projection(g,xPos,yPos,psi,zeta);
            Draw.projection(g,xPosOld,yPosOld,psiOld,zetaOld);
        }
    }

    /**
     * Rubber member line during an ADDMEMBER drag. On handled calls the tracked coordinates
     * advance, the label shows absolute and start-relative model values, the XOR line to the
     * previous point is erased and one to the pointer is drawn, and the hover search runs so the
     * release can land on a joint.
     */
    public void drawMovingArrow(int x, int y)
    {
        if (iteration % 2 == 0)
        {
            Graphics g = getGraphics();
            double cosVal = Math.cos (Math.PI / 6);
            double sinVal = Math.sin (Math.PI / 6);
            g.setXORMode(Color.white);
            computePSIETAZETA(x,y);
            xnew = (int) (psi/CT.getZoomScale());
            ynew = (int) (eta/CT.getZoomScale());
            znew = (int) (zeta/CT.getZoomScale());
            // The values are divided by the zoom scale and cast to int, so the label shows whole
            // model units: psi 250 at scale 2 shows 125.
            coordinatesDisplay.setLabel("[  x = " + xnew + " " + frameVector.getLengthUnitsString() +  " , y = " + ynew + " "
            + frameVector.getLengthUnitsString() + " , z = " + znew + " " + frameVector.getLengthUnitsString()  + "   ]---[  xrel= "
            + (int) (psi / CT.getZoomScale() - myFrame.getJStart().getPsi())  + " " + frameVector.getLengthUnitsString() + ", yrel= "
            + (int) (eta / CT.getZoomScale() - myFrame.getJStart().getEta()) + " " + frameVector.getLengthUnitsString() + ", zrel= " +
            (int) (zeta / CT.getZoomScale() - myFrame.getJStart().getZeta())  + " " + frameVector.getLengthUnitsString() + "  ]  ");
            double zetaStart = myFrame.getJStart().getZeta() * CT.getZoomScale();
            double psiStart = myFrame.getJStart().getPsi() * CT.getZoomScale();
            double etaStart = myFrame.getJStart().getEta() * CT.getZoomScale();
            int xStart = (int) (psiStart + CT.getOriginX() - zetaStart * cosVal);
            int yStart = (int) (CT.getOriginY() - etaStart + zetaStart * sinVal);
            g.setColor(Color.blue);
            // Both lines run from the member's start in XOR mode. The first removes the line drawn
            // last time, and the second draws the new one.
            g.drawLine(xStart,yStart,xPosOld,yPosOld);
            g.drawLine(xStart,yStart,x,y);
            highlightNode(g);
            // The current position becomes the old one only on handled calls, which matches what
            // is actually on screen.
            setXPosOld (x);
            setYPosOld (y);
            etaOld = eta;
            psiOld = psi;
            zetaOld = zeta;
        }
        iteration ++;
    }

    /**
     * Feedback while a joint is dragged: a dot at the pointer, a green marker reaching down to the
     * depth level, and red lines to each connected joint. Each shape is also drawn at the previous
     * position first, which XOR erases.
     */
    public void draggingNode(int x, int y)
    {
        if (iteration % 2 == 0)
        {
            Graphics g = getGraphics();
            g.setXORMode(Color.white);
            computePSIETAZETA(x,y);
            xnew = (int) (psi/CT.getZoomScale());
            ynew = (int) (eta/CT.getZoomScale());
            znew = (int) (zeta/CT.getZoomScale());
            coordinatesDisplay.setLabel("[  x = " + xnew + " " + frameVector.getLengthUnitsString() +  " , y = " + ynew  + " "
            + frameVector.getLengthUnitsString() + " , z = " + znew + " " + frameVector.getLengthUnitsString() + "   ]---[  xrel= "
            + (int) (psi / CT.getZoomScale() - highlightedJoint.getPsi())  + " " + frameVector.getLengthUnitsString() + ", yrel= " +
            (int) (eta / CT.getZoomScale() - highlightedJoint.getEta()) + " " + frameVector.getLengthUnitsString() + ", zrel= " +
            (int) (zeta / CT.getZoomScale() - highlightedJoint.getZeta())  + " " + frameVector.getLengthUnitsString() + "  ]  ");
            g.setColor(Color.blue);
            GraphicsUtil.drawCircle(g,x,y,2,2,Color.blue);
            g.setColor(Color.green);
            // The marker's horizontal tick sits at yOrigin + S·zeta, the screen height of the base
            // point at this depth, and a vertical line joins it to the pointer. The slanted tick
            // follows the depth axis; at zeta 20 the tick sits 10 pixels below yOrigin.
            g.drawLine(x - 10,(int) (yOrigin + S * zeta), x + 10,(int) (yOrigin + S * zeta));
            g.drawLine(x, (int) (yOrigin + S * zeta), x, y);
            g.drawLine((int) (x - C * 10),(int) (yOrigin + S * (zeta + 10)),(int) (x + C * 10),(int) (yOrigin + S * (zeta - 10)));
            g.setColor(Color.blue);
            GraphicsUtil.drawCircle(g,xPosOld,yPosOld,2,2,Color.blue);
            g.setColor(Color.green);
            g.drawLine(xPosOld - 10,(int) (yOrigin + S * zetaOld), xPosOld + 10,(int) (yOrigin + S * zetaOld));
            g.drawLine(xPosOld, (int) (yOrigin + S * zetaOld), xPosOld, yPosOld);
            g.drawLine((int) (xPosOld - C * 10),(int) (yOrigin + S * (zetaOld + 10)),(int) (xPosOld + C * 10),(int) (yOrigin + S * (zetaOld - 10)));
            //draws the lines to the joints connected to the dragged joint
            Enumeration eJointsConnected = jointsConnectedToJoint.elements();
            while (eJointsConnected.hasMoreElements())
            {
                Joint tempJoint = (Joint) eJointsConnected.nextElement();
                double zeta1 = tempJoint.getZeta() * CT.getZoomScale();
                double psi1 = tempJoint.getPsi() * CT.getZoomScale();
                double eta1 = tempJoint.getEta() * CT.getZoomScale();
                // Connected joints are projected from their model coordinates with the current
                // zoom and the CT origin.
                int x1 = (int) (psi1 + CT.getOriginX() - zeta1 * C);
                int y1 = (int) (CT.getOriginY() - eta1 + zeta1 * S);
                g.setColor(Color.red);
                GraphicsUtil.drawLine(g,xPosOld,yPosOld,x1,y1,4);
                GraphicsUtil.drawLine(g,x,y,x1,y1,4);
            }
            setXPosOld (x);
            setYPosOld (y);
            etaOld = eta;
            psiOld = psi;
            zetaOld = zeta;
        }
        iteration ++;
    }

    /**
     * Hover handler for the editing modes. It advances the tracked coordinates, runs
     * highlightNodeMoving to set HNBoolean and highlightedJoint, and in the member-picking modes
     * moves the member highlight to the nearest member.
     */
    public void moving(int x, int y)
    {
        if (iteration % 2 == 0)
        {
            Graphics g = getGraphics();
            g.setXORMode(Color.white);
            computePSIETAZETA(x,y);
            // Before the first press of an ADDMEMBER session with no members, a green projection
            // guide follows the pointer, its old copy erased by XOR.
            if ((firstPressBoolean != true) && (Member.getNumberOfMembers() == 0) && (functionS == ADDMEMBER))
            {
                g.setColor(Color.green);
                Draw.projection(g, xPosOld, yPosOld, psiOld, zetaOld);
                Draw.projection(g, x, y, psi, zeta);
                coordinatesDisplay.setLabel("[  x = " + xnew + " " + frameVector.getLengthUnitsString() +  ", y = " + ynew  + " "
                + frameVector.getLengthUnitsString() + ", z = " + znew + " " + frameVector.getLengthUnitsString()  + "   ]---[  xrel= "
                + 0.0 + " " + frameVector.getLengthUnitsString() + ", yrel= " + 0.0 + " " + frameVector.getLengthUnitsString() + ", zrel= "
                + 0.0 + " " + frameVector.getLengthUnitsString() + "  ]");
            }
            xnew = (int) (psi/CT.getZoomScale());
            ynew = (int) (eta/CT.getZoomScale());
            znew = (int) (zeta/CT.getZoomScale());
            setXPosOld (x);
            setYPosOld (y);
            etaOld = eta;
            psiOld = psi;
            zetaOld = zeta;
            highlightNodeMoving(g);

            switch (functionS)
            {
                case RELEASEMOMENT:
                case EDITMEMBERPROPERTIES:
                case REMOVEMEMBER:
                case VIEWMEMBERFORCES:
                {
                    if (frameVector.size() > 0)
                    {
                        indexOfClosestEligibleMember = Compute.getIndexOfClosestEligibleMember(x,y,frameVector,selectedMembersV);
                        if (indexOfClosestEligibleMember >= 0)
                        {
                            // The previous highlight is removed before a new one is drawn, even
                            // when the same member is still nearest, so at most one highlighted
                            // member stays on screen.
                            if (lastEligibleIndex >= 0)
                            {
                                Draw.removeHighlightMember(getGraphics(),frameVector.elementAt(lastEligibleIndex));
                                lastEligibleIndex = -1;
                            }
                            Draw.highlightMember(getGraphics(),frameVector.elementAt(indexOfClosestEligibleMember));
                            lastEligibleIndex = indexOfClosestEligibleMember;
                        }
                        else
                        {
                            if (lastEligibleIndex >= 0)
                            {
                                Draw.removeHighlightMember(getGraphics(),frameVector.elementAt(lastEligibleIndex));
                                lastEligibleIndex = -1;
                            }
                        }
                    }
                }
            }
            // Releases the Graphics obtained above; the member highlight calls use Graphics
            // obtained separately.
            g.dispose();
        }
        iteration ++;
    }

    /**
     * The same end-by-end search as highlightNode, without drawing the guide. Near ends are boxed
     * in magenta and their model coordinates written to the label with zero relative offsets, far
     * ends are boxed over in white, and HNBoolean records whether any end is within TOLERANCE.
     */
    public void highlightNodeMoving (Graphics g)
    {
        Enumeration eMembers = frameVector.getFrameV().elements();
        int numberNotHighlighted  = 0;
        double cosVal = Math.cos(Math.PI / 6);
        double sinVal = Math.sin(Math.PI / 6);
        g.setPaintMode();
        while (eMembers.hasMoreElements())
        {
            Member myMember = (Frame) eMembers.nextElement();
            double zetaStart = myMember.getJStart().getZeta() * CT.getZoomScale();
            double psiStart = myMember.getJStart().getPsi() * CT.getZoomScale();
            double etaStart = myMember.getJStart().getEta() * CT.getZoomScale();
            int xStart = (int) (psiStart + CT.getOriginX() - zetaStart * cosVal);
            int yStart = (int) (CT.getOriginY() - etaStart + zetaStart * sinVal);
            double zetaEnd = myMember.getJEnd().getZeta() * CT.getZoomScale();
            double psiEnd = myMember.getJEnd().getPsi() * CT.getZoomScale();
            double etaEnd = myMember.getJEnd().getEta() * CT.getZoomScale();
            int xEnd = (int) (psiEnd + CT.getOriginX() - zetaEnd * cosVal);
            int yEnd = (int) (CT.getOriginY() - etaEnd + zetaEnd * sinVal);
            if (Math.sqrt(Math.pow((xPos - xStart),2) + Math.pow((yPos - yStart),2)) < TOLERANCE)
            {
                GraphicsUtil.drawRect(g,xStart - 8, yStart - 8,  16, 16,Color.magenta);
                highlightedJoint = myMember.getJStart();
                coordinatesDisplay.setLabel("[  x = " + (int) myMember.getJStart().getPsi() + " " + frameVector.getLengthUnitsString()
                + " , y = " + (int) myMember.getJStart().getEta() + " "
                + frameVector.getLengthUnitsString() + " , z = " + (int) myMember.getJStart().getZeta()
                + " " + frameVector.getLengthUnitsString() + "   ]---[  xrel= 0.0 " + frameVector.getLengthUnitsString()
                + ", yrel= 0.0 " + frameVector.getLengthUnitsString() + ", zrel= 0.0 " + frameVector.getLengthUnitsString()
                + "  ]  ");
            }
            else
            {
                g.setColor(Color.white);
                GraphicsUtil.drawRect(g,xStart -8, yStart-8, 16, 16,Color.white);
                numberNotHighlighted ++;
            }
            if (Math.sqrt(Math.pow((xPos - xEnd),2) + Math.pow((yPos - yEnd),2)) < TOLERANCE)
            {
                GraphicsUtil.drawRect(g,xEnd - 8, yEnd-8,  16, 16,Color.magenta);
                highlightedJoint = myMember.getJEnd();
                coordinatesDisplay.setLabel("[  x = " + (int) myMember.getJEnd().getPsi() + frameVector.getLengthUnitsString()
                + " , y = " + (int) myMember.getJEnd().getEta() + " "
                + frameVector.getLengthUnitsString() + ", z = " + (int) myMember.getJEnd().getZeta()
                + " " + frameVector.getLengthUnitsString() + "   ]---[  xrel= 0.0  " + frameVector.getLengthUnitsString()
                + ", yrel= 0.0  " + frameVector.getLengthUnitsString() + ", zrel= 0.0  " + frameVector.getLengthUnitsString()
                + "  ]  " );
            }
            else
            {
                GraphicsUtil.drawRect (g,xEnd-8, yEnd-8, 16, 16,Color.white);
                numberNotHighlighted++;
            }
        }
        if (2 * frameVector.getFrameV().size() != numberNotHighlighted)
        {
            HNBoolean = true;
        }
        else
        {
            HNBoolean = false;
        }
    }

    /**
     * Writes the seven section and material values to each selected member, marks each one as
     * having properties, then empties the selection. With nothing selected it only repaints.
     */
    public void editPropertiesOfSelectedMembers(double A, double E, double G,double J,double Iy, double Iz, double B)
    {
        int sizeV = selectedMembersV.size();
        for (int i = 0;i < sizeV; i++)
        {
            Frame tempFrame = (Frame) selectedMembersV.elementAt(i);
            tempFrame.setA(A);
            tempFrame.setE(E);
            tempFrame.setG(G);
            tempFrame.setJ(J);
            tempFrame.setIy(Iy);
            tempFrame.setIz(Iz);
            tempFrame.setB(B);
            tempFrame.setHasPropertiesB(true);
        }
        selectedMembersV.removeAllElements();
        repaint();
    }

    /**
     * Applies the same values to every member in the structure, then leaves the mode through
     * cancel.
     */
    public void editPropertiesOfAllMembers(double A, double E, double G,double J,double Iy, double Iz, double B)
    {
        int sizeV = frameVector.size();
        for (int i = 0; i < sizeV;i++)
        {
            Frame tempFrame = frameVector.elementAt(i);
            tempFrame.setA(A);
            tempFrame.setE(E);
            tempFrame.setG(G);
            tempFrame.setJ(J);
            tempFrame.setIy(Iy);
            tempFrame.setIz(Iz);
            tempFrame.setB(B);
            tempFrame.setHasPropertiesB(true);
        }
        selectedMembersV.removeAllElements();
        cancel ();
        repaint();
    }

    /**
     * The selections are not cleared here.
     */
    public void cancel()
    {
        bottomLabel.setText("Select a Function from the Menu");
        functionS = DONOTHING;
        repaint();
    }

    /**
     * Returns the editor to an empty structure. It clears the members and joint lists, resets CT,
     * puts the pointer tracking at the origin with zero coordinates, and clears the press and
     * hover flags so the next ADDMEMBER press may start in free space.
     */
    public void setInitialValues()
    {
        frameVector.removeAllElements();
        loadedJointsV.removeAllElements();
        constrainedJointsV.removeAllElements();
        CT.reset();
        setXPos (CT.getOriginX());
        setYPos (CT.getOriginY());
        setXPosOld (CT.getOriginX());
        setYPosOld(CT.getOriginY());
        setEta(0);
        setEtaOld(0);
        setZeta(0);
        setZetaOld(0);
        setPsi(0);
        setPsiOld(0);
        setFirstPressBoolean(false);
        setFirstJointBoolean(false);
        setSecondJointBoolean(false);
        setDoNothingBoolean(false);
        setHNBoolean(false);
        coordinatesDisplay.setLabel("[  x = +0.00E+00 m, y = +0.00E+00 m, z = +0.00E+00 m  ]---[  xrel = +0.00E+00 m, yrel = +0.00E+00 m, zrel = +0.00E+00 m  ] ");
        // setFunctionS also clears the selections and marks the structure changed; cancel then
        // restores the prompt.
        setFunctionS(DONOTHING);
        reactionsB = false;
        displacementsB = false;
        fnhBoolean  = true;
        cancel ();
        selectedJointsV.removeAllElements();
        selectedMembersV.removeAllElements();
        constrainedJointsV.removeAllElements();
        repaint();
    }

    /**
     * INITIALVALUES chooses the units. Width and height are used only when positive: a positive
     * height alone sets the initial virtual height, a positive width alone sets the width, both
     * together set the extents, and neither leaves the extents unchanged. Grid spacing is applied
     * whenever the dialog is accepted.
     */
    public void chooseUnits()
    {
        DialogBox dialogBox_chooseUnits = new DialogBox(DialogBox.INITIALVALUES);
        if (!dialogBox_chooseUnits.getBadValue())
        {
            // The units are stored in frameVector before the menu ticks are synced, because the
            // sync methods read them back from there.
            frameVector.setLengthUnits(dialogBox_chooseUnits.getLengthUnits());
            frameVector.setForceUnits(dialogBox_chooseUnits.getForceUnits());
            setCorrectMenuLengthUnits();
            setCorrectMenuForceUnits();
            double w = dialogBox_chooseUnits.getW();
            double h = dialogBox_chooseUnits.getH();
            if ((w <= 0) && (h > 0))
            {
                CT.setInitialVirtualHeight(h);
            }
            else if ((w > 0) && (h <= 0))
            {
                CT.setInitialVirtualWidth(w);
            }
            else if ((w > 0) && (h > 0))
            {
                CT.setInitialVirtualExtents(w, h);
            }
            CT.setGridSpacing(dialogBox_chooseUnits.getGridSpacing());
        }
    }

    /**
     * Writes the six restraint flags to each selected joint, records each one in
     * constrainedJointsV, and empties the selection.
     */
    public void constrainSelectedJoints(boolean Rx,boolean Ry, boolean Rz, boolean Mx,boolean My, boolean Mz)
    {
        int sizeV = selectedJointsV.size();
        for (int i = 0; i < sizeV;i++)
        {
            Joint tempJoint = (Joint) selectedJointsV.elementAt(i);
            tempJoint.setRx(Rx);
            tempJoint.setRy(Ry);
            tempJoint.setRz(Rz);
            tempJoint.setMx(Mx);
            tempJoint.setMy(My);
            tempJoint.setMz(Mz);
            constrainedJointsV.addElement(tempJoint);
        }
        selectedJointsV.removeAllElements();
        repaint();
    }

    /**
     * Writes the three forces and three moments to each selected joint, records each one in
     * loadedJointsV, and empties the selection.
     */
    public void loadSelectedJoints(double Lx,double Ly,double Lz,double Lmx, double Lmy,double Lmz)
    {
        int sizeV = selectedJointsV.size();
        for (int i = 0;i < sizeV; i++)
        {
            Joint tempJoint = (Joint) selectedJointsV.elementAt(i);
            tempJoint.setFx(Lx);
            tempJoint.setFy(Ly);
            tempJoint.setFz(Lz);
            tempJoint.setFMx(Lmx);
            tempJoint.setFMy(Lmy);
            tempJoint.setFMz(Lmz);
            loadedJointsV.addElement(tempJoint);
        }
        selectedJointsV.removeAllElements();
        repaint();
    }

    /**
     * Draws a double square at the joint and remembers its position. eraseXORBox draws the same
     * squares there again, which XOR removes, so the two calls must alternate with no move in
     * between.
     */
    public void drawXORBox(Joint tempJoint)
    {
        Graphics g = getGraphics();
        g.setXORMode(backgroundColor);
        g.setColor(boxC);
        int currentLx = CT.X(tempJoint.getX());
        XORBoxLastX = currentLx;
        int currentLy = CT.Y(tempJoint.getY());
        XORBoxLastY = currentLy;
        g.drawRect(currentLx - 7,currentLy - 7, 14, 14);
        g.drawRect(currentLx - 8,currentLy - 8, 16, 16);
    }

    public void eraseXORBox()
    {
        Graphics g = getGraphics();
        g.setXORMode(backgroundColor);
        g.setColor(boxC);
        int lastX = XORBoxLastX;
        int lastY = XORBoxLastY;
        g.drawRect(lastX - 7,lastY - 7, 14, 14);
        g.drawRect(lastX - 8,lastY - 8, 16, 16);
    }

    /**
     * Projects the joint with the zoom and CT origin and draws a 10-pixel square centred on it. A
     * joint at screen point (432, 235) gets a square starting at (427, 230).
     */
    public void drawBoxSelectedJoint(Joint tempJoint, Color c)
    {
        Graphics g = getGraphics();
        double cosVal = Math.cos(Math.PI / 6);
        double sinVal = Math.sin(Math.PI / 6);
        double zeta = tempJoint.getZeta() * CT.getZoomScale();
        double psi = tempJoint.getPsi() * CT.getZoomScale() ;
        double eta = tempJoint.getEta() * CT.getZoomScale() ;
        int xCurrent = (int) (psi + CT.getOriginX() - zeta * cosVal);
        int yCurrent = (int) (CT.getOriginY() - eta + zeta * sinVal);
        GraphicsUtil.drawRect(g,xCurrent - 5, yCurrent - 5,10,10,c);
    }

    /**
     * Assembles the structure's stiffness matrix through Compute and lists it row by row in a
     * fresh text pad, with each entry formatted by df. Any pad already open is closed first.
     */
    public void viewStiffnessMatrix()
    {
        if (simPad != null)
        {
            simPad.dispose();
            simPad = null;
        }
        simPad = new SimPad("Stiffness Matrix",false);
        Matrix structuralStiffnessMatrix = Compute.getStructuralStiffnessMatrix(frameVector);
        int rowDimension = structuralStiffnessMatrix.getRowDimension();
        int colDimension = structuralStiffnessMatrix.getColumnDimension();
        for (int i = 0;i < rowDimension; i++)
        {
            String currentRowString = "";
            for (int j = 0; j < colDimension;j++)
            {
                currentRowString = currentRowString + "    " + df.format(structuralStiffnessMatrix.get(i,j));
            }
            simPad.addText(currentRowString);
        }
        simPad.setVisible(true);
    }

    /**
     * Shows reactions instead of displacements, solving first only if the structure changed. solve
     * repaints on its own when it succeeds.
     */
    public void viewReactions()
    {
        displacementsB = false;
        reactionsB = true;
        System.out.println("modifiedB" + modifiedB);
        if (modifiedB)
        {
            System.out.println("structure modified and solve method called");
            modifiedB = false;
            solve();
        }
        else
        {
            repaint();
        }
    }

    /**
     * Runs the analysis in order: a zero area or zero modulus check that can stop it through a
     * dialog, then a reset over the joint list, reactions, member forces and displacements. An
     * exception at any step is reported as a singular structure, the result flags are cleared, and
     * setFunctionS(DONOTHING) marks the structure changed, so the next view tries again even
     * though the caller cleared modifiedB.
     */
    public void solve()
    {
        boolean stopComputationB = false;
        if (Compute.zeroAreaZeroE(frameVector))
        {
            DialogBox warnDialogBox = new DialogBox(DialogBox.ZEROAREAZEROE,frameVector);
            stopComputationB = warnDialogBox.getStopComputationB();
        }
        if (!stopComputationB)
        {
            try
            {
                //this block of code solves for the reactions, member forces and displacements
                Vector uniqueFrameVectorV = Compute.createUniqueJointsVector(frameVector);
                Compute.reset(uniqueFrameVectorV);
                System.out.println("reset done");
                Compute.computeReactions(frameVector);
                System.out.println("computeReactions done");
                Compute.computeMemberForces(frameVector);
                System.out.println("computeMemberForces done");
                Compute.computeDisplacements(frameVector);
                System.out.println("computeDisplacements done");
                repaint();
            }
            catch (Exception e)
            {
                setFunctionS(DONOTHING);
                reactionsB = false;
                displacementsB = false;
                System.out.println(e);
                DialogBox errorDialogBox = new DialogBox(DialogBox.SINGULARCASE);
                repaint();
            }
        }
        else
        {
            // When the user stops, the structure stays marked changed and zeroAzeroEB records the
            // zero-value case.
            bottomLabel.setText("Choose \"Enter Member Properties\" in the \"Function\" menu");
            setFunctionS(DONOTHING);
            setModifiedB(true);
            modifiedB = true;
            System.out.println("modifiedB"+" "+modifiedB);
            displacementsB = false;
            reactionsB = false;
            zeroAzeroEB = true;
            repaint();
        }
    }

    public void setModifiedB(boolean modifiedB)
    {
        this.modifiedB = modifiedB;
    }

    /**
     * Any open XML pad is closed before the new one opens. The last argument selects the pad's
     * mode: NEW, EDIT or VIEW.
     */
    public void newStructureXML()
    {
        if (xMLPad != null)
        {
            xMLPad.dispose();
            xMLPad = null;
        }
        xMLPad = new XMLPad(this,frameVector,XMLPad.NEW);
    }

    public void editStructureXML()
    {
        if (xMLPad != null)
        {
            xMLPad.dispose();
            xMLPad = null;
        }
        xMLPad = new XMLPad(this,frameVector,XMLPad.EDIT);
    }

    public void viewStructureXML()
    {
        if (xMLPad != null)
        {
            xMLPad.dispose();
            xMLPad = null;
        }
        xMLPad = new XMLPad(this,frameVector,XMLPad.VIEW);
    }

    /**
     * METERS checks mCB, CM checks cmCB, FEET checks ftCB and INCHES checks inCB. Any other code
     * leaves all four unchanged.
     */
    public void setCorrectMenuLengthUnits()
    {
        switch (frameVector.getLengthUnits())
        {
            case FrameVector.METERS:
            {
                mCB.setState(true);
                cmCB.setState(false);
                ftCB.setState(false);
                inCB.setState(false);
                break;
            }
            case FrameVector.CM:
            {
                mCB.setState(false);
                cmCB.setState(true);
                ftCB.setState(false);
                inCB.setState(false);
                break;
            }
            case FrameVector.FEET:
            {
                mCB.setState(false);
                cmCB.setState(false);
                ftCB.setState(true);
                inCB.setState(false);
                break;
            }
            case FrameVector.INCHES:
            {
                mCB.setState(false);
                cmCB.setState(false);
                ftCB.setState(false);
                inCB.setState(true);
                break;
            }
        }
    }

    /**
     * Force codes follow the length codes: NEWTONS checks newtonsCB, KILONEWTONS kiloNewtonsCB,
     * LBS lbsCB and KIPS kipsCB.
     */
    public void setCorrectMenuForceUnits()
    {
        switch (frameVector.getForceUnits())
        {
            case FrameVector.NEWTONS:
            {
                newtonsCB.setState(true);
                kiloNewtonsCB.setState(false);
                lbsCB.setState(false);
                kipsCB.setState(false);
                break;
            }
            case FrameVector.KILONEWTONS:
            {
                newtonsCB.setState(false);
                kiloNewtonsCB.setState(true);
                lbsCB.setState(false);
                kipsCB.setState(false);
                break;
            }
            case FrameVector.LBS:
            {
                newtonsCB.setState(false);
                kiloNewtonsCB.setState(false);
                lbsCB.setState(true);
                kipsCB.setState(false);
                break;
            }
            case FrameVector.KIPS:
            {
                newtonsCB.setState(false);
                kiloNewtonsCB.setState(false);
                lbsCB.setState(false);
                kipsCB.setState(true);
                break;
            }
        }
    }

    /**
     * Shows the displaced shape at true scale. The magnification and label are set before solving,
     * so the repaint after solve already uses them.
     */
    public void viewActualDisplacements()
    {
        displacementMagnification = 1;
        bottomLabel.setText("Displaced Structure - Scale Factor = 1");
        displacementsB = true;
        reactionsB = false;
        if (modifiedB)
        {
            modifiedB = false;
            solve();
        }
        else
        {
            repaint();
        }
    }

    /**
     * solve runs first because Compute derives the magnification from the displacements, the panel
     * size and the zoom scale. The factor shown in the label is formatted by df.format4.
     */
    public void viewScaledDisplacements()
    {
        solve();
        displacementMagnification = Compute.displacementMagnification(frameVector,getSize().width,getSize().height,CT.getZoomScale());
        System.out.println("displacementMagnification " + displacementMagnification);
        System.out.println("CT.getZoomLevel() " + CT.getZoomLevel());
        System.out.println("getSize().height " + getSize().height);
        System.out.println("getSize().width " + getSize().width);
        bottomLabel.setText("Displaced Structure - Scale Factor = " + df.format4(displacementMagnification));
        displacementsB = true;
        reactionsB = false;
        if (modifiedB)
        {
            modifiedB = false;
            solve();
        }
        else
        {
            repaint();
        }
    }

    /**
     * A fixed tenfold magnification. The X100 and X1000 methods below differ only in the factor
     * and the label.
     */
    public void viewDisplacementsX10()
    {
        displacementMagnification = 10;
        bottomLabel.setText("Displaced Structure - Scale Factor = 10");
        displacementsB = true;
        reactionsB = false;
        if(modifiedB)
        {
            modifiedB = false;
            solve();
        }
        else
        {
            repaint();
        }
    }

    public void viewDisplacementsX100()
    {
        displacementMagnification = 100;
        bottomLabel.setText("Displaced Structure - Scale Factor = 100");
        displacementsB = true;
        reactionsB = false;
        if ( modifiedB)
        {
            modifiedB = false;
            solve();
        }
        else
        {
            repaint();
        }
    }

    public void viewDisplacementsX1000()
    {
        displacementMagnification = 1000;
        bottomLabel.setText("Displaced Structure - Scale Factor = 1000");
        displacementsB = true;
        reactionsB = false;
        if (modifiedB)
        {
            modifiedB = false;
            solve();
        }
        else
        {
            repaint();
        }
    }

    /**
     * Builds the text report in a fresh pad, solving first if the structure changed. It lists
     * joint coordinates with displacements, applied loads with reactions, axial member forces, and
     * member length, area and modulus, each section framed by dashed rules, and ends with the sign
     * convention.
     */
    public void viewTextOutput()
    {
        if (simPad != null)
        {
            simPad.dispose();
            simPad = null;
        }
        simPad = new SimPad("Text Results",655,590,false);
        simPad.setLineNumbers(false);
        String forceUnitsString = getForceUnitsString();
        String fL = getForceUnitsString() +"-"+ getLengthUnitsString();
        if (modifiedB)
        {
            modifiedB = false;
            solve();
        }
        // Joint rows come from Compute.createUniqueJointsVector; member rows come from frameVector
        // in its stored order.
        Vector uniqueJointsV = Compute.createUniqueJointsVector(frameVector);
        simPad.addText("   -------------------------------------------------------------------------------------");
        simPad.addText("   Node Coordinates(x,y,z) and Nodal Displacements(u,v,w) - " + frameVector.getLengthUnitsString() +"\n");
        simPad.addText(" \t\t x:           y:           z:           u:           v:           w:");
        for (int i = 0; i < uniqueJointsV.size();i++)
        {
            String currentRowString = DeflectionsString((Joint) uniqueJointsV.elementAt(i));
            simPad.addText(currentRowString);
        }
        simPad.addText("   -------------------------------------------------------------------------------------");
        simPad.addText("   -------------------------------------------------------------------------------------");
        simPad.addText("   Applied Loads(Lx, Ly, Lz) and Reaction Forces(Rx, Ry, Rz) - " + forceUnitsString +"\n");
        simPad.addText("\t\t Lx:          Ly:          Lz:          Rx:          Ry:          Rz:");
        for (int i = 0;i < uniqueJointsV.size();i++)
        {
            String currentRowString = ReactionForcesString((Joint) uniqueJointsV.elementAt(i));
            if (currentRowString !=  null)
                simPad.addText(currentRowString);
        }
        simPad.addText("   -------------------------------------------------------------------------------------");
        simPad.addText("   -------------------------------------------------------------------------------------");
        simPad.addText("   Member Forces - " + forceUnitsString+"\n");
        simPad.addText("\t\t\t   Fx:                          ");
        for (int i = 0;i < frameVector.size();i++)
        {
            String currentRowString = MemberForcesString(frameVector.elementAt(i));
            simPad.addText(currentRowString);
        }
        simPad.addText("   -------------------------------------------------------------------------------------");
        simPad.addText("   Member Properties - " + forceUnitsString+"\n");
        simPad.addText("\t\t\t   L "+ frameVector.getShortLengthUnitsString()+"\t    \t" + "A " + frameVector.getShortLengthUnitsString()+ "^2"
        + "     " + "E "+frameVector.getShortForceUnitsString()+"/" + frameVector.getShortLengthUnitsString() + "^2" );
        for (int i = 0;i < frameVector.size();i++)
        {
            String currentRowString = MemberPropertiesString(frameVector.elementAt(i));
            simPad.addText(currentRowString);
        }
        simPad.addText("   -------------------------------------------------------------------------------------");
        simPad.addText("   ** Note on Sign Convention used:");
        simPad.addText("   +tive Member Force = Tension");
        simPad.addText("   -tive Member Force = Compression");
        simPad.setVisible(true);
    }

    /**
     * Pads the joint ID on the left to three characters, so 7 prints with two leading spaces and
     * 42 with one. The model coordinates and the displacements dx, dy and dz follow.
     */
    public String DeflectionsString(Joint tempJoint)
    {
        String tIDString = "";
        String returnString ;
        if (tempJoint.getJointID() < 10)
            tIDString = "  " + tempJoint.getJointID();
        else if (tempJoint.getJointID() < 100)
            tIDString = " " + tempJoint.getJointID();
        else
            tIDString = "" + tempJoint.getJointID();
        returnString = "   Node " + tIDString + ":  " + df.format(tempJoint.getPsi())+"    "
        +df.format(tempJoint.getEta()) + "    " + df.format(tempJoint.getZeta())+"    "
        +df.format(tempJoint.getDx()) + "    " + df.format(tempJoint.getDy()) + "    "
        +df.format(tempJoint.getDz());
        return returnString;
    }

    /**
     * Row of joint rotations DMx, DMy and DMz, indented past the coordinate columns and labelled
     * like DeflectionsString.
     */
    public String RotationsString(Joint tempJoint)
    {
        String tIDString = "";
        String returnString ;
        if (tempJoint.getJointID() < 10)
            tIDString = "  " + tempJoint.getJointID();
        else if (tempJoint.getJointID() < 100)
            tIDString = " " + tempJoint.getJointID();
        else
            tIDString = "" + tempJoint.getJointID();
        returnString = "   Node " + tIDString + ":                  " + df.format(tempJoint.getDMx())
        +"    " + df.format(tempJoint.getDMy()) + "    " + df.format(tempJoint.getDMz());
        return returnString;
    }

    /**
     * Row of applied loads Fx, Fy and Fz followed by reactions Rcx, Rcy and Rcz, each formatted by
     * df, with the same three-character ID padding.
     */
    public String ReactionForcesString(Joint tempJoint)
    {
        String tIDString = "";
        String returnString;
        if (tempJoint.getJointID() < 10)
            tIDString = "  " + tempJoint.getJointID();
        else if (tempJoint.getJointID() < 100)
            tIDString = " " + tempJoint.getJointID();
        else
            tIDString = "" + tempJoint.getJointID();
        boolean b1 = tempJoint.getRx();
        boolean b2 = tempJoint.getRy();
        boolean b3 = tempJoint.getRz();
        //reaction forces
        double rcx = tempJoint.getRcx();
        double rcy = tempJoint.getRcy();
        double rcz = tempJoint.getRcz();
        // load forces
        double lx = tempJoint.getFx();
        double ly = tempJoint.getFy();
        double lz = tempJoint.getFz();

        returnString =  "   Node "+tIDString + ":  " +  df.format(lx)+"    "+df.format(ly)+"    "+df.format(lz)+
        "    "+df.format(rcx)+"    "+df.format(rcy)+"    "+df.format(rcz);
        return returnString;
    }

    /**
     * Lists only the moment reactions whose restraint flags are set, and fills a blank where a
     * missing column comes before a later one. With no moment restraint it returns null.
     */
    public String ReactionMomentsString(Joint tempJoint)
    {
        String tIDString = "";
        String returnString = "";
        if (tempJoint.getJointID() < 10)
            tIDString = "  " + tempJoint.getJointID();
        else if (tempJoint.getJointID() < 100)
            tIDString = " " + tempJoint.getJointID();
        else
            tIDString = "" + tempJoint.getJointID();
        boolean b1 = tempJoint.getMx();
        boolean b2 = tempJoint.getMy();
        boolean b3 = tempJoint.getMz();
        //reaction moments
        double rcmx = tempJoint.getRcmx();
        double rcmy = tempJoint.getRcmy();
        double rcmz = tempJoint.getRcmz();
        // The checks run from all three flags down to single ones. With Mx and Mz set, the row
        // gives the Mx value, a blank, then the Mz value.
        if (b1 && b2 && b3)
        {
            returnString  =  "   Node "+tIDString + ":  "+  df.format(rcmx)+"    "+df.format(rcmy)+"    "+df.format(rcmz);
        }
        else if (b1 && b2)
        {
            returnString  =  "   Node "+tIDString + ":  "+  df.format(rcmx)+"    "+df.format(rcmy);
        }
        else if (b2 && b3)
        {
            returnString  =  "   Node  "+tIDString + ":  "+  "         "+"    "+df.format(rcmy)+"    "+df.format(rcmz);
        }
        else if (b1 && b3)
        {
            returnString  =  "   Node  "+tIDString + ":  "+  df.format(rcmx)+"    "+"         "+"    "+df.format(rcmz);
        }
        else if(b1)
        {
            returnString  =  "   Node  "+tIDString + ":  "+  df.format(rcmx);
        }
        else if (b2)
        {
            returnString  =  "   Node  "+tIDString + ":  "+  "         "+"     "+"         "+"    "+df.format(rcmy);
        }
        else if (b3)
        {
            returnString  =  "   Node  "+tIDString + ":  "+  "         "+"     "+"         "+"    "+df.format(rcmz);
        }
        else
        {
            returnString = null;
        }
        return returnString;
    }

    /**
     * Labels the member by its joint IDs, the start padded on the right and the end on the left.
     * Joints 3 and 12 read as 3, two spaces, a dash, one space and 12, followed by the end axial
     * force getEFx.
     */
    public String MemberForcesString(Frame tempFrame)
    {
        String jidSpaceStart;
        String jidSpaceEnd;
        if (tempFrame.getJStart().getJointID() < 10)
            jidSpaceStart = tempFrame.getJStart().getJointID() + "  ";
        else if (tempFrame.getJStart().getJointID() < 100)
            jidSpaceStart = tempFrame.getJStart().getJointID() + " ";
        else
            jidSpaceStart = tempFrame.getJStart().getJointID() + "";
        String jidSpaceStart2;
        if (tempFrame.getJStart().getJointID() < 10)
            jidSpaceStart2 = "  " + tempFrame.getJStart().getJointID();
        else if (tempFrame.getJStart().getJointID() < 100)
            jidSpaceStart2 = " " + tempFrame.getJStart().getJointID();
        else
            jidSpaceStart2 = "" + tempFrame.getJStart().getJointID();
        if (tempFrame.getJEnd().getJointID() < 10)
            jidSpaceEnd = "  " + tempFrame.getJEnd().getJointID();
        else if (tempFrame.getJEnd().getJointID() < 100)
            jidSpaceEnd = " " + tempFrame.getJEnd().getJointID();
        else
            jidSpaceEnd = "" + tempFrame.getJEnd().getJointID();
        String returnString;
        returnString = "   Member " + jidSpaceStart + "-" + jidSpaceEnd + ":" + "\t" + df.format(tempFrame.getEFx());
        return returnString;
    }

    /**
     * Two lines for one member: the start joint's three moments, then the end joint's, both
     * labelled as in MemberForcesString.
     */
    public String MemberMomentsString(Frame tempFrame)
    {
        String jidSpaceStart;
        String jidEndSpace;
        if (tempFrame.getJStart().getJointID() < 10)
            jidSpaceStart = tempFrame.getJStart().getJointID() + "  ";
        else if (tempFrame.getJStart().getJointID() < 100)
            jidSpaceStart = tempFrame.getJStart().getJointID() + " ";
        else
            jidSpaceStart = tempFrame.getJStart().getJointID() + "";
        String jidSpaceStart2;
        if (tempFrame.getJStart().getJointID() < 10)
            jidSpaceStart2 = "  " + tempFrame.getJStart().getJointID();
        else if (tempFrame.getJStart().getJointID() < 100)
            jidSpaceStart2 = " " + tempFrame.getJStart().getJointID();
        else
            jidSpaceStart2 = "" + tempFrame.getJStart().getJointID();
        if (tempFrame.getJEnd().getJointID() < 10)
            jidEndSpace = "  " + tempFrame.getJEnd().getJointID();
        else if (tempFrame.getJEnd().getJointID() < 100)
            jidEndSpace = " " + tempFrame.getJEnd().getJointID();
        else
            jidEndSpace = "" + tempFrame.getJEnd().getJointID();
        String returnString = "   Member " + jidSpaceStart + "-" + jidEndSpace +": "+"(Joint " + jidSpaceStart2 + ") " +
        df.format(tempFrame.getSMx()) + "    " + df.format(tempFrame.getSMy()) + "    " +  df.format(tempFrame.getSMz()) +
        "\n" + "   Member " + jidSpaceStart + "-" + jidEndSpace +": "+"(Joint "+ jidEndSpace +") " + df.format(tempFrame.getEMx()) +
        "    " + df.format(tempFrame.getEMy()) + "    " + df.format(tempFrame.getEMz());
        return returnString;
    }

    /**
     * Member label followed by length, area and modulus, in the column order of the properties
     * header.
     */
    public String MemberPropertiesString(Frame tempFrame)
    {
        String jidSpaceStart;
        String jidEndSpace;
        if (tempFrame.getJStart().getJointID() < 10)
            jidSpaceStart = tempFrame.getJStart().getJointID() + "  ";
        else if (tempFrame.getJStart().getJointID() < 100)
            jidSpaceStart = tempFrame.getJStart().getJointID() + " ";
        else
            jidSpaceStart = tempFrame.getJStart().getJointID() + "";
        String jidSpaceStart2;
        if (tempFrame.getJStart().getJointID() < 10)
            jidSpaceStart2 = "  " + tempFrame.getJStart().getJointID();
        else if (tempFrame.getJStart().getJointID() < 100)
            jidSpaceStart2 = " " + tempFrame.getJStart().getJointID();
        else
            jidSpaceStart2 = "" + tempFrame.getJStart().getJointID();
        if (tempFrame.getJEnd().getJointID() < 10)
            jidEndSpace = "  " + tempFrame.getJEnd().getJointID();
        else if (tempFrame.getJEnd().getJointID() < 100)
            jidEndSpace = " " + tempFrame.getJEnd().getJointID();
        else
            jidEndSpace = "" + tempFrame.getJEnd().getJointID();
        String returnString = "   Member " + jidSpaceStart + "-" + jidEndSpace + ":" + "\t" + df.format(tempFrame.getL())+"    "
        +df.format(tempFrame.getA())+"    "+df.format(tempFrame.getE());
        return returnString;
    }

    /**
     * The file name, zoom scale and origin are stored in the structure before serializing, so open
     * restores both the structure and the view. Any failure, including opening the file, shows the
     * exception text in a dialog.
     */
    public void save(String fileName)
    {
        frameVector.setFileName(fileName);
        frameVector.setZoomScale(CT.getZoomScale());
        frameVector.setOrigin(CT.getOriginX(),CT.getOriginY());
        // try-with-resources closes the file stream whether or not writing succeeds.
        try (FileOutputStream outbc = new FileOutputStream(fileName))
        {
            ObjectOutputStream oos = new ObjectOutputStream (outbc);
            oos.writeObject(frameVector);
            oos.flush();
            oos.close();
        }
        catch (Exception e)
        {
            DialogBox dialogBoxError = new DialogBox(e + "");
        }
    }

    /**
     * Wraps a stream so that every structure read here, from a file or from the network, goes
     * through the class-name check below.
     */
    private static ObjectInputStream structureInputStream(InputStream in) throws IOException
    {
        return new ObjectInputStream(in)
        {
            // Only classes whose names start with BriroNex., java.lang. or java.util. are
            // resolved, plus arrays of primitives or of those classes. Any other name in the
            // stream throws InvalidClassException, and readObject fails before that object is
            // built. The leading '[' marks are counted first, so an array type is judged by its
            // element type.
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                String name = desc.getName();
                int k = 0;
                while (k < name.length() && name.charAt(k) == '[')
                    k++;
                String element = name.substring(k);
                if (k > 0 && element.length() == 1)
                    return super.resolveClass(desc);
                if (k > 0 && element.startsWith("L") && element.endsWith(";"))
                    element = element.substring(1, element.length() - 1);
                if (element.startsWith("BriroNex.") || element.startsWith("java.lang.") || element.startsWith("java.util."))
                    return super.resolveClass(desc);
                throw new InvalidClassException(name, "Unexpected class in structure data");
            }
        };
    }

    /**
     * frameVector is replaced only after the object has been read. The static joint and member
     * counters and the CT origin and zoom are then set from it, so new joints and the view
     * continue from the loaded state. A read error keeps the current structure and shows the
     * exception text.
     */
    public void open(String fileName)
    {
        try (FileInputStream inbc = new FileInputStream(fileName))
        {
            ObjectInputStream ois = structureInputStream (inbc);
            frameVector = (FrameVector) ois.readObject();
            Joint.NumberOfJoints = Compute.createUniqueJointsVector(frameVector).size();
            Member.numberOfMembers = frameVector.size();
            CT.setOrigin(frameVector.getOriginX(),frameVector.getOriginY());
            CT.setZoomScale(frameVector.getZoomScale());
            ois.close();
            repaint();
        }
        catch (Exception e)
        {
            DialogBox dialogBoxError = new DialogBox(e+"");
        }
    }

    /**
     * Returns the name stored by save, upload or saveBuffer, or the name read in with the
     * structure.
     */
    public String getTitle()
    {
        return frameVector.getFileName();
    }

    /**
     * Sends the structure as one serialized object over a socket to port 2000 on the host typed in
     * the dialog, after storing the dialog's file name and the current view in it.
     */
    public void upload()
    {
        DialogBox dialogBoxUpload = new DialogBox(DialogBox.UPLOAD);
        String URLName = dialogBoxUpload.getURL();
        System.out.println("dDialogBox.getURL() "+dialogBoxUpload.getURL());
        // Specifying the Host and Port to communicate to
        int port = 2000;
        frameVector.setFileName(dialogBoxUpload.getFileName());
        frameVector.setZoomScale(CT.getZoomScale());
        frameVector.setOrigin(CT.getOriginX(),CT.getOriginY());
        try
        {
            Socket s = new Socket (URLName, port);
            //To obtain an output stream
            OutputStream os = s.getOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream (os);
            oos.writeObject(frameVector);
            oos.flush();
            oos.close();
        }
        catch (Exception e)
        {
            DialogBox dialogBoxError = new DialogBox(e+"");
        }
    }

    /**
     * Reads a second structure, converts it to the current length units, merges it into
     * frameVector through Compute.overLay, and recounts joints and members. The view is left as it
     * is.
     */
    public void overLay(String fileName)
    {
        try (FileInputStream inbc = new FileInputStream(fileName))
        {
            ObjectInputStream ois = structureInputStream (inbc);
            FrameVector overLayFrameVector =  (FrameVector) ois.readObject();
            ois.close();
            Compute.setLengthUnits(overLayFrameVector,frameVector.getLengthUnits());
            Compute.overLay(frameVector,overLayFrameVector);
            numJoints = Compute.createUniqueJointsVector(frameVector).size();
            Joint.setNumberOfJoints(numJoints);
            Member.numberOfMembers = frameVector.size();
            repaint();
        }
        catch (Exception e)
        {
            DialogBox dialogBoxError = new DialogBox(e+"");
        }
    }

    /**
     * The address is the dialog's URL and file name joined with no separator added, so the URL
     * part must end with whatever separator the path needs. The loaded structure replaces the
     * current one and restores its view, as open does.
     */
    public void download()
    {
        DialogBox dialogBoxDownload = new DialogBox(DialogBox.DOWNLOAD);
        System.out.println("dDialogBox.getURL() "+dialogBoxDownload.getURL());
        try
        {
            URL url = new URL (dialogBoxDownload.getURL() + dialogBoxDownload.getFileName());
            URLConnection urlc = url.openConnection();
            InputStream is = urlc.getInputStream();
            ObjectInputStream ois = structureInputStream (is);
            frameVector = (FrameVector) ois.readObject();
            Joint.NumberOfJoints = Compute.createUniqueJointsVector(frameVector).size();
            Member.numberOfMembers = frameVector.size();
            CT.setOrigin(frameVector.getOriginX(),frameVector.getOriginY());
            CT.setZoomScale(frameVector.getZoomScale());
            ois.close();
            repaint();
        }
        catch (Exception e)
        {
            DialogBox dialogBoxError = new DialogBox(e + "");
        }
    }

    /**
     * Network form of overLay: the second structure is fetched from the joined URL and file name.
     */
    public void overLayServer()
    {
        DialogBox dialogBoxOverLayServer = new DialogBox(DialogBox.OVERLAY);
        try
        {
            URL url = new URL (dialogBoxOverLayServer.getURL() + dialogBoxOverLayServer.getFileName());
            URLConnection urlc = url.openConnection();
            InputStream is = urlc.getInputStream();
            ObjectInputStream ois = structureInputStream (is);
            FrameVector overLayFrameVector =  (FrameVector) ois.readObject();
            ois.close();
            Compute.setLengthUnits(overLayFrameVector,frameVector.getLengthUnits());
            Compute.overLay(frameVector,overLayFrameVector);
            Joint.NumberOfJoints = Compute.createUniqueJointsVector(frameVector).size();
            Member.numberOfMembers = frameVector.size();
            repaint();
        }
        catch (Exception e)
        {
            DialogBox dialogBoxError = new DialogBox(e + "");
        }
    }

    /**
     * Sends the structure under the name buffer.truss to port 2000 on the host from
     * Connection.getHost. A failure is dropped without a message, and the name stays in the
     * structure, so getTitle returns it afterwards.
     */
    public void saveBuffer()
    {
        String URLName = Connection.getHost();
        // Specifying the Host and Port to communicate to
        int port = 2000;
        frameVector.setFileName("buffer.truss");
        try
        {
            Socket s = new Socket (URLName, port);
            //To obtain an output stream
            OutputStream os = s.getOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream (os);
            oos.writeObject(frameVector);
            oos.flush();
            oos.close();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Empties the structure through frameVector.reset and clears the selections, view and result
     * flags. modifiedB is set so the next view solves again.
     */
    public void reset()
    {
        functionS = DONOTHING;
        frameVector.reset();
        selectedMembersV.removeAllElements();
        selectedJointsV.removeAllElements();
        numJoints = 0;
        CT.reset();
        constraintsB = true;
        loadsB = true;
        displacementsB = false;
        reactionsB = false;
        modifiedB = true;
        repaint();
    }

    /**
     * Erases the previous zoom rectangle by XOR-drawing it again, then stores the new corner and
     * draws the new rectangle from the fixed corner set by the first zoom press.
     */
    public void rubberBandWindow(int currentLx, int currentLy)
    {
        Graphics g = getGraphics();
        g.setXORMode(backgroundColor);
        g.setColor(zoomC);
        g.drawLine(firstZoomX,firstZoomY,last_Lx,firstZoomY);
        g.drawLine(last_Lx,firstZoomY,last_Lx,last_Ly);
        g.drawLine(last_Lx,last_Ly,firstZoomX,last_Ly);
        g.drawLine(firstZoomX,last_Ly,firstZoomX,firstZoomY);

        last_Lx = currentLx;
        last_Ly = currentLy;
        g.drawLine(firstZoomX,firstZoomY,last_Lx,firstZoomY);
        g.drawLine(last_Lx,firstZoomY,last_Lx,last_Ly);
        g.drawLine(last_Lx,last_Ly,firstZoomX,last_Ly);
        g.drawLine(firstZoomX,last_Ly,firstZoomX,firstZoomY);
    }

    /**
     * Applies a zoom scale directly to CT and repaints.
     */
    public void zoomScale(double zoomScale)
    {
        CT.setZoomScale(zoomScale);
        repaint();
    }

    /**
     * Replaces any open text pad with one holding the short usage steps.
     */
    public void gettingStarted()
    {
        if (simPad != null)
        {
            simPad.dispose();
            simPad = null;
        }
        simPad = new SimPad("Getting Started",400,300);
        simPad.setLineNumbers(false);
        simPad.addText("Select \"Add Member\" from the  \"Function\" Menu");
        simPad.addText("Then click and drag mouse to add members");
        simPad.addText("Next select \"Constrain Joint\" from the \"Function\" Menu to constrain the nodes");
        simPad.addText("To add loads to the structure, select \"Load Joint\" from the \"Function\" Menu");
        simPad.addText("Select \"Enter Member Properties\" from the \"Function\" Menu to enter member properties");
        simPad.addText("To view results, select an option from the \"Compute\" Menu");
    }

    /**
     * Replaces any open text pad with one holding the credits and licence text.
     */
    public void about()
    {
        if (simPad != null)
        {
            simPad.dispose();
            simPad = null;
        }
        simPad = new SimPad("About BriroNex",400,300);
        simPad.setLineNumbers(false);
        simPad.addText("Alex Morgan, Professor of Engineering");
        simPad.addText("Sam Taylor Graduate Students, Civil Engineering");
        simPad.addText("Example Institute, 100 Main Street, Anytown");
        simPad.addText("\n\nThis program is free software; you can");
        simPad.addText("redistribute it and/or modify it under");
        simPad.addText("the terms of the GNU General Public");
        simPad.addText("License as published by the Free Software");
        simPad.addText("Foundation; either version 2 of the");
        simPad.addText("License, or (at your option) any later");
        simPad.addText("version.");
        simPad.addText("\n\nIt is distributed in the hope that it will");
        simPad.addText("be useful, but WITHOUT ANY WARRANTY;");
        simPad.addText("without even the implied warranty of");
        simPad.addText("MERCHANTABILITY or FITNESS FOR A PARTICULAR");
        simPad.addText("PURPOSE.");
    }
}
