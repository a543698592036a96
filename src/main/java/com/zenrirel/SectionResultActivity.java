/*
 * Turns the sentence passed under the "section" extra into an exaggerated ranting style, shows it,
 * and lets the user redo, share or copy the result. onCreate reads the extra, runs changeString
 * once and puts the text into the TextView. The share and copy actions read the text back from
 * that TextView instead of recomputing it, so they use the same randomly chosen endings the user
 * sees.
 */
package com.zenrirel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

import java.util.Random;

import net.youmi.android.AdManager;

public class SectionResultActivity extends Activity implements View.OnClickListener{
	//各种按钮
	ImageButton returnBtn;
	Button rePaoXiaoBtn,shareBtn,copyBtn;
	TextView sectionResultTxt;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	 
	    setContentView(R.layout.sectionresult);
	    
	    //对控件做初始化
	    returnBtn=(ImageButton)findViewById(R.id.returnSectionBtn);
	    rePaoXiaoBtn=(Button)findViewById(R.id.rePaoXiaoBtn);
	    shareBtn=(Button)findViewById(R.id.shareBtn);
	    copyBtn=(Button)findViewById(R.id.copyBtn);
	    sectionResultTxt=(TextView)findViewById(R.id.sectionResultTxt);
	    //设置监听器
        returnBtn.setOnClickListener(this);
        rePaoXiaoBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        copyBtn.setOnClickListener(this);
	    
	   	//显示结果
	   	Bundle bundle = this.getIntent().getExtras();
        //接收section值
        String sectionResult = bundle.getString("section");
        sectionResultTxt.setText(changeString(sectionResult));
	   	
	}
	/**
	 * The checks are separate ifs, but a view can equal at most one field, so only one branch runs
	 * per click.
	 */
	public void onClick(View v) {
		//返回按钮监听
		if(v==returnBtn){
		  Intent i=new Intent();
		  i.setClass(SectionResultActivity.this, SectionActivity.class);
		  startActivity(i);
		  finish();
	    }
		//重新跑一次按钮监听
		if(v==rePaoXiaoBtn){
			  Intent i=new Intent();
			  i.setClass(SectionResultActivity.this, SectionActivity.class);
			  startActivity(i);
			  finish();
		    }
		//分享按钮监听
		if(v==shareBtn){
			Intent intent=new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");//纯文本
            intent.putExtra(Intent.EXTRA_SUBJECT, "我的咆哮体");
            String shareResult=sectionResultTxt.getText().toString();
            intent.putExtra(Intent.EXTRA_TEXT, shareResult);
            CharSequence title=getTitle();
            // The chooser is headed by this activity's title.
            Intent destIntent=Intent.createChooser(intent, title);
            startActivity(destIntent);
	    }
		//复制
		if(v==copyBtn){
			//获取剪贴板管理器
			ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// Copies the text as shown, including the endings chosen when the screen was created.
			cm.setText(sectionResultTxt.getText());
		    AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);//先得到构造器 
		    mBuilder.setTitle("提示"); //设置标题 
		    mBuilder.setMessage("复制成功！有木有！！！\n在窗口中长按粘贴即可");//设置内容 
		    mBuilder.setCancelable(true); //设置按钮是否可以按返回键取消,false则不可以取消 
		    mBuilder.setPositiveButton("确 定", new DialogInterface.OnClickListener() { 
		     public void onClick(DialogInterface dialog, int id) { 
		 
		     } 
		    }); 
		    AlertDialog mDialog = mBuilder.create();//创建 
		    mDialog.show();
	    }
	}
	
	static { 
		// Runs once, when the class is first loaded, before any instance exists.
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false, 2.2);
	}
	//以下代码为转换原句
	public String changeString(String section){
		StringBuffer sb=new StringBuffer();
		Random r;
		r=new Random();
		String[] bottom={"，有木有！！！\n","！！！\n尼玛","，亲！！！！！！\n","啊啊啊！！！\n",
				"，有木有啊啊！！！！！\n","，你伤不起啊啊啊！！！！！\n","，我勒个去！！！！\n",
				"神马的！！！\n","，劳资是折了翼的天使！！！！\n","，咋就这么不给力！！！！\n",
				"！！！劳资就不管了！！！！\n","，你表这样！！！\n"};
		// The replacements run one after another over the whole string, so "操你妈" must be handled
		// before "你妈", or it would become "操尼玛".
		char[] chars =section.replace("没有","木有").replace("我","劳资").replace("什么","神马").replace("怎么","肿么").
				replace("操你妈","草泥马").replace("你妈","尼玛").replace("你们","乃们").toCharArray();
		for(int i=0;i<chars.length;i++){
			sb.append(chars[i]);
			// Each listed comma, full stop or exclamation mark is appended and then removed again,
			// and a random ending from bottom takes its place. For example, "好累。" becomes "好累"
			// followed by one ending such as "啊啊啊！！！\n".
			if(chars[i]=='，'||chars[i]==','||chars[i]=='。'||chars[i]=='!'||chars[i]=='！'){
				sb.deleteCharAt(sb.length()-1);
				sb.append(bottom[r.nextInt(bottom.length)]);
			}
		}
		// The closing phrase is always added, so an empty input yields only this phrase.
		sb.append("你伤不起啊！！！！！！");
		return sb.toString();
	}
	public void onResume() {  
		super.onResume();  
		MobclickAgent.onResume(this);  
		}

		public void onPause() {  
		super.onPause();  
		MobclickAgent.onPause(this);  
		}
}
