/*
 * Lists the parks near the user, with an empty-message view shown when there are none. While its
 * view exists it sits in the shared observer collection of ParkingMainActivity and receives server
 * results and location fixes through onDataUpdated, keeping each in a field. The adapter gets the
 * parks and the location only once both are held, so the two updates may come in either order. The
 * item click listener and the adapter both receive this fragment, and its progress dialog backs
 * the LoadingView calls.
 */
package com.renrador.park.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.renrador.park.R;
import com.renrador.park.adapter.NearbyParkAdapter;
import com.renrador.park.common.LoadingView;
import com.renrador.park.lib.bean.HttpResponse;
import com.renrador.park.lib.bean.resp.NearbyParkBean;
import com.renrador.park.ui.activity.LocationCacheListener;
import com.renrador.park.ui.activity.ParkingMainActivity;

import java.util.ArrayList;

public class NearbyParkingFragment extends Fragment implements LoadingView, LocationCacheListener {

    private ListView listView;
    BDLocation location = null;
    private View emptyView;
    NearbyParkAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Latest non-empty server result; null until one arrives and set back to null by an empty one.
     */
    private ArrayList<NearbyParkBean> parks = null;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_nearby_parking, container, false);
        // Inflated without attaching; initViews places it in the list's parent, because
        // setEmptyView only switches its visibility and does not add it to the layout.
        emptyView = inflater.inflate(R.layout.empty_search_none, container, false);
        initViews(mView);
        return mView;
    }

    protected void initViews(View v) {
        listView = (ListView) v.findViewById(R.id.liv_nearbyparking);
        // Created here, so showLoading and dismissLoading work only after onCreateView has run.
        progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
        ViewGroup parent = (ViewGroup) listView.getParent();
        parent.addView(emptyView);
        setupListView();
    }

    protected void setupListView() {
        TextView mTextView = (TextView) emptyView.findViewById(R.id.txt_msg);
        mTextView.setText(R.string.nearby_no_park);
        adapter = new NearbyParkAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        // Starts onDataUpdated deliveries; onDestroy removes the entry again.
        ParkingMainActivity.activityObservers.add(this);
        listView.setOnItemClickListener(new NearbyItemClickListener(this));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDataUpdated(String key, Object value) {
        if (key.equals("updateServerData")) {
            // The value must be an HttpResponse whose info is an ArrayList of parks.
            HttpResponse response = (HttpResponse) value;
            // A missing or empty result clears the list and the parks, and returns before the
            // refill below, so a later location update does not bring old parks back. The location
            // field keeps its earlier value.
            if (response == null || response.getInfo() == null || ((ArrayList) response.getInfo()).size() == 0) {
                parks = null;
                adapter.clearData();
                return;
            }
            parks = (ArrayList) response.getInfo();
        } else if (key.equals("updateLocationCache")) {
            location = (BDLocation) value;
        }
        // The list can only be filled once both the parks and the current location are known
        if (parks != null && location != null) {
            if (adapter != null) {
                adapter.updateData(parks, location,this);
            } else {
                adapter = new NearbyParkAdapter(getActivity(), parks, location, this);
            }
        }
    }

    @Override
    public void showLoading() {
        progressDialog.setMessage("正在初始化导航...");
        progressDialog.show();
    }

    @Override
    public void dismissLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ParkingMainActivity.activityObservers.remove(this);
    }
}
