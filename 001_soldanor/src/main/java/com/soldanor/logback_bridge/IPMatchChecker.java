package com.soldanor.logback_bridge;

/**
 * 
 * Internal class. An address checker of the logging side, held by {@link ExtractClientFilterBridge}.
 *
 */
public interface IPMatchChecker {
}
