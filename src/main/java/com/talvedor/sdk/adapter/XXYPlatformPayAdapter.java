/*
 * Binds a list of payment-method entries to rows. Each row shows a label built from the method
 * name, a hint with that method's maximum amount, and the amount already entered. Tapping the
 * amount field passes the row position to the InputContentListener given at construction. If the
 * method's maximum is not above zero, the tap instead shows a toast chosen by method code.
 */
package com.talvedor.sdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.ToastUtils;

import java.util.List;

public class XXYPlatformPayAdapter extends BaseAdapter{
    private Context context;
    private List<XXYPayTypeBean.XyPayMethodsBean> data;
    /**
     * Reassigned by every getView call, so after binding it holds only the views of the most
     * recently bound row.
     */
    private ViewHolder holder;
    private InputContentListener listener;
    public XXYPlatformPayAdapter(Context context, List<XXYPayTypeBean.XyPayMethodsBean> data, InputContentListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Receives only the list position of the tapped amount field, not the method entry, so the
     * position indexes the same list passed to the constructor.
     */
    public interface InputContentListener{
       void inputContent(int i);
    }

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(MResource.getLayoutId("xxy_item_platform_pay"),null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.xxy_item_platform_pay_currency.setText(String.format("使用%s",data.get(position).getMethodName()));
        holder.xxy_item_platform_pay_currency_num.setHint("最多可用"+data.get(position).getTradeMaxAmt());
        // Written on every bind, not only on inflation, so a recycled row shows this entry's
        // entered amount instead of the previous row's.
        holder.xxy_item_platform_pay_currency_num.setText(data.get(position).getInputAmt());
        holder.xxy_item_platform_pay_currency_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not bind time. If the amount type carries a fraction,
                // intValue drops it, so for example 0.5 becomes 0 and takes the toast branch.
                if (data.get(position).getTradeMaxAmt().intValue() > 0) {
                    listener.inputContent(position);
                } else {
                    // Only the codes currency and ticket get a toast; a method with any other code
                    // and no usable maximum ignores the tap.
                    if (TextUtils.equals(data.get(position).getMethodCode(), "currency")) {
                        ToastUtils.showToast(context, "暂无可用平台币");
                    } else if (TextUtils.equals(data.get(position).getMethodCode(), "ticket")) {
                        ToastUtils.showToast(context, "暂无可用点券");
                    }
                }
            }
        });
        return convertView;
    }

    class ViewHolder{
        TextView xxy_item_platform_pay_currency;//平台币
        TextView xxy_item_platform_pay_currency_num;//可用平台币数量
        public ViewHolder(View view){
            xxy_item_platform_pay_currency = (TextView) view.findViewById(MResource.getViewId("xxy_item_platform_pay_currency"));
            xxy_item_platform_pay_currency_num = (TextView) view.findViewById(MResource.getViewId("xxy_item_platform_pay_currency_num"));
        }
    }
}
