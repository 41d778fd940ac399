package com.soldanor.init;

import java.util.logging.Level;

/**
 * 
 * Internal class. A logger named by three parts joined with dots, handing its
 * messages on to java.util.logging.
 *
 */
public class Logger {
    
    private final java.util.logging.Logger logger;
    
    private Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }
    
    public static Logger getLogger(String first, String second, String third) {
        return new Logger(java.util.logging.Logger.getLogger(first + "." + second + "." + third));
    }
    
    public void warn(String msg) {
        logger.log(Level.WARNING, msg);
    }
    
    public void warn(String msg, Throwable t) {
        logger.log(Level.WARNING, msg, t);
    }
    
    public void error(String msg, Throwable t) {
        logger.log(Level.SEVERE, msg, t);
    }
}
