/*
 * Runs a reflective call that a subclass supplies and lets any failure escape unchecked. invoke
 * calls invokeTarget and unwraps an InvocationTargetException so the caller sees the target's own
 * exception. It then rethrows every throwable through an unchecked generic cast.
 */
package app.testing.bridge;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectiveInvoker {
    public Object invoke() {
        try {
            try {
                return invokeTarget();
            } catch (InvocationTargetException e) {
                // Unwrapping here means the outer catch rethrows the exception raised inside the
                // target instead of the reflection wrapper around it.
                throw e.getTargetException();
            }
        } catch (Throwable th) {
            // rethrow never returns normally, so this throw only gives the compiler a statement
            // that ends the method.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchecked by erasing its type.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    protected abstract Object invokeTarget() throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
