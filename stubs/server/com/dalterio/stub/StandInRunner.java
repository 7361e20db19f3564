/*
 * Test runner for runs against the stand-in server (StandInServer): Robolectric's runner, with
 * this package kept out of Robolectric's sandbox class loader, so that one server (bound once to
 * ports 443 and 80) and its recorded requests are shared by every test class.
 */
package com.dalterio.stub;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class StandInRunner extends RobolectricTestRunner {

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.dalterio.stub")
                .build();
    }
}
