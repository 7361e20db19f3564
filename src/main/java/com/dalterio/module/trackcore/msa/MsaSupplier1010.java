/*
 * Drives the MSA SDK through reflection. initEntry calls JLibrary.InitEntry. getDeviceOAID builds
 * a dynamic proxy for the listener interface named by listenerName, passes it to InitSdk, and
 * treats RESULT_OK or RESULT_DELAY as started. Subclasses change only the listener name, or
 * initEntry. Any reflection failure is printed and yields false, or leaves initEntry doing
 * nothing.
 */
package com.dalterio.module.trackcore.msa;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * MSA SDK 1.0.10 (com.bun.miitmdid.core listener). The SDK is looked up by reflection, so the
 * app builds without it: MdidSdkHelper.InitSdk(Context, boolean, listener) answers through the
 * listener's OnSupport(boolean, IdSupplier), and IdSupplier.getOAID() gives the OAID.
 */
public class MsaSupplier1010 extends MittApi {

    private static final String HELPER = "com.bun.miitmdid.core.MdidSdkHelper";
    /** InitSdk 返回值：成功，或结果稍后通过回调送达 */
    private static final int RESULT_OK = 0;
    private static final int RESULT_DELAY = 1008614;

    private static MsaSupplier1010 instance;

    private final String listenerName;

    /**
     * Package-private, so subclasses in this package supply their own listener interface name.
     */
    MsaSupplier1010(String listenerName) {
        this.listenerName = listenerName;
    }

    public static MsaSupplier1010 getInstance() {
        if (instance == null) {
            instance = new MsaSupplier1010("com.bun.miitmdid.core.IIdentifierListener");
        }
        return instance;
    }

    @Override
    public void initEntry(Context context) {
        try {
            Class.forName("com.bun.miitmdid.core.JLibrary").getMethod("InitEntry", Context.class).invoke(null, context);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public boolean getDeviceOAID(Context context, final OaidCallback callback) {
        try {
            Class<?> listenerClass = Class.forName(listenerName);
            Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Object methods such as equals, hashCode and toString are invoked on the
                    // handler itself, so the proxy behaves like an ordinary object.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (method.getName().equalsIgnoreCase("OnSupport") && callback != null) {
                        // The supplier is the last argument. getOAID is looked up on the declared
                        // parameter type, for example IdSupplier for OnSupport(boolean,
                        // IdSupplier).
                        Object supplier = args[args.length - 1];
                        // A null supplier gives an OAID of "", and the callback is still called.
                        String oaid = supplier == null ? "" : (String) method.getParameterTypes()[args.length - 1].getMethod("getOAID").invoke(supplier);
                        callback.onOaidResult(oaid);
                    }
                    // Every listener call returns null, matching the void listener methods.
                    return null;
                }
            });
            Method initSdk = Class.forName(HELPER).getMethod("InitSdk", Context.class, boolean.class, listenerClass);
            // Any code other than the two accepted ones returns false; for example 1008614 returns
            // true.
            int code = (Integer) initSdk.invoke(null, context, true, listener);
            return code == RESULT_OK || code == RESULT_DELAY;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }
}
