/*
 * Shows six checkboxes, Rx, Ry and Rz for forces and Mx, My and Mz for moments, and on Constrain
 * hands all six states to the DrawPanel given at construction through constrainSelectedJoints,
 * which decides the joints they reach. Closing the window or pressing Close only hides the frame,
 * so it can be shown again with its boxes as they were left.
 */
package BriroNex.Graphics;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Constrains the nodes picked in Constrain Node mode. Hidden rather than disposed, like
 * ScaleDialog.
 */
public class ConstrainDialog extends Frame implements ActionListener {

  private Panel forcesP, momentsP;
  private Checkbox rxC, ryC, rzC, mxC, myC, mzC;
  Panel buttonP;
  Button constrainB, closeB;
  DrawPanel drawPanel;

  public ConstrainDialog(DrawPanel drawPanel) {

    setTitle("BriroNex - Constrain Node");

    this.drawPanel = drawPanel;

    // Hiding instead of disposing keeps this one frame, and its checkbox states, ready to be shown
    // again.
    addWindowListener(
      new WindowAdapter() {

        public void windowClosing(WindowEvent event) {

          setVisible(false);

        }

      }
    );

    forcesP = new Panel();
    forcesP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    rxC = new Checkbox("Rx");
    ryC = new Checkbox("Ry");
    rzC = new Checkbox("Rz");
    forcesP.add(rxC);
    forcesP.add(ryC);
    forcesP.add(rzC);

    momentsP = new Panel();
    momentsP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    mxC = new Checkbox("Mx");
    myC = new Checkbox("My");
    mzC = new Checkbox("Mz");
    momentsP.add(mxC);
    momentsP.add(myC);
    momentsP.add(mzC);

    buttonP = new Panel();
    buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    constrainB  = new Button("  Constrain  ");  constrainB.addActionListener(this);
    closeB  = new Button("   Close   ");  closeB.addActionListener(this);
    buttonP.add(constrainB);
    buttonP.add(closeB);

    // Three rows, top to bottom: forces, moments, buttons.
    setLayout(new GridLayout(3, 1));
    add(forcesP);
    add(momentsP);
    add(buttonP);
    setSize(250, 150);

  }  // End ConstrainDialog() constructor

  public void actionPerformed (ActionEvent event) {

    // Every state is passed, checked or not, in the order Rx, Ry, Rz, Mx, My, Mz that
    // constrainSelectedJoints takes.
    if (event.getSource() == constrainB)
      drawPanel.constrainSelectedJoints(rxC.getState(), ryC.getState(), rzC.getState(),
        mxC.getState(), myC.getState(), mzC.getState());

    else if (event.getSource() == closeB)
      setVisible (false);

  }  // End actionPerformed() method

}  // End ConstrainDialog class
