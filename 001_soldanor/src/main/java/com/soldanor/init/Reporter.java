package com.soldanor.init;

/**
 * 
 * Internal class. Receives the reports of a parse; the library's caller hands
 * one in.
 *
 */
public interface Reporter {
    
    void error(String msg, Throwable t);
    
    void error(String msg);
    
    void warn(String msg);
    
    void info(String msg);
    
    void debug(String msg);
}
