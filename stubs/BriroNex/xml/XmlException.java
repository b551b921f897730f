/*
 * Stand-in: the syntax error of an XML parser that no registry serves, written from XMLPad's use
 * of it. See the README.
 */
package BriroNex.xml;

/**
 * An XML syntax error; its message names the line and column.
 */
public class XmlException extends Exception {

	public XmlException(String message, String systemId, int line, int column) {
		super(message + " (line " + line + ", column " + column + ")");
	}
}
