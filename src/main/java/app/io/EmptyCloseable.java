package app.io;

import java.io.Closeable;

/**
 * Empty implementation for closeable
 */
public final class EmptyCloseable implements Closeable {
    /**
     * instance of EmptyCloseable
     */
    public static final EmptyCloseable instance = new EmptyCloseable();

    /**
     * Does nothing, so closing this shared instance any number of times is harmless.
     */
    @Override
    public final void close() {

    }
}
