/*
 * Stand-in: an event-style XML parser that no registry serves, written from XMLPad's use of it.
 * The parsing is handed on to the JDK's SAX parser. See the README.
 */
package BriroNex.xml;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reports a document to an XmlHandler: startDocument; for each start tag its attributes, then
 * startElement; endElement; charData; processingInstruction; endDocument.
 */
public class XmlParser {

	private XmlHandler handler;

	public void setHandler(XmlHandler handler) {
		this.handler = handler;
	}

	/**
	 * A syntax error goes to handler.error and, should the handler return, is thrown as an
	 * XmlException. An exception thrown by the handler is thrown on as it is.
	 */
	public void parse(String systemId, String publicId, Reader reader) throws Exception {
		StringBuffer text = new StringBuffer();
		BufferedReader in = new BufferedReader(reader);
		for (int c = in.read(); c != -1; c = in.read())
			text.append((char) c);
		// The JDK parser takes an XML declaration only at the very start, and XMLPad writes a
		// comment before it, so a declaration that does not stand first is dropped.
		String s = text.toString();
		if (!s.startsWith("<?xml"))
			s = s.replaceFirst("<\\?xml\\s[^?]*\\?>", "");
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(s)), new Events());
		}
		catch (SAXParseException e) {
			handler.error(e.getMessage(), systemId, e.getLineNumber(), e.getColumnNumber());
			throw new XmlException(e.getMessage(), systemId, e.getLineNumber(), e.getColumnNumber());
		}
		catch (SAXException e) {
			if (e.getException() != null)
				throw e.getException();
			throw e;
		}
	}

	/**
	 * One call to the handler.
	 */
	private interface Event {
		void run() throws Exception;
	}

	/**
	 * Hands the SAX events on to the handler.
	 */
	private class Events extends DefaultHandler {

		private void hand(Event event) throws SAXException {
			try {
				event.run();
			}
			catch (Exception e) {
				throw new SAXException(e);
			}
		}

		public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
			Object[] entity = new Object[1];
			hand(() -> entity[0] = handler.resolveEntity(publicId, systemId));
			// An external entity the handler does not supply is read as empty.
			return new InputSource(new StringReader(entity[0] == null ? "" : entity[0].toString()));
		}

		public void startDocument() throws SAXException {
			hand(() -> handler.startDocument());
		}

		public void endDocument() throws SAXException {
			hand(() -> handler.endDocument());
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			hand(() -> {
				for (int i = 0; i < attributes.getLength(); i++)
					handler.attribute(attributes.getQName(i), attributes.getValue(i), true);
				handler.startElement(qName);
			});
		}

		public void endElement(String uri, String localName, String qName) throws SAXException {
			hand(() -> handler.endElement(qName));
		}

		public void characters(char[] ch, int start, int length) throws SAXException {
			hand(() -> handler.charData(ch, start, length));
		}

		public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
			hand(() -> handler.ignorableWhitespace(ch, start, length));
		}

		public void processingInstruction(String target, String data) throws SAXException {
			hand(() -> handler.processingInstruction(target, data));
		}
	}
}
