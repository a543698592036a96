/*
 * Tests for the whole-sentence screen: an empty input toast, conversion from the start screen,
 * word replacements in order, and punctuation turned into random endings.
 */
package com.zenrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {

	/**
	 * Every conversion ends with CLOSING, even an empty input, which gives CLOSING alone.
	 */
	static final String CLOSING = "你伤不起啊！！！！！！";

	//从主界面进入：空着提示，写了一句就转换，结果界面的按钮都能用
	@Test
	public void sentenceConversionFromMain() {
		SectionActivity section = Screens.fromMain(1, SectionActivity.class);
		section.findViewById(R.id.sectionStartBtn).performClick();
		assertEquals("您还没写呢", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(section).getNextStartedActivity());

		((EditText) section.findViewById(R.id.sectionEdtTxt)).setText("我没有钱");
		section.findViewById(R.id.sectionStartBtn).performClick();
		Intent intent = shadowOf(section).getNextStartedActivity();
		SectionResultActivity result = Robolectric.buildActivity(SectionResultActivity.class, intent).setup().get();
		// Example: 我没有钱 becomes 劳资木有钱 plus CLOSING, since 我 turns into 劳资 and 没有 into 木有.
		assertEquals("劳资木有钱" + CLOSING, ((TextView) result.findViewById(R.id.sectionResultTxt)).getText().toString());
		Screens.resultButtons(SectionResultActivity.class, intent, R.id.returnSectionBtn, R.id.sectionResultTxt, SectionActivity.class);

		section.findViewById(R.id.sectionReturnBtn).performClick();
		Screens.next(section, MainActivity.class);
	}

	//替换词及其先后：“操你妈”先于“你妈”
	@Test
	public void replacementsInOrder() {
		// changeString is called on an instance that was never created as an activity, so the
		// conversion cannot depend on its lifecycle.
		SectionResultActivity r = new SectionResultActivity();
		// The trace is 我→劳资, 没有→木有, 什么→神马, 怎么→肿么, 操你妈→草泥马, 你妈→尼玛, 你们→乃们. 操你妈 must be handled
		// before 你妈, or it would become 操尼玛.
		assertEquals("劳资木有神马肿么草泥马尼玛乃们" + CLOSING, r.changeString("我没有什么怎么操你妈你妈你们"));
		assertEquals(CLOSING, r.changeString(""));
	}

	//五种标点都被去掉，换成十二种结尾之一，每种都会出现
	@Test
	public void punctuationBecomesOneOfTwelveEndings() {
		SectionResultActivity r = new SectionResultActivity();
		Set<String> endings = new HashSet<String>();
		// There are five punctuation marks with 100 conversions each. Every result must keep a and
		// b and replace the mark.
		for (String p : new String[]{"，", ",", "。", "!", "！"}) {
			for (int i = 0; i < 100; i++) {
				String s = r.changeString("a" + p + "b");
				assertTrue(s.startsWith("a") && s.endsWith("b" + CLOSING));
				// Removing the leading a and the trailing b plus CLOSING leaves only the ending
				// that took the mark's place.
				endings.add(s.substring(1, s.length() - 1 - CLOSING.length()));
			}
		}
		// Over the 500 samples, exactly 12 distinct endings must appear.
		assertEquals(12, endings.size());
	}
}
