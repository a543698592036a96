package com.zenrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	//三行各有标题，点击一行启动对应界面并结束主界面
	@Test
	public void rowsStartTheirScreens() {
		String[] titles = {"填空咆哮", "整句咆哮", "咆哮合集"};
		Class<?>[] screens = {BlankActivity.class, SectionActivity.class, PaoXiaoListActivity.class};
		for (int i = 0; i < 3; i++) {
			MainActivity main = Robolectric.setupActivity(MainActivity.class);
			ListView list = (ListView) main.findViewById(R.id.main_listview);
			shadowOf(list).populateItems();
			assertEquals(3, list.getChildCount());
			assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
			shadowOf(list).performItemClick(i);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertTrue(main.isFinishing());
		}
	}
}
