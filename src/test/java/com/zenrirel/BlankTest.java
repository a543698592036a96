/*
 * Robolectric tests for the fill-in-the-blank screen. fill drives the form and returns the intent
 * meant for the result screen, and result builds that screen from the intent and reads its text.
 * The tests check the template chosen by the selected sex, the line counts, and the validation
 * toasts. Navigation is checked through Screens, so each screen is reached through the intent the
 * app itself starts.
 */
package com.zenrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlankTest {

	/**
	 * The field order matches both the values array in fill and the toast order in
	 * startShowsFirstGapInOrder. That test uses FIELDS[i - 1] to fill exactly the field whose
	 * toast was just shown.
	 */
	static final int[] FIELDS = {R.id.jobEdtTxt, R.id.timeEdtTxt, R.id.pingJiaEdtTxt, R.id.thingEdtTxt, R.id.hobbyEdtTxt};

	//填好表单后点开始，返回启动结果界面的意图
	static Intent fill(BlankActivity blank, int sexBtn) {
		blank.findViewById(sexBtn).performClick();
		String[] values = {"码农", "2010", "坑爹", "改bug", "睡觉"};
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) blank.findViewById(FIELDS[i])).setText(values[i]);
		}
		blank.findViewById(R.id.startBtn).performClick();
		// getNextStartedActivity takes the intent off the queue, so the caller gets the only copy
		// of the start request.
		Intent intent = shadowOf(blank).getNextStartedActivity();
		assertEquals(BlankResultActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static String result(Intent intent) {
		BlankResultActivity result = Robolectric.buildActivity(BlankResultActivity.class, intent).setup().get();
		return ((TextView) result.findViewById(R.id.blankResultTxt)).getText().toString();
	}

	//从主界面进入，填好后生成“老子”模板，结果界面的按钮都能用
	@Test
	public void fillInRantFromMain() {
		BlankActivity blank = Screens.fromMain(0, BlankActivity.class);
		Intent intent = fill(blank, R.id.manRdBtn);
		String text = result(intent);
		assertTrue(text.startsWith("当码农的人你伤不起啊！！！！！！\n老子2010年开始当码农！！！！！！\n"));
		assertTrue(text.contains("搞得老子连TM睡觉的时间都木有，有木有！！！！\n天天蛋疼啊有木有！！！！！你们懂吗！！！！！\n"));
		assertTrue(text.contains("每天除了改bug和改bug之外\n就尼玛只剩改bug有木有"));
		assertTrue(text.endsWith("尼玛天天改bug想睡觉都不能的天使啊！！！！！！\n"));
		// The man template gives 15 lines. womanTemplate expects 14, because the line containing
		// 天天蛋疼 is absent there.
		assertEquals(15, text.split("\n").length);
		Screens.resultButtons(BlankResultActivity.class, intent, R.id.returnBlankBtn, R.id.blankResultTxt, BlankActivity.class);

		blank.findViewById(R.id.returnBtn).performClick();
		Screens.next(blank, MainActivity.class);
	}

	//选了男再选女，只算女：“老娘”模板，少一行
	@Test
	public void womanTemplate() {
		BlankActivity blank = Robolectric.setupActivity(BlankActivity.class);
		// Clicking man first and then woman inside fill checks that the later radio choice decides
		// the template.
		blank.findViewById(R.id.manRdBtn).performClick();
		String text = result(fill(blank, R.id.womanRdBtn));
		assertTrue(text.startsWith("当码农的人你伤不起啊！！！！！！\n老娘2010年开始当码农!!!!!\n"));
		assertTrue(text.contains("搞得老娘连TM睡觉的时间"));
		assertFalse(text.contains("老子"));
		assertFalse(text.contains("天天蛋疼"));
		assertEquals(14, text.split("\n").length);
	}

	//每次只提示第一个空着的项，顺序与代码一致
	@Test
	public void startShowsFirstGapInOrder() {
		BlankActivity blank = Robolectric.setupActivity(BlankActivity.class);
		// There are six toasts: sex first, then one for each FIELDS entry in order. Each round
		// fills only the gap just reported, so the next click reports the following one.
		String[] toasts = {"请选择性别", "请填写工作", "请填写工作时间", "请填写您对工作的评价", "请填写工作常遇到的事", "请填写您的业余爱好"};
		for (int i = 0; i < toasts.length; i++) {
			blank.findViewById(R.id.startBtn).performClick();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			// No round may start the result screen. The loop ends before the hobby field is
			// filled, so the form is never complete.
			assertNull(shadowOf(blank).getNextStartedActivity());
			if (i == 0) {
				blank.findViewById(R.id.manRdBtn).performClick();
			} else {
				((EditText) blank.findViewById(FIELDS[i - 1])).setText("x");
			}
		}
	}
}
