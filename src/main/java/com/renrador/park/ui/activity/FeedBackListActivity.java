/*
 * Shows the user's feedback in a pull-to-refresh list, loaded 20 items per page through the
 * presenter with the session token. Pulling down reloads page 1. Pulling up requests the page
 * after currentPage, or, when currentPage already equals the page count from the last reply, only
 * shows a toast that the end is reached. Replies either replace the list (page 1) or append to it,
 * and switch between the list, a no-data tip and a network-failure tip. requestedPage records the
 * page in flight for judging failures, while currentPage moves only on non-empty replies.
 */
package com.renrador.park.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.renrador.park.R;
import com.renrador.park.adapter.FeedbackAadapter;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.FeedBackResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.presenter.FeedBackPresenter;
import com.renrador.park.presenter.view.FeedBackView;
import com.renrador.park.util.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * @describe 意见列表
 */
public class FeedBackListActivity extends BaseActivity implements View.OnClickListener, FeedBackView, PullToRefreshBase.OnRefreshListener2 {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Bind(R.id.lv_fresh)
    PullToRefreshListView lv_fresh;
    RelativeLayout leftLayout;
    private TextView rightOprateTxt;
    @Bind(R.id.ll_tips_netfail)
    LinearLayout ll_tips_netfail;
    @Bind(R.id.ll_tips_nodata)
    LinearLayout ll_tips_nodata;

    private FeedbackAadapter adapter;
    /**
     * Page count taken from the last non-empty reply; it stays 0 until one arrives.
     */
    private int totalPages;
    private ArrayList<FeedBackResp.ListBean>feedBacks=new ArrayList<>();

    private FeedBackPresenter presenter =null;

    /**
     * Starts at 1 and goes up by one for each appended page. It is not read from the reply except
     * to reset it to 1.
     */
    private int currentPage =1;
    /**
     * The page of the request in flight, so a failed load-more is told from a failed first page.
     */
    private int requestedPage = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitleBar();
        leftLayout =getLeftLayout();
        setTitle(R.string.myfeedback);

        rightOprateTxt = (TextView) findViewById(R.id.right_oprate_txt);
        rightOprateTxt.setVisibility(View.VISIBLE);
        rightOprateTxt.setText("我要反馈");
        initListeners();
    }


    private void initListeners() {
        // Both pulls start enabled; later replies may narrow this to pull-down only.
        lv_fresh.setMode(PullToRefreshBase.Mode.BOTH);
        lv_fresh.setOnRefreshListener(this);
        leftLayout.setOnClickListener(this);
        rightOprateTxt.setOnClickListener(this);
    }

    @Override
    protected void initWidget() {
        feedBacks.clear();
        presenter =new FeedBackPresenter();
        presenter.attachView(this);

        requestPage(1);

        // The adapter is given the same feedBacks object that replies clear and fill, so
        // notifyDataSetChanged is enough to show changes.
        adapter =new FeedbackAadapter(this, feedBacks);
        lv_fresh.setAdapter(adapter);
    }

    /**
     * Records the page before sending, so onRequestFailed can tell page 1 from later pages. The
     * page size is fixed at 20, and both values are sent as strings.
     */
    private void requestPage(int page) {
        String token = UserSession.getInstance(this).getToken();
        requestedPage = page;
        presenter.loadFeedBackList(token, String.valueOf(page), String.valueOf(20));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                FeedBackListActivity.this.finish();
                break;
            // The right text also only closes this screen.
            case R.id.right_oprate_txt:
                this.finish();
                break;
        }
    }

    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Message 0 comes from onPullUpToRefresh when no page is left. It stops the
                    // indicator and shows the end toast.
                    lv_fresh.onRefreshComplete();
                    ToastUtils.show(FeedBackListActivity.this,"已经到底了", Toast.LENGTH_SHORT);
                    break;

            }
        }
    };

    @Override
    public void onRequestFailed(ETCException e) {
        // Every failure stops the refresh indicator. Only a failure on page 1 changes the screen.
        // It shows the network-failure tip, empties the list and turns off pull-up. Failures on
        // later pages leave the list as it was.
        lv_fresh.onRefreshComplete();
        if(1 == requestedPage){
            feedBacks.clear();
            adapter.notifyDataSetChanged();
            ll_tips_nodata.setVisibility(View.GONE);
            ll_tips_netfail.setVisibility(View.VISIBLE);
            lv_fresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onRequestSuccess(Object resposne) {
        handleResponse((HttpResponse<FeedBackResp>) resposne);
    }
    /**
     * An empty reply clears the list and shows the no-data tip only while currentPage is 1;
     * otherwise it leaves the list as it is. A non-empty reply with current_page 1 resets
     * currentPage and replaces the list, and any other page increments currentPage and appends.
     * Example: at currentPage 2, a reply for page 3 with 20 items sets currentPage to 3 and grows
     * the list by 20.
     */
    private void handleResponse(HttpResponse<FeedBackResp> response) {
        FeedBackResp info = response.getInfo();
        if(info == null || info.getList()==null ||info.getList().size()==0){
            if(1==currentPage){
                feedBacks.clear();
                ll_tips_nodata.setVisibility(View.VISIBLE);
                ll_tips_netfail.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();

                lv_fresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }else{
            totalPages =Integer.valueOf(info.getTotal_pages());

            if(1 == info.getCurrent_page()){
                currentPage=1;
                feedBacks.clear();
            }else{
                currentPage++;
            }
            ll_tips_netfail.setVisibility(View.GONE);
            ll_tips_nodata.setVisibility(View.GONE);
            feedBacks.addAll(info.getList());
            // Turns pull-up back on after a failure or empty reply on page 1 had limited the list
            // to pull-down.
            lv_fresh.setMode(PullToRefreshBase.Mode.BOTH);
            adapter.notifyDataSetChanged();
        }
        // The indicator stops after every reply, empty or not.
        lv_fresh.onRefreshComplete();
    }

    @Override
    public void onTypesLoadFailed(ETCException e) {

    }

    @Override
    public void onTypesLoaded(Object response) {

    }

    @Override
    public void onSubmitFailed(ETCException e) {

    }

    @Override
    public void onSubmitSuccess(Object response) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with totalPages 3, pulling up at currentPage 3 only shows the toast, while at
        // currentPage 2 it requests page 3.
        if(currentPage == totalPages){
            // 已经到底了
            handler.sendEmptyMessage(0);
        }else{
            requestPage(currentPage + 1);
        }
    }
}
