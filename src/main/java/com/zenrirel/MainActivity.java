package com.zenrirel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Start screen: one row for each feature. Tapping a row starts that screen and finishes this one;
 * each screen's return button starts MainActivity anew.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {

	//每一行对应的界面，顺序与标题一致
	static final Class<?>[] SCREENS = {BlankActivity.class, SectionActivity.class, PaoXiaoListActivity.class};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ListView list = (ListView)findViewById(R.id.main_listview);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.main_listview, R.id.title, new String[]{
				getString(R.string.blankTitle), getString(R.string.section_title), getString(R.string.list_title)}));
		//注册监听器
		list.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		//创建意图对象
		Intent intent = new Intent();
		//设定发送者和接收者
		intent.setClass(this, SCREENS[position]);
		//启动接收者
		this.startActivity(intent);
		this.finish();
	}
}
