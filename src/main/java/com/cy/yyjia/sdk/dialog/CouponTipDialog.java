/*
 * Shows a coupon image downloaded from imageUrl, with a close button and a button that opens
 * webUrl in a web view dialog. The three-argument constructor stores the activity and both URLs
 * and shows the dialog at once. initView starts a background thread that fetches the bitmap
 * through returnBitMap and posts a message to messageHandler, which sets the image. The get-coupon
 * button picks the portrait or the landscape web dialog from the current screen orientation.
 */
package com.cy.yyjia.sdk.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.cy.yyjia.sdk.util.ResourceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 优惠券提示对话框
 */
public class CouponTipDialog extends BaseDialog implements View.OnClickListener{

    private ImageView closeView;
    private ImageView couponBgView;
    private ImageView getCouponView;
    private String webUrl;
    private Bitmap couponBitmap;
    private String imageUrl;


    public CouponTipDialog() {
    }

    /**
     * The fields set here are not stored in fragment arguments, so an instance the framework
     * recreates through the no-arg constructor has null URLs.
     */
    public CouponTipDialog(Activity activity,String webUrl,String imageUrl) {
        this.mActivity = activity;
        this.webUrl = webUrl;
        this.imageUrl = imageUrl;
        showDialog(activity);
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs it, so
     * the dialog must be created on the main thread. The marker "100" triggers setting the bitmap,
     * which is null if the download failed.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message.obj.equals("100")) {
                couponBgView.setImageBitmap(couponBitmap);
            }
        }
    };



    /**
     * Returns null for a malformed URL or any IOException, and BitmapFactory.decodeStream also
     * returns null for data it cannot decode. It does network I/O, so it must run off the main
     * thread.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (myFileUrl == null) {
            return bitmap;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }




    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_coupontip";
    }

    @Override
    protected void initView(View v) {
        closeView = v.findViewById(ResourceUtil.getId(mActivity, "iv_close"));
        couponBgView = v.findViewById(ResourceUtil.getId(mActivity, "iv_coupon_bg"));
        getCouponView = v.findViewById(ResourceUtil.getId(mActivity, "iv_get_coupon"));

        // The download runs on a new thread, and the result is handed back through messageHandler
        // because views may only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                couponBitmap = returnBitMap(imageUrl);
                Message message = Message.obtain();
                message.obj = "100";
                messageHandler.sendMessage(message);
            }
        }).start();


        closeView.setOnClickListener(this);
        getCouponView.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceUtil.getId(mActivity, "iv_close")) {
            dismissDialog();
        } else if (id == ResourceUtil.getId(mActivity, "iv_get_coupon")) {
            // Only ORIENTATION_PORTRAIT picks WebViewPortraitDialog; landscape and undefined
            // orientations fall through to WebViewDialog.
            Configuration mConfiguration = mActivity.getResources().getConfiguration(); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            // Dismissed first; mActivity stays referenced, so the next dialog can still be shown
            // on it.
            dismissDialog();
            if (ori == Configuration.ORIENTATION_PORTRAIT) {
                new WebViewPortraitDialog(mActivity,webUrl).showDialog(mActivity);
            } else {
                new WebViewDialog(mActivity,webUrl).showDialog(mActivity);
            }

        }
    }
}
