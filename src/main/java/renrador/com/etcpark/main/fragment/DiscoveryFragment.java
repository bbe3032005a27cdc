/*
 * Shows a tab with two rows. onCreateView inflates the layout once, keeps it in rootView and binds
 * both rows so their clicks reach onClick. onClick opens HotEventActivity for one row; for the
 * other it builds and shows a share sheet with a fixed title, text, image and links. A private
 * method posts a fixed city code to a remote endpoint, then either logs the returned text or shows
 * a failure toast.
 */
package renrador.com.etcpark.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.renrador.park.ui.activity.HotEventActivity;

import renrador.com.etcpark.R;
import renrador.com.etcpark.mylibrary.utiils.AbLogUtil;
import renrador.com.etcpark.mylibrary.utiils.AbToastUtil;
import renrador.com.etcpark.utils.onekeyshare.OnekeyShare;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Discovery tab with two rows. One opens HotEventActivity and the other opens a share sheet.
 */
public class DiscoveryFragment extends Fragment {
    @Bind(R.id.hotEventsRl)
    RelativeLayout hotEventsRl;
    @Bind(R.id.shareRl)
    RelativeLayout shareRl;
    private View rootView;
    /**
     * Set from getActivity on every onCreateView call. onClick uses it as the Intent's context, so
     * it is only filled once the view has been created.
     */
    private Context mContex;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContex = getActivity();
        // The inflated view is reused on later calls, so the layout is inflated only the first
        // time, while AutoUtils.auto and binding still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discorvery, null);
        }
        AutoUtils.auto(rootView);
        ButterKnife.bind(this, rootView);


        return rootView;
    }

    @OnClick({R.id.hotEventsRl, R.id.shareRl})
    public void onClick(View v) {
        Intent intent = new Intent();
        // Any other id matches no case and does nothing; the Intent is only filled and started in
        // the first case.
        switch (v.getId()) {
            case R.id.hotEventsRl:
                intent.setClass(mContex, HotEventActivity.class);
                startActivity(intent);
                break;
            case R.id.shareRl:
                OnekeyShare oks = new OnekeyShare();

                oks.setTitle("汇停车  - 在线停车缴费");
                oks.setText("快速不停车•智慧车生活！");
                oks.setImageUrl("https://cdn.parking-app.example/image/view/app_icons/15d1018791e1987b22425d82b2c458ad/120");
                oks.setTitleUrl("http://op.parking-app.example/activity/appdownload?s=app_share");
                oks.setUrl("http://op.parking-app.example/activity/appdownload?s=app_share");

                // The sheet is shown on getActivity(), not on the stored mContex.
                oks.show(getActivity());
                break;
        }
    }

    private void getCarNumByCityCode() {
        String url = "https://op.parking-app.example/cityAPI/getCarNumByCityCode";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("cityCode", "320100")
                .build().execute(new Callback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            // Runs before onResponse. A successful response yields the body text; any other status
            // yields the fixed marker string that onResponse checks for.
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                if (response.isSuccessful()) {
                    return response.body().string();
                } else {
                    return "responseError";
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AbToastUtil.showToast(getActivity(), "网络请求失败，请检查您的网络");
                call.cancel();
            }

            @Override
            public void onResponse(Object response, int id) {
                // A server body whose text is exactly the marker string is also treated as a
                // failure.
                if (response.equals("responseError")) {
                    AbToastUtil.showToast(getContext(), "网络请求失败，请检查您的网络");
                    return;
                }
                AbLogUtil.i("MYTAG", "getCarNumByCityCode" + response);

            }
        });
    }


}
