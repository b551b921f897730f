/*
 * Converts a double into a mantissa-and-exponent string whose mantissa is rounded to three
 * decimals, such as 1.56E+2 or 4.2E-3. Values above 100000000, zero, negatives and values below
 * 0.00000001 fall back to Double.toString.
 */
package BriroNex.Sections.util;

/**
 *  The class that convert a value into exponential writing
 *
 */
public class ExpValue
{
    private double D;

    /**
     * Constructor
     *@param D value to convert
     */
    public ExpValue(double D)
    {
        this.D = D;
    }
    public String DoubleExpValue()
    {
        String Ecriture=null;
        int x=10;
        int exp=0;


        if (D >= 1)
        {
            if (D < 10)
            {
                // The field itself is rounded here, so later calls see the rounded value.
                D = (double)((int)(D*1000+.5))/1000.0;
                // A value that rounds up to 10 is written as 1.0E+1.
                if (D >= 10)
                    Ecriture = D / 10 + "E+1";
                else
                    Ecriture = D + "E+0";
            }
            else if (D > 100000000)
                Ecriture = Double.toString(D);
            else
            {
                // Dividing by 10, 100 and so on until the quotient drops below 10 gives the
                // exponent; for 156.03569 the loop stops at 1.5603569 with exp 2, giving 1.56E+2.
                double d;
                do
                {
                    d = D / x;
                    exp++;
                    x = 10 * x;
                }
                while (d >= 10);
                // Rounding can carry the mantissa to 10, so it is scaled back and the exponent
                // adjusted.
                d = (double)((long)(d*1000+.5))/1000.0;
                if (d >= 10)
                {
                    d = d / 10;
                    exp++;
                }
                Ecriture = d + "E+" + exp;
            }

        }
        else
            if (D < 1)
            {
                if (D <= 0)
                    Ecriture = Double.toString(D);
                else
                    if (D < 0.00000001)
                        Ecriture = Double.toString(D);
                    else
                    {
                        // Multiplying until the product reaches 1 counts the negative exponent;
                        // 0.0042 gives 4.2 after three steps, so 4.2E-3.
                        double d;
                        do
                        {
                            d = D * x;
                            exp++;
                            x = 10 * x;
                        }
                        while (d < 1);
                        d = (double)((long)(d*1000+.5))/1000.0;
                        if (d >= 10)
                        {
                            d = d / 10;
                            exp--;
                        }
						Ecriture = d + "E-" + exp;
                    }
            }
        return Ecriture;

 
    }
    public static void main (String[] arg)
    {
        new ExpValue(-156.03569);
    }
}
