/*
 * Checks that the start screen lists three titled rows and that each row launches the screen at
 * the same index in MainActivity.SCREENS.
 */
package com.zenrirel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	//三行各有标题，点击一行启动对应界面并结束主界面
	@Test
	public void rowsStartTheirScreens() {
		ListView list = (ListView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.main_listview);
		// populateItems makes the ListView create its child rows without a layout pass, which
		// getChildCount and getChildAt need.
		shadowOf(list).populateItems();
		String[] titles = {"填空咆哮", "整句咆哮", "咆哮合集"};
		assertEquals(3, list.getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
		}
		// Row indexes 0 to 2 must follow the order of MainActivity.SCREENS.
		Screens.fromMain(0, BlankActivity.class);
		Screens.fromMain(1, SectionActivity.class);
		Screens.fromMain(2, PaoXiaoListActivity.class);
	}
}
