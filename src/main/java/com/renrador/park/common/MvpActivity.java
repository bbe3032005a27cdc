/*
 * Activity base that builds its presenter through createPresenter before BaseActivity.onCreate
 * runs, so initData and initWidget can already use it, and detaches the presenter's view after
 * destruction.
 */
package com.renrador.park.common;

import android.os.Bundle;

import com.renrador.park.lib.core.presenter.BasePresenter;

/**
 * 绑定了presenter层的activity
 */

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
