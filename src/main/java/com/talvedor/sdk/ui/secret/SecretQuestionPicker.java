package com.talvedor.sdk.ui.secret;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.widget.bottomdialog.BottomPopSecretQuestionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 在输入框下方弹出密保问题列表，选中后回调
 */
public class SecretQuestionPicker {

    public interface OnPickListener {
        void onPick(XXYSecretQuestionBean question);
    }

    public static void show(Context context, View anchor, final List<XXYSecretQuestionBean> questions, final OnPickListener listener) {
        final BottomPopSecretQuestionDialog dialog = new BottomPopSecretQuestionDialog.Buillder(context)
                .show(anchor)
                .setConentView("xxy_pop_selected_secret_question")
                .create();
        dialog.setContentView();
        dialog.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(true);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            titles.add(questions.get(i).getQuestion());
        }
        ListView listView = dialog.getContentView().findViewById(MResource.getViewId("xxy_pop_forget_password_question_listView"));
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onPick(questions.get(position));
            }
        });
        dialog.show();
    }
}
