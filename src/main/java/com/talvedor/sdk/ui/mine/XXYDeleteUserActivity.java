/*
 * Screen with a white status bar whose single clickable view calls
 * XXYSdk.getInstance().deleteSucess with the current context.
 */
package com.talvedor.sdk.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.utils.MResource;

public class XXYDeleteUserActivity extends BaseActivity {
    private TextView xxy_delete_sucucess;
    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_delete_user");
    }

    @Override
    protected void initView() {
        xxy_delete_sucucess = findViewById(MResource.getViewId("xxy_delete_sucucess"));
        xxy_delete_sucucess.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE,true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The id is resolved by resource name at click time, the same lookup used when the
        // listener was attached in initView.
        if (id == MResource.getViewId("xxy_delete_sucucess")){
            XXYSdk.getInstance().deleteSucess(mContext);
        }
    }
}
