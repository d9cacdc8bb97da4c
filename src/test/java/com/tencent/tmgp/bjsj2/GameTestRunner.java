package com.tencent.tmgp.bjsj2;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Gives each test a sandbox of its own: the game keeps its state in statics and expects one launch
 * per process (its afterDestroyed exits), so each test starts it as a new process would.
 */
public class GameTestRunner extends RobolectricTestRunner {
    public GameTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // a package of its own (outside the instrumented ones) makes the sandbox differ per test
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("sandbox.of." + method.getDeclaringClass().getSimpleName() + "." + method.getName())
                .build();
    }
}
