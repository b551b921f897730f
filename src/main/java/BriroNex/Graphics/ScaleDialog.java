/*
 * A small window that lets the user scale the drawing. A press of Scale reads the text field as a
 * number, multiplies it by the current zoom scale from CT and passes the product to the drawing
 * panel's zoomScale. A press of Close hides the window.
 */
package BriroNex.Graphics;

import BriroNex.Tools.CT;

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

public class ScaleDialog extends Frame implements ActionListener {

  private Panel scaleP;
  private Label scaleL;
  private TextField scaleT;
  Panel buttonP;
  Button scaleB, closeB;
  DrawPanel drawPanel;
  /**
   * Reset at each Scale press and set only when the text can't be parsed, which skips the zoom.
   */
  private boolean badValue = false;

  public ScaleDialog(DrawPanel drawPanel) {

    setTitle("BriroNex - Choose a scale factor");

    this.drawPanel = drawPanel;

    addWindowListener(
      new WindowAdapter() {

        public void windowClosing(WindowEvent event) {

          // The window is hidden, not disposed, so the same instance can be shown again.
          setVisible(false);

        }

      }
    );

    scaleP = new Panel();
    scaleP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    scaleL = new Label("Choose a scale factor");
    scaleT = new TextField ("1", 5);
    scaleP.add(scaleL);
    scaleP.add(scaleT);

    buttonP = new Panel();
    buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    scaleB  = new Button("    Scale    ");  scaleB.addActionListener(this);
    closeB  = new Button("   Close   ");  closeB.addActionListener(this);
    buttonP.add(scaleB);
    buttonP.add(closeB);

    setLayout(new GridLayout(3, 1));
    add(scaleP);
    add(buttonP);
    setSize(290, 140);

  }  // End ScaleDialog() constructor

  public void actionPerformed (ActionEvent event) {

    if (event.getSource() == scaleB) {

      double scale = 1.0;
      badValue = false;
      try {
        scale = (Double.valueOf(scaleT.getText())).doubleValue();
      }
      catch (Exception e) {
        badValue = true;
      }

      // The entry is relative to the current zoom: with zoom 2 and entry 1.5 the panel gets 3.
      if (!badValue)
        drawPanel.zoomScale(scale*CT.getZoomScale());

    }
    
    else if (event.getSource() == closeB)
      setVisible (false);

    // Runs after either button, so the field shows 1 again and an unchanged press keeps the zoom.
    scaleT.setText("1");

  }  // End actionPerformed() method

}  // End ScaleDialog class
