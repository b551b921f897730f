/*
 * Reads seven member properties, A, E, G, J, Iy, Iz and B, and applies them through the DrawPanel
 * either to the selected members or to all of them, depending on which button was pressed. The
 * units labels come from its own length and force codes; setLengthUnits and setForceUnits only
 * store them, so update must run afterwards, as the constructor does with the metre and newton
 * defaults. If any field fails to parse, a message is shown and nothing is applied.
 */
package BriroNex.Sections;

import BriroNex.Graphics.DrawPanel;
import BriroNex.Support.FrameVector;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Gives the members picked in Enter Member Properties mode, or all members, their section and
 * material properties. Hidden rather than disposed, like ScaleDialog.
 */
public class MemberPropertiesPanel extends Frame implements ActionListener {

  /**
   * The order here is the argument order of both edit methods.
   */
  private String[] names = {"A", "E", "G", "J", "Iy", "Iz", "B"};
  private TextField[] propertyT = new TextField[7];
  private Label[] unitsL = new Label[7];
  private Label messageL;
  Panel buttonP;
  Button selectedB, allB, closeB;
  DrawPanel drawPanel;
  private int lengthUnits = FrameVector.METERS;
  private int forceUnits = FrameVector.NEWTONS;
  private boolean badValue = false;

  public MemberPropertiesPanel(DrawPanel drawPanel) {

    setTitle("BriroNex - Member Properties");

    this.drawPanel = drawPanel;

    addWindowListener(
      new WindowAdapter() {

        public void windowClosing(WindowEvent event) {

          setVisible(false);

        }

      }
    );

    // Nine rows: the seven properties, the message and the buttons.
    setLayout(new GridLayout(9, 1));
    for (int i = 0; i < 7; i++) {
      Panel propertyP = new Panel();
      propertyP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      propertyT[i] = new TextField("0", 10);
      unitsL[i] = new Label("", Label.LEFT);
      propertyP.add(new Label(names[i] + " = "));
      propertyP.add(propertyT[i]);
      propertyP.add(unitsL[i]);
      add(propertyP);
    }

    messageL = new Label("", Label.CENTER);
    add(messageL);

    buttonP = new Panel();
    buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    selectedB  = new Button("Apply to Selected");  selectedB.addActionListener(this);
    allB  = new Button("Apply to All");  allB.addActionListener(this);
    closeB  = new Button("   Close   ");  closeB.addActionListener(this);
    buttonP.add(selectedB);
    buttonP.add(allB);
    buttonP.add(closeB);
    add(buttonP);
    setSize(330, 380);
    update();

  }  // End MemberPropertiesPanel() constructor

  /**
   * Takes FrameVector's length codes, 0 to 3.
   */
  public void setLengthUnits(int units) {
    lengthUnits = units;
  }

  /**
   * Takes FrameVector's force codes, 4 to 7.
   */
  public void setForceUnits(int units) {
    forceUnits = units;
  }

  public void update() {

    // Length codes index the array directly; force codes are shifted down by NEWTONS. For example,
    // metres and the force code one past NEWTONS give "kN/m^2" for E and G; a code outside its
    // range throws ArrayIndexOutOfBoundsException.
    String L = new String[] {"m", "cm", "ft", "in"}[lengthUnits];
    String F = new String[] {"N", "kN", "lbs", "kips"}[forceUnits - FrameVector.NEWTONS];
    unitsL[0].setText(L + "^2");
    unitsL[1].setText(F + "/" + L + "^2");
    unitsL[2].setText(F + "/" + L + "^2");
    // J, Iy and Iz are all in length to the fourth.
    for (int i = 3; i < 6; i++)
      unitsL[i].setText(L + "^4");
    unitsL[6].setText("degrees");

  }  // End update() method

  public void actionPerformed (ActionEvent event) {

    // Both apply buttons share the parse and differ only in the edit call.
    if (event.getSource() == selectedB || event.getSource() == allB) {

      double[] p = new double[7];
      badValue = false;
      for (int i = 0; i < 7; i++) {
        try {
          // Unlike LoadDialog, a blank field is not taken as 0: Double.valueOf throws on it, so it
          // counts as a bad value.
          p[i] = (Double.valueOf(propertyT[i].getText())).doubleValue();
        }
        catch (Exception e) {
          badValue = true;
        }
      }

      if (badValue)
        messageL.setText("Please enter numbers only");
      else {
        messageL.setText("");
        if (event.getSource() == selectedB)
          drawPanel.editPropertiesOfSelectedMembers(p[0], p[1], p[2], p[3], p[4], p[5], p[6]);
        else
          drawPanel.editPropertiesOfAllMembers(p[0], p[1], p[2], p[3], p[4], p[5], p[6]);
      }

    }

    else if (event.getSource() == closeB)
      setVisible (false);

  }  // End actionPerformed() method

}  // End MemberPropertiesPanel class
