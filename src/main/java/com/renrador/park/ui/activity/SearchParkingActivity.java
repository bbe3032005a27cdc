/*
 * Searches parking lots and places by text and shows the matches in a list backed by a shared
 * results list. Typed text and editor actions go to two listener objects built with this activity,
 * while ParkPresenter reports back through onSearchResult, which refills the list. Picking a
 * parking lot opens its detail page using the location cached under prekey_location. Picking any
 * other result returns it to the caller with result code 12288 and closes the screen.
 */
package com.renrador.park.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.renrador.park.R;
import com.renrador.park.adapter.ParkSearchAdapter;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CityResp;
import com.renrador.park.lib.bean.resp.SearchParkBean;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.presenter.ParkPresenter;
import com.renrador.park.presenter.listener.ParkResponseListener;

import java.util.ArrayList;
import java.util.Collection;

public class SearchParkingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ParkResponseListener {

    EditText searchEdit;
    ImageButton voiceButton;
    private Button cancelButton;
    private ListView resultList;
    private View emptyView;
    private ParkSearchAdapter resultAdapter;

    ParkPresenter searchPresenter;

    /**
     * While true, the voice button shows a placeholder toast; when false, the same button clears
     * the query and the results.
     */
    boolean voiceReady = true;

    CityResp currentCity = null;

    private BDLocation location;

    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<SearchParkBean> results = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_parking;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        searchEdit = (EditText) findViewById(R.id.edtTxt_search);
        voiceButton = (ImageButton) findViewById(R.id.img_voice);

        cancelButton = (Button) findViewById(R.id.btn_cancle);
        resultList = (ListView) findViewById(R.id.liv_result);
        // Inflated against the content view so it gets layout params, but not attached. It is then
        // added beside the list so setEmptyView can toggle it whenever results is empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_search_none, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                false);
        ((ViewGroup) resultList.getParent()).addView(emptyView);

        cancelButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);

        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

    }

    @Override
    protected void initWidget() {
        resultAdapter = new ParkSearchAdapter(this, results);
        resultList.setAdapter(resultAdapter);
        resultList.setEmptyView(emptyView);

        searchPresenter = new ParkPresenter();
        searchPresenter.setCallback(this);

        try {
            // A missing cache entry or a failed read leaves location null. Every parking-lot tap
            // then shows the info error instead of opening details.
            location = CacheManager.getInstance().get("prekey_location", BDLocation.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getExtras is dereferenced directly, so whoever starts this screen must pass an extras
        // bundle; the currentcity value inside it may still be absent.
        currentCity = (CityResp) getIntent().getExtras().get("currentcity");

        resultList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_voice: // 语音输入按钮
            if (voiceReady) {
                // 语音识别接口,暂未使用
                showToast("尽请期待");
            } else {
                // 点击清空按钮
                searchEdit.setText("");
                results.clear();
                resultAdapter.notifyDataSetChanged();
            }
            break;
        case R.id.btn_cancle:
            finish();
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchParkBean resultBean = (SearchParkBean) resultAdapter.getItem(position);
        // Only entries flagged is_park == 1 are parking lots. A null entry or any other flag value
        // falls through to returning the entry as an address result.
        if (resultBean != null && 1 == resultBean.getIs_park()) {
            // 进入选择的停车场详情页面
            if (!TextUtils.isEmpty(resultBean.getPark_id()) && location != null) {
                Intent intent = new Intent(this, ParkingDetailsActivity.class);
                intent.putExtra("intent_key_parkId", resultBean.getPark_id());
                intent.putExtra("intent_key_location", location);
                startActivity(intent);
            } else {
                showToast(getString(R.string.get_park_info_error));
            }
        } else {
            // 设置地址搜索的结果
            Intent intent = new Intent();
            intent.putExtra("SearchResult", resultBean);

            // The caller recognises this result by code 12288 and reads the bean from the
            // SearchResult extra.
            setResult(12288, intent);
            finish();
        }
    }

    /**
     * Only search results are handled; the other listener callbacks are no-ops here.
     */
    @Override
    public void onSearchStarted(Object data) {

    }

    @Override
    public void onIgnoredSuccess(Object data) {

    }

    @Override
    public void onIgnoredFailure(ETCException exception) {

    }

    @Override
    public void onNearbyResult(Object data) {

    }

    @Override
    public void onSearchResult(Object data) {
        HttpResponse response = (HttpResponse) data;
        // A null response, a false status or a null info all count as no hits. The toast quotes
        // the trimmed query, and the previous results stay on screen.
        if (response == null || !response.getStatus() || response.getInfo() == null) {
            ToastUtils.show(this, "没有搜索到" + " “" + searchEdit.getText().toString().trim() + "” 附近的停车场", 3);
        } else {
            results.clear();
            results.addAll((Collection<SearchParkBean>) response.getInfo());

            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchFailed(ETCException exception) {

    }
}
