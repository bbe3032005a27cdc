/*
 * Shows the user's bound cars and keeps the list in step with changes made on other screens.
 * initWidget sets up CarApi, binds an adapter to carList, shows the empty state and fetches the
 * list. onCarListSuccess refills carList, and refreshCarList then toggles the empty text, the
 * three-car footer and the add button. Reloads come from activity result codes 1 to 4, a
 * successful delete, and EventBus code 4.
 */
package com.renrador.park.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.adapter.CarListAdapter;
import com.renrador.park.api.CarApi;
import com.renrador.park.api.callback.CarApiCallback;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.CarNewInfoResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.util.UserSession;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarManageActivity extends BaseActivity implements OnClickListener, CarApiCallback {

    public CarApi carApi;
    private Context context;

    private RelativeLayout leftLayout;
    private TextView centerTitleText;
    private TextView noBindingText;
    private ListView carListView;
    private RelativeLayout addLayout;
    private CarListAdapter carAdapter;
    private TextView footerText;

    /**
     * The one list the adapter was built over. It is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged sees the new data.
     */
    private ArrayList<CarNewInfoResp> carList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_manage;
    }

    @Override
    protected void initWidget() {
        //注册订阅者
        EventBus.getDefault().register(this);

        carApi = new CarApi();
        carApi.setCallback(this);
        carList = new ArrayList<CarNewInfoResp>();
        carAdapter = new CarListAdapter(this, carList);

        carListView.setAdapter(carAdapter);
        // 刷新车牌列表
        refreshCarList();

        // 请求车牌列表
        carApi.getCarList(UserSession.getInstance(context).getToken());

    }

    // 解除注册
    @Override
    protected void onDestroy() {
        //解除注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        context = this;

        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        centerTitleText = (TextView) findViewById(R.id.center_title_txt);

        noBindingText = (TextView) findViewById(R.id.car_manage_no_binding_txt);
        carListView = (ListView) findViewById(R.id.car_manage_list);
        addLayout = (RelativeLayout) findViewById(R.id.car_manage_add_layout);

        centerTitleText.setText(R.string.car_manage);

        leftLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);

        // 设置footer
        footerText = new TextView(this);
        // The footer is created once here, and refreshCarList adds it to or removes it from the
        // list.
        footerText.setText("你已加满3辆车");
        footerText.setGravity(Gravity.CENTER);
        footerText.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.car_manage_add_layout:
                Intent intent = new Intent(this, AddCarActivity.class);
                intent.putExtra("car_manage_type", 1);
                // Opens AddCarActivity in add mode. The reload on return depends on the result
                // code, not on this request code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    public void refreshCarList() {
        // An empty list shows only the no-binding text. Otherwise the list shows: 2 cars keep the
        // add button with no footer, while exactly 3 hide the add button and show the footer.
        if (carList.size() == 0) {
            noBindingText.setVisibility(View.VISIBLE);
            carListView.setVisibility(View.GONE);
        } else {
            noBindingText.setVisibility(View.GONE);
            carListView.setVisibility(View.VISIBLE);
            if (3 == carList.size()) {
                // 避免重复添加footer
                if (carListView.getFooterViewsCount() == 0) {
                    carListView.addFooterView(footerText);
                }
                addLayout.setVisibility(View.GONE);
            } else {
                // Also called when no footer is attached, for example going from 1 car to 2.
                carListView.removeFooterView(footerText);
                addLayout.setVisibility(View.VISIBLE);
            }
        }
        // The adapter holds carList itself, so this redraw picks up the refilled contents.
        carAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 1 to 4 reload, whatever the request code: 1 and 2 come from AddCarActivity
        // and 3 from AuthenticateActivity. Any other code, including a screen closed without a
        // result, does nothing.
        switch (resultCode) {
            case 1:
            case 2:
            case 3:
            case 4:
                // 刷新车牌列表
                carApi.getCarList(UserSession.getInstance(context).getToken());
                break;
        }
    }

    @Override
    public void onAddCarSuccess(Object resp) {
    }


    @Override
    public void onDeleteCarSuccess(Object resp) {
        // Posts 0 to EventBus subscribers before fetching again. This class's sendToList ignores
        // it because it reacts only to 4.
        EventBus.getDefault().post(0);
        // 刷新车牌列表
        carApi.getCarList(UserSession.getInstance(context).getToken());
    }

    @Override
    public void onCarListSuccess(Object resp) {
        // 获取响应内容
        HttpResponse response = (HttpResponse) resp;
        // 添加车牌
        carList.clear();
        // Null info leaves carList empty, so refreshCarList shows the no-binding text.
        if(response.getInfo()!=null){
            carList.addAll((Collection<? extends CarNewInfoResp>) response.getInfo());
        }
        // 刷新车牌列表
        refreshCarList();
    }

    @Override
    public void onModifyCarSuccess(Object resp) {

    }

    @Override
    public void onAuthenticateSuccess(Object resp) {

    }

    @Override
    public void onAppealSuccess(Object resp) {

    }

    @Override
    public void onAddCarFailed(ETCException cause) {

    }

    @Override
    public void onDeleteCarFailed(ETCException cause) {
        // The list is left as it was; only the error message is shown.
        ToastUtils.show(context, cause.getErrorMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onCarListFailed(ETCException cause) {
        ToastUtils.show(context, cause.getErrorMessage(), Toast.LENGTH_LONG);
    }

    @Override
    public void onModifyCarFailed(ETCException cause) {

    }

    @Override
    public void onAuthenticateFailed(ETCException cause) {

    }

    @Override
    public void onAppealFailed(ETCException cause) {

    }

    // region EventBus订阅者

    @Subscribe
    public void sendToList(Integer code) {
        // Only code 4, which AuthenticateActivity posts after a successful appeal, triggers a
        // reload. The 0, 1 and 2 posted elsewhere are ignored.
        if (4 == code)
            carApi.getCarList(UserSession.getInstance(context).getToken());
    }


    /**
     * Empty subscriber that also receives every Integer post while this activity is registered.
     */
    @Subscribe
    public void sendToMain(Integer a) {

    }

    // endregion
}
