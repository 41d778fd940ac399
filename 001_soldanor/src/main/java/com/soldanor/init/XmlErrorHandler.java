package com.soldanor.init;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * 
 * Internal class. Passes the SAX warnings and errors on to a {@link Reporter};
 * fatal errors are thrown.
 *
 */
public class XmlErrorHandler implements ErrorHandler {
    
    private final Reporter reporter;
    
    public XmlErrorHandler(Reporter reporter) {
        this.reporter = reporter;
    }
    
    public void warning(SAXParseException e) {
        reporter.warn(e.getMessage() + " (line " + e.getLineNumber() + ")");
    }
    
    public void error(SAXParseException e) {
        reporter.error(e.getMessage() + " (line " + e.getLineNumber() + ")", e);
    }
    
    public void fatalError(SAXParseException e) throws SAXParseException {
        throw e;
    }
}
