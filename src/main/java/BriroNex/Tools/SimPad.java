package BriroNex.Tools;

import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A read-only text window. Lines are numbered while lineNumbers is true, the default.
 */
public class SimPad extends Frame {

    private TextArea textArea;
    private boolean lineNumbers = true;
    private int lineCount = 0;

    public SimPad(String title, boolean visible) {
        this(title, 600, 400, visible);
    }

    /**
     * This one is shown at once.
     */
    public SimPad(String title, int width, int height) {
        this(title, width, height, true);
    }

    public SimPad(String title, int width, int height, boolean visible) {
        super(title);
        textArea = new TextArea();
        textArea.setEditable(false);
        textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
        add(textArea);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        setSize(width, height);
        setVisible(visible);
    }

    public void setLineNumbers(boolean b) {
        lineNumbers = b;
    }

    /**
     * Appends one line, after its line number while line numbers are on.
     */
    public void addText(String s) {
        lineCount++;
        if (lineNumbers)
            textArea.append(lineCount + ": " + s + "\n");
        else
            textArea.append(s + "\n");
    }
}
