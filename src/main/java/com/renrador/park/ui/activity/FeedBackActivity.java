/*
 * Lets the user pick a feedback category from a drop-down popup, type the feedback text, and send
 * both with the session token through the presenter. Categories are first read from a cache under
 * a fixed key and given to the popup. The list the presenter loads then replaces them and is
 * written back to the cache. Tapping the category field hides the keyboard and opens the popup
 * through a handler message sent 100 ms later. A successful submit resets the form and opens the
 * feedback list screen, which the title bar's right text also opens.
 */
package com.renrador.park.ui.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrador.park.R;
import com.renrador.park.common.BaseActivity;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.FeedBackTypeResp;
import com.renrador.park.lib.core.ETCException;
import com.renrador.park.lib.utils.CacheManager;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.presenter.FeedBackPresenter;
import com.renrador.park.presenter.view.FeedBackView;
import com.renrador.park.util.UserSession;
import com.renrador.park.view.SelectPopupWindow;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * @describe 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, FeedBackView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    Button submitBtn;

    private TextView rightOprateTxt;

    /**
     * Checks the trimmed text first, then the chosen category, and stops with a toast at the first
     * one missing. Text made only of spaces counts as empty. Only when both are present does it
     * pass the category id, the text and the session token to the presenter.
     */
    public void submitFeedback(){
        String feedbackContent =contentEdit.getText().toString().trim();
        if(TextUtils.isEmpty(feedbackContent)){
            showToast("输入您的反馈意见");
            return;
        }
        if(selectedType==null || TextUtils.isEmpty(selectedType.getId())){
            showToast("请选择问题分类");
            return;
        }
        presenter.submitFeedBack(selectedType.getId(), feedbackContent, UserSession.getInstance(this).getToken());
    }

    TextView typeTxt;
    TextView sizeTxt;
    EditText contentEdit;

    SelectPopupWindow<FeedBackTypeResp> typePopup;
    FeedBackTypeResp selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    RelativeLayout leftLayout;

    @Override
    protected void initData(Bundle data) {
        initTitleBar();
        leftLayout =getLeftLayout();
        setTitle(R.string.onlinefeedback);

        rightOprateTxt = (TextView) findViewById(R.id.right_oprate_txt);
        rightOprateTxt.setVisibility(View.VISIBLE);
        rightOprateTxt.setText("我的反馈");
        initViews();
    }

    /**
     * Puts the drawable on the right side of the category text and leaves the left, top and bottom
     * sides without one.
     */
    private void setTypeIcon(int iconResId){
        Drawable drawable = getResources().getDrawable(iconResId);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        typeTxt.setCompoundDrawables(null, null, drawable, null);
    }
    private void initViews() {
        typeTxt= (TextView) findViewById(R.id.tv_feedback_type);
        typeTxt.setOnClickListener(this);
        sizeTxt= (TextView) findViewById(R.id.tv_feedback_size);
        sizeTxt.setOnClickListener(this);
        contentEdit= (EditText)findViewById(R.id.et_feedback_content);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length, spaces included, while submit trims. For
                // example, "  ab " shows 5 but "ab" is what gets sent.
                int len = s.toString().length();
                sizeTxt.setText(Integer.toString(len));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentEdit.setOnClickListener(this);
        submitBtn = (Button) findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(this);

        // leftLayout and rightOprateTxt are set in initData before it calls initViews, so they
        // already exist here.
        leftLayout.setOnClickListener(this);
        rightOprateTxt.setOnClickListener(this);
    }

    @Override
    protected void initWidget() {
        presenter = new FeedBackPresenter();
        presenter.attachView(this);
        // The empty list is what remains only if the cache read throws. Otherwise the cache result
        // replaces it, whatever that result is.
        typeList = new ArrayList<>();

        try {
            typeList = CacheManager.getInstance().get("keybackType", new TypeToken<ArrayList<FeedBackTypeResp>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }

        presenter.loadFeedBackTypes();

        // The popup starts with the cached list. onTypesLoaded later pushes the fresh list into it
        // through updateData.
        typePopup = new SelectPopupWindow<>(this, typeList, itemClickListener);
        typePopup.setOnDismissListener(dismissListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_layout:
                FeedBackActivity.this.finish();
                break;
            case R.id.tv_feedback_type:
                // peekDecorView can return null, and the keyboard hide is then skipped. In both
                // cases the popup opens through handler message 0 after 100 ms.
                View decorView = getWindow().peekDecorView();
                if(null != decorView){
                    InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(decorView.getWindowToken(),0);
                }
                handler.sendEmptyMessageDelayed(0,100);
                break;
            case R.id.btn_submit:
                submitFeedback();
                break;
            case R.id.right_oprate_txt:
                openActivity(FeedBackListActivity.class);
                break;
        }
    }

    /**
     * Holds the last response given to onTypesLoaded.
     */
    private HttpResponse<ArrayList<FeedBackTypeResp>> typeResponse=null;
    private FeedBackPresenter presenter =null;

    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is sent only from the category click. It clears the pressed state of the
            // three fields, then drops the popup directly under the category field with no offset.
            switch (msg.what) {
                case 0:
                    sizeTxt.setPressed(false);
                    typeTxt.setPressed(false);
                    contentEdit.setPressed(false);
                    typePopup.showAsDropDown(typeTxt,0,0);
                    break;
            }
        }
    };

    ArrayList<FeedBackTypeResp> typeList=null;

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTypeIcon(R.drawable.icon_down);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes typeList, the list the popup was built with or last updated with,
            // so the shown name and the stored selection come from the same entry.
            typePopup.dismiss();
            typeTxt.setText(typeList.get(position).getType_name());
            typeTxt.setTextColor(getResources().getColor(R.color.normal_black));
            selectedType = typeList.get(position);
        }
    };

    @Override
    public void onRequestFailed(ETCException e) {

    }

    @Override
    public void onRequestSuccess(Object response) {

    }

    @Override
    public void onTypesLoadFailed(ETCException e) {

    }

    @Override
    public void onTypesLoaded(Object response) {
        // A missing or empty list is ignored, so the cached types stay in the popup. Otherwise an
        // existing list object is refilled in place, so the click listener and the popup keep the
        // same reference. The result is then cached under the key initWidget reads.
        typeResponse = (HttpResponse<ArrayList<FeedBackTypeResp>>)response;
        if(typeResponse ==null || typeResponse.getInfo()==null || typeResponse.getInfo().size()==0){
            return;
        }

        if(typeList !=null){
            typeList.clear();
            typeList.addAll(typeResponse.getInfo());
        }else{
            typeList = typeResponse.getInfo();
        }

        typePopup.updateData(typeList);
        CacheManager.getInstance().put("keybackType", typeList);
    }

    @Override
    public void onSubmitFailed(ETCException e) {

    }

    @Override
    public void onSubmitSuccess(Object response) {
        //清除选中的选项并恢复到最初状态
        selectedType=null;
        typeTxt.setText("请选择问题分类");
        typeTxt.setTextColor(getResources().getColor(R.color.color_edit_hint));

        // Clearing the text also fires the TextWatcher, so the counter goes back to 0.
        contentEdit.setText("");
        ToastUtils.show(this, "发表成功", Toast.LENGTH_LONG);
        openActivity(FeedBackListActivity.class);
    }
}
