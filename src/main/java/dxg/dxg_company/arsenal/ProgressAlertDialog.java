/*
 * Shows a modal progress dialog with a text tip beside one image that runs both a looping frame
 * animation and a view animation. setText only stores the text, and onCreate copies it into the
 * views, so it must be called before the dialog is first shown; later calls do not update what is
 * displayed. Touching outside does not dismiss the dialog, and onStop clears the view animation.
 */
package dxg.dxg_company.arsenal;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import dxg.dxg_company.R;

/**
 FileName: ProgressAlertDialog.java
 Detail: 对话框提示框创建类
 */
public class ProgressAlertDialog extends AlertDialog  {
	private String str;

	/**
	 * 创建一对话框警告提示框
	 * 
	 * @param context
	 *            上下文环境
	 */
	public ProgressAlertDialog(Context context) {
		super(context, R.style.MyDialog01);
	}

	private ImageView progressImg;
	private AnimationDrawable ad;
	private TextView tv_tip;

	/**
	 * 进度提示声明
	 * 
	 * @param str
	 */
	public void setText(String str) {
		this.str = str;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_dialog_layout);
		setCanceledOnTouchOutside(false);// 点击边界外对话框不消失

		tv_tip = (TextView) findViewById(R.id.tv_tip);
		progressImg = (ImageView) findViewById(R.id.refreshing_img);// 进度图片
		tv_tip.setText(str);
		this.setMessage(str);

		// The frame animation swaps the image's frames while the animation loaded from R.anim
		// moves the same view, so both effects run together.
		AnimationDrawable ad = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.loading_dialog);
		progressImg.setImageDrawable(ad);
		ad.start();
		Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.loading_dialog);
		progressImg.startAnimation(operatingAnim);
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	protected void onStop() {
		super.onStop();
		progressImg.clearAnimation();
	}
}
