package com.soldanor.logback_bridge;

/**
 * 
 * Internal class. Used as a singleton bridge object holding an {@link IPMatchChecker}.
 *
 */
public class ExtractClientFilterBridge {
    
    private static ExtractClientFilterBridge instance = new ExtractClientFilterBridge();
    
    public static ExtractClientFilterBridge getMyInstance() { return instance; }
    
    private volatile IPMatchChecker service = null;
    
    public void setService(IPMatchChecker service) {
        this.service = service;
    }
    
    public IPMatchChecker getService() { return service; }
}
