package com.soldanor.init;

/**
 * 
 * Internal class. Holds a marker that is null until marked.
 *
 */
public class InitCheck {
    
    private static volatile int[] marker = null;
    
    public static int[] getMarker() { return marker; }
    
    public static void mark(int[] value) {
        marker = value;
    }
}
