/*
 * Shows the signed-in user's avatar, masked phone number, balance, parking tickets and points on
 * the personal tab, and sends taps on its rows to other screens. Each time the fragment resumes,
 * it first paints whatever the shared PersonBean singleton already holds. Then, if UserSession
 * holds a user id, it asks PersonPresenter for fresh data. onRequestSuccess copies the reply into
 * PersonBean and repaints. Most navigation goes through startActivityChecked, which sends users
 * without a stored id to the login screen instead.
 */
package com.renrador.park.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.renrador.park.ETCApplication;
import com.renrador.park.R;
import com.renrador.park.bean.PersonBean;
import com.renrador.park.common.BaseFragment;
import com.renrador.park.presenter.PersonPresenter;
import com.renrador.park.presenter.callback.ResultCallback;
import com.renrador.park.util.StringUtils;
import com.renrador.park.util.UserSession;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.UserLoginResponse;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.ui.activity.AccountActivity;
import com.renrador.park.ui.activity.BalanceActivity;
import com.renrador.park.ui.activity.CarManageActivity;
import com.renrador.park.ui.activity.CarRecordActivity;
import com.renrador.park.ui.activity.FeedBackActivity;
import com.renrador.park.ui.activity.LoginActivity;
import com.renrador.park.ui.activity.ParkingTicketActivity;
import com.renrador.park.ui.activity.PersonInfoActivity;
import com.renrador.park.ui.activity.SettingActivity;
import com.renrador.park.view.imageloader.CircleImageView;

public class PersonalFragment extends BaseFragment implements View.OnClickListener,ResultCallback{

    /**
     * 上下文
     */
    private Context context;
    /**
     * 设置按钮
     */
    private ImageView settingImg;
    /**
     * 头像
     */
    private CircleImageView headImg;
    /**
     * 手机号
     */
    private TextView phoneNumTxt;
    /**
     * 余额
     */
    private LinearLayout balanceLayout;
    /**
     * 显示余额的TextView
     */
    private TextView balanceTxt;
    /**
     * 停车券
     */
    private LinearLayout parkingTicketLayout;
    /**
     * 显示停车券的TextView
     */
    private TextView parkingTicketTxt;
    /**
     * 积分
     */
    private LinearLayout scoresLayout;
    /**
     * 显示积分的TextView
     */
    private TextView scoresTxt;
    /**
     * 我的账户
     */
    private LinearLayout accountLayout;
    /**
     * 车辆管理
     */
    private LinearLayout vehicleManageLayout;
    /**
     * 停车记录
     * */
    @Bind(R.id.person_stop_recording_layout)
    LinearLayout car_stop_record;
    /**
     * 我的停车
     */
    private LinearLayout parkingLayout;
    /**
     * 在线问答
     */
    @Bind(R.id.person_online_question_layout)
    LinearLayout person_online_question_layout;
    /**
     * 个人信息的presenter
     */
    private PersonPresenter presenter;

    /**
     * activity跳转的方法，在startActivity之前做了一层判断，判断用户是否登录了
     */
    private void startActivityChecked(Class<?> cls) {
        // An empty user id counts as signed out. In that case the requested class is not
        // remembered and LoginActivity opens in its place.
        String userId = UserSession.getInstance(context).getUserId();
        if(StringUtils.isEmpty(userId)){
            startActivity(new Intent(context,LoginActivity.class));
        }else {
            startActivity(new Intent(context,cls));
        }
    }
    /**
     * 更新数据
     */
    private void refreshUserInfo() {
        // Reads only from the PersonBean singleton, so it shows cached values until
        // onRequestSuccess stores new ones.
        PersonBean info = PersonBean.getInstance();
        String headUrl = info.getHeadUrl();
        // An empty URL falls back to the bundled default head icon instead of loading through the
        // application's image loader.
        if(StringUtils.isEmpty(headUrl)){
            headImg.setImageResource(R.drawable.icon_head);
        }else {
            headImg.setImageUrl(headUrl, ETCApplication.getInstance().getImageLoader(),false);
        }
        StringBuilder sb = new StringBuilder();
        String phoneNum = info.getPhoneNum();
        // Empty numbers and numbers of six characters or fewer are shown unmasked.
        if(StringUtils.isEmpty(phoneNum) || phoneNum.length() <= 6){
            phoneNumTxt.setText(phoneNum);
        }else {
            int length = phoneNum.length();
            // Characters at positions 3 to 6 become '*'. For example, 13812345678 is shown as
            // 138****5678, and the seven-character 1234567 as 123****.
            for(int i=0;i<length;i++){
                char val = phoneNum.charAt(i);
                if(i>=3 && i<=6){
                    val = '*';
                }
                sb.append(val);
            }
            phoneNumTxt.setText(sb);
        }
        // These values are repainted on every resume and again after every successful request.
        balanceTxt.setText(info.getBalance());
        parkingTicketTxt.setText(info.getParkingTicketsNum());
        scoresTxt.setText(info.getScores());
    }

    private void bindClickListeners() {
        // Only the annotation-bound stop-record layout is wired here. The other bound layout,
        // online question, gets its listener at the end of initView.
        car_stop_record.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // This uses car_stop_record before any findViewById call, so that field must already be
        // bound when initView runs.
        bindClickListeners();
        // context is stored once here and reused by startActivityChecked, the onClick toasts and
        // onResume.
        context = getContext();
        // The presenter reports back through this fragment's ResultCallback methods. Of those,
        // only onRequestSuccess acts on its result.
        presenter = new PersonPresenter();
        presenter.setCallback(this);
        settingImg = (ImageView)rootView.findViewById(R.id.person_setting_img);
        headImg = (CircleImageView)rootView.findViewById(R.id.person_head_img);
        phoneNumTxt = (TextView)rootView.findViewById(R.id.person_phonenum_txt);
        balanceLayout = (LinearLayout)rootView.findViewById(R.id.person_account_balance_layout);
        balanceTxt = (TextView)rootView.findViewById(R.id.person_account_balance_txt);
        parkingTicketLayout = (LinearLayout)rootView.findViewById(R.id.person_parking_ticket_layout);
        parkingTicketTxt = (TextView)rootView.findViewById(R.id.person_parking_ticket_txt);
        scoresLayout = (LinearLayout)rootView.findViewById(R.id.person_my_scores_layout);
        scoresTxt = (TextView)rootView.findViewById(R.id.person_my_scores_txt);
        accountLayout = (LinearLayout)rootView.findViewById(R.id.person_my_account_layout);
        vehicleManageLayout = (LinearLayout)rootView.findViewById(R.id.person_vehicle_manage_layout);
        parkingLayout = (LinearLayout)rootView.findViewById(R.id.person_my_parking_layout);

        // Every clickable view shares this fragment as its listener, and onClick tells them apart
        // by view id.
        settingImg.setOnClickListener(this);
        headImg.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        parkingTicketLayout.setOnClickListener(this);
        scoresLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        vehicleManageLayout.setOnClickListener(this);
        parkingLayout.setOnClickListener(this);
        person_online_question_layout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The scores row and the my-parking row only show a long stay_tuned toast and skip the
        // login check. The other listed ids all go through startActivityChecked.
        switch (v.getId()){
            case R.id.person_setting_img:
                startActivityChecked(SettingActivity.class);
                break;
            case R.id.person_head_img:
                startActivityChecked(PersonInfoActivity.class);
                break;
            case R.id.person_account_balance_layout:
                startActivityChecked(BalanceActivity.class);
                break;
            case R.id.person_parking_ticket_layout:
                startActivityChecked(ParkingTicketActivity.class);
                break;
            case R.id.person_my_scores_layout:
                ToastUtils.show(context, R.string.stay_tuned, Toast.LENGTH_LONG);
                break;
            case R.id.person_my_account_layout:
                startActivityChecked(AccountActivity.class);
                break;
            case R.id.person_vehicle_manage_layout:
                startActivityChecked(CarManageActivity.class);
                break;
            case R.id.person_stop_recording_layout:
                startActivityChecked(CarRecordActivity.class);
                break;
            case R.id.person_my_parking_layout:
                ToastUtils.show(context, R.string.stay_tuned, Toast.LENGTH_LONG);
                break;
            case R.id.person_online_question_layout:
                startActivityChecked(FeedBackActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataSuccess(Object data) {

    }

    @Override
    public void onDataFailed(ETCException e) {

    }

    @Override
    public void onRequestSuccess(Object obj) {
        // Expects an HttpResponse whose info is a UserLoginResponse; any other type fails these
        // casts with a ClassCastException.
        HttpResponse resp = (HttpResponse)obj;
        UserLoginResponse info = (UserLoginResponse)resp.getInfo();
        // Copies each returned user field into the shared singleton, so other screens reading
        // PersonBean see the same values, then repaints this fragment.
        PersonBean bean = PersonBean.getInstance();
        bean.setHeadUrl(info.getUseravatar());
        bean.setName(info.getUsername());
        bean.setSex(info.getSex());
        bean.setPhoneNum(info.getMobile());
        bean.setBalance(info.getAvailable_predeposit());
        bean.setParkingTicketsNum(info.getAvailable_ticket());
        bean.setScores(info.getPoints());
        bean.setMsgPush(info.getMessage_push());
        bean.setSmsRemind(info.getOrder_remind());
        bean.setAutoPay(info.getAutoopen());
        this.refreshUserInfo();
    }

    @Override
    public void onRequestFailed(ETCException e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repainting before the request shows cached values at once. With no stored user id, no
        // request is made and the cached values stay.
        this.refreshUserInfo();
        String userId = UserSession.getInstance(context).getUserId();
        if(!StringUtils.isEmpty(userId)){
            presenter.requestUserInfo(userId);
        }
    }
}
