package BriroNex.Tools;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Small static drawing helpers used by Draw and DrawPanel.
 */
public class GraphicsUtil {

    /**
     * Fills a circle of colour c centred on (x, y), with radii w and h.
     */
    public static void drawCircle(Graphics g, int x, int y, int w, int h, Color c) {
        g.setColor(c);
        g.fillOval(x - w, y - h, 2 * w, 2 * h);
    }

    /**
     * Draws only the outline of the rectangle at top-left (x, y), so the same call in white
     * clears a highlight without wiping what lies inside it.
     */
    public static void drawRect(Graphics g, int x, int y, int w, int h, Color c) {
        g.setColor(c);
        g.drawRect(x, y, w, h);
    }

    /**
     * Draws a line thickness pixels wide in the current colour and mode. A stroke paints each
     * pixel once, so the line can be erased again in XOR mode.
     */
    public static void drawLine(Graphics g, int x1, int y1, int x2, int y2, int thickness) {
        Graphics2D g2 = (Graphics2D) g;
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(new BasicStroke(thickness));
        g2.drawLine(x1, y1, x2, y2);
        g2.setStroke(oldStroke);
    }

    public static void drawString(Graphics g, String s, int x, int y, Font f, Color c) {
        g.setColor(c);
        g.setFont(f);
        g.drawString(s, x, y);
    }
}
