/*
 * Test helpers that move between screens through the app's own start intents. fromMain clicks a
 * row on the start screen, and next takes the next intent an activity queued, checks its target
 * class, and builds that activity with setup. resultButtons exercises copy, share, return and
 * again on freshly built result screens.
 */
package com.zenrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** 测试用：按程序自己的跳转打开界面，并检查结果界面的四个按钮。 */
final class Screens {

	//取出 from 启动的下一个界面，确认是 cls，并按该意图建立它
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// If nothing was started, the intent is null, and the next line throws
		// NullPointerException rather than failing an assertion.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	//从主界面点第 row 行
	static <T extends Activity> T fromMain(int row, Class<T> cls) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) main.findViewById(R.id.main_listview);
		// Rows must exist before performItemClick can click one.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(row);
		// Every row click must also finish the start screen.
		assertTrue(main.isFinishing());
		return next(main, cls);
	}

	//复制、分享、返回、再来一次，每次用新建的结果界面
	static void resultButtons(Class<? extends Activity> cls, Intent intent, int returnId, int textId,
			Class<? extends Activity> form) {
		Activity result = Robolectric.buildActivity(cls, intent).setup().get();
		String shown = ((TextView) result.findViewById(textId)).getText().toString();
		result.findViewById(R.id.copyBtn).performClick();
		ClipboardManager cm = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copy must place exactly the shown text in the first item of the primary clip, then show
		// a dialog titled 提示.
		assertEquals(shown, cm.getPrimaryClip().getItemAt(0).getText().toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("提示", shadowOf(dialog).getTitle().toString());

		result.findViewById(R.id.shareBtn).performClick();
		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share wraps an ACTION_SEND text/plain intent in a chooser. The inner intent is read from
		// EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));

		// The clicked result screen finishes, so each button gets its own new screen built from
		// the same intent. Both buttons must lead back to the form class.
		for (int id : new int[]{returnId, R.id.rePaoXiaoBtn}) {
			result = Robolectric.buildActivity(cls, intent).setup().get();
			result.findViewById(id).performClick();
			assertTrue(result.isFinishing());
			next(result, form);
		}
	}
}
