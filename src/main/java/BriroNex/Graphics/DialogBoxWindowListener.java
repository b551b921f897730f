package BriroNex.Graphics;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
*  This is the DialogBoxWindowListener class which listens for windows close
*  events.
*/
class DialogBoxWindowListener extends WindowAdapter {

/*
*  DialogBox db
*/  
  private final DialogBox db;

/*
*  @param dialogBox windows to register listener for 
*/  
  DialogBoxWindowListener(DialogBox dialogBox) {

    super();

    db = dialogBox;

  }

/*
*  @param e - window event
*
*  kill window
*/  
  public void windowClosing(WindowEvent e) {

    // Disposing ends a modal dialog's blocking setVisible without touching result fields, so the
    // getters report their defaults. Disposing the hidden owner frame disposes the dialog too.
    db.getOwner().dispose();

  }

}
