package com.soldanor.init;

import org.w3c.dom.Document;

/**
 * 
 * Internal class. Tells the encoding of a parsed document.
 *
 */
public class EncodingDetector {
    
    private final String defaultEncoding;
    
    public EncodingDetector(String defaultEncoding) {
        this.defaultEncoding = defaultEncoding;
    }
    
    /**
     * The encoding the XML declaration names, else the one the parser read the
     * document with, else the default encoding (may be null).
     */
    public String detectEncoding(Document document) {
        if (document.getXmlEncoding() != null) return document.getXmlEncoding();
        if (document.getInputEncoding() != null) return document.getInputEncoding();
        return defaultEncoding;
    }
}
