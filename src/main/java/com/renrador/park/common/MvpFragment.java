package com.renrador.park.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrador.park.lib.core.presenter.BasePresenter;

/**
 * 绑定了Presenter层的fragment
 */

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before super.onCreateView, which calls initView and initData,
        // so both can use it. A new presenter is made for every view.
        presenter = createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
