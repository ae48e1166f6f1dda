/*
 * Shows a popup anchored below a given view, built in two steps: Buillder gathers the context,
 * anchor view and a layout name, and create() copies them into the window. The caller then calls
 * the no-argument setContentView() to inflate the layout and show() to display it, in that order,
 * since show() adds no content of its own.
 */
package com.talvedor.sdk.widget.bottomdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.talvedor.sdk.utils.MResource;

/**
 * @Describe 选择密保问题视图,下方显示视图
 */

public class BottomPopSecretQuestionDialog extends PopupWindow {

    private Context context;
    private  View view;
    private String layoutId;
    public BottomPopSecretQuestionDialog(){

    }
    public BottomPopSecretQuestionDialog(Buillder buillder){
        this.context = buillder.context;
        this.view = buillder.view;
        this.layoutId = buillder.layoutId;
    }
    public void setContentView() {


        // With no layout name, as after the empty constructor, no content is set and the popup
        // stays empty.
        if(layoutId != null){
            int resLayout = MResource.getLayoutId(layoutId);
            setContentView(LayoutInflater.from(context).inflate(resLayout,null));
        }
    }

    public void show() {
        showAsDropDown(view);
    }


    public static final class Buillder{
        private Context context;
        View view;
        String layoutId;
        public Buillder(Context context){
            this.context = context;
        }
        public Buillder show(View view){
            this.view = view;
            return this;
        }
        public Buillder setConentView(String layoutId){
            // A null name is ignored, so a name set by an earlier call is kept.
            if(layoutId != null){
                this.layoutId = layoutId;
            }
            return this;
        }
        public BottomPopSecretQuestionDialog create(){
            return new BottomPopSecretQuestionDialog(this);
        }
    }
}
