/*
 * Lists the titles of all entries in a SQLite database that ships as a raw resource, and opens
 * PaoXiaoItemActivity for the tapped entry. On each onCreate, getListViewData copies the resource
 * to the app's database path if no file is there yet. It then reads every row into maps whose keys
 * match the row layout's views. A tap reads the row's id back out of its map, passes it on, and
 * closes this list, so the item screen rebuilds the list when the user returns.
 */
package com.zenrirel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.mobclick.android.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaoXiaoListActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {
	
	ImageButton returnBtn;
	ListView list;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paoxiaolist);

		returnBtn=(ImageButton)findViewById(R.id.listReturnBtn);
		list=(ListView)findViewById(R.id.paoxiao_listview);
		
		//用simpleadapter方式
        SimpleAdapter adapter = new SimpleAdapter(this, getListViewData(),R.layout.paoxiaolistview,
        		new String[]{"list_icon","list_title","list_id"},
        		new int[]{R.id.list_icon, R.id.list_title ,R.id.list_id
        		}
        		);
        
        list.setAdapter(adapter);//会找到前面的listView，并为之设置adapter
        
        //注册监听器
        returnBtn.setOnClickListener(this);
        //为listview注册监听
        list.setOnItemClickListener(this);
	}

	/**
	 * position indexes into the adapter's data list. The cast holds because getListViewData builds
	 * every row as a HashMap.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> map = (HashMap<String, String>) list.getItemAtPosition(position);
		String id = map.get("list_id");
		//创建意图对象
		Intent intent = new Intent();
		//设定发送者和接收者
		intent.setClass(this,PaoXiaoItemActivity.class);
		//定义了一个Bundle对象
		Bundle bundle = new Bundle();
		// "id" is the key PaoXiaoItemActivity reads to pick its row.
		bundle.putString("id", id);
		//把bundle附加到intent里面
		intent.putExtras(bundle);															
		//启动接收者
		this.startActivity(intent);
		// Closing the list means PaoXiaoItemActivity recreates it on return, and the database is
		// queried again.
		this.finish();		
	}
	
	public void onClick(View v) {
			if(v == returnBtn){
				//创建意图对象
				Intent intent = new Intent();
				//设定发送者和接收者
				intent.setClass(this,MainActivity.class);
				//启动接收者
				this.startActivity(intent);
				this.finish();
			}			
	}

	public void getPaoXiaoList(){		
		ArrayList<HashMap<String,String>> mylist=new ArrayList<HashMap<String,String>>();
		//获取db路径
		String filename = "/data/data/com.zenrirel/databases/paoxiao.s3db";
		File dir  = new File("/data/data/com.zenrirel/databases");
		try {
			if(!dir.exists()){
				dir.mkdir();
			}
			if(!(new File(filename)).exists()){
				InputStream is = getResources().openRawResource(R.raw.paoxiao);
				FileOutputStream fos  = new FileOutputStream(filename);
				try {
					byte[] buffer = new byte[8192];
					int count  = 0;
					while((count = is.read(buffer))>0){
						fos.write(buffer, 0, count);
					}
				} finally {
					fos.close();
					is.close();
				}
			}
		} catch (Exception e) {
			//复制失败时删掉不完整的文件，下次重新复制
			new File(filename).delete();
			throw new RuntimeException(e);
		}
	
		//连接数据库
		SQLiteDatabase mydb = SQLiteDatabase.openOrCreateDatabase(filename, null);
		//查询
		//所有段子标题
		Cursor cur = mydb.rawQuery("SELECT * FROM paoxiao_list", null);
		while(cur.moveToNext()){
			HashMap<String, String> map = new HashMap<String, String>();
			byte[] bname = cur.getBlob(1);
			try {
				String s = new String(bname,"gbk");
				map.put("ItemTitle", s);
				map.put("ItemText", cur.getString(cur.getColumnIndex("id")));
				mylist.add(map);
			} catch (Exception e) {
			}
			
		}
		//listView设置
		SimpleAdapter adapter = new SimpleAdapter(this, mylist,R.layout.paoxiaolistview,
				new String[]{"ItemTitle","ItemText"},
				new int[]{R.id.list_title,R.id.list_id});
		list.setAdapter(adapter);
		//关闭cursor
       	cur.close();
       	//关闭数据库
       	mydb.close();
	}
	
	//获取数据库数据
	private List<Map<String, Object>> getListViewData(){
		//获取db路径
		String filename = getDatabasePath("paoxiao.s3db").getPath();
		// mkdir creates only the last directory; the app data directory above it must already
		// exist.
		File dir  = new File(filename).getParentFile();
		try {
			if(!dir.exists()){
				dir.mkdir();
			}
			// An existing file is kept as it is; the resource is copied only when nothing is at
			// the path yet.
			if(!(new File(filename)).exists()){
				InputStream is = getResources().openRawResource(R.raw.paoxiao);
				FileOutputStream fos  = new FileOutputStream(filename);
				try {
					byte[] buffer = new byte[8192];
					int count  = 0;
					// read returns -1 at the end of the stream, which ends the loop. Each chunk of
					// up to 8192 bytes is written with its real length, so the last, partial chunk
					// adds no stray bytes.
					while((count = is.read(buffer))>0){
						fos.write(buffer, 0, count);
					}
				} finally {
					fos.close();
					is.close();
				}
			}
		} catch (Exception e) {
			//复制失败时删掉不完整的文件，下次重新复制
			new File(filename).delete();
			// The rethrow aborts onCreate, so no list is built over a missing or half-written
			// file.
			throw new RuntimeException(e);
		}

		//连接数据库
		SQLiteDatabase mydb = SQLiteDatabase.openOrCreateDatabase(filename, null);
		//查询
		//所有段子标题
		Cursor cur = mydb.rawQuery("SELECT * FROM paoxiao_list", null);
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		while(cur.moveToNext()){
			// Column 1 holds the title as GBK bytes. A row whose decoding throws is left out of
			// the list instead of stopping the load. The id is looked up by column name and read
			// as a string.
			byte[] bname = cur.getBlob(1);
			try {
				String s = new String(bname,"gbk");
				Map<String , Object> map = new HashMap<String, Object>();
				// Every row gets the same drawable resource id for its icon.
				map.put("list_icon",R.drawable.list_icon);
				map.put("list_title",s);
				map.put("list_id", cur.getString(cur.getColumnIndex("id")));
				list.add(map);
			} catch (Exception e) {
			}

		}
		//关闭cursor
		cur.close();
		//关闭数据库
		mydb.close();
		return list;
	}
	
	/**
	 * The calls to MobclickAgent are paired across onResume and onPause, as in the other screens.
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
}
