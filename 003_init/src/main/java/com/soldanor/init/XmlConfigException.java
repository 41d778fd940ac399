package com.soldanor.init;

/**
 * 
 * Internal class. The {@link ConfigException} thrown by this part's XmlUtils.
 *
 */
public class XmlConfigException extends ConfigException {
    
    public XmlConfigException(String msg) {
        super(msg);
    }
    
    public XmlConfigException(Throwable cause) {
        super(cause);
    }
}
