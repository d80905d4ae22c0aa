package com.melriza.lib_base.refresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one scrolling child (usually a RecyclerView).
 * <ul>
 * <li>Refresh: a pull-down of the child while it is at its top, or {@link #startRefresh()}.
 * The header shows until {@link #finishRefreshing()}.</li>
 * <li>Load more (when enabled): scrolling a child RecyclerView down to its end, a pull-up while the
 * child is at its end, or {@link #startLoadMore()}. No new load starts until {@link #finishLoadmore()}.</li>
 * </ul>
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int pullDistance;
    private IHeaderView header;
    private RefreshListenerAdapter listener;
    private View target;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** 1 = pulling down, -1 = pulling up, 0 = none. */
    private int pulling;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    private final Runnable loadMoreTask = new Runnable() {
        @Override
        public void run() {
            startLoadMore();
        }
    };

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = Math.round(60 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) removeView(header.getView());
        header = headerView;
        View view = headerView.getView();
        view.setVisibility(refreshing ? VISIBLE : GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Turns the child's edge effect on or off. */
    public void setEnableOverScroll(boolean enable) {
        if (findTarget() != null) target.setOverScrollMode(enable ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Refreshes as a pull-down would: posted, so onRefresh runs on the main thread after layout. */
    public void startRefresh() {
        post(refreshTask);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (header != null) {
            header.reset();
            header.getView().setVisibility(GONE);
        }
    }

    /**
     * Calls onLoadMore now, unless load-more is disabled, a load or a refresh is running, or there is
     * no listener. The scroll listener and the pull-up gesture go through here.
     */
    public void startLoadMore() {
        if (!enableLoadmore || loadingMore || refreshing || listener == null) return;
        loadingMore = true;
        listener.onLoadMore(this);
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private void refresh() {
        if (refreshing || listener == null) return;
        refreshing = true;
        if (header != null) {
            header.onRefreshing();
            header.getView().setVisibility(VISIBLE);
        }
        listener.onRefresh(this);
    }

    /** The first child that is not the header; a RecyclerView in it gets the load-more scroll listener. */
    private View findTarget() {
        if (target != null) return target;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) {
                target = child;
                RecyclerView rv = findRecycler(child);
                if (rv != null) rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) post(loadMoreTask);
                    }
                });
                break;
            }
        }
        return target;
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView rv = findRecycler(group.getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findTarget();
    }

    private void decidePull(float dy) {
        if (pulling != 0 || findTarget() == null) return;
        if (dy > touchSlop && !refreshing && !target.canScrollVertically(-1)) pulling = 1;
        else if (dy < -touchSlop && enableLoadmore && !loadingMore && !target.canScrollVertically(1)) pulling = -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            decidePull(ev.getY() - downY);
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                decidePull(dy);
                if (pulling == 1) {
                    if (header != null) {
                        header.getView().setVisibility(VISIBLE);
                        header.onPullingDown(dy / pullDistance);
                    }
                    target.setTranslationY(Math.min(dy / 2, pullDistance));
                } else if (pulling == -1) {
                    target.setTranslationY(Math.max(dy / 2, -pullDistance));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (target != null) target.setTranslationY(0);
                if (pulling == 1) {
                    if (up && dy >= pullDistance) refresh();
                    else if (!refreshing) finishRefreshing();
                } else if (pulling == -1 && up && dy <= -pullDistance) {
                    startLoadMore();
                }
                pulling = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
