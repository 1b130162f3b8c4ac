/*
 * Creates runtime proxies of a requested interface, loaded through DynamicLoaderFallback's class
 * loader, that route every call to one shared DelegatingInvocationHandler built with this
 * instance.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import unnamed.DelegatingInvocationHandler;

public final class b {
  public Method a;
  public final DelegatingInvocationHandler b = new DelegatingInvocationHandler(this, 1);

  public final Object a(Class interfaceType) {
    return interfaceType.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{interfaceType}, b));
  }
}
