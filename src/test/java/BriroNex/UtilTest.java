/*
 * Fixes the exact strings that the Formatter overloads give for longs and doubles: width, minimum
 * digits, left alignment, plus sign, fill character, radix, printf-style patterns and exponent
 * form. It captures the table Formatter.main prints and checks the Sections utilities on short
 * inputs. System.out and System.err are swapped only inside try blocks and restored in finally, so
 * other tests still print normally.
 */
package BriroNex;

import BriroNex.Sections.util.ExpValue;
import BriroNex.Sections.util.GrepReader;
import BriroNex.Sections.util.selectIthWord;
import BriroNex.Tools.Formatter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilTest {

	@Test
	public void formatterIntegers() {
		// With no width given, an int is padded to 11 characters and a long to 20.
		assertEquals("         42", Formatter.format(42));
		assertEquals(20, Formatter.format(42L).length());
		assertEquals("    42", Formatter.format(42L, 6));
		// Width 6 with at least 4 digits gives zero padding inside space padding.
		assertEquals("  0042", Formatter.format(42L, 6, 4));
		// The true flag left-aligns, so the padding moves after the digits.
		assertEquals("-0042 ", Formatter.format(-42L, 6, 4, true));
		assertEquals(" +0042", Formatter.format(42L, 6, 4, false, true));
		assertEquals("*** 42", Formatter.format(42L, 6, -1, false, false, '*'));
		// The last argument is the radix: 255 in base 16 is ff.
		assertEquals("  ff", Formatter.format(255L, 4, -1, false, false, ' ', 16));
		assertEquals("    ff", Formatter.format(255L, "%6x"));
	}

	@Test
	public void formatterDoubles() {
		// With no width given, a double takes 12 characters and 6 decimals.
		assertEquals("  765.000000", Formatter.format(765.0));
		// Pi with 8 characters gives 3.141592 and with 4 decimals gives 3.1415: digits are cut,
		// not rounded.
		assertEquals("3.141592", Formatter.format(Math.PI, 8));
		assertEquals("  3.1415", Formatter.format(Math.PI, 8, 4));
		// The true flag switches to a mantissa with the given decimals and a signed two-digit
		// exponent.
		assertEquals("  6.5400E+24", Formatter.format(6.54e24, 12, 4, true));
		assertEquals("7.50    ", Formatter.format(7.5, 8, 2, false, true));
		assertEquals("   +7.50", Formatter.format(7.5, 8, 2, false, false, true));
		// The fill character goes before the sign, giving 000-7.50.
		assertEquals("000-7.50", Formatter.format(-7.5, 8, 2, false, false, false, '0'));
		assertEquals("3.141     ", Formatter.format(Math.PI, "%-10.3f"));
		// Values below 1.
		assertEquals("+4.50E-02", Formatter.format(0.045, 9, 2, true, false, true));
		// Width 2 is too narrow for 0.500, so only the value is checked, not the padding.
		assertEquals(0.5, Double.parseDouble(Formatter.format(0.5, 2, 3)), 0);
		assertEquals("    0.500000", Formatter.format(0.5));
	}

	@Test
	public void formatterMainPrintsATable() {
		PrintStream out = System.out;
		ByteArrayOutputStream table = new ByteArrayOutputStream();
		System.setOut(new PrintStream(table));
		try {
			Formatter.main(new String[] {"12", "2.5"});
		}
		finally {
			System.setOut(out);
		}
		assertTrue(table.toString().contains("  0012"));
		assertTrue(table.toString().contains("2.5000E+00"));
	}

	@Test
	public void sectionsUtil() throws Exception {
		String text = "E steel 200\n210000\nA wood 11\n12000\n";
		// Lines are read in pairs joined by a space, and only pairs holding the pattern are
		// returned: "A wood 11" with "12000".
		GrepReader grep = new GrepReader(new StringReader(text), "wood");
		assertEquals("A wood 11 12000", grep.readLine());
		assertNull(grep.readLine());
		assertEquals(3, new GrepReader(new StringReader(text), "x").compteur());
		java.io.File file = java.io.File.createTempFile("materials", ".txt");
		java.nio.file.Files.write(file.toPath(), text.getBytes());
		GrepReader.main(new String[] {"wood", file.getPath()});
		// An odd line count whose last line matches alone.
		java.nio.file.Files.write(file.toPath(), "A wood 1 2\nx\nB wood 3 4\nx\nC wood 5 6\n".getBytes());
		PrintStream err = System.err;
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errors));
		try {
			// Five lines leave the last line unpaired, and nothing may be printed to stderr for
			// it.
			GrepReader.main(new String[] {"wood", file.getPath()});
		}
		finally {
			System.setErr(err);
		}
		assertEquals("", errors.toString());
		file.delete();
		assertEquals("b ", new selectIthWord(2, 5, "a b c d").ithWord());
		assertEquals("plus beau", new selectIthWord(4, 4, "je suis le plus beau").ithWord());
		// One digit before the point, one after, then a signed exponent: 2500 → 2.5E+3 and 0.005 →
		// 5.0E-3.
		assertEquals("2.5E+3", new ExpValue(2500).DoubleExpValue());
		assertEquals("5.0E-3", new ExpValue(0.005).DoubleExpValue());
		assertEquals("1.0E-1", new ExpValue(0.1).DoubleExpValue());
	}
}
