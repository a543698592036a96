/*
 * Tests for the list and item screens that read the paoxiao.s3db database. rows forces list rows
 * to exist so they can be read. The tests cover the displayed rows, opening one item and returning
 * from it, keeping a database file that already exists, and the case where reading the raw
 * resource fails partway. In that case the screen must throw, leave no file behind, and succeed on
 * a later attempt.
 */
package com.zenrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaoXiaoTest {

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static ListView rows(PaoXiaoListActivity list) {
		ListView view = (ListView) list.findViewById(R.id.paoxiao_listview);
		shadowOf(view).populateItems();
		return view;
	}

	//列表按表中顺序显示数据库里的全部标题，每行有图标和编号；返回按钮回主界面
	@Test
	public void listShowsDatabaseTitles() {
		PaoXiaoListActivity list = Screens.fromMain(2, PaoXiaoListActivity.class);
		ListView view = rows(list);
		// These are the four titles in table order. Row i shows the id i + 1, so the ids run 1 to
		// 4.
		String[] titles = {"加班的人你伤不起", "挤地铁的人你伤不起", "考试周你伤不起", "减肥的人你伤不起"};
		assertEquals(titles.length, view.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			View row = view.getChildAt(i);
			assertEquals(titles[i], text(row, R.id.list_title));
			assertEquals(String.valueOf(i + 1), text(row, R.id.list_id));
			assertNotNull(((ImageView) row.findViewById(R.id.list_icon)).getDrawable());
		}
		list.findViewById(R.id.listReturnBtn).performClick();
		Screens.next(list, MainActivity.class);
	}

	//点一行显示该篇（去掉 \r），返回按钮和 Back 都重新打开列表
	@Test
	public void tappedRowShowsItsPiece() {
		PaoXiaoListActivity list = Screens.fromMain(2, PaoXiaoListActivity.class);
		// Index 1 is the second row, so the item screen must show the second title.
		shadowOf(rows(list)).performItemClick(1);
		assertTrue(list.isFinishing());
		PaoXiaoItemActivity item = Screens.next(list, PaoXiaoItemActivity.class);
		assertEquals("挤地铁的人你伤不起", ((TextView) item.findViewById(R.id.paoXiaoitem_item_title)).getText().toString());
		String content = ((TextView) item.findViewById(R.id.paoXiaoItemTxt)).getText().toString();
		assertTrue(content.startsWith("挤地铁的人你伤不起啊！！！\n早上七点出门"));
		// The stored content must reach the TextView with every carriage return removed.
		assertFalse(content.contains("\r"));

		item.findViewById(R.id.returnListBtn).performClick();
		assertTrue(item.isFinishing());
		Screens.next(item, PaoXiaoListActivity.class);

		// The first item screen is already finishing, so a new one is built from the same intent
		// to test the Back key on its own.
		item = Robolectric.buildActivity(PaoXiaoItemActivity.class, item.getIntent()).setup().get();
		item.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(item.isFinishing());
		Screens.next(item, PaoXiaoListActivity.class);
	}

	//数据库文件已在时不被替换
	@Test
	public void existingDatabaseIsKept() {
		// Creating the file at this path before the list opens means that a list which copied its
		// bundled data would replace this one-row table.
		File file = RuntimeEnvironment.getApplication().getDatabasePath("paoxiao.s3db");
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE paoxiao_list (id INTEGER, title BLOB, content BLOB)");
		// The table holds one row with id 7 and its title stored as a BLOB. The checks below
		// expect exactly that one row, with the title text shown in the assertion and id 7.
		db.execSQL("INSERT INTO paoxiao_list VALUES (7, x'C4E3BAC3', x'')");
		db.close();
		ListView view = rows(Robolectric.setupActivity(PaoXiaoListActivity.class));
		assertEquals(1, view.getChildCount());
		assertEquals("你好", text(view.getChildAt(0), R.id.list_title));
		assertEquals("7", text(view.getChildAt(0), R.id.list_id));
	}

	//复制到一半出错（如存储已满）的列表：读完前 4096 字节后报错
	public static class FailingCopy extends PaoXiaoListActivity {
		Resources res;

		@Override
		public Resources getResources() {
			final Resources r = super.getResources();
			// The wrapper is cached, so every getResources call on this activity returns the same
			// instance.
			if (res == null) {
				res = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new FilterInputStream(r.openRawResource(id)) {
							boolean read;

							@Override
							public int read(byte[] b) throws IOException {
								if (read) throw new IOException("No space left on device");
								read = true;
								return super.read(b, 0, 4096);
							}
						};
					}
				};
			}
			return res;
		}
	}

	//复制失败时报错且不留半个文件，下次进入重新复制出全部标题
	@Test
	public void failedCopyIsRetried() {
		File file = RuntimeEnvironment.getApplication().getDatabasePath("paoxiao.s3db");
		// The copy failure must surface as a RuntimeException from setup. The database file must
		// then be gone, and a normal list opened from the main screen must show all 4 rows again.
		assertThrows(RuntimeException.class, () -> Robolectric.setupActivity(FailingCopy.class));
		assertFalse(file.exists());
		assertEquals(4, rows(Screens.fromMain(2, PaoXiaoListActivity.class)).getChildCount());
	}
}
