/*
 * Collects a seven-character plate (a province character from a picker plus six one-character
 * boxes) and sends it through CarApi, either as a new car or as a change to an existing one. The
 * car_manage_type extra picks the mode: 1 adds, anything else modifies. initData binds the views
 * and wires the focus, display and auto-advance listeners. initWidget reads views found by
 * initData, so it relies on initData having run first. Saving opens a loading dialog that the
 * CarApi callbacks close, and error code 1015 offers an appeal in AuthenticateActivity.
 */
package com.renrador.park.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.api.CarApi;
import com.renrador.park.api.callback.CarApiCallback;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.util.StringUtils;
import com.renrador.park.util.UserSession;
import com.renrador.park.view.LoadingDialog;
import com.renrador.park.view.ProvincePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Only the add and modify callbacks of CarApiCallback do anything here; the delete, list,
 * authenticate and appeal callbacks are left empty.
 */
public class AddCarActivity extends BaseActivity implements OnClickListener, OnFocusChangeListener, CarApiCallback {

    Context context;

    private RelativeLayout leftLayout;
    private TextView centerTitleText;
    private TextView rightOperateText;
    TextView provinceText;
    EditText carNumOneEdit;
    EditText carNumTwoEdit;
    EditText carNumThreeEdit;
    EditText carNumFourEdit;
    EditText carNumFiveEdit;
    EditText carNumSixEdit;

    ProvincePicker provincePicker;

    private CarApi carApi;

    private Intent intent;

    /**
     * Comes from the car_manage_type extra. It defaults to 1 when the extra is absent, and on save
     * 1 means add while every other value goes to modifyCarNum.
     */
    private int carManageType;
    private String carId;
    /**
     * Holds the plate passed in for modify mode, then the upper-cased plate built on each save.
     * showAppealDialog forwards this value.
     */
    String carNum;

    /**
     * One instance is shared by all six boxes.
     */
    private CarNumTransformationMethod inputTransform;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    protected void initWidget() {
        //注册订阅者
        EventBus.getDefault().register(this);

        carApi = new CarApi();
        carApi.setCallback(this);

        intent = getIntent();
        // A caller that puts no extra gets add mode, with its title and addCar on save.
        carManageType = intent.getIntExtra("car_manage_type", 1);

        switch (carManageType) {
            case 1:
                centerTitleText.setText(R.string.add_car);
                break;
            case 2:
                // carId and the incoming plate are read only for type 2, so in add mode both stay
                // null and the boxes start empty.
                carId = intent.getStringExtra("carId");
                carNum = intent.getStringExtra("car_num");
                centerTitleText.setText(R.string.modify_car_num);
                break;
        }

        // Pre-fills only when the incoming plate is exactly seven characters. Character 0 goes to
        // the province text and characters 1 to 6 go one per box; any other length leaves every
        // box as the layout set it.
        if (!StringUtils.isEmpty(carNum) && carNum.length() == 7) {
            provinceText.setText(String.valueOf(carNum.charAt(0)));
            carNumOneEdit.setText(String.valueOf(carNum.charAt(1)));
            carNumTwoEdit.setText(String.valueOf(carNum.charAt(2)));
            carNumThreeEdit.setText(String.valueOf(carNum.charAt(3)));
            carNumFourEdit.setText(String.valueOf(carNum.charAt(4)));
            carNumFiveEdit.setText(String.valueOf(carNum.charAt(5)));
            carNumSixEdit.setText(String.valueOf(carNum.charAt(6)));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Kept as the context for toasts, the loading dialog, UserSession and the appeal intent,
        // including inside anonymous listeners.
        context = this;

        leftLayout = (RelativeLayout) findViewById(R.id.left_layout);
        centerTitleText = (TextView) findViewById(R.id.center_title_txt);
        rightOperateText = (TextView) findViewById(R.id.right_oprate_txt);
        provinceText = (TextView) findViewById(R.id.add_car_num_province_txt);
        carNumOneEdit = (EditText) findViewById(R.id.add_car_num_one_edit);
        carNumTwoEdit = (EditText) findViewById(R.id.add_car_num_two_edit);
        carNumThreeEdit = (EditText) findViewById(R.id.add_car_num_three_edit);
        carNumFourEdit = (EditText) findViewById(R.id.add_car_num_four_edit);
        carNumFiveEdit = (EditText) findViewById(R.id.add_car_num_five_edit);
        carNumSixEdit = (EditText) findViewById(R.id.add_car_num_six_edit);

        leftLayout.setOnClickListener(this);
        provinceText.setOnClickListener(this);

        rightOperateText.setVisibility(View.VISIBLE);
        rightOperateText.setText(R.string.save);
        rightOperateText.setOnClickListener(this);

        // region 控制光标
        carNumOneEdit.setOnFocusChangeListener(this);
        carNumTwoEdit.setOnFocusChangeListener(this);
        carNumThreeEdit.setOnFocusChangeListener(this);
        carNumFourEdit.setOnFocusChangeListener(this);
        carNumFiveEdit.setOnFocusChangeListener(this);
        carNumSixEdit.setOnFocusChangeListener(this);
        // endregion

        // region 输入框显示转换
        inputTransform = new CarNumTransformationMethod(this,true);
        carNumOneEdit.setTransformationMethod(inputTransform);
        carNumTwoEdit.setTransformationMethod(inputTransform);
        carNumThreeEdit.setTransformationMethod(inputTransform);
        carNumFourEdit.setTransformationMethod(inputTransform);
        carNumFiveEdit.setTransformationMethod(inputTransform);
        carNumSixEdit.setTransformationMethod(inputTransform);
        // endregion

        // 自动跳转到下一个文本框
        carNumOneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty content moves focus to the next box, so typing one character in
                // box one jumps to box two. Clearing a box leaves focus where it is.
                if (!StringUtils.isEmpty(s.toString())) {
                    carNumTwoEdit.requestFocus();
                }
            }
        });
        carNumTwoEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    carNumThreeEdit.requestFocus();
                }
            }
        });
        carNumThreeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    // Same rule as box one, passing focus from box three to box four.
                    carNumFourEdit.requestFocus();
                }
            }
        });
        carNumFourEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    carNumFiveEdit.requestFocus();
                }
            }
        });
        carNumFiveEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    carNumSixEdit.requestFocus();
                }
            }
        });
        carNumSixEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 最后一个输入框，无需跳转
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.right_oprate_txt:
                // 获取车牌号码
                carNum = provinceText.getText().toString() + carNumOneEdit.getText() + carNumTwoEdit.getText() + carNumThreeEdit.getText() + carNumFourEdit.getText() + carNumFiveEdit.getText() + carNumSixEdit.getText();
                // Upper-cased before the length check and the request, so a typed lower-case
                // letter is sent as its capital.
                carNum = carNum.toUpperCase();
                // Only the length of the joined text is checked. For example, an empty province
                // and six filled boxes give 6, which is refused. Any total of 7 or more passes,
                // with no check of individual boxes.
                if (StringUtils.isEmpty(carNum) || carNum.length() < 7) {
                    ToastUtils.show(context, "请输入正确的车牌号", Toast.LENGTH_LONG);
                    return;
                }
                // Stored in the inherited dialog field so the success and failure callbacks can
                // dismiss it.
                dialog = LoadingDialog.createLoadingDialog(context, "正在上传");
                dialog.show();
                // Any type other than 1 takes the modify branch with carId, which is read from the
                // intent only for type 2.
                if (1 == carManageType) {
                    carApi.addCar(carNum, UserSession.getInstance(context).getToken());
                } else {
                    carApi.modifyCarNum(UserSession.getInstance(context).getToken(), carNum, carId);
                }
                break;
            case R.id.add_car_num_province_txt://选择省份简称
                // 弹出选择省份
                if (provincePicker == null)
                    provincePicker = new ProvincePicker(this);
                // The picker is built once and reused, but the listener is set again on every
                // click. The chosen province goes straight into provinceText.
                provincePicker.setOnProvinceSelectedListener(new ProvincePicker.OnProvinceSelectedListener() {
                    @Override
                    public void onProvinceSelected(String province) {
                        provinceText.setText(province);
                    }
                });
                provincePicker.show();
                break;
        }
    }

    @Override
    public void onAddCarSuccess(Object resp) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Result code 1 is one of the codes CarManageActivity.onActivityResult reloads its list
        // for. The caller's own intent is handed back as the result data.
        setResult(1, intent);

        // The same number is also posted on EventBus. CarManageActivity.sendToList reacts only to
        // 4, so this post triggers no reload there.
        EventBus.getDefault().post(1);

        finish();
    }

    @Override
    public void onDeleteCarSuccess(Object resp) {

    }

    @Override
    public void onCarListSuccess(Object resp) {
    }

    @Override
    public void onModifyCarSuccess(Object resp) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Result code 2 marks a modified plate and also falls in CarManageActivity's reload range.
        setResult(2, intent);

        EventBus.getDefault().post(2);

        finish();
    }

    @Override
    public void onAuthenticateSuccess(Object resp) {

    }

    @Override
    public void onAppealSuccess(Object resp) {

    }

    // 解除注册
    @Override
    protected void onDestroy() {
        //解除注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void sendToMain(Integer a) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast holds because this listener is registered only on the six EditText boxes.
        EditText carNumEdit = (EditText) v;
        int length = carNumEdit.getText().toString().length();
        // On any focus change the cursor moves to the end of the existing text. When auto-advance
        // lands in a filled box, new input then goes after its character; empty boxes need no
        // selection.
        if (length > 0) {
            carNumEdit.setSelection(length);
        }
    }

    @Override
    public void onAddCarFailed(ETCException cause) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(context, cause.getErrorMessage(), Toast.LENGTH_LONG);
        switch (cause.getErrorCode()) {
            // Error code 1015 adds the appeal dialog on top of the toast; every other code only
            // shows the toast.
            case 1015:
                showAppealDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeleteCarFailed(ETCException cause) {

    }

    @Override
    public void onCarListFailed(ETCException cause) {

    }

    @Override
    public void onModifyCarFailed(ETCException cause) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(context, cause.getErrorMessage(), Toast.LENGTH_LONG);
        // Handled the same way as onAddCarFailed: dismiss, toast, and the appeal offer for 1015.
        switch (cause.getErrorCode()) {
            case 1015:
                showAppealDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAuthenticateFailed(ETCException cause) {

    }

    @Override
    public void onAppealFailed(ETCException cause) {

    }

    /**
     * 显示认证申诉提示框
     */
    private void showAppealDialog() {
        // Inflated with no parent and wrapped in a centred custom dialog. The local dialog below
        // shadows the loading-dialog field, so dismissing it leaves that field alone.
        View dialog_view = View.inflate(this, R.layout.dialog_appeal, null);// 自定义的Dialog
        Button okBtn = (Button) dialog_view.findViewById(R.id.appeal_ok);
        Button cancelBtn = (Button) dialog_view.findViewById(R.id.appeal_cancel);
        final Dialog dialog = LoadingDialog.createCustomDialog(context, dialog_view, Gravity.CENTER);

        okBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,AuthenticateActivity.class);
                // Passes the plate built on the failed save with type 4, which
                // AuthenticateActivity reads as appeal mode. This activity stays open underneath
                // it.
                intent.putExtra("car_num",carNum);
                intent.putExtra("car_manage_type",4);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
