package BriroNex.Sections.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * A GrepReader adds optional pattern matching to the standard BufferedReader.
 */
public class GrepReader extends BufferedReader {
    /**
     * Matched as a plain substring through indexOf, not as a regular expression.
     */
    String pattern;

    /**
     *  Constructor
     */
    public GrepReader(Reader r, String pattern) {
        super(r);
        this.pattern = pattern;
    }
    /**
     * Count the lines of the Reader and return half of that count plus one.
     */
    public int compteur() throws IOException {
        int i = 0;
        String s= super.readLine();

        while ( s != null) {
            s = super.readLine();
            i++;
        }
        return (i/2) + 1 ;
    }
    /** 
     * Read the next line of text from the Reader that matches the pattern
     * (ignoring all lines that do not match the pattern), joined with the
     * line that follows it.
     */
    public String readLine() throws IOException {
        String s;
        do { 
            s = super.readLine();   // get next line
            
            // Loop again unless at eof or the pattern matches
        } while (s != null && s.indexOf(pattern) == -1);

        String ligne2=super.readLine();
        if (ligne2 != null)
        	s=s+" "+ligne2;
        return s;
    }

    
    /**
     * A test program for GrepReader
     */
    public static void main(String[] args) {
        try {

            // Make sure we've got the right number of arguments
            if (args.length != 2)
                throw new IllegalArgumentException("Wrong number of args");
            // Otherwise create GrepReaders on the file named in the
            // second argument, using the first argument as the pattern.
            GrepReader r = new GrepReader(new FileReader(args[1]), args[0]);
            // A second reader is needed because compteur leaves r at end of input.
            GrepReader g = new GrepReader(new FileReader(args[1]), args[0]);
            // Entries start at index 0. b holds half the lines plus one, enough for an odd count
            // whose last line matches alone.
            int i = 0;

            // read each matching line from the GrepReader and keep its third word.
            String s;
            String[] b = new String[r.compteur()];
            while ((s = g.readLine()) != null)
            {
                // Keeps the third word, allowing at most 22 words per joined line.
                b[i] = new selectIthWord(3,22,s).ithWord();
                i++;
            }
            r.close();
            g.close();
        } catch (Exception e) {
            System.err.println(e);
        }
    }
}
