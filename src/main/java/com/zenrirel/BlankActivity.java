/*
 * Collects a sex choice and five free-text answers about the user's job, checks that each one is
 * filled in, and hands them to BlankResultActivity as string extras. The click handler checks the
 * inputs in a fixed order and shows one toast for the first missing input. The back button opens
 * MainActivity and closes this form. A successful submit leaves the form on the back stack, so the
 * user can return and edit the answers.
 */
package com.zenrirel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;

public class BlankActivity extends Activity implements View.OnClickListener {
	
	ImageButton returnBtn;
	Button startBtn;
	RadioButton manRdBtn,womanRdBtn;	
	EditText jobEdtTxt,timeEdtTxt,pingJiaEdtTxt,thingEdtTxt,hobbyEdtTxt;
	/**
	 * Set only just before submitting, from whichever radio button is checked, and sent in the
	 * bundle under "sex".
	 */
	String sex;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank);
		
		//找到控件
		returnBtn = (ImageButton)findViewById(R.id.returnBtn);
		startBtn  = (Button)findViewById(R.id.startBtn);
		manRdBtn  = (RadioButton)findViewById(R.id.manRdBtn);
		womanRdBtn  = (RadioButton)findViewById(R.id.womanRdBtn);
		jobEdtTxt  = (EditText)findViewById(R.id.jobEdtTxt);
		timeEdtTxt  = (EditText)findViewById(R.id.timeEdtTxt);
		pingJiaEdtTxt  = (EditText)findViewById(R.id.pingJiaEdtTxt);	
		thingEdtTxt  = (EditText)findViewById(R.id.thingEdtTxt);	
		hobbyEdtTxt  = (EditText)findViewById(R.id.hobbyEdtTxt);	
		
		//注册监听器
		returnBtn.setOnClickListener(this);
		startBtn.setOnClickListener(this);
	}

	/**
	 * Handles the two registered buttons; a click from any other view does nothing.
	 */
	public void onClick(View v) {
		if(v == returnBtn){
			//创建意图对象
			Intent intent = new Intent();
			//设定发送者和接收者
			intent.setClass(this,MainActivity.class);
			//启动接收者
			this.startActivity(intent);
			// Finishing removes the form from the back stack, so pressing Back in MainActivity
			// will not bring it back.
			this.finish();
		}		
		
		else if(v == startBtn){			
			// The checks run in order: sex, job, time, rating, events, hobby. The first one that
			// fails shows its toast and nothing is sent. A field holding only spaces has a length
			// above zero and passes.
			if(manRdBtn.isChecked() || womanRdBtn.isChecked()){
				if(jobEdtTxt.getText().length() >0){
					if(timeEdtTxt.getText().length() >0){
						if(pingJiaEdtTxt.getText().length() >0){
							if(thingEdtTxt.getText().length() >0){
								if(hobbyEdtTxt.getText().length() >0){
									//创建意图对象
									Intent intent = new Intent();
									//设定发送者和接收者
									intent.setClass(this,BlankResultActivity.class);
									//定义了一个Bundle对象
									Bundle bundle = new Bundle();
									// The female value is taken whenever the male button is
									// unchecked; the outer check guarantees that one of the two is
									// checked.
									if(manRdBtn.isChecked())
										sex = "男";
									else
										sex ="女";

									// These six keys are the ones BlankResultActivity reads, so
									// renaming a key here needs the same change there.
									bundle.putString("sex", sex);
									bundle.putString("job", jobEdtTxt.getText().toString());	
									bundle.putString("time", timeEdtTxt.getText().toString());	
									bundle.putString("pingjia", pingJiaEdtTxt.getText().toString());	
									bundle.putString("thing", thingEdtTxt.getText().toString());	
									bundle.putString("hobby", hobbyEdtTxt.getText().toString());																											
									//把bundle附加到intent里面
									intent.putExtras(bundle);															
									//启动接收者
									this.startActivity(intent);
								}
								else{
									Toast.makeText(this, "请填写您的业余爱好", Toast.LENGTH_SHORT).show();
								}
							}
							else{
								Toast.makeText(this, "请填写工作常遇到的事", Toast.LENGTH_SHORT).show();
							}
						}
						else{
							Toast.makeText(this, "请填写您对工作的评价", Toast.LENGTH_SHORT).show();
						}
					}
					else{
						Toast.makeText(this, "请填写工作时间", Toast.LENGTH_SHORT).show();
					}
				}
				else{
					Toast.makeText(this, "请填写工作", Toast.LENGTH_SHORT).show();
				}
			}
			else{
				Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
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
}
