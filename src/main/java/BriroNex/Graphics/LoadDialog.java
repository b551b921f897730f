/*
 * Reads six load components, three forces then three moments, from text fields and, when all of
 * them parse, applies them through the DrawPanel's loadSelectedJoints; otherwise it shows a
 * message and applies nothing. The units labels start empty and get their text only from
 * updateUnitsLabels, which takes the unit strings from the same DrawPanel. Closing hides the
 * frame, so the typed values stay for the next showing.
 */
package BriroNex.Graphics;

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
 * Loads the nodes picked in Load Node mode. Hidden rather than disposed, like ScaleDialog.
 */
public class LoadDialog extends Frame implements ActionListener {

  /**
   * Index i names field loadT[i], label unitsL[i] and the i-th argument of loadSelectedJoints.
   */
  private String[] names = {"Fx", "Fy", "Fz", "Mx", "My", "Mz"};
  private TextField[] loadT = new TextField[6];
  private Label[] unitsL = new Label[6];
  private Label messageL;
  Panel buttonP;
  Button loadB, closeB;
  DrawPanel drawPanel;
  private boolean badValue = false;

  public LoadDialog(DrawPanel drawPanel) {

    setTitle("BriroNex - Load Node");

    this.drawPanel = drawPanel;

    addWindowListener(
      new WindowAdapter() {

        public void windowClosing(WindowEvent event) {

          setVisible(false);

        }

      }
    );

    // One row a component: three forces, then three moments.
    setLayout(new GridLayout(8, 1));
    for (int i = 0; i < 6; i++) {
      Panel loadP = new Panel();
      loadP.setLayout(new FlowLayout(FlowLayout.RIGHT));
      loadT[i] = new TextField("0", 8);
      unitsL[i] = new Label("", Label.LEFT);
      loadP.add(new Label(names[i] + " = "));
      loadP.add(loadT[i]);
      loadP.add(unitsL[i]);
      add(loadP);
    }

    messageL = new Label("", Label.CENTER);
    add(messageL);

    buttonP = new Panel();
    buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));
    loadB  = new Button("    Load    ");  loadB.addActionListener(this);
    closeB  = new Button("   Close   ");  closeB.addActionListener(this);
    buttonP.add(loadB);
    buttonP.add(closeB);
    add(buttonP);
    setSize(300, 330);

  }  // End LoadDialog() constructor

  /**
   * With force units "kiloNewtons" and length units "meters", rows 0 to 2 read kiloNewtons and
   * rows 3 to 5 read kiloNewtons-meters.
   */
  public void updateUnitsLabels() {

    for (int i = 0; i < 3; i++) {
      unitsL[i].setText(drawPanel.getForceUnitsString());
      unitsL[i + 3].setText(drawPanel.getForceUnitsString() + "-" + drawPanel.getLengthUnitsString());
    }

  }  // End updateUnitsLabels() method

  public void actionPerformed (ActionEvent event) {

    if (event.getSource() == loadB) {

      // A new zeroed array each press, so a blank field sends 0 rather than an earlier value.
      double[] load = new double[6];
      badValue = false;
      for (int i = 0; i < 6; i++) {
        try {
          // An empty field counts as 0; text that does not parse applies nothing.
          if (!loadT[i].getText().trim().equals(""))
            load[i] = (Double.valueOf(loadT[i].getText())).doubleValue();
        }
        catch (Exception e) {
          // The loop goes on, but one bad field is enough to stop the whole load.
          badValue = true;
        }
      }

      if (!badValue) {
        // Clearing here removes a message left by an earlier failed press.
        messageL.setText("");
        drawPanel.loadSelectedJoints(load[0], load[1], load[2], load[3], load[4], load[5]);
      }
      else
        messageL.setText("Please enter numbers only");

    }

    else if (event.getSource() == closeB)
      setVisible (false);

  }  // End actionPerformed() method

}  // End LoadDialog class
