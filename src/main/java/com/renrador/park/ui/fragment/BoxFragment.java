/*
 * Runs the box tab: a titled screen with four tappable rows. One row starts HotEventActivity, two
 * show a stay-tuned toast, and the fourth leads to a share sheet. initView sets the title, hides
 * the left header layout, registers this fragment as click listener for the four rows and stores
 * the context. On the share path, a loading dialog is created and placed in the share library's
 * Config before the sheet is built. The sheet's grid and cancel text are then wired to listener
 * classes that receive this fragment and the sheet dialog.
 */
package com.renrador.park.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.renrador.park.R;
import com.renrador.park.adapter.ShareGridAdapter;
import com.renrador.park.common.BaseFragment;
import com.renrador.park.lib.utils.ToastUtils;
import com.renrador.park.ui.activity.HotEventActivity;
import com.renrador.park.view.ActionSheetDialog;
import com.renrador.park.view.LoadingDialog;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

public class BoxFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.rl_hot_topic)
    RelativeLayout rl_hot_topic;
    @Bind(R.id.rl_shake2shake)
    RelativeLayout rl_shake2shake;
    @Bind(R.id.rl_recomf)
    RelativeLayout rl_recomf;
    @Bind(R.id.rl_car_cent)
    RelativeLayout rl_car_cent;
    @Bind(R.id.center_title_txt)
    TextView center_title_txt;
    @Bind(R.id.left_layout)
    RelativeLayout left_layout;
    private Dialog progressDialog;
    /**
     * Reused by every share sheet: it is cleared and refilled with the values 0 and 1 before it is
     * handed to the grid adapter.
     */
    ArrayList<Integer> shareItems = new ArrayList<>();
    UMShareListener shareListener = new ShareListener(this);
    /**
     * Assigned from getContext() in initView, so it is null before that.
     */
    Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_box;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        center_title_txt.setText(getString(R.string.bottom_bar_box));
        left_layout.setVisibility(View.GONE);
        setClickListeners();
        context = getContext();
    }

    private void setClickListeners() {
        rl_hot_topic.setOnClickListener(this);
        rl_shake2shake.setOnClickListener(this);
        rl_recomf.setOnClickListener(this);
        rl_car_cent.setOnClickListener(this);
    }


    /**
     * Dispatches on the clicked view's id. Only the four rows registered in setClickListeners
     * reach here, and any other id falls through with no action.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_hot_topic) {
            Intent it = new Intent();
            it.setClass(getActivity(), HotEventActivity.class);
            startActivity(it);
        } else if (v.getId() == R.id.rl_shake2shake) {
            ToastUtils.showToast(getActivity(), getString(R.string.stay_tuned), Toast.LENGTH_SHORT);
        } else if (v.getId() == R.id.rl_recomf) {
            // Despite the method name, this path ends in showShareSheet, after the loading dialog
            // has been created.
            showProgressDialog();
        } else if (v.getId() == R.id.rl_car_cent) {
            ToastUtils.showToast(getActivity(), getString(R.string.stay_tuned), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void initData() {

    }

    private void showProgressDialog() {
        progressDialog = LoadingDialog.create(getActivity(), "拼命加载中...");
        // The dialog is stored in the share library's Config before showShareSheet runs, so it is
        // already set when any share is started from the sheet. This class itself never calls show
        // on it.
        Config.dialog = progressDialog;
        showShareSheet();
    }

    private void showShareSheet() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; ActionSheetDialog.create then takes this view as the sheet's
        // content.
        View view = inflater.inflate(R.layout.dialog_share_actionsheet, null);
        // The app icon is decoded again each time the sheet is built, and the item click listener
        // receives it as the image to share.
        UMImage image = new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_app));
        Dialog dialog = ActionSheetDialog.create(getActivity(), view);
        TextView tv_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        GridView gridview = (GridView) view.findViewById(R.id.gv_share_list);
        // Clearing first keeps the list at exactly two entries, however many times the sheet is
        // opened.
        shareItems.clear();
        shareItems.add(0);
        shareItems.add(1);
        gridview.setAdapter(new ShareGridAdapter(getActivity(), shareItems));
        // The item listener gets the image and the sheet dialog. The cancel listener gets the
        // dialog so it can act on the sheet.
        gridview.setOnItemClickListener(new ShareItemClickListener(this, image, dialog));
        tv_cancel.setOnClickListener(new CancelClickListener(this,dialog));
    }
}
