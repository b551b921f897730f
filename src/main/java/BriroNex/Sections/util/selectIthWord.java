/*
 * Returns the ith space-separated word of a line, counting from 1, by cutting off one leading word
 * per step.
 */
package BriroNex.Sections.util;

public class selectIthWord
{

	int ith;
	int NbrOfWords;
	String Line;


	public selectIthWord(int i,int NbrOfWords, String Line )
		{
			ith = i;
			this.NbrOfWords = NbrOfWords;
			this.Line = Line;
			
		}
		public final String ithWord()
		{
			String[] b = new String[NbrOfWords];

			if (ith <= NbrOfWords && ith > 0) b[0] = Line;
			int i;
			for (i=1 ; i < ith ; i++)
			{
			
				b[i] = b[i-1].substring(b[i-1].indexOf(" ")).trim();
			
			}
			// The word is what is left once the remaining tail is removed, separator included; ith
			// 3 of "je suis le plus beau" gives "le ".
			if (ith < NbrOfWords)
				{
				b[ith] = b[ith -1].substring(b[ith -1].indexOf(" ")).trim();
				Line = b[ith -1].substring(0,b[ith -1].length() - b[ith].length());
				}
				else Line = b[NbrOfWords -1].trim();
			return Line;
		}
	public static void main (String[] arg)
	{
		selectIthWord ep = new selectIthWord(5,5,"je suis le plus beau");
		ep.ithWord();
	}
}
