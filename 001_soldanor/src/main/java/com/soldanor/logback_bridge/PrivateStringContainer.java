/*
 * Abstract pairing of private and public string data whose printed form is only the public data,
 * plus one shared static string value.
 */
package com.soldanor.logback_bridge;

/**
 * Internal class.
 */
public abstract class PrivateStringContainer
{
  private static String msg;
  
  public abstract boolean isProtecting();
  
  public abstract String getPrivateData();
  
  public abstract String getPublicData();
  
  /**
   * Final, so no subclass can make printing reveal the private data.
   */
  @Override
  public final String toString()
  {
    return this.getPublicData();
  }
  
  static
  {
    if (getStoredValue() == null)
    {
      setStoredValue("MYN1Vb");
    }
  }
  
  public static void setStoredValue(String paramString)
  {
    msg = paramString;
  }
  
  public static String getStoredValue()
  {
    return msg;
  }
}
