/*
 * Builds a ranting text from the answers passed by BlankActivity, shows it, and lets the user
 * share it, copy it or go back to the form. onCreate reads the intent extras once and fills the
 * text view from one of two templates, chosen by the sex value. The share and copy buttons both
 * act on whatever the text view shows at that moment. The ad library is set up in a static block
 * when the class is first loaded.
 */
package com.zenrirel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

import net.youmi.android.AdManager;

public class BlankResultActivity extends Activity implements View.OnClickListener {
	
	ImageButton returnBtn;
	Button copyBtn;
	Button rePaoXiaoBtn;
	Button shareBtn;
	TextView blankResultTxt;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blankresult);
		
		returnBtn = (ImageButton)findViewById(R.id.returnBlankBtn);
		rePaoXiaoBtn = (Button)findViewById(R.id.rePaoXiaoBtn);
		shareBtn = (Button)findViewById(R.id.shareBtn);
		copyBtn = (Button)findViewById(R.id.copyBtn);
		blankResultTxt = (TextView)findViewById(R.id.blankResultTxt);
		//取得该Activity送过来的Bundle信息
		Bundle bund = this.getIntent().getExtras();		
		//将页面分性别两种，内容有区别。。。
		if(bund.getString("sex").equals("男")){
			// The text is built by plain concatenation. In this template job is inserted nine
			// times, thing four times, and time and hobby twice each. For example, with job "X",
			// the first line reads 当X的人你伤不起啊 followed by the exclamation marks.
			blankResultTxt.setText("当"+bund.getString("job")+"的人你伤不起啊！！！！！！\n"
					+"老子"+bund.getString("time")+"年开始当"+bund.getString("job")+"！！！！！！\n"
					+"于是踏上了尼玛不归路啊！！！！！！！\n"
					+bund.getString("job")+"真是世界上最辛苦的事啊，有木有！！！\n"
					+"尼玛是谁发明的"+bund.getString("job")+"这种sb事啊！！！！！\n"
					+"搞得老子连TM"+bund.getString("hobby")+"的时间都木有，有木有！！！！\n"
					+"天天蛋疼啊有木有！！！！！你们懂吗！！！！！\n"
					+"每天除了"+bund.getString("thing")+"和"+bund.getString("thing")+"之外\n"
					+"就尼玛只剩"+bund.getString("thing")+"有木有！！！！\n"
					+"我记得"+bund.getString("time")+"年人跟我说"+bund.getString("job")+"很牛逼啊！！！\n"
					+"到现在才发现！！！尼玛啊！！！！\n"
					+bund.getString("job")+"一个月就这点b钱啊！！！！\n"
					+"这就是"+bund.getString("job")+"！！！当"+bund.getString("job")+"的人你伤不起啊！！！！\n"
					+"总之当"+bund.getString("job")+"的都是\n"
					+"尼玛天天"+bund.getString("thing")+"想"+bund.getString("hobby")
					+"都不能的天使啊！！！！！！\n"
					);
		}		
		else{
			blankResultTxt.setText("当"+bund.getString("job")+"的人你伤不起啊！！！！！！\n"
					+"老娘"+bund.getString("time")+"年开始当"+bund.getString("job")+"!!!!!\n"
					+"于是踏上了尼玛不归路啊！！！！！！！\n"
					+bund.getString("job")+"真是世界上最辛苦的事啊，有木有！！！\n"
					+"尼玛是谁发明的"+bund.getString("job")+"这种sb事啊！！！！！\n"
					+"搞得老娘连TM"+bund.getString("hobby")+"的时间都木有，有木有！！！！\n"
					+"每天除了"+bund.getString("thing")+"和"+bund.getString("thing")+"之外\n"
					+"就尼玛只剩"+bund.getString("thing")+"有木有！！！！\n"
					+"我记得"+bund.getString("time")+"年人跟我说"+bund.getString("job")+"很牛逼啊！！！\n"
					+"到现在才发现！！！尼玛啊！！！！\n"
					+bund.getString("job")+"一个月就这点b钱啊！！！！\n"
					+"这就是"+bund.getString("job")+"！！！当"+bund.getString("job")+"的人你伤不起啊！！！！\n"
					+"总之当"+bund.getString("job")+"的都是\n"
					+"尼玛天天"+bund.getString("thing")+"想"+bund.getString("hobby")
					+"都不能的天使啊！！！！！！\n"
		
					);	
		}
	
		//注册监听器
		returnBtn.setOnClickListener(this);
		rePaoXiaoBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
		copyBtn.setOnClickListener(this);
	}

	/**
	 * Each button is tested with its own if, not else-if; a single click can only match one of
	 * them.
	 */
	public void onClick(View v) {
		if(v == returnBtn){
			//创建意图对象
			Intent intent = new Intent();
			//设定发送者和接收者
			intent.setClass(this,BlankActivity.class);
			//启动接收者
			this.startActivity(intent);
			this.finish();
		}
		
		// Same result as returnBtn: a fresh form with empty fields, because the intent carries no
		// extras, and this result screen is closed.
		if(v == rePaoXiaoBtn){
			//创建意图对象
			Intent intent = new Intent();
			//设定发送者和接收者
			intent.setClass(this,BlankActivity.class);
			//启动接收者
			this.startActivity(intent);
			this.finish();
		}
		
		// The system chooser lists the apps that accept plain text, and is titled with this
		// activity's title. The subject extra matters only to receivers that use one.
		if(v == shareBtn){
			//创建意图对象,Action定义为：action.SEND(或是Intent.ACTION_SEND)
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			//type定义为“text/plain”(或是“text/html”)，纯文本形式
			shareIntent.setType("text/plain");
			//将subject设定为“我的咆哮体”
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "我的咆哮体");
			//将要传送的数据放在extra中，这里传送文本框中的TEXT内容
			String text = blankResultTxt.getText().toString();
			//将分享的内容加入到intent中
			shareIntent.putExtra(Intent.EXTRA_TEXT, text);
			//取得当前Activity的标题
			CharSequence title = getTitle();
			//定义接收点，将之前的分享UI,分享内容，分享的模式一起传递到接收者	
			Intent chooserIntent = Intent.createChooser(shareIntent, title);
			//启动接收着
			startActivity(chooserIntent);
		}
		
		if(v == copyBtn){
			// This is the older android.text.ClipboardManager, which holds plain text only;
			// setText stores the characters the view shows now.
			ClipboardManager clipboard = 
					(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(blankResultTxt.getText());		
			
			AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
			mBuilder.setTitle("提示");
			mBuilder.setMessage("复制成功！有木有！！！\n在窗口中长按粘贴即可");
			mBuilder.setCancelable(true);
	
			// The empty listener still gives the dialog an OK button. Tapping it just closes the
			// dialog, since dialog buttons dismiss it by default.
			mBuilder.setPositiveButton("确 定", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			
			mBuilder.show();		
			
		}

	}
	
	/**
	 * The calls to MobclickAgent come in pairs, one in onResume and one in onPause, following the
	 * activity's visible lifetime.
	 */
	@Override  
	public void onResume() {  
	    super.onResume();  
	    //友盟统计代码
		MobclickAgent.onResume(this);  
	}  
	
	@Override  
	public void onPause() {  
	    super.onPause();  
	    //友盟统计代码
		MobclickAgent.onPause(this);  
	}  
	
	//有米广告
	static {
		// Runs once per process, when this class is first loaded and before any instance exists.
		// PaoXiaoItemActivity makes the same call in its own static block.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false, 2.2);
	  } 
}
