package com.nd.common.util;

/**
 * Calls a method on the instance a static factory method of a class gives.
 */
public final class ReflectInvoker
{
  /** The result as a string, or null when the class, a method or the call fails. */
  public static String invokeOnInstance(String className, String factoryMethod, String methodName,
      Class<?>[] types, Object[] args)
  {
    try
    {
      Class<?> cls = Class.forName(className);
      Object instance = cls.getMethod(factoryMethod).invoke(null);
      Object result = cls.getMethod(methodName, types).invoke(instance, args);
      return result == null ? null : result.toString();
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
