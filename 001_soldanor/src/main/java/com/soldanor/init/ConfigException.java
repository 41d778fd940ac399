package com.soldanor.init;

/**
 * 
 * Internal class. Thrown when a configuration document can't be read.
 *
 */
public class ConfigException extends Exception {
    
    public ConfigException(String msg) {
        super(msg);
    }
    
    public ConfigException(Throwable cause) {
        super(cause);
    }
}
