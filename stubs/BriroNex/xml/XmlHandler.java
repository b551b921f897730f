/*
 * Stand-in: the event-style XML handler interface of a parser that no registry serves, written
 * from XMLPad's use of it. See the README.
 */
package BriroNex.xml;

/**
 * Receives the events of an XmlParser.
 */
public interface XmlHandler {
	void startDocument() throws Exception;
	void endDocument() throws Exception;
	void startElement(String elementName) throws Exception;
	void endElement(String elementName) throws Exception;
	Object resolveEntity(String publicId, String systemId) throws Exception;
	void startExternalEntity(String entityName) throws Exception;
	void endExternalEntity(String entityName) throws Exception;
	void doctypeDecl(String name, String publicID, String systemID) throws Exception;
	void charData(char[] ch, int start, int length) throws Exception;
	void ignorableWhitespace(char[] ch, int start, int length) throws Exception;
	void processingInstruction(String target, String data) throws Exception;
	void error(String message, String systemId, int lineNumber, int columnNumber) throws XmlException, Exception;

	/**
	 * Called for each attribute of a start tag, in document order, before startElement.
	 */
	void attribute(String key, String value, boolean isSpecified) throws Exception;
}
