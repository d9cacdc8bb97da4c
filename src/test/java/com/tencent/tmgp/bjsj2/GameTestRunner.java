package com.tencent.tmgp.bjsj2;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

/**
 * Gives each test a sandbox of its own: the game keeps its state in statics and expects one launch
 * per process (its afterDestroyed exits), so each test starts it as a new process would. The
 * game's System.exit goes to the host (Exit), as it would on a device, and the test JVM goes on.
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
                .doNotAcquireClass(Exit.class)
                .build();
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        List<Interceptor> all = new ArrayList<Interceptor>(super.findInterceptors());
        // Added after Robolectric's own interceptors, which stay in place.
        all.add(new Exit());
        return all;
    }

    /** The host's side of System.exit: it keeps the status the game asked to exit with (one class for runner and sandbox). */
    public static final class Exit extends Interceptor {
        public static volatile Integer status;

        public Exit() {
            // Calls to System.exit are routed here instead of ending the JVM.
            super(new MethodRef(System.class, "exit"));
        }

        public static void exit(int code) {
            // Each exit overwrites the status, so the last call wins.
            status = code;
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // params[0] is the exit code; null stands for exit's void result.
            return (theClass, value, params) -> {
                exit((Integer) params[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            // Both paths must end in exit(int); the name and type passed in are not used.
            return MethodHandles.lookup().findStatic(Exit.class, "exit", MethodType.methodType(void.class, int.class));
        }
    }
}
