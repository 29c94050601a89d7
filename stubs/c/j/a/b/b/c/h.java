// Shim for SmartRefreshLayout's com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener (build name c.j.a.b.b.c.h): f refresh, k load more.
package c.j.a.b.b.c;

import c.j.a.b.b.a.f_2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface h extends OnRefreshLoadMoreListener {
    void f(f_2 refreshLayout);

    void k(f_2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        f(f_2.of(refreshLayout));
    }

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        k(f_2.of(refreshLayout));
    }
}
