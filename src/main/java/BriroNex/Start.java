package BriroNex;

import BriroNex.Graphics.MainFrame;
import BriroNex.Tools.Connection;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Starts BriroNex. With no argument it runs in application mode; with one argument, the host,
 * it runs in server mode against that host.
 */
public class Start {

	public static void main(String[] args) {
		Connection.setApplicationB(args.length == 0);
		if (args.length > 0) Connection.setHost(args[0]);
		Frame startFrame = new Frame("BriroNex");
		final Button startB = new Button("Start BriroNex");
		startB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e){
						startB.setEnabled(false);
						new MainFrame(startB);
					}
				}
		);
		startFrame.addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e){
						System.exit(0);
					}
				}
		);
		startFrame.setLayout(new FlowLayout());
		startFrame.add(startB);
		startFrame.setSize(250, 100);
		startFrame.setVisible(true);
	}
}
