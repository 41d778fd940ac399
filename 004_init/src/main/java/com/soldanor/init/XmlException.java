package com.soldanor.init;

/**
 * 
 * Internal class. The {@link ConfigException} thrown by this part's XmlUtils.
 *
 */
public class XmlException extends ConfigException {
    
    public XmlException(String msg) {
        super(msg);
    }
    
    public XmlException(Throwable cause) {
        super(cause);
    }
}
