/*
 * Singleton holding one configuration directory string, null until set; the volatile field lets a
 * value set on one thread be read on others.
 */
package com.soldanor.logback_bridge;

/**
 * Internal class. Singleton holder of the Soldanor configuration directory.
 *
 */
public class RelativeFileAppenderBridge
{
  private static RelativeFileAppenderBridge _instance = new RelativeFileAppenderBridge();
  
  public static RelativeFileAppenderBridge getMyInstance() {
    return _instance;
  }
  
  private volatile String confDir;

  public String getLsConfDir() {
    return confDir;
  }

  public void setLsConfDir(String confDir) {
    this.confDir = confDir;
  }
}
