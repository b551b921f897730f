package BriroNex.Tools;

/**
 * Number formats for the text output, the labels and the dialogs: scientific notation with the
 * sign always shown, for example "+1.23E+02", " 0.00E+00" and "-4.50E-03".
 */
public class df {

    /**
     * Two decimals in 9 characters, the width the text-output columns are laid out for.
     */
    public static String format(double d) {
        return Formatter.format(d, 9, 2, true, false, true);
    }

    /**
     * Four decimals in 11 characters.
     */
    public static String format4(double d) {
        return Formatter.format(d, 11, 4, true, false, true);
    }
}
