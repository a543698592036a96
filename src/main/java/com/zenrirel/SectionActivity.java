/*
 * Collects a sentence from the user and passes it to SectionResultActivity for conversion, while
 * the back button returns to MainActivity and closes this screen. Both buttons share one click
 * handler, which tells them apart by comparing the clicked view with the stored fields. Analytics
 * session calls are paired in onResume and onPause.
 */
package com.zenrirel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;

public class SectionActivity extends Activity implements View.OnClickListener{
	ImageButton sectionReturnBtn;
	Button sectionStartBtn;
	EditText sectionEdtTxt;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.section);
      //初始化控件
	    sectionReturnBtn=(ImageButton)findViewById(R.id.sectionReturnBtn);
	    sectionStartBtn=(Button)findViewById(R.id.sectionStartBtn);
	    sectionEdtTxt=(EditText)findViewById(R.id.sectionEdtTxt);
	    //设置监听器
	    sectionReturnBtn.setOnClickListener(this);
	    sectionStartBtn.setOnClickListener(this);
	    
	}
	public void onClick(View v) {
		// Finishing after starting MainActivity keeps this screen off the back stack.
		if(v==sectionReturnBtn){
		  Intent i=new Intent();
		  i.setClass(SectionActivity.this, MainActivity.class);
		  startActivity(i);
		  finish();
	    }else if(v==sectionStartBtn){
	    	// Only a completely empty field is rejected, so a field holding only spaces still goes
	    	// through.
	    	if(sectionEdtTxt.getText().length()<=0){
	    		Toast.makeText(this, "您还没写呢", Toast.LENGTH_SHORT).show();
	    	}else{
		    	Intent i=new Intent();
    	        i.setClass(this, SectionResultActivity.class);
	            //向下一个activity传递参数
		        Bundle bundle = new Bundle();
		        // The key "section" must match the key SectionResultActivity reads from the
		        // extras.
		        bundle.putString("section", sectionEdtTxt.getText().toString());
		        i.putExtras(bundle);
    	        startActivity(i);
	    	}
	    }
		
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
