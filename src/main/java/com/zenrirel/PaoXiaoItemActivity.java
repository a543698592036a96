/*
 * Shows one entry from the bundled SQLite database. The id passed in the intent selects a row,
 * whose columns at positions 1 and 2 hold the title and body as GBK-encoded bytes. The screen is
 * opened from PaoXiaoListActivity, which copies the database file into place before any row can be
 * chosen. The row is read once in onCreate and the connection is closed straight after. Leaving by
 * the button or by Back reopens the list.
 */
package com.zenrirel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;

import net.youmi.android.AdManager;

public class PaoXiaoItemActivity extends Activity implements View.OnClickListener {
	
	ImageButton returnBtn;
	TextView paoxiao_title;
	TextView paoXiaoTxt;
	//获取db路径
	String filename;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paoxiaoitem);
		// Resolves to the app's private databases directory, the same path PaoXiaoListActivity
		// fills.
		filename = getDatabasePath("paoxiao.s3db").getPath();
		
		returnBtn = (ImageButton)findViewById(R.id.returnListBtn);
		paoxiao_title = (TextView)findViewById(R.id.paoXiaoitem_item_title);
		paoXiaoTxt = (TextView)findViewById(R.id.paoXiaoItemTxt);

		//注册监听器
		returnBtn.setOnClickListener(this);
		
		//获取从list传过来的item的id，根据id进行操作
		Bundle bund = this.getIntent().getExtras();		
		//连接数据库
		SQLiteDatabase mydb = SQLiteDatabase.openOrCreateDatabase(filename, null);
		//按id查询段子
		Cursor cur = mydb.rawQuery("SELECT * FROM paoxiao_list where id=?", new String[]{bund.getString("id")});
		// Only the first matching row is read. The title and body are read by column position, so
		// a change in the table's column order breaks this screen.
		cur.moveToFirst();
		byte[] item_title = cur.getBlob(1);
		byte[] item_content = cur.getBlob(2);

		try {
			String tit = new String(item_title,"gbk");
			String con = new String(item_content,"gbk");
			// Carriage returns are removed, so CRLF line endings show as single line breaks.
			tit = tit.replace("\r", "");
			con = con.replace("\r", "");
			paoxiao_title.setText(tit);
			paoXiaoTxt.setText(con);
		} catch (Exception e) {
		}
       	
       	//关闭cursor
       	cur.close();	
		//关闭数据库
       	mydb.close();
	}

	public void onClick(View v) {
		if(v == returnBtn){
			//创建意图对象
			Intent intent = new Intent();
			//设定发送者和接收者
			intent.setClass(this,PaoXiaoListActivity.class);
			//启动接收者
			this.startActivity(intent);
			this.finish();
		}
	}
	
	//重写KeyDown
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the first key-down of a Back press acts, so holding the key does not start the list
		// again and again. The list is started afresh because it finished itself when it opened
		// this screen.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			//创建意图对象
			Intent intent = new Intent();
			//设定发送者和接收者
			intent.setClass(this,PaoXiaoListActivity.class);
			//启动接收者
			this.startActivity(intent);
			this.finish();
			return false;
		}
		return false;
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
	
	//有米广告
	static {
		AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false, 2.2);
	  }
}
