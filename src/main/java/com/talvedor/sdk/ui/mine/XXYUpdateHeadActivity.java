package com.talvedor.sdk.ui.mine;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYUpdateHeadBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.imageloader.ImageLoaderUtil;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.UpdateHeadPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.UpdateHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改头像：从平台提供的头像中选择
 */
public class XXYUpdateHeadActivity extends BaseActivity<UpdateHeadPresenter, XXYSdkModel> implements UpdateHeadView, AdapterView.OnItemClickListener {

    private ImageView xxy_update_head_back;
    private GridView xxy_update_head_gridView;
    private TextView xxy_update_head_sure;

    private List<XXYUpdateHeadBean> data = new ArrayList<>();
    private HeadAdapter adapter;
    private int selected = -1;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_update_head");
    }

    @Override
    protected void initView() {
        xxy_update_head_back = findViewById(MResource.getViewId("xxy_update_head_back"));
        xxy_update_head_gridView = findViewById(MResource.getViewId("xxy_update_head_gridView"));
        xxy_update_head_sure = findViewById(MResource.getViewId("xxy_update_head_sure"));

        xxy_update_head_back.setOnClickListener(this);
        xxy_update_head_sure.setOnClickListener(this);
        xxy_update_head_gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        mPresenter.getHeadList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_update_head_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_update_head_sure")) {
            if (selected < 0) {
                ToastUtils.showToast(mContext, "请选择头像");
            } else {
                mPresenter.updateUserInfo(data.get(selected).getHeadUrl(), AppConfig.getNickName());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHeadListSuccess(List<XXYUpdateHeadBean> result) {
        data.clear();
        data.addAll(result);
        if (adapter == null) {
            adapter = new HeadAdapter();
            xxy_update_head_gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHeadListFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void updateUserInfoSuccess(Object result) {
        AppConfig.setHeaderImg(data.get(selected).getHeadUrl());
        ToastUtils.showToast(mContext, "头像修改成功");
        finish();
    }

    @Override
    public void updateUserInfoFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    private class HeadAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(MResource.getLayoutId("xxy_item_update_head"), parent, false);
            }
            ImageView head = convertView.findViewById(MResource.getViewId("xxy_item_head_image"));
            ImageLoaderUtil.getInstance(mContext).loadImage(data.get(position).getHeadUrl(), head);
            //选中的头像不透明，其余半透明
            convertView.setAlpha(position == selected ? 1.0f : 0.5f);
            return convertView;
        }
    }
}
