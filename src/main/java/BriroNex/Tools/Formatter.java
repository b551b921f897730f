package BriroNex.Tools;

public class Formatter {

    private Formatter ()  {}

    public static String format (int i)  {
        // Format an integer with default parameters.
        return format (i, 11, -1, false, false, ' ', 10);
    }

    public static String format (long l)  {
        // Format a long integer with default parameters.
        return format (l, 20, -1, false, false, ' ', 10);
    }

    public static String format (long l, int width)  {
        // Format a long integer with default parameters and the specified
        // width.
        return format (l, width, -1, false, false, ' ', 10);
    }

    public static String format (long l, int width, int minDigits)  {
        // Format a long integer with default parameters, the specified
        // width, and the specified minimum number of digits.
        return format (l, width, minDigits, false, false, ' ', 10);
    }

    public static String format (long l, int width, int minDigits,
                                 boolean leftJustify)  {
        // Format a long integer with default parameters, the specified
        // width, the specified minimum number of digits, and the
        // specified justification type.
        return format (l, width, minDigits, leftJustify, false, ' ', 10);
    }

    public static String format (long l, int width, int minDigits,
                                 boolean leftJustify, boolean forcePlus)  {
        // Format a long integer with default parameters, the specified
        // width, the specified minimum number of digits, the specified
        // justification type, and the specified sign display type.
        return format (l, width, minDigits, leftJustify, forcePlus, ' ', 10);
    }

    public static String format (long l, int width, int minDigits,
                                 boolean leftJustify, boolean forcePlus,
                                 char fillChar)  {
        // Format a long integer with default parameters, the specified
        // width, the specified minimum number of digits, the specified
        // justification type, the specified sign display type, and the
        // specified filler character.
        return format (l, width, minDigits, leftJustify, forcePlus, fillChar,
                       10);
    }

    /**
     * Zero-fill to minDigits happens before the sign is added, and width counts the sign slot. For
     * example, format(42, 6, 4) gives "  0042" and format(-42, 6, 4) gives " -0042".
     */
    public static String format (long l, int width, int minDigits,
                                 boolean leftJustify, boolean forcePlus,
                                 char fillChar, int radix)  {
        // Format a long integer with specified parameters.
        String s;
        String r = Long.toString (Math.abs (l), radix);
        if ((minDigits > r.length ()))  {
            int count = minDigits - r.length ();
            s = "";
            for (int i=0; (i < count); i++)  {
                s = s + '0';
            }
            r = s + r;
        }
        if ((forcePlus  &&  (l > 0)))  {
            s = '+' + r;
        }
        else if ((l < 0))  {
            s = '-' + r;
        }
        else  {
            // Zero, and positive values without forcePlus, get a space in the sign position so
            // columns line up.
            s = ' ' + r;
        }
        // A width at or below the text length, including -1, adds no padding and never truncates.
        if ((s.length () < width))  {
            int count = width - s.length ();
            String filler = "";
            for (int i=0; (i < count); i++)  {
                filler = filler + fillChar;
            }
            if ((leftJustify))  {
                s = s + filler;
            }
            else  {
                s = filler + s;
            }
        }
        return s;
    }

    public static String format (double d)  {
        // Format a double with default parameters.
        return format (d, 12, 6, false, false, false, ' ');
    }

    public static String format (double d, int width)  {
        // Format a double with default parameters and the specified
        // width.
        return format (d, width, 6, false, false, false, ' ');
    }

    public static String format (double d, int width, int numDigits)  {
        // Format a double with default parameters, the specified
        // width, and the specified number of digits.
        return format (d, width, numDigits, false, false, false, ' ');
    }

    public static String format (double d, int width, int numDigits,
                                 boolean forceExp)  {
        // Format a double with default parameters, the specified
        // width, number of digits, and the exponential notation
        // specification.
        return format (d, width, numDigits, forceExp, false, false, ' ');
    }

    public static String format (double d, int width, int numDigits,
                                 boolean forceExp, boolean leftJustify)  {
        // Format a double with default parameters, the specified
        // width, number of digits, the exponential notation
        // specification, and the justification type.
        return format (d, width, numDigits, forceExp, leftJustify, false, ' ');
    }

    public static String format (double d, int width, int numDigits,
                                 boolean forceExp, boolean leftJustify,
                                 boolean forcePlus)  {
        // Format a double with default parameters, the specified
        // width, number of digits, the exponential notation
        // specification, the justification type, and the sign display type.
        return format (d, width, numDigits, forceExp, leftJustify, forcePlus,
                       ' ');
    }

    /**
     * Digits beyond numDigits are cut off, not rounded, so pi with 4 digits gives "3.1415".
     * Infinity and NaN print as "Inf" and "NaN" with only the sign added.
     */
    public static String format (double d, int width, int numDigits,
                                 boolean forceExp, boolean leftJustify,
                                 boolean forcePlus, char fillChar)  {
        // Format a double with the specified width, number of digits,
        // exponential notation specification, justification type,
        // sign display type, and filler character.
        String s = "";
        double dMag = Math.abs (d);
        if ((Double.isInfinite (dMag)))  {
            s = "Inf";
        }
        else if ((Double.isNaN (dMag)))  {
            s = "NaN";
        }
        else  {
            String mant;
            int exp;
            // The sign is applied at the end, so only the magnitude is split into a digit string
            // mant and a decimal exponent exp, where value = m.ddd times 10^exp.
            String t = Double.toString (dMag);
            int p = t.toUpperCase ().indexOf ('E');
            if ((p == -1))  {

                // There is no exponent in the string. Derive one from the
                // position of the period relative to the first non-zero
                // digit from the left.

                int dIndex = t.indexOf ('.');
                // For example, "123.45" gives mant "12345". The first non-zero digit is left of
                // the period, so exp = 3 - 0 - 1 = 2.
                mant = t.substring (0, dIndex) +
                       t.substring (dIndex + 1);
                int nznIndex = -1;
                for (int i=0; (i < t.length ()); i++)  {
                    char ch = t.charAt (i);
                    if ((ch != '0'))  {
                        if (Character.isDigit (ch))  {
                            nznIndex = i;
                            break;
                        }
                    }
                }
                if ((nznIndex == -1))  {
                    exp = 0;
                }
                else if ((nznIndex < dIndex))  {
                    exp = dIndex - nznIndex - 1;
                }
                else  {
                    exp = dIndex - nznIndex;
                }
                // The zeros before the first digit of a value below 1 are not part of the
                // mantissa, so "0.045" gives mant "45".
                while ((mant.length () > 1  &&  mant.charAt (0) == '0'))  {
                    mant = mant.substring (1);
                }
            }
            else  {
                // For the exponent form, e.g. "6.54E24", mant drops the period to become "654" and
                // exp is 24.
                String e = t.substring (0, p);
                mant = e.charAt (0) + e.substring (2);
                exp = Integer.parseInt (t.substring (p + 1));
            }
            if ((forceExp))  {
                // Pad with zeros so the substring below always has numDigits digits after the
                // point. For example, 6.54e24 with 4 digits gives "6.5400E+24". numDigits must not
                // be negative here.
                while ((mant.length () < (numDigits + 1)))  {
                    mant = mant + '0';
                }
                mant = mant.charAt (0) + "." +
                       mant.substring (1, numDigits + 1);
                String exps = "E";
                if ((exp >= 0))  {
                    exps = exps + "+";
                }
                else  {
                    exps = exps + "-";
                }
                // The exponent always carries a sign and has at least two digits.
                if ((Math.abs (exp) < 10))  {
                    exps = exps + "0";
                }
                exps = exps + Math.abs (exp);
                s = mant + exps;
            }
            else  {
                if ((exp < 0))  {
                    s = "0.";
                    for (int i=exp; (i < -1); i++)  {
                        s = s + '0';
                    }
                    s = s + mant;
                    if ((numDigits >= 0))  {
                        // "0." takes two characters, so numDigits digits follow the point.
                        while ((s.length () < numDigits + 2))  {
                            s = s + '0';
                        }
                        s = s.substring (0, numDigits + 2);
                    }
                }
                else if ((exp >= (mant.length () - 1)))  {
                    // This handles values whose digits all lie at or left of the units place.
                    // Zeros are added up to the point, then numDigits zeros after it, so 6.54e24
                    // gives "654" followed by 22 zeros.
                    s = mant;
                    for (int i=0; (i < exp-mant.length () + 1); i++)  {
                        s = s + '0';
                    }
                    s = s + ".";
                    for (int i=0; (i < numDigits); i++)  {
                        s = s + '0';
                    }
                }
                else  {
                    // The point goes after exp + 1 digits, then zeros are added or the text is cut
                    // so that numDigits digits follow it. For example, 765.0 with 6 digits gives
                    // "765.000000".
                    s = mant.substring (0, exp+1) +
                        '.' +
                        mant.substring (exp + 1);
                    if ((numDigits >= 0))  {
                        int end = exp + 1 + numDigits;
                        if ((end >= s.length ()))  {
                            int count = end - s.length () + 1;
                            for (int i=0; (i < count); i++)  {
                                s = s + '0';
                            }
                        }
                        else  {
                          s = s.substring (0, end+1);
                        }
                    }
                }
            }
        }
        // Negative values get '-' and zero gets a space. Positive values get '+' only with
        // forcePlus, and otherwise get no prefix, unlike the integer form. NaN gets no prefix.
        if ((d < 0.0))  {
            s = '-' + s;
        }
        else if ((d == 0.0))  {
            s = ' ' + s;
        }
        else if ((forcePlus  &&  (d > 0.0)))  {
            s = '+' + s;
        }
        if ((s.length () < width))  {
            int count = width - s.length ();
            String filler = "";
            for (int i=0; (i < count); i++)  {
                filler = filler + fillChar;
            }
            if ((leftJustify))  {
                s = s + filler;
            }
            else  {
                s = filler + s;
            }
        }
        return s;
    }

    /**
     * The last character is taken as the conversion letter and is never parsed, so "%-10.3f" gives
     * left-justified, width 10, 3 digits. Any part that fails to parse keeps its default.
     * formatString must be non-empty because its first character is read.
     */
    public static String format (double d, String formatString)  {
        // Format a double with the specified parameters. Parsing is
        // fairly simplistic, and no checking is done for legal values.
        int width = -1;
        int numDigits = 6;
        boolean forceExp = false;
        boolean leftJustify = false;
        boolean forcePlus = false;
        int p;

        if ((formatString.charAt (0) == '%'))  {
            formatString = formatString.substring (1);
        }
        if ((formatString.charAt (0) == '-'))  {
            leftJustify = true;
            formatString = formatString.substring (1);
        }
        // Only a trailing E or e selects exponent form. Any other letter gives fixed notation.
        if ((formatString.toUpperCase ().endsWith ("E")))  {
            forceExp = true;
        }
        p = formatString.indexOf (".");
        if ((p != -1))  {
            try  {
                numDigits =
                    Integer.parseInt (formatString.substring
                                      (p + 1, formatString.length () - 1));
            }
            catch (Exception e) {
            }
            try  {
                // The text before the period is the width. An empty width, as in ".2f", keeps -1
                // and so gives no padding.
                width = Integer.parseInt (formatString.substring (0, p));
            }
            catch (Exception e) {
            }
        }
        else  {
            try  {
                width = Integer.parseInt (formatString.substring
                                       (0, formatString.length () - 1));
            }
            catch (Exception e) {
            }
        }
        // forcePlus stays false, since the string syntax has no way to set it.
        return format (d, width, numDigits, forceExp, leftJustify,
                       forcePlus);
    }

    public static String format (long l, String formatString)  {
        // Format a long integer with the specified parameters. Parsing is
        // fairly simplistic, and no checking is done for legal values.
        int width = -1;
        int minDigits = 0;
        int radix = 10;
        boolean leftJustify = false;
        boolean forcePlus = false;
        int p;

        if ((formatString.charAt (0) == '%'))  {
            formatString = formatString.substring (1);
        }
        if ((formatString.charAt (0) == '-'))  {
            leftJustify = true;
            formatString = formatString.substring (1);
        }
        // A trailing X or x gives radix 16, and O or o gives radix 8. Hex digits come from
        // Long.toString, so they are lower case.
        if ((formatString.toUpperCase ().endsWith ("X")))  {
            radix = 16;
        }
        else if ((formatString.toUpperCase ().endsWith ("O")))  {
            radix = 8;
        }
        p = formatString.indexOf (".");
        if ((p != -1))  {
            try  {
                minDigits =
                    Integer.parseInt (formatString.substring
                                      (p + 1, formatString.length () - 1));
            }
            catch (Exception e) {
            }
            try  {
                width = Integer.parseInt (formatString.substring (0, p));
            }
            catch (Exception e) {
            }
        }
        else  {
            // Without a period, all text before the letter is the width, so "8d" gives width 8.
            try  {
                width = Integer.parseInt (formatString.substring
                                       (0, formatString.length () - 1));
            }
            catch (Exception e) {
            }
        }
        return format (l, width, minDigits, leftJustify, forcePlus, ' ',
                       radix);
    }

    public static void main (String argv[])  {

        // Figure out what to do.
        if (((argv == null)  ||  (argv.length == 0)))  {
            test ();
        }
        else  {
            for (int i=0; (i < argv.length); i++)  {
                long l = 0;
                double d = 0.0;
                try  {
                    // Each argument is tried as a long first. So "12" runs only the integer tests,
                    // and "12.5" falls through to the double tests.
                    l = Long.valueOf (argv[i]).longValue ();
                    testInteger (l);
                }
                catch (NumberFormatException e1)  {
                    try  {
                        d = Double.valueOf (argv[i]).doubleValue ();
                        testFloatingPoint (d);
                    }
                    catch (NumberFormatException e2)  {
                        System.err.println (argv[i] + "is not a number.");
                    }
                }
            }
        }
    }

    private static void test ()  {
        for (int i=-10; (i <= 10); i += 5)  {
            testInteger (i);
        }
        for (int i=1; (i < 10); i++)  {
            // These values are random, so the output differs from run to run.
            testInteger ((long) Math.floor (Math.random () * 1000000));
        }
        testFloatingPoint (7.5);
        testFloatingPoint (Math.PI);
        testFloatingPoint (Math.E);
        testFloatingPoint (897.6);
        testFloatingPoint (765);
        testFloatingPoint (-98.765);
        testFloatingPoint (6.54e24);
        testFloatingPoint (6.54e-22);
        testFloatingPoint (-6.54e24);
        testFloatingPoint (-6.54e-22);
        testFloatingPoint (0.0);
        testFloatingPoint (1.0);
        testFloatingPoint (Math.sqrt (2.0));
        testFloatingPoint (Double.POSITIVE_INFINITY);
        testFloatingPoint (Double.NEGATIVE_INFINITY);
        testFloatingPoint (Double.NaN);
    }

    private static void testInteger (long l)  {
        String s;
        s = format (l, 16, 4, false, false, ' ');
        System.out.print (s);
        s = format (l, 10, 4, false, false , ' ');
        System.out.print (s);
        // This call is left-justified with '_' fill, so short values show trailing underscores.
        // Width -1 in the next call adds no padding.
        s = format (l, 4, -1, true, true, '_');
        System.out.print (s);
        s = format (l, -1, -1, true, true, ' ');
        System.out.print (s);
        System.out.println ();
    }

    private static void testFloatingPoint (double d)  {
        String s;
        System.out.println ("Unformatted: " + d);
        s = format (d);
        System.out.println (s);
        s = format (d, 10, 4, true);
        System.out.println (s);
    }

}
