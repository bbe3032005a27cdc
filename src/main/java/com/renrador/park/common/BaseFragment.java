/*
 * Abstract base fragment that inflates its layout once and keeps it in rootView for reuse. On the
 * first onCreateView it inflates getLayoutId, binds with ButterKnife and focuses focusView if one
 * is set, then calls initView and initData. Later calls only detach the cached view from its old
 * parent and return it. onDestroyView unbinds, and onDestroy clears the RxJava subscriptions.
 */
package com.renrador.park.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import rx.subscriptions.CompositeSubscription;

/**
 * fragment super类
 */

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    public TextView focusView; //接收焦点的View
    /**
     * RxJava
     */
    private CompositeSubscription subscriptions;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();


    /**
     * 取消注册，避免内存泄露
     */
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view can have only one parent, and adding it again while it is still attached throws
        // IllegalStateException.
        if (rootView != null) {
            // 复用已创建的根布局，先从旧的父布局中移除
            if (rootView.getParent() != null && rootView instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            // Checked only on first inflation and before initView runs, so a focusView assigned
            // inside initView gets no focus here.
            if (focusView != null) {
                focusView.setFocusable(true);
                focusView.requestFocus();
            }
            initView(rootView, savedInstanceState);
            initData();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSubscriptions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(rootView);
    }
}
