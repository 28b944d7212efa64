package app.delegate;

import pk.b_2;
import pk.c_2;
import pk.d_2;

import qk.h_2;

/**
 A {@link d_2} that forwards every call to a static delegate, initially {@link h_2#a()}.
 */
public final class DelegatingRegistry
        implements d_2 {

    public static d_2 getInstance() {
        return INSTANCE;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static final DelegatingRegistry INSTANCE = new DelegatingRegistry();

    public static volatile d_2 delegate = h_2.a();
    public static volatile boolean enabled = false;

    private DelegatingRegistry() {
    }

    @Override
    public <C> c_2 a0(rk.a_2<C> id, C data) {
        return delegate.a0(id, data);
    }

    @Override
    public pk.b_2 c() {
        return delegate.c();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public d_2.a_2 v(String name) {
        return delegate.v(name);
    }

    @Override
    public <C> void j0(c_2 handle, rk.a_2<C> id, C obj) {
        delegate.j0(handle, id, obj);
    }

    @Override
    public String toString() {
        return DelegatingRegistry.class.getSimpleName() + "{" +
                delegate +
                '}';
    }

}
