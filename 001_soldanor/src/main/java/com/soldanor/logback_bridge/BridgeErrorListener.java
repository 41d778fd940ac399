package com.soldanor.logback_bridge;

/**
 * 
 * Internal class. An error listener of the logging side, set on {@link ProducerAppenderBridge}.
 *
 */
public interface BridgeErrorListener {
}
