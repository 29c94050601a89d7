// Shim for SmartRefreshLayout's com.scwang.smart.refresh.layout.api.RefreshLayout (build name c.j.a.b.b.a.f_2).
package c.j.a.b.b.a;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public interface f_2 extends RefreshLayout {
    // The real layout seen as f_2: every call goes to it.
    static f_2 of(RefreshLayout layout) {
        if (layout == null || layout instanceof f_2) return (f_2) layout;
        return (f_2) Proxy.newProxyInstance(f_2.class.getClassLoader(), new Class<?>[]{f_2.class}, (proxy, method, args) -> {
            try {
                return method.invoke(layout, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
