package com.talvedor.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度条：显示进度百分比，暂停与完成状态
 */
public class FlikerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private boolean stop;
    private boolean finish;

    public FlikerProgressBar(Context context) {
        super(context);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        if (!stop) {
            this.progress = Math.max(0, Math.min(100, progress));
            finish = this.progress >= 100;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
        invalidate();
    }

    public boolean isStop() {
        return stop;
    }

    public void finishLoad() {
        finish = true;
        stop = false;
        progress = 100;
        invalidate();
    }

    public boolean isFinish() {
        return finish;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(stop ? Color.GRAY : Color.parseColor("#FB7E1F"));
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(getHeight() * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = finish ? "下载完成" : stop ? "已暂停" : (int) progress + "%";
        canvas.drawText(text, getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}
